/*
 * Carries one record of nine values in private fields reached only through public get/set pairs.
 * There is no constructor, validation or logic, so every field starts as null and keeps exactly
 * what the last setter call stored.
 */
package com.lanvezo.polygon.Pojo;

public class TBMSUBLOCATION {
    /**
     * Integer fields are boxed, so an unset value reads as null rather than 0, and unboxing it
     * into an int throws NullPointerException.
     */
    private Integer SUB_LOCATION_ID;
    private String SUB_LOCATION_NAME;
    private String SUB_LOCATION_DESC;
    private Integer LOCATION_ID;
    private Integer ACTIVE_STS;
    /**
     * Date-like fields are plain String with no parsing, so their format is whatever the caller
     * supplies.
     */
    private String CREATE_DT;
    private String CREATE_BY;
    private String UPADATE_DT;
    private String UPDATE_BY;

    /**
     * java.beans.Introspector keeps SUB_LOCATION_ID as the property name unchanged because its
     * first two letters are upper case.
     */
    public Integer getSUB_LOCATION_ID() {
        return SUB_LOCATION_ID;
    }

    public void setSUB_LOCATION_ID(Integer SUB_LOCATION_ID) {
        this.SUB_LOCATION_ID = SUB_LOCATION_ID;
    }

    public String getSUB_LOCATION_NAME() {
        return SUB_LOCATION_NAME;
    }

    public void setSUB_LOCATION_NAME(String SUB_LOCATION_NAME) {
        this.SUB_LOCATION_NAME = SUB_LOCATION_NAME;
    }

    public String getSUB_LOCATION_DESC() {
        return SUB_LOCATION_DESC;
    }

    public void setSUB_LOCATION_DESC(String SUB_LOCATION_DESC) {
        this.SUB_LOCATION_DESC = SUB_LOCATION_DESC;
    }

    public Integer getLOCATION_ID() {
        return LOCATION_ID;
    }

    public void setLOCATION_ID(Integer LOCATION_ID) {
        this.LOCATION_ID = LOCATION_ID;
    }

    public Integer getACTIVE_STS() {
        return ACTIVE_STS;
    }

    public void setACTIVE_STS(Integer ACTIVE_STS) {
        this.ACTIVE_STS = ACTIVE_STS;
    }

    public String getCREATE_DT() {
        return CREATE_DT;
    }

    public void setCREATE_DT(String CREATE_DT) {
        this.CREATE_DT = CREATE_DT;
    }

    public String getCREATE_BY() {
        return CREATE_BY;
    }

    public void setCREATE_BY(String CREATE_BY) {
        this.CREATE_BY = CREATE_BY;
    }

    /**
     * The accessors keep the field's spelling UPADATE_DT, so any binding by property name must use
     * that exact form.
     */
    public String getUPADATE_DT() {
        return UPADATE_DT;
    }

    public void setUPADATE_DT(String UPADATE_DT) {
        this.UPADATE_DT = UPADATE_DT;
    }

    public String getUPDATE_BY() {
        return UPDATE_BY;
    }

    public void setUPDATE_BY(String UPDATE_BY) {
        this.UPDATE_BY = UPDATE_BY;
    }

}

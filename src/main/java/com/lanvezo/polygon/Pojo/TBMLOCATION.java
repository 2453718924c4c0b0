/*
 * Mutable bean for one location row: private fields, each followed by a getter and setter, with no
 * logic, so values are null until set. MasterData holds a list of these under TB_M_LOCATION. With
 * no @SerializedName here, Gson's default naming binds each field to a JSON key equal to its name.
 */
package com.lanvezo.polygon.Pojo;

public class TBMLOCATION {
    /**
     * LOCATION_ID is an Integer wrapper, null when unset, and unboxing it then throws
     * NullPointerException.
     */
    private Integer LOCATION_ID;

    public Integer getLOCATION_ID() {
        return LOCATION_ID;
    }
    public void setLOCATION_ID(Integer LOCATION_ID) {
        this.LOCATION_ID = LOCATION_ID;
    }

    private String LOCATION_NAME;

    public String getLOCATION_NAME() {
        return LOCATION_NAME;
    }
    public void setLOCATION_NAME(String LOCATION_NAME) {
        this.LOCATION_NAME = LOCATION_NAME;
    }

    private String LOCATION_DESC;

    public String getLOCATION_DESC() {
        return LOCATION_DESC;
    }
    public void setLOCATION_DESC(String LOCATION_DESC) {
        this.LOCATION_DESC = LOCATION_DESC;
    }

    /**
     * ACTIVE_STS has no range check, so any Integer or null is accepted.
     */
    private Integer ACTIVE_STS;

    public Integer getACTIVE_STS() {
        return ACTIVE_STS;
    }
    public void setACTIVE_STS(Integer ACTIVE_STS) {
        this.ACTIVE_STS = ACTIVE_STS;
    }

    private String CREATE_DT;

    public String getCREATE_DT() {
        return CREATE_DT;
    }
    public void setCREATE_DT(String CREATE_DT) {
        this.CREATE_DT = CREATE_DT;
    }


    private String CREATE_BY;

    public String getCREATE_BY() {
        return CREATE_BY;
    }
    public void setCREATE_BY(String CREATE_BY) {
        this.CREATE_BY = CREATE_BY;
    }


    /**
     * CREATE_DT, CREATE_BY, UPADATE_DT and UPDATE_BY are Strings that only a caller or
     * deserialization fills; nothing here stamps them.
     */
    private String UPADATE_DT;

    public String getUPADATE_DT() {
        return UPADATE_DT;
    }
    public void setUPADATE_DT(String UPADATE_DT) {
        this.UPADATE_DT = UPADATE_DT;
    }


    private String UPDATE_BY;

    public String getUPDATE_BY() {
        return UPDATE_BY;
    }
    public void setUPDATE_BY(String UPDATE_BY) {
        this.UPDATE_BY = UPDATE_BY;
    }

}

/*
 * Holds one record of nineteen values in private fields, all String except USER_GROUP, each
 * reachable through a public get/set pair. The setters store the given reference as is and the
 * getters return it unchanged, with no validation, defaulting or conversion, so every field is
 * null until set. The accessor pairs appear in a different order from the fields, which has no
 * effect on behaviour.
 */
package com.lanvezo.polygon.Pojo;

public class TIESMUSER {
    private String USER_ID;
    private String STATUS_RIGHTS;
    private String USER_NAME;
    /**
     * USER_GROUP is the only boxed numeric field; it reads as null until set, and unboxing a null
     * into int throws NullPointerException.
     */
    private Integer USER_GROUP;
    private String USER_DESC;
    private String EMAIL_ID;
    /**
     * PASSWORD is stored and returned exactly as passed, with no transformation in either
     * direction, so its form depends entirely on the caller.
     */
    private String PASSWORD;
    /**
     * The date fields are plain String with no parsing, so comparing or ordering them depends on
     * the format callers use.
     */
    private String EXPIRY_DATE;
    private String LAST_LOGIN_DATE;
    /**
     * ACTIVE_YN and CONTRACTOR_YN are free String values; nothing restricts what they hold, and
     * null is accepted.
     */
    private String ACTIVE_YN;
    private String DEACTIVE_DATE;
    private String CREATED_BY;
    private String CREATED_ON;
    private String MODIFIED_BY;
    private String MODIFIED_ON;
    private String REF_IDCREATION;
    private String REF_IDDEACTIVATE;
    private String CONTRACTOR_YN;
    private String AUTO_PAUSE_REMARK;

    public String getUSER_NAME() {
        return USER_NAME;
    }

    public void setUSER_NAME(String USER_NAME) {
        this.USER_NAME = USER_NAME;
    }

    public Integer getUSER_GROUP() {
        return USER_GROUP;
    }

    public void setUSER_GROUP(Integer USER_GROUP) {
        this.USER_GROUP = USER_GROUP;
    }

    public String getUSER_DESC() {
        return USER_DESC;
    }

    public void setUSER_DESC(String USER_DESC) {
        this.USER_DESC = USER_DESC;
    }

    public String getPASSWORD() {
        return PASSWORD;
    }

    public void setPASSWORD(String PASSWORD) {
        this.PASSWORD = PASSWORD;
    }

    public String getEXPIRY_DATE() {
        return EXPIRY_DATE;
    }

    public void setEXPIRY_DATE(String EXPIRY_DATE) {
        this.EXPIRY_DATE = EXPIRY_DATE;
    }

    public String getLAST_LOGIN_DATE() {
        return LAST_LOGIN_DATE;
    }

    public void setLAST_LOGIN_DATE(String LAST_LOGIN_DATE) {
        this.LAST_LOGIN_DATE = LAST_LOGIN_DATE;
    }

    public String getCREATED_BY() {
        return CREATED_BY;
    }

    public void setCREATED_BY(String CREATED_BY) {
        this.CREATED_BY = CREATED_BY;
    }

    public String getCREATED_ON() {
        return CREATED_ON;
    }

    public void setCREATED_ON(String CREATED_ON) {
        this.CREATED_ON = CREATED_ON;
    }

    public String getMODIFIED_BY() {
        return MODIFIED_BY;
    }

    public void setMODIFIED_BY(String MODIFIED_BY) {
        this.MODIFIED_BY = MODIFIED_BY;
    }

    public String getMODIFIED_ON() {
        return MODIFIED_ON;
    }

    public void setMODIFIED_ON(String MODIFIED_ON) {
        this.MODIFIED_ON = MODIFIED_ON;
    }

    /**
     * java.beans.Introspector derives the property name USER_ID unchanged because its first two
     * letters are upper case, so bean-based binding must match the field names exactly.
     */
    public String getUSER_ID() {
        return USER_ID;
    }

    public void setUSER_ID(String USER_ID) {
        this.USER_ID = USER_ID;
    }

    public String getEMAIL_ID() {
        return EMAIL_ID;
    }

    public void setEMAIL_ID(String EMAIL_ID) {
        this.EMAIL_ID = EMAIL_ID;
    }

    public String getACTIVE_YN() {
        return ACTIVE_YN;
    }

    public void setACTIVE_YN(String ACTIVE_YN) {
        this.ACTIVE_YN = ACTIVE_YN;
    }

    public String getDEACTIVE_DATE() {
        return DEACTIVE_DATE;
    }

    public void setDEACTIVE_DATE(String DEACTIVE_DATE) {
        this.DEACTIVE_DATE = DEACTIVE_DATE;
    }

    public String getSTATUS_RIGHTS() {
        return STATUS_RIGHTS;
    }

    public void setSTATUS_RIGHTS(String STATUS_RIGHTS) {
        this.STATUS_RIGHTS = STATUS_RIGHTS;
    }

    public String getREF_IDCREATION() {
        return REF_IDCREATION;
    }

    public void setREF_IDCREATION(String REF_IDCREATION) {
        this.REF_IDCREATION = REF_IDCREATION;
    }

    public String getREF_IDDEACTIVATE() {
        return REF_IDDEACTIVATE;
    }

    public void setREF_IDDEACTIVATE(String REF_IDDEACTIVATE) {
        this.REF_IDDEACTIVATE = REF_IDDEACTIVATE;
    }

    public String getCONTRACTOR_YN() {
        return CONTRACTOR_YN;
    }

    public void setCONTRACTOR_YN(String CONTRACTOR_YN) {
        this.CONTRACTOR_YN = CONTRACTOR_YN;
    }

    public String getAUTO_PAUSE_REMARK() {
        return AUTO_PAUSE_REMARK;
    }

    public void setAUTO_PAUSE_REMARK(String AUTO_PAUSE_REMARK) {
        this.AUTO_PAUSE_REMARK = AUTO_PAUSE_REMARK;
    }
}

/*
 * Holds one record as a mutable bean: private fields with a getter and setter each, no logic or
 * defaults, so fields are null until set. It carries every field of DEVANNING, plus EXP_TYPE_ID,
 * BIN_ID and BIN_COUNT placed after SUB_LOC_ID. FunctionsData holds a list of these under the
 * exportData key. With Gson's default naming, the JSON keys must match these field names exactly.
 */
package com.lanvezo.polygon.Pojo;

public class EXPORTVANNING {
    /**
     * ISO_CONT_NUM and CONT_REN_NO are free text with no format or length check in this class.
     */
    private String ISO_CONT_NUM;
    private String CONT_REN_NO;
    private String MOD_BAR_CD;
    private String MODULE_TYPE;
    private String SCAN_DT;
    private String SCAN_TM;
    private Integer SUB_LOC_ID;
    /**
     * EXP_TYPE_ID, BIN_ID and BIN_COUNT are Integer wrappers, so they are null when unset, and
     * unboxing them then throws NullPointerException.
     */
    private Integer EXP_TYPE_ID;
    private Integer BIN_ID;
    /**
     * Nothing ties BIN_COUNT to BIN_ID or keeps it non-negative, so any Integer, including null,
     * is accepted.
     */
    private Integer BIN_COUNT;
    private String USER_ID;
    private Integer FUNCTION_ID;
    private String DEV_ID;
    private String MOD_ST;
    private String MOD_ST_REMARK;
    private String MOD_IMAGE_PATH;
    private Integer REC_SYNC_ST;
    private String CREATE_DT;
    private String CREATE_BY;
    private String UPADATE_DT;
    private String UPDATE_BY;
    private String UPLOADED;

    public String getISO_CONT_NUM() {
        return ISO_CONT_NUM;
    }

    public void setISO_CONT_NUM(String ISO_CONT_NUM) {
        this.ISO_CONT_NUM = ISO_CONT_NUM;
    }

    public String getCONT_REN_NO() {
        return CONT_REN_NO;
    }

    public void setCONT_REN_NO(String CONT_REN_NO) {
        this.CONT_REN_NO = CONT_REN_NO;
    }

    public String getMOD_BAR_CD() {
        return MOD_BAR_CD;
    }

    public void setMOD_BAR_CD(String MOD_BAR_CD) {
        this.MOD_BAR_CD = MOD_BAR_CD;
    }

    public String getMODULE_TYPE() {
        return MODULE_TYPE;
    }

    public void setMODULE_TYPE(String MODULE_TYPE) {
        this.MODULE_TYPE = MODULE_TYPE;
    }

    public String getSCAN_DT() {
        return SCAN_DT;
    }

    public void setSCAN_DT(String SCAN_DT) {
        this.SCAN_DT = SCAN_DT;
    }

    public String getSCAN_TM() {
        return SCAN_TM;
    }

    public void setSCAN_TM(String SCAN_TM) {
        this.SCAN_TM = SCAN_TM;
    }

    public Integer getSUB_LOC_ID() {
        return SUB_LOC_ID;
    }

    public void setSUB_LOC_ID(Integer SUB_LOC_ID) {
        this.SUB_LOC_ID = SUB_LOC_ID;
    }

    public Integer getEXP_TYPE_ID() {
        return EXP_TYPE_ID;
    }

    public void setEXP_TYPE_ID(Integer EXP_TYPE_ID) {
        this.EXP_TYPE_ID = EXP_TYPE_ID;
    }

    public Integer getBIN_ID() {
        return BIN_ID;
    }

    /**
     * BIN_ID is stored without any lookup, so it need not match a known bin.
     */
    public void setBIN_ID(Integer BIN_ID) {
        this.BIN_ID = BIN_ID;
    }

    public Integer getBIN_COUNT() {
        return BIN_COUNT;
    }

    /**
     * This replaces the count rather than adding to it. Calling it with 3 and then with 2 leaves
     * 2, not 5.
     */
    public void setBIN_COUNT(Integer BIN_COUNT) {
        this.BIN_COUNT = BIN_COUNT;
    }

    public String getUSER_ID() {
        return USER_ID;
    }

    public void setUSER_ID(String USER_ID) {
        this.USER_ID = USER_ID;
    }

    public Integer getFUNCTION_ID() {
        return FUNCTION_ID;
    }

    public void setFUNCTION_ID(Integer FUNCTION_ID) {
        this.FUNCTION_ID = FUNCTION_ID;
    }

    public String getDEV_ID() {
        return DEV_ID;
    }

    public void setDEV_ID(String DEV_ID) {
        this.DEV_ID = DEV_ID;
    }

    public String getMOD_ST() {
        return MOD_ST;
    }

    public void setMOD_ST(String MOD_ST) {
        this.MOD_ST = MOD_ST;
    }

    public String getMOD_ST_REMARK() {
        return MOD_ST_REMARK;
    }

    public void setMOD_ST_REMARK(String MOD_ST_REMARK) {
        this.MOD_ST_REMARK = MOD_ST_REMARK;
    }

    public String getMOD_IMAGE_PATH() {
        return MOD_IMAGE_PATH;
    }

    public void setMOD_IMAGE_PATH(String MOD_IMAGE_PATH) {
        this.MOD_IMAGE_PATH = MOD_IMAGE_PATH;
    }

    /**
     * REC_SYNC_ST is a nullable Integer with no allowed range checked here.
     */
    public Integer getREC_SYNC_ST() {
        return REC_SYNC_ST;
    }

    public void setREC_SYNC_ST(Integer REC_SYNC_ST) {
        this.REC_SYNC_ST = REC_SYNC_ST;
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

    public String getUPLOADED() {
        return UPLOADED;
    }

    /**
     * UPLOADED takes any String, including null, and overwrites the earlier value.
     */
    public void setUPLOADED(String UPLOADED) {
        this.UPLOADED = UPLOADED;
    }
}

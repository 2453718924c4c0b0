package com.lanvezo.polygon.Pojo;

public class SUPPLY {
    private String MOD_BAR_CD;
    private String MODULE_TYPE;
    private String SCAN_DT;
    private String SCAN_TM;
    /**
     * The Integer fields are null when missing, so check them before unboxing. Dates and times
     * remain strings and are never parsed here.
     */
    private Integer SUB_LOC_ID;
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

    public void setUPLOADED(String UPLOADED) {
        this.UPLOADED = UPLOADED;
    }
}

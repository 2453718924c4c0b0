/*
 * Holds one record as eighteen strings whose field names equal the column values in
 * DALConstantsPolygon, from CONT_REN_NO through UPDATE_BY. An instance is either built in one step
 * by the eighteen-argument constructor or created empty and then filled by setters, and the
 * getters return what was stored. Nothing is parsed or checked, so dates, times, statuses and ids
 * stay in whatever text form the caller supplied.
 */
package com.lanvezo.polygon.DTO;

public class Devanning_Module_DTO {

    /**
     * The first four fields match Demo_Devening's fields by name, so copying between the two
     * classes is a field-for-field assignment.
     */
    private String CONT_REN_NO;
    private String ISO_CONT_NUM;
    private String MOD_BAR_CD;
    private String MODULE_TYPE;
    /**
     * SCAN_DT and SCAN_TM are separate strings; combining or comparing them is left to callers,
     * and nothing here ties their formats together.
     */
    private String SCAN_DT;
    private String SCAN_TM;
    private String SUB_LOC_ID;
    private String USER_ID;
    private String FUNCTION_ID;
    private String DEV_ID;
    private String MOD_ST;
    private String MOD_ST_REMARK;
    private String MOD_IMAGE_PATH;
    /**
     * REC_SYNC_ST is a plain string, so this class enforces no set of allowed status values.
     */
    private String REC_SYNC_ST;
    private String CREATE_DT;
    private String CREATE_BY;
    /**
     * UPADATE_DT is spelled the same as the value of Module_Updated_Date, and its accessors are
     * getUPADATE_DT and setUPADATE_DT, so any reflection or property-name mapping must use this
     * exact spelling.
     */
    private String UPADATE_DT;
    private String UPDATE_BY;


    /**
     * Parameters follow the field declaration order. All eighteen are positional Strings, so
     * swapping two still compiles; for example, passing SCAN_TM before SCAN_DT stores the time in
     * SCAN_DT and the date in SCAN_TM.
     */
    public Devanning_Module_DTO(String CONT_REN_NO, String ISO_CONT_NUM, String MOD_BAR_CD, String MODULE_TYPE, String SCAN_DT, String SCAN_TM,
                                String SUB_LOC_ID, String USER_ID, String FUNCTION_ID, String DEV_ID, String MOD_ST, String MOD_ST_REMARK,
                                String MOD_IMAGE_PATH, String REC_SYNC_ST, String CREATE_DT, String CREATE_BY, String UPADATE_DT, String UPDATE_BY ) {
        this.CONT_REN_NO = CONT_REN_NO;
        this.ISO_CONT_NUM = ISO_CONT_NUM;
        this.MOD_BAR_CD = MOD_BAR_CD;
        this.MODULE_TYPE = MODULE_TYPE;
        this.SCAN_DT = SCAN_DT;
        this.SCAN_TM = SCAN_TM;
        this.SUB_LOC_ID = SUB_LOC_ID;
        this.USER_ID = USER_ID;
        this.FUNCTION_ID = FUNCTION_ID;
        this.DEV_ID = DEV_ID;
        this.MOD_ST = MOD_ST;
        this.MOD_ST_REMARK = MOD_ST_REMARK;
        this.MOD_IMAGE_PATH = MOD_IMAGE_PATH;
        this.REC_SYNC_ST = REC_SYNC_ST;
        this.CREATE_DT = CREATE_DT;
        this.CREATE_BY = CREATE_BY;
        this.UPADATE_DT = UPADATE_DT;
        this.UPDATE_BY = UPDATE_BY;
    }

    /**
     * Leaves all eighteen fields null until the setters run.
     */
    public Devanning_Module_DTO() {

    }

    /**
     * Each setter stores its argument as given, null or empty included, with no trimming or format
     * check.
     */
    public void setCONT_REN_NO(String CONT_REN_NO) {
        this.CONT_REN_NO = CONT_REN_NO;
    }

    public void setISO_CONT_NUM(String ISO_CONT_NUM) {
        this.ISO_CONT_NUM = ISO_CONT_NUM;
    }

    public void setMOD_BAR_CD(String MOD_BAR_CD) {
        this.MOD_BAR_CD = MOD_BAR_CD;
    }

    public void setMODULE_TYPE(String MODULE_TYPE) {
        this.MODULE_TYPE = MODULE_TYPE;
    }

    public void setSCAN_DT(String SCAN_DT) {
        this.SCAN_DT = SCAN_DT;
    }

    public void setSCAN_TM(String SCAN_TM) {
        this.SCAN_TM = SCAN_TM;
    }

    public void setSUB_LOC_ID(String SUB_LOC_ID) {
        this.SUB_LOC_ID = SUB_LOC_ID;
    }

    public void setUSER_ID(String USER_ID) {
        this.USER_ID = USER_ID;
    }

    public void setFUNCTION_ID(String FUNCTION_ID) {
        this.FUNCTION_ID = FUNCTION_ID;
    }

    public void setDEV_ID(String DEV_ID) {
        this.DEV_ID = DEV_ID;
    }

    public void setMOD_ST(String MOD_ST) {
        this.MOD_ST = MOD_ST;
    }

    public void setMOD_ST_REMARK(String MOD_ST_REMARK) {
        this.MOD_ST_REMARK = MOD_ST_REMARK;
    }

    public void setMOD_IMAGE_PATH(String MOD_IMAGE_PATH) {
        this.MOD_IMAGE_PATH = MOD_IMAGE_PATH;
    }

    public void setREC_SYNC_ST(String REC_SYNC_ST) {
        this.REC_SYNC_ST = REC_SYNC_ST;
    }

    public void setCREATE_DT(String CREATE_DT) {
        this.CREATE_DT = CREATE_DT;
    }

    public void setCREATE_BY(String CREATE_BY) {
        this.CREATE_BY = CREATE_BY;
    }

    public void setUPADATE_DT(String UPADATE_DT) {
        this.UPADATE_DT = UPADATE_DT;
    }

    public void setUPDATE_BY(String UPDATE_BY) {
        this.UPDATE_BY = UPDATE_BY;
    }

    /**
     * A field that neither the constructor nor a setter has filled comes back null.
     */
    public String getCONT_REN_NO() {
        return CONT_REN_NO;
    }

    public String getISO_CONT_NUM() {
        return ISO_CONT_NUM;
    }

    public String getMOD_BAR_CD() {
        return MOD_BAR_CD;
    }

    public String getMODULE_TYPE() {
        return MODULE_TYPE;
    }

    public String getSCAN_DT() {
        return SCAN_DT;
    }

    public String getSCAN_TM() {
        return SCAN_TM;
    }

    public String getSUB_LOC_ID() {
        return SUB_LOC_ID;
    }

    public String getUSER_ID() {
        return USER_ID;
    }

    public String getFUNCTION_ID() {
        return FUNCTION_ID;
    }

    public String getDEV_ID() {
        return DEV_ID;
    }

    public String getMOD_ST() {
        return MOD_ST;
    }

    public String getMOD_ST_REMARK() {
        return MOD_ST_REMARK;
    }

    public String getMOD_IMAGE_PATH() {
        return MOD_IMAGE_PATH;
    }

    public String getREC_SYNC_ST() {
        return REC_SYNC_ST;
    }

    public String getCREATE_DT() {
        return CREATE_DT;
    }

    public String getCREATE_BY() {
        return CREATE_BY;
    }

    public String getUPADATE_DT() {
        return UPADATE_DT;
    }

    public String getUPDATE_BY() {
        return UPDATE_BY;
    }
}

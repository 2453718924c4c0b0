/*
 * Carries four strings whose names equal the values of DALConstantsPolygon.RenBan_Number,
 * Iso_Count_Number, Module_Barcode_Number and Module_Type_TR, and which are also the first four
 * properties of Devanning_Module_DTO.
 */
package com.lanvezo.polygon.DTO;

/**
 * Fields are package-private, so other classes in com.lanvezo.polygon.DTO can read and write them
 * without the accessors.
 */
public class Demo_Devening {
    String CONT_REN_NO ;
    String ISO_CONT_NUM ;
    String MOD_BAR_CD ;
    String MODULE_TYPE ;

    /**
     * The arguments fill CONT_REN_NO, ISO_CONT_NUM, MOD_BAR_CD and MODULE_TYPE in that order.
     */
    public  Demo_Devening (String CONT_REN_NO, String ISO_CONT_NUM,String MOD_BAR_CD, String MODULE_TYPE){
        this.CONT_REN_NO = CONT_REN_NO;
        this.ISO_CONT_NUM = ISO_CONT_NUM;
        this.MOD_BAR_CD = MOD_BAR_CD;
        this.MODULE_TYPE = MODULE_TYPE;
    }

    public  Demo_Devening (String CONT_REN_NO, String ISO_CONT_NUM,String MOD_BAR_CD){
    }

    /**
     * Starts with every field null; fill it through the setters or the package-private fields.
     */
    public Demo_Devening(){
    }

    /**
     * Setters do no checks, so null or empty values are stored exactly as given.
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



    /**
     * Getters return the stored references unchanged, or null for any field never set.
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
}

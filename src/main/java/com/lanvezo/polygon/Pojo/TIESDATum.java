/*
 * Holds six values, three String and three Integer, in private fields with public get/set pairs
 * and no other behaviour. Nothing links REMAINING_CNT to TOTAL_CNT, so the object never checks
 * that one stays within the other.
 */
package com.lanvezo.polygon.Pojo;

public class TIESDATum {

    private String FIRM_PACK_MONTH;
    private String ISO_CONT_NUM;
    private String CONT_REN_NO;
    /**
     * These counts are boxed Integer, so each reads as null until set, and setting one never
     * changes the others.
     */
    private Integer ALOT_NO;
    private Integer REMAINING_CNT;
    private Integer TOTAL_CNT;

    public String getFIRM_PACK_MONTH() {
        return FIRM_PACK_MONTH;
    }

    public void setFIRM_PACK_MONTH(String FIRM_PACK_MONTH) {
        this.FIRM_PACK_MONTH = FIRM_PACK_MONTH;
    }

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

    public Integer getALOT_NO() {
        return ALOT_NO;
    }

    public void setALOT_NO(Integer ALOT_NO) {
        this.ALOT_NO = ALOT_NO;
    }

    public Integer getREMAINING_CNT() {
        return REMAINING_CNT;
    }

    public void setREMAINING_CNT(Integer REMAINING_CNT) {
        this.REMAINING_CNT = REMAINING_CNT;
    }

    public Integer getTOTAL_CNT() {
        return TOTAL_CNT;
    }

    public void setTOTAL_CNT(Integer TOTAL_CNT) {
        this.TOTAL_CNT = TOTAL_CNT;
    }

}

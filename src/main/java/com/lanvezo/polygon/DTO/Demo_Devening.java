package com.lanvezo.polygon.DTO;

/**
 * Fields are package-private, so other classes in com.lanvezo.polygon.DTO can read and write them
 * without the accessors.
 */
public class Demo_Devening {
    String REN ;
    String ISCCOUNT ;
    String MODULEBAR ;
    String TOTAL ;

    /**
     * The arguments fill REN, ISCCOUNT, MODULEBAR and TOTAL in that order. The fourth one is what
     * getMODULE_TYPE later returns.
     */
    public  Demo_Devening (String REN, String ISCCOUNT,String MODULEBAR, String TOTAL){
        this.REN = REN;
        this.ISCCOUNT = ISCCOUNT;
        this.MODULEBAR = MODULEBAR;
        this.TOTAL = TOTAL;
    }

    public  Demo_Devening (String REN, String ISCCOUNT,String MODULEBAR){
    }

    public Demo_Devening(){
    }

    public void setCONT_REN_NO(String REN) {
        this.REN = REN;
    }

    public void setISO_CONT_NUM(String ISCCOUNT) {
        this.ISCCOUNT = ISCCOUNT;
    }

    public void setMOD_BAR_CD(String MODULEBAR) {
        this.MODULEBAR = MODULEBAR;
    }

    /**
     * The MODULE_TYPE accessors read and write the TOTAL field, not a field of that name.
     */
    public void setMODULE_TYPE(String TOTAL) {
        this.TOTAL = TOTAL;
    }



    public String getCONT_REN_NO() {
        return REN;
    }

    public String getISO_CONT_NUM() {
        return ISCCOUNT;
    }

    public String getMOD_BAR_CD() {
        return MODULEBAR;
    }

    public String getMODULE_TYPE() {
        return TOTAL;
    }
}

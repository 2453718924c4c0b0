package com.lanvezo.polygon.DTO;

/**
 * Fields are package-private, so other classes in com.lanvezo.polygon.DTO can read and write them
 * without the accessors.
 */
public class Demo_Devening {
    String REN ;
    String ISCCOUNT ;
    String MODULEBAR ;
    String MODULE_TYPE ;

    /**
     * The arguments fill REN, ISCCOUNT, MODULEBAR and MODULE_TYPE in that order.
     */
    public  Demo_Devening (String REN, String ISCCOUNT,String MODULEBAR, String MODULE_TYPE){
        this.REN = REN;
        this.ISCCOUNT = ISCCOUNT;
        this.MODULEBAR = MODULEBAR;
        this.MODULE_TYPE = MODULE_TYPE;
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

    public void setMODULE_TYPE(String MODULE_TYPE) {
        this.MODULE_TYPE = MODULE_TYPE;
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
        return MODULE_TYPE;
    }
}

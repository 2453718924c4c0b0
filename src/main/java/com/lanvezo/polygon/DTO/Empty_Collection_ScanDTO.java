/*
 * Holds one scan entry as four strings, three flags named ng, ok and enabled, and a date string,
 * with the same flag and date accessors as the other scan DTOs in this package. Its four string
 * fields match Module_Supply_ScanDTO's fields one for one, each name carrying a check suffix.
 */
package com.lanvezo.polygon.DTO;

public class Empty_Collection_ScanDTO {
    private String Barnumcheck;
    private String Supplyzoncheck;
    private String ScanRadiocheck;
    private String ScanRadio2check;
    /**
     * ng, ok and enabled are stored independently, and no method here derives one from another.
     */
    private boolean ng;
    private boolean ok;
    private boolean enabled;
    private String date;

    /**
     * ok comes before ng in the parameter list, while the body assigns ng first; the assignment
     * order has no effect because each value goes to its own field, so new
     * Empty_Collection_ScanDTO(b, z, r1, r2, true, false, true, d) gives isOk() true and isNg()
     * false.
     */
    public Empty_Collection_ScanDTO(String Barnumcheck, String Supplyzoncheck, String ScanRadiocheck, String ScanRadio2check,boolean ok , boolean ng, boolean enabled, String date) {
        this.Barnumcheck = Barnumcheck;
        this.Supplyzoncheck = Supplyzoncheck;
        this.ScanRadiocheck = ScanRadiocheck;
        this.ScanRadio2check = ScanRadio2check;
        this.ng = ng;
        this.ok = ok;
        this.enabled = enabled;
        this.date = date;
    }

    /**
     * Leaves every string null and every flag false.
     */
    public Empty_Collection_ScanDTO() {
    }

    public void setBarnumcheck(String Barnumcheck) {
        this.Barnumcheck = Barnumcheck;
    }

    public void setSupplyzoncheck(String Supplyzoncheck) {
        this.Supplyzoncheck = Supplyzoncheck;
    }

    public void setScanRadiocheck(String ScanRadiocheck) {
        this.ScanRadiocheck = ScanRadiocheck;
    }

    public void setScanRadio2check(String ScanRadio2check) {
        this.ScanRadio2check = ScanRadio2check;
    }

    public String getBarnumcheck() {
        return Barnumcheck;
    }

    public String getSupplyzoncheck() {
        return Supplyzoncheck;
    }

    public String getScanRadiocheck() {
        return ScanRadiocheck;
    }

    public String getScanRadio2check() {
        return ScanRadio2check;
    }
    public Empty_Collection_ScanDTO(String Barnumcheck, String Supplyzoncheck, String ScanRadiocheck,boolean ok , boolean ng){
    }

    public boolean isNg() {
        return ng;
    }

    public void setNg(boolean ng) {
        this.ng = ng;
    }

    public boolean isOk() {
        return ok;
    }

    public void setOk(boolean ok) {
        this.ok = ok;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }
}

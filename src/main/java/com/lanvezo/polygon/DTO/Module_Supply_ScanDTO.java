/*
 * Holds one scan entry as four strings named Barnum, Supplyzon, ScanRadio and ScanRadio2, the
 * flags ng, ok and enabled, and a date string. Its layout matches Empty_Collection_ScanDTO field
 * for field, with that class adding a check suffix to each string name, so copying between the two
 * is a one-to-one mapping.
 */
package com.lanvezo.polygon.DTO;

public class Module_Supply_ScanDTO {
    private String Barnum;
    private String Supplyzon;
    private String ScanRadio;
    private String ScanRadio2;
    private boolean ng;
    private boolean ok;
    private boolean enabled;
    private String date;

    /**
     * Parameters run Barnum, Supplyzon, ScanRadio, ScanRadio2, ok, ng, enabled, date; swapping the
     * ok and ng arguments still compiles because both are boolean, and it silently inverts the two
     * flags.
     */
    public Module_Supply_ScanDTO(String Barnum, String Supplyzon, String ScanRadio, String ScanRadio2, boolean ok , boolean ng,boolean enabled, String date) {
        this.Barnum = Barnum;
        this.Supplyzon = Supplyzon;
        this.ScanRadio = ScanRadio;
        this.ScanRadio2 = ScanRadio2;
        this.ng = ng;
        this.ok = ok;
        this.enabled = enabled;
        this.date = date;
    }

    /**
     * All strings start null and all flags false.
     */
    public Module_Supply_ScanDTO() {
    }

    public void setBarnum(String Barnum) {
        this.Barnum = Barnum;
    }

    public void setSupplyzon(String Supplyzon) {
        this.Supplyzon = Supplyzon;
    }

    public void setScanRadio(String ScanRadio) {
        this.ScanRadio = ScanRadio;
    }

    public void setScanRadio2(String ScanRadio2) {
        this.ScanRadio2 = ScanRadio2;
    }

    public String getBarnum() {
        return Barnum;
    }

    public String getSupplyzon() {
        return Supplyzon;
    }

    public String getScanRadio() {
        return ScanRadio;
    }

    public String getScanRadio2() {
        return ScanRadio2;
    }

    public Module_Supply_ScanDTO(String Barnum, String Supplyzon, String ScanRadio, boolean ok , boolean ng, String date){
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

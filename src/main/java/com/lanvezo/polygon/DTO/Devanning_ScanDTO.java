/*
 * Holds the state of one scan entry: three strings, three flags named ng, ok and enabled, and a
 * date string. Nothing keeps ng and ok exclusive, so both can be true or both false at the same
 * time.
 */
package com.lanvezo.polygon.DTO;

public class Devanning_ScanDTO {
    private String Module1;
    private String scnning1;
    private String scan2;
    private boolean ng;
    private boolean ok;
    private boolean enabled;
    private String date;

    /**
     * Takes ng before ok, whereas the Empty_Collection, Export_vanning and Module_Supply scan DTOs
     * take ok before ng; new Devanning_ScanDTO(m, s1, s2, true, false, true, d) sets ng true and
     * ok false.
     */
    public Devanning_ScanDTO(String Module1, String scnning1, String scan2, boolean ng , boolean ok, boolean enabled, String date) {
        this.Module1 = Module1;
        this.scnning1 = scnning1;
        this.scan2 = scan2;
        this.ng = ng;
        this.ok = ok;
        this.enabled = enabled;
        this.date = date;
    }

    /**
     * The no-argument form leaves the strings null and all three flags false.
     */
    public Devanning_ScanDTO() {
    }

    public void setModule1(String Module1) {
        this.Module1 = Module1;
    }

    public void setScnning1(String scnning1) {
        this.scnning1 = scnning1;
    }

    public void setScan2(String scan2) {
        this.scan2 = scan2;
    }

    public String getModule1() {
        return Module1;
    }

    public String getScnning1() {
        return scnning1;
    }

    public String getScan2() {
        return scan2;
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

/*
 * Holds one scan entry: three strings named Export, ExportNg and ExportOk, the flags ng, ok and
 * enabled, and a date string, each with its own accessor. The ExportNg and ExportOk strings are
 * kept apart from the boolean ng and ok, and no method keeps them consistent.
 */
package com.lanvezo.polygon.DTO;

public class Export_vanning_ScanDTO {
    private String Export;
    private String ExportNg;
    private String ExportOk;
    private boolean ng;
    private boolean ok;
    private boolean enabled;
    private String date;

    /**
     * Takes ok before ng, so new Export_vanning_ScanDTO(e, n, o, false, true, true, d) gives
     * isOk() false and isNg() true.
     */
    public Export_vanning_ScanDTO(String Export, String ExportNg, String ExportOk , boolean ok , boolean ng, boolean enabled, String date) {
        this.Export = Export;
        this.ExportNg = ExportNg;
        this.ExportOk = ExportOk;
        this.ng = ng;
        this.ok = ok;
        this.enabled = enabled;
        this.date = date;
    }

    /**
     * All strings start null and all flags false.
     */
    public Export_vanning_ScanDTO() {
    }

    public void setExport(String Export) {
        this.Export = Export;
    }

    public void setExportNg(String ExportNg) {
        this.ExportNg = ExportNg;
    }

    public void setExportOk(String ExportOk) {
        this.ExportOk = ExportOk;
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




    public String getExport() {
        return Export;
    }

    public String getExportNg() {
        return ExportNg;
    }

    public String getExportOk() {
        return ExportOk;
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

/*
 * Groups four lists of records, one per record type, each bound to a JSON key through
 * @SerializedName and marked @Expose. A key absent from the JSON leaves its list null, so callers
 * must null-check before iterating.
 */
package com.lanvezo.polygon.Pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FunctionsData {
    @SerializedName("devanningData")
    @Expose
    private List<DEVANNING> devanningData = null;
    @SerializedName("supplyData")
    @Expose
    private List<SUPPLY> supplyData = null;
    @SerializedName("emptyData")
    @Expose
    private List<EMPTYCOLLECT> emptyData = null;
    @SerializedName("exportData")
    @Expose
    private List<EXPORTVANNING> exportData = null;

    /**
     * Getters return the held list itself, not a copy, so adding to or clearing the result changes
     * this object.
     */
    public List<DEVANNING> getDevanningData() {
        return devanningData;
    }

    /**
     * Setters store the caller's list reference, so later changes the caller makes to that list
     * show up here.
     */
    public void setDevanningData(List<DEVANNING> devanningData) {
        this.devanningData = devanningData;
    }

    public List<SUPPLY> getSupplyData() {
        return supplyData;
    }

    public void setSupplyData(List<SUPPLY> supplyData) {
        this.supplyData = supplyData;
    }

    public List<EMPTYCOLLECT> getEmptyData() {
        return emptyData;
    }

    public void setEmptyData(List<EMPTYCOLLECT> emptyData) {
        this.emptyData = emptyData;
    }

    public List<EXPORTVANNING> getExportData() {
        return exportData;
    }

    public void setExportData(List<EXPORTVANNING> exportData) {
        this.exportData = exportData;
    }
}

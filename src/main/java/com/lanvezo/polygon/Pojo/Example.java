/*
 * Top level of a Gson-mapped response. Each field is bound to a JSON key by @SerializedName, and
 * @Expose keeps it included when Gson excludes unannotated fields.
 */
package com.lanvezo.polygon.Pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Example {
    @SerializedName("masterData")
    @Expose
    private MasterData masterData;
    @SerializedName("functionsData")
    @Expose
    private FunctionsData functionsData;
    /**
     * success is a Boolean wrapper, so it is null when the key is absent, and testing it directly
     * in a condition then throws NullPointerException.
     */
    @SerializedName("success")
    @Expose
    private Boolean success;

    public MasterData getMasterData() {
        return masterData;
    }

    public void setMasterData(MasterData masterData) {
        this.masterData = masterData;
    }

    public FunctionsData getFunctionsData() {
        return functionsData;
    }

    public void setFunctionsData(FunctionsData functionsData) {
        this.functionsData = functionsData;
    }

    public Boolean getSuccess() {
        return success;
    }

    public void setSuccess(Boolean success) {
        this.success = success;
    }
}

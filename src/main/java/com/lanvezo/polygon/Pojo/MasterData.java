/*
 * Gson-mapped holder of four lists, each bound by @SerializedName to an upper-case JSON key and
 * marked @Expose. A key missing from the JSON leaves its list null.
 */
package com.lanvezo.polygon.Pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MasterData {
    @SerializedName("TIES_DATA")
    @Expose
    private List<TIESDATum> TIES_DATA = null;
    @SerializedName("TIES_MUSER")
    @Expose
    private List<TIESMUSER> TIES_MUSER = null;
    /**
     * The field TBMLOCATION shares its name with the type TBMLOCATION, which Java allows. Binding
     * uses the TB_M_LOCATION key, not the field name.
     */
    @SerializedName("TB_M_LOCATION")
    @Expose
    private List<TBMLOCATION> TBMLOCATION = null;
    @SerializedName("TB_M_SUB_LOCATION")
    @Expose
    private List<TBMSUBLOCATION> TBMSUBLOCATION = null;

    /**
     * Gson binds through fields, not accessors, so a getter name such as getTIESDATA has no effect
     * on which JSON key is read.
     */
    public List<TIESDATum> getTIESDATA() {
        return TIES_DATA;
    }

    public void setTIESDATA(List<TIESDATum> TIES_DATA) {
        this.TIES_DATA = TIES_DATA;
    }

    public List<TIESMUSER> getTIESMUSER() {
        return TIES_MUSER;
    }

    public void setTIESMUSER(List<TIESMUSER> TIES_MUSER) {
        this.TIES_MUSER = TIES_MUSER;
    }

    public List<TBMLOCATION> getTBMLOCATION() {
        return TBMLOCATION;
    }

    public void setTBMLOCATION(List<TBMLOCATION> TBMLOCATION) {
        this.TBMLOCATION = TBMLOCATION;
    }

    public List<TBMSUBLOCATION> getTBMSUBLOCATION() {
        return TBMSUBLOCATION;
    }

    public void setTBMSUBLOCATION(List<TBMSUBLOCATION> TBMSUBLOCATION) {
        this.TBMSUBLOCATION = TBMSUBLOCATION;
    }

}

/*
 * Carries four strings, Prescnumber, Prescdate, Pharmemail and Descnotes, filled by the
 * four-argument constructor or by the setters and read back by the getters. Prescdate is held as
 * text, so nothing here parses or validates it, and any field not supplied stays null.
 */
package com.lanvezo.polygon.DTO;

public class PrescriptionDTO {
        private String Prescnumber;
        private String Prescdate;
        private String Pharmemail;
        private String Descnotes;

    public PrescriptionDTO(String Prescnumber, String Prescdate, String Pharmemail, String Descnotes) {
        this.Prescnumber = Prescnumber;
        this.Prescdate = Prescdate;
        this.Pharmemail = Pharmemail;
        this.Descnotes = Descnotes;
    }

    /**
     * Every field starts null, so set each one through its setter before reading it.
     */
    public PrescriptionDTO() {
    }

    public void setPrescnumber(String Prescnumber) {
        this.Prescnumber = Prescnumber;
    }

    public void setPrescdate(String Prescdate) {
        this.Prescdate = Prescdate;
    }

    public void setPharmemail(String Pharmemail) {
        this.Pharmemail = Pharmemail;
    }

    public void setDescnotes(String Descnotes) {
        this.Descnotes = Descnotes;
    }

    public String getPrescnumber() {
        return Prescnumber;
    }

    public String getPrescdate() {
        return Prescdate;
    }

    public String getPharmemail() {
        return Pharmemail;
    }

    public String getDescnotes() {
        return Descnotes;
    }

}

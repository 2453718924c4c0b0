/*
 * Holds three independent strings, each with a getter and a setter; with no constructor arguments,
 * a new instance starts with all three null.
 */
package com.lanvezo.polygon.DTO;

public class Barcode_TypeDTO {
    private String BT_1;
    private String BT_3;
    private String ST1;

    public String getBT_1() {
        return BT_1;
    }

    public void setBT_1(String BT_1) {
        this.BT_1 = BT_1;
    }

    public String getBT_3() {
        return BT_3;
    }

    public void setBT_3(String BT_3) {
        this.BT_3 = BT_3;
    }

    public String getST1() {
        return ST1;
    }

    public void setST1(String ST1) {
        this.ST1 = ST1;
    }
}

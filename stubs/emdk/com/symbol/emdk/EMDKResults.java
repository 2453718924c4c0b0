package com.symbol.emdk;

/** Stand-in for the device EMDK's result of opening the manager. */
public class EMDKResults {

    public enum STATUS_CODE {SUCCESS}

    public STATUS_CODE statusCode;

    EMDKResults(STATUS_CODE statusCode) {
        this.statusCode = statusCode;
    }
}

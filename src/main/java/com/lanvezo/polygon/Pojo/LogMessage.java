/*
 * Mutable bean for one log entry. Each private field is declared just before its getter and
 * setter, with no logic, validation or annotations, so all fields stay null until set.
 */
package com.lanvezo.polygon.Pojo;

public class LogMessage {
    /**
     * ID is an Integer wrapper, so an unset entry holds null rather than 0, and unboxing it throws
     * NullPointerException.
     */
    private Integer ID;

    public Integer getID() {
        return ID;
    }
    public void setID(Integer ID) {
        this.ID = ID;
    }

    private String DEVICE_ID;

    public String getDEVICE_ID() {
        return DEVICE_ID;
    }
    public void setDEVICE_ID(String DEVICE_ID) {
        this.DEVICE_ID = DEVICE_ID;
    }

    private String MODULE_NAME;

    public String getMODULE_NAME() {
        return MODULE_NAME;
    }
    public void setMODULE_NAME(String MODULE_NAME) {
        this.MODULE_NAME = MODULE_NAME;
    }

    private Integer FUNCTION_ID;

    public Integer getFUNCTION_ID() {
        return FUNCTION_ID;
    }
    public void setFUNCTION_ID(Integer FUNCTION_ID) {
        this.FUNCTION_ID = FUNCTION_ID;
    }

    private String USER_ID;

    public String getUSER_ID() {
        return USER_ID;
    }
    public void setUSER_ID(String USER_ID) {
        this.USER_ID = USER_ID;
    }

    /**
     * APP_ERROR_LOG and SYSTEM_ERROR_LOG are separate Strings with no length limit here, and
     * either may stay null.
     */
    private String APP_ERROR_LOG;

    public String getAPP_ERROR_LOG() {
        return APP_ERROR_LOG;
    }
    public void setAPP_ERROR_LOG(String APP_ERROR_LOG) {
        this.APP_ERROR_LOG = APP_ERROR_LOG;
    }

    private String SYSTEM_ERROR_LOG;

    public String getSYSTEM_ERROR_LOG() {
        return SYSTEM_ERROR_LOG;
    }
    public void setSYSTEM_ERROR_LOG(String SYSTEM_ERROR_LOG) {
        this.SYSTEM_ERROR_LOG = SYSTEM_ERROR_LOG;
    }

    /**
     * DATE_TIME is plain text that nothing here parses or checks.
     */
    private String DATE_TIME;

    public String getDATE_TIME() {
        return DATE_TIME;
    }
    public void setDATE_TIME(String DATE_TIME) {
        this.DATE_TIME = DATE_TIME;
    }
}

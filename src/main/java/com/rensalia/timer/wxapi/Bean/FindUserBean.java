package com.rensalia.timer.wxapi.Bean;

/**
 * The user service's search: the user whose field flagName holds flagValue.
 */
public class FindUserBean {
    private String flagName;
    private String flagValue;

    public void setFlagName(String flagName) {
        this.flagName = flagName;
    }

    public void setFlagValue(String flagValue) {
        this.flagValue = flagValue;
    }
}

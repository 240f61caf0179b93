package com.velrator.smc.tools.swcomponent.codegenerator.rh850.port.ip2;

public final class IP2PortCheckConstants {
    private IP2PortCheckConstants() {
    }
    /**
     * Setting id returned by AbstractPortnCheckbox.getSettingId. Port check items are looked up by
     * this exact string.
     */
    public static final String IP2PORTCHECK = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.port.portcheck2";
    /** The option PortnEnable. Each port enable or disable*/
    public static final String OPTION_PORTENABLE = "PortnEnable";
    /** The value of option PortnEnable: Enable.*/
    public static final String VALUE_PORTENABLE = "Enable";
    /** The value of option PortnEnable: Disable.*/
    public static final String VALUE_PORTDISABLE = "Disable";
    
}

package com.velrator.smc.tools.swcomponent.codegenerator.rh850.port.ip2;

public final class IP2PortConstants {
    
    private IP2PortConstants() {
    }
    /**
     * Setting id of the port component. OPTION_PORTUSESTATUS takes VALUE_PORTINUSE or
     * VALUE_PORTUNUSE.
     */
    public static final String IP2PORT = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.port.port2";
    /** The option PortInuse or unuse.*/
    public static final String OPTION_PORTUSESTATUS = "PortUseStatus";
    /** The value of option PortUsestatus: PortInUse*/
    public static final String VALUE_PORTINUSE = "PortInuse";
    /** The value of option PortUsestatus: PortUnuse*/
    public static final String VALUE_PORTUNUSE = "PortUnuse";
    /** The option tabfolder*/
    public static final String OPTION_TABFOLDER = "TabFolder";
    
}

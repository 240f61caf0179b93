package com.velrator.smc.tools.swcomponent.codegenerator.port.rx66t;

/**
 * Constants of the RX66T port channel.
 */
public final class RX66TPortchanConstants {

    /**
     * Throws, so that even reflective construction fails.
     */
    private RX66TPortchanConstants() {
        throw new IllegalAccessError("Constants class can't be instantiated.");
    }
    
    /** Name of module */
    public static final String RX651PORTCHAN = "com.velrator.smc.tools.swcomponent.codegenerator.port.rx651.rx651portchan";
    
    /** 1MB of the string */
    public static final String ROME_1MB = "1MB";
    
    /** 2MB of the string */
    public static final String ROME_2MB = "2MB";
    
    /** The id of the select high drive at all */
    public static final String OPTHDR_ALL = "HighdriveSelectAll";

    /** The id of to modify the high drive as a normal */
    public static final String HDRNORMAL_ALL = "HighdriveNormalAll";

    /** The id of to modify the high drive as the drive output */
    public static final String HDROUT_ALL = "HighdriveOutAll";

    /** The id of to modify the high drive to high drive interface */
    public static final String HDRHISPEED_ALL = "HighdriveHispeedAll";
    
    /** The id of to not set the high drive */
    public static final String HDRDISABLE_ALL = "HighdriveDisableAll";
}

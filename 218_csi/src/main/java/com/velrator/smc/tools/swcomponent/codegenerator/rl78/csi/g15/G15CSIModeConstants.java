/*
 * Holds the string keys shared by the G15 CSI classes: the setting and binding ids, the substrings
 * that identify transmit and receive modes, a channel code and an option id. Its private
 * constructor throws, so the class cannot be instantiated, even through reflection.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.csi.g15;

public class G15CSIModeConstants {

    /**
     * The setting id points at the ip1a package while the binding id points at g15; G15CSIMode
     * returns both.
     */
    public static final String IP1A_SETTING_ID = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.csi.ip1a";
    public static final String  BINDINGID    = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.csi.g15";

    public static final String TRANSMODE = "Trans";
    public static final String RECVMODE  = "Recv";

    public static final String CSI00   = "00";
    /**
     * Id of the optional SSI pin option that G15CSIMode masks when it is present.
     */
    public static final String OPT_SSIPIN = "SSIPin";

    /*
     * Prohibit instantiation.
     */
    private G15CSIModeConstants() {
        throw new IllegalAccessError("Constants class can't be instantiated.");
    }
}

/*
 * Holds string ids shared by the G24 CSI classes: the setting and binding ids, the mode substrings
 * matched against filter selections, the channel 00 value and the SSIPin option id.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.csi.g24;

/**
 * constants.
 *
 */
public class G24CSIModeConstants {
    private G24CSIModeConstants() {
        // Throws even when the constructor is reached through reflection, so no instance can be
        // made.
        throw new IllegalAccessError("Constants class can't be instantiated.");
    }

    public static final String IP1A_SETTING_ID = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.csi.ip1a";
    public static final String BINDINGID = "com.velrator.smc.tools.swcomponent.codegenerator."
        + "rl78.csi.g24";

    public static final String TRANSMODE = "Trans";

    public static final String RECVMODE = "Recv";

    public static final String CSI00 = "00";

    public static final String OPT_SSIPIN = "SSIPin";
}

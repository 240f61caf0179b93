package com.velrator.smc.tools.swcomponent.codegenerator.cmtw.rx64m;

/**
 * Defines the constant value of the driver.
 */
public final class Constants {
    /**
     * The constructor.<br>
     */
    private Constants() {
    }

    /** Binding Id for CMT driver. */
    public static final String CMTBINDINGID = "com.velrator.smc.tools.swcomponent.codegenerator.cmt.ip1b.rx231";

    /** Binding Id for CMTW driver. */
    public static final String CMTWBINDINGID = "com.velrator.smc.tools.swcomponent.codegenerator.cmtw.ip1b.rx71m";

}

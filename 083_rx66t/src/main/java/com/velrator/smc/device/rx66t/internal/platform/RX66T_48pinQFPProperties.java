package com.velrator.smc.device.rx66t.internal.platform;

import com.velrator.smc.device.rx66t.platform.RX66TConstants;

/**
 * The local properties for the RX66T - 48 pin package
 */
public class RX66T_48pinQFPProperties extends RX66T_Properties {

    /** The class serial version UID */
    private static final long serialVersionUID = 3063739568267896318L;

    public RX66T_48pinQFPProperties() {

        super();

        // These are the same three keys as the other packages, so lookups work alike whichever
        // package variant was built.
        put(RX66TConstants.propertyPinCount, "48");
        put(RX66TConstants.propertyPackageName, "PLQP0048KB-B");
        put(RX66TConstants.propertyPackageType, "QFP");
    }

}

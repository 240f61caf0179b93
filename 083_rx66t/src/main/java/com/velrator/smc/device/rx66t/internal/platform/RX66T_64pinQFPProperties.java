package com.velrator.smc.device.rx66t.internal.platform;

import com.velrator.smc.device.rx66t.platform.RX66TConstants;

/**
 * The local properties for the RX66T - 64 pin package
 */
public class RX66T_64pinQFPProperties extends RX66T_Properties {

    /** The class serial version UID */
    private static final long serialVersionUID = -878402995829506403L;

    /**
     * Constructor
     */
    public RX66T_64pinQFPProperties() {

        super();

        put(RX66TConstants.propertyPinCount, "64");
        // This name ends in -C, unlike the -B names of the other packages, so it cannot be derived
        // from them.
        put(RX66TConstants.propertyPackageName, "PLQP0064KB-C");
        put(RX66TConstants.propertyPackageType, "QFP");
    }

}

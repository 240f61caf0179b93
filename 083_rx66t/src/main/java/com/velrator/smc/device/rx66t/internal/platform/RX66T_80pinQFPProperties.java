package com.velrator.smc.device.rx66t.internal.platform;

import com.velrator.smc.device.rx66t.platform.RX66TConstants;

/**
 * The local properties for the RX66T - 80 pin package
 */
public class RX66T_80pinQFPProperties extends RX66T_Properties {

    /** The class serial version UID */
    private static final long serialVersionUID = -351252890365836403L;

    /**
     * Constructor
     */
    public RX66T_80pinQFPProperties() {

        super();

        // The pin count here must agree with the 80 in the class name; nothing checks that the two
        // match.
        put(RX66TConstants.propertyPinCount, "80");
        put(RX66TConstants.propertyPackageName, "PLQP0080KB-B");
        put(RX66TConstants.propertyPackageType, "QFP");
    }

}

package com.velrator.smc.device.rx66t.internal.platform;

import com.velrator.smc.device.rx66t.platform.RX66TConstants;

/**
 * The local properties for the RX66T - 112 pin package.
 */
public class RX66T_112pinQFPProperties extends RX66T_Properties {

    /** The class serial version UID */
    private static final long serialVersionUID = -367287997603L;

    public RX66T_112pinQFPProperties() {

        super();

        // Pin count is stored as text because the map holds only strings, so callers needing a
        // number must parse it.
        put(RX66TConstants.propertyPinCount, "112");
        put(RX66TConstants.propertyPackageName, "PLQP0112JA-B");
        put(RX66TConstants.propertyPackageType, "QFP");
    }

}

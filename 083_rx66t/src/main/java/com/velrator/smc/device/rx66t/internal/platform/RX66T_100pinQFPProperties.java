package com.velrator.smc.device.rx66t.internal.platform;

import com.velrator.smc.device.rx66t.platform.RX66TConstants;

/**
 * The local properties for the RX66T - 100 pin package.
 */
public class RX66T_100pinQFPProperties extends RX66T_Properties {

    /** The class serial version UID */
    private static final long serialVersionUID = -49659229117739803L;

    public RX66T_100pinQFPProperties() {

        super();

        // Added after super() so the shared base entries exist first; a key reused here would
        // overwrite the base value.
        put(RX66TConstants.propertyPinCount, "100");
        put(RX66TConstants.propertyPackageName, "PLQP0100KB-B");
        put(RX66TConstants.propertyPackageType, "QFP");

    }

}

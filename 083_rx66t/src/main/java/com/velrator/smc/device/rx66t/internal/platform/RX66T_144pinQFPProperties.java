package com.velrator.smc.device.rx66t.internal.platform;

import com.velrator.smc.device.rx66t.platform.RX66TConstants;

/**
 * The local properties for the RX66T - 144 pin package
 */
public class RX66T_144pinQFPProperties extends RX66T_Properties {

    /** The class serial version UID */
    private static final long serialVersionUID = 46731983016802L;

    public RX66T_144pinQFPProperties() {

        // Must stay the first call; it fills the toolchain, resource path and core type shared by
        // every package.
        super();

        put(RX66TConstants.propertyPinCount, "144");
        put(RX66TConstants.propertyPackageName, "PLQP0144KA-B");
        put(RX66TConstants.propertyPackageType, "QFP");
    }

}

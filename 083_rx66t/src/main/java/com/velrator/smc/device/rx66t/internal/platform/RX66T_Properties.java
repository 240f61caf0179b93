package com.velrator.smc.device.rx66t.internal.platform;

import java.util.HashMap;

import com.velrator.smc.device.rx66t.platform.RX66TConstants;

/**
 * The local properties
 */
public class RX66T_Properties extends HashMap<String, String> {

    /** The class serial version UID */
    private static final long serialVersionUID = -7300594433125417433L;

    /**
     * Constructor
     */
    public RX66T_Properties() {

        /*
         * Contains all the toolchains associated with the variants
         */
        put(RX66TConstants.propertyToolchain,
                "com.velrator.smc.toolchain.rxc.toolchain.rxc" + ";" + "com.velrator.smc.toolchain.gccrx.toolchain.gccrx"
                        + ";" + "com.velrator.smc.toolchain.iccrx.toolchain.iccrx");
        // Every package subclass calls this constructor first and then adds its own keys beside
        // these shared entries.
        put(RX66TConstants.propertyPackagePath, "resources/devices/RX66T/");
        // Fixed for the whole group; no package subclass sets or replaces it.
        put(RX66TConstants.PROPERTY_MCU_CORE_TYPE, "RXv3");
    }

}

/*
 * Describes the 48-pin QFP package as a string map whose five entries are put in the constructor;
 * the pin count is stored as text, not as a number.
 */
package com.velrator.smc.device.rl78f24.internal.platform;

import java.util.HashMap;

import com.velrator.smc.device.rl78f24.platform.RL78F24Constants;

public class RL78F24_48pinQFPProperties extends HashMap<String, String> {
    private static final long serialVersionUID = -442146023177651363L;

    public RL78F24_48pinQFPProperties() {
        put(RL78F24Constants.PROPERTY_PIN_COUNT, "48");
        put(RL78F24Constants.PROPERTY_TOOLCHAIN,
                "com.velrator.smc.toolchain.iccrl78.toolchain.iccrl78;com.velrator.smc.toolchain.llvm.toolchain.llvmrl78;com.velrator.smc.toolchain.ccrl.toolchain.ccrl");
        // The package name joins the package type, the pin count and "pin": QFP plus 48 gives
        // QFP48pin.
        put(RL78F24Constants.PROPERTY_PACKAGE_NAME, "QFP48pin");
        put(RL78F24Constants.PROPERTY_PACKAGE_PATH, "resources/devices/RL78F24/");
        put(RL78F24Constants.PROPERTY_PACKAGE_TYPE, "QFP");

    }
}

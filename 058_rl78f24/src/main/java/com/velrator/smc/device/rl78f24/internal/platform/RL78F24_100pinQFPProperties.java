/*
 * Describes the 100-pin QFP package as a string map whose entries are all put in the constructor
 * under the RL78F24Constants keys, so a new instance is complete without further calls.
 */
package com.velrator.smc.device.rl78f24.internal.platform;

import java.util.HashMap;

import com.velrator.smc.device.rl78f24.platform.RL78F24Constants;

public class RL78F24_100pinQFPProperties extends HashMap<String, String> {
    private static final long serialVersionUID = -442146023177651363L;

    public RL78F24_100pinQFPProperties() {
        put(RL78F24Constants.PROPERTY_PIN_COUNT, "100");
        // One value holds three toolchain identifiers joined by semicolons, so a reader must split
        // on ';' to get each one.
        put(RL78F24Constants.PROPERTY_TOOLCHAIN,
                "com.velrator.smc.toolchain.iccrl78.toolchain.iccrl78;com.velrator.smc.toolchain.llvm.toolchain.llvmrl78;com.velrator.smc.toolchain.ccrl.toolchain.ccrl");
        put(RL78F24Constants.PROPERTY_PACKAGE_NAME, "QFP100pin");
        put(RL78F24Constants.PROPERTY_PACKAGE_PATH, "resources/devices/RL78F24/");
        put(RL78F24Constants.PROPERTY_PACKAGE_TYPE, "QFP");

    }
}

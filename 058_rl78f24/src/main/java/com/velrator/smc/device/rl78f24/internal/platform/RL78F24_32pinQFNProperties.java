/*
 * Describes the 32-pin QFN package as a string map filled entirely in the constructor and keyed by
 * the RL78F24Constants names, like the QFP package classes.
 */
package com.velrator.smc.device.rl78f24.internal.platform;

import java.util.HashMap;

import com.velrator.smc.device.rl78f24.platform.RL78F24Constants;

public class RL78F24_32pinQFNProperties extends HashMap<String, String> {
    private static final long serialVersionUID = -442146023177651363L;

    public RL78F24_32pinQFNProperties() {
        put(RL78F24Constants.PROPERTY_PIN_COUNT, "32");
        put(RL78F24Constants.PROPERTY_TOOLCHAIN,
                "com.velrator.smc.toolchain.iccrl78.toolchain.iccrl78;com.velrator.smc.toolchain.llvm.toolchain.llvmrl78;com.velrator.smc.toolchain.ccrl.toolchain.ccrl");
        put(RL78F24Constants.PROPERTY_PACKAGE_NAME, "QFN32pin");
        put(RL78F24Constants.PROPERTY_PACKAGE_PATH, "resources/devices/RL78F24/");
        // QFN is the only package type among these maps that is not QFP, and the package name
        // QFN32pin matches it.
        put(RL78F24Constants.PROPERTY_PACKAGE_TYPE, "QFN");

    }
}

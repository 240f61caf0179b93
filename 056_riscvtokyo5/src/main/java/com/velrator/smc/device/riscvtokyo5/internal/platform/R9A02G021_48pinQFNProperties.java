/*
 * Describes the 48-pin QFN package as a string map that the constructor fills with five entries
 * under the shared property keys: pin count, toolchains, package name, resource path and package
 * type.
 */
package com.velrator.smc.device.riscvtokyo5.internal.platform;

import com.velrator.smc.device.riscvtokyo5.platform.RISCVTOKYO5Constants;

import java.util.HashMap;

@SuppressWarnings("serial")
public class R9A02G021_48pinQFNProperties extends HashMap<String, String> {
    public R9A02G021_48pinQFNProperties() {
        put(RISCVTOKYO5Constants.PROPERTY_PIN_COUNT, "48");
        // One value carrying three toolchain identifiers joined by semicolons, so callers must
        // split it to get each one.
        put(RISCVTOKYO5Constants.PROPERTY_TOOLCHAIN, "com.velrator.smc.toolchain.llvm.toolchain.llvmriscv;com.velrator.smc.toolchain.riscv.iccriscv.toolchain.iccriscv;com.velrator.smc.toolchain.riscv.seggerriscv.toolchain.seggerriscv");
        put(RISCVTOKYO5Constants.PROPERTY_PACKAGE_NAME, "QFN48pin");
        put(RISCVTOKYO5Constants.PROPERTY_PACKAGE_PATH, "resources/devices/RISCV_SAPPORO5/");
        put(RISCVTOKYO5Constants.PROPERTY_PACKAGE_TYPE, "QFN");
    }

    private static final long serialVersionUID = -442146023177651363L;
}

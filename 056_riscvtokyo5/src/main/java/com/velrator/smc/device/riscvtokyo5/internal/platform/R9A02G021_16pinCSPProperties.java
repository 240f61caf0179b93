/*
 * Describes the 16-pin CSP package as a string map, filled at construction with five entries keyed
 * by the shared property constants: pin count, supported toolchains, package name, resource path
 * and package type.
 */
package com.velrator.smc.device.riscvtokyo5.internal.platform;

import com.velrator.smc.device.riscvtokyo5.platform.RISCVTOKYO5Constants;

import java.util.HashMap;

@SuppressWarnings("serial")
public class R9A02G021_16pinCSPProperties extends HashMap<String, String> {
    public R9A02G021_16pinCSPProperties() {
        put(RISCVTOKYO5Constants.PROPERTY_PIN_COUNT, "16");
        // The toolchain value is one string holding three toolchain identifiers separated by
        // semicolons, so readers must split it on ";".
        put(RISCVTOKYO5Constants.PROPERTY_TOOLCHAIN, "com.velrator.smc.toolchain.llvm.toolchain.llvmriscv;com.velrator.smc.toolchain.riscv.iccriscv.toolchain.iccriscv;com.velrator.smc.toolchain.riscv.seggerriscv.toolchain.seggerriscv");
        put(RISCVTOKYO5Constants.PROPERTY_PACKAGE_NAME, "CSP16pin");
        put(RISCVTOKYO5Constants.PROPERTY_PACKAGE_PATH, "resources/devices/RISCV_SAPPORO5/");
        put(RISCVTOKYO5Constants.PROPERTY_PACKAGE_TYPE, "BGA");
    }

    private static final long serialVersionUID = -442146023177651363L;
}

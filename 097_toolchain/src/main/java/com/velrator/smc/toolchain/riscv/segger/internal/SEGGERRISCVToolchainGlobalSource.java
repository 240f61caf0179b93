/*
 * Supplies global source content for a SEGGER RISC-V toolchain, with every behavior inherited from
 * ToolchainGlobalSource for the toolchain passed in.
 */
package com.velrator.smc.toolchain.riscv.segger.internal;

import com.velrator.smc.service.toolchain.IToolchain;
import com.velrator.smc.service.toolchain.ToolchainGlobalSource;

public class SEGGERRISCVToolchainGlobalSource extends ToolchainGlobalSource {

    public SEGGERRISCVToolchainGlobalSource(IToolchain toolchain) {
        super(toolchain);
    }

}

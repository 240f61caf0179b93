/*
 * Adds nothing to ToolchainGlobalSource: it only passes the given toolchain to the superclass,
 * giving the ICC RISC-V adapter its own type.
 */
package com.velrator.smc.toolchain.riscv.iccriscv.internal;

import com.velrator.smc.service.toolchain.IToolchain;
import com.velrator.smc.service.toolchain.ToolchainGlobalSource;

/**
 * Global source for the ICC RISC-V toolchain.
 *
 */
public class ICCRISCVToolchainGlobalSource extends ToolchainGlobalSource {

    public ICCRISCVToolchainGlobalSource(IToolchain argToolchain) {
        super(argToolchain);
    }

}

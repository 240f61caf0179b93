/*
 * Hands out toolchain-specific adapters for the ICC RISC-V toolchain. initialize stores the
 * toolchain, and getAdapter answers only IGlobalSource requests, returning null for every other
 * type.
 */
package com.velrator.smc.toolchain.riscv.iccriscv.internal;

import com.velrator.smc.content.IGlobalSource;
import com.velrator.smc.service.toolchain.IToolchain;
import com.velrator.smc.service.toolchain.IToolchainAdaptable;

/**
 * Encapsulates all toolchain specific adapters
 * 
 */
public class ICCRISCVToolchainAdapter implements IToolchainAdaptable {

    private IToolchain toolchain;

    @Override
    public void initialize(IToolchain argToolchain) {
        this.toolchain = argToolchain;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> T getAdapter(Class<T> argAdapter) {
        // Each request builds a new global source from the stored toolchain, so initialize must
        // run first or the source gets a null toolchain.
        if (IGlobalSource.class == argAdapter) {
            return (T) new ICCRISCVToolchainGlobalSource(toolchain);
        }
        return null;
    }

}

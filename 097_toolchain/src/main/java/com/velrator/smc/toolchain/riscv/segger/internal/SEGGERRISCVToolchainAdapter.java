/*
 * Lets callers ask a toolchain for an IGlobalSource. initialize stores the toolchain, and each
 * later getAdapter call wraps that stored toolchain in a new SEGGERRISCVToolchainGlobalSource.
 */
package com.velrator.smc.toolchain.riscv.segger.internal;

import com.velrator.smc.content.IGlobalSource;
import com.velrator.smc.service.toolchain.IToolchain;
import com.velrator.smc.service.toolchain.IToolchainAdaptable;

public class SEGGERRISCVToolchainAdapter implements
        IToolchainAdaptable {
    private IToolchain toolchain;


    public SEGGERRISCVToolchainAdapter() {
        
    }

    @Override
    public void initialize(IToolchain toolchain) {
        this.toolchain = toolchain;
        
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> T getAdapter(Class<T> adapter) {
        // Only the exact IGlobalSource class object matches; any other type, including a subtype,
        // gets null. If initialize has not run, the source is built with a null toolchain.
        if(IGlobalSource.class == adapter) {
            return (T)new SEGGERRISCVToolchainGlobalSource(toolchain);
        }
        
        return null;
    }

}

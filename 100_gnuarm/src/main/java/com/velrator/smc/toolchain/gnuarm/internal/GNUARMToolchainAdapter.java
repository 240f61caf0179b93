/*
 * Implements the toolchain-adaptable interface with no behaviour: initialize ignores its
 * toolchain, and getAdapter returns null for every requested type.
 */
package com.velrator.smc.toolchain.gnuarm.internal;

import com.velrator.smc.service.toolchain.IToolchain;
import com.velrator.smc.service.toolchain.IToolchainAdaptable;

public class GNUARMToolchainAdapter implements IToolchainAdaptable {

    @Override
    public void initialize(IToolchain toolchian) {

    }

    @Override
    public <T> T getAdapter(Class<T> adapter) {
        return null;
    }

}

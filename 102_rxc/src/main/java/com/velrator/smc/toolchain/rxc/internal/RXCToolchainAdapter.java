/*
 * Supplies adapters for one toolchain: initialize stores the toolchain, and getAdapter then wraps
 * it in an RXCToolchainGlobalSource when IGlobalSource is requested.
 */
package com.velrator.smc.toolchain.rxc.internal;

import com.velrator.smc.content.IGlobalSource;
import com.velrator.smc.service.toolchain.IToolchain;
import com.velrator.smc.service.toolchain.IToolchainAdaptable;

public class RXCToolchainAdapter implements IToolchainAdaptable {

	private IToolchain toolchain;

	@Override
	public void initialize(IToolchain toolchian) {
		this.toolchain = toolchian;
	}

	@Override
	public <T> T getAdapter(Class<T> adapter) {
		
		if(IGlobalSource.class==adapter)
		{
			// A new global source is built on every call; before initialize runs, it receives a
			// null toolchain.
			return (T)new RXCToolchainGlobalSource(toolchain);
		}
		
		// Any type other than IGlobalSource yields null.
		return null;
	}

	
	
}

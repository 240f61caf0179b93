/*
 * Adapts a toolchain to other interfaces: initialize stores the toolchain, and getAdapter then
 * wraps it in a new CCRHToolchainGlobalSource for IGlobalSource requests, returning null for any
 * other type.
 */
package com.velrator.smc.toolchain.ccrh.internal;

import com.velrator.smc.content.IGlobalSource;
import com.velrator.smc.service.toolchain.IToolchain;
import com.velrator.smc.service.toolchain.IToolchainAdaptable;

public class CCRHToolchainAdapter implements IToolchainAdaptable {
	
	private IToolchain toolchain;
	
	public void initialize(IToolchain toolchain) {
		this.toolchain = toolchain;
	}
	
	@SuppressWarnings("unchecked")
	@Override
	public <T> T getAdapter(Class<T> adapter) {

		if(IGlobalSource.class == adapter) {
			return (T) new CCRHToolchainGlobalSource(this.toolchain);
		}

		return null;
	}
}

/*
 * Adapts a toolchain to requested interfaces. initialize stores the toolchain, and getAdapter
 * later wraps it in a new global source when IGlobalSource is asked for.
 */
package com.velrator.smc.toolchain.gccrx.internal;

import com.velrator.smc.content.IGlobalSource;
import com.velrator.smc.service.toolchain.IToolchain;
import com.velrator.smc.service.toolchain.IToolchainAdaptable;

public class GCCRXToolchainAdapter implements IToolchainAdaptable {

	private IToolchain toolchain;
	
	
	@Override
	public void initialize(IToolchain toolchian) {
		this.toolchain = toolchian;
	}

	@Override
	public <T> T getAdapter(Class<T> adapter) {
		// Each call builds a fresh object, and the toolchain is still null if initialize was not
		// called first.
		if(IGlobalSource.class == adapter) {
			return (T)new GCCRXToolchainGlobalSource(toolchain);
		}
		
		// Any other requested type gets null.
		return null;
	}

}

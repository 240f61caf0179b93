/*
 * Provides a global source bound to a given toolchain, inheriting all behaviour from
 * ToolchainGlobalSource.
 */
package com.velrator.smc.toolchain.gccrx.internal;

import com.velrator.smc.service.toolchain.IToolchain;
import com.velrator.smc.service.toolchain.ToolchainGlobalSource;

public class GCCRXToolchainGlobalSource extends ToolchainGlobalSource {

	public GCCRXToolchainGlobalSource(IToolchain toolchain) {
		super(toolchain);
	}
}

/*
 * Gives the RXC toolchain a global source that passes its toolchain straight to
 * ToolchainGlobalSource and adds nothing further.
 */
package com.velrator.smc.toolchain.rxc.internal;

import com.velrator.smc.service.toolchain.IToolchain;
import com.velrator.smc.service.toolchain.ToolchainGlobalSource;

public class RXCToolchainGlobalSource extends ToolchainGlobalSource {

	public RXCToolchainGlobalSource(IToolchain toolchain) {
		super(toolchain);
		
	}

}

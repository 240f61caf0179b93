package com.velrator.smc.service.toolchain;

import org.eclipse.core.runtime.IAdaptable;

/**
 * IToolchainAdaptable is an item that can be adapted to IToolchain.
 *
 * 
 */
public interface IToolchainAdaptable extends IAdaptable {

	/**
	 * Initialize the item with the given toolchain.
	 * 
	 * @param toolchain
	 *            The given toolchain. Can't be null.
	 */
	public void initialize(IToolchain toolchain);
}

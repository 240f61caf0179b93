/*
 * Registers allocatables and receives setting changes; by default a feature counts as in use.
 */
package com.velrator.smc.tools.swcomponent.faa.ui.mdf.module;

public interface IModuleInfo {
	void attachAllocatable(IAllocatable allocatable);

	void configurationSettingChanged();

	public default boolean getFeatureInused() {
		return true;
	}
}

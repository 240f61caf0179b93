/*
 * Holds only an attached IAllocatable and forwards configuration change notices to it, so
 * attachAllocatable must be called before configurationSettingChanged.
 */
package com.velrator.smc.tools.swcomponent.faa.ui.mdf.module;

public class NoModuleInfo extends AbstractNode implements IModuleInfo {
	private IAllocatable allocatable;
	public NoModuleInfo() {
		super(null);
	}

	@Override
	public void attachAllocatable(IAllocatable allocatable) {
		this.allocatable = allocatable;
	}

	@Override
	public void configurationSettingChanged() {
		this.allocatable.configurationSettingChanged();
	}
}

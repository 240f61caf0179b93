package com.velrator.smc.rl78.clocks.model;

import com.velrator.smc.rl78.clocks.page.ClockModel;
import com.velrator.smc.rl78.clocks.services.SettingServiceEntry;

/**
 * Common parent class.
 * 
 * Include access interface to external data service.
 * 
 */
public class Parent<T> {
	
	// parent class
	private T clazz;

	/**
	 * This must be set before getSettingServiceEntry or notifyIsDirty is called.
	 */
	private ClockModel clockAllocator;

	public void setParent(T parent) {
		clazz = parent;
	}

	public T getParent() {
		return clazz;
	}

	public void setClockAllocator(ClockModel clockAllocator) {
		this.clockAllocator = clockAllocator;
	}

	public ClockModel getClockAllocator() {
		return this.clockAllocator;
	}
	
	// get settingService of clockAllocator
	protected SettingServiceEntry getSettingServiceEntry() {
		return this.clockAllocator.getSettingService();
	}
	
	/**
	 * Forwards to the clock allocator, which must already be set.
	 */
	protected void notifyIsDirty() {
		this.clockAllocator.notifyIsDirty();
	}
}

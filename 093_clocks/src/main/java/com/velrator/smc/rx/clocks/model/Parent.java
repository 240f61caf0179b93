package com.velrator.smc.rx.clocks.model;

import com.velrator.smc.rx.clocks.page.ClockPage;
import com.velrator.smc.rx.clocks.services.SettingServiceEntry;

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
	private ClockPage clockAllocator;

	public void setParent(T parent) {
		clazz = parent;
	}

	public T getParent() {
		return clazz;
	}

	public void setClockAllocator(ClockPage clockAllocator) {
		this.clockAllocator = clockAllocator;
	}

	public ClockPage getClockAllocator() {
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

/*
 * Describes the clock tool to project deserialization tracking, using the fixed id "Clock" and a
 * localized name and description. getMatch and getTransfer always report true. Adaptation works
 * only for IReporter, which returns SettingService's migration report, and only once the tracker
 * has a page with a project.
 */
package com.velrator.smc.rx.clocks.page;

import com.velrator.smc.report.IReporter;
import com.velrator.smc.rx.clocks.services.SettingService;
import com.velrator.smc.service.project.IToolDeserializeTracker;
import com.velrator.smc.service.serialize.Memento;

public class ClockDeserializeTracker implements IToolDeserializeTracker {

	private static String pageId = "Clock";
	private static String pageName = Messages.ClockPage_PageName;
	private static String pageDescription = Messages.ClockPage_PageDesc;
	private ClockPage clockAllocator;
	
	/**
	 * The root memento is accepted but not stored.
	 */
	public ClockDeserializeTracker(ClockPage clockAllocator, Memento rootMemento) {
		this.clockAllocator = clockAllocator;
	}
	
	@SuppressWarnings("unchecked")
	public <T> T getAdapter(Class<T> adapter) {
		if (clockAllocator == null 
			|| clockAllocator.getSmcProject() == null) {
			return null;
		}
		
		if (adapter == IReporter.class) {
			IReporter obj = SettingService.getMigrationReport();
			return (T)obj;
		}
		return null;
	}

	public String getId() {
		return pageId;
	}

	public String getName() {
		return pageName;
	}

	public String getDescription() {
		return pageDescription;
	}

	/**
	 * The argument is ignored, so getTransfer stays true.
	 */
	public void setTransfer(boolean isTransfer) {

	}

	public boolean getMatch() {
		return true;
	}

	public boolean getTransfer() {
		return true;
	}

}

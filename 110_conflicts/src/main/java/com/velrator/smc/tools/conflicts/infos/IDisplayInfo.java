/*
 * Describes one conflict in the form the view needs it, and fixes the marker type ids and the
 * severity scale that DecodeInfo, DisplayInfo and ConflictsView share.
 */
package com.velrator.smc.tools.conflicts.infos;

import org.eclipse.core.resources.IResource;

public interface IDisplayInfo {
	/**
	 * These five ids are the marker types that ConflictsView creates and deletes.
	 */
	public static final String MARKER_MODULE_TYPE =  "com.velrator.smc.tools.conflicts.moduleType";
	public static final String MARKER_PIN_TYPE =  "com.velrator.smc.tools.conflicts.pinType";
	public static final String MARKER_INTERRUPT_TYPE = "com.velrator.smc.tools.conflicts.interruptType";
	public static final String MARKER_SETTING_TYPE = "com.velrator.smc.tools.conflicts.settingType"; 
	public static final String MARKER_REQUIREMENT_TYPE = "com.velrator.smc.tools.conflicts.requirementType"; 
	
	public static final int INFO = 0;
	public static final int WARNING = 1;
	public static final int ERROR = 2;
	
	public String getDescription();
	public IResource getResource();
	public String getType();
	public int getSeverity();
}

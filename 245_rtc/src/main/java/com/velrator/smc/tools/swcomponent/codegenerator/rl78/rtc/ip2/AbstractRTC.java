/*
 * Base RTC component for the code generator. It reports the fixed id, type and name "RTC",
 * supplies an RTCCompositeSource bound to itself as its editor composite, and records the device
 * pin count when options are first initialized.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.rtc.ip2;

import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatableeditor.EditorGeneratedAllcatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.rtc.RTCUtility;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.rtc.ip2.ui.RTCCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;

public abstract class AbstractRTC extends EditorGeneratedAllcatable {
	/**
	 * Pin count of the project's device, set by initializeOptions through RTCUtility; it stays 0
	 * until then.
	 */
	protected int pinCount;
	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new RTCCompositeSource(this);
	}

	protected String getSettingId() {
		return "com.velrator.smc.tools.swcomponent.codegenerator.rl78.rtc.ip2"; //$NON-NLS-1$
	}

	public String getId() {
		return "RTC"; //$NON-NLS-1$
	}

	public String getType() {
		return "RTC"; //$NON-NLS-1$
	}

	public String getName() {
		return "RTC"; //$NON-NLS-1$
	}

	@Override
	protected AllocatableOptionSource initializeOptions() {
		// get clone allocator
	    ISMCProject smcProject = getAllocator().cloneAllocator().getContext().getProject();
	  	// Set before super.initializeOptions() so the field already holds the count while the
	  	// superclass builds the options.
	  	pinCount = RTCUtility.getPinCount(smcProject);
		return super.initializeOptions();
	}
}

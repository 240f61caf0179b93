/*
 * Base for AVSEG allocatables; it fixes the setting id, id, name and type strings that every
 * subclass reports.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip2;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatableeditor.EditorGeneratedAllcatable;

public abstract class AbstractADCAVSEG extends EditorGeneratedAllcatable {

	/**
	 * Every subclass returns this one id rather than its own.
	 */
	protected String getSettingId() {
		//All sub class should be assigned to the same id
		return "com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.avseg";
	}
	
	public String getId() {
		return "ADCA_AVSEG";
	}
	
	public String getName() {
		return "AVSEG";
	}
	
	@Override
	public String getType() {
		return "ADCA_AVSEG";
	}
}

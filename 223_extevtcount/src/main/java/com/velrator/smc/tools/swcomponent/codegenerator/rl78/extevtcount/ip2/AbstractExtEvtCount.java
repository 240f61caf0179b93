/*
 * Base for the external event counter allocatables, reporting the IP2 setting id and the TAU type
 * to the editor framework for every subclass.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.extevtcount.ip2;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatableeditor.EditorGeneratedAllcatable;

/**
 * <p>
 * Abstract class for External event counter.<br />
 * </p>
 * 
 */
public abstract class AbstractExtEvtCount extends EditorGeneratedAllcatable {

	@Override
	protected String getSettingId() {
		return IP2Constants.IP2_SETTING_ID;
	}
	
	@Override
	public String getType() {
		return IP2Constants.TYPE_TAU;
	}
}

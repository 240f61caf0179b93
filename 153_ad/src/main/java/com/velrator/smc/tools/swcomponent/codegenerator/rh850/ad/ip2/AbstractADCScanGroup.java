package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip2;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatableeditor.EditorGeneratedAllcatable;

public abstract class AbstractADCScanGroup extends EditorGeneratedAllcatable {
	
	/**
	 * All scan group subclasses share this setting id.
	 */
	protected String getSettingId() {
		//All sub class should be assigned to the same id
		return "com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.scangroup2";
	}
	
	@Override
	public String getType() {
		// The type string contains a space and must be matched exactly.
		return "Scan group";
	}
}

package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip2;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatableeditor.EditorGeneratedAllcatable;

public abstract class AbstractADC extends EditorGeneratedAllcatable {
	
	/**
	 * Returning one fixed id makes every ADC subclass load the same setting definition.
	 */
	protected String getSettingId() {
		//All sub class should be assigned to the same id
		return "com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip2";
	}
	
	@Override
	public String getType() {
		return "ADCJ";
	}
}

/*
 * Base for ADC allocatables, giving the ip4 setting id and the type "ADCJ".
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip4;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatableeditor.EditorGeneratedAllcatable;

/**
 * ADC item source
 */
public abstract class AbstractADC extends EditorGeneratedAllcatable {

	/**
	 * @see com.velrator.smc.tools.swcomponent.codegenerator.allocatableeditor.EditorGeneratedAllcatable
	 *      #getSettingId()
	 */
	@Override
	protected String getSettingId() {

		return "com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip4";
	}

	@Override
	public String getType() {
		return "ADCJ";
	}

}

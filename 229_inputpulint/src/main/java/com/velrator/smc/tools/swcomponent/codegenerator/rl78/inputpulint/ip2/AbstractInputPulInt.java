/*
 * Ties the IP2 allocatable components to the IP2 setting id and reports the TAU type;
 * option-source setup is left entirely to the parent class.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.inputpulint.ip2;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatableeditor.EditorGeneratedAllcatable;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;

/**
*IP2 abstract class
*/
public abstract class AbstractInputPulInt extends EditorGeneratedAllcatable
{
	protected String getSettingId() {
		return IP2Constants.IP2_SETTING_ID;
	}
	
	/**
	 * get the type
	 */
	public String getType() {
		return IP2Constants.TYPE_TAU;
	}
	
	@Override
	protected void initializeOptionSource(AllocatableOptionSource optionSource)
	{
		// Adds no options of its own, so subclasses extending this should still call super.
		super.initializeOptionSource(optionSource);
	}
}

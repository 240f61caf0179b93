package com.velrator.smc.tools.swcomponent.codegenerator.rl78.square.ip3;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatableeditor.EditorGeneratedAllcatable;

/**
 * Abstract class of square
 * Common process of IP clocks and IP comparisons generation layer
 */
public abstract class AbstractSquare extends EditorGeneratedAllcatable {

	/**
	 * Get IP code setting ID
	 */
	protected String getSettingId () {
		return IP3Constants.IP3_SETTING_ID;
	}

	/**
	 * Every square generation layer built on this class reports itself as the TAU type.
	 */
	@Override
	public String getType() {
		return IP3Constants.TYPE_TAU;
	}
}

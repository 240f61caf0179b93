/*
 * Base for generated TAU editor allocatables; it supplies the setting id and TAU type from
 * IP2Constants, which subclasses inherit unchanged.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.highlowmeasure.ip2;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatableeditor.EditorGeneratedAllcatable;

/**
 * <p>
 * TAU
 * </p>
 *
 */
public abstract class AbstractHighLowMeasure extends EditorGeneratedAllcatable {	

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected String getSettingId() {
		return IP2Constants.IP2_SETTING_ID;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public String getType() {
		return IP2Constants.TYPE_TAU;
	}

}

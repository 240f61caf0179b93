package com.velrator.smc.tools.swcomponent.codegenerator.rl78.square.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatableeditor.EditorGeneratedAllcatable;

/**
 * Allocatable(IP1) class
 *
 */
public abstract class AbstractSquare extends EditorGeneratedAllcatable
{
	/**
	 * Get Allocatable SettingID.
	 *
	 * getSettingId()
	 *
	 * @return Allocatable SettingID.
	 */
	protected String getSettingId()
	{
		// Every subclass returns this one setting ID unless it overrides the method.
		return IP1Constants.IP1_SETTING_ID;
	}

	/**
	 * Get module type for top node.
	 *
	 * getType()
	 *
	 * @return module type - for top node
	 */
	@Override
	public String getType()
	{
		// The top node type is always TAU for this family.
		return IP1Constants.TYPE_TAU;
	}
}

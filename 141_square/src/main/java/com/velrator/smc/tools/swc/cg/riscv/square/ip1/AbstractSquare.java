/*
 * Base class for the square allocatables. It ties the editor-generated allocatable to the ip1
 * setting id and to the TAU type string.
 */
package com.velrator.smc.tools.swc.cg.riscv.square.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatableeditor.EditorGeneratedAllcatable;

public abstract class AbstractSquare extends EditorGeneratedAllcatable {

	/**
	 * @see com.velrator.smc.tools.swcomponent.codegenerator.allocatableeditor.EditorGeneratedAllcatable#getSettingId()
	 */
	@Override
	protected String getSettingId() {

		// Connects the allocatable to the ip1 settings, which IP1Constants declares.
		return IP1Constants.IP1_SETTING_ID;

	}

	/**
	 * @see com.velrator.smc.tools.swcomponent.codegenerator.allocatableeditor.EditorGeneratedAllcatable#getType()
	 */
	@Override
	public String getType() {
		return IP1Constants.TYPE_TAU;
	}
}

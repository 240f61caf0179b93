package com.velrator.smc.tools.swcomponent.codegenerator.rl78.adsinglescan.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatableeditor.EditorGeneratedAllcatable;

/**
 * Base for single-scan A/D allocatables that share the ip1 setting id and type S12AD.
 */
public abstract class AbstractSingleScanAD extends EditorGeneratedAllcatable {

	@Override
	protected String getSettingId() {
		return IP1Constants.IP1_SETTING_ID;
	}

	@Override
	public String getType() {
		return IP1Constants.TYPE_S12AD;
	}
}

/*
 * Editor-generated allocatable base that reports the boundary flag setting id and type strings
 * from IP1Constants to subclasses.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.abfg.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatableeditor.EditorGeneratedAllcatable;

public abstract class AbstractABFGBoundaryFlagSetting extends EditorGeneratedAllcatable {

	protected String getSettingId() {
		return IP1Constants.IP1_ABFG_BOUNDARY_FLAG_SETTING_ID;
	}

	@Override
	public String getType() {
		return IP1Constants.TYPE_ABFG_BOUNDARY_FLAG;
	}

}

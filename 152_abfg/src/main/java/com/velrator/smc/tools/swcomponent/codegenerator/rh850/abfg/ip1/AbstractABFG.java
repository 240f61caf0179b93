/*
 * Editor-generated allocatable base that reports the ABFG setting id and type from IP1Constants to
 * concrete subclasses.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.abfg.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatableeditor.EditorGeneratedAllcatable;

public abstract class AbstractABFG extends EditorGeneratedAllcatable {
	
	protected String getSettingId() {
		return IP1Constants.IP1_ABFG_SETTING_ID;
	}
	
	@Override
	public String getType() {
		return IP1Constants.TYPE_ABFG;
	}
   
}

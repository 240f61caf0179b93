/*
 * Base allocatable for KCRC types: it gives the inherited editor logic its setting identifier and
 * reports its type as the KCRC constant.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.dcra.ip2;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatableeditor.EditorGeneratedAllcatable;

public abstract class AbstractKCRC extends EditorGeneratedAllcatable {

	@Override
	protected String getSettingId() {
		return "com.velrator.smc.tools.swcomponent.codegenerator.rh850.dcra.ip2";
	}
	@Override
	public String getType() {
		return IP2Constants.TYPE_KCRC;
	}

}

/*
 * Abstract allocatable base whose setting ID is the SINT identifier and whose type string is SINT.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.icu.ip2;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatableeditor.EditorGeneratedAllcatable;

public abstract class AbstractSINT extends EditorGeneratedAllcatable {

	protected String getSettingId() {
		return IP2Constants.IP2SINT;
	}

	public String getType() {
		return IP2Constants.SINT_TPYE;
	}
}

/*
 * Abstract allocatable base whose setting ID is the INTP identifier and whose type string is IRQ.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.icu.ip2;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatableeditor.EditorGeneratedAllcatable;

public abstract class AbstractINTP extends EditorGeneratedAllcatable {

	protected String getSettingId() {
		return IP2Constants.IP2INTP;
	}

	public String getType() {
		return IP2Constants.INTP_TPYE;
	}
}

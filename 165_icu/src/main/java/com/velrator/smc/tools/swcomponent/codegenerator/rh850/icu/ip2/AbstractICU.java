/*
 * Abstract allocatable base that reports the ICU setting ID and the INTC type string, and holds
 * INTP and SINT channel counts for subclasses.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.icu.ip2;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatableeditor.EditorGeneratedAllcatable;

public abstract class AbstractICU extends EditorGeneratedAllcatable {

	protected int intpChanCount;

	protected int sintChanCount;

	protected String getSettingId() {
		return IP2Constants.IP2ICU;
	}

	public String getType() {
		return IP2Constants.INTC_TYPE;
	}

}

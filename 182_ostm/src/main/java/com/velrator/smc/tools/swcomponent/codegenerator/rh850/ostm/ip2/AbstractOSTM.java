/*
 * Marks an allocatable as OSTM by returning the ip2 setting id and the OSTM type string from
 * IP2Constants; the class itself stays abstract.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ostm.ip2;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatableeditor.EditorGeneratedAllcatable;

public abstract class AbstractOSTM extends EditorGeneratedAllcatable {
	
	@Override
	protected String getSettingId() {

		return IP2Constants.IP2_OSTM;
	}
	
	@Override
	public String getType() {

		return IP2Constants.TYPE_OSTM;
	}
	
	
}

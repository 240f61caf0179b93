/*
 * Supplies the TRJ allocatable's setting id and type string, both read from IP2TRJConstants, so
 * editing those constants changes what every subclass reports.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.inputpulint.ip2.trj;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatableeditor.EditorGeneratedAllcatable;

public abstract class AbstractTRJ extends EditorGeneratedAllcatable {

	@Override
	protected String getSettingId() {
		return IP2TRJConstants.IP2_TRJ_SETTING_ID;
	}

	@Override
	public String getType() {
		return IP2TRJConstants.TYPE_TRJ;
	}

}

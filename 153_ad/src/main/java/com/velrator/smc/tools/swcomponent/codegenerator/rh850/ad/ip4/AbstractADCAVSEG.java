/*
 * Base for the AVSEG allocatable, with fixed id, name, type and avseg4 setting id.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip4;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatableeditor.EditorGeneratedAllcatable;

public abstract class AbstractADCAVSEG extends EditorGeneratedAllcatable {

	@Override
	protected String getSettingId() {

		return "com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.avseg4";
	}

	public String getId() {
		return "ADCA_AVSEG";
	}

	@Override
	public String getName() {
		return "AVSEG";
	}

	@Override
	public String getType() {
		return "ADCA_AVSEG";
	}

}

/*
 * Base for virtual-channel allocatables; the pin conditions pick out children of this type with
 * instanceof and read options from them.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatableeditor.EditorGeneratedAllcatable;

public abstract class AbstractADCAVirtualChannel extends EditorGeneratedAllcatable {

	@Override
	protected String getSettingId() {
		return "com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip1.virtual.settings";
	}

	@Override
	public String getType() {
		return "ADCA_VIRTUAL_CHANNEL";
	}

}

/*
 * Base for key return allocatables in the editor-generated framework; it fixes the settings id and
 * type string that subclasses report, both taken from IP1Constants.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.key.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatableeditor.EditorGeneratedAllcatable;

public abstract class AbstractKeyReturn extends EditorGeneratedAllcatable {

	@Override
	protected String getSettingId() {
		return IP1Constants.IP1_KEY_RETURN_SETTING_ID;
	}
	
	@Override
	public String getType() {
		return IP1Constants.TYPE_KEY_RETURN;
	}
}

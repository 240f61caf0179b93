/*
 * Base class for the F1KH and S1S4 OSTM components. It fixes the setting id to the shared ip1
 * settings string, so both variants read the same options.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ostm.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatableeditor.EditorGeneratedAllcatable;

public abstract class AbstractOSTM extends EditorGeneratedAllcatable {

	protected String getSettingId() {
		return IP1Constants.IP1_OSTM ;
	};

}

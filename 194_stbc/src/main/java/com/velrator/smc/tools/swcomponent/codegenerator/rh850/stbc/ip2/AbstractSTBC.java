/*
 * Supplies the IP2Constants.IP2STBC setting id to every editor-generated allocatable subclass that
 * inherits it.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.stbc.ip2;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatableeditor.EditorGeneratedAllcatable;

public abstract class AbstractSTBC extends EditorGeneratedAllcatable {

	protected String getSettingId() {
		return IP2Constants.IP2STBC;
	}

}

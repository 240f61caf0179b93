/*
 * Base for scan-group allocatables: it reports a scan-group setting ID distinct from the ADCA one
 * and the type "Scan group".
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatableeditor.EditorGeneratedAllcatable;

public abstract class AbstractADCAScanGroup extends EditorGeneratedAllcatable {

	@Override
	protected String getSettingId() {
		return "com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip1.scan.settings";
	}

	@Override
	public String getType() {
		return "Scan group";
	}

}

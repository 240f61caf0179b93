/*
 * Base for the ADCA allocatable: it fixes the setting ID it reports and the type "ADCA", and it
 * holds virtual-channel and scan-group counts for subclasses.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatableeditor.EditorGeneratedAllcatable;

public abstract class AbstractADCA extends EditorGeneratedAllcatable {
	
	protected int virChanCount;
	
	protected int scanGrpCount;
	
	@Override
	protected String getSettingId() {
		return "com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip1.settings";
	}
	
	@Override
	public String getType() {
		return "ADCA";
	}

}

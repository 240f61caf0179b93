/*
 * Base for scan group allocatables, using the scangroup4 setting and type "Scan group".
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip4;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatableeditor.EditorGeneratedAllcatable;

/**
 * Abstract ADC scan group
 */
public abstract class AbstractADCScanGroup extends EditorGeneratedAllcatable 
{

	@Override
	protected String getSettingId() 
	{
		return "com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.scangroup4";
	}

	public String getType() {
		return "Scan group";
	}

}

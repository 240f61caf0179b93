/*
 * The base for the scan group allocatable, tying it to the scangroup5 setting id and the type
 * "Scan group"; the id and the name are not overridden here.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip5;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatableeditor.EditorGeneratedAllcatable;

public abstract class AbstractADCScanGroup extends EditorGeneratedAllcatable
{

	@Override
	protected String getSettingId()
	{
		return "com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.scangroup5";
	}

	@Override
	public String getType()
	{
		return "Scan group";
	}

}

/*
 * The base for the AVSEG allocatable, bound to the avseg5 setting id, with fixed id, name and
 * type, where the id and the type are both ADCA_AVSEG.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip5;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatableeditor.EditorGeneratedAllcatable;

public abstract class AbstractADCAVSEG extends EditorGeneratedAllcatable
{

	@Override
	protected String getSettingId()
	{
		return "com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.avseg5";
	}


	@Override
	public String getId()
	{
		return "ADCA_AVSEG";
	}

	@Override
	public String getName()
	{
		return "AVSEG";
	}
	

	@Override
	public String getType()
	{
		return "ADCA_AVSEG";
	}
}

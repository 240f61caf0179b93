/*
 * The base for the ADC unit allocatable, which ties it to the ip5 setting id and reports its type
 * as "ADCJ".
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip5;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatableeditor.EditorGeneratedAllcatable;

public abstract class AbstractADC extends EditorGeneratedAllcatable
{
	protected String getSettingId()
	{
		return "com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip5";
	}

	@Override
	public String getType()
	{
		return "ADCJ";
	}

}

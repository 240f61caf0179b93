/*
 * The base for the diagnostic scan group allocatable, bound to the diagscangroup5 setting, with
 * fixed id, name and type strings. The id and the type are both "Diag Scan group", while the name
 * differs only in case.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip5;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatableeditor.EditorGeneratedAllcatable;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.AllocatablePinSource;

public abstract class AbstractADCDiagScanGroup extends EditorGeneratedAllcatable
{

	@Override
	public String getId()
	{
		return "Diag Scan group";
	}

	@Override
	public String getName()
	{
		return "Diag scan group";
	}

	@Override
	protected void initializePinSource(AllocatablePinSource pinSource)
	{
		// The pin source setup is exactly what the superclass does, with nothing added.
		super.initializePinSource(pinSource);

	}

	@Override
	protected String getSettingId()
	{
		return "com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.diagscangroup5";
	}

	@Override
	public String getType()
	{
		return "Diag Scan group";
	}

}

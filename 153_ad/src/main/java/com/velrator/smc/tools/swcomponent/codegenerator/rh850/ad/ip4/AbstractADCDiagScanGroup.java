package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip4;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatableeditor.EditorGeneratedAllcatable;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.AllocatablePinSource;

/**
 * Base for the diagnostic scan group allocatable. Its id and type are both "Diag Scan group", its
 * name is a localized tab label, and it uses the diagscangroup4 setting.
 */
public abstract class AbstractADCDiagScanGroup extends EditorGeneratedAllcatable {
	
	@Override
	public String getId() {
		return "Diag Scan group";
	}

	@Override
	public String getName() {
		return MessagesIP4.diagScanGroupTab;
	}

	@Override
	protected void initializePinSource(AllocatablePinSource pinSource) 
	{
		// Only delegates; pins are set up as in the superclass.
		super.initializePinSource(pinSource);

	}
	protected String getSettingId() {
		return "com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.diagscangroup4";
	}
	
	/**
	 * @see com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable#getType()
	 */
	public String getType() {
		return "Diag Scan group";
	}

}

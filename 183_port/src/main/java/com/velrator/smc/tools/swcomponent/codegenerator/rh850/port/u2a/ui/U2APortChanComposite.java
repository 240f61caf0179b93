/*
 * Port-channel panel that builds the inherited controls, then disposes the group-wide resistor and
 * input-buffer combo boxes when the channel's port mode is APORT.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.port.u2a.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.rh850.port.ip2.ui.PortChanComposite;

import org.eclipse.swt.widgets.Composite;

public class U2APortChanComposite extends PortChanComposite {
	public U2APortChanComposite(Composite parent, int style) {
		super(parent, style);
	}

	protected void initializeUI() {
		super.initializeUI();
		
		if(portmode.equals("APORT"))
		{
			if(!cmbResistorAll.isDisposed())
				cmbResistorAll.dispose();
			if(!cmbInputbufferAll.isDisposed())
				cmbInputbufferAll.dispose();
		}
	}	
}

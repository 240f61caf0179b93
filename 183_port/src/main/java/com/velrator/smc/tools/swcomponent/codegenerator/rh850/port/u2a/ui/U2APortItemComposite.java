/*
 * Single-pin panel that builds the inherited controls, then disposes the pull-up/down and
 * input-buffer combo boxes when the pin group's title starts with AP.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.port.u2a.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.rh850.port.ip2.ui.PortItemComposite;

import org.eclipse.swt.widgets.Composite;

public class U2APortItemComposite extends PortItemComposite {

	public U2APortItemComposite(Composite parent, int style) {
		super(parent, style);
	}

	protected void initializeUI() {
		super.initializeUI();
		
		if(grpPnn.getText().startsWith("AP"))
		{
			if(!cmbPullupdown.isDisposed())
				cmbPullupdown.dispose();
			if(!cmbInputbuffer.isDisposed())
				cmbInputbuffer.dispose();
		}	
	}		
}

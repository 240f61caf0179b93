/*
 * Adapts the GPT IP2 panel to SawPWM mode. It builds the full base composite, then disposes
 * grpAutoDT, the DtErDect and GDTE controls, and the GTDVU/GTDVD buffer-skip controls.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.gpt.ip2.ui;

import org.eclipse.swt.widgets.Composite;

@SuppressWarnings("restriction")
public class SawPWMIP2Composite extends GPTIP2Composite {
	
	public SawPWMIP2Composite(Composite parent, int style) {
		super(parent, style);
		
		grpAutoDT.dispose();
		chkDtErDect.dispose();
		chkGDTE.dispose();
		lblGDTEPrty.dispose();
		cmbGDTE.dispose();
		lblExtBufSkpGTDVU.dispose();
		cmbExtBufSkpGTDVU.dispose();
		lblExtBufSkpGTDVD.dispose();
		cmbExtBufSkpGTDVD.dispose();
	}

}

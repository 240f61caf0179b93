/*
 * Settings panel for the RX26T MTU that reuses the inherited layout. disposePinSettings removes
 * both interrupt label/combo pairs and hides noise checkboxes whose backing option is null.
 */
package com.velrator.smc.swc.cg.rx.normalmode.rx26t.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.normalmode.Constants;
import com.velrator.smc.tools.swcomponent.codegenerator.normalmode.rx66t.ui.RX66TNMComposite;

import org.eclipse.swt.widgets.Composite;

public class RX26TNMComposite extends RX66TNMComposite {

	public RX26TNMComposite(Composite parent, int style) {
		super(parent, style);
	}

	@Override
	protected void disposePinSettings() {
		lblNMInt1.dispose();
		cmbNMInt1.dispose();
		lblNMInt2.dispose();
		cmbNMInt2.dispose();
		
		if (optNoiseB==null)
			chkNoiseB.setVisible(false);

		String resource = this.resource;
		// MTU1 and MTU2 keep the C and D noise checkboxes; other resources hide them when their
		// option is null.
		if (("MTU1".equals(resource))||("MTU2".equals(resource))) {
		}
		else {
			if (optNoiseC==null)
				chkNoiseC.setVisible(false);
			if (optNoiseD==null)
				chkNoiseD.setVisible(false);
		}
		//32pin_group not exist
		int pinCount = Constants.getPinCount(getAllocatable().getProject());
		// Only on 32-pin projects are the whole clock groups disposed, not just hidden.
		if (pinCount == 32){
			if (optExtNoiseClk==null)
				grpExtClk.dispose();
			if (optNoiseClk==null)
				grpNoiseClk.dispose();
			//noMTIOCnApin
			if (optNoiseA==null)
				chkNoiseA.setVisible(false);
		}
	}
}

/*
 * Extends the RX72M compare-PWM composite. On channel 6 of a 100-pin package, it disposes the CMP4
 * DN and CN check boxes and combo boxes after the inherited option setup.
 */
package com.velrator.smc.swc.cg.rx.cmppwmmode.rx72n.ui;

import com.velrator.smc.swc.cg.rx.cmppwmmode.rx72m.ui.RX72MCmppwmComposite;

import org.eclipse.swt.widgets.Composite;

public class RX72NCmppwmComposite extends RX72MCmppwmComposite {

	/**
	 * IC pin count
	 */
	public static final int PINPACKAGE_100 = 100;
	
	public RX72NCmppwmComposite(Composite parent, int style) {
		super(parent, style);
	}

	protected void initializeOption() {
		super.initializeOption();
		// This runs after the inherited setup, so the widgets already exist when they are
		// disposed.
		updateLayoutbyPackageDiff();
	}

	protected void updateLayoutbyPackageDiff(){
		if (("6").equals(channel) && (PINPACKAGE_100 == pinCount)){
			
			chkCmp4DN.dispose();
			
			cmbCmp4DN.dispose();
		
			chkCmp4CN.dispose();

			cmbCmp4CN.dispose();
			
		}
	}
}

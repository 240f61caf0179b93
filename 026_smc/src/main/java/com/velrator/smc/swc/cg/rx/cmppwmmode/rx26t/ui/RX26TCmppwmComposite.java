/*
 * RX66T compare-PWM panel reused for RX26T. The 48-pin adjustment is disabled, and on 32 pins the
 * external-clock group and the 3A toggle checkbox are disposed when their options are null.
 */
package com.velrator.smc.swc.cg.rx.cmppwmmode.rx26t.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.cmppwmmode.rx66t.ui.RX66TCmppwmComposite;

import org.eclipse.swt.widgets.Composite;

public class RX26TCmppwmComposite extends RX66TCmppwmComposite {

	public RX26TCmppwmComposite(Composite parent, int style) {
		super(parent, style);
	}
    
	protected void update48PinLostGUI(){
		return;
	}
	
    protected void updatePinGUI(){
		if(pinCount == 32){
			if(optExtNoiseClk == null) grpExtClk.dispose();
			if(opt3Atog == null) chkCmp3Atog.dispose();
		}
    }
}

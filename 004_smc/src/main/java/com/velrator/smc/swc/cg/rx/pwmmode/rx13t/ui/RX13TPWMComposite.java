/*
 * SWT settings panel for RX13T PWM mode, built on the RX23T panel. It removes that panel's
 * pin-count-based disposal: pinDiff does nothing, and updateLayoutbyMode only relabels the B and D
 * pin controls for PWM mode 1 or 2 and never disposes them.
 */
package com.velrator.smc.swc.cg.rx.pwmmode.rx13t.ui;

import com.velrator.smc.swc.cg.rx.pwmmode.rx23t.ui.RX23TPWMComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.pwmmode.Messages;

import org.eclipse.swt.widgets.Composite;

public class RX13TPWMComposite extends RX23TPWMComposite {

	public RX13TPWMComposite(Composite parent, int style) {
		super(parent, style);
	}
	@Override
	protected void pinDiff() {
		
	}
	
	@Override
	protected void updateLayoutbyMode(){
		if(isPwm1){
			lblIOB.setText(Messages.textlblBpinPwm1);
			// The D pin label is only updated in 4-pin layouts.
			if(is4Pin){
				lblIOD.setText(Messages.textlblDpinPwm1);
			}
		}else{
			lblIOB.setText(Messages.textlblBpinPwm2);
			if(is4Pin){
				lblIOD.setText(Messages.textlblDpinPwm2);
			}
		}
	}
}

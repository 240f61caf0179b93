/*
 * SWT settings panel for RX23T PWM mode, built on the RX24T panel. After the parent creates its
 * controls, it disposes the second A/D source widgets. It then disposes the external clock noise
 * checkboxes or the whole external clock group, depending on pin count and channel.
 * updateLayoutbyMode disposes or relabels the B and D pin controls according to the PWM mode.
 */
package com.velrator.smc.swc.cg.rx.pwmmode.rx23t.ui;

import com.velrator.smc.swc.cg.rx.pwmmode.rx24t.ui.RX24TPWMComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.pwmmode.Messages;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;

public class RX23TPWMComposite extends RX24TPWMComposite {

	public RX23TPWMComposite(Composite parent, int style) {
		super(parent, style);
	}
	
	@Override
	protected void initializeOption() {
		super.initializeOption();
		// These widgets are created by super.initializeOption, so they can only be disposed after
		// it. pinDiff is a separate hook, emptied in RX13TPWMComposite.
		lblAdSrc1.dispose();
		cmbAdSrc1.dispose();
		htkAdSrc1.dispose();
		chkADSM1.dispose();
		pinDiff();
	}
	
	protected void pinDiff(){
		if("48".equals(pinCount)){
			if("0".equals(chanNo)||"2".equals(chanNo)){
				chkExtNoiseA.dispose();
				chkExtNoiseB.dispose();
			}else {
				grpExtClk.dispose();
			}
		}else if("52".equals(pinCount)){
			chkExtNoiseB.dispose();
			// With only the A noise checkbox left, it spans two grid columns to take the place of
			// the disposed B checkbox.
			chkExtNoiseA.setLayoutData(new GridData(SWT.FILL,SWT.CENTER, false, false, 2,1));
		}
	}
	
	@Override
	protected void updateLayoutbyMode(){
		
		// Controls are only disposed in PWM mode 1; in PWM mode 2 they are relabeled even when
		// noIOA or noIOC holds.
		boolean noIOA=("48".equals(pinCount))&&"1".equals(chanNo);
		
		boolean noIOC=("52".equals(pinCount)||"48".equals(pinCount))&&"3".equals(chanNo);
		if(isPwm1){
			if(noIOA){
				lblIOB.dispose();
				cmbIOB.dispose();
			}else{
				lblIOB.setText(Messages.textlblBpinPwm1);
			}
			if(is4Pin){
				if(noIOC){
					lblIOD.dispose();
					cmbIOD.dispose();
				}else{
					lblIOD.setText(Messages.textlblDpinPwm1);
				}
			}
		}else{
			lblIOB.setText(Messages.textlblBpinPwm2);
			if(is4Pin){
				lblIOD.setText(Messages.textlblDpinPwm2);
			}
		}
	}
}

/*
 * RX72M-family settings panel built on SSM6Composite. It records whether the device is exactly
 * RX72M, and on that device with 100 pins and channel 1 it disposes the extend-mode checkbox after
 * the inherited channel 1 setup.
 */
package com.velrator.smc.swc.cg.rx.ssm.rx72m.ui;

import com.velrator.smc.swc.cg.rx.ssm.ip6.ui.SSM6Composite;

import org.eclipse.swt.widgets.Composite;

public class RX72MSSMComposite extends SSM6Composite {

	private boolean isRX72M = false;

	public RX72MSSMComposite(Composite parent, int style) {
		super(parent, style);
	}

	/**
	 * isRX72M is set before delegating to super.initializeOption, so later UI steps such as
	 * initializeCh1UI can read it. Other device names and non-AbstractSSM allocatables leave it
	 * false.
	 */
	protected void initializeOption() {
		if(getAllocatable() instanceof com.velrator.smc.tools.swcomponent.codegenerator.singlescanmode.AbstractSSM){
			com.velrator.smc.tools.swcomponent.codegenerator.singlescanmode.AbstractSSM ssm =
					(com.velrator.smc.tools.swcomponent.codegenerator.singlescanmode.AbstractSSM)getAllocatable();
			if("RX72M".equals(ssm.getDeviceName())){
				isRX72M = true;
			}
		}
		super.initializeOption();
	}

	protected void initializeCh1UI(){
		super.initializeCh1UI();
		if(isRX72M){
			if("100".equals(pinCount) && "1".equals(channel)) {
				chkExtendmode.dispose();
			}
		}
	}
	
}

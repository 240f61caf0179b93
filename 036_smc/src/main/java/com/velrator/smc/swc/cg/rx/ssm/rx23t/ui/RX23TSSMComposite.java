/*
 * Adapts the inherited settings panel for one device. The amplifier group and the PGA option setup
 * and binding hooks are overridden to do nothing. Channel 0 gets its own interrupt text and
 * sampling-time channel. The VREF radio buttons are removed for smaller packages.
 */
package com.velrator.smc.swc.cg.rx.ssm.rx23t.ui;

import com.velrator.smc.swc.cg.rx.ssm.ip5.ui.SSM5Composite;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;

import org.eclipse.swt.widgets.Composite;

public class RX23TSSMComposite extends SSM5Composite {

	
	public RX23TSSMComposite(Composite parent, int style) {
		super(parent, style);
	}

	@Override
	protected void createAmpGrp(){
	}

	@Override
	protected void initializeOption(){
		super.initializeOption();
		// Disposal runs after the base initialization. On a 52- or 48-pin package the rdoVREFH0
		// and rdoVREFL0 radio buttons are disposed, and any other pin count keeps them.
		disposeRefVolItems();
	}

	@Override
	protected void initializeCh0UI(){
		adjustInterruptText("xx","");
		createDSHsamlingTimechannel();
	}

	protected void disposeRefVolItems(){
		if("52".equals(pincount) || "48".equals(pincount)){
			rdoVREFH0.dispose();
			rdoVREFL0.dispose();
		}
	}

	@Override
	protected void initializePGAOption( IAllocatableOptionSource optionSourceArg){
		return;
	}
	@Override
	protected void bindingPGAGroup(){
		return;
	}


}

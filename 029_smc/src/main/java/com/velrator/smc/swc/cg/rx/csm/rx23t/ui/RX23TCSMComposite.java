package com.velrator.smc.swc.cg.rx.csm.rx23t.ui;

import com.velrator.smc.swc.cg.rx.csm.ip6.ui.CSM6Composite;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;

import org.eclipse.swt.widgets.Composite;

/**
 * <P>
 * Continuous scan mode composite for RX23T.
 * <P>
 */
public class RX23TCSMComposite extends CSM6Composite{

	/**
	 * Widgets are built by the parent constructor; the overrides below change what the parent sets
	 * up.
	 */
	public RX23TCSMComposite(Composite parent, int style) {
		super(parent, style);
	}
	/*******************************************/
	/** Overriding the method of the parent class **/
	/*******************************************/
	@Override
	protected void createAmpGrp(){
	}
	
	@Override
	protected void initializeOption() {
		super.initializeOption();
		// Runs after the parent's option setup, so disposal follows it.
		disposeRefVolItems();
	}
	
	@Override
	protected void initializeCh0UI(){
		// Replaces the parent's channel 0 setup with the DSH sampling-time channel only.
		createDSHsamlingTimechannel();
	}
	
	// The 52 and 48 pin packages have no VREFH0/VREFL0 reference voltage selection.
	protected void disposeRefVolItems(){
		// Pin count is compared as a string; other packages keep both buttons.
		if("52".equals(pincount) || "48".equals(pincount)) {
			rdoVREFH0.dispose();
			rdoVREFL0.dispose();
		}
	}
	
	@Override
	protected void initializePGAOption(IAllocatableOptionSource options){
	}	
	
	@Override
	protected void bindingPGAGroup() {
	}
	
}

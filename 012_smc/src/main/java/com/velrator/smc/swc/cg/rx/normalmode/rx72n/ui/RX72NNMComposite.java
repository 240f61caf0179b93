package com.velrator.smc.swc.cg.rx.normalmode.rx72n.ui;

import com.velrator.smc.swc.cg.rx.normalmode.rx72m.ui.RX72MNMComposite;

import org.eclipse.swt.widgets.Composite;

/**
 * RX72N panel. It removes the channel 7 IOC/IOD controls on the 100-pin package, matching the
 * masking in RX72NMTU.
 */
public class RX72NNMComposite extends RX72MNMComposite {
	public static final int PINPACKAGE_100 = 100;
	
	public RX72NNMComposite(Composite parent, int style) {
		super(parent, style);
	}

	@Override
	protected void initializeOption() {
		// The base options are built first, so the controls disposed below exist.
		super.initializeOption();
		updateLayoutbyPackageDiff();
	}


	
	/***
	 * Update the control bar in the interface according to the pin package parameters
	 */
	protected void updateLayoutbyPackageDiff() {
		// resource must not be null here, since startsWith would throw.
		if (resource.startsWith("MTU")) {
			updateLayoutbyMTU();
		}
	}
	

	protected void updateLayoutbyMTU(){
	if ("7".equals(chanNo)
			&& (PINPACKAGE_100 == pinCount)) {
		//dispose InputType in NM-interface
		chkNoiseC.dispose();
		chkNoiseD.dispose();
		//dispose MTIOC defination in NM-interface
		cmbIOD.dispose();
		lblIOD.dispose();
		cmbIOC.dispose();
		lblIOC.dispose();
	}
}

}

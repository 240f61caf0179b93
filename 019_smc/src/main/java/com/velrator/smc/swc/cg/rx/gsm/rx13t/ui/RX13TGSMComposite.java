package com.velrator.smc.swc.cg.rx.gsm.rx13t.ui;

import com.velrator.smc.swc.cg.rx.gsm.ip6.ui.GSM6Composite;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;

import org.eclipse.swt.widgets.Composite;

/**
 * Settings panel for RX13T, built on the GSM6 panel with IP6-only items removed.
 */
public class RX13TGSMComposite extends GSM6Composite {
	public RX13TGSMComposite(Composite parent, int style) {
		super(parent, style);
	}

	/**
	 * Only the PGA channel 1 and DSH options are set up here.
	 */
	@Override
	protected void initializePGAOption(IAllocatableOptionSource options) {
	    // initlize PGAch1 option
	    initiPGACh1Opt(options);
	    
	    // initlize DSH option
	    initializeDSHOption(options);
	}

	@Override
	protected void bindingPGAGroup(){
		// binding PGAch1 option
	    bindingPGAGrpCh1();
	    
	}

	@Override
	protected void adjustUI() {
		// create amplifier circuit group
		createAmpGrp();
		createPGADiff();
		createDSHsamlingTimechannel();
		createADChannel();
		createADDChannel();
		createInputsamlingTimechannel();
		
		// for RX13T 48 pin 
		if ("48".equals(pincount)){
			// The ADST group is built only for 48 pin, in line with ADSTpin being masked on 32
			// pin.
			createADSTGrp();
		}
		// remove ip6 UI item
		removeIp6UIItems();
        // Disposed last, after the other groups have been created and the IP6 items removed.
        grpNote.dispose();

	}
}

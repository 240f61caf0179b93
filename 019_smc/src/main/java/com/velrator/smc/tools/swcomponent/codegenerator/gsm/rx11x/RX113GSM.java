/*
 * Adapts the IP3 group-scan component for RX113. It sets the RX113 template directory and, for a
 * 64-pin device only, the six-channel mask list. It supplies the RX113 UI source.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.gsm.rx11x;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.gsm.ip3.AbstractGSMIP3;
import com.velrator.smc.tools.swcomponent.codegenerator.gsm.rx11x.ui.RX113GSMCompositeSource;

/**
 * RX113 GSM IP3 class
 * 
 * 
 */
public class RX113GSM extends AbstractGSMIP3 {
	protected String rx113TempDir = "resource/template/RX113";
	protected String[] mask64pinOptsRX113 = { "ANx03",
			                                  "ANx04",
			                                  "ANx05",
			                                  "ANx06",
			                                  "ANx07",
			                                  "AN021"};
	
	@Override
	public void initialize(Allocatable parent, Allocator allocator) {
		super.initialize(parent, allocator);


		// Overrides whatever tempDir super.initialize set.
		tempDir = rx113TempDir;
		// Only "64" is handled; other pin counts keep the inherited maskpinOpts.
		if("64".equals(pinCount)){
			maskpinOpts = mask64pinOptsRX113;
		}

	}


	@Override
	protected AbstractCompositeSource initializeComposite() {

		return new RX113GSMCompositeSource(this);

	}

}

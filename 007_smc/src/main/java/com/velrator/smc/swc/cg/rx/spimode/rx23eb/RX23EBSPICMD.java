package com.velrator.smc.swc.cg.rx.spimode.rx23eb;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.spimode.Constants;
import com.velrator.smc.tools.swcomponent.codegenerator.spimode.rx231.RX231SPICMD;

public class RX23EBSPICMD extends RX231SPICMD {

	// return false when SSLA3 assigned
	protected boolean noSSLA3pin()
	{
		// True when the project's pin info has no SSLA3 function.
		if(null==Constants.getPinInfoEntry(super.getAllocator().getProject()).getFun("SSLA3"))
			return true;
		else
			return false;
	}

	// Mask for items valid only when using SSLn pins
	@Override
	protected void maskPinSSLAssertItem(AllocatableOptionSource optionSource) {
		// Only master mode masks. The SSL3 assert choice is masked when no SSLA3 pin function
		// exists.
		if ( !(this.isSlave) ) {
			// Master mode
			if ( noSSLA3pin() ) {
				optionSource.getOption("SLAssert").getItem("SSL3").setMasked(true);
			}
		}
	}
}

/*
 * Reports SRX support as enabled for RX671 RSPI; everything else comes from RSPISupport.
 */
package com.velrator.smc.swc.cg.rx.spimode.rx671;

import com.velrator.smc.tools.swcomponent.codegenerator.spimode.RSPISupport;

public class RX671RSPISupport extends RSPISupport{

	@Override
	protected boolean isSRXSupport(){
		return true;
	}
}

/*
 * Reports RX72M SCI support by pin count alone.
 */
package com.velrator.smc.swc.cg.rx.spiclocksync.rx72m;

import com.velrator.smc.tools.swcomponent.codegenerator.spiclocksync.AbstractSCISupport;

public class RX72MSCISupport extends AbstractSCISupport{

	public RX72MSCISupport() {
		
	}
	
	/**
	 * resourceID is ignored: 100-pin devices get false, and every other pin count gets true.
	 */
	@Override
	protected boolean getSupport(int pinCount, String resourceID) {
		if(pinCount == 100){
			return false;
		}
		
		return true;
	}
}

/*
 * Port2 generator retargeted to an RX72M template folder.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.port.rx72m;

import com.velrator.smc.tools.swcomponent.codegenerator.port.ip1b2.Port2;

public class RX72MPort extends Port2 {
	
	/**
	 * The constructor
	 */
    public RX72MPort(){
		// Runs after Port2's constructor; replace swaps every "RX", not only the first.
		templateFolder = templateFolder.replace("RX","RX72M");
    }
}

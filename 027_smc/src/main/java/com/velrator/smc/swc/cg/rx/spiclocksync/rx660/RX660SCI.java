/*
 * Reuses the RX671 SCI component unchanged, except that code is generated from the RX660 template
 * folder.
 */
package com.velrator.smc.swc.cg.rx.spiclocksync.rx660;

import com.velrator.smc.swc.cg.rx.spiclocksync.rx671.RX671SCI;

/**
 * RX660SCI
 * 
 */
public class RX660SCI extends RX671SCI {

	public RX660SCI() {
		super();
		templateFolder = "resource/template/RX660/";
	}

}

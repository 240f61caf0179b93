/*
 * Command child for RX26T SPI mode whose override masks no SLAssert items, whatever the pin count
 * or channel.
 */
package com.velrator.smc.swc.cg.rx.spimode.rx26t;

import com.velrator.smc.swc.cg.rx.spimode.rx660.RX660SPICMD;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;

public class RX26TSPICMD extends RX660SPICMD {
	
	@Override
	protected void initializeOptionSource(AllocatableOptionSource optionSource){
		//do nothing.
	}

}

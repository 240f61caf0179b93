/*
 * Bitrate calculator for the RSCI variant. It takes its input clock from the CountingClockA socket
 * of the option peers and recalculates whenever that socket changes.
 */
package com.velrator.smc.swc.cg.rx.i2cmastermode.rx660;

import com.velrator.smc.tools.swcomponent.codegenerator.i2cmastermode.rx66t.RX66TBitrateValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;

public class RX660RSCIBitrateValueCalculator extends RX66TBitrateValueCalculator {

	/*************************************************************************************
	 * Override method registerCalculateTriggers, register inputPclk
	 *************************************************************************************/
	
	@Override
	protected void registerCalculateTriggers() {
		super.registerCalculateTriggers();
		IAllocatableOptionSource source = getItem()
				.getOption( )
				.getPeers( );
		// super runs first and inputPclk is overwritten afterwards, so later calculations read
		// CountingClockA.
		this.inputPclk = source.getInputSocket( "CountingClockA" );
		registerCalculateTrigger( inputPclk );
	}
}

/*
 * Computes the noise-filter clock frequency for an NFClock divider item: the CountingClockA input
 * divided by the divisor of the currently selected NFClock item, rounded to a whole number. A
 * change to either the socket or the option triggers recalculation. calculateInput stores the
 * result, and calculateActualInput reports that stored value.
 */
package com.velrator.smc.swc.cg.rx.i2cmastermode.rx660;

import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

public class RX660RSCINFFrequencyValue  extends AbstractItemValueCalculator{
	private IInputSocket inputPCLKAClock;
	private IOption optNFClock;
	
	private String nfCLkValue;
	
	@Override
	protected void registerCalculateTriggers( ) {
		super.registerCalculateTriggers(); 
		IAllocatableOptionSource source = getItem()
			.getOption( )
			.getPeers( );
		this.inputPCLKAClock = source.getInputSocket( "CountingClockA" );
		registerCalculateTrigger( inputPCLKAClock );
		
		
		this.optNFClock = source.getOption( "NFClock" );
		registerCalculateTrigger( optNFClock );
	}
	
	/**
	 * Update noise filter clock frequency
	 */
	private void updateClockSourceFre() {
		double frequency = (double) this.inputPCLKAClock.getValue( );
		IItem item = this.optNFClock.getSelection( );
		//Get name
		String itemName = item.getName( );
		int div = 1;
		//Just care about number
		if ( itemName.contains( "1" ) ) {
			div = 1;
		} else if ( itemName.contains( "2" ) ) {
			div = 2;
		} else if ( itemName.contains( "4" ) ) {
			div = 4;
		} else if ( itemName.contains( "8" ) ) {
			div = 8;
		}

		// For example, a 60000000 input with divisor 8 gives "7500000".
		nfCLkValue = String.format( "%.0f", frequency / div );
	}
	
	protected void calculateInput(){
		updateClockSourceFre();
		setInput( Double.valueOf(nfCLkValue) );
	}

	protected void calculateRegisterValue() {
		return ;
	}
	
	protected void calculateActualInput() {
		// Uses the text stored by calculateInput, which is null until that method has run.
		setActualInput(nfCLkValue);
	}
}

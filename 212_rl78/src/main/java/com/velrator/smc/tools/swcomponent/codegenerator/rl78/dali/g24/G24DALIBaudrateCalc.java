/*
 * Computes a divisor from fCLK and the Clockselect option, and shows as a percentage how far the
 * resulting rate is from the ideal. calculateRegisterValue and calculateActualInput repeat the
 * same formula and clamping, so the error shown matches the register value; a change to one must
 * be mirrored in the other.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.dali.g24;

import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import java.math.RoundingMode;

public class G24DALIBaudrateCalc extends AbstractItemValueCalculator {

	private IInputSocket inputclock ;
	private IOption optClock;



	protected void registerCalculateTriggers(){

		super.registerCalculateTriggers();
	
		IAllocatableOptionSource options = getItem().getOption().getPeers();

		inputclock=options.getInputSocket("fCLK");
		registerCalculateTrigger(inputclock);

		optClock = options.getOption("Clockselect");   //$NON-NLS-1$
	    registerCalculateTrigger(optClock);


	}

	@Override
	protected void calculateInput() {

	}

	protected void calculateRegisterValue() {
		int bitratevalu= 0 ;
		int  clockvalue =Integer.parseInt(optClock.getSelection().getInput());
		double inputfclk= (Double) inputclock.getValue();

		// Example: fCLK 32000000 with selection 1 gives 32000000 / (512 * 2 * 1200) = 26.04, and
		// subtracting 1 and rounding gives 25. Selection 0 makes the power term 0.5.
		bitratevalu=(int)Math.round((inputfclk/(512.0 * Math.pow(2.0,(((2*clockvalue)-1)))*1200.0))-1.0);

		// The result is clamped to 0..255, the range of an unsigned byte.
		bitratevalu =  (bitratevalu>0)?bitratevalu:0;
		bitratevalu =  (bitratevalu<255)?bitratevalu:255;

		setRegisterValue(bitratevalu);
	}

	@Override
	protected void calculateActualInput() {

		int bitratevalu= 0 ;
		int  clockvalue =Integer.parseInt(optClock.getSelection().getInput());
		double inputfclk= (Double) inputclock.getValue();
		double errorvalue=0.0;

		bitratevalu=(int)Math.round((inputfclk/(512.0 * Math.pow(2.0,(((2*clockvalue)-1)))*1200.0))-1.0);
		bitratevalu =  (bitratevalu>0)?bitratevalu:0;
		bitratevalu =  (bitratevalu<255)?bitratevalu:255;
		// The ideal divisor divided by the clamped divisor plus one, minus one, times 100; for the
		// example above, 26.04 / 26 gives about 0.16.
		errorvalue=((((inputfclk/(512.0 * Math.pow(2.0,(((2*clockvalue)-1)))*1200.0)/(bitratevalu+1))-1.0)*100));

		setActualInput(doubleToString(errorvalue, RoundingMode.HALF_UP, 3));

	}
}

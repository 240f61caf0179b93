/*
 * Feeds the btvt4 item's input to calculateLongInput with values taken from btvt5 and btvt3, and
 * recalculates when either of them changes. The input of each neighbour is parsed, with a fallback
 * to its default. The register value is the input truncated to int, and the displayed value is
 * that input times TIMEVALUE.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.dali.g24;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;

import java.math.RoundingMode;

public class G24DALIBitTimingVT4Calc extends AbstractItemValueCalculator {
	
	private IDynamicItem bittimevt3;
	private IDynamicItem bittimevt5;

	protected void registerCalculateTriggers(){

		super.registerCalculateTriggers();
	
		IAllocatableOptionSource options = getItem().getOption().getPeers();

		bittimevt3= (IDynamicItem) options.getOption("btvt3").getItem("btvt3");
		registerCalculateTrigger(bittimevt3);
		
		bittimevt5 = (IDynamicItem) options.getOption("btvt5").getItem("btvt5");
		registerCalculateTrigger(bittimevt5);
	}
	

	@Override
	protected void calculateInput() {
		
		int bittimevt3inputvalue =0;
		int bittimevt5inputvalue =0;

		// Any exception while parsing falls back to the default input; a default that fails to
		// parse propagates.
		try{
			bittimevt3inputvalue= parseIntInput(bittimevt3.getInput());
		}catch(Exception e)
		{
			bittimevt3inputvalue= parseIntInput(bittimevt3.getDefaultInput());
		}

		try{
			bittimevt5inputvalue = parseIntInput(bittimevt5.getInput());	
		}catch(Exception e)
		{
			bittimevt5inputvalue = parseIntInput(bittimevt5.getDefaultInput()); 

		}
		
		// Example: btvt3 12 and btvt5 40 give 14 and 38, keeping a gap of two from each neighbour.
		int bittimevt3value = bittimevt3inputvalue + 2;
		int bittimevt5value = bittimevt5inputvalue - 2;

		calculateLongInput(getItem().getInput(),bittimevt5value,bittimevt3value);

	}

	protected void calculateRegisterValue() {
		
		int regvalue  = (int)getInput();

		setRegisterValue(regvalue);
	}

	@Override
	protected void calculateActualInput() {
             
		double actualvalue  =0;
		// e.g. an input of 10 gives 65.0 before formatting.
		actualvalue = getInput()*G24Constants.TIMEVALUE;
		setActualInput(doubleToString(actualvalue, RoundingMode.HALF_UP, 3));
	}
}

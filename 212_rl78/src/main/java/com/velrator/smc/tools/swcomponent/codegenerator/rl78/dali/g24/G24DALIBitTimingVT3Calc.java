/*
 * Feeds the btvt3 item's input to calculateLongInput with values taken from btvt4 and btvt1, and
 * recalculates when either of them changes. The input of each neighbour is parsed, with a fallback
 * to its default. The register value is the input truncated to int, and the displayed value is
 * that input times TIMEVALUE.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.dali.g24;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;

import java.math.RoundingMode;

public class G24DALIBitTimingVT3Calc extends AbstractItemValueCalculator {
	
	private IDynamicItem bittimevt1;
	private IDynamicItem bittimevt4;

	protected void registerCalculateTriggers(){

		super.registerCalculateTriggers();
	
		IAllocatableOptionSource options = getItem().getOption().getPeers();

		bittimevt1= (IDynamicItem) options.getOption("btvt1").getItem("btvt1");
		registerCalculateTrigger(bittimevt1);
		
		bittimevt4 = (IDynamicItem) options.getOption("btvt4").getItem("btvt4");
		registerCalculateTrigger(bittimevt4);
	}
		
	@Override
	protected void calculateInput() {

		int bittimevt1inputvalue =0;
		int bittimevt4inputvalue =0;

		// Any exception while parsing falls back to the default input; a default that fails to
		// parse propagates.
		try{
			bittimevt1inputvalue= parseIntInput(bittimevt1.getInput());
		}catch(Exception e)
		{
			bittimevt1inputvalue= parseIntInput(bittimevt1.getDefaultInput());
		}

		try{
			bittimevt4inputvalue = parseIntInput(bittimevt4.getInput());	
		}catch(Exception e)
		{
			bittimevt4inputvalue = parseIntInput(bittimevt4.getDefaultInput());
		}

		// Example: btvt1 10 and btvt4 30 give 12 and 28, keeping a gap of two on each side.
		int bittimevt1value = bittimevt1inputvalue + 2;
		int bittimevt4value = bittimevt4inputvalue - 2;
		calculateLongInput(getItem().getInput(),bittimevt4value,bittimevt1value);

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

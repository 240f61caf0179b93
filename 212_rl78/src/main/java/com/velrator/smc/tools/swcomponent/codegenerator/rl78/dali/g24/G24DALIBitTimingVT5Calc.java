/*
 * Feeds the btvt5 item's input to calculateLongInput with values taken from btvt6 and btvt4, and
 * recalculates when either of them changes. The input of each neighbour is parsed, with a fallback
 * to its default. The register value is the input truncated to int, and the displayed value is
 * that input times TIMEVALUE.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.dali.g24;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;

import java.math.RoundingMode;

public class G24DALIBitTimingVT5Calc extends AbstractItemValueCalculator {
	
	private IDynamicItem bittimevt4;
	private IDynamicItem bittimevt6;

	protected void registerCalculateTriggers(){

		super.registerCalculateTriggers();
	
		IAllocatableOptionSource options = getItem().getOption().getPeers();

		bittimevt4= (IDynamicItem) options.getOption("btvt4").getItem("btvt4");
		registerCalculateTrigger(bittimevt4);
		
		bittimevt6 = (IDynamicItem) options.getOption("btvt6").getItem("btvt6");
		registerCalculateTrigger(bittimevt6);
	}
	@Override
	protected void calculateInput() {

		int bittimevt4inputvalue =0;
		int bittimevt6inputvalue =0;

		// Any exception while parsing falls back to the default input; a default that fails to
		// parse propagates.
		try{
			bittimevt4inputvalue= parseIntInput(bittimevt4.getInput());
		}catch(Exception e)
		{
			bittimevt4inputvalue= parseIntInput(bittimevt4.getDefaultInput());
		}

		try{
			bittimevt6inputvalue = parseIntInput(bittimevt6.getInput());
		}catch(Exception e)
		{
			bittimevt6inputvalue = parseIntInput(bittimevt6.getDefaultInput());
		}

		int bittimevt4value = bittimevt4inputvalue + 2;
		// Example: btvt4 14 and btvt6 300 give 16 and min(298, 256) = 256, so the btvt6-derived
		// value never exceeds 256.
		int bittimevt6value = Math.min(bittimevt6inputvalue - 2, 256);
		calculateLongInput(getItem().getInput(),bittimevt6value,bittimevt4value);

	}

	protected void calculateRegisterValue() {
		
		int regvalue  = (int)getInput();
		setRegisterValue(regvalue);
	}

	@Override
	protected void calculateActualInput() {
		
		double actualvalue = 0;
		// e.g. an input of 10 gives 65.0 before formatting.
		actualvalue = getInput()*G24Constants.TIMEVALUE;
		setActualInput(doubleToString(actualvalue, RoundingMode.HALF_UP, 3));
	}
}

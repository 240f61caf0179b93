/*
 * Feeds the btvt1 item's input to calculateLongInput with a value taken from btvt3, and
 * recalculates whenever btvt3 changes. The register value is the input truncated to int, and the
 * displayed value is that input times TIMEVALUE.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.dali.g24;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;

import java.math.RoundingMode;

public class G24DALIBitTimingVT1Calc extends AbstractItemValueCalculator {
	
	private IDynamicItem bittimevt3;

	protected void registerCalculateTriggers(){

		super.registerCalculateTriggers();
	
		IAllocatableOptionSource options = getItem().getOption().getPeers();

		bittimevt3= (IDynamicItem) options.getOption("btvt3").getItem("btvt3");
		registerCalculateTrigger(bittimevt3);
	}

	@Override
	protected void calculateInput() {
		
		int bittimevt3inputvalue =0;
		
		// An unparsable btvt3 input falls back to its default; if the default also fails to parse,
		// the exception escapes.
		try{
			bittimevt3inputvalue = parseIntInput(bittimevt3.getInput());
		}catch(Exception e)
		{
			bittimevt3inputvalue = parseIntInput(bittimevt3.getDefaultInput());
		}
		
		int bittimevt3value =   bittimevt3inputvalue-2;
		// Passes two below btvt3 and zero alongside the item's own input; e.g. a btvt3 of 20 gives
		// 18.
		calculateLongInput(getItem().getInput(),bittimevt3value,0);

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

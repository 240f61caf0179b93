/*
 * Threshold 7 is recalculated from thresholds 6 and 8, both registered as triggers. Each
 * neighbour's count is moved 2 toward this item and passed, higher neighbour first, to
 * calculateLongInput along with this item's input. The register holds the count cast to int, and
 * the shown value is that count times 6.5. Both neighbour fields are null until
 * registerCalculateTriggers runs.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.dali.g24;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;

import java.math.RoundingMode;

public class  G24DALICollisionT7Calc extends AbstractItemValueCalculator {
	
	private IDynamicItem collisiont6;
	private IDynamicItem collisiont8;

	@Override
	protected void registerCalculateTriggers() {
		super.registerCalculateTriggers();
		IAllocatableOptionSource options = getItem().getOption().getPeers();
		collisiont6 = (IDynamicItem)options.getOption("Collisionthreshold6").getItem("Collisionthreshold6");
		registerCalculateTrigger(collisiont6);
		collisiont8	= (IDynamicItem)options.getOption("Collisionthreshold8").getItem("Collisionthreshold8");
		registerCalculateTrigger(collisiont8);
	}

	@Override
	protected void calculateInput() {
		int collisiont6inputvalue	= 0;
		int collisiont8inputvalue	= 0;
		// An unparsable or unreadable neighbour input is replaced by that neighbour's default.
		try {
			collisiont6inputvalue = parseIntInput(collisiont6.getInput());
		} catch (Exception e) {
			collisiont6inputvalue = parseIntInput(collisiont6.getDefaultInput());
	    }

		try {
			collisiont8inputvalue = parseIntInput(collisiont8.getInput());
		} catch (Exception e) {
			collisiont8inputvalue = parseIntInput(collisiont8.getDefaultInput());
		}

		
		// For threshold 6 at 40 and threshold 8 at 50, the call receives 48 and then 42.
		int collisiont6value 		= collisiont6inputvalue + 2; 
		int collisiont8value		= collisiont8inputvalue - 2;
		calculateLongInput(getItem().getInput(), collisiont8value,collisiont6value);

	}

	@Override
	protected void calculateRegisterValue() {
		int regvalue = (int)getInput();		
		setRegisterValue(regvalue);
		
	}

	@Override
	protected void calculateActualInput() {
		double actualvalue = 0;	
		// A count of 45 shows as 292.5.
		actualvalue = (getInput() * 6.5);
		setActualInput(doubleToString(actualvalue, RoundingMode.HALF_UP, 3));
		
	}
}

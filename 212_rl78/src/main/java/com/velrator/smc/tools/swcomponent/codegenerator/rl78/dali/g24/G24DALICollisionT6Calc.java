/*
 * Recalculates collision threshold 6 from its neighbours 5 and 7, which are registered as
 * triggers. Values derived from both neighbours go to calculateLongInput together with this item's
 * input. The resulting count is written to the register unscaled and shown multiplied by 6.5.
 * calculateInput dereferences the neighbour fields set in registerCalculateTriggers, so that call
 * must come first.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.dali.g24;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;

import java.math.RoundingMode;

public class  G24DALICollisionT6Calc extends AbstractItemValueCalculator {
	
	private IDynamicItem collisiont5;
	private IDynamicItem collisiont7;

	@Override
	protected void registerCalculateTriggers() {
		super.registerCalculateTriggers();
		IAllocatableOptionSource options = getItem().getOption().getPeers();
		collisiont5 = (IDynamicItem)options.getOption("Collisionthreshold5").getItem("Collisionthreshold5");
		registerCalculateTrigger(collisiont5);
		collisiont7	= (IDynamicItem)options.getOption("Collisionthreshold7").getItem("Collisionthreshold7");
		registerCalculateTrigger(collisiont7);
	}

	@Override
	protected void calculateInput() {
		int collisiont5inputvalue	= 0;
		int collisiont7inputvalue	= 0;
		// A read or parse failure falls back to the neighbour's default input. A failing default
		// propagates.
		try {
			collisiont5inputvalue = parseIntInput(collisiont5.getInput());
		} catch (Exception e) {
			collisiont5inputvalue = parseIntInput(collisiont5.getDefaultInput());
	    }

		try {
			collisiont7inputvalue = parseIntInput(collisiont7.getInput());
		} catch (Exception e) {
			collisiont7inputvalue = parseIntInput(collisiont7.getDefaultInput());
		}

		
		// Worked case: threshold 5 at 12 and threshold 7 at 30 pass 28 as the second argument and
		// 14 as the third.
		int collisiont5value 		= collisiont5inputvalue + 2; 
		int collisiont6value	= collisiont7inputvalue - 2;
		calculateLongInput(getItem().getInput(), collisiont6value,collisiont5value);

	}

	@Override
	protected void calculateRegisterValue() {
		int regvalue = (int)getInput();		
		setRegisterValue(regvalue);

		
	}

	@Override
	protected void calculateActualInput() {
		double actualvalue = 0;	
		// A count of 8 shows as 52.
		actualvalue = (getInput() * 6.5);
		setActualInput(doubleToString(actualvalue, RoundingMode.HALF_UP, 3));
		
	}
}

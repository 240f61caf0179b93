/*
 * Threshold 8 follows the same pattern as its siblings, using thresholds 7 and 9 as triggers. Each
 * neighbour is offset by 2 toward this item before calculateLongInput is called. The count goes to
 * the register unscaled and is shown times 6.5. registerCalculateTriggers must run first, because
 * it sets the fields read here.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.dali.g24;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;

import java.math.RoundingMode;

public class  G24DALICollisionT8Calc extends AbstractItemValueCalculator {
	
	private IDynamicItem collisiont7;
	private IDynamicItem collisiont9;

	@Override
	protected void registerCalculateTriggers() {
		super.registerCalculateTriggers();
		IAllocatableOptionSource options = getItem().getOption().getPeers();
		collisiont7	= (IDynamicItem)options.getOption("Collisionthreshold7").getItem("Collisionthreshold7");
		registerCalculateTrigger(collisiont7);
		collisiont9	= (IDynamicItem)options.getOption("Collisionthreshold9").getItem("Collisionthreshold9");
		registerCalculateTrigger(collisiont9);
	}

	@Override
	protected void calculateInput() {
		int collisiont7inputvalue	= 0;
		int collisiont9inputvalue	= 0;
		// A neighbour whose input cannot be read or parsed contributes its default input. An error
		// in that default is not caught.
		try {
			collisiont7inputvalue = parseIntInput(collisiont7.getInput());
		} catch (Exception e) {
			collisiont7inputvalue = parseIntInput(collisiont7.getDefaultInput());
	    }

		try {
			collisiont9inputvalue = parseIntInput(collisiont9.getInput());
		} catch (Exception e) {
			collisiont9inputvalue = parseIntInput(collisiont9.getDefaultInput());
		}

		
		// Threshold 7 at 60 and threshold 9 at 90 give 88 as the second argument and 62 as the
		// third.
		int  collisiont7value	= collisiont7inputvalue + 2; 
		int  collisiont9value	= collisiont9inputvalue - 2;
		calculateLongInput(getItem().getInput(), collisiont9value,collisiont7value);

	}

	@Override
	protected void calculateRegisterValue() {
		int regvalue = (int)getInput();		
		setRegisterValue(regvalue);
		
	}

	@Override
	protected void calculateActualInput() {
		double actualvalue = 0;	
		// A count of 31 shows as 201.5.
		actualvalue = (getInput() * 6.5);
		setActualInput(doubleToString(actualvalue, RoundingMode.HALF_UP, 3));	
	}
}

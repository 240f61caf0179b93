/*
 * Threshold 9 registers only threshold 8 as a trigger. Where the other thresholds pass their
 * higher neighbour minus 2, this one passes the fixed value 255. The count is stored unscaled in
 * the register and shown multiplied by 6.5.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.dali.g24;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;

import java.math.RoundingMode;

public class G24DALICollisionT9Calc extends AbstractItemValueCalculator {
	
	private IDynamicItem collisiont8;

	@Override
	protected void registerCalculateTriggers() {
		super.registerCalculateTriggers();
		IAllocatableOptionSource options = getItem().getOption().getPeers();
		collisiont8	= (IDynamicItem)options.getOption("Collisionthreshold8").getItem("Collisionthreshold8");
		registerCalculateTrigger(collisiont8);
	}

	@Override
	protected void calculateInput() {
		int collisiont8inputvalue	= 0;
		// An unreadable threshold 8 input falls back to its default input.
		try {
			collisiont8inputvalue = parseIntInput(collisiont8.getInput());
		} catch (Exception e) {
			collisiont8inputvalue = parseIntInput(collisiont8.getDefaultInput());
	    }
		
		int  collisiont8value	= collisiont8inputvalue + 2; 
		// With threshold 8 at 100, the call receives 255 and then 102.
		calculateLongInput(getItem().getInput(), 255L,collisiont8value);

	}

	@Override
	protected void calculateRegisterValue() {
		int regvalue = (int)getInput();		
		setRegisterValue(regvalue);
				
	}

	@Override
	protected void calculateActualInput() {
		double actualvalue = 0;	
		actualvalue = (getInput() * 6.5);
		setActualInput(doubleToString(actualvalue, RoundingMode.HALF_UP, 3));	
	}
}

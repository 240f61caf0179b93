/*
 * Registers collision thresholds 4 and 6 as calculation triggers for threshold 5. It passes this
 * item's input, with a value derived from each neighbour, to calculateLongInput. The register
 * takes the count unscaled, while the shown value multiplies it by 6.5. registerCalculateTriggers
 * fills both neighbour fields, so it must run before calculateInput.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.dali.g24;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;

import java.math.RoundingMode;

public class G24DALICollisionT5Calc  extends AbstractItemValueCalculator {
	
	private IDynamicItem collisiont4;
	private IDynamicItem collisiont6;

	@Override
	protected void registerCalculateTriggers() {
		super.registerCalculateTriggers();
		IAllocatableOptionSource options = getItem().getOption().getPeers();
		collisiont4 = (IDynamicItem)options.getOption("Collisionthreshold4").getItem("Collisionthreshold4");
		registerCalculateTrigger(collisiont4);
		collisiont6 = (IDynamicItem)options.getOption("Collisionthreshold6").getItem("Collisionthreshold6");
		registerCalculateTrigger(collisiont6);
	}

	@Override
	protected void calculateInput() {
		int collisiont4inputvalue   = 0;
		int collisiont6inputvalue 	= 0;
		// If a neighbour's entered value throws while it is read or parsed, its default input is
		// used instead. An exception from the default is not caught.
		try {
			 collisiont4inputvalue = parseIntInput(collisiont4.getInput());
		} catch (Exception e) {
			 collisiont4inputvalue = parseIntInput(collisiont4.getDefaultInput());
	    }
		
		try {
			collisiont6inputvalue = parseIntInput(collisiont6.getInput());
		} catch (Exception e) {
			collisiont6inputvalue = parseIntInput(collisiont6.getDefaultInput());
		}
		
		// Each neighbour moves 2 toward this item, and the higher neighbour's value goes first.
		// With threshold 4 at 10 and threshold 6 at 20, calculateLongInput receives 18 and then
		// 12.
		int	collisiont4value    = collisiont4inputvalue + 2;
		int	collisiont6value	= collisiont6inputvalue - 2;
		calculateLongInput(getItem().getInput(), collisiont6value,collisiont4value);

	}

	@Override
	protected void calculateRegisterValue() {
		int regvalue = (int)getInput();		
		setRegisterValue(regvalue);
			
	}

	@Override
	protected void calculateActualInput() {
		double actualvalue = 0;	
		// A count of 20 shows as 130, formatted with HALF_UP rounding at scale 3.
		actualvalue = (getInput() * 6.5);
		setActualInput(doubleToString(actualvalue, RoundingMode.HALF_UP, 3));	
	}
}

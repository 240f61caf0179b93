/*
 * Validates and converts the divider item of the edge counting mode; whether bothEdge is active in
 * the input edge option sets the accepted range, the register value and the actual value shown.
 * registerCalculateTriggers must run first, since it stores the edge option the other methods read
 * and makes edge changes trigger a recalculation.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.clockdivider.ip2;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

public class DividerValueCalculator extends AbstractItemValueCalculator {

	private IOption optInputEdgeSelect;

	@Override
	protected void registerCalculateTriggers() {
		super.registerCalculateTriggers();
		IItem item = this.getItem();
		IAllocatableOptionSource optionSource = item.getOption().getPeers();
		this.optInputEdgeSelect = optionSource
				.getOption(IP2Constants.OPTION_INPUT_EDGE);
		this.registerCalculateTrigger(this.optInputEdgeSelect);
	}

	
	private static final int DOUBLE = 2;
	@Override
	protected void calculateInput() {
		IItem item = this.getItem();
		if (optInputEdgeSelect.isActive(IP2Constants.ITEM_BOTH_EDGE)) {
			calculateIntInput(item.getInput(), 65536, 1);// calculate the range (1~65536)
		} else {
			calculateIntInput(item.getInput(), 131072, DOUBLE);// calculate the range (2~131072)
		}
	}

	@Override
	protected void calculateRegisterValue() {
	    long regValue;
		double input = getInput();
		if (optInputEdgeSelect.isActive(IP2Constants.ITEM_BOTH_EDGE)) {
			regValue = (long)(input - 1);
		} else {
			// With one edge the register counts pairs: 100 gives 49, and odd 101 gives 50.5 minus
			// 1, truncated to 49; with both edges 100 gives 99.
			regValue = (long)(input / DOUBLE - 1);
		}
		this.setRegisterValue(regValue);
	}

	@Override
	protected void calculateActualInput() {

		double actualValue= 0;
		double input = getInput();
		if (optInputEdgeSelect.isActive(IP2Constants.ITEM_BOTH_EDGE)) {
			this.setActualInput(Integer.toString((int) input));
		} else 
		{
			// An odd input gives the same register value as the even number below it, so the shown
			// value drops to that number: 101 shows 100.
			if((int) input%DOUBLE != 0)
			{
				actualValue = input - 1;
				this.setActualInput(Integer.toString((int) actualValue));
			}else
			{
				this.setActualInput(Integer.toString((int) input));
			}
			
		}
		
	}

}

/*
 * Range-checked integer calculator for AD sub items. The subclass loads its default range when
 * triggers are registered. Before each calculation, the subclass updates minValue and maxValue.
 * The input is then checked against that range and stored unchanged as the register value.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip2;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

/**
 * AD sub item calculator.
 * 
 */
public abstract class AbstractSlavePartCalculator extends AbstractItemValueCalculator {
	protected int minValue;
	protected int maxValue;
	
	protected int minDefaultValue;
	protected int maxDefaultValue;
	
	/**
	 * Master option and item for subclasses to assign and read; nothing in this class sets them.
	 */
	protected IOption optMasterTxt;
	protected IDynamicItem itmMasterTxt;
	
	@Override
	protected void registerCalculateTriggers() {
		super.registerCalculateTriggers();
		
		// Default ranges are loaded during trigger registration, after the base triggers, rather
		// than in a constructor.
		getDefaultRange();
	}

	protected void calculateInput() {
		// Must leave minValue and maxValue set, since calculateIntInput reads them immediately
		// afterwards.
		setChangedValue();
		calculateIntInput(getItem().getInput(), maxValue, minValue);
	}

	protected void calculateRegisterValue() {
		setRegisterValue((long) getInput());
	}
	
	protected abstract void setChangedValue();
	
	protected abstract void getDefaultRange();
	
	protected abstract String getOptMasterPartID(String partID);
	
	protected abstract String getItmMasterPartID(String partID);
}

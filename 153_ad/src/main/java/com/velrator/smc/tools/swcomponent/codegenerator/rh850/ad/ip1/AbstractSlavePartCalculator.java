/*
 * Validates an integer slave field whose bounds setChangedValue updates at the start of each
 * calculation, before calculateIntInput checks the input against maxValue and minValue. The
 * default range is read once while triggers are registered. The register value is the input
 * widened to long.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

public abstract class AbstractSlavePartCalculator extends AbstractItemValueCalculator {
	
	protected int minValue;
	protected int maxValue;
	
	protected int minDefaultValue;
	protected int maxDefaultValue;
	
	protected IOption optMasterTxt;
	protected IDynamicItem itmMasterTxt;
	
	@Override
	protected void registerCalculateTriggers() {
		super.registerCalculateTriggers();
		// The defaults are fetched after base registration, once per attachment rather than on
		// each calculation.
		getDefaultRange();
	}
	
	@Override
	protected void calculateInput() {
		// 设置主部件范围值
		setChangedValue();
		// 从部件文本域执行计算
		calculateIntInput( getItem().getInput(), maxValue, minValue);
	}
	
	@Override
	protected void calculateRegisterValue() {
		setRegisterValue( (long)getInput());
	}
	
	protected abstract void setChangedValue();
	
	protected abstract void getDefaultRange();
	
	protected abstract String getOptMasterPartID( String id);
	
	protected abstract String getItmMasterPartID( String id);

}

/*
 * Validates a gather or scatter inner repeat count against an upper bound of 16*1024-1 = 16383. It
 * recalculates the count whenever the matching gather or scatter enable option changes.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.dma.ip2;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

public class GatherScatterCountCalculator extends DmacItemValueCalculator {

	private static final long MAX_COUNT_VALUE = 16*1024-1;

	/**
	 * maxValue is assigned before delegating to super.initRangeInfo(), the same order the other
	 * calculators use. minValue keeps its inherited value.
	 */
	@Override
	protected void initRangeInfo() {
		maxValue=MAX_COUNT_VALUE;
		super.initRangeInfo();
	}

	@Override
	protected void registerCalculateTriggers() {
		super.registerCalculateTriggers();
		IOption optEnable = getEnableOption();
		if(optEnable!=null){
			registerCalculateTrigger(optEnable);
		}
		
	}

	/**
	 * Any other option id returns null, and then no extra trigger is registered.
	 */
	private IOption getEnableOption(){
		IAllocatableOptionSource optionSource = getItem().getOption().getPeers();
		String optAddressId = getItem().getOption().getId();
		if(optAddressId.equals(IP2Constants.OPTION_GATHER_INNER_COUNT)){
			return optionSource.getOption(IP2Constants.OPTION_GATHER_ENABLE);
		}else if(optAddressId.equals(IP2Constants.OPTION_SCATTER_INNER_COUNT)){
			return optionSource.getOption(IP2Constants.OPTION_SCATTER_ENABLE);
		}
		
		return null;
		
	}
	
}

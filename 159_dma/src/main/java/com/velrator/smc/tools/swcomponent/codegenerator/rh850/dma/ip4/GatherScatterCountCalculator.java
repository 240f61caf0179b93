/*
 * Limits gather or scatter inner repeat counts to 0..0x3FFF and recalculates a count whenever its
 * matching enable option changes.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.dma.ip4;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

public class GatherScatterCountCalculator extends DmacItemValueCalculator{

	private static final long MAX_COUNT_VALUE = 0x3FFF;

	@Override
	protected void initRangeInfo() {
		// With the base minimum of 0, the bound text becomes "0".."16383".
		maxValue = MAX_COUNT_VALUE;
		super.initRangeInfo();
	}

	@Override
	protected void registerCalculateTriggers() {
		super.registerCalculateTriggers();
		IOption optEnable = getEnableOption();
		if(optEnable != null){
			registerCalculateTrigger(optEnable);
		}
	}

	/**
	 * The gather inner count follows gather enable and the scatter inner count follows scatter
	 * enable; any other option id gets null and no extra trigger.
	 */
	private IOption getEnableOption() {
		IAllocatableOptionSource optionSource = getItem().getOption().getPeers();
		String optAddressId = getItem().getOption().getId();
		if(optAddressId.equals(IP4Constants.OPTION_GATHER_INNER_COUNT)){
			return optionSource.getOption(IP4Constants.OPTION_GATHER_ENABLE);
		}else if(optAddressId.equals(IP4Constants.OPTION_SCATTER_INNER_COUNT)){
			return optionSource.getOption(IP4Constants.OPTION_SCATTER_ENABLE);
		}else{
			return null;
		}	
	}
}

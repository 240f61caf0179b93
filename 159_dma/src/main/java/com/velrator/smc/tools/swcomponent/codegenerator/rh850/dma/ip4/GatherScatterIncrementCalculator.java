/*
 * Checks gather and scatter address increments against the base range of 0..0xFFFFFFFF and
 * recalculates them whenever the matching enable option changes.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.dma.ip4;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

public class GatherScatterIncrementCalculator extends DmacItemValueCalculator{
	
	@Override
	protected void registerCalculateTriggers() {
		super.registerCalculateTriggers();
		IOption optEnable = getEnableOption();
		if(optEnable != null){
			registerCalculateTrigger(optEnable);
		}
	}

	/**
	 * Both inner and outer gather increments follow gather enable, and both scatter increments
	 * follow scatter enable; any other id returns null and registers no trigger.
	 */
	private IOption getEnableOption() {
		IAllocatableOptionSource optionSource = getItem().getOption().getPeers();
		String optAddressId = getItem().getOption().getId();
		if(optAddressId.equals(IP4Constants.OPTION_GATHER_INNER_INCREMENT)||
				optAddressId.equals(IP4Constants.OPTION_GATHER_OUTER_INCREMENT)){
			return optionSource.getOption(IP4Constants.OPTION_GATHER_ENABLE);
		}else if(optAddressId.equals(IP4Constants.OPTION_SCATTER_INNER_INCREMENT)||
				optAddressId.equals(IP4Constants.OPTION_SCATTER_OUTER_INCREMENT)){
			return optionSource.getOption(IP4Constants.OPTION_SCATTER_ENABLE);
		}else{
			return null;
		}	
	}
}

/*
 * Recalculates gather and scatter address-increment values when the matching enable option
 * changes, keeping the inherited range and validation.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.dma.ip2;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

public class GatherScatterIncrementCalculator extends DmacItemValueCalculator {

	@Override
	protected void registerCalculateTriggers() {
		super.registerCalculateTriggers();
		IOption optEnable = getEnableOption();
		if(optEnable!=null){
			registerCalculateTrigger(optEnable);
		}
	}

	/**
	 * Each direction's inner and outer increments share one enable option: both gather ids map to
	 * gatherEnable and both scatter ids map to scatterEnable. Any other id gives null and
	 * registers nothing.
	 */
	private IOption getEnableOption(){
		IAllocatableOptionSource optionSource = getItem().getOption().getPeers();
		String optAddressId = getItem().getOption().getId();
		if(optAddressId.equals(IP2Constants.OPTION_GATHER_INNER_INCREMENT) || optAddressId.equals(IP2Constants.OPTION_GATHER_OUTER_INCREMENT)){
			return optionSource.getOption(IP2Constants.OPTION_GATHER_ENABLE);
		}else if(optAddressId.equals(IP2Constants.OPTION_SCATTER_INNER_INCREMENT) || optAddressId.equals(IP2Constants.OPTION_SCATTER_OUTER_INCREMENT)){
			return optionSource.getOption(IP2Constants.OPTION_SCATTER_ENABLE);
		}
		
		return null;
		
	}
}

/*
 * Validates the transfer count between 1 and 65535 and recalculates it whenever the peer
 * transferSizeLimit option changes.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.dma.ip2;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

public class TransferCountCalculator extends DmacItemValueCalculator {

	@Override
	protected void registerCalculateTriggers() {
		super.registerCalculateTriggers();
		IOption optTransSizeLimit = getTransSizeLimitOption();
		if(optTransSizeLimit!=null){
			registerCalculateTrigger(optTransSizeLimit);
		}
	}

	@Override
	protected void initRangeInfo() {
		minValue=1;
		maxValue=65535;
		super.initRangeInfo();
	}
	
	/**
	 * Looked up among the peers regardless of which option this item belongs to. A null result
	 * means no trigger is added.
	 */
	private IOption getTransSizeLimitOption(){
		IAllocatableOptionSource optionSource = getItem().getOption().getPeers();
		return optionSource.getOption(IP2Constants.OPTION_TRANS_SIZE_LIMIT);
	}

}

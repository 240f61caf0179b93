/*
 * Bounds the transfer count to 1..0xFFFF, so 0 is out of range, and recalculates it whenever the
 * peer transfer size limit option changes.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.dma.ip4;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

public class TransferCountCalculator extends DmacItemValueCalculator{
	
	@Override
	protected void registerCalculateTriggers() {
		super.registerCalculateTriggers();
		IOption optTransSizeLimit = getTransSizeLimitOption();
		if(optTransSizeLimit != null){
			registerCalculateTrigger(optTransSizeLimit);
		}
	}

	@Override
	protected void initRangeInfo() {
		// A minimum of 1 overrides the base class's 0, so the formatted bounds read "1".."65535".
		minValue = IP4Constants.MIN_REG_VALUE_1;
		maxValue = IP4Constants.MAX_REG_VALUE_16BIT;
		super.initRangeInfo();
	}
	
	private IOption getTransSizeLimitOption() {
		IAllocatableOptionSource optionSource = getItem().getOption().getPeers();
		return optionSource.getOption(IP4Constants.OPTION_TRANS_SIZE_LIMIT);
	}

}

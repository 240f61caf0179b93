package com.velrator.smc.tools.swcomponent.codegenerator.rl78.inputcapture.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

/**
 * 			MACRO							SET			DESC
 * _00_TRD_COUNTER_CLEAR_DISABLE			00			Do not clear the counter (free-running operation)
 * _20_TRD_COUNTER_CLEAR_TRDGRA				20			Clear the counter by TRDGRA compare match or input capture
 * _40_TRD_COUNTER_CLEAR_TRDGRB				40			Clear the counter by TRDGRB compare match or input capture
 * _60_TRD_COUNTER_CLEAR_SYNCHRONOUS		60			Clear the counter synchronously with the other channels
 * _A0_TRD_COUNTER_CLEAR_TRDGRC				A0			Clear the counter by TRDGRC compare match or input capture
 * _C0_TRD_COUNTER_CLEAR_TRDGRD				C0			Clear the counter by TRDGRD compare match or input capture
 */
public class ClearCounterTagValue extends AbstractTagValueCalculator
{

	public ClearCounterTagValue()
    {
		super();
	}

	/**
	 * Items are tested in order and the first active one wins. ClearByD, and the case where no
	 * item is active, both fall through to the TRDGRD macro.
	 */
	public String getValue()
    {
        String tagValue = "";
        IAllocatableOptionSource optionSource = getTag().getPeers().getAllocatalbe().getAdapter(
                IAllocatableOptionSource.class);

        IOption optClearCounter = optionSource.getOption(IP1Constants.OPTION_COUNT_CLEAR);
        if (optClearCounter.isActive(IP1Constants.ITEM_CLEAR_DISABLE)) {
            tagValue = "_00_TRD_COUNTER_CLEAR_DISABLE";
        } else if (optClearCounter.isActive(IP1Constants.ITEM_CLEARBY_A)) {
            tagValue = "_20_TRD_COUNTER_CLEAR_TRDGRA";
        } else if (optClearCounter.isActive(IP1Constants.ITEM_CLEARBY_B)) {
            tagValue = "_40_TRD_COUNTER_CLEAR_TRDGRB";
        } else if (optClearCounter.isActive(IP1Constants.ITEM_SYNC_CLEAR)) {
            tagValue = "_60_TRD_COUNTER_CLEAR_SYNCHRONOUS";
        } else if (optClearCounter.isActive(IP1Constants.ITEM_CLEARBY_C)) {
            tagValue = "_A0_TRD_COUNTER_CLEAR_TRDGRC";
        } else {
            tagValue = "_C0_TRD_COUNTER_CLEAR_TRDGRD";
        }
        return tagValue;
    }

}

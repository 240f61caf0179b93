package com.velrator.smc.tools.swcomponent.codegenerator.rl78.inputcapture.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

/**
 * 			MACRO								SET					DESC
 * 		  _01_TRD_TRD0_ELC_SELECT				01					TRD0 Output signal is output to Event Link Controller
 *        _00_TRD_TRD0_INPUT_CAPTURE			00					TRD0 Event is not output
 *        _10_TRD_TRD1_ELC_SELECT				10					TRD1 Output signal is output to Event Link Controller
 *        _00_TRD_TRD1_INPUT_CAPTURE			00					TRD1 Event is not output
 */
public class ELCTagValue extends AbstractTagValueCalculator
{

	public ELCTagValue()
    {
		super();
	}

	/**
	 * Unit "0" gives "_01_TRD_TRD0_ELC_SELECT" when enabled. When neither enable nor disable is
	 * active, the result is "".
	 */
	public String getValue()
    {
        String tagValue = "";
        String unit = getTag().getPeers().getAllocatalbe().getChannel(ChannelLevel.Level0);
        String macroValue = "";
        IAllocatableOptionSource optionSource = getTag().getPeers().getAllocatalbe().getAdapter(
                IAllocatableOptionSource.class);

        IOption optELCinput = optionSource.getOption(IP1Constants.OPTION_ELC_INPUT);

		/* Check for channel number */
		if ("0".equals(unit)) {
			macroValue = "01";
		} else if ("1".equals(unit)) {
			macroValue = "10";
		}
		if (optELCinput.isActive(IP1Constants.ITEM_ENABLE)) {
			tagValue = "_" + macroValue + "_TRD_TRD" + unit + "_ELC_SELECT";
		} else if (optELCinput.isActive(IP1Constants.ITEM_DISABLE)) {
			tagValue = "_00_TRD_TRD" + unit + "_INPUT_CAPTURE";
		}

		return tagValue;
    }

}

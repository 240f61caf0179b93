/*
 * Returns a pin tag value from the allocatable's Level0 channel, picked by the id of its
 * "taudinputsel" option selection: unchanged for the TAUD0 selections, or moved to a paired
 * channel for the TAUD1 selections.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputinterval.u2c;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

/**
 * TaudInputselectionPinTagNCalculator
 */
public class TaudInputSelectionPinTagNCalculator extends AbstractTagValueCalculator {

	@Override
	public String getValue() {
		// tag content obj
		Allocatable allocatable = this.getTag().getPeers().getAllocatalbe();
		IAllocatableOptionSource optionSource = allocatable.getAdapter(IAllocatableOptionSource.class);
		IOption option = optionSource.getOption("taudinputsel");
		String value = "";
		// get channel
		String channeln = allocatable.getChannel(ChannelLevel.Level0);
		if(option != null){
			switch(option.getSelection().getId()) {
			case "TAUD0I0sel":
				value = channeln;
				break;

			case "TAUD0I1sel":
				value = channeln;
				break;

			case "TAUD1I0sel":
				// Only "0" and "2" step up; every other value steps down, e.g. "1" gives "0", "3"
				// gives "2", and "0" gives "1".
				if (("0".equals(channeln)) || ("2".equals(channeln))) {
					value = String.valueOf(Integer.parseInt(channeln) + 1);
				}else {
					value = String.valueOf(Integer.parseInt(channeln) -1);
				}
				break;

			case "TAUD1I1sel":
				if (("0".equals(channeln)) || ("2".equals(channeln))) {
					value = String.valueOf(Integer.parseInt(channeln) + 1);
				}else {
					value = String.valueOf(Integer.parseInt(channeln) - 1);
				}
				break;
			default:
				break;

			}
		}

		return value;
	}

}

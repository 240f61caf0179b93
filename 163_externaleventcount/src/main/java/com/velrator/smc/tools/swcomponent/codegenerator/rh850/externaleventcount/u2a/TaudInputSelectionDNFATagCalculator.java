/*
 * Maps the user's taudinputsel choice and the channel's unit number to the tag string "10" or
 * "11". The two TAUD0 selections give "10" for unit 0 and "11" for any other unit; the two TAUD1
 * selections give the reverse. If the option is missing or the selection id is unknown, the result
 * stays an empty string.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.externaleventcount.u2a;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

/**
 * TAUD input selection DNFA tag value
 * 
 */
public class TaudInputSelectionDNFATagCalculator extends AbstractTagValueCalculator {

	/**
	 * get tag value by option value
	 * 
	 * @see AbstractTagValueCalculator#getValue()
	 */
	@Override
	public String getValue() {
		Allocatable allocatable = this.getTag().getPeers().getAllocatalbe();
		IAllocatableOptionSource option = allocatable
				.getAdapter(IAllocatableOptionSource.class);
		IOption optionTaudInputselect = option.getOption("taudinputsel");
		String value = "";
		String channelNo0 = allocatable.getChannel(ChannelLevel.Level0);
		if (optionTaudInputselect != null) {
			String selectID = optionTaudInputselect.getSelection().getId();
			// Switching on a null id throws NullPointerException, so the selection must carry an
			// id.
			switch (selectID) {
			case "TAUD0I0sel":
			case "TAUD0I1sel":
				if ("0".equals(channelNo0)) {
					value = "10";
				} else {
					value = "11";
				}
				break;
			case "TAUD1I0sel":
			case "TAUD1I1sel":
				// Example: TAUD1I0sel gives "11" on unit 0 and "10" on unit 1.
				if ("0".equals(channelNo0)) {
					value = "11";
				} else {
					value = "10";
				}
				break;
			}
		}

		return value;
	}

}

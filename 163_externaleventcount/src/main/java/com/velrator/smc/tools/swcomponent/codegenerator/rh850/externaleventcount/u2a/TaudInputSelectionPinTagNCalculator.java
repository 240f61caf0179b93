/*
 * Turns the taudinputsel choice into the unit-number string used for tag n. The TAUD0 selections
 * keep the allocatable's own unit. The TAUD1 selections swap units, so "0" becomes "1" and any
 * other unit, including "2", becomes "0". If the option is missing or the id is unknown, the
 * result is an empty string.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.externaleventcount.u2a;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

/**
 * TAUD input selection tag ip n value
 * 
 */
public class TaudInputSelectionPinTagNCalculator extends AbstractTagValueCalculator {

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
			switch (selectID) {
			case "TAUD0I0sel":
			case "TAUD0I1sel":
				value = channelNo0;
				break;
			case "TAUD1I0sel":
			case "TAUD1I1sel":
				// Example: unit "0" gives "1" and unit "1" gives "0", matching how
				// TaudInputSelectionDNFATagCalculator picks "11" or "10".
				if ("0".equals(channelNo0)) {
					value = "1";
				} else {
					value = "0";
				}
				break;
			}
		}

		return value;
	}

}

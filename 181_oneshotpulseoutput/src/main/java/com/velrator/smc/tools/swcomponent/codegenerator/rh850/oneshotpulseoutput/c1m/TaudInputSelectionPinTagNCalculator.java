/*
 * Maps the taudinputsel selection and the parent allocatable's Level0 channel to a channel number
 * string. TAUD0 selections return it unchanged, and TAUD1 selections shift it by one. A missing
 * option or an unlisted selection gives the empty string.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.oneshotpulseoutput.c1m;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

/**
 * Calculator class of taudinputsel tag value.
 */
public class TaudInputSelectionPinTagNCalculator extends AbstractTagValueCalculator {

	/**
	 * {@inheritDoc}
	 */
	@Override
	public String getValue() {


		Allocatable allocatable = getTag().getPeers().getAllocatalbe();
		IAllocatableOptionSource source = allocatable.getAdapter(IAllocatableOptionSource.class);
		IOption option = source.getOption("taudinputsel");
		String value = "";
		// Reads Level0 from the parent, not from the tag's own allocatable as the companion
		// calculators do.
		String channeln = allocatable.getParent().getChannel(ChannelLevel.Level0);
		if (option != null) {
			String id = option.getSelection().getId();
			switch (id) {
			case "TAUD0I0sel":
				// Both TAUD0 choices pass the text through as is, without parsing it.
				value = channeln;
				break;
			case "TAUD0I1sel":
				value = channeln;
				break;
			case "TAUD1I0sel":
			//channel 0 and 2: +1, otherwise -1
				if ("0".equals(channeln) || "2".equals(channeln)) {
					// For example, "2" gives "3" and "3" gives "2". Any other value, including
					// "5", drops by one, so "5" gives "4".
					value = String.valueOf(Integer.parseInt(channeln) + 1);
				} else {
					value = String.valueOf(Integer.parseInt(channeln) - 1);
				}
				break;
			case "TAUD1I1sel":
				if ("0".equals(channeln) || "2".equals(channeln)) {
					value = String.valueOf(Integer.parseInt(channeln) + 1);
				} else {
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

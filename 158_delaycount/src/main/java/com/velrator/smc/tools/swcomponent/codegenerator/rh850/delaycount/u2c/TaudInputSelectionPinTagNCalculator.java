/*
 * Derives the N index of a TAUD input pin tag from the Level0 value and the "taudinputsel"
 * selection. It returns an empty string when the option is missing or an unlisted item is
 * selected.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.delaycount.u2c;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class TaudInputSelectionPinTagNCalculator extends AbstractTagValueCalculator {


	@Override
	public String getValue() {
		Allocatable allocatabel = this.getTag().getPeers().getAllocatalbe();
		String value = "";
		IAllocatableOptionSource optionsource = allocatabel.getAdapter(IAllocatableOptionSource.class);
		IOption taudinputsel = optionsource
				.getOption("taudinputsel");
		String channeln = allocatabel.getChannel(ChannelLevel.Level0);

		if (taudinputsel != null) {
			switch (taudinputsel.getSelection().getId()) {
			// Both TAUD0 selections pass the Level0 text through unchanged, without parsing it.
			case "TAUD0I0sel":
				
				value = channeln;
				break;
			case "TAUD0I1sel":
				value = channeln;
				break;
			case "TAUD1I0sel":
			case "TAUD1I1sel":
				// For TAUD1 selections, "0" becomes "1" and "2" becomes "3"; any other value is
				// decremented, so "1" gives "0" and "3" gives "2".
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

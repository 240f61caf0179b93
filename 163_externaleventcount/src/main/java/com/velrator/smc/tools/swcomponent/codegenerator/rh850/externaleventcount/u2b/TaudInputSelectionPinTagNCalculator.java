/*
 * Chooses the pin unit tag from the Level0 unit and the inputSource selection. TAUD0 selections
 * keep the unit unchanged, while TAUD1 selections swap it with a neighbouring unit. A missing
 * option or an unlisted selection returns an empty string.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.externaleventcount.u2b;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class TaudInputSelectionPinTagNCalculator extends AbstractTagValueCalculator {
	@Override
	public String getValue() {
		Allocatable allocatable = this.getTag().getPeers().getAllocatalbe();
		IAllocatableOptionSource source = allocatable.getAdapter(IAllocatableOptionSource.class);
		IOption option = source.getOption("inputSource");
		String value = "";
		String channeln = allocatable.getChannel(ChannelLevel.Level0);
		if (option != null) {
			switch (option.getSelection().getId()) {
			case "TAUD0I0sel":
			case "TAUD0I1sel":
				value = channeln;
				break;
			case "TAUD1I0sel":
			case "TAUD1I1sel":
				// Unit "0" gives "1" and "2" gives "3". Every other unit is decremented, so "1"
				// gives "0", "3" gives "2", and a unit such as "4" would give "3".
				if ("0".equals(channeln) || "2".equals(channeln)) {
					value = String.valueOf(Integer.parseInt(channeln) + 1);
				} else {
					value = String.valueOf(Integer.parseInt(channeln) - 1);
				}
				break;
			default:
			}
		}
		return value;
	}

}

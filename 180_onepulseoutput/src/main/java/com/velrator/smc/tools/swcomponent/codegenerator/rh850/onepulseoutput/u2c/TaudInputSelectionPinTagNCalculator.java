/*
 * Derives a tag value from the Level0 channel and the selected "taudinputsel" item. The TAUD0
 * selections return the channel text unchanged, while the TAUD1 selections flip it between "0" and
 * "1". A missing option or any other selection yields an empty string.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.onepulseoutput.u2c;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class TaudInputSelectionPinTagNCalculator extends AbstractTagValueCalculator {

	@Override
	public String getValue() {
		Allocatable allocatable = getTag().getPeers().getAllocatalbe();
		IOption option = null;
		IAllocatableOptionSource alloStu = allocatable
				.getAdapter(IAllocatableOptionSource.class);
		option = alloStu.getOption("taudinputsel");
		String value = "";
		// Kept as text and never parsed, so no number format is required here.
		String channeln = allocatable.getChannel(ChannelLevel.Level0);
		if (option != null) {
			String selectionId = option.getSelection().getId();
			switch (selectionId) {
			case "TAUD0I0sel":
				value = channeln;
				break;
			case "TAUD0I1sel":
				value = channeln;
				break;
			case "TAUD1I0sel":
				// Only the exact text "0" maps to "1"; every other channel text, including "2",
				// maps to "0".
				if ("0".equals(channeln)) {
					value = "1";
				} else {
					value = "0";
				}
				break;
			case "TAUD1I1sel":
				if ("0".equals(channeln)) {
					value = "1";
				} else {
					value = "0";
				}
				break;
			default:
				break;
			}
		}
		return value;
	}
}

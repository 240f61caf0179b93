/*
 * Gives the unit or channel of the pin that feeds a TAUD input, according to the "Taudselection"
 * option. The tag id chooses which: "inputselectpincm" yields a unit and "inputselectpincn" yields
 * a channel. For the unit, taudone and taudself keep the allocatable's own unit, while taudtwo and
 * taudthree swap "0" and the other unit. For the channel, taudone and taudthree pick the
 * neighbouring channel of the even/odd pair, while taudtwo and taudself keep their own channel.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.oiofperiod.u2a;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

/**
 * The calculator class is to calculate the selected pin unit and channel of the
 * "TAUD" input selection.
 */
public class TaudInputSelectionPinTagCalculator extends AbstractTagValueCalculator {

	@Override
	public String getValue() {
		Allocatable allo = getTag().getPeers().getAllocatalbe();
		String channeln = allo.getChannel(ChannelLevel.Level1);
		// This parse runs before the option null check, so a null or non-numeric Level1 channel
		// throws NumberFormatException even when no option exists.
		int tempchanneln = Integer.parseInt(channeln);

		IAllocatableOptionSource source = allo.getAdapter(IAllocatableOptionSource.class);
		IOption taudOption = source.getOption("Taudselection"); //$NON-NLS-1$
		String value = ""; //$NON-NLS-1$
		if (taudOption == null) {
			return value;
		}

		// The two tag-id checks are independent ifs. If neither id matches, the empty string is
		// returned.
		if ("inputselectpincm".equals(getTag().getId())) { //$NON-NLS-1$
			String channelm = allo.getChannel(ChannelLevel.Level0);
			switch (taudOption.getSelection().getId()) {
			case "taudone": //$NON-NLS-1$
				value = channelm;
				break;
			case "taudthree": //$NON-NLS-1$
				// A unit of "0" maps to "1", and every other unit maps to "0".
				if ("0".equals(channelm)) { //$NON-NLS-1$
					value = "1"; //$NON-NLS-1$
				} else {
					value = "0"; //$NON-NLS-1$
				}
				break;
			case "taudtwo": //$NON-NLS-1$
				if ("0".equals(channelm)) { //$NON-NLS-1$
					value = "1"; //$NON-NLS-1$
				} else {
					value = "0"; //$NON-NLS-1$
				}
				break;
			case "taudself": //$NON-NLS-1$
				value = channelm;
				break;
			default:
				break;
			}

		}

		// This id check has no NON-NLS marker, unlike the other literals.
		if ("inputselectpincn".equals(getTag().getId())) {
			switch (taudOption.getSelection().getId()) {
			case "taudone": //$NON-NLS-1$
				// Even channels move up by one and odd channels move down. Example: 4 gives "5"
				// and 7 gives "6".
				if (tempchanneln % 2 == 0) {
					tempchanneln++;
					value = String.valueOf(tempchanneln);
				} else {
					tempchanneln--;
					value = String.valueOf(tempchanneln);
				}
				break;
			case "taudthree": //$NON-NLS-1$
				if (tempchanneln % 2 == 0) {
					tempchanneln++;
					value = String.valueOf(tempchanneln);
				} else {
					tempchanneln--;
					value = String.valueOf(tempchanneln);
				}
				break;
			case "taudtwo": //$NON-NLS-1$
				// The original text is returned, not the parsed int, so a value such as "03" keeps
				// its leading zero.
				value = channeln;
				break;
			case "taudself": //$NON-NLS-1$
				value = channeln;
				break;
			default:
				break;
			}
		}

		return value;
	}
}

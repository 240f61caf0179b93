package com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputposdetect.u2c;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

/**
 * This class is used to calculate the M value in PFS portFuncSelect M peers, 
 * depending on the Taudselection option.
 */
public class TaudInputSelectionPinTagMCalculator extends AbstractTagValueCalculator {

	/**
	 * Override the parent getValue method to get the "M" value for pin m tag,
	 * for taudone/taudthree the paired channel is returned, otherwise the channel itself.
	 * 
	 */
	@Override
	public String getValue() {
		Allocatable allocatable = getTag().getPeers().getAllocatalbe();
		String channelm = allocatable.getChannel(ChannelLevel.Level1);
		// Parsed unconditionally, so a non-numeric channel throws even for taudself or taudtwo,
		// which return the string unchanged.
		int intchannelm = Integer.parseInt(channelm);
		
		IAllocatableOptionSource source = allocatable.getAdapter(IAllocatableOptionSource.class);
		IOption option = source.getOption("Taudselection");
		String value = "";
		// A missing option or an unlisted selection id gives an empty string.
		if (option != null) {
			switch (option.getSelection().getId()) {
				case "taudone":
				case "taudthree":
					// Swaps each channel with its pair partner: 0 gives 1, 7 gives 6.
					if (intchannelm % 2 == 0) {
						value = String.valueOf(intchannelm + 1);
					} else {
						value = String.valueOf(intchannelm - 1);
					}
					break;
				case "taudself":
				case "taudtwo":
					// Returns the raw Level1 string, not the parsed number.
					value = channelm;
					break;
				default:
					break;
			}
		}
		return value;
	}
}

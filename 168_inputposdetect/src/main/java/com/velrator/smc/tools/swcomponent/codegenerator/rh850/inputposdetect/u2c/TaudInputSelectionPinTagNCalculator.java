package com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputposdetect.u2c;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

/**
 * This class is used to calculate the N value in PFS portFuncSelect N peers, 
 * depending on the Taudselection option.
 */
public class TaudInputSelectionPinTagNCalculator extends AbstractTagValueCalculator {

	/**
	 * Override the parent getValue method to get the "N" value for pin n tag,
	 * for taudtwo/taudthree the paired unit is returned, otherwise the unit itself.
	 * 
	 */
	@Override
	public String getValue() {
		Allocatable allocatable = getTag().getPeers().getAllocatalbe();
		IAllocatableOptionSource source = allocatable.getAdapter(IAllocatableOptionSource.class);
		IOption option = source.getOption("Taudselection");
		String value = "";
		String channeln = allocatable.getChannel(ChannelLevel.Level0);
		// A missing option or an unlisted selection id gives an empty string.
		if (option != null) {
			switch (option.getSelection().getId()) {
				case "taudone":
				case "taudself":
					value = channeln;
					break;
				case "taudtwo":
				case "taudthree":
					// Units 0 and 2 step up and any other unit steps down: 0 gives 1, 1 gives 0, 3
					// gives 2.
					if ("0".equals(channeln)
							|| "2".equals(channeln)) {
						value = String.valueOf(Integer.parseInt(channeln) + 1);
					} else {
						// The match above is on the exact string; only this branch parses, and it
						// throws on a non-numeric unit.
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

/*
 * Maps the taudinputsel selection and the allocatable's Level0 channel to a digit string. The two
 * TAUD0 choices give 0→3, 1→4, 2→6 and 3→7. The two TAUD1 choices swap each pair, giving 0→4, 1→3,
 * 2→7 and 3→6. Any other selection or channel, or a missing option, leaves the empty string.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.oneshotpulseoutput.c1m;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

/**
 * Calculator class of DNFA tag value.
 */
public class TaudInputSelectionDNFATagCalculator extends AbstractTagValueCalculator {

	/**
	 * {@inheritDoc}
	 */
	@Override
	public String getValue() {
		Allocatable allocatable = getTag().getPeers().getAllocatalbe();
		IAllocatableOptionSource source = allocatable.getAdapter(IAllocatableOptionSource.class);
		IOption option = source.getOption("taudinputsel");
		String value = "";
		// Level0 is compared as text, so only the exact strings "0" to "3" produce a value.
		String channeln = allocatable.getChannel(ChannelLevel.Level0);
		if (option != null) {
			String id = option.getSelection().getId();
			// The I0 and I1 variants of the same unit give identical tables. Only the unit digit
			// in the selection id changes the result.
			switch (id) {
			case "TAUD0I0sel":
				if ("0".equals(channeln)) {
					value = "3";
				}
				if ("1".equals(channeln)) {
					value = "4";
				}
				if ("2".equals(channeln)) {
					value = "6";
				}
				if ("3".equals(channeln)) {
					value = "7";
				}
				break;
			case "TAUD0I1sel":
				if ("0".equals(channeln)) {
					value = "3";
				}
				if ("1".equals(channeln)) {
					value = "4";
				}
				if ("2".equals(channeln)) {
					value = "6";
				}
				if ("3".equals(channeln)) {
					value = "7";
				}
				break;
			// Each pair is swapped here, so channel 2 gives "7" where a TAUD0 selection gives "6".
			case "TAUD1I0sel":
				if ("0".equals(channeln)) {
					value = "4";
				}
				if ("1".equals(channeln)) {
					value = "3";
				}
				if ("2".equals(channeln)) {
					value = "7";
				}
				if ("3".equals(channeln)) {
					value = "6";
				}
				break;
			case "TAUD1I1sel":
				if ("0".equals(channeln)) {
					value = "4";
				}
				if ("1".equals(channeln)) {
					value = "3";
				}
				if ("2".equals(channeln)) {
					value = "7";
				}
				if ("3".equals(channeln)) {
					value = "6";
				}
				break;
			// An unlisted selection leaves the result empty rather than failing.
			default:
				break;
			}
		}
		return value;
	}
}

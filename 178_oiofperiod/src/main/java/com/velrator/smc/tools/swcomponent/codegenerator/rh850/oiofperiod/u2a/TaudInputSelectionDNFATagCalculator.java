/*
 * Maps the "Taudselection" option and the allocatable's unit (Level0) to a DNFA value of "10" or
 * "11". For unit "0", taudone and taudself give "10", and taudtwo and taudthree give "11". Any
 * other unit reverses both results. If the option is absent or its selection id is not recognised,
 * the result is an empty string.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.oiofperiod.u2a;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

/**
 * The calculator class is to calculate the DNFA value of the "TAUD" input
 * selection.
 */
public class TaudInputSelectionDNFATagCalculator extends AbstractTagValueCalculator {

	@Override
	public String getValue() {
		Allocatable allo = getTag().getPeers().getAllocatalbe();
		IAllocatableOptionSource source = allo.getAdapter(IAllocatableOptionSource.class);
		IOption taudOption = source.getOption("Taudselection"); //$NON-NLS-1$
		// An empty string is what the caller receives when no case below assigns a value.
		String value = ""; //$NON-NLS-1$
		// Only the string "0" is special. Any other unit, including null, takes the else branches.
		String channel = allo.getChannel(ChannelLevel.Level0);

		if (taudOption != null) {
			// A switch on a String throws NullPointerException if the selection id is null.
			switch (taudOption.getSelection().getId()) {
			case "taudone": //$NON-NLS-1$
				if ("0".equals(channel)) //$NON-NLS-1$
					value = "10"; //$NON-NLS-1$
				else
					value = "11"; //$NON-NLS-1$
				break;
			// Example: taudthree on unit "1" fails the "0" test, so the result is "10".
			case "taudthree": //$NON-NLS-1$
				if ("0".equals(channel)) //$NON-NLS-1$
					value = "11"; //$NON-NLS-1$
				else
					value = "10"; //$NON-NLS-1$
				break;
			case "taudtwo": //$NON-NLS-1$
				if ("0".equals(channel)) //$NON-NLS-1$
					value = "11"; //$NON-NLS-1$
				else
					value = "10"; //$NON-NLS-1$
				break;
			// taudself matches taudone: unit "0" gives "10" and any other unit gives "11".
			case "taudself": //$NON-NLS-1$
				if ("0".equals(channel)) //$NON-NLS-1$
					value = "10"; //$NON-NLS-1$
				else
					value = "11"; //$NON-NLS-1$
				break;
			default:
				break;
			}
		}
		return value;
	}
}

/*
 * Turns the taudinputsel selection and the unit (Level0, held in channeln) into a tag value of
 * "3", "4", "6" or "7". Both TAUD0 selections use the table unit 0 to 3, 1 to 4, 2 to 6 and 3 to
 * 7. Both TAUD1 selections swap within each pair: 0 to 4, 1 to 3, 2 to 7 and 3 to 6. The result is
 * an empty string if the option is missing, the selection id matches no case, or the unit is not
 * "0" to "3".
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.externaleventcount.c1m;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class TaudInputSelectionDNFATagCalculator extends AbstractTagValueCalculator
{

	@Override
	public String getValue()
	{
		// The allocatable whose options and channel levels drive the value is reached through the
		// tag's peers.
		Allocatable allocatable = getTag().getPeers().getAllocatalbe();

		IAllocatableOptionSource oss = allocatable
				.getAdapter(IAllocatableOptionSource.class);
		IOption option = oss.getOption("taudinputsel");
		String value = ""; //$NON-NLS-1$
		String channeln = allocatable.getChannel(ChannelLevel.Level0);
		if (null != option)
		{

			// The option's selection must be non-null, as its id is read directly.
			switch (option.getSelection().getId())
			{
			case "TAUD0I0sel":
				if ("0".equals(channeln))
					value = "3"; //$NON-NLS-1$
				if ("1".equals(channeln))
					value = "4"; //$NON-NLS-1$
				if ("2".equals(channeln))
					value = "6"; //$NON-NLS-1$
				if ("3".equals(channeln))
					value = "7"; //$NON-NLS-1$
				break;
			case "TAUD0I1sel":
				if ("0".equals(channeln))
					value = "3"; //$NON-NLS-1$
				if ("1".equals(channeln))
					value = "4"; //$NON-NLS-1$
				if ("2".equals(channeln))
					value = "6"; //$NON-NLS-1$
				if ("3".equals(channeln))
					value = "7"; //$NON-NLS-1$
				break;
			// Here unit 0 yields "4" rather than "3", and the rest of the table swaps the same
			// way.
			case "TAUD1I0sel":
				if ("0".equals(channeln))
					value = "4"; //$NON-NLS-1$
				if ("1".equals(channeln))
					value = "3"; //$NON-NLS-1$
				if ("2".equals(channeln))
					value = "7"; //$NON-NLS-1$
				if ("3".equals(channeln))
					value = "6"; //$NON-NLS-1$
				break;
			case "TAUD1I1sel":
				if ("0".equals(channeln))
					value = "4"; //$NON-NLS-1$
				if ("1".equals(channeln))
					value = "3"; //$NON-NLS-1$
				if ("2".equals(channeln))
					value = "7"; //$NON-NLS-1$
				if ("3".equals(channeln))
					value = "6"; //$NON-NLS-1$
				break;
			default:
				break;
			}
		}
		return value;
	}
}

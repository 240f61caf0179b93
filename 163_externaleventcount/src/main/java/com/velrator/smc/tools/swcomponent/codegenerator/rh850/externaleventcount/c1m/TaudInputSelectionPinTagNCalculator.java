/*
 * Returns the unit (Level0) as text for both TAUD0 selections and the partner unit for both TAUD1
 * selections, pairing 0 with 1 and 2 with 3. If the option is missing or the selection is
 * unmatched, the result is an empty string.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.externaleventcount.c1m;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class TaudInputSelectionPinTagNCalculator extends AbstractTagValueCalculator
{

	@Override
	public String getValue()
	{
		Allocatable allocatable = getTag().getPeers().getAllocatalbe();

		IAllocatableOptionSource oss = allocatable
				.getAdapter(IAllocatableOptionSource.class);
		IOption option = oss.getOption("taudinputsel");
		String value = ""; //$NON-NLS-1$
		String channeln = allocatable.getChannel(ChannelLevel.Level0);
		if (null != option)
		{

			switch (option.getSelection().getId())
			{
			case "TAUD0I0sel":
				value = channeln;
				break;
			case "TAUD0I1sel":
				value = channeln;
				break;
			case "TAUD1I0sel":
			// Both TAUD1 selections share this branch by falling through.
			case "TAUD1I1sel":
				// Units "0" and "2" add one. Any other unit subtracts one, so "1" gives "0", "3"
				// gives "2" and "5" gives "4", while non-numeric text throws
				// NumberFormatException.
				if (("0".equals(channeln)) || ("2".equals(channeln)))
				{
					value =  String.valueOf(Integer.parseInt(channeln)+1);
				}
				else
				{
					value = String.valueOf(Integer.parseInt(channeln)-1);
				}
				break;
			default:
				break;
			}
		}
		return value;
	}
}

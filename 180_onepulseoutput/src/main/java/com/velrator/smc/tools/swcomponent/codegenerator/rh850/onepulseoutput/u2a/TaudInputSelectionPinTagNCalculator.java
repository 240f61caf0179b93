/*
 * Derives the unit number paired with the "taudinputsel" selection of the tag's allocatable. TAUD0
 * selections keep the allocatable's own unit, while TAUD1 selections swap "0" and "1". A missing
 * option or any other selection gives the empty string.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.onepulseoutput.u2a;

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
		IAllocatableOptionSource source = allocatable
				.getAdapter(IAllocatableOptionSource.class);
		IOption option = source.getOption("taudinputsel");
		String value = "";
		String unit = allocatable.getChannel(ChannelLevel.Level0);
		if (option != null)
		{
			switch (option.getSelection().getId())
			{
			case "TAUD0I0sel":
				value = unit;
				break;
			case "TAUD0I1sel":
				value = unit;
				break;
			// Every unit other than "0" maps to "0", so unit "2" also yields "0".
			case "TAUD1I0sel":
				if ("0".equals(unit))
				{
					value = "1";
				} else
				{
					value = "0";
				}
				break;
			case "TAUD1I1sel":
				if ("0".equals(unit))
				{
					value = "1";
				} else
				{
					value = "0";
				}
			default:
				break;
			}
		}
		return value;
	}

}

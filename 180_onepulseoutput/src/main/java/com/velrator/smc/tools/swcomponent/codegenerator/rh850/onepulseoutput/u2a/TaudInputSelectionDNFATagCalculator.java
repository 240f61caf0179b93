/*
 * Maps the "taudinputsel" selection of the tag's allocatable to a two-character code, "10" or
 * "11". Which of the two applies flips depending on whether the unit is "0" or any other value.
 * With no such option, or a selection not listed, the result is the empty string.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.onepulseoutput.u2a;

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
		Allocatable allocatable = getTag().getPeers().getAllocatalbe();
		IAllocatableOptionSource source = allocatable
				.getAdapter(IAllocatableOptionSource.class);
		IOption option = source.getOption("taudinputsel");
		String value = "";
		String unit = allocatable.getChannel(ChannelLevel.Level0);
		if (option != null)
		{
			// The selection id is switched on directly, so a null id would throw
			// NullPointerException.
			switch (option.getSelection().getId())
			{
			case "TAUD0I1sel":
				if ("0".equals(unit))
				{
					value = "10";
				} else
				{
					value = "11";
				}
				break;
			// TAUD1I0sel and TAUD1I1sel end with the same values: unit "0" gives "11", any other
			// unit gives "10".
			case "TAUD1I0sel":
				if ("0".equals(unit))
				{
					value = "11";
				} else
				{
					value = "10";
				}
			case "TAUD1I1sel":
				if ("0".equals(unit))
				{
					value = "11";
				} else
				{
					value = "10";
				}
				break;
			// TAUD0I0sel matches TAUD0I1sel: unit "0" gives "10", others "11".
			case "TAUD0I0sel":
				if ("0".equals(unit))
				{
					value = "10";
				} else
				{
					value = "11";
				}				
			default:
				break;
			}
		}
		return value;
	}

}

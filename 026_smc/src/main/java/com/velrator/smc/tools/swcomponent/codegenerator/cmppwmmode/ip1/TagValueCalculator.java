/*
 * Produces a tag's text as an uppercase hex string from the value of the dynamic item of the same
 * name in the tag's peer option source. Each recognised tag id passes that item's value through as
 * it is, except PeriodValue, which gives half of it; an unrecognised id gives 100.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.cmppwmmode.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class TagValueCalculator extends AbstractTagValueCalculator
{
	
	public String getValue()
	{
		long value = 100;
		IAllocatableOptionSource source = getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);

		if (getTag().getId().equals("PeriodValue"))
		{
			IDynamicItem item = (IDynamicItem) source.getOption("PeriodValue").getSelection();
			// Halving matches the half-period count that PeriodValueCalculator adds to the dead
			// time for TGRA; integer division drops an odd remainder.
			value = (item.getValue()) / 2;
		}
		else if (getTag().getId().equals("DdTmValue"))
		{
			IDynamicItem item = (IDynamicItem) source.getOption("DdTmValue").getSelection();
			value = item.getValue();
		}	
		else if (getTag().getId().equals("TGRAValue"))
		{
			IDynamicItem item = (IDynamicItem) source.getOption("TGRAValue").getSelection();
			value = item.getValue();
		}
		else if (getTag().getId().equals("TGRBValue"))
		{
			IDynamicItem item = (IDynamicItem) source.getOption("TGRBValue").getSelection();
			value = item.getValue();
		}
		else if (getTag().getId().equals("TGRA4Value"))
		{
			IDynamicItem item = (IDynamicItem) source.getOption("TGRA4Value").getSelection();
			value = item.getValue();
		}
		else if (getTag().getId().equals("TGRB4Value"))
		{
			IDynamicItem item = (IDynamicItem) source.getOption("TGRB4Value").getSelection();
			value = item.getValue();
		}
		else if (getTag().getId().equals("CycAValue"))
		{
			IDynamicItem item = (IDynamicItem) source.getOption("CycAValue").getSelection();
			value = item.getValue();
		}
		else if (getTag().getId().equals("CycAbValue"))
		{
			IDynamicItem item = (IDynamicItem) source.getOption("CycAbValue").getSelection();
			value = item.getValue();
		}
		else if (getTag().getId().equals("CycBValue"))
		{
			IDynamicItem item = (IDynamicItem) source.getOption("CycBValue").getSelection();
			value = item.getValue();
		}
		else if (getTag().getId().equals("CycBbValue"))
		{
			IDynamicItem item = (IDynamicItem) source.getOption("CycBbValue").getSelection();
			value = item.getValue();
		}
		// %04X pads to at least four digits but does not cut longer values, e.g. 60 gives "003C"
		// and the fallback 100 gives "0064".
		return String.format(Locale.ENGLISH, "%04X", value);
	}
}

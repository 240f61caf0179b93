/*
 * Computes a tag value from the allocatable's optThinSel option: null when the option is disabled,
 * otherwise the number ending its selected item's id, printed as two-digit uppercase hex.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm3.ip2.excompwm;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class SkipTagValueCalculator extends AbstractTagValueCalculator 
{
	
	@Override
	public String getValue() 
	{
		IAllocatableOptionSource source = getTag().getPeers().getAllocatalbe().
				getAdapter(IAllocatableOptionSource.class);
		// The id suffix is parsed as decimal and formatted as hex, so a suffix of 12 yields 0C.
		IOption thin = source.getOption("optThinSel");
		if (!thin.getEnabled())
		{
			return null;
		}

		// the selection id carries the skip count after a 7-character prefix
		return String.format(Locale.ENGLISH,"%02X",Integer.parseInt(thin.getSelection().getId().substring(7)));
	}

}

/*
 * Computes a template tag value as the pin B active period plus the pin B wait time. The result is
 * rendered as four-digit uppercase hex.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.f23f24.pwm3;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class TRDGRB0TagValueCalc extends AbstractTagValueCalculator
{
	
	@Override
	public String getValue()
	{
		IAllocatableOptionSource source = getTag().getPeers().getAllocatalbe()
		        .getAdapter(IAllocatableOptionSource.class);
		
		IDynamicItem itemActiveBValue = (IDynamicItem) source.getOption("pinBPeriod").getItem("input");	//$NON-NLS-1$
		IDynamicItem itemWaitBValue = (IDynamicItem) source.getOption("pinBWaitTime").getItem("input");
		// The wait is added to the active period. For example, 300 plus 20 gives 320, printed as
		// "0140".
		return String.format(Locale.ENGLISH, "%04X", itemActiveBValue.getValue() + itemWaitBValue.getValue());
	}
}

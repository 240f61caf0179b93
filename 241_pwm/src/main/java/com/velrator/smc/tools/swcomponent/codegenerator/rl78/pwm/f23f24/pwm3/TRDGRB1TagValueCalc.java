/*
 * Computes a template tag value from the pin B wait time alone. The result is rendered as
 * four-digit uppercase hex.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.f23f24.pwm3;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class TRDGRB1TagValueCalc extends AbstractTagValueCalculator
{
	
	@Override
	public String getValue()
	{
		IAllocatableOptionSource source = getTag().getPeers().getAllocatalbe()
		        .getAdapter(IAllocatableOptionSource.class);

		IDynamicItem itemWaitBValue = (IDynamicItem) source.getOption("pinBWaitTime").getItem("input");
		// The value is padded to at least four hex digits. For example, a wait of 20 prints as
		// "0014".
		return String.format(Locale.ENGLISH, "%04X", itemWaitBValue.getValue());
	}

}

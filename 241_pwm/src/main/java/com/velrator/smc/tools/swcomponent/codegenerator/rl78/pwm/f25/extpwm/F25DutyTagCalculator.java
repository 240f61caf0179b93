/*
 * Produces the text for a duty tag by reading the option whose id equals the tag id; for example,
 * tag TRDGRB0Duty reads option TRDGRB0Duty. It returns null when no such option exists.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.f25.extpwm;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class F25DutyTagCalculator extends AbstractTagValueCalculator {
	public F25DutyTagCalculator() {

	}

	@Override
	public String getValue() {
		IAllocatableOptionSource source = getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
		IOption optDuty = source.getOption(getTag().getId());
		if(optDuty != null){
			// The selection value is parsed as a decimal long and printed as uppercase hex padded
			// to at least four digits. "1000" gives "03E8", while 70000 gives five digits,
			// "11170".
			return String.format(Locale.ENGLISH,"%04X", Long.valueOf(optDuty.getSelection().getValue()));
		}
		return null;
	}
}

/*
 * Formats the selection of the option whose ID equals the tag's own ID as an uppercase hexadecimal
 * tag string.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.adsinglescan.f22;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class SampleTimeTagCalculator extends AbstractTagValueCalculator {
	@Override
	public String getValue() {
		IAllocatableOptionSource source = getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
		IOption optSampleTime = source.getOption(getTag().getId());
		if (optSampleTime != null) {
			// The value is padded to at least two hex digits: 10 gives "0A" and 300 gives "12C".
			// The result is null when no option has the tag's ID.
			return String.format(Locale.ENGLISH, "%02X", Long.valueOf(optSampleTime.getSelection().getValue()));//$NON-NLS-1$
		} else {
			return null;
		}
	}
}

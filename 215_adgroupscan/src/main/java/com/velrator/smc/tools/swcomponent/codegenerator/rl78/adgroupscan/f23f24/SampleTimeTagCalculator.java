/*
 * Yields a per-channel sample time for a tag, using the tag's own id as the name of the option to
 * read. The selected value is formatted as at least two uppercase hex digits, so 10 gives 0A and
 * 300 gives 12C. It returns null when no option has that id.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.adgroupscan.f23f24;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class SampleTimeTagCalculator extends AbstractTagValueCalculator{
	public String getValue(){
		IAllocatableOptionSource source = getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
		IOption optSampleTime = source.getOption(getTag().getId());
		if(optSampleTime != null) {
			return String.format(Locale.ENGLISH,"%02X",Long.valueOf(optSampleTime.getSelection().getValue()));
		}
		return null;
	}
}

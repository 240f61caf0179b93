/*
 * Builds a tag from the optThinSel option. It returns null when the option is disabled. Otherwise
 * it joins an underscore, the number after the selection id's first seven characters as two-digit
 * hex, "_TRD_DECIMATION_COUNT_", and the same digits unchanged. For example, a suffix of "10"
 * gives "_0A_TRD_DECIMATION_COUNT_10".
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm3.ip1.excompwm;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class ThinTagValueCalculator
extends AbstractTagValueCalculator {


	public String getValue() {
		IAllocatableOptionSource opts =

				this.getTag().getPeers().
					getAllocatalbe().getAdapter(
						IAllocatableOptionSource.class);
	
		IOption opt =
			opts.getOption("optThinSel");
		
		if(!opt.getEnabled()){
			return null;
		}
		
		return "_" + 
			String.format(
				Locale.ENGLISH,
				"%02X",
				Integer.parseInt(opt.getSelection().getId().substring(7))) +
			"_TRD_DECIMATION_COUNT_" +
			opt.getSelection().getId().substring(7);
	}
}

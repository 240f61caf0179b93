/*
 * Emits the selection of the sampleHoldSampleTime option as a hexadecimal tag string.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.adsinglescan.f22;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class HoldSampleTimeTagCalculator extends AbstractTagValueCalculator {
	@Override
	public String getValue() {
		IAllocatableOptionSource source = getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
		IOption optHoldSampleTime = source.getOption("sampleHoldSampleTime");
		if (optHoldSampleTime != null) {
			// The value is uppercase, zero-padded hex of at least four digits: a value of 10 gives
			// "000A", and longer values are not cut. The result is null when the option is absent.
			return String.format(Locale.ENGLISH, "%04X", Long.valueOf(optHoldSampleTime.getSelection().getValue()));//$NON-NLS-1$
		} else {
			return null;
		}
	}
}

/*
 * Maps every tag to the matchValue item of the AccumulationMatchValue option and writes the
 * numeric value as uppercase hexadecimal.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.u2b;

import com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip4.AbstractADCTagCalculator;

import java.util.Locale;

public class U2BMatchValueCalculator extends AbstractADCTagCalculator {

	@Override
	protected String getOptionId(String tagId) {
		return "AccumulationMatchValue"; //$NON-NLS-1$
	}

	@Override
	protected String getItemId(String tagId) {
		return "matchValue"; //$NON-NLS-1$
	}

	@Override
	protected String getTagValue(long value) {
		// The value is padded to at least four hex digits, so 26 gives 001A. Larger values keep
		// all their digits and are not cut off.
		return String.format(Locale.ENGLISH, "%04X", value); //$NON-NLS-1$
	}
}

/*
 * Reads the scanTimesTxt item of the scanTimesSetting option for any tag and writes it as
 * uppercase hexadecimal.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.u2b;

import com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip4.AbstractADCTagCalculator;

import java.util.Locale;

public class U2BScanTimesTagValueCalculator extends AbstractADCTagCalculator {

	@Override
	protected String getOptionId(String tagId) {
		return "scanTimesSetting"; //$NON-NLS-1$
	}

	@Override
	protected String getItemId(String tagId) {
		return "scanTimesTxt"; //$NON-NLS-1$
	}

	@Override
	protected String getTagValue(long value) {
		// The value is padded to at least two digits, so 15 gives 0F.
		return String.format(Locale.ENGLISH, "%02X", value); //$NON-NLS-1$
	}
}

/*
 * Reads the numeric value of the "upperBoundValue" selection and emits it as uppercase hexadecimal
 * padded to at least two digits.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.ad.ip2.adv;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class TagADULCalculator extends AbstractTagValueCalculator {

	@Override
	public String getValue() {
		IAllocatableOptionSource optionSource = getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class) ;
		IItem conversionTime = optionSource.getOption("upperBoundValue").getSelection();
		return getTagValue(conversionTime.getValue());
	}

	/**
	 * For example 10 gives "0A", 255 gives "FF" and 300 gives "12C". The English locale keeps the
	 * output in ASCII digits.
	 */
	protected String getTagValue(long value){
		return String.format(Locale.ENGLISH, "%02X",value);
	}
}

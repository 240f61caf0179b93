/*
 * Builds the RX130 CRC component on RX64MCRC, replacing its settings page source and fixing the
 * value of one generated tag.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.crc.rx130;

import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.crc.rx130.ui.RX130CRCCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.crc.rx64m.RX64MCRC;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

public class RX130CRC extends RX64MCRC {

	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new RX130CRCCompositeSource(this);
	}

	@Override
	protected void initializeTag(AllocatableTagSource tagSource, TagBinding binding) {
		// Only the PRCR_MASK tag is changed, and its value is set before super.initializeTag runs,
		// so that call already sees "000F" in the binding; every other tag goes to super
		// untouched.
		if ("PRCR_MASK".equals(binding.getId())) {
			binding.setValue("000F");
		}
		super.initializeTag(tagSource, binding);
	}
}

/*
 * Produces a tag's value as an uppercase hex word taken from the selected dynamic item of an
 * option on the tag's allocatable. The option is the one given to the constructor or, without one,
 * the one named by the tag id before its first underscore.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.gpt;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

/**
 * The Class DynamicItemWordTagValueCalculator.
 */
public class DynamicItemWordTagValueCalculator extends
		AbstractTagValueCalculator {
	/** The option. */
	private String option = null;

	/**
	 * Instantiates a new dynamic item tag value calculator.
	 */
	public DynamicItemWordTagValueCalculator() {
	}

	/**
	 * Instantiates a new dynamic item tag value calculator.
	 * 
	 * @param option
	 *            the option
	 */
	public DynamicItemWordTagValueCalculator(String option) {
		this.option = option;
	}

	@Override
	public String getValue() {
		long value;
		IAllocatableOptionSource source = this
				.getTag().getPeers().getAllocatalbe()
				.getAdapter(IAllocatableOptionSource.class);
		if (option != null) {
			value = ((IDynamicItem) source.getOption(option).getSelection())
					.getValue();
			// %04X pads to at least four digits: 26 becomes "001A", while values above 0xFFFF
			// print in full.
			return String.format(Locale.ENGLISH, "%04X", value);
		}
		// A tag id "PER_VAL" reads option "PER"; an id without an underscore is used whole.
		String optID = this.getTag().getId().split("_")[0];
		value = ((IDynamicItem) source.getOption(optID).getSelection())
				.getValue();
		return String.format(Locale.ENGLISH, "%04X", value);
	}
}

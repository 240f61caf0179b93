/*
 * Builds a four-digit hex tag from the exponent held by the channel 0 baud rate calculator. It
 * finds the "BaudrateValue0" item, takes its CsihBaudrateValueCalculator adapter and shifts that
 * exponent left by 13.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.csimaster.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class CsihBaudrateTagAValueCalculator extends AbstractTagValueCalculator {

	private CsihBaudrateValueCalculator calculator;

	@Override
	public String getValue() {
		IAllocatableOptionSource source = getTag().getPeers().getAllocatalbe()
				.getAdapter(IAllocatableOptionSource.class);
		IOption optIntervalValue = source.getOption("BaudrateValue0");
		IDynamicItem itemIntervalValue = (IDynamicItem) optIntervalValue.getItem("BaudrateValue0");
		// The cast throws ClassCastException if the item's adapter is another calculator type.
		calculator = (CsihBaudrateValueCalculator) itemIntervalValue.getAdapter(IItemValueCalculator.class);
		// setRegisterValue() returns the shared exponent A; e.g. A 2 gives 2 << 13 = 16384,
		// formatted as "4000".
		return String.format(Locale.ENGLISH, "%04X", calculator.setRegisterValue() << 13);
	}
}

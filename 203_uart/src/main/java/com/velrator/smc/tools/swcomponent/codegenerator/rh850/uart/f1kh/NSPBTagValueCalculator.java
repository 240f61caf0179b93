/*
 * Produces the NSPB tag as a sampling macro name, built from the NSPB value computed by the
 * baud-rate calculator of the BaudrateValue item.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.uart.f1kh;

import com.velrator.smc.tools.swcomponent.codegenerator.rh850.uart.ip1.AbstractBaudrateCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class NSPBTagValueCalculator extends AbstractTagValueCalculator {

	private static final String SAMP = "_UART_[#n1]_SAMPLING";

	/**
	 * Accepts only 5 to 15, the F1KH NSPB range, and returns null otherwise. The macro number is
	 * NSPB plus one, so 9 gives "_UART_10_SAMPLING" and 15 gives "_UART_16_SAMPLING".
	 */
	private String getTagValue(int intValue) {
		if (intValue < 5 || intValue > 15) {
			return null;
		}

		int temp = intValue + 1;

		return SAMP.replace("[#n1]", String.valueOf(temp));
	}

	@Override
	public String getValue() {

		IAllocatableOptionSource source = this.getTag().getPeers().getAllocatalbe()
				.getAdapter(IAllocatableOptionSource.class);

		IOption optBaudrateValue = source.getOption("CBBaudrate");
		IDynamicItem itemBaudrateValue = (IDynamicItem) optBaudrateValue.getItem("BaudrateValue");

		// Same calculator lookup as LPRSTagValueCalculator, so both tags come from one
		// calculation.
		AbstractBaudrateCalculator calculator = (AbstractBaudrateCalculator) itemBaudrateValue
				.getAdapter(IItemValueCalculator.class);

		return getTagValue(calculator.getNSPB());

	}

}

/*
 * Produces the LPRS tag as a prescaler macro name. It finds the baud-rate calculator attached to
 * the BaudrateValue item of CBBaudrate and asks it for the computed LPRS value. It then maps that
 * value to a name whose divisor doubles with each step.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.uart.f1kh;

import com.velrator.smc.tools.swcomponent.codegenerator.rh850.uart.ip1.AbstractBaudrateCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class LPRSTagValueCalculator extends AbstractTagValueCalculator {

	/**
	 * Register values 0 to 7, paired with the divisors 1 to 128 named in the matching macros.
	 */
	private static final int CLOCKSELECT1 = 0;
	private static final int CLOCKSELECT2 = 1;
	private static final int CLOCKSELECT4 = 2;
	private static final int CLOCKSELECT8 = 3;
	private static final int CLOCKSELECT16 = 4;
	private static final int CLOCKSELECT32 = 5;
	private static final int CLOCKSELECT64 = 6;
	private static final int CLOCKSELECT128 = 7;

	/**
	 * Maps 3, for example, to "_UART_PRESCALER_CLOCK_SELECT_8". Any value outside 0 to 7 yields
	 * the same name as 0.
	 */
	private String getTagValue(int intValue) {
		String tagValue;

		switch (intValue) {

		case CLOCKSELECT1:

			tagValue = "_UART_PRESCALER_CLOCK_SELECT_1";
			break;
		case CLOCKSELECT2:

			tagValue = "_UART_PRESCALER_CLOCK_SELECT_2";
			break;
		case CLOCKSELECT4:

			tagValue = "_UART_PRESCALER_CLOCK_SELECT_4";
			break;
		case CLOCKSELECT8:

			tagValue = "_UART_PRESCALER_CLOCK_SELECT_8";
			break;
		case CLOCKSELECT16:

			tagValue = "_UART_PRESCALER_CLOCK_SELECT_16";
			break;
		case CLOCKSELECT32:

			tagValue = "_UART_PRESCALER_CLOCK_SELECT_32";
			break;
		case CLOCKSELECT64:

			tagValue = "_UART_PRESCALER_CLOCK_SELECT_64";
			break;
		case CLOCKSELECT128:

			tagValue = "_UART_PRESCALER_CLOCK_SELECT_128";
			break;
		default:

			tagValue = "_UART_PRESCALER_CLOCK_SELECT_1";
			break;
		}

		return tagValue;
	}

	@Override
	public String getValue() {

		IAllocatableOptionSource source = this.getTag().getPeers().getAllocatalbe()
				.getAdapter(IAllocatableOptionSource.class);
		IOption optBaudrateValue = source.getOption("CBBaudrate");
		IDynamicItem itemBaudrateValue = (IDynamicItem) optBaudrateValue.getItem("BaudrateValue");

		// The cast expects the item's calculator to be an AbstractBaudrateCalculator, as the
		// F1KHBaudrateCalculator set by F1KHUART is; another calculator type would throw
		// ClassCastException.
		AbstractBaudrateCalculator calculator = (AbstractBaudrateCalculator) itemBaudrateValue
				.getAdapter(IItemValueCalculator.class);

		return getTagValue(calculator.getLPRS());

	}

}

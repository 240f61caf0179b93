/*
 * Turns the prescaler exponent that the baud rate calculator picked into the prescaler macro name
 * for generated code. getValue finds the U2CBaudrateCalculator attached to the BaudrateValue item
 * of the CBBaudrate option and reads its LPRS. getTagValue then maps that LPRS to the macro for
 * the divisor 2^LPRS. For example, an LPRS of 3 divides by 8 and gives
 * "_UART_PRESCALER_CLOCK_SELECT_8".
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.uart.u2c;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class LPRSTagValueCalculator extends AbstractTagValueCalculator
{
	/**
	 * Values 0 to 7 are the accepted LPRS range, MIN_LPRS to MAX_LPRS. Each value k stands for the
	 * divisor 2^k, the same factor that calcBaudErr computes as Math.pow(2, lprs).
	 */
	private static final int CLOCKSELECT1 = 0;
	private static final int CLOCKSELECT2 = 1;
	private static final int CLOCKSELECT4 = 2;
	private static final int CLOCKSELECT8 = 3;
	private static final int CLOCKSELECT16 = 4;
	private static final int CLOCKSELECT32 = 5;
	private static final int CLOCKSELECT64 = 6;
	private static final int CLOCKSELECT128 = 7;
	
	protected String getTagValue(int intValue)
	{
		String tagValue = "";
		switch (intValue)
		{
			case CLOCKSELECT1:
				tagValue  = "_UART_PRESCALER_CLOCK_SELECT_1";
				break;
			case CLOCKSELECT2:
				tagValue  = "_UART_PRESCALER_CLOCK_SELECT_2";
				break;
			case CLOCKSELECT4:
				tagValue  = "_UART_PRESCALER_CLOCK_SELECT_4";
				break;
			case CLOCKSELECT8:
				tagValue  = "_UART_PRESCALER_CLOCK_SELECT_8";
				break;
			case CLOCKSELECT16:
				tagValue  = "_UART_PRESCALER_CLOCK_SELECT_16";
				break;
			case CLOCKSELECT32:
				tagValue  = "_UART_PRESCALER_CLOCK_SELECT_32";
				break;
			case CLOCKSELECT64:
				tagValue  = "_UART_PRESCALER_CLOCK_SELECT_64";
				break;
			case CLOCKSELECT128:
				tagValue  = "_UART_PRESCALER_CLOCK_SELECT_128";
				break;
			// A value outside 0..7 falls back to the divide-by-1 name, so this method never
			// returns an empty string.
			default:
				tagValue  = "_UART_PRESCALER_CLOCK_SELECT_1";
				break;					
		}
		return tagValue;
	}

	@Override
	public String getValue()
	{
		// The cast only works while U2CUART.addBaudrateCalculator installs a U2CBaudrateCalculator
		// on BaudrateValue.
		IAllocatableOptionSource source = this.getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
		IOption optBaudrateValue = source.getOption("CBBaudrate");
		IDynamicItem itemBaudrateValue = (IDynamicItem) optBaudrateValue.getItem("BaudrateValue");
		U2CBaudrateCalculator calculator = (U2CBaudrateCalculator) itemBaudrateValue.getAdapter(IItemValueCalculator.class);
				
		return getTagValue(calculator.getLPRS());
	}
}

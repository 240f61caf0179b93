/*
 * Chooses the prescaler macro name for the generated code. getValue asks the calculator attached
 * to the CBBaudrate option's BaudrateValue item for its LPRS selection, and getTagValue maps that
 * index to a macro name.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.uart.u2a;

import com.velrator.smc.tools.swcomponent.codegenerator.rh850.uart.ip1.AbstractBaudrateCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

/**
 * 
 * LPRS Tag Value Calculator
 */
public class LPRSTagValueCalculator extends AbstractTagValueCalculator
{
	/**
	 * Index n maps to the name ending in 2 to the power n, so 0 gives the _1 name and 7 gives the
	 * _128 name. The 0 to 7 range matches MIN_LPRS and MAX_LPRS in U2AConstants.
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
		String tagValue;
		switch (intValue)
		{
			case CLOCKSELECT1:
				tagValue = "_UART_PRESCALER_CLOCK_SELECT_1";//$NON-NLS-1$
				break;
	
			case CLOCKSELECT2:
				tagValue = "_UART_PRESCALER_CLOCK_SELECT_2";//$NON-NLS-1$
				break;
				
			case CLOCKSELECT4:
				tagValue = "_UART_PRESCALER_CLOCK_SELECT_4";//$NON-NLS-1$
				break;
				
			// Example: an LPRS of 3 yields "_UART_PRESCALER_CLOCK_SELECT_8".
			case CLOCKSELECT8:
				tagValue = "_UART_PRESCALER_CLOCK_SELECT_8";//$NON-NLS-1$
				break;

			case CLOCKSELECT16:
				tagValue = "_UART_PRESCALER_CLOCK_SELECT_16";//$NON-NLS-1$
				break;
				
			case CLOCKSELECT32:
				tagValue = "_UART_PRESCALER_CLOCK_SELECT_32";//$NON-NLS-1$
				break;
				
			case CLOCKSELECT64:
				tagValue = "_UART_PRESCALER_CLOCK_SELECT_64";//$NON-NLS-1$
				break;	
				
			case CLOCKSELECT128:
				tagValue = "_UART_PRESCALER_CLOCK_SELECT_128";//$NON-NLS-1$
				break;						
			// Any index outside 0 to 7 falls back to the same name as index 0 rather than failing.
			default:				
				tagValue = "_UART_PRESCALER_CLOCK_SELECT_1";//$NON-NLS-1$
				break;
	
		}
		return tagValue;
	}	
	public String getValue()
	{
		IAllocatableOptionSource optionSource = getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
		IOption optBaudrateValue = optionSource.getOption("CBBaudrate");//$NON-NLS-1$
		IDynamicItem itemBaudrateValue = (IDynamicItem) optBaudrateValue.getItem("BaudrateValue");//$NON-NLS-1$
		// The adapter must be an AbstractBaudrateCalculator, or the cast throws
		// ClassCastException. U2AUART sets a U2ABaudrateCalculator as this item's value
		// calculator.
		AbstractBaudrateCalculator calculater = (AbstractBaudrateCalculator) itemBaudrateValue.getAdapter(IItemValueCalculator.class);
		return getTagValue(calculater.getLPRS());
	}		
}

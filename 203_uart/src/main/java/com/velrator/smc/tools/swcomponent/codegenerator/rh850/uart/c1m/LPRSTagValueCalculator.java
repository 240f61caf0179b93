/*
 * Turns the LPRS value picked by the baud-rate calculator into a prescaler macro name for the
 * generated code. getValue goes from the tag's allocatable to the "BaudrateValue" item of
 * "CBBaudrate", takes that item's value calculator through getAdapter, and passes its LPRS to
 * getTagValue. getTagValue maps 0 to 7 onto the divisor macros 1 to 128.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.uart.c1m;

import com.velrator.smc.tools.swcomponent.codegenerator.rh850.uart.ip1.AbstractBaudrateCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

/* 
 * The LPRSTagValueCalculator class extends AbstractTagValueCalculator class.
 * 
 * Used to calculate LPRS (LIN Reference Clock Prescaler Value).
 */
public class LPRSTagValueCalculator extends AbstractTagValueCalculator {

	// define mapping of clock select to derived clock pre-scaler
	private static final int CLOCKSELECT1 = 0;
	/**
	 * LPRS n selects divisor 2 to the power n; for example 3 selects divide by 8, and 7 selects
	 * divide by 128.
	 */
	private static final int CLOCKSELECT2 = 1;
	private static final int CLOCKSELECT4 = 2;
	private static final int CLOCKSELECT8 = 3;
	private static final int CLOCKSELECT16 = 4;
	private static final int CLOCKSELECT32 = 5;
	private static final int CLOCKSELECT64 = 6;
	private static final int CLOCKSELECT128 = 7;

	/* Returns the prescaler clock select macro name for the LPRS value.
	*/
	protected String getTagValue(int intValue) {
		String tagValue;
    	switch(intValue) {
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
    		// Any value outside 0 to 7, including a negative one, gives the same macro as 0.
    		default:
    			tagValue = "_UART_PRESCALER_CLOCK_SELECT_1";
    	}
		
		return tagValue;
    }
    
	/* Returns tag value of LPRS taken from the baudrate calculator.
	*/
	public String getValue() {
        IAllocatableOptionSource source = getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
        IOption optBaudrateValue = source.getOption("CBBaudrate");
        IDynamicItem itemBaudrateValue = (IDynamicItem) optBaudrateValue.getItem("BaudrateValue");
        // The cast needs the item's calculator to be an AbstractBaudrateCalculator, such as the
        // C1MBaudrateCalculator that C1MUART sets; any other type throws ClassCastException.
        AbstractBaudrateCalculator calculator = (AbstractBaudrateCalculator) itemBaudrateValue.getAdapter(IItemValueCalculator.class);
        
        return getTagValue(calculator.getLPRS());
    }
}

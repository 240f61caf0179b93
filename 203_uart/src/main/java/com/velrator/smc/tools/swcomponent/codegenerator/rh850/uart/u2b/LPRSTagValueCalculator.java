/*
 * Produces the LPRS prescaler tag for generated code. getValue takes the BaudrateValue item of the
 * CBBaudrate option and gets its value calculator through the adapter. It then asks that
 * calculator for the prescaler selection index, which getTagValue turns into a macro name.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.uart.u2b;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

/**
 * The Class LPRSTagValueCalculator.
 */
public class LPRSTagValueCalculator extends AbstractTagValueCalculator {

	/** The Constant CLOCKSELECT1. */
	private static final int CLOCKSELECT1=0;
	
	/** The Constant CLOCKSELECT2. */
	private static final int CLOCKSELECT2=1;
	
	/** The Constant CLOCKSELECT4. */
	private static final int CLOCKSELECT4=2;
	
	/** The Constant CLOCKSELECT8. */
	private static final int CLOCKSELECT8=3;
	
	/** The Constant CLOCKSELECT16. */
	private static final int CLOCKSELECT16=4;
	
	/** The Constant CLOCKSELECT32. */
	private static final int CLOCKSELECT32=5;
	
	/** The Constant CLOCKSELECT64. */
	private static final int CLOCKSELECT64=6;
	
	/** The Constant CLOCKSELECT128. */
	private static final int CLOCKSELECT128=7;
	
	/**
	 * Gets the tag value.
	 *
	 * @param i the i
	 * @return the tag value
	 */
	protected String getTagValue(int i){
		String tag_value;
		// Index n maps to the macro whose suffix is 2 to the power n: 3 gives
		// _UART_PRESCALER_CLOCK_SELECT_8 and 7 gives _UART_PRESCALER_CLOCK_SELECT_128.
		switch(i){
		case CLOCKSELECT1:tag_value = "_UART_PRESCALER_CLOCK_SELECT_1";break;
		case CLOCKSELECT2:tag_value = "_UART_PRESCALER_CLOCK_SELECT_2";break;
		case CLOCKSELECT4:tag_value = "_UART_PRESCALER_CLOCK_SELECT_4";break;
		case CLOCKSELECT8:tag_value = "_UART_PRESCALER_CLOCK_SELECT_8";break;
		case CLOCKSELECT16:tag_value = "_UART_PRESCALER_CLOCK_SELECT_16";break;
		case CLOCKSELECT32:tag_value = "_UART_PRESCALER_CLOCK_SELECT_32";break;
		case CLOCKSELECT64:tag_value = "_UART_PRESCALER_CLOCK_SELECT_64";break;
		case CLOCKSELECT128:tag_value = "_UART_PRESCALER_CLOCK_SELECT_128";break;
		// An index outside 0-7 falls back to the same name as index 0 rather than failing, so the
		// result is never null.
		default:tag_value = "_UART_PRESCALER_CLOCK_SELECT_1";
		}
		
		return tag_value;
	}

	
	
	/* (non-Javadoc)
	 * @see com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator#getValue()
	 */
	@Override
	public String getValue() {
		IAllocatableOptionSource as = getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
		IOption opt_baudrate_value = as.getOption("CBBaudrate");
		IDynamicItem item_baudrate_value = (IDynamicItem) opt_baudrate_value.getItem("BaudrateValue");
		IItemValueCalculator itemValueCalculator = item_baudrate_value.getAdapter(IItemValueCalculator.class);
		// The item's calculator must be a U2BBaudrateCalculator; any other type makes this cast
		// throw ClassCastException.
		U2BBaudrateCalculator baudRate_calculator = (U2BBaudrateCalculator) itemValueCalculator;
		return getTagValue(baudRate_calculator.getLPRS());
	}

}

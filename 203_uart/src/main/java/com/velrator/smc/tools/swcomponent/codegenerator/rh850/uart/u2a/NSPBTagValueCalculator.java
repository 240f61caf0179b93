/*
 * Builds the sampling macro name for the generated code from the NSPB value. That value comes from
 * the calculator attached to the CBBaudrate option's BaudrateValue item, the same lookup the LPRS
 * calculator uses.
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
 * NSPB_SET Tag Value Calculator
 */
public class NSPBTagValueCalculator extends AbstractTagValueCalculator
{
	/**
	 * [#n1] is the placeholder replaced by the computed number.
	 */
	private static final String SAMP = "_UART_[#n1]_SAMPLING";//$NON-NLS-1$
	
	protected String getTagValue(int intValue)
	{
		String tagValue;
		// The accepted 5 to 15 range matches MIN_NSPB and MAX_NSPB. Any other value yields null
		// instead of a name.
		if( (intValue >= 5) && (intValue <= 15)){
		
			int temp = intValue + 1;
			// The macro number is one above the NSPB value: 7 gives "_UART_8_SAMPLING", and 15
			// gives "_UART_16_SAMPLING".
			tagValue = SAMP.replace("[#n1]", String.valueOf(temp));//$NON-NLS-1$
            
		}else{
			tagValue = null;
		}
	
		return tagValue;
	}	
	public String getValue()
	{
		IAllocatableOptionSource optionSource = getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
		IOption optBaudrateValue = optionSource.getOption("CBBaudrate");//$NON-NLS-1$
		IDynamicItem itemBaudrateValue = (IDynamicItem) optBaudrateValue.getItem("BaudrateValue");//$NON-NLS-1$
		AbstractBaudrateCalculator calculater = (AbstractBaudrateCalculator) itemBaudrateValue.getAdapter(IItemValueCalculator.class);
		return getTagValue(calculater.getNSPB());
	}		
}

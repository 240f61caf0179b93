package com.velrator.smc.tools.swcomponent.codegenerator.rh850.uart.c1m;

import com.velrator.smc.tools.swcomponent.codegenerator.rh850.uart.ip1.AbstractBaudrateCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

/* 
 * The NSPBTagValueCalculator class extends AbstractTagValueCalculator class.
 * 
 * Used to calculate NSPB (Number of Sample Point in a Baud Rate Clock Cycle Value).
 */
public class NSPBTagValueCalculator extends AbstractTagValueCalculator {

	/**
	 * [#n1] is replaced by NSPB plus one.
	 */
	private static final String SAMP = "_UART_[#n1]_SAMPLING";
	
	/* Returns the sampling macro name for NSPB values 5 to 15, otherwise null.
*/
	protected String getTagValue(int intValue) {
		
		String strValue;

		// Only the C1M NSPB range 5 to 15 is mapped; 15 gives _UART_16_SAMPLING, anything else
		// returns null.
		if (intValue >= 5 && intValue <= 15){
			int temp = intValue+1;
			strValue = SAMP.replace("[#n1]", String.valueOf(temp));
		}else
			return null;
		
		return strValue;
    }
    
	/* Returns tag value of NSPB taken from the baudrate calculator.
*/
	public String getValue() {
        IAllocatableOptionSource source = getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
        IOption optBaudrateValue = source.getOption("CBBaudrate");
        IDynamicItem itemBaudrateValue = (IDynamicItem) optBaudrateValue.getItem("BaudrateValue");
        // NSPB comes from the same calculator that produced the BaudrateValue, so the cast
        // requires an AbstractBaudrateCalculator.
        AbstractBaudrateCalculator calculator = (AbstractBaudrateCalculator) itemBaudrateValue.getAdapter(IItemValueCalculator.class);
        
        return getTagValue(calculator.getNSPB());
    }
}

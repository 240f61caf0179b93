/*
 * Turns the NSPB value that the baud rate calculator picked into a sampling macro name, or null
 * when that value is out of range. The lower bound depends on the options. Transmission/Reception
 * mode with RDNSetting set to item_disable allows MIN_NSPB_4SAMPLE (3), and every other case
 * requires MIN_NSPB (5).
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.uart.u2c;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class NSPBTagValueCalculator extends AbstractTagValueCalculator
{
	private static final String SAMP = "_UART_[#n1]_SAMPLING";
	private int temp;
	
	protected String getTagValue(int intValue)
	{
		
		IAllocatableOptionSource source = this.getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
		
		// This is the same 4-sample condition that U2CBaudrateCalculator tests, so the nspb of 3
		// it sets for a PCLK/4 baud rate passes here but fails in the else branch.
		if(source.getOption("RDNSetting") != null && source.getOption("RDNSetting").getSelection().getId().equalsIgnoreCase("item_disable") && source.getOption("Mode").getSelection().getId().equalsIgnoreCase("Transmission/Reception") ){
			if(intValue < U2CConstants.MIN_NSPB_4SAMPLE || intValue > U2CConstants.MAX_NSPB)
				{
					return null;
				}
		}
		else if(intValue < U2CConstants.MIN_NSPB || intValue > U2CConstants.MAX_NSPB)
		{
			return null;
		}
		
		// The sample count is one more than the stored value: nspb 15 gives "_UART_16_SAMPLING"
		// and nspb 3 gives "_UART_4_SAMPLING".
		temp = intValue + 1;
		return SAMP.replace("[#n1]", String.valueOf(temp));
	}
	
	//the nspb value is taken from the baudrate calculator directly
	@Override
	public String getValue()
	{
		IAllocatableOptionSource source = this.getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
		IOption optBaudrateValue = source.getOption("CBBaudrate");
		IDynamicItem itemBaudrateValue = (IDynamicItem) optBaudrateValue.getItem("BaudrateValue");
		U2CBaudrateCalculator calculator = (U2CBaudrateCalculator) itemBaudrateValue.getAdapter(IItemValueCalculator.class);
				
		return getTagValue(calculator.getNSPB());
	}

}

/*
 * Produces the NSPB sampling tag. getValue reads the sampling count from the baud rate item's
 * U2BBaudrateCalculator. getTagValue checks that count against a mode-dependent range and names
 * the macro for the count plus one.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.uart.u2b;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

/**
 * The Class NSPBTagValueCalculator.
 */
public class NSPBTagValueCalculator extends AbstractTagValueCalculator {

	/** The Constant SAMP. */
	private static final String SAMP = "_UART_[#n1]_SAMPLING";
	
	/** The temp. */
	private int temp;

	/**
	 * Gets the tag value.
	 *
	 * @param i the i
	 * @return the tag value
	 */
	protected String getTagValue(int i){
		
		IAllocatableOptionSource as = getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
		// The lower bound of 3 applies only when an RDNSetting option exists, its selection is
		// item_disable and Mode is Transmission/Reception. Mode is read only after the first two
		// conditions hold.
		if(as.getOption("RDNSetting")!=null
				&& as.getOption("RDNSetting").getSelection().getId().equalsIgnoreCase("item_disable")
				&& as.getOption("Mode").getSelection().getId().equalsIgnoreCase("Transmission/Reception")){
			if(i < 3 || i > 15){
				return null;
			}
		}
		else if(i < 5 || i > 15){
			// Otherwise only 5-15 is accepted, and an out-of-range count yields null instead of a
			// macro name.
			return null;
		}
		
		temp = i+1;
		// The macro carries the count plus one: 7 gives _UART_8_SAMPLING and 15 gives
		// _UART_16_SAMPLING.
		return SAMP.replace("[#n1]", String.valueOf(temp));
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
		// The item's calculator must be a U2BBaudrateCalculator, or this cast throws
		// ClassCastException.
		U2BBaudrateCalculator baudRate_calculator = (U2BBaudrateCalculator) itemValueCalculator;
		return getTagValue(baudRate_calculator.getNSPB());
	}

}

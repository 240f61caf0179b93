package com.velrator.smc.tools.swcomponent.codegenerator.rl78.uart.f23f24;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

/**
 * It's a calculator of "CK Divide".
 * 
 */
public class F23F24UartCKDivideTagCalc extends AbstractTagValueCalculator {
	/**
	 * Merges the transmit and receive clock tags. If one side is empty the other is returned as
	 * is, and equal values are returned once. Otherwise both are OR-ed, with the transmit value
	 * first only when it names CKM1.
	 */
	public String getValue() {
		final Allocatable allocatable = 
			getTag().getPeers().getAllocatalbe();		
		final String tagTransmit =
			getTagValue(allocatable.getChild("transmit"));
		final String tagReceive = 
			getTagValue(allocatable.getChild("receive"));
		if (tagTransmit.isEmpty()) {
			return tagReceive;
		} else if (tagReceive.isEmpty()) {
			return tagTransmit;
		}	
		if (tagTransmit.equals(tagReceive)) {
			return tagTransmit;
		} 
		if (tagTransmit.contains("CKM1")) {
			return "(" + tagTransmit + " | " + tagReceive + ")";	
		}
		return "(" + tagReceive + " | " + tagTransmit + ")";
	}
	
	/**
	 * Detect the Clock  Divide Setting.
	 * @param allocatalbe  
	 * @return The FCLK divide number of the prescaler selection
	 */
	private int getClockDivide(Allocatable allocatalbe) {
		IAllocatableOptionSource source = allocatalbe
				.getAdapter(IAllocatableOptionSource.class);
		IOption optDivide = source.getOption("Prescaler");
		// The prescaler id must be "FCLK" followed by digits ("FCLK3" gives 3), or parseInt throws
		// NumberFormatException.
		return Integer.parseInt(optDivide.getSelection()
				.getId().replace("FCLK", ""));
	}
	
	/**
	 * Detect the Clock operation setting.
	 * @param allocatalbe  
	 * @return The source selection of CK00 CK01
	 */
	private String getClockCk(Allocatable allocatalbe){
		IAllocatableOptionSource source = allocatalbe
				.getAdapter(IAllocatableOptionSource.class);
		IOption optSource = source.getOption("Operation");
		return optSource.getSelection().getInput();
	}
	
	/**
	 * Get merged tag value.
	 * @param allocatable
	 * @return The tag value, "" when allocatable is null.
	 */
	private String getTagValue(Allocatable allocatable) {
		String hexValue;
		if (allocatable == null) {
			return "";
		}
		final String ckSelection = getClockCk(allocatable);
		final int divideSelection = getClockDivide(allocatable);
		if ("0".equals(ckSelection)) {
			hexValue = String.format(Locale.ENGLISH, 
					"%04X", divideSelection);
		} else {
			hexValue = String.format(Locale.ENGLISH, 
					"%04X", divideSelection << 4);
		}		
		// Example: operation "1" with prescaler FCLK3 gives "_0030_SAU_CKM1_FCLK_3", and operation
		// "0" gives "_0003_SAU_CKM0_FCLK_3".
		return "_" + hexValue + "_SAU_CKM" + ckSelection + "_FCLK_" + divideSelection;
	}
}

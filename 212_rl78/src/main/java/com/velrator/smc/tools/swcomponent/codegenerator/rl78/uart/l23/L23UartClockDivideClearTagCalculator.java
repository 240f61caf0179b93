/*
 * Produces the clear-mask tag for the SAU base clock of a UART's transmit and receive children,
 * chosen from each child's Operation selection input.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.uart.l23;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

/**
 * Tag value calculator for the clock divide clear tag
 *
 */
public class L23UartClockDivideClearTagCalculator extends AbstractTagValueCalculator {
	
	/**
	 * Get the clear value of the base clock used by the allocated peripherals,
	 * or "Disable" when transmit and receive use different clocks
	 */
	@Override
	public String getValue() {
		String result = "Disable";
		Allocatable allocatable = getTag().getPeers().getAllocatalbe();
		Allocatable childTransmit = allocatable.getChild("transmit");
		Allocatable childReceive = allocatable.getChild("receive");
		// When both children exist, they must use the same clock to get a mask. Otherwise the
		// result is "Disable".
		if(null!=childTransmit&&null!=childReceive){
			if(getClockCk(childTransmit).equals(getClockCk(childReceive))){
				// Any input other than "0" is treated as CK01.
				if("0".equals(getClockCk(childTransmit))){
					result = "_00F0_SAU_CK00_CLEAR";
				}else{
					result = "_000F_SAU_CK01_CLEAR";
				}
			}else {
				result = "Disable";
			}
		}else if(null!=childTransmit){
			// With only a transmit child, that child's clock alone picks the mask.
			if("0".equals(getClockCk(childTransmit))){
				result = "_00F0_SAU_CK00_CLEAR";
			}else{
				result = "_000F_SAU_CK01_CLEAR";
			}
		}else {
			// Otherwise the receive child's clock picks the mask.
			if("0".equals(getClockCk(childReceive))){
				result = "_00F0_SAU_CK00_CLEAR";
			}else{
				result = "_000F_SAU_CK01_CLEAR";
			}
		}
		return result;
	}
	
	/**
	 * Returns the input of the selected Operation item, which is compared with "0" to tell CK00
	 * from CK01.
	 */
	private String getClockCk(Allocatable allocatable) {
		IAllocatableOptionSource source = allocatable.getAdapter(IAllocatableOptionSource.class);
		IOption optSource = source.getOption("Operation");
		return optSource.getSelection().getInput();
	}
}

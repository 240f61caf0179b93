/*
 * Builds the clock-divide tag for the SMR setting from the UART's transmit and receive children.
 * Each child contributes a macro name built from its Prescaler divider and Operation clock.
 * Children on the same clock yield one name. Children on different clocks yield both names joined
 * with " | " in parentheses, with the CK01 name always first.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.uart.l23;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

/**
 * Tag value calculator for clock divide tag which is used to setting SMR  
 *
 */
public class L23UartClockDivideTagCalculator extends AbstractTagValueCalculator {
	
	/**
	 * Get the postfix to divide clock from FCLK and select a base clock 
	 * according to allocated peripherals
	 */
	@Override
	public String getValue() {
		
		
		// Every branch below overwrites this value, so the empty string is never returned as is.
		String result = "";
		Allocatable allocatable = getTag().getPeers().getAllocatalbe();
		Allocatable childTransmit = allocatable.getChild("transmit");
		Allocatable childReceive = allocatable.getChild("receive");
		if(null!=childTransmit&&null!=childReceive){
			if(getClockCk(childTransmit).equals(getClockCk(childReceive))){
				// On a shared clock only the transmit child's divider is used, even if the receive
				// child's Prescaler differs.
				result = getTagValue(childTransmit);
			}else {
				// For example, transmit on CK01 with divider 4 and receive on CK00 with divider 2
				// give "(_0040_SAU_CK01_FCLK_4 | _0002_SAU_CK00_FCLK_2)".
				if("1".equals(getClockCk(childTransmit))){
					result = "(" + getTagValue(childTransmit)+ " | " +getTagValue(childReceive) + ")";
				}else {
					result = "(" + getTagValue(childReceive)+ " | " +getTagValue(childTransmit) + ")";
				}
			}
		}else if(null!=childTransmit){
			result = getTagValue(childTransmit);
		}else {
			result = getTagValue(childReceive);
		}
		return result;
	}
	
	private int getClockDivide(Allocatable allocatable) {
		IAllocatableOptionSource source = allocatable.getAdapter(IAllocatableOptionSource.class);
		IOption optDivide = source.getOption("Prescaler");
		// The Prescaler selection id, with "FCLK" removed, must parse as an integer; for example,
		// "FCLK4" gives 4. Anything else throws NumberFormatException.
		return Integer.parseInt(optDivide.getSelection().getId().replace("FCLK", ""));
	}
	
	private String getClockCk(Allocatable allocatable) {
		IAllocatableOptionSource source = allocatable.getAdapter(IAllocatableOptionSource.class);
		IOption optSource = source.getOption("Operation");
		return optSource.getSelection().getInput();
	}
	
	private String getTagValue(Allocatable allocatable){
		if("0".equals(getClockCk(allocatable))){
			// CK00 puts the divider in the low nibble: divider 4 gives "0004" and
			// "_0004_SAU_CK00_FCLK_4".
			String result = String.format(Locale.ENGLISH,"%04X", getClockDivide(allocatable));
			return "_" + result + "_SAU_CK00_FCLK_" + getClockDivide(allocatable);
		}else{
			// CK01 shifts the divider 4 bits: divider 4 gives 64, printed as "0040", and
			// "_0040_SAU_CK01_FCLK_4".
			String result = String.format(Locale.ENGLISH,"%04X", getClockDivide(allocatable)<<4);
			return "_" + result + "_SAU_CK01_FCLK_" + getClockDivide(allocatable);
		}
	}
}

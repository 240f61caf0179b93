/*
 * Builds the clock-divide macro text for a UART made of "transmit" and "receive" child
 * allocatables. For each child present, getTagValue reads the "Operation" selection's input as the
 * CK number and the "Prescaler" selection id as the divider, then forms a hex-prefixed macro name.
 * getValue merges the two child macros: it returns one of them when the other child is absent or
 * both match, and otherwise ORs them in a fixed order.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.uart.g15;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class G15UARTCKDivideTagCalc extends AbstractTagValueCalculator {

	public String getValue() {
		Allocatable allocatable = this.getTag().getPeers().getAllocatalbe();
		
		String tagTransmit = this.getTagValue(allocatable.getChild("transmit"));
		String tagReceive = this.getTagValue(allocatable.getChild("receive"));
		// An absent child yields "", so with neither child present the result is "".
		if(tagTransmit.isEmpty()){
			return tagReceive;
		}
		if(tagReceive.isEmpty()){
			return tagTransmit;
		}
		if(tagTransmit.equals(tagReceive)){
			return tagTransmit;
		}
		// Two different macros are joined so that the one naming CK01 comes first, whichever child
		// it belongs to.
		if(tagTransmit.contains("CK01")){
			return "("+tagTransmit+" | "+tagReceive+")";
		}
		return "("+tagReceive+" | "+tagTransmit+")";
	}
	
	private int getClockDivide(Allocatable allocatable){
		IAllocatableOptionSource source = allocatable.getAdapter(IAllocatableOptionSource.class);
		IOption optDivide = source.getOption("Prescaler");
		// "FCLK" is removed from the selection id before parsing, so an id such as "FCLK3" gives
		// 3; any other leftover text throws NumberFormatException.
		return Integer.parseInt(optDivide.getSelection().getId().replace("FCLK", ""));
	}
	
	private String getClockCk(Allocatable allocatable){
		IAllocatableOptionSource source = allocatable.getAdapter(IAllocatableOptionSource.class);
		IOption optSource = source.getOption("Operation");
		return optSource.getSelection().getInput();
	}
	 
	private String getTagValue(Allocatable allocatable){
		if(allocatable == null){
			return "";
		}
		String ckSelection = this.getClockCk(allocatable);
		int divideSelection = this.getClockDivide(allocatable);
		String hexValue;
		// For CK "0" the divider sits in the low nibble; for any other CK it is shifted up four
		// bits. Divider 3 with CK "1" gives 3<<4 = 0x30 and "_0030_SAU_CK01_FCLK_3"; with CK "0"
		// it gives "_0003_SAU_CK00_FCLK_3".
		if("0".equals(ckSelection)){
			hexValue = String.format(Locale.ENGLISH, "%04X", divideSelection);
		}else{
			hexValue = String.format(Locale.ENGLISH, "%04X", divideSelection<<4);
		}
		return "_"+hexValue+"_SAU_CK0"+ckSelection+"_FCLK_"+divideSelection;
	}

}

/*
 * Chooses which SAU clock-clear macro to emit from the CK inputs of the "transmit" and "receive"
 * children. The result is the CK00 or CK01 clear macro when the present children agree on a CK,
 * and "Disable" when they use different ones.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.uart.g16;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class G16UARTCKClearTagCalc extends AbstractTagValueCalculator {
	
	static final String CK00_CLEAR_MACRO = "_00F0_SAU_CK00_CLEAR";
	static final String CK01_CLEAR_MACRO = "_000F_SAU_CK01_CLEAR";

	public String getValue() {
		Allocatable allocatable = this.getTag().getPeers().getAllocatalbe();
		
		String ckTransmit = this.getClockCk(allocatable.getChild("transmit"));
		String ckReceive = this.getClockCk(allocatable.getChild("receive"));
		
		// With only one child, its CK alone decides the macro, where "0" means CK00 and anything
		// else means CK01. With no children, ckReceive is "" and the CK01 macro is returned.
		if(ckTransmit.isEmpty()){
			return "0".equals(ckReceive)?CK00_CLEAR_MACRO:CK01_CLEAR_MACRO;
		}
		
		if(ckReceive.isEmpty()){
			return "0".equals(ckTransmit)?CK00_CLEAR_MACRO:CK01_CLEAR_MACRO;
		}
		
		// When the children share a CK that CK is cleared, and when they differ, the result is
		// "Disable".
		if(ckTransmit.equals(ckReceive)){
			return "0".equals(ckTransmit)?CK00_CLEAR_MACRO:CK01_CLEAR_MACRO;
		}
		return "Disable";
	}
	
	private String getClockCk(Allocatable allocatable){
		// An absent child gives "", which the callers above treat as not present.
		if(allocatable == null){
			return "";
		}
		IAllocatableOptionSource source = allocatable.getAdapter(IAllocatableOptionSource.class);
		IOption optSource = source.getOption("Operation");
		return optSource.getSelection().getInput();
	}

}

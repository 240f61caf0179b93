/*
 * Chooses the clock-clear macro for the template from the Operation selections of the transmit and
 * receive children. A selection of "0" picks the CKM0 macro and anything else picks the CKM1
 * macro. When both children exist with different selections, the result is "Disable".
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.uart.f23f24;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class F23F24UartCKClearTagCalc extends AbstractTagValueCalculator {
	static final String CK00_CLEAR_MACRO = "_00F0_SAU_CKM0_CLEAR";
	static final String CK01_CLEAR_MACRO = "_000F_SAU_CKM1_CLEAR";

	@Override
	public String getValue()
	{
		String ckTransmit, ckReceive;

		Allocatable allocatable = getTag().getPeers().getAllocatalbe();

		ckTransmit = getClockCk(allocatable.getChild("transmit"));
		ckReceive = getClockCk(allocatable.getChild("receive"));

		// A missing child reads as empty, so the other child's clock decides alone. For example,
		// transmit "1" with no receive child gives the CKM1 macro, and transmit "0" with receive
		// "1" gives "Disable". With neither child present, the first branch returns the CKM1
		// macro.
		if(ckTransmit.isEmpty())
		{
			return "0".equals(ckReceive)?CK00_CLEAR_MACRO:CK01_CLEAR_MACRO;
		}
		
		if(ckReceive.isEmpty())
		{
			return "0".equals(ckTransmit)?CK00_CLEAR_MACRO:CK01_CLEAR_MACRO;
		}
		
		if(ckTransmit.equals(ckReceive))
		{
			return "0".equals(ckTransmit)?CK00_CLEAR_MACRO:CK01_CLEAR_MACRO;
		}

		return "Disable";
	}

	private String getClockCk(final Allocatable allocatable)
	{
		if(allocatable == null)
		{
			return "";
		}

		IAllocatableOptionSource source = allocatable.getAdapter(IAllocatableOptionSource.class);
		IOption optSource = source.getOption("Operation");

		// The selection's input text is the clock value that getValue compares with "0".
		return optSource.getSelection().getInput();
	}
}

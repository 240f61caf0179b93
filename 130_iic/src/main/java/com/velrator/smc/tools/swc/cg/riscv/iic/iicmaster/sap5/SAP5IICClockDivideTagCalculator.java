/*
 * Builds a tag string from the Prescaler and Operation options: the divider shifted into the hex
 * digit that the Operation input selects, followed by a suffix naming that input and the divider.
 */
package com.velrator.smc.tools.swc.cg.riscv.iic.iicmaster.sap5;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class SAP5IICClockDivideTagCalculator extends AbstractTagValueCalculator{
	protected Allocatable allocatabl;
	@Override
	public String getValue() {
		Allocatable allocatable = getTag().getPeers().getAllocatalbe();
		// The shift is four bits per step of the Operation input. For example, divider 4 with
		// input 1 gives 4 << 4 = 64, so the whole result is _0040_SAU_CKM1_PCLKB_4.
		String result = "_" + String.format(Locale.ENGLISH, "%04X", getClockDivide(allocatable) << (4 * Integer.parseInt(this.getClockCk(allocatable))));
		return result + "_SAU_CKM" + getClockCk(allocatable) + "_PCLKB_" + getClockDivide(allocatable);
	}
	
	private int getClockDivide(Allocatable allocatable){
		IAllocatableOptionSource source = allocatable.getAdapter(IAllocatableOptionSource.class);
		IOption optDivide = source.getOption("Prescaler");
		
		// The selection id with FCLK removed must parse as an integer, otherwise
		// NumberFormatException is thrown.
		return Integer.parseInt(optDivide.getSelection().getId().replace("FCLK",""));
		
	}
	private String getClockCk(Allocatable allocatable){
		IAllocatableOptionSource source = allocatable.getAdapter(IAllocatableOptionSource.class);
		IOption optSource = source.getOption("Operation");
		// Returns the selection's input text, which getValue parses as an int for the shift.
		return optSource.getSelection().getInput();
	}

}

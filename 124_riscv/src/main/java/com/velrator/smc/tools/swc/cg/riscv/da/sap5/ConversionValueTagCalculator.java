/*
 * Sets the option ID to "ConValOpt" for the inherited conversion-value tag calculation, which this
 * class otherwise leaves unchanged.
 */
package com.velrator.smc.tools.swc.cg.riscv.da.sap5;

import com.velrator.smc.tools.swc.cg.riscv.da.ip1.AbstractDAConverValueTagCal;

public class ConversionValueTagCalculator extends AbstractDAConverValueTagCal {
	@Override
	protected void setOptionID(){
		optionID = "ConValOpt";	
	}
}

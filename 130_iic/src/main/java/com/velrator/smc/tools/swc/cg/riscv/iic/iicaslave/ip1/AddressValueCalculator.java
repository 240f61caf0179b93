/*
 * Validates the slave address item: the input must parse as an integer, lie within 16 to 238, and
 * be even; the first failing check sets its issue and stops, and a value that passes all three is
 * stored with an informational range issue.
 */
package com.velrator.smc.tools.swc.cg.riscv.iic.iicaslave.ip1;

import com.velrator.smc.issue.IIssue;
import com.velrator.smc.issue.SeverityType;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.IntegerFormatIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.OutRangeIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.RangeInformation;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;

public class AddressValueCalculator extends AbstractItemValueCalculator{
	private long minValue = 16;
	private long maxValue = 238;
	
	@Override
	protected void calculateInput() {
		long longInput;
		try {
			longInput = this.parseLongInput(this.getItem().getInput());
		} catch (Exception e) {
			this.setIssue(new IntegerFormatIssue());
			return;
		}
		
		// Bounds are inclusive, so 16 and 238 pass while 15 or 240 give an out-of-range issue.
		if(longInput < minValue || longInput > maxValue) {
			OutRangeIssue issue = new OutRangeIssue();
			issue.setRange(String.valueOf(this.maxValue), String.valueOf(this.minValue));
			this.setIssue(issue);
			return;
		}
			
		// An in-range odd value such as 17 fails here; 32 passes and is stored as the input below.
		if(longInput%2 != 0){
			AddressAlignmentIssue addressAlignmentIssue = new AddressAlignmentIssue();
			this.setIssue(addressAlignmentIssue);
			return;
		}
		
		this.setInput(longInput);
		RangeInformation issue = new RangeInformation();
		issue.setRange(String.valueOf(this.maxValue), String.valueOf(this.minValue));
		this.setIssue(issue);
		
	}

	@Override
	protected void calculateActualInput() {
	}

	@Override
	protected void calculateRegisterValue() {
		IIssue issue = this.getIssue();
		// An issue of Error severity, such as the alignment issue, forces a register value of 0;
		// otherwise the stored input is used.
		if (issue != null && issue.getType() == SeverityType.Error){
			this.setRegisterValue(0L);
		} else {
			this.setRegisterValue((long) this.getInput());
		}
	}
	
}

/*
 * Adds a Valuecount option to the inherited bit-shift condition. attachTo must run first: it
 * fetches the option and registers optionSelectionListener on it. bitshift2 then holds only for an
 * addition channel when Countmode is Addition, resolution is 12bit, and Valuecount is not 16times.
 */
package com.velrator.smc.swc.cg.rx.csm.ip7;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.continuousscanmode.ip3.BitShiftIP3Condition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

public class BitShiftCondition7 extends BitShiftIP3Condition {

	private IOption optionValueCount;

	@Override
	public void attachTo(Allocatable allocatable) {
		super.attachTo(allocatable);
		IAllocatableOptionSource options = allocatable.getAdapter(IAllocatableOptionSource.class);
		optionValueCount = options.getOption("Valuecount");
		optionValueCount.addSelectionListener(optionSelectionListener);
	}
	
	@Override
	protected boolean bitshift2(boolean addChan) {
		// For example, Addition at 12bit with 16times selected yields false, even for an addition
		// channel.
		boolean cond1 = optionCountmode.isActive("Addition")
				&& optionResolution.isActive("12bit")
				&& !optionValueCount.isActive("16times");
		if (cond1&&addChan) {
			return true;
		}
		return false;
	}
}

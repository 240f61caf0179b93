/*
 * Validates the lower bound item of an A/D range against the item selected in the peer
 * "upperBoundValue" option. registerCalculateTriggers registers that upper bound item so a change
 * there recalculates this value. calculateInput bounds this input by the upper value, and
 * calculateRegisterValue copies the validated input into the register value.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.ad.ip2.adv;

import com.velrator.smc.issue.IIssue;
import com.velrator.smc.issue.SeverityType;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.IItemIssueChecker;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.IntegerFormatIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.ad.ip2.adv.ui.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.DynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;

public class ADLowerValueCalculator extends AbstractItemValueCalculator{

	protected int rangeMinDefault = 0;
	/**
	 * Upper bound item, set by registerCalculateTriggers and read by calculateInput.
	 */
	protected DynamicItem itmADULInput;
	
	/* (non-Javadoc)
	 * @see com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator#registerCalculateTriggers()
	 */
	@Override
	protected void registerCalculateTriggers() {
		super.registerCalculateTriggers();
		IAllocatableOptionSource optionSource = getItem().getOption().getPeers();
		itmADULInput = (DynamicItem) optionSource.getOption("upperBoundValue").getSelection();
		this.registerCalculateTrigger(itmADULInput);
	}
	
	/* (non-Javadoc)
	 * @see com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator#calculateActualInput()
	 */
	protected void calculateActualInput() {
		//no need to calculate
	}

	/* (non-Javadoc)
	 * @see com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator#calculateInput()
	 */
	protected void calculateInput() {
		// A null issue, or an issue of any severity other than Error, lets the range check go
		// ahead.
		IIssue adulIssue = itmADULInput.getAdapter(IItemIssueChecker.class).getIssue();
		if(adulIssue!=null && adulIssue.getType()== SeverityType.Error ){
			DependInputRangeIssue issue = new DependInputRangeIssue();
			// the upper bound this value depends on is invalid
			issue.setParam(Messages.errMsgADULInvalid);
			setIssue(issue);
			return;
		}
		// The allowed range is 0 to upper minus one, so lower stays strictly below upper; e.g.
		// upper "100" gives 0..99. Any exception from parsing or from the range check becomes an
		// IntegerFormatIssue.
		try{
			//upper bound minus one is the maximum
			calculateIntInput(getItem().getInput(), parseIntInput(itmADULInput.getInput())-1, rangeMinDefault);
		}
		catch(Exception e){
			setIssue(new IntegerFormatIssue());
		}
		
	}

	/* (non-Javadoc)
	 * @see com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator#calculateRegisterValue()
	 */
	protected void calculateRegisterValue() {
		this.setRegisterValue((long) getInput());
	}

}

/*
 * Validates an integer setting and bounds it by the item selected under peer option TKBCR3.
 * registerCalculateTriggers fills the channel and itemInput fields, listens for TKBCR3 issues and
 * registers that item as a trigger; calculateInput depends on those fields, so it must come later.
 * An error on TKBCR3 yields a dependency issue. Otherwise the input must lie in 0 to TKBCR3 minus
 * one, and the register value and displayed text are that input truncated to an integer.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip2.simstartstopbytrigger;

import com.velrator.smc.issue.IIssue;
import com.velrator.smc.issue.SeverityType;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.IItemIssueChecker;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.IItemIssueCheckerListener;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.IntegerFormatIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.ItemIssueEvent;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.DynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;

public class TKBSIR1RangeCalculator extends
AbstractItemValueCalculator {

	/**
	 * Lower bound for calculateIntInput; the upper bound comes from TKBCR3 on each calculation.
	 */
	protected int regMin = 0;
	protected DynamicItem itemInput;
	protected String channel;
	
	@Override
	protected void registerCalculateTriggers() {
	   super.registerCalculateTriggers();
		IAllocatableOptionSource optionSource = this.getItem().
		          getOption().getPeers();
		 
		// The level-0 channel only serves to name TKBCR3 in the dependency issue message.
		channel = optionSource.getAllocatable().getChannel(ChannelLevel.Level0); 
		itemInput = (DynamicItem)optionSource.getOption("TKBCR3").getSelection();
		IItemIssueChecker itemChecker = itemInput
		  				.getAdapter(IItemIssueChecker.class);
		// Without an issue checker no listener is attached, and changes to TKBCR3 then reach this
		// item only through the trigger.
		if (itemChecker != null)
		  itemChecker.addIssueListener(itemIssueListener);
		 
		this.registerCalculateTrigger(itemInput);
	}
	 
	 
	@Override
	protected void calculateInput() {
		IItem item = this.getItem();
		  IItemIssueChecker checker =itemInput.getAdapter(IItemIssueChecker.class);
		  IIssue checkIssue =checker.getIssue();
		  // A TKBCR3 error makes its bound unusable, so the check stops here with a dependency
		  // issue.
		  if (checkIssue != null && checkIssue.getType() == SeverityType.Error)
		  {
			  DependInputRangeIssue issue = new DependInputRangeIssue();
			  // With channel "1" the placeholder xxx becomes TKBCR13.
			  issue.setParam(Messages.errTKBCRRangeIssue.replace("xxx", "TKBCR"+channel+"3"));
			  this.setIssue(issue);
			  return;
		  }
		  try
		  {   
           // TKBCR3 minus one, floored at 0. For example, 256 gives 255 and 0 gives 0.
           int regMax = (this.parseIntInput(itemInput.getInput().trim())-1)<0?0:
		                                                    this.parseIntInput(itemInput.getInput().trim())-1 ;
			  calculateIntInput(item.getInput().trim(), regMax, regMin);
		  }catch(Exception e){
		  // A parse failure in either value, or any failure in the range check, becomes an integer
		  // format issue.
		  this.setIssue(new IntegerFormatIssue());
		  }
	}

	@Override
	protected void calculateRegisterValue() {
		double doubleInput = this.getInput();
		// Truncation toward zero turns an input of 7.0 into register value 7.
		int registerValue = (int) doubleInput;
		this.setRegisterValue(registerValue);
	}

	@Override
	protected void calculateActualInput() {
		double actualInput = this.getInput();
		this.setActualInput(Integer.toString((int) actualInput));
	}
	
	 
	/**
	 * Recalculates this item when TKBCR3 reports a changed issue, keeping the dependency issue
	 * current.
	 */
	protected IItemIssueCheckerListener itemIssueListener = new IItemIssueCheckerListener(){

	  @Override
	  public void issueUpdated(ItemIssueEvent event) {
		  calculateInput();
	  }
		
	};
	
}

/*
 * Checks the integer in its item against a bound read from the TKBCR0 selection and exposes the
 * result, truncated to int, as register value and display text. registerCalculateTriggers must run
 * before calculateInput because it caches the channel and the TKBCR0 item that calculateInput
 * reads. It also listens for that item's issues and recalculates when it changes.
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

public class TKBMFRRangeCalculator extends AbstractItemValueCalculator {

	protected DynamicItem itemInput;
	protected int regMin = 0;
	protected String channel;
	
	@Override
	protected void registerCalculateTriggers() {

		super.registerCalculateTriggers();

		IAllocatableOptionSource optionSource = this.getItem().getOption().getPeers();
		channel = optionSource.getAllocatable().getChannel(ChannelLevel.Level0);
		itemInput = (DynamicItem) optionSource.getOption("TKBCR0").getSelection();//$NON-NLS-1$
		IItemIssueChecker checker = itemInput.getAdapter(IItemIssueChecker.class);
		if(checker != null){
			checker.addIssueListener(itemIssueListener);
		}
		this.registerCalculateTrigger(itemInput);
	}

	@Override
	protected void calculateInput() {

		IItem item = this.getItem();

		IItemIssueChecker checker = itemInput.getAdapter(IItemIssueChecker.class);
		IIssue depIssue = checker.getIssue();
		// An error on TKBCR0 means there is no usable bound, so a dependency issue is set and this
		// item's own text is not checked. With channel 1, for example, the message names TKBCR10.
		if(depIssue != null && depIssue.getType() == SeverityType.Error){
			
			DependInputRangeIssue issue = new DependInputRangeIssue();
			issue.setParam(Messages.errTKBCRRangeIssue.replace("xxx", "TKBCR" + channel + "0"));
			this.setIssue(issue);
			return;
		}

		try {

			String min_del0 = itemInput.getInput().trim();		
			int min = this.parseIntInput(min_del0);		
			// The parsed TKBCR0 value fills the argument position where TKBCRRangeCalculator
			// passes regMax, followed by regMin (0). Any exception here, such as non-numeric text
			// in either item, is reported as an IntegerFormatIssue.
			this.calculateIntInput(item.getInput().trim(), min, regMin);
			
		} catch (Exception e) {
			//If num format is invalid.
			IntegerFormatIssue intFormatIssue = new IntegerFormatIssue();
			this.setIssue(intFormatIssue);
		}
		
	}

	@Override
	protected void calculateRegisterValue() {

		double regVal = this.getInput();

		// The cast drops any fraction toward zero: 7.8 becomes 7.
		int regValInteger = (int)regVal;
		this.setRegisterValue(regValInteger);
	}

	@Override
	protected void calculateActualInput() {

		double input = this.getInput();

		this.setActualInput(Integer.toString((int)input));
	}
	
	
	/**
	 * Reruns the check whenever the TKBCR0 item's issue changes, so this item's issue follows the
	 * current state of its bound.
	 */
	protected IItemIssueCheckerListener itemIssueListener = new IItemIssueCheckerListener() {
		@Override
		public void issueUpdated(ItemIssueEvent event) {
			calculateInput();
		}
	};

}

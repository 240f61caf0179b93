/*
 * Validates the transfer count item and turns it into its register value, with limits set by the
 * peer TransferMode option. calculateInput refreshes the limits and parses the text. It reports a
 * format issue, an out-of-range issue, or the accepted value with range information;
 * calculateRegisterValue then encodes the stored input.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.dmac.ip2;

import com.velrator.smc.tools.swcomponent.codegenerator.issue.IntegerFormatIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.OutRangeIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.RangeInformation;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import java.util.Locale;

public class TransferValueCalculator extends AbstractItemValueCalculator {
	private IOption optMode;
	protected long minVal ;
	protected long maxVal ;
	 @Override
	 protected void registerCalculateTriggers() {
		super.registerCalculateTriggers();
		
		IOption option = getItem().getOption();
		IAllocatableOptionSource options = option.getPeers();

		optMode = options.getOption("TransferMode");
		registerCalculateTrigger(optMode);

	}
	
	protected void calculateInput() {
		IItem item = getItem();
		
		updateCountValueRange();
		String stringInput =item.getInput().trim();

		long longInput;
		try {
			
			// Hex is accepted with a 0x or 0X prefix; anything else must be a plain decimal long.
			if (stringInput.toLowerCase(Locale.ENGLISH).startsWith("0x")) {
				longInput = Long.parseLong(stringInput.substring(2), 16);
			} else {
				longInput = Long.parseLong(stringInput);
			}
		} catch (NumberFormatException e) {
			// invalid format
			IntegerFormatIssue issue = new IntegerFormatIssue();
			setIssue(issue);
			return;
		}

		// setInput is only reached for values within minVal..maxVal.
		if (longInput < minVal || longInput > maxVal) {
			// out of range
			OutRangeIssue issue = new OutRangeIssue();
			// setRange takes the maximum first, then the minimum.
			issue.setRange(Long.toString(maxVal),Long.toString(minVal));		
			setIssue(issue);
		} else {
			// valid, report the range information
			setInput(longInput);
			RangeInformation issue = new RangeInformation();
			issue.setRange(Long.toString(maxVal), Long.toString(minVal));
			setIssue(issue);
		}
		
		
	}

	
	 /**
	  * The minimum is always 1. NormalMode allows up to 0xFFFF (65535), and block and repeat modes
	  * up to 1024; other modes leave maxVal unchanged.
	  */
	 protected void updateCountValueRange() {
		 minVal = 1;
		 
		 
			if(optMode.isActive("NormalMode")){
               maxVal = 0xFFFF;
			}
			else if(optMode.isActive("BlockMode")||optMode.isActive("RepeatMode") ){
				maxVal = 1024;
			}
	 }
	
	 
	
	protected void calculateRegisterValue() {
		long longInput = (long) getInput();
		
		// 1024 is written to the register as 0 in block and repeat mode
		if (optMode.isActive("BlockMode")||optMode.isActive("RepeatMode")) {
			// For example, an input of 1024 (0x400) becomes register value 0; other values pass
			// through unchanged.
			if (0x400 == longInput)
				longInput = 0;
		}

		setRegisterValue(longInput);

	}
	
	protected void calculateActualInput() {
		
	}
	
	
	
}

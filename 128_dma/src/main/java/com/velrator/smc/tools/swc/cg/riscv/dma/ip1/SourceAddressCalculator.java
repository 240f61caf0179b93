/*
 * Parses a typed source address, checks it against a 32-bit range and derives the item's register
 * and actual input values. It accepts decimal or 0x/0X hexadecimal text. A bad format or an
 * out-of-range value sets an issue instead of the input, while an accepted value gets range
 * information as its issue.
 */
package com.velrator.smc.tools.swc.cg.riscv.dma.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.issue.IntegerFormatIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

public class SourceAddressCalculator extends AbstractItemValueCalculator{
	
	protected long min, max;
	protected IOption addressValue;
	protected String textitem;
	protected String tagId;
	protected IAllocatableOptionSource options;
	
	@Override
	protected void registerCalculateTriggers() {
		super.registerCalculateTriggers();
		// The label is kept in a field because calculateIntegerInput passes it to both range
		// issues.
		textitem = Messages.DTCSourceAddress;
	}
	
	protected IAllocatableOptionSource initAddressValueOption() {
		IAllocatableOptionSource option = getItem().getOption().getPeers();
		addressValue = option.getOption(IP1DTCitemConstants.TAGSRCADDRESS);
		registerCalculateTrigger(addressValue);
		return option;
	}
	
	protected void updateInputRange() {
		min = 0L;
		max = 0xFFFFFFFFL;
	}
	
	@Override
	protected void calculateInput() {
		calculateIntegerInput();
	}
	
	protected void calculateIntegerInput() {			
		IItem item = getItem();
	
		String strInput = item.getInput().trim();

        long input;
        try {
        	// Example: "0x1F" parses in base 16 as 31, and "31" parses as decimal; "abc", or a
        	// minus sign before 0x, throws and gives an IntegerFormatIssue, leaving the input
        	// unset.
        	if (strInput.startsWith("0x") || strInput.startsWith("0X")) {
        		input = Long.parseLong(strInput.substring(2), 0x10);
        	}else {
        		input = Long.parseLong(strInput);
        	}
        } catch (java.lang.NumberFormatException e) {
            IntegerFormatIssue issue = new IntegerFormatIssue();
            setIssue(issue);
            return;
        }
		
		updateInputRange();
		String output = "0x00000000~0xFFFFFFFF";
		if (min <= input && input <= max) {
			setInput(input);
			AddressRangesInformation issue = new AddressRangesInformation();
			issue.setRanges(textitem, output);
			setIssue(issue);
		} else {
			// A value out of range, such as 4294967296, raises an issue and does not store the
			// input.
			AddressOutRangeIssue issue = new AddressOutRangeIssue();
			issue.setRanges(textitem, output);
			setIssue(issue);
		}
	}
		
		@Override
		protected void calculateRegisterValue() {
			setRegisterValue((long) getInput());			
		}
		
		@Override
		protected void calculateActualInput() {
			// Writes the register value back as decimal text, so an entry of "0x1F" becomes "31".
			setActualInput(Long.toString(getRegisterValue()));
		}
	

}

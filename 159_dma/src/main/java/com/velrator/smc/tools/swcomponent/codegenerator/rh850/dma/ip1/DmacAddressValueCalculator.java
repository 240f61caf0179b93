/*
 * Validates a DMAC address typed as text and records the outcome as the item's issue. The input is
 * parsed, checked against the 32-bit range, and then checked for alignment to the width chosen in
 * the peer "dataSize" option. If all three checks pass, the value is stored. The register value is
 * the stored input. The displayed input falls back to the item default on an error issue, and
 * otherwise is the value as eight hex digits.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.dma.ip1;

import com.velrator.smc.issue.IIssue;
import com.velrator.smc.issue.SeverityType;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.IntegerFormatIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.OutRangeIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.RangeInformation;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.dma.DMAUtility;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

public class DmacAddressValueCalculator extends AbstractItemValueCalculator {
	
	/**
	 * Number of hex digits used when range bounds and the displayed address are formatted.
	 */
	private static final int EFFECTIVE_LENGTH = 8;
	
	private long minValue;
	
	private long maxValue;
	
	private IOption dataSizeOpt;
	
	public DmacAddressValueCalculator() {
		minValue = 0;
		// 2^32 - 1, the largest unsigned 32-bit address.
		maxValue = 4294967295L;
	}
	
	@Override
	protected void registerCalculateTriggers() {
		super.registerCalculateTriggers();
		IAllocatableOptionSource optionSource = getItem().getOption().getPeers();
		dataSizeOpt = optionSource.getOption("dataSize");
		// Registers dataSize as a trigger so that changing the data width revalidates alignment of
		// an address already entered.
		registerCalculateTrigger(dataSizeOpt);
	}
	
	protected void calculateInput() {
		long longInput;
		try {
			longInput = parseLongInput(getItem().getInput());
		} catch (Exception e) {
			// issue should be integer format
			setIssue(new IntegerFormatIssue());
			return;
		}
		String minValueStr = DMAUtility.toHexStr(minValue, EFFECTIVE_LENGTH);
		String maxValueStr = DMAUtility.toHexStr(maxValue, EFFECTIVE_LENGTH);
		if (longInput < minValue || longInput > maxValue) {
			OutRangeIssue issue = new OutRangeIssue();
			// setRange takes the maximum first and the minimum second; the same order is used
			// below.
			issue.setRange(maxValueStr, minValueStr);
			setIssue(issue);
			return;
		}
		int addressAlignBitNum = getAddAlignmentBitNum();
		// For example, with "32bit" the bit number is 2, so the address must be a multiple of 4:
		// 0x1002 % 4 = 2 raises the alignment issue, while 0x1004 passes.
		if (longInput % Math.pow(2, addressAlignBitNum) != 0) {
			AddressAlignmentIssue addressAlignmentIssue = new AddressAlignmentIssue();
			// set bit number of address
			addressAlignmentIssue.setBitNumber(Integer.toString(addressAlignBitNum));
			setIssue(addressAlignmentIssue);
			return;
		}
		// A valid address still gets a RangeInformation issue, carrying the allowed bounds, rather
		// than no issue.
		setInput(longInput);
		RangeInformation issue = new RangeInformation();
		issue.setRange(maxValueStr, minValueStr);
		setIssue(issue);
	}

	protected void calculateRegisterValue() {
		setRegisterValue((long) getInput());
	}

	protected void calculateActualInput() {
		IIssue issue = getIssue();
		// Any issue of Error severity makes the item show its default input instead of the
		// rejected value.
		if (issue != null && issue.getType() == SeverityType.Error) {
			setActualInput(getItem().getDefaultInput());
		} else {
			setActualInput(DMAUtility.toHexStr((long) getInput(), EFFECTIVE_LENGTH));
		}
	}
	
	/**
	 * Maps the data width id to the number of low address bits that must be zero, for example
	 * 16bit to 1 and 128bit to 4. Unknown ids and a missing option give 0, meaning no alignment.
	 */
	private int getAddAlignmentBitNum() {
		if (dataSizeOpt == null) {
			// no data size option: no alignment required
			return 0;
		}
		String id = dataSizeOpt.getSelection().getId();
		switch(id) {
		case "8bit":
			return 0;
		case "16bit":
			return 1;
		case "32bit":
			return 2;
		case "64bit":
			return 3;
		case "128bit":
			return 4;
			default:
				return 0;
	  	}
		
	}

}

/*
 * Checks an address typed by the user: the input must parse, lie in 0 to 0xFFFFFFFF, and be
 * aligned to the access width selected in the peer dataSize option. Success stores the value and
 * attaches a RangeInformation, while a failure records an issue and returns without storing. The
 * register value is the stored input unchanged. The displayed input falls back to the default on
 * an error-severity issue, and otherwise it is the input as an eight-digit hex string.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.dtc.ip1;

import com.velrator.smc.issue.IIssue;
import com.velrator.smc.issue.SeverityType;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.IntegerFormatIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.OutRangeIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.RangeInformation;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.dtc.DTCUtility;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

public class DtcAddressValueCalculator extends AbstractItemValueCalculator {
	private long minValue = 0x00000000L;
	private long maxValue = 0xFFFFFFFFL;
	private IOption dataSizeOpt;
	private static final int EFFECTIVE_LENGTH = 8;

	@Override
	protected void registerCalculateTriggers() {
		super.registerCalculateTriggers();
		IAllocatableOptionSource optionSource = getItem().getOption().getPeers();
		dataSizeOpt = optionSource.getOption("dataSize");
		// Adding dataSize as a trigger makes a change of data size re-run the alignment check.
		registerCalculateTrigger(dataSizeOpt);
	}

	protected void calculateInput() {
		long longInput;
		try {
			// A parse failure records IntegerFormatIssue and leaves the previous input in place.
			longInput = parseLongInput(getItem().getInput());
		} catch (Exception e) {
			IIssue issue = new IntegerFormatIssue();
			setIssue(issue);
			return;
		}
		String minValueStr = DTCUtility.toHexStr( minValue ,EFFECTIVE_LENGTH );
		String maxValueStr = DTCUtility.toHexStr( maxValue ,EFFECTIVE_LENGTH );
		if (longInput < minValue || longInput > maxValue) {
			OutRangeIssue issue = new OutRangeIssue();
			issue.setRange(maxValueStr,minValueStr);
			setIssue(issue);
			return;
		}

		int addressAlignBitNum = getAddAlignmentBitNum();

		// For 32bit the divisor is 2^2 = 4, so 0x1002 (4098) leaves 2 and is rejected with bit
		// number "2".
		if ((longInput % Math.pow(2, addressAlignBitNum)) != 0) {
			AddressAlignmentIssue addressAlignmentIssue = new AddressAlignmentIssue();
			addressAlignmentIssue.setBitNumber(Integer.toString(addressAlignBitNum));
			setIssue(addressAlignmentIssue);
			return;
		}

		setInput(longInput);
		// Even a valid input gets an issue, a range notice carrying the same bounds.
		RangeInformation issue = new RangeInformation();
		issue.setRange(maxValueStr,minValueStr);
		setIssue(issue);
	}

	protected void calculateRegisterValue() {
		setRegisterValue((long) getInput());
	}

	protected void calculateActualInput() {
		IIssue issue = getIssue();
		// Only an error-severity issue falls back to the default input, so the RangeInformation
		// path shows the entered value.
		if (issue != null && issue.getType() == SeverityType.Error) {
			setActualInput(getItem().getDefaultInput());
		} else {
			setActualInput(DTCUtility.toHexStr( (long) getInput(), EFFECTIVE_LENGTH ));
		}
	}
	
	private int getAddAlignmentBitNum() {
		// With no dataSize option the bit count is 0, so every address passes as divisible by 1.
		if(dataSizeOpt==null){
			return 0;
		}
		int bitNum = 0;
		// A selection id not listed leaves bitNum at 0, meaning no alignment requirement.
		switch(dataSizeOpt.getSelection().getId()){
		case "128bit":
			bitNum = 4;
			break;
		case "64bit":
			bitNum = 3;
			break;
		case "32bit":
			bitNum = 2;
			break;
		case "16bit":
			bitNum = 1;
			break;
		case "8bit":
			bitNum = 0;
			break;
		}
		return bitNum;
	}
}

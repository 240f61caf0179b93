/*
 * Checks and converts the CRC initial value the user types. registerCalculateTriggers finds the
 * sibling Poly option, and calculateIntegerInput parses the text as hex or decimal, then asks
 * updateInputRange for the bounds that fit the active polynomial. A value out of bounds gets an
 * OutRangeIssue; one in bounds is stored and gets a RangeInformation, both carrying the bounds as
 * hex text. The stored value then flows on to the register value and back to the actual input as
 * decimal text.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.crc.rx231;

import com.velrator.smc.tools.swcomponent.codegenerator.crc.Constants;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.IntegerFormatIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.OutRangeIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.RangeInformation;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import java.util.Locale;

public class InitialValueCalculator extends AbstractItemValueCalculator {
	protected IOption optPoly;
	protected long min = Constants.IMIN.intValue();
	/**
	 * Set only by updateInputRange from the active polynomial; sMin and sMax are the hex
	 * renderings of min and max shown in issues.
	 */
	protected long max;
	protected String sMin;
	protected String sMax;
	
	@Override
	protected void registerCalculateTriggers() {
		super.registerCalculateTriggers();
		
		IAllocatableOptionSource options = getItem().getOption().getPeers();
		optPoly = options.getOption("Poly");
		// optPoly has to be set here before calculateIntegerInput runs, because updateInputRange
		// reads it.
		registerCalculateTrigger(optPoly);
	}
	
	@Override
	protected void calculateInput() {
		calculateIntegerInput();
	}
	
	protected void calculateIntegerInput() {
		IItem item = getItem();
		double input;
		String strInput;
		
		strInput = item.getInput();
		strInput = strInput.trim();
		try {
			// Text after a 0x or 0X prefix is read as base 16, so "0xFFFF" gives 65535; anything
			// else is read as decimal, and unparsable text ends with an IntegerFormatIssue and no
			// stored input.
			if (strInput.startsWith("0x") || strInput.startsWith("0X")) {
				input = Long.parseLong(strInput.substring(2), 16);
			} else {
				input = Long.parseLong(strInput);
			}
		}
		catch (NumberFormatException e){
			IntegerFormatIssue issue = new IntegerFormatIssue();
			setIssue(issue);
			return;
		}
		
		updateInputRange();
		// With CRC_32 active max is 4294967295, so "0x1FFFFFFFF" (8589934591) is rejected and the
		// input is not stored.
		if (input < min || max < input) {
			// Not in range
			OutRangeIssue issue = new OutRangeIssue();
			issue.setRange(sMax, sMin);
			setIssue(issue);
		} else {
			// In range
			setInput(input);
			RangeInformation issue = new RangeInformation();
			issue.setRange(sMax, sMin);
			setIssue(issue);
		}
	}
	
	@Override
	protected void calculateRegisterValue() {
		// The parsed value is a whole number, so the cast back to long keeps it exact for 32-bit
		// values.
		setRegisterValue((long) getInput());
	}
	
	@Override
	protected void calculateActualInput() {
		// Written back in decimal, so an input of "0xFF" becomes "255".
		setActualInput(Long.toString(getRegisterValue()));
	}

	/**
	 * Hex digit width follows the CRC size: 2, 4 or 8 digits. If none of these polynomials is
	 * active, max, sMax and sMin keep their previous values.
	 */
	protected void updateInputRange() {
		if (optPoly.isActive("CRC_8")) {
			max = Constants.IMAX_8B.intValue();
			sMax = "0x" + String.format(Locale.ENGLISH, "%02X", max);
			sMin = "0x" + String.format(Locale.ENGLISH, "%02X", min);
		} else if (optPoly.isActive("CRC_16") || optPoly.isActive("CRC_CCITT")) {
			max = Constants.IMAX_16B.intValue();
			sMax = "0x" + String.format(Locale.ENGLISH, "%04X", max);
			sMin = "0x" + String.format(Locale.ENGLISH, "%04X", min);
		} else if (optPoly.isActive("CRC_32") || optPoly.isActive("CRC_32C")) {
			max = 4294967295L;
			sMax = "0x" + String.format(Locale.ENGLISH, "%08X", max);
			sMin = "0x" + String.format(Locale.ENGLISH, "%08X", min);
		}
	}
}

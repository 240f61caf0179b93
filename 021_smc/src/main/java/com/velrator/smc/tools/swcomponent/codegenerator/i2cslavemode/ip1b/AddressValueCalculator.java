/*
 * Parses a slave-address entry in hex or decimal and checks it against the range allowed by the
 * peer address-format option. An accepted entry is stored as both input and register value.
 * registerCalculateTriggers must run first, because it looks up the optAddressFormat that
 * updateInputRange reads. The range strings built there go into both the out-of-range and the
 * range-information issues.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.i2cslavemode.ip1b;

import com.velrator.smc.tools.swcomponent.codegenerator.issue.IntegerFormatIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.OutRangeIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.RangeInformation;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import java.util.Locale;

public class AddressValueCalculator extends AbstractItemValueCalculator {

	protected IOption optAddressFormat;
	protected String numberAddress;
	protected int min = 0;
    protected int max;
    protected String sMin;
    protected String sMax;

	@Override
	protected void registerCalculateTriggers() {
		super.registerCalculateTriggers();
		// The option id without "Address" picks the matching format option, e.g. id Address1 gives
		// AddressFormat1.
		numberAddress = getItem().getOption().getId().replace("Address", "");
		IAllocatableOptionSource options = getItem().getOption().getPeers();
		registerCalculateTrigger(getOptionAddress(options));

	}

	protected IOption getOptionAddress(IAllocatableOptionSource options) {
		optAddressFormat = options.getOption("AddressFormat0".replace("0", numberAddress));
		return optAddressFormat;
	}

	@Override
	protected void calculateInput() {
		calculateIntegerInput();

	}

	protected void calculateIntegerInput() {
		IItem item = getItem();
		String strInput = item.getInput().trim();

        double input;
		try {
			// Only a 0x or 0X prefix means hex and all other text is read as decimal. So "-1"
			// parses and is then caught by the range check, while "7F" raises a format issue.
			if (strInput.startsWith("0x") || strInput.startsWith("0X")) {
                input = Long.parseLong(strInput.substring(2), 16);
			} else {
                input = Long.parseLong(strInput);
			}
		} catch (NumberFormatException e) {
			IntegerFormatIssue issue = new IntegerFormatIssue();
			setIssue(issue);
			return;
		}

		// Recomputed on every call, so a change of address format between calculations takes
		// effect here.
		updateInputRange();

		if (input < min || max < input) {
			OutRangeIssue issue = new OutRangeIssue();
            issue.setRange(sMax, sMin);
			setIssue(issue);
			return;
		}

        setInput(input);
        RangeInformation issue = new RangeInformation();
        issue.setRange(sMax, sMin);
        setIssue(issue);

	}

	@Override
	protected void calculateRegisterValue() {
		setRegisterValue((long) getInput());

	}

	@Override
	protected void calculateActualInput() {
        // The actual input is shown in decimal, e.g. an input of 0x7F gives 127.
        setActualInput(Long.toString(getRegisterValue()));

	}

	protected void updateInputRange() {

		// 7-bit allows 0x00..0x7F and 10-bit allows 0x000..0x3FF, both inclusive. If neither is
		// active, max and the range strings keep their previous values.
		if (optAddressFormat.isActive("7Bits")) {
			max = 0x7F;
            sMax = "0x" + String.format(Locale.ENGLISH, "%02X", max);
            sMin = "0x" + String.format(Locale.ENGLISH, "%02X", min);

		} else if (optAddressFormat.isActive("10Bits")) {
			max = 0x3FF;
            sMax = "0x" + String.format(Locale.ENGLISH, "%03X", max);
            sMin = "0x" + String.format(Locale.ENGLISH, "%03X", min);
		}
	}

}

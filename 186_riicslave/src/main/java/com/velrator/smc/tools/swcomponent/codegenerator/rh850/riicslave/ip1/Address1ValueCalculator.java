/*
 * Validates the second slave address text and caches it as an eight-digit hexadecimal string for
 * Address1ValueTag. AddressFormat1 decides the limit: 127 for 7Bits, otherwise 1023. A 7-bit value
 * is shifted by doubling before formatting.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.riicslave.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.issue.IntegerFormatIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.OutRangeIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.RangeInformation;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;

import java.util.Locale;

public class Address1ValueCalculator extends AbstractItemValueCalculator {

	/**
	 * Filled by registerCalculateTriggers and dereferenced in both calculation methods, so
	 * registration must come first.
	 */
	private Option optFormat = null;
	/**
	 * Empty before the first calculation; reset to 00000000 when parsing or the range check fails.
	 */
	private String value = "";

	@Override
	protected void registerCalculateTriggers() {

		super.registerCalculateTriggers();
		
		IAllocatableOptionSource source = getItem().getOption().getPeers();
		
		Option optAddressEnable = (Option) source.getOption("SlaveAddress1");	
		optFormat = (Option) source.getOption("AddressFormat1");
		
		// Triggers are the SlaveAddress1 option and AddressFormat1, so toggling either recomputes
		// the value.
		registerCalculateTrigger(optAddressEnable);
		registerCalculateTrigger(optFormat);
	}

	@Override
	protected void calculateInput() {

		int maxtftr = 0;
		int mintftr = 0;

		IItem item = getItem();

		String stringInput = item.getInput().trim();
		int intInput;

		try {
			intInput = parseIntInput(stringInput);
		} catch (Exception e) {
			setIssue(new IntegerFormatIssue());
			
			value = String.format(Locale.ENGLISH, "%08X", 0);
			return;//转换不成数字。。。
		}
		if (optFormat.getSelection().getId().equalsIgnoreCase("7Bits")) {
			maxtftr = 127;
		} else {
			maxtftr = 1023;
		}

		// Inclusive bounds; setRange is given the maximum before the minimum.
		if (intInput >= mintftr && intInput <= maxtftr) {
			// Set input.
			setInput(intInput);
			// Runs after setInput since it reads the stored input. Example: input 100 with 7Bits
			// gives 200, cached as 000000C8; with the other format it is cached as 00000064.
			getCalculate();
			
			RangeInformation issue = new RangeInformation();
			issue.setRange(String.valueOf(maxtftr), String.valueOf(mintftr));
			setIssue(issue);
		} else {
			OutRangeIssue issue = new OutRangeIssue();
			issue.setRange(String.valueOf(maxtftr), String.valueOf(mintftr));
			setIssue(issue);
			value = String.format(Locale.ENGLISH, "%08X", 0);
		}

	}

	private void getCalculate() {

		if (optFormat.getSelection().getId().equalsIgnoreCase("7Bits")) {

			value = String.format(Locale.ENGLISH, "%08X", ((int) getInput() * 2));
		} else {
			value = String.format(Locale.ENGLISH, "%08X", (int) getInput());
		}
	}

	public String setRegisterValue() {
		return value;
	}

	@Override
	protected void calculateActualInput() {

	}

	@Override
	protected void calculateRegisterValue() {
		setRegisterValue(1L);
	}
}

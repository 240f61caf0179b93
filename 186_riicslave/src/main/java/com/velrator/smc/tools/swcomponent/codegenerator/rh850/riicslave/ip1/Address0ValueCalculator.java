/*
 * Validates a slave address typed as text and caches it as an eight-digit hexadecimal string. The
 * upper limit follows the AddressFormat0 selection: 127 for 7Bits and 1023 otherwise. A 7-bit
 * address is doubled before formatting. Address0ValueTag reads the cached string through
 * setRegisterValue().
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

/**
 * Address0ValueCalculator.
 */
public class Address0ValueCalculator extends AbstractItemValueCalculator {

	/**
	 * Assigned in registerCalculateTriggers; calculateInput and getCalculate dereference it, so
	 * triggers must be registered before the first calculation.
	 */
	private Option optFormat = null;
	/**
	 * Empty until the first calculation; set to 00000000 on any parse or range failure.
	 */
	private String value = "";

	@Override
	protected void registerCalculateTriggers() {

		super.registerCalculateTriggers();
		
		IAllocatableOptionSource source = getItem().getOption().getPeers();
		
		Option optAddressEnable = (Option) source.getOption("SlaveAddress1");	
		optFormat = (Option) source.getOption("AddressFormat0");
		
		// Both the SlaveAddress1 option and the format option are registered as triggers, so
		// changing either reruns this calculation.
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

		// Inclusive range, 0 to 127 or 0 to 1023; setRange receives the maximum first.
		if (intInput >= mintftr && intInput <= maxtftr) {
			// Set input.
			setInput(intInput);
			// Must follow setInput because getCalculate reads the stored input. Example: input 80
			// under 7Bits becomes 160, cached as 000000A0; under any other format it is cached as
			// 00000050.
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

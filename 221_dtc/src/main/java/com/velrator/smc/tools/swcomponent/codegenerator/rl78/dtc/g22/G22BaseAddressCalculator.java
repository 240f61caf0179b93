package com.velrator.smc.tools.swcomponent.codegenerator.rl78.dtc.g22;

import com.velrator.smc.tools.swcomponent.codegenerator.issue.IntegerFormatIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.RangeInformation;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.dtc.ip1.AddressOutRangeIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.dtc.ip1.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

/**
 * calculate item value
 */
public class G22BaseAddressCalculator extends AbstractItemValueCalculator {

	protected IOption addressValue;
	/** the min value of address of vector table **/
	protected long minAddress = 0xFEF00;
	/** the max value of address of vector table **/
	protected long maxAddress = 0xFFD00;
	/** the string of min value **/
	protected String strMin = "0xFEF00";
	/** the string of max value **/
	protected String strMax = "0xFFD00";

	@Override
	protected void registerCalculateTriggers() {
		super.registerCalculateTriggers();
		IAllocatableOptionSource options = getItem().getOption().getPeers();
		addressValue = options.getOption("BaseValue");

	
		// The value is recalculated whenever the BaseValue option changes.
		registerCalculateTrigger(addressValue);
	}

	/**
	 * calculate Input
	 */
	@Override
	protected void calculateInput() {
		calculateIntegerInput();
	}

	/**
	 * calculate IntegerInput
	 */
	protected void calculateIntegerInput() {
		
		/** the value of Input **/
		long input = 0x0;
		// Unparseable input sets a format issue and returns before setInput, so no new input is
		// stored.
		try{
			input = parseLongInput(getItem().getInput());
		}catch(Exception e){
			this.setIssue(new IntegerFormatIssue());
			return;
		}
		/** the string of output message **/
		String outputMsg = Messages.singleInputRange.replace("xxxx", this.strMin).replace("yyyy", this.strMax);

		/** judge whether input is valid **/
		if(minAddress<=input&&input<=maxAddress&&Math.abs(input%0x100)<1e-5){
			this.setInput(input);
			
			/** the issue of reporting using **/
			RangeInformation issue = new RangeInformation();
			/** output message of issue **/
			String outputMsg1 = Messages.singleInputRange.replace("xxxx ~ yyyy", this.strMax);
			// Even accepted input gets a RangeInformation issue, built from the message with the
			// range replaced by the max string.
			issue.setRange(outputMsg1, this.strMin);
			setIssue(issue);
		}else{
			
			/** the issue of reporting using **/
			AddressOutRangeIssue issue = new AddressOutRangeIssue();
			issue.setRanges(Messages.vectorBaseAddress, outputMsg);
			setIssue(issue);
		}

	}

	/**
	 * calculate RegisterValue
	 */
	@Override
	protected void calculateRegisterValue() {
		// The register value is the accepted input, cast to long.
		this.setRegisterValue((long) this.getInput());
	}

	/**
	 * calculate ActualInput
	 */
	@Override
	protected void calculateActualInput() {
		// Shown in decimal, e.g. 0xFEF00 appears as "1044224".
		this.setActualInput(Long.toString(this.getRegisterValue()));
	}
}

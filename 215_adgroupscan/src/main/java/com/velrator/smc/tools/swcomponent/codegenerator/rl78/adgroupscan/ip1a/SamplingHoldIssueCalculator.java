/*
 * Reports sample & hold as an error when the VDD range input reads "1.8~5.5", and re-checks it
 * whenever that input changes. Registering the VDD socket as a trigger leads to calculateInput,
 * which either clears the issue or sets an InvalidSelectionIssue; the register and actual-value
 * steps do nothing.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.adgroupscan.ip1a;

import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.adgroupscan.ip1.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;

public class SamplingHoldIssueCalculator extends AbstractItemValueCalculator {

	// ////////////////////////////////////////////////////////////////////////////////////////////////////////////////
	// VDD wire voltage input value.
	private IInputSocket inputSocketVDD;

	@Override
	protected void registerCalculateTriggers() {
		super.registerCalculateTriggers();

		IAllocatableOptionSource source = this.getItem().getOption()
				.getPeers();

		// The socket is looked up among the option's peers, and a trigger is added only when it is
		// found.
		this.inputSocketVDD = source.getInputSocket("vddRange");

		if (this.inputSocketVDD != null) {
			this.registerCalculateTrigger(this.inputSocketVDD);
		}

	}

	@Override
	protected void calculateInput() {
		String inputVDDValue = (String) this.inputSocketVDD.getValue();
		// Sample & hold is not allowed when the VDD range is "1.8~5.5".
		if (!"1.8~5.5".equals(inputVDDValue)) {
			// Setting null removes an error left by an earlier "1.8~5.5" check.
			this.setIssue(null);
		} else {
			InvalidSelectionIssue issue = new InvalidSelectionIssue();
			issue.setMessage(Messages.samplingAndHoldErrMessage);
			this.setIssue(issue);
		}
	}

	/**
	 * This item only reports an issue, so it derives no register value or actual value.
	 */
	@Override
	protected void calculateRegisterValue() {

	}

	@Override
	protected void calculateActualInput() {

	}

}

/*
 * Builds the text shown to the user when several options claim the same channel. The text names
 * the target option, then its source and each conflicting source, each tagged with a transmit or
 * receive label. The three parameters fill the sameChannelConflict message.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.uart.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.problem.OptionSynConflictProblem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import java.util.Collection;

public class UartOptionSynConflictProblem extends OptionSynConflictProblem {
	private IOption targetOption;
	private Collection<IOption> conflictOptions;

	public UartOptionSynConflictProblem(IOption targetOption, Collection<IOption> conflictOptions) {
		super(targetOption, conflictOptions);
		this.targetOption = targetOption;
		this.conflictOptions = conflictOptions;
	}
	
	/**
	 * Gets the detail description of problem for displaying for user
	 */
	@Override
	public String getDescription() {
		String[] parameters = new String[3];
		parameters[0] = targetOption.getName();
		// The source display is followed by a space and a mode label, or by nothing for a
		// non-function allocatable.
		parameters[1] = targetOption.getSource().getDisplay() + getModeDisplay(targetOption);
		parameters[2] = "";
		// Each entry ends in a comma, which the substring below trims, so conflictOptions must
		// hold at least one option or substring(0, -1) throws.
		for (IOption option : conflictOptions) {
			parameters[2] = parameters[2] + option.getSource().getDisplay() + getModeDisplay(option) + ",";
		}
		parameters[2] = parameters[2].substring(0, parameters[2].length() - 1);
		String result = Messages.bind(Messages.sameChannelConflict, parameters);
		return result;
	}
	
	private String getModeDisplay(IOption option) {
		String spaces =  " ";
		Allocatable allocate = option.getPeers().getAllocatable();
		if (allocate instanceof AbstractFunction) {
			AbstractFunction function = (AbstractFunction) allocate;
			// Any mode other than "transmit" gets the receive label.
			if ("transmit".equals(function.getMode())) {
				return spaces + Messages.transmit;
			} else {
				return spaces + Messages.receive;
			}
		}
		// Allocatables that are not an AbstractFunction get no mode label.
		return "";
	}

}

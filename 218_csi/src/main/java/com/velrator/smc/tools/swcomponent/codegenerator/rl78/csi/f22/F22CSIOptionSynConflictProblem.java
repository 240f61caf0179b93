/*
 * Problem entry for an option whose synchronized value clashes with options on other allocatables.
 * Its description names the option, its source and a comma-separated list of the conflicting
 * sources, each with a transmit or receive suffix.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.csi.f22;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.problem.OptionSynConflictProblem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import java.util.Collection;

import org.eclipse.osgi.util.NLS;

public class F22CSIOptionSynConflictProblem extends OptionSynConflictProblem {

	private Collection<IOption> conflictOptions;
	private IOption targetOption;

	public F22CSIOptionSynConflictProblem(IOption option,
			Collection<IOption> conflictOptions) {
		super(option, conflictOptions);
		this.targetOption = option;
		this.conflictOptions = conflictOptions;

	}

	/**
	 * Parameter 0 is the option name, 1 its source display, and 2 the joined conflict list.
	 * Trimming the last comma needs at least one conflicting option; with an empty collection,
	 * substring would throw.
	 */
	public String getDescription() {
		String[] parameters = new String[3];

		parameters[0] = this.targetOption.getName();
		parameters[1] = this.targetOption.getSource().getDisplay();

		parameters[2] = "";

		for (IOption option : this.conflictOptions) {
			parameters[2] += option.getSource().getDisplay() + this.getModeDisplay(option) + ",";
		}
		parameters[2] = parameters[2].substring(0, parameters[2].length() - 1);

		return NLS.bind(Messages.sameChannelConflict, parameters);
	}

	/**
	 * Returns " transmit" for a Function allocatable whose level-1 channel is "0", " receive" for
	 * any other Function allocatable, and "" for other types.
	 */
	private String getModeDisplay(IOption option) {
		String spaces = " ";
		Allocatable allocate = option.getPeers().getAllocatable();

		if ("Function".equals(allocate.getType())) {
			if ("0".equals(allocate.getChannel(ChannelLevel.Level1))) {
				return spaces + Messages.transmit;
			}
			return spaces + Messages.receive;
		}
		return "";
	}

}

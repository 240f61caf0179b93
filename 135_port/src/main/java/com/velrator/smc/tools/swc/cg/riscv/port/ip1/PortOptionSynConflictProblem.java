/*
 * Formats a same-channel option conflict as a message with three parameters: the target option's
 * name, its source display with its pin, and a comma-separated list of the conflicting sources
 * with their pins.
 */
package com.velrator.smc.tools.swc.cg.riscv.port.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.problem.OptionSynConflictProblem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import java.util.Collection;

public class PortOptionSynConflictProblem extends OptionSynConflictProblem {

	private IOption targetOption;
	private Collection<IOption> conflictOptions;

	public PortOptionSynConflictProblem(IOption targetOption,
			Collection<IOption> conflictOptions) {
		super(targetOption, conflictOptions);
		this.targetOption = targetOption;
		this.conflictOptions = conflictOptions;
	}

	public String getDescription() {

		String[] parameters = new String[3];

		parameters[0] = targetOption.getName();
		parameters[1] = targetOption.getSource().getDisplay() + " - "
				+ "P" + this.getPinDisplay(targetOption);
		parameters[2] = "";

		for (IOption option : conflictOptions) {

			parameters[2] += option.getSource().getDisplay() + " - "
					+ "P" + getPinDisplay(option) + ",";
		}
		// Drops the trailing comma left by the loop; conflictOptions must hold at least one
		// option, since an empty collection makes substring(0, -1) throw.
		parameters[2] = parameters[2].substring(0, parameters[2].length() - 1);

		String result = Messages.bind(Messages.sameChannelConflict,
				parameters);

		return result;
	}

	private String getPinDisplay(IOption option) {

		// A pin reads as Level1 plus Level2, such as "302", shown as "P302"; peers that are not a
		// PortItem give an empty pin, so the text ends in " - P".
		Allocatable allocatable = option.getPeers().getAllocatable();
		if (allocatable instanceof PortItem) {
			PortItem item = (PortItem) allocatable;
			return item.getChannel(ChannelLevel.Level1)
					+ item.getChannel(ChannelLevel.Level2);
		}
		return "";
	}
}

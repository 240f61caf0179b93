/*
 * Builds the text shown when one option conflicts with other options on the same channel.
 * getDescription puts three values into the sameChannelConflict message. The first is the target
 * option's name and the second is its source display. The third is a comma-joined list of each
 * conflicting option's source display plus a transmit or receive suffix from getModeDisplay.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.csi.g23;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.problem.OptionSynConflictProblem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import java.util.Collection;

public class G23CSIOptionSynConflictProblem extends OptionSynConflictProblem {

	private IOption targetOption;
	private Collection<IOption> conflictOptions;

	public G23CSIOptionSynConflictProblem(IOption targetOption, Collection<IOption> conflictOptions) {
		super(targetOption, conflictOptions);
		this.targetOption = targetOption;
		this.conflictOptions = conflictOptions;
	}

	public String getDescription() {
		String[] parameters = new String[3];

		parameters[0] = this.targetOption.getName();
		parameters[1] = this.targetOption.getSource().getDisplay();
		parameters[2] = "";
		for (IOption option : conflictOptions) {
			parameters[2] += (option.getSource().getDisplay() + getModeDisplay(option) + ",");
		}
		// Drops the trailing comma. With an empty conflictOptions collection the string is "" and
		// substring(0, -1) throws StringIndexOutOfBoundsException, so at least one conflicting
		// option is expected.
		parameters[2] = parameters[2].substring(0, parameters[2].length() - 1);
		String result = Messages.bind(Messages.sameChannelConflict, parameters);
		return result;

	}

	private String getModeDisplay(IOption option) {
		String spaces = " ";
		Allocatable allocate = option.getPeers().getAllocatable();
		if ("Function".equals(allocate.getType())) {
			// Only Function-type allocatables get a suffix. Level1 channel "0" or "2" reads as
			// transmit and any other value as receive, so "1" yields " " plus the receive text.
			if("0".equals(allocate.getChannel(ChannelLevel.Level1)) || "2".equals(allocate.getChannel(ChannelLevel.Level1)))
				return spaces + Messages.transmit; 
			else		
				return spaces + Messages.receive; 
		} else {
			return "";
		}
	}
}

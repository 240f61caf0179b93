/*
 * Builds the user-facing message for a same-channel option conflict found by F25CSIProblemChecker.
 * The target option and its conflicting options are kept in local fields as well as passed to the
 * superclass. getDescription fills the three placeholders of Messages.sameChannelConflict from
 * them, and tags each conflicting option with a transmit or receive label when its allocatable is
 * of type Function.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.csi.f25;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.problem.OptionSynConflictProblem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import java.util.Collection;

import org.eclipse.osgi.util.NLS;

public class F25CSIOptionSynConflictProblem extends OptionSynConflictProblem {
	
	private Collection<IOption> conflictOptions;
	private IOption targetOption;

	
	public F25CSIOptionSynConflictProblem(IOption targetOption, 
			Collection<IOption> conflictOptions) {
		super(targetOption, conflictOptions);
		this.targetOption = targetOption;
		this.conflictOptions = conflictOptions;
	}



	@Override
	public String getDescription() {
		String[] parameters = new String[3];
		parameters[0] = targetOption.getName();
		parameters[1] = targetOption.getSource().getDisplay();
		parameters[2] = "";
		// Each conflicting option appends its source display, its mode label and a comma, and the
		// trailing comma is then cut off. That trim needs at least one conflicting option, which
		// the checker ensures by returning early on an empty list; for two non-Function options
		// shown as A and B, the third parameter becomes "A,B".
		for (IOption option : conflictOptions) {
			parameters[2] += option.getSource().getDisplay() + getModeDisplay(option) + ",";
		}
		//remove last ","
		parameters[2] = parameters[2].substring(0, parameters[2].length() - 1);

		return NLS.bind(Messages.sameChannelConflict, parameters);
	}

	/**
	 * Returns a space plus the transmit text when the peer allocatable is of type Function and its
	 * Level1 channel is "0", and a space plus the receive text for any other Function channel. For
	 * other types it returns an empty string.
	 */
	private String getModeDisplay(IOption option) {
	    String spaces = " ";
		Allocatable allocate = option.getPeers().getAllocatable();
		if ("Function".equals(allocate.getType())) {
			if ("0".equals(allocate.getChannel(ChannelLevel.Level1))) {
				return spaces + Messages.transmit;
			} else {
				return spaces + Messages.receive;
			}
		}
		return "";
	}
}

package com.velrator.smc.tools.swcomponent.elcl.gef.Command;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.gef.commands.Command;
import org.eclipse.gef.commands.CompoundCommand;

/**
 * The Model for Composit Command.
 *
 */
public class ELCLCompoundCommand extends CompoundCommand {

	/**
	 * The list of commands.
	 */
	private final List<Command> commandList = new ArrayList<Command>();

	/**
	 * Returns true if the Command should be executed.
	 */
	@Override
	public boolean canExecute() {
		// Always true, even when the command is empty or a contained command cannot execute.
		return true;
	}

}

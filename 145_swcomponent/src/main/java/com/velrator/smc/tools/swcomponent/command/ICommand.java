/*
 * Single-method contract that each command class here implements, run through execute.
 */
package com.velrator.smc.tools.swcomponent.command;

public interface ICommand {

	public void execute();

}

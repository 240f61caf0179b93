/*
 * Command that keeps the project given at construction and implements the ICommand execute entry
 * point.
 */
package com.velrator.smc.tools.swcomponent.command;

import com.velrator.smc.service.project.ISMCProject;

public class GenerateCode implements ICommand {
	private ISMCProject project;

	public GenerateCode(ISMCProject project) {
		this.project = project;
	}

	@Override
	public void execute() {
	}

}

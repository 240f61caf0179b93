/*
 * SAP5 variant of the system model. It checks id input against a fixed hex pattern and serves file
 * source, issue checker and project adapters. The file source and issue checker are created on
 * first request and reused afterwards.
 */
package com.velrator.smc.tools.system.riscv.page.sap5;

import com.velrator.smc.content.IFileSource;
import com.velrator.smc.issue.IIssueChecker;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.system.riscv.model.SystemModel;
import com.velrator.smc.tools.system.riscv.page.SystemIssueChecker;

public class SAP5SystemModel extends SystemModel
{

	public SAP5SystemModel(ISMCProject project)
	{
		// The project is assigned ahead of the two initialization calls.
		this.project = project;

		initializeDevice();

		initializeData();
	}

	public SAP5SystemModel()
	{

	}

	@Override
	protected double validateIdInput(String input)
	{
		if (input == null) {
			return -1.0;
		} else if (input.trim().matches("^0[xX][0-9a-fA-F]{19}[0-9a-eA-E]$")){
			return 0.0;
		}
		else
		{
			return -1.0;
		}
	}

	@SuppressWarnings("unchecked")
	@Override
	public <T> T getAdapter(Class<T> adapterType)
	{
		if (adapterType == IFileSource.class) {
			if (this.fileSource == null)
				this.fileSource = new SAP5OcdFileSource(this);
			return (T) this.fileSource;
		}
		if (adapterType == IIssueChecker.class) {
			if (this.iIssueChecker == null)
				this.iIssueChecker = new SystemIssueChecker(this);
			return (T) this.iIssueChecker;
		}
		if (adapterType == ISMCProject.class) {
			return (T) this.project;
		}
		// Any other adapter type falls back to SystemModel.
		return super.getAdapter(adapterType);
	}
}

/*
 * Device-specific system model that validates the 20-digit security ID. Through getAdapter it also
 * supplies the OCD file source, the issue checker and the project on demand.
 */
package com.velrator.smc.tools.system.rl78.page.g15;

import com.velrator.smc.content.IFileSource;
import com.velrator.smc.issue.IIssueChecker;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.system.rl78.model.SystemModel;
import com.velrator.smc.tools.system.rl78.page.SystemIssueChecker;

public class G15SystemModel extends SystemModel {

	public G15SystemModel(ISMCProject project) {
		// The project is stored before the device and data initializers run.
		this.project=project;
		this.initializeDevice();
		this.initializeData();
	}

	public G15SystemModel() {
		super();
	}

	@Override
	protected double validateIdInput(String input) {
		if (input==null) {
			return -1;
		}
		String securityId = input.trim();
		boolean isValid = securityId.matches("^0[xX][0-9a-fA-F]{20}$");
		// Same range rule as G15OcdFileSource.getSerID: returns -1 for null, malformed input or a
		// value above 0xfff…fe, and 0 otherwise.
		if(!isValid || securityId.compareToIgnoreCase("0xfffffffffffffffffffe")>0 || securityId.compareToIgnoreCase("0x00000000000000000000")<0){
			return -1;
		}else{
			return 0;
		}

	}

	@Override
	public <T> T getAdapter(Class<T> adapterClass) {
		if(adapterClass == IFileSource.class){
			// Created on first request and then cached, so every later call returns the same
			// instance.
			if(fileSource == null){
				fileSource = new G15OcdFileSource(this);
			}
			return (T) fileSource;
		}else if(adapterClass == IIssueChecker.class){
			if(iIssueChecker == null)
				iIssueChecker = new SystemIssueChecker(this);
			return (T) iIssueChecker;
		}else if(adapterClass == ISMCProject.class){
			return (T) this.project;
		}else{
			return super.getAdapter(adapterClass);
		}
	}
}

/*
 * Model variant that hands out its own OCD file source and issue checker through getAdapter. It
 * also validates the security ID as 0x followed by exactly 20 hex digits.
 */
package com.velrator.smc.tools.system.rl78.page.g16;

import com.velrator.smc.content.IFileSource;
import com.velrator.smc.issue.IIssueChecker;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.system.rl78.model.SystemModel;
import com.velrator.smc.tools.system.rl78.page.SystemIssueChecker;

public class G16SystemModel extends SystemModel {

	public G16SystemModel(ISMCProject iSMCProject) {
		super();
		// Sets the inherited project field before the two initialization calls, and getAdapter
		// later returns it for ISMCProject.
		project = iSMCProject;
		initializeDevice();
		initializeData();
	}

	public G16SystemModel() {
		super();
	}
	
	/**
	 * -1  不合法
	 * 0  合法
	 */
	@Override
	protected double validateIdInput(String origin) {
		// Returns -1 for null, for a wrong format, or for a value above 0xfffffffffffffffffffe,
		// and 0 otherwise. G16OcdFileSource.getSerID repeats this rule, so change both together.
		if (origin == null) {
			return -1;
		}
		String inputText = origin.trim();
		if (!inputText.matches("^0[xX][0-9a-fA-F]{20}$") || inputText.compareToIgnoreCase("0xfffffffffffffffffffe") > 0
				|| inputText.compareToIgnoreCase("0x00000000000000000000") < 0) {
			return -1;
		}
		return 0;
	}

	

	@SuppressWarnings("unchecked")
	@Override
	public <T> T getAdapter(Class<T> adapter) {
		// Creates each adapter on first request and caches it in an inherited field, so repeated
		// calls return the same instance.
		if (adapter == IFileSource.class) {
			if (fileSource == null) {
				fileSource = new G16OcdFileSource(this);
			}
			return (T) fileSource;
		}else if (adapter == IIssueChecker.class) {
			if (iIssueChecker == null) {
				iIssueChecker = new SystemIssueChecker(this);
			}
			return (T) iIssueChecker;
		}
		else if (adapter == ISMCProject.class) {
			return (T) project;
		}
		return super.getAdapter(adapter);
	}

}

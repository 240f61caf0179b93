package com.velrator.smc.tools.swcomponent.faa.serialize;

import com.velrator.smc.tools.swcomponent.component.IConfiguration;
import com.velrator.smc.tools.swcomponent.issue.AbstractConfigurationIssueChecker;

/**
 * This is an implementation of {@link com.velrator.smc.tools.swcomponent.issue.AbstractConfigurationIssueChecker} for ComponentUninstalledConfiguration.
 * 
 */
class ComponentUnistalledConfigurationIssueChecker extends
		AbstractConfigurationIssueChecker {

	// //////////////////////////////////////////
	// Constructors
	/**
	 * The Constructor.
	 * 
	 * @param configuraiton
	 *            configuration
	 */
	public ComponentUnistalledConfigurationIssueChecker(
			IConfiguration configuraiton) {
		// The configuration goes to the base checker unchanged. This subclass adds no checks of
		// its own, because checkeInternal has an empty body.
		super(configuraiton);
	}

	// //////////////////////////////////////////
	// AbstractConfigurationIssueChecker Methods
	protected void checkeInternal() {
	}

}

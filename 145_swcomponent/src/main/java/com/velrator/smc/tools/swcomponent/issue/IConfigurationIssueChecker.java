/*
 * Issue checker tied to one configuration, adding explicit check and muteCheck calls to the
 * general checker contract.
 */
package com.velrator.smc.tools.swcomponent.issue;

import com.velrator.smc.issue.IIssueChecker;
import com.velrator.smc.tools.swcomponent.component.IConfiguration;

public interface IConfigurationIssueChecker extends IIssueChecker {

	IConfiguration getConfiguration();

	void muteCheck( );

	void check();
	
}

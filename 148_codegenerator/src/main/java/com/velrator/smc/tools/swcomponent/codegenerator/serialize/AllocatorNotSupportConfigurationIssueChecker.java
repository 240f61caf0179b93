/*
 * Issue checker for an unsupported allocator configuration; each run records a single
 * AllocatorNotSupportIssue.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.serialize;

import com.velrator.smc.tools.swcomponent.codegenerator.issue.AllocatorNotSupportIssue;
import com.velrator.smc.tools.swcomponent.issue.AbstractConfigurationIssueChecker;

class AllocatorNotSupportConfigurationIssueChecker extends AbstractConfigurationIssueChecker
{
	public AllocatorNotSupportConfigurationIssueChecker(AllocatorNotSupportConfiguration configuration)
	{
		super(configuration);
	}	
	protected void checkeInternal()
	{
		// Unconditional: the configuration is not inspected, so every run reports the issue.
		addIssue(new AllocatorNotSupportIssue());	
	}

}

/*
 * Issue checker for a mismatched allocator configuration; running it records exactly one
 * AllocatorNotMatchIssue.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.serialize;

import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.AllocatorNotMatchIssue;
import com.velrator.smc.tools.swcomponent.issue.AbstractConfigurationIssueChecker;

class AllocatorNotMatchConfigurationIssueChecker extends AbstractConfigurationIssueChecker
{
	private Allocator allocator;
	
	public AllocatorNotMatchConfigurationIssueChecker(AllocatorNotMatchConfiguration configuration,Allocator allocator)
	{
		super(configuration);
		this.allocator = allocator;
	}	
	/**
	 * Adds the issue unconditionally, without reading the configuration or the allocator, so each
	 * run reports the mismatch.
	 */
	protected void checkeInternal()
	{
		AllocatorNotMatchIssue issue = new AllocatorNotMatchIssue();
		addIssue(issue);		
	}

}

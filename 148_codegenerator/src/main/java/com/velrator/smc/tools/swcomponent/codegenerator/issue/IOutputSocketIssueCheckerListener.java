/*
 * Receives an OutputSocketIssueEvent each time an output socket checker's issue is set.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.issue;

public interface IOutputSocketIssueCheckerListener {
	
	public void issueUpdated(OutputSocketIssueEvent event);
	
}

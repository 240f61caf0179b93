/*
 * Receives an InputSocketIssueEvent each time an input socket checker's issue is set.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.issue;

public interface IInputSocketIssueCheckListener {
	public void issueUpdated(InputSocketIssueEvent event);
}

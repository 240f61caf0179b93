/*
 * Receives an ItemIssueEvent each time an item checker's issue is set.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.issue;

public interface IItemIssueCheckerListener {
	public void issueUpdated(ItemIssueEvent event);
}

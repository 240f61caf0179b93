/*
 * Contract for an output socket's issue checker: attach a socket, read or replace its single
 * issue, and add or remove listeners notified on updates.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.issue;

import com.velrator.smc.issue.IIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IOutputSocket;

public interface IOutputSocketIssueChecker {
	
	public void attachTo(IOutputSocket outputSocket);
	
	public IIssue getIssue();
	
	public void setIssue(IIssue newIssue);
	
	public void addIssueListener(IOutputSocketIssueCheckerListener listener);
	
	public void removeIssueListener(IOutputSocketIssueCheckerListener listener);

}

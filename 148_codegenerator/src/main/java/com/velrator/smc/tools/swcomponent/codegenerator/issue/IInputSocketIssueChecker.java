/*
 * Contract for an input socket's issue checker: attach a socket, get or set its single issue, and
 * manage the listeners notified on each update.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.issue;

import com.velrator.smc.issue.IIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;

public interface IInputSocketIssueChecker {
	
	public void attachTo(IInputSocket inputSocket);
	
	public IIssue getIssue();
	
	public void setIssue(IIssue newIssue);
	
	public void addIssueListener(IInputSocketIssueCheckListener listener);
	
	public void removeIssueListener(IInputSocketIssueCheckListener listener);

}

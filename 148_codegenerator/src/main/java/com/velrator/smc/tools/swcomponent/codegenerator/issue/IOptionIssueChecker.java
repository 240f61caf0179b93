/*
 * Attaches to an option and reports its single current issue; the abstract implementation returns
 * null when there is none.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.issue;

import com.velrator.smc.issue.IIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

public interface IOptionIssueChecker {
	
	public void attachTo(IOption option);
	
	public IIssue getIssue();

}

/*
 * Issue with no state of its own, added by SystemIssueChecker when the system model reports a
 * problem.
 */
package com.velrator.smc.tools.system.rx.page;

import com.velrator.smc.issue.AbstractIssue;

public class SystemIssue extends AbstractIssue {
}

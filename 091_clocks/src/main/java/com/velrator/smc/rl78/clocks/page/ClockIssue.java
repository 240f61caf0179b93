/*
 * Issue type with no members of its own; ClockIssueChecker raises it.
 */
package com.velrator.smc.rl78.clocks.page;

import com.velrator.smc.issue.AbstractIssue;

public class ClockIssue extends AbstractIssue {
}

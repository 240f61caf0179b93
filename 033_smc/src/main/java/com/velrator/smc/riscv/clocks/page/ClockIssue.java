/*
 * Clock-page issue type with no members of its own, used by ClockIssueChecker.
 */
package com.velrator.smc.riscv.clocks.page;

import com.velrator.smc.issue.AbstractIssue;

public class ClockIssue extends AbstractIssue {

}

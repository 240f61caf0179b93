package com.velrator.smc.tools.system.rl78.page;

import com.velrator.smc.issue.AbstractIssue;

/**
 * Marker issue type with no members of its own; all behavior is inherited from AbstractIssue.
 */
public class SystemIssue extends AbstractIssue {

}

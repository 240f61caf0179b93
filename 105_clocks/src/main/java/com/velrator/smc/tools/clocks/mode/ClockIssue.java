/*
 * Marker issue type raised by the clock checker; adds nothing to AbstractIssue.
 */
package com.velrator.smc.tools.clocks.mode;

import com.velrator.smc.issue.AbstractIssue;

public class ClockIssue extends AbstractIssue {

}

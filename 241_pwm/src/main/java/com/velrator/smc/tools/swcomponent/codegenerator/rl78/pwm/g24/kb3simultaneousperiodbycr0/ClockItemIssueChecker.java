/*
 * Builds the issue reported when a clock-source item's condition applies. G24TKBStandaloneCr
 * attaches it to each clock item on channels other than 0.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.g24.kb3simultaneousperiodbycr0;

import com.velrator.smc.issue.IIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.AbstractStaticItemIssueChecker;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip2.simultaneousperiodbycr0.ClockSourceRangeIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.ITrueOperation;

public final class ClockItemIssueChecker extends AbstractStaticItemIssueChecker {

	@Override
	protected IIssue createIssue(ITrueOperation trueOperation) {
		// The message text is passed through setChannel, so anything that reads this issue's
		// channel gets this sentence.
		ClockSourceRangeIssue issue = new ClockSourceRangeIssue();
		issue.setChannel("slave selecting clock cannot faster than master selecting clock.");
		return issue;
	}

}

/*
 * Issue checker attached to the clock source items of every unit other than "0" by G24Function;
 * whenever the base checker asks for an issue, it returns a fresh ClockSourceRangeIssue whose
 * channel text is the TKB3_ex_SlaveClockError message.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.g24.simstartstopbytrigger;

import com.velrator.smc.issue.IIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.AbstractStaticItemIssueChecker;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip2.simstartstopbytrigger.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip2.simultaneousperiodbycr0.ClockSourceRangeIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.ITrueOperation;

public final class ClockItemIssueChecker extends AbstractStaticItemIssueChecker {
	@Override
	protected IIssue createIssue(ITrueOperation trueOperation) {
		ClockSourceRangeIssue issue = new ClockSourceRangeIssue();
		issue.setChannel(Messages.TKB3_ex_SlaveClockError);
		return issue;
	}
}

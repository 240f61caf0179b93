/*
 * Error-severity issue whose id and description text both come from the message service under the
 * key textE_RangeClockSource. The id is fixed at construction, while the description is filled
 * only when setChannel is called, with the given channel text as the single message parameter.
 */
package com.velrator.smc.tools.swc.cg.riscv.pwm.ip1;

import com.velrator.smc.issue.AbstractIssue;
import com.velrator.smc.issue.SeverityType;
import com.velrator.smc.service.message.IMessageService;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

public final class ClockSourceRangeIssue extends AbstractIssue {

	private static final String ISSUE_KEY = "textE_RangeClockSource"; //$NON-NLS-1$

	public ClockSourceRangeIssue() {
		super();
		setId(generateId());
		setType(SeverityType.Error);
	}

	private String generateId() {
		ServiceReader<IMessageService, String> getId = new ServiceReader<IMessageService, String>(
				IMessageService.class) {

			@Override
			protected String operation(IMessageService service) {
				return service.getErrorId(ISSUE_KEY);
			}
		};
		return getId.run();
	}

	/**
	 * Sets the issue description for the given channel.
	 */
	public void setChannel(String channel) {
		// Passed as the only argument so the message body can embed the channel text.
		final String[] parameters = new String[] { channel };
		ServiceReader<IMessageService, String> getBody = new ServiceReader<IMessageService, String>(
				IMessageService.class) {
			@Override
			protected String operation(IMessageService service) {
				return service.getErrorBody(ISSUE_KEY, parameters);
			}
		};
		setDescription(getBody.run());
	}
}

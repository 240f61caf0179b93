/*
 * Error issue for a clock source outside its range. The constructor fetches the id for the message
 * key textE_RangeClockSource from the message service and marks the issue as an error. setChannel
 * then fills the description with that key's message body for a given channel.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pulseoutput.ip1;

import com.velrator.smc.issue.AbstractIssue;
import com.velrator.smc.issue.SeverityType;
import com.velrator.smc.service.message.IMessageService;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

public final class ClockSourceRangeIssue extends AbstractIssue {

	private static final String ISSUE_KEY = "textE_RangeClockSource";

	public ClockSourceRangeIssue() {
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
	 * Call after construction; the channel string is the only argument formatted into the message
	 * body.
	 */
	public void setChannel(final String channel) {
		ServiceReader<IMessageService, String> getBody = new ServiceReader<IMessageService, String>(
				IMessageService.class) {
			@Override
			protected String operation(IMessageService service) {
				return service.getErrorBody(ISSUE_KEY, new String[] { channel });
			}
		};
		setDescription(getBody.run());
	}

}

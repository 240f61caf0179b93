/*
 * Error-severity issue for the clock-source check; its ID and message body both come from the
 * message service under the key textE_RangeClockSource.
 */
package com.velrator.smc.tools.swc.cg.riscv.uart.ip1;

import com.velrator.smc.issue.AbstractIssue;
import com.velrator.smc.issue.SeverityType;
import com.velrator.smc.service.message.IMessageService;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

/**
 * ClockValid Issue
 * 
 */
public final class ClockSourceValidIssue extends AbstractIssue {

	/**
	 *Error massage key
	 */
	private static final String ISSUE_KEY = "textE_RangeClockSource";

	/**
	 * Constructor
	 */
	public ClockSourceValidIssue() {
		// ID and severity are fixed at construction; the description is only filled in by
		// setChannel.
		setId(generateId());
		setType(SeverityType.Error);
	}

	private String generateId() {
		ServiceReader<IMessageService, String> getId = new ServiceReader<IMessageService, String>(
				IMessageService.class) {

			@Override
			protected String operation(final IMessageService service) {
				return service.getErrorId(ISSUE_KEY);

			}

		};

		return getId.run();
	}

	/**
	 * set error massage
	 * @param channel
	 */
	public void setChannel(String channel) {
		// The given channel is the single parameter for the message body, and each call sets the
		// description anew.
		final String[] parameters = new String[] { channel };
		ServiceReader<IMessageService, String> getBody = new ServiceReader<IMessageService, String>(
				IMessageService.class) {

			@Override
			protected String operation(final IMessageService service) {
				return service.getErrorBody(ISSUE_KEY, parameters);

			}

		};

		this.setDescription(getBody.run());
	}
}

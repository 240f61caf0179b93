/*
 * Error issue raised for an invalid clock source. Its id and description both come from the
 * message service under one key. The constructor fetches the id and marks the issue as an error,
 * and setInput later fills the description with the offending input and the clock source.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.intervaltimer.g24;

import com.velrator.smc.issue.AbstractIssue;
import com.velrator.smc.issue.SeverityType;
import com.velrator.smc.service.message.IMessageService;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

public final class InvalidClockSource extends AbstractIssue {

	private static final String ISSUE_KEY = "textE_InvalidClockSource";

	public InvalidClockSource() {
		setId(generateId());
		setType(SeverityType.Error);
	}

	/**
	 * generate error id for invalid clock source.
	 * 
	 * @return error id.
	 */
	private String generateId() {
		// ServiceReader runs operation against the IMessageService, and run() returns that result.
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
	 * set illegal input
	 * 
	 * @param input
	 *            illegal input
	 * @param source
	 *            clock source
	 */
	public void setInput(final String input, final String source) {
		// The array is final so the anonymous reader can capture it. The message body receives the
		// input at index 0 and the source at index 1.
		final String[] parameters = new String[2];
		parameters[0] = input;
		parameters[1] = source;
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

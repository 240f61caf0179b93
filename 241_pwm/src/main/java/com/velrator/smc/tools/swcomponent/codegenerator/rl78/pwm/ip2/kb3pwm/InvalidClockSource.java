/*
 * Builds an error-severity issue whose ID and description text both come from the message service
 * under the key textE_DisableClockSource. The constructor sets the ID and the severity. setInput
 * then fills in the description.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip2.kb3pwm;

import com.velrator.smc.issue.AbstractIssue;
import com.velrator.smc.issue.SeverityType;
import com.velrator.smc.service.message.IMessageService;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

public final class InvalidClockSource extends AbstractIssue { 

	private static final String ISSUE_KEY = "textE_DisableClockSource";

	public InvalidClockSource() {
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
	 * The input and source are passed to the message body as two parameters, in that order; until
	 * this is called, this class sets no description.
	 */
	public void setInput(String input, String source) {
		final String[] parameters = { input, source };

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

/*
 * Error-severity issue whose id comes from the message service for a fixed key. setMessage sets
 * the description directly, while generateDescription replaces it with the service's error body,
 * passing the given text as the only parameter. Whichever call comes last determines the text.
 * SelectIssueChecker calls both, in that order.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.port.g23;

import com.velrator.smc.issue.AbstractIssue;
import com.velrator.smc.issue.SeverityType;
import com.velrator.smc.service.message.IMessageService;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

public final class InvalidSelectionIssue extends AbstractIssue {
	private static final String ISSUE_KEY = "textE_RangeClockSource";

	public InvalidSelectionIssue() {

		setId(generateId());
		setType(SeverityType.Error);
	}

	public void setMessage(String message) {

		setDescription(message);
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

	public void generateDescription(final String message) {

		String[] parameters = new String[1];
		parameters[0] = message;

		ServiceReader<IMessageService, String> getId = new ServiceReader<IMessageService, String>(
				IMessageService.class) {

			@Override
			protected String operation(IMessageService service) {

				return service.getErrorBody(ISSUE_KEY, parameters);
			}
		};
		setDescription(getId.run());
	}
}

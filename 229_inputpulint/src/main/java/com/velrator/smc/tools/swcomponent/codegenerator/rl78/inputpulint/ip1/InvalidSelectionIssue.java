/*
 * Error-severity issue for an invalid selection. Its id comes from the message service under the
 * SelectionInvalid key at construction, and its description is whatever text setMessage receives.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.inputpulint.ip1;

import com.velrator.smc.issue.AbstractIssue;
import com.velrator.smc.issue.SeverityType;
import com.velrator.smc.service.message.IMessageService;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

public class InvalidSelectionIssue extends AbstractIssue {

	private static final String ISSUE_KEY = "SelectionInvalid";
	protected String errorMessage;

	public InvalidSelectionIssue() {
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

	public void setMessage(final String description) {
		// This reader ignores the service and just returns description, so the text is stored as
		// given.
		ServiceReader<IMessageService, String> getBody = new ServiceReader<IMessageService, String>(
				IMessageService.class) {
			@Override
			protected String operation(IMessageService service) {
				return description;

			}
		};
		setDescription(getBody.run());

	}
}

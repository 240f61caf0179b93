/*
 * An error-severity issue. Its id comes from the message service under the SelectionInvalid key,
 * and its description is whatever text the caller passes to setMessage.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.delaycount.f25;

import com.velrator.smc.issue.AbstractIssue;
import com.velrator.smc.issue.SeverityType;
import com.velrator.smc.service.message.IMessageService;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

public final class F25InvalidSelectionIssue extends AbstractIssue {

	private static final String ISSUE_KEY = "SelectionInvalid";
	protected String errorMessage;

	public F25InvalidSelectionIssue() {
		// The id lookup runs in the constructor, so each new issue asks the message service once.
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
		ServiceReader<IMessageService, String> getBody = new ServiceReader<IMessageService, String>(
				IMessageService.class) {
			@Override
			protected String operation(IMessageService service) {
				// The operation ignores the service and returns the given text, which becomes the
				// issue description.
				return description;
			}
		};
		setDescription(getBody.run());
	}

}

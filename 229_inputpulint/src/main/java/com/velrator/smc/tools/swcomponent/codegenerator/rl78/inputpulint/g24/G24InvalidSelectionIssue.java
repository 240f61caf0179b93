/*
 * An error-severity issue for an invalid selection. Its id comes from the message service under
 * the "SelectionInvalid" key, and the caller sets its description.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.inputpulint.g24;

import com.velrator.smc.issue.AbstractIssue;
import com.velrator.smc.issue.SeverityType;
import com.velrator.smc.service.message.IMessageService;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

public final class G24InvalidSelectionIssue extends AbstractIssue {
	private static final String ISSUE_KEY = "SelectionInvalid";
	/***
	 * error message
	 */
	protected String errorMessage;
	/**
	 * Id and error severity are fixed at construction; the description is set afterwards through
	 * setMessage.
	 */
	public G24InvalidSelectionIssue() {
		setId(generateId());
		setType(SeverityType.Error);
	}
	/**
	 * generate issue Id
	 */
	private String generateId() {
		// ServiceReader runs the operation against IMessageService, and the result of run becomes
		// the id.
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
		// The operation ignores the service and returns the given text, so the description is the
		// caller's text.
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

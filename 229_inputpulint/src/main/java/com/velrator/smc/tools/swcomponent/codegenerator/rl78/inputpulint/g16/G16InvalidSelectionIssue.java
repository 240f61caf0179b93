/*
 * Error-severity issue used when a selection is invalid. Its id comes from the message service
 * under the key "SelectionInvalid", and the caller supplies its description text through
 * setMessage.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.inputpulint.g16;

import com.velrator.smc.issue.AbstractIssue;
import com.velrator.smc.issue.SeverityType;
import com.velrator.smc.service.message.IMessageService;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

/**
 * Invalid selection issue for G16.
 * 
 */
public final class G16InvalidSelectionIssue extends AbstractIssue {

	/** Issue key. */
	private static final String ISSUE_KEY = "SelectionInvalid";

	/** Error message. */
	protected String errorMessage;

	/**
	 * Instantiates a new invalid selection issue.
	 */
	public G16InvalidSelectionIssue() {
		// The id is looked up once, when the issue is built, and set before the severity.
		setId(generateId());
		setType(SeverityType.Error);
	}

	/**
	 * Generate id.
	 * 
	 * @return the string
	 */
	private String generateId() {

		// The anonymous reader asks the message service for the error id that belongs to
		// ISSUE_KEY.
		ServiceReader<IMessageService, String> getId = new ServiceReader<IMessageService, String>(IMessageService.class) {
			@Override
			protected String operation(IMessageService service) {
				return service.getErrorId(ISSUE_KEY);
			}
		};

		return getId.run();
	}

	/**
	 * Sets the message.
	 */
	public void setMessage(final String description) {
		// The operation ignores the service it is given and returns the description it was passed.
		ServiceReader<IMessageService, String> getBody = new ServiceReader<IMessageService, String>(IMessageService.class) {
			@Override
			protected String operation(IMessageService service) {
				return description;
			}
		};
		setDescription(getBody.run());
	}
}

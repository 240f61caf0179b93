package com.velrator.smc.tools.swcomponent.codegenerator.rl78.extevtcount.ip2;

import com.velrator.smc.issue.AbstractIssue;
import com.velrator.smc.issue.SeverityType;
import com.velrator.smc.service.message.IMessageService;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

/**
 * <p>
 * This class represents an error to select the invalid Clock Source option.<br />
 * </p>
 * 
 */
public final class InvalidSelectionIssue extends AbstractIssue {

	/** The issue id. */
	private static final String ISSUE_KEY = "SelectionInvalid";

	/** The error message. */
	protected String errorMessage;

	/**
	 * <p>
	 * Constructor.<br />
	 * </p>
	 * 
	 */
	public InvalidSelectionIssue() {
		// The id comes from the message service under the key SelectionInvalid. Every instance is
		// created with Error severity.
		setId(generateId());
		setType(SeverityType.Error);
	}

	/**
	 * <p>
	 * Gets the error id of this issue from the message service.<br/>
	 * </p>
	 * 
	 * @return The unique error id.
	 */
	private String generateId() {
		ServiceReader<IMessageService, String> getId = new ServiceReader<IMessageService, String>(
				IMessageService.class) {

			protected String operation(IMessageService messageService) {
				return messageService.getErrorId(ISSUE_KEY);
			}
		};
		return getId.run();
	}

	/**
	 * <p>
	 * Passes the given {@code description} to {@link #setDescription(String)}
	 * method.<br />
	 * </p>
	 * 
	 * @param description
	 *            The error message.
	 * 
	 */
	public void setMessage(String description) {
		// The operation ignores the service and returns the given description unchanged. It does
		// not look the text up by key.
		ServiceReader<IMessageService, String> getBody = new ServiceReader<IMessageService, String>(
				IMessageService.class) {

			protected String operation(IMessageService messageService) {
				return description;
			}
		};
		setDescription(getBody.run());
	}
}

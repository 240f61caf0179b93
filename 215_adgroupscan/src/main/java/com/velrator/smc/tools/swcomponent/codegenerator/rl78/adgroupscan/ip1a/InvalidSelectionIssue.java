package com.velrator.smc.tools.swcomponent.codegenerator.rl78.adgroupscan.ip1a;

import com.velrator.smc.issue.AbstractIssue;
import com.velrator.smc.issue.SeverityType;
import com.velrator.smc.service.message.IMessageService;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

/**
 * Error-severity issue for a selection that is not permitted. Its id comes from the message
 * service under the key "SelectionInvalid".
 */
public final class InvalidSelectionIssue extends AbstractIssue {

	/**
	 * Message id.
	 */
	private static final String ISSUE_KEY = "SelectionInvalid";

	/**
	 * Error message.
	 */
	protected String errorMessage;

	/**
	 * Constructor.
	 */
	public InvalidSelectionIssue() {
		super();

		// The id is fixed at construction, so every instance carries the same key-derived id.
		this.setId(this.generateId());
		// ////////////////////////////////////////////////////////////////////////////////////////////////////////////
		// Set the type of issue to error.
		// 
		this.setType(SeverityType.Error);
	}

	/**
	 * Generate the error message ID.
	 * 
	 * @return error message ID.
	 */
	private String generateId() {
		// ////////////////////////////////////////////////////////////////////////////////////////////////////////////
		// Get error ID from message service.
		// 
		ServiceReader<IMessageService, String> getId = new ServiceReader<IMessageService, String>(IMessageService.class) {
			@Override
			protected String operation(IMessageService service) {
				return service.getErrorId(ISSUE_KEY);
			}
		};

		return getId.run();
	}

	/**
	 * Set the error mesage.
	 * 
	 * @param description error message body.
	 */
	public void setMessage(final String description) {
		// ////////////////////////////////////////////////////////////////////////////////////////////////////////////
		// Set error message body.
		// 
		ServiceReader<IMessageService, String> getBody = new ServiceReader<IMessageService, String>(IMessageService.class) {
			@Override
			protected String operation(IMessageService service) {
				return description;
			}
		};

		// The operation ignores the service and hands back the given text, so the description is
		// the caller's string, not a key looked up in the service.
		this.setDescription(getBody.run());
	}

}

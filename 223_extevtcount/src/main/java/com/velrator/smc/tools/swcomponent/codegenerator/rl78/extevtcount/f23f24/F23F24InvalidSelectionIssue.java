package com.velrator.smc.tools.swcomponent.codegenerator.rl78.extevtcount.f23f24;

import com.velrator.smc.issue.AbstractIssue;
import com.velrator.smc.issue.SeverityType;
import com.velrator.smc.service.message.IMessageService;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

/**
 * The issue that ELC selected when TAU0's clock source not include CK00.
 */
public final class F23F24InvalidSelectionIssue extends AbstractIssue {
	
	/**
	 * The key to the message which is display the specified issue
	 */
	private static final String ISSUE_KEY = "SelectionInvalid";

	/**
	 * The error message.
	 */
	protected String errorMessage;

	
	/**
	 * This issue is always reported as an Error. Its id comes from the message service under the
	 * key "SelectionInvalid".
	 */
	public F23F24InvalidSelectionIssue() {
		setId(generateId());
		setType(SeverityType.Error);
	}

	/**
	 * Generates the issue id to find the message.
	 * @return the issue id
	 */
	private String generateId() {
		ServiceReader<IMessageService, String> getId = new ServiceReader<IMessageService, String>(
				IMessageService.class) {
			protected String operation(IMessageService service) {
				return service.getErrorId(ISSUE_KEY);
			}
		};
		return getId.run();
	}

	/**
	 * Sets the message of issue description.
	 * @param description
	 * 
	 */
	public void setMessage(final String description) {
		// The reader returns the given description unchanged, so the text is used as passed, not
		// looked up by key.
		ServiceReader<IMessageService, String> getBody = new ServiceReader<IMessageService, String>(
				IMessageService.class) {
			protected String operation(IMessageService service) {
				return description;
			}
		};
		setDescription(getBody.run());
	}

}

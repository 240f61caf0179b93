package com.velrator.smc.tools.swcomponent.codegenerator.rl78.inputpulint.g22;

import com.velrator.smc.issue.AbstractIssue;
import com.velrator.smc.issue.SeverityType;
import com.velrator.smc.service.message.IMessageService;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

/**
 * Issue for an invalid fSUB, fIL or fIMP input source selection.
 */
public final class G22InvalidSelectionIssue extends AbstractIssue {

	/**
	 * Issue identification
	 */
	private static final String ISSUE_KEY = "SelectionInvalid";

	/**
	 * the string of the message
	 */
	protected String errorMessage;

	/**
	 * Create new G22 invalid selection issue.
	 */
	public G22InvalidSelectionIssue() {
		// Generate issue ID.
		setId(generateId());
		// Set issue severity.
		setType(SeverityType.Error);
	}

	/**
	 * Generate the issue ID.
	 * 
	 * @return the issue ID.
	 */
	private String generateId() {
		// The issue ID is looked up from the message service under the key "SelectionInvalid".
		ServiceReader<IMessageService, String> reader = new ServiceReader<IMessageService, String>(
				IMessageService.class) {
			@Override
			protected String operation(IMessageService service) {
				return service.getErrorId(ISSUE_KEY);
			}
		};
		// Get the issue ID.
		return reader.run();
	}

	/**
	 * Set the description for the issue.
	 * 
	 * @param description
	 *            the description for the issue.
	 */
	public void setMessage(String description) {
		// The reader returns the given text unchanged, so the description is exactly the argument.
		final String f_fStr = description;

		// Init the service reader for set description.
		ServiceReader<IMessageService, String> reader = new ServiceReader<IMessageService, String>(
				IMessageService.class) {
			@Override
			protected String operation(IMessageService service) {
				return f_fStr;
			}
		};
		// Set the description for this issue.
		setDescription(reader.run());
	}
}

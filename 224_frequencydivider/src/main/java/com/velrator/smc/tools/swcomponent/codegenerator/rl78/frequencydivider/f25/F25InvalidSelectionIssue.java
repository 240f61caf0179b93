package com.velrator.smc.tools.swcomponent.codegenerator.rl78.frequencydivider.f25;

import com.velrator.smc.issue.AbstractIssue;
import com.velrator.smc.issue.SeverityType;
import com.velrator.smc.service.message.IMessageService;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

/**
 * This issue indicate user selected an invalid option.
 */
public final class F25InvalidSelectionIssue extends AbstractIssue {

	/** Message resource key*/
	private static final String ISSUE_KEY = "SelectionInvalid";

	/** An description for the issue */
	protected String errorMessage;

	/**
	 * Constructor.
	 */
	public F25InvalidSelectionIssue() {
		// Severity is always Error. The id is looked up with the fixed key "SelectionInvalid", so
		// every instance asks for the same id.
		setId(generateId());
		setType(SeverityType.Error);
	}

	/**
	 * Generate an unique id for the issue using message key.
	 *
	 * @return the id for issue.
	 */
	private String generateId() {

		ServiceReader<IMessageService, String> getId = new ServiceReader<IMessageService, String>(IMessageService.class) {

			@Override
			protected String operation(IMessageService service) {
				return service.getErrorId(ISSUE_KEY);
			}
		};
		return getId.run();
	}
	
	/**
	 * Set description for the issue.
	 *
	 * @param description the description text
	 */
	public void setMessage(final String description) {
		// The operation returns the given text unchanged and does not consult the service.
		ServiceReader<IMessageService, String> getBody = new ServiceReader<IMessageService, String>(IMessageService.class) {

			@Override
			protected String operation(IMessageService service) {
				return description;
			}
		};

		setDescription(getBody.run());
	}
}

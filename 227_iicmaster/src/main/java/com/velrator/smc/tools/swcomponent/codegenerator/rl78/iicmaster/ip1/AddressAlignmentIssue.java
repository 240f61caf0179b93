/*
 * Builds the error issue raised for an odd IICA slave address. The constructor fetches the issue
 * id and the description text for one message key from the message service and marks the issue as
 * an error.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.iicmaster.ip1;

import com.velrator.smc.issue.AbstractIssue;
import com.velrator.smc.issue.SeverityType;
import com.velrator.smc.service.message.IMessageService;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

/**
 * @brief IssueId, Issue description for Address Alignment issue class
 *
 */
public class AddressAlignmentIssue extends AbstractIssue {
	/** issue key */
	private static final String ISSUE_KEY = "textE_AddressAlignment";

	public AddressAlignmentIssue() {
		setId(generateId());
		setType(SeverityType.Error);
		setBitNumber();
	}

	/**
	 * @return String
	 */
	private String generateId() {

		// The anonymous ServiceReader supplies the lookup, and the result of run() becomes the
		// issue id.
		ServiceReader<IMessageService, String> getId =
				new ServiceReader<IMessageService, String>(IMessageService.class) {

					@Override
					protected String operation(final IMessageService service) {
						return service.getErrorId(ISSUE_KEY);
					}

				};

		return getId.run();
	}

	/**
	 * This method is public and the constructor already calls it. Calling it again rebuilds the
	 * same description from the single parameter "1".
	 */
	public void setBitNumber() {

		final String[] parameters = new String[1];
		parameters[0] = "1";

		ServiceReader<IMessageService, String> getId =
				new ServiceReader<IMessageService, String>(IMessageService.class) {
					@Override
					protected String operation(final IMessageService service) {
						return service.getErrorBody(ISSUE_KEY, parameters);
					}

				};

		setDescription(getId.run());

	}

}

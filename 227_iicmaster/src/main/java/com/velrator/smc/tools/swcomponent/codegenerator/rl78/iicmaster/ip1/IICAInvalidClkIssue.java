/*
 * Builds the error issue for a counting clock outside the range that a mode or an item needs. The
 * constructor takes the issue id for one message key from the message service and sets error
 * severity. setClockRange then fills in the description.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.iicmaster.ip1;

import com.velrator.smc.issue.AbstractIssue;
import com.velrator.smc.issue.SeverityType;
import com.velrator.smc.service.message.IMessageService;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

/**
 * @brief IssueId, Issue description for the invalid clock of IICA issue class
 * 
 */
public class IICAInvalidClkIssue extends AbstractIssue {
	/** issue key */
	private static final String ISSUE_KEY = "textE_ValidClockSource";

	public IICAInvalidClkIssue() {
		setId(generateId());
		setType(SeverityType.Error);
	}

	/**
	 * @return String
	 */
	private String generateId() {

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
	 * 
	 * @param adclk
	 * @param freq
	 */
	public void setClockRange(final String adclk, final String freq) {

		// The parameters are stored in the reverse of the argument order, freq first and then the
		// range text, so a call with (">=10", "fCLK") gives ["fCLK", ">=10"].
		final String[] parameters = new String[2];
		parameters[0] = freq;
		parameters[1] = adclk;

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

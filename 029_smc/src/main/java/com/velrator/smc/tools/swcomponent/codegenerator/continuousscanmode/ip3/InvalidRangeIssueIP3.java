/*
 * Builds an Error-severity issue whose id and description both come from the message service under
 * the fixed key textE_ValidClockSource, each read through a ServiceReader.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.continuousscanmode.ip3;

import com.velrator.smc.issue.AbstractIssue;
import com.velrator.smc.issue.SeverityType;
import com.velrator.smc.service.message.IMessageService;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

public class InvalidRangeIssueIP3 extends AbstractIssue {

	private static final String ISSUE_KEY = "textE_ValidClockSource";

	public InvalidRangeIssueIP3() {
		// The id is fetched once here; the description stays unset until setClockRange runs.
		setId(generateId());
		setType(SeverityType.Error);
	}

	/**
	 * Generate the issue id.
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
	 * Set the description of the issue.
	 */
	public void setClockRange(final String adclk, final String freq) {
		// The message parameters are passed as freq then adclk, the reverse of this method's
		// argument order.
		final String[] parameters = new String[] { freq, adclk };
		ServiceReader<IMessageService, String> getId = new ServiceReader<IMessageService, String>(
				IMessageService.class) {
			protected String operation(IMessageService service) {
				return service.getErrorBody(ISSUE_KEY, parameters);
			}
		};

		setDescription(getId.run());
	}

}

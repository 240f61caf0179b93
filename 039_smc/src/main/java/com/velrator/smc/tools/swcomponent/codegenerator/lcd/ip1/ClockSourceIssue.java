/*
 * Error-severity issue under the key textE_InvalidClockSource, with its id and body text fetched
 * from the message service through ServiceReader. ClkSourceIssueChecker raises it when its check
 * fails.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.lcd.ip1;

import com.velrator.smc.issue.AbstractIssue;
import com.velrator.smc.issue.SeverityType;
import com.velrator.smc.service.message.IMessageService;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

public class ClockSourceIssue extends AbstractIssue {
	private static final String ISSUE_KEY = "textE_InvalidClockSource";
	
	public ClockSourceIssue() {
		this.setId(generateId());
		this.setType(SeverityType.Error);

	}
	
	private String generateId() {
		ServiceReader<IMessageService, String> getId = new ServiceReader<IMessageService, String>(
				IMessageService.class) {

			@Override
			protected String operation(final IMessageService service) {
				return service.getErrorId(ISSUE_KEY);
			}

		};
		return getId.run();
	}
	
	/**
	 * The body takes two parameters in this order: the clock description and the component name.
	 * ClkSourceIssueChecker passes the selected item's name and LCD.
	 */
	public void setClkDescription(String clkDes, String comName) {
		final String[] parameters = { clkDes, comName };
		ServiceReader<IMessageService, String> getBody = new ServiceReader<IMessageService, String>(
				IMessageService.class) {

			@Override
			protected String operation(IMessageService service) {
				return service.getErrorBody(ISSUE_KEY, parameters);
			}

		};
		this.setDescription(getBody.run());
	}
}

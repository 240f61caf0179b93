/*
 * Builds an error-severity issue for an invalid clock source. Its id and its description body are
 * both fetched from the message service under the same key.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.i2cmastermode.ip1b1;

import com.velrator.smc.issue.AbstractIssue;
import com.velrator.smc.issue.SeverityType;
import com.velrator.smc.service.message.IMessageService;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

public class InvalidClkRangeIssue extends AbstractIssue {
	private static final String ISSUE_KEY = "textE_ValidClockSource";

	public InvalidClkRangeIssue() {

		setId(generateId());
		setType(SeverityType.Error);
	}

	private String generateId() {
		ServiceReader<IMessageService, String> getId =
				new ServiceReader<IMessageService, String>(IMessageService.class) {
					@Override
					protected String operation(IMessageService service) {
						return service.getErrorId(ISSUE_KEY);
					}
				};
				return getId.run();
	}

	
	public void setClockRange(String adclk,String freq) {
		// The arguments are swapped for the message: the clock name goes first and the threshold
		// second, so a call with (">0.001024", "PCLKB") passes "PCLKB" then ">0.001024".
		final String[] parameters = {freq,adclk };
		ServiceReader<IMessageService, String> getId =
				new ServiceReader<IMessageService, String>(IMessageService.class) {
					@Override
					protected String operation(IMessageService service) {
						return service.getErrorBody(ISSUE_KEY, parameters);
					}
				};
		setDescription(getId.run());
	}
}

/*
 * An error-severity issue for a clock outside its valid range. Its id and its text both come from
 * the message service under textE_ValidClockSource. The constructor sets only the id and severity,
 * so setClockRange must be called to get a description.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.ssm.ip2b;

import com.velrator.smc.issue.AbstractIssue;
import com.velrator.smc.issue.SeverityType;
import com.velrator.smc.service.message.IMessageService;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

public class InvalidClkRangeIssue extends AbstractIssue {

	private static final String	ISSUE_KEY	= "textE_ValidClockSource";

	public InvalidClkRangeIssue() {
		super();
		setId(generateId());
		setType(SeverityType.Error);
	}

	private String generateId() {
		ServiceReader<IMessageService, String> getId = new ServiceReader<IMessageService, String>(
				IMessageService.class) {
			@Override
			protected String operation(IMessageService service) {
				return service.getErrorId(ISSUE_KEY);
			}
		};
		return getId.run();
	}

	public void setClockRange(String adclk, String freq) {
		// The message body takes the clock name first and the range second, the reverse of the
		// argument order; e.g. ("<=51", "PCLKD") passes {"PCLKD", "<=51"}.
		final String[] parameters = new String[2];
		parameters[0] = freq;
		parameters[1] = adclk;
		ServiceReader<IMessageService, String> getId = new ServiceReader<IMessageService, String>(
				IMessageService.class) {
			@Override
			protected String operation(IMessageService service) {
				return service.getErrorBody(ISSUE_KEY, parameters);
			}
		};
		setDescription(getId.run());
	}

}

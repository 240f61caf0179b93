/*
 * Error-severity issue that the bitrate calculator sets when clamping leaves min above max. Its id
 * and description both come from IMessageService under one message key. The constructor fills the
 * id, and setClockRange fills the description with a clock name and a limit, e.g. PCLKB and
 * ">0.02".
 */
package com.velrator.smc.tools.swcomponent.codegenerator.i2cslavemode.ip1b;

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
		final ServiceReader<IMessageService, String> getId = new ServiceReader<IMessageService, String>(
				IMessageService.class) {
			@Override
			protected String operation(IMessageService service) {
				return service.getErrorId(ISSUE_KEY);
			}
		};
		return getId.run();
	}

	public void setClockRange(String pclk, String freq) {
		// The two strings are passed in this order as message parameters, and the service builds
		// the body text from them.
		final String[] parameters = { pclk, freq };
		final ServiceReader<IMessageService, String> getId = new ServiceReader<IMessageService, String>(
				IMessageService.class) {
			@Override
			protected String operation(IMessageService service) {
				return service.getErrorBody(ISSUE_KEY, parameters);
			}
		};
		setDescription(getId.run());
	}

}

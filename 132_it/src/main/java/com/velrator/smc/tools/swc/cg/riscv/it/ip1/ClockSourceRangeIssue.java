/*
 * Represents an error-severity issue whose ID and description text both come from the message
 * service, looked up under the key "textE_RangeClockSource". The constructor fetches the ID
 * through a ServiceReader, and setParameter fetches the message body with the one given string as
 * its parameter.
 */
package com.velrator.smc.tools.swc.cg.riscv.it.ip1;

import com.velrator.smc.issue.AbstractIssue;
import com.velrator.smc.issue.SeverityType;
import com.velrator.smc.service.message.IMessageService;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

public final class ClockSourceRangeIssue extends AbstractIssue {

	private static final String ISSUE_KEY = "textE_RangeClockSource";

	public ClockSourceRangeIssue() {
		this.setId(generateId());
		this.setType(SeverityType.Error);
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

	/**
	 * This is the only place in this class that sets the description, so callers must call it to
	 * get the message text.
	 */
	public void setParameter(String para) {
		String[] parameters = new String[] { para };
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

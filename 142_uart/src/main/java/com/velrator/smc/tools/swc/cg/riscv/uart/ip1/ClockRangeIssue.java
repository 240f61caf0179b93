/*
 * Error-severity issue whose ID and description both come from the message service under the key
 * textE_ValidCondition.
 */
package com.velrator.smc.tools.swc.cg.riscv.uart.ip1;

import com.velrator.smc.issue.AbstractIssue;
import com.velrator.smc.issue.SeverityType;
import com.velrator.smc.service.message.IMessageService;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

public class ClockRangeIssue extends AbstractIssue {
	private static final String ISSUE_KEY = "textE_ValidCondition";

	public ClockRangeIssue() {
		// The ID is resolved once, at construction, through the IMessageService lookup in
		// generateId.
		setId(generateId());
		setType(SeverityType.Error);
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

	public void setMessage(final String min, final String max) {
		// The message body gets three parameters in this order: the localized clock label, then
		// the minimum and maximum passed in.
		final String[] parameters = new String[] { Messages.clock, min, max };

		ServiceReader<IMessageService, String> getId = new ServiceReader<IMessageService, String>(
				IMessageService.class) {

			@Override
			protected String operation(final IMessageService service) {
				return service.getErrorBody(ISSUE_KEY, parameters);

			}

		};

		this.setDescription(getId.run());
	}
}

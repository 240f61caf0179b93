/*
 * Error-severity issue whose ID comes from the message service under the key textE_OutOfRange. Its
 * description is the fixed localized Messages.errorMessage, with no parameters.
 */
package com.velrator.smc.tools.swc.cg.riscv.uart.ip1;

import com.velrator.smc.issue.AbstractIssue;
import com.velrator.smc.issue.SeverityType;
import com.velrator.smc.service.message.IMessageService;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

public final class OutErrorRangeIssue extends AbstractIssue {
	private static final String ISSUE_KEY = "textE_OutOfRange";

	/**
	 * constructor method
	 */
	public OutErrorRangeIssue() {

		setId(generateId());
		setType(SeverityType.Error);
		// Unlike the other issues, this description takes no parameters.
		setDescription(Messages.errorMessage);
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

}

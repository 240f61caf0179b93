/*
 * Error issue for a slave address that is not even. Its constructor fetches the error id and a
 * description from the message service under one key, so one new object is ready to report.
 */
package com.velrator.smc.tools.swc.cg.riscv.iic.iicmaster.ip1;

import com.velrator.smc.issue.AbstractIssue;
import com.velrator.smc.issue.SeverityType;
import com.velrator.smc.service.message.IMessageService;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

public class AddressAlignmentIssue extends AbstractIssue {
	private static final String ISSUE_KEY = "textE_AddressAlignment";

	public AddressAlignmentIssue() {
		setId(generateId());
		setType(SeverityType.Error);
        // Runs in the constructor, so the description is set before any caller can see the issue.
        setBitNumber();
	}

	private String generateId() {

		ServiceReader<IMessageService, String> getId = new ServiceReader<IMessageService, String>(IMessageService.class) {
			@Override
			protected String operation(IMessageService service) {
				return service.getErrorId(AddressAlignmentIssue.ISSUE_KEY);
			}
		};

		return getId.run();
	}

	public void setBitNumber() {
		// The single message parameter is fixed to "1" and does not depend on the rejected
		// address.
		final String[] parameters = { "1" };

		ServiceReader<IMessageService, String> getId = new ServiceReader<IMessageService, String>(IMessageService.class) {
			@Override
			protected String operation(IMessageService service) {
				return service.getErrorBody(AddressAlignmentIssue.ISSUE_KEY, parameters);
			}
		};

		setDescription(getId.run());
	}

}

/*
 * Describes an error-severity issue whose description is the localized Messages.errorMessage text.
 * Its id is not fixed in code: at construction it is obtained from the message service by passing
 * ISSUE_KEY through a ServiceReader.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.uart.ip1;

import com.velrator.smc.issue.AbstractIssue;
import com.velrator.smc.issue.SeverityType;
import com.velrator.smc.service.message.IMessageService;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

final public class OutErrorRangeIssue extends AbstractIssue {
	public OutErrorRangeIssue() {
		setId(generateId());
		setType(SeverityType.Error);
		setDescription(Messages.errorMessage);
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
	
	private static final String ISSUE_KEY = "textE_OutOfRange";
}

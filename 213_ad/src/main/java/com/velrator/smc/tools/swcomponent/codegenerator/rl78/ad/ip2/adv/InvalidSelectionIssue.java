/*
 * Error-severity issue whose id is read from the message service under the key "SelectionInvalid"
 * when it is built, and whose description is the text handed to setMessage.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.ad.ip2.adv;

import com.velrator.smc.issue.AbstractIssue;
import com.velrator.smc.issue.SeverityType;
import com.velrator.smc.service.message.IMessageService;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

public final class InvalidSelectionIssue extends AbstractIssue {

	// key used to look up the error id of this issue
	private final static String ISSUE_KEY = "SelectionInvalid";
	protected String errorMessage;

	public InvalidSelectionIssue() {
		
		// The id is looked up once, when the issue is constructed.
		this.setId(generateId());
		this.setType(SeverityType.Error);
	}
	
	private String generateId() {
		ServiceReader<IMessageService, String> getId = new ServiceReader<IMessageService, String>(IMessageService.class){
            @Override
                protected String operation(IMessageService s) {
                return s.getErrorId(ISSUE_KEY);
            }
		};
		return getId.run();
	}
	
	public void setMessage(final String description) {
		
		// The operation ignores the service it receives and returns description as is.
		ServiceReader<IMessageService, String> getBody = new ServiceReader<IMessageService, String>(IMessageService.class){
	            @Override
	                protected String operation(IMessageService s) {
	                return description;
	            }
		};
		
		this.setDescription(getBody.run());
	}
	
}

/*
 * An error-severity issue whose id comes from the message service under the SelectionInvalid key
 * and whose description is set by the caller. F25StaticItemIssueChecker builds one with the ELC
 * error text.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.extevtcount.f25;

import com.velrator.smc.issue.AbstractIssue;
import com.velrator.smc.issue.SeverityType;
import com.velrator.smc.service.message.IMessageService;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

public class F25InvalidSelectionIssue extends AbstractIssue {
	
	private final static String ISSUE_KEY = "SelectionInvalid"; //$NON-NLS-1$
	protected String errorMessage;
	
	/**
	 * The id is fetched once, at construction.
	 */
	public F25InvalidSelectionIssue(){
		this.setId(generateId());
		this.setType(SeverityType.Error);
	}
	
	private String generateId(){
		ServiceReader<IMessageService, String> getId = new ServiceReader<IMessageService, String>(IMessageService.class) {
			@Override
			protected String operation(IMessageService service) {
				return service.getErrorId(ISSUE_KEY);			}
		};
		return getId.run();
	}
	
	/**
	 * The reader's operation ignores the service and returns the description exactly as given.
	 */
	public void setMessage(final String description) {
		ServiceReader<IMessageService, String> getBody = new ServiceReader<IMessageService, String>(IMessageService.class) {
			@Override
			protected String operation(IMessageService service) {
				return description;
			}
		};
		this.setDescription(getBody.run());
	}
}

/*
 * Error-severity issue whose id and description are both fetched from the message service under
 * one fixed key. The constructor sets id, severity and description in that order, and each text
 * lookup goes through its own ServiceReader for IMessageService.
 */
package com.velrator.smc.tools.swcomponent.issue;

import com.velrator.smc.issue.AbstractIssue;
import com.velrator.smc.issue.SeverityType;
import com.velrator.smc.service.message.IMessageService;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

public class UnknowComponentIssue extends AbstractIssue {

	/**
	 * The same key is used for the id lookup and for the body lookup.
	 */
	private static final String ISSUE_KEY = "UnknownComposite";
	
	public UnknowComponentIssue() {
		super();
		
		this.setId(generateId());
		this.setType(SeverityType.Error);
		this.setDescription(generateDescription());
	}

	private String generateId(){
		ServiceReader<IMessageService, String> getId
		= new ServiceReader<IMessageService, String>(IMessageService.class) {
			@Override
			protected String operation(IMessageService service) {
				return service.getErrorId(ISSUE_KEY);
			}
		};
		
		return getId.run();
	}
	
	private String generateDescription(){
		ServiceReader<IMessageService, String> getId
		= new ServiceReader<IMessageService, String>(IMessageService.class) {
			@Override
			protected String operation(IMessageService service) {
				// No message parameters are supplied; the body is requested with a null parameter
				// array.
				String[] parameters = null;
				return service.getErrorBody(ISSUE_KEY, parameters);
			}
		};
		
		return getId.run();
	}
}

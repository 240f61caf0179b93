/*
 * Error-severity issue for an address that fails the alignment check. The constructor takes the id
 * from IMessageService for the key textE_AddressAlignment and sets the Error severity. It then
 * calls setBitNumber, which fetches that key's body text with the single parameter "1" and stores
 * it as the description.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.iicmaster.ip2;

import com.velrator.smc.issue.AbstractIssue;
import com.velrator.smc.issue.SeverityType;
import com.velrator.smc.service.message.IMessageService;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

public class AddressAlignmentIssue extends AbstractIssue {

	private static final String ISSUE_KEY = "textE_AddressAlignment";
	
	public AddressAlignmentIssue()
	{
		super();
		setId(generateId());
		setType(SeverityType.Error);
		setBitNumber();
	}
	
	private String generateId()
	{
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
	 * Public, and rebuilds the description each time it is called.
	 */
	public void setBitNumber() {
		final String[] parameters = new String[1];
		parameters[0] = "1";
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

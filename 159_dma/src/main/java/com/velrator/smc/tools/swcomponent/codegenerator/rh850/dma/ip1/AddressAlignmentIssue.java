/*
 * An error-severity issue for address alignment. Both its id and its description text come from
 * the message service under the key textE_AddressAlignment.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.dma.ip1;

import com.velrator.smc.issue.AbstractIssue;
import com.velrator.smc.issue.SeverityType;
import com.velrator.smc.service.message.IMessageService;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

/**
 * the address alignment issue
 */
public class AddressAlignmentIssue extends AbstractIssue 
{
	private static final String ISSUE_KEY = "textE_AddressAlignment";

	public AddressAlignmentIssue()
	{
		this.setId(this.generateId());
		this.setType(SeverityType.Error);
	}

	private String generateId() 
	{
		// The id is resolved once, at construction. The description is filled only by
		// setBitNumber.
		ServiceReader<IMessageService, String> getId = new ServiceReader<IMessageService, String>(IMessageService.class) 
		{
			@Override
			protected String operation(IMessageService service) 
			{
				return service.getErrorId(ISSUE_KEY);
			}
		};
		return getId.run();
	}

	/**
	 * set the bit number shown in the description
	 * 
	 * @param bitNum
	 */
	public void setBitNumber(String bitNum)
	{
		// Declared final so the anonymous reader can capture it. The bit number is the only
		// parameter passed to the error body.
		final String[] parameters = {bitNum};
		
		ServiceReader<IMessageService, String> getId = new ServiceReader<IMessageService, String>(IMessageService.class) 
		{
			@Override
			protected String operation(IMessageService service)
			{
				return service.getErrorBody(ISSUE_KEY, parameters);
			}
		};
		this.setDescription(getId.run());
	}
}

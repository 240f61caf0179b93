/*
 * Defines an error-severity issue whose id and description text both come from the message service
 * under one key. The description is filled in with a bit number.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.dma.ip3;

import com.velrator.smc.issue.AbstractIssue;
import com.velrator.smc.issue.SeverityType;
import com.velrator.smc.service.message.IMessageService;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

public class AddressAlignmentIssue  extends AbstractIssue{
	private static final String ISSUE_KEY = "textE_AddressAlignment";

	/**
	 * .ctor.
	 */
	public AddressAlignmentIssue()
	{
		// The id is fetched once here; the description stays unset until setBitNumber is called.
		this.setId(this.generateId());
		this.setType(SeverityType.Error);
	}

	private String generateId()
	{
		ServiceReader<IMessageService, String> getId = new ServiceReader<IMessageService, String>(
				IMessageService.class)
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
	 * Set bit number.
	 * @param bitNum
	 */
	public void setBitNumber(String bitNum)
	{
		// The bit number is the only parameter passed into the message body.
		final String[] parameters =
			{
					bitNum
			};
		ServiceReader<IMessageService, String> getId = new ServiceReader<IMessageService, String>(
				IMessageService.class)
		{
			@Override
			protected String operation(IMessageService service)
			{
				return service.getErrorBody(ISSUE_KEY, parameters);
			}
		};
		String s = getId.run();
		this.setDescription(s);
	}
}

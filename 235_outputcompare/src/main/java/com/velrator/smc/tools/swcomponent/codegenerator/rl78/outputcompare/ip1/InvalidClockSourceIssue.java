/*
 * Error-severity issue whose id and text come from the message service under one fixed key. The
 * constructor fetches the id, and setInput fetches the body with input and source passed, in that
 * order, as its two parameters.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.outputcompare.ip1;

import com.velrator.smc.issue.AbstractIssue;
import com.velrator.smc.issue.SeverityType;
import com.velrator.smc.service.message.IMessageService;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

public class InvalidClockSourceIssue extends AbstractIssue 
{
	private static final String ISSUE_KEY = "textE_InvalidClockSource";
	
	public InvalidClockSourceIssue()
	{
		this.setId(this.generateId());
		this.setType(SeverityType.Error);
	}
	
	private String generateId()
	{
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
	 * The description is set only here.
	 */
	public void setInput(final String input, final String source)
	{
		ServiceReader<IMessageService, String> getBody = new ServiceReader<IMessageService, String>(IMessageService.class)
		{
			@Override
			protected String operation(IMessageService service)
			{
				return service.getErrorBody(ISSUE_KEY, new String[]{input, source});
			}
		};	
		this.setDescription(getBody.run());
	}

}

/*
 * Builds an error-severity issue for an invalid selection. Its id comes from the message service
 * for the key "SelectionInvalid", and its description is set from text given by the caller.
 * ClockItemValueCalculator creates one when the fSL_fCLK socket reports an issue.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.inputpulint.f23f24;

import com.velrator.smc.issue.AbstractIssue;
import com.velrator.smc.issue.SeverityType;
import com.velrator.smc.service.message.IMessageService;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

public final class F23F24InvalidSelectionIssue extends AbstractIssue
{
	private final static String ISSUE_KEY = "SelectionInvalid";
	
	//错误信息
	protected String errorMessage;
	
	
	public F23F24InvalidSelectionIssue()
	{
		// The id and the Error severity are fixed at construction; only the description varies.
		this.setId(this.generateId());
		
		this.setType(SeverityType.Error);
	}
	
	
	private String generateId()
	{
		ServiceReader<IMessageService, String> service = new ServiceReader<IMessageService, String>(IMessageService.class)
		{
			@Override
			protected String operation(IMessageService service)
			{
				return service.getErrorId(ISSUE_KEY);
			}
		};

		return service.run();
	}
	
	
	public void setMessage(final String description)
	{
		// The operation returns the given text without using the service, and the description is
		// set to run()'s result.
		ServiceReader<IMessageService, String> service = new ServiceReader<IMessageService, String>(IMessageService.class)
		{
			@SuppressWarnings("unused")
			@Override
			protected String operation(IMessageService service)
			{
				return description;
			}
		};

		this.setDescription(service.run());
	}
}

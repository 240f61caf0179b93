/*
 * Builds an error-level issue for an invalid clock source, taking its ID and its description from
 * the message service under one shared key. The constructor sets the ID and the severity, and
 * setInput must be called afterwards to fill in the description.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.comparator.ip3;

import com.velrator.smc.issue.AbstractIssue;
import com.velrator.smc.issue.SeverityType;
import com.velrator.smc.service.message.IMessageService;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

/**
 * Represent an invalid clock source
 * 
 */
public final class InvalidClockSource extends AbstractIssue
{

	private static final String ISSUE_KEY = "textE_InvalidClockSource";

	public InvalidClockSource()
	{
		setId(generateId());
		setType(SeverityType.Error);
	}

	private String generateId()
	{
		// The anonymous ServiceReader's operation asks the message service for the error ID of
		// ISSUE_KEY.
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

	public void setInput(final String input, final String source)
	{

		// The input is passed to the message body before the source, in that order.
		final String[] parameters = new String[2];
		parameters[0] = input;
		parameters[1] = source;

		// set description
		ServiceReader<IMessageService, String> getBody = new ServiceReader<IMessageService, String>(
				IMessageService.class)
		{

			@Override
			protected String operation(IMessageService service)
			{
				return service.getErrorBody(ISSUE_KEY, parameters);
			}
		};

		setDescription(getBody.run());
	}
}

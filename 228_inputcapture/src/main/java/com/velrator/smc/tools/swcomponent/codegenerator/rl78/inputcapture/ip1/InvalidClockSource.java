/*
 * Builds an Error-severity issue for the invalid-clock-source case, with its text taken from the
 * message service. The constructor fixes the issue id and severity from the message key. setInput
 * must be called afterwards to fill the description, since the body text needs the two values it
 * formats.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.inputcapture.ip1;

import com.velrator.smc.issue.AbstractIssue;
import com.velrator.smc.issue.SeverityType;
import com.velrator.smc.service.message.IMessageService;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

/**
* error message for same clock source is selected to correpond channel and trdioX 
 *
 */
public final class InvalidClockSource extends AbstractIssue
{
	/**
	 * Key shared by generateId and setInput, so the id and the body text come from the same
	 * message entry.
	 */
	private static final String ISSUE_KEY = "textE_InvalidClockSource";

	public InvalidClockSource()
	{
		this.setId(generateId());
		this.setType(SeverityType.Error);
	}

	/**
	 * Wraps the service lookup in a ServiceReader, whose run() gets an IMessageService and returns
	 * what operation produces; here that is the error id for ISSUE_KEY.
	 */
	private String generateId()
	{
		ServiceReader<IMessageService, String> getId =
				new ServiceReader<IMessageService, String>(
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
	 * Replaces the issue description each time it is called. The input and source values fill the
	 * message body's two parameters, in that order.
	 */
	public void setInput(final String input, final String source)
	{
		ServiceReader<IMessageService, String> getBody =
				new ServiceReader<IMessageService, String>(
						IMessageService.class)
				{
					@Override
					protected String operation(IMessageService service)
					{
						// Parameter order matters: index 0 is input and index 1 is source,
						// matching the placeholders in the message body for ISSUE_KEY.
						String[] parameters = new String[2];
						parameters[0] = input;
						parameters[1] = source;
						return service.getErrorBody(ISSUE_KEY, parameters);
					}

				};

		this.setDescription(getBody.run());
	}
}

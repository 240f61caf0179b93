/*
 * Error-severity issue for the A/D clock range, whose id and default body come from the message
 * service under one fixed key. setParameter fills that body with a single parameter, while
 * setMessage replaces the description with caller text.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.adcontinuousscan.ip1;

import com.velrator.smc.issue.AbstractIssue;
import com.velrator.smc.issue.SeverityType;
import com.velrator.smc.service.message.IMessageService;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

public final class ADCLKClockRangeIssue extends AbstractIssue  {

	private static final String ISSUE_KEY = "textE_RangeClockSource";

    protected String errorMessage;

    public ADCLKClockRangeIssue() {
        super();
        setId(generateId());
        setType(SeverityType.Error);
    }

  /**
   * Create the issue id.
   */
	private String generateId() {
		final ServiceReader<IMessageService, String> getId = new ServiceReader<IMessageService, String>(IMessageService.class) {
			@Override
			protected String operation(IMessageService service) {
				return service.getErrorId(ISSUE_KEY);
			}
		};
		return getId.run();
	}
	
	/**
	 * Wraps the one argument in an array because getErrorBody takes its parameters as an array.
	 */
	public void setParameter(String para) {
		final String[] parameters = new String[1];
		parameters[0] = para;
		final ServiceReader<IMessageService, String> getBody = new ServiceReader<IMessageService, String>(IMessageService.class) {
			@Override
			protected String operation(IMessageService service) {
				return service.getErrorBody(ISSUE_KEY, parameters);
			}
		};
		setDescription(getBody.run());
	 }
	
	/**
	 * The operation ignores the service and returns the text unchanged, so the description is the
	 * caller's text rather than a body built from the key.
	 */
	public void setMessage(String description){
		final String messageEx = description;
		final ServiceReader<IMessageService, String> getBody = new ServiceReader<IMessageService, String>(IMessageService.class) {
			@Override
			protected String operation(IMessageService service) {
				return messageEx;
			}
		};
		setDescription(getBody.run());
	}
}

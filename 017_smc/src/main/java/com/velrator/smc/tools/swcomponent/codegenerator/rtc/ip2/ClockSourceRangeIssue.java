/*
 * Error-severity issue for a clock frequency out of range, with id and text taken from the message
 * service under one key.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rtc.ip2;

import com.velrator.smc.issue.AbstractIssue;
import com.velrator.smc.issue.SeverityType;
import com.velrator.smc.service.message.IMessageService;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

public final class ClockSourceRangeIssue extends AbstractIssue {
	
	private static final String ISSUE_KEY = "textE_RangeClockSource";
	
	public ClockSourceRangeIssue() {
		setId(generateId());
		setType(SeverityType.Error);
	}
	
	private String generateId() {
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
	 * The single parameter receives whatever text is passed; the checker passes a range error
	 * message for the selected clock here.
	 */
	public void setChannel(final String channel) {
		final String[] parameters = {channel};
		
		ServiceReader<IMessageService, String> getBody = new ServiceReader<IMessageService, String>(
				IMessageService.class) {
			@Override
			protected String operation(IMessageService service) {
				return service.getErrorBody(ISSUE_KEY, parameters);
			}
		};
		setDescription(getBody.run());
	}
}

/*
 * Error issue for a value outside the range allowed by its clock source, using the message key
 * textE_RangeClockSource. The constructor fetches the issue id from the message service and marks
 * the issue as an error. setParam then fills the description from the same key with one parameter.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip2.simstartstopbytrigger;

import com.velrator.smc.issue.AbstractIssue;
import com.velrator.smc.issue.SeverityType;
import com.velrator.smc.service.message.IMessageService;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

public final class DependInputRangeIssue extends AbstractIssue {
	private static final String ISSUE_KEY = "textE_RangeClockSource";

	/**
	 * Issueインスタンスを生成します.
	 */
	public DependInputRangeIssue() {
		this.setId(this.generateId());
		this.setType(SeverityType.Error);
	}

	/**
	 * このメッセージが持つ固有IDを生成します.
	 * 
	 * @return 固有ID
	 */
	private String generateId() {
		// The anonymous reader looks up the error id for ISSUE_KEY through IMessageService, and
		// run returns what operation produced.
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
	 * Issueの説明を設定します.
	 * 
	 * @param Param メッセージのパラメータ
	 */
	public void setParam(final String Param) {
		// The message body takes a single parameter. The array is final so the anonymous reader
		// below can capture it.
		final String[] parameters = new String[1];
		parameters[0] = Param;

		ServiceReader<IMessageService, String> getDescription = new ServiceReader<IMessageService, String>(IMessageService.class) {
			@Override
			protected String operation(IMessageService service) {
				return service.getErrorBody(ISSUE_KEY, parameters);
			}
		};

		// Each call replaces the description, so the last parameter set wins.
		this.setDescription(getDescription.run());
	}
}

/*
 * An error-severity issue for a diagram that cannot be used. Its id and description come from the
 * message service, and the constructor sets both.
 */
package com.velrator.smc.tools.swcomponent.sms.issue;

import com.velrator.smc.issue.AbstractIssue;
import com.velrator.smc.issue.SeverityType;
import com.velrator.smc.service.message.IMessageService;
import com.velrator.smc.tools.swcomponent.sms.utility.ServiceReader;

/**
 * DiagramNotSupport Issue.
 * 
 */
public final class DiagramNotSupportIssue extends AbstractIssue {

	/**
	 * The same key as BlocksNotSupportIssue, so both classes yield the same id and description
	 * text.
	 */
	private static final String ISSUE_KEY = "SMS_BlocksNotSupport";

	 /**
	 * コンポーネント自体が該当使用できない時のIssueを生成
	 */
	public DiagramNotSupportIssue() {

		// Id, then severity, then description. Each step is independent of the others.
		this.setId(this.generateId());
		this.setType(SeverityType.Error);
		this.setDescription(this.generateDescription());

	}

	/**
	 * 国際化された表記のためのIDを作成
	 * 
	 * @return		国際化されたIssue ID
	 */
	private String generateId() {
		ServiceReader<IMessageService, String> getId = new ServiceReader<IMessageService, String>(
				IMessageService.class) {
			@Override
			protected String operation(IMessageService message) {

				// The id lookup uses only ISSUE_KEY.
				return message.getErrorId(ISSUE_KEY);
			}
		};
		return getId.run();
	}

	/**
	 * 国際化された表記のためDescription文字を作成
	 * 
	 * @return		国際化されたIssue Description
	 */
	private String generateDescription() {
		// Final for capture by the anonymous class. Null is sent in place of substitution values.
		final String[] parameters = null;

		ServiceReader<IMessageService, String> getId = new ServiceReader<IMessageService, String>(
				IMessageService.class) {
			@Override
			protected String operation(IMessageService message) {

				return message.getErrorBody(ISSUE_KEY, parameters);
			}
		};
		return getId.run();
	}

}

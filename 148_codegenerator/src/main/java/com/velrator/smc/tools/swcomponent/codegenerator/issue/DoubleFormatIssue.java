/*
 * Creates an Error issue for the key "textE_InputnotDouble", with its id and description taken
 * from the message service. All three fields are set during construction, so the issue is complete
 * as soon as it is built.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.issue;

import com.velrator.smc.issue.AbstractIssue;
import com.velrator.smc.issue.SeverityType;
import com.velrator.smc.service.message.IMessageService;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

/**
 * 
 * 実数に変換できない型のときに利用する
 *
 */
public final class DoubleFormatIssue extends AbstractIssue {
	
	private static final String ISSUE_KEY = "textE_InputnotDouble";

	public DoubleFormatIssue() {
		// Each string comes from a separate ServiceReader lookup and is stored exactly as
		// returned.
		this.setId(generateId());
		this.setType(SeverityType.Error);
		this.setDescription(generateDescription());
	}
	
	private String generateId() {
		// ID生成サービス呼び出しと返値をそのまま返す
		ServiceReader<IMessageService, String> getId = new ServiceReader<IMessageService, String>(IMessageService.class){
			@Override
			protected String operation(IMessageService service) {
				return service.getErrorId(ISSUE_KEY);
			}
		};
		return getId.run();
	}
	
	private String generateDescription() {
		// パターンの設定（設定なし）
		final String[] parameters = null;
		
		// 説明生成サービス呼び出しと返値をそのまま返す
		ServiceReader<IMessageService, String> getId = new ServiceReader<IMessageService, String>(IMessageService.class){
			@Override
			protected String operation(IMessageService service) {
				// No values are substituted into this message, so the parameters are null.
				return service.getErrorBody(ISSUE_KEY, parameters);
			}
		};
		return getId.run();
	}
}

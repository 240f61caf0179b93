/*
 * Creates an Error issue for the key "AllocatorNotSupport", taking its id and description text
 * from the message service. All fields are set in the constructor, and the class is final, so no
 * subclass can change them.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.issue;

import com.velrator.smc.issue.AbstractIssue;
import com.velrator.smc.issue.SeverityType;
import com.velrator.smc.service.message.IMessageService;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

/**
 * 
 * アロケーターがサポート外の型のときに利用する
 *
 */
public final class AllocatorNotSupportIssue extends AbstractIssue {
	
	private static final String ISSUE_KEY = "AllocatorNotSupport";

	public AllocatorNotSupportIssue() {
		// The id is set before the type and description; each text comes from a separate
		// ServiceReader run.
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
				// The parameter array is null because this message needs no arguments.
				return service.getErrorBody(ISSUE_KEY, parameters);
			}
		};
		return getId.run();
	}
}

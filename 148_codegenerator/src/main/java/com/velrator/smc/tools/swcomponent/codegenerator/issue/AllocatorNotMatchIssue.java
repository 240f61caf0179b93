/*
 * Builds an Error-severity issue whose id and description both come from the message service for
 * the key "AllocatorNotMatch". The constructor fills in the id, type and description, so a new
 * instance needs no further calls.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.issue;

import com.velrator.smc.issue.AbstractIssue;
import com.velrator.smc.issue.SeverityType;
import com.velrator.smc.service.message.IMessageService;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

/**
 * 
 * アロケーターが一致しないときに利用する
 *
 */
public final class AllocatorNotMatchIssue extends AbstractIssue {
	
	private static final String ISSUE_KEY = "AllocatorNotMatch";

	public AllocatorNotMatchIssue() {
		// Each lookup wraps an IMessageService call in a ServiceReader and uses its run() result
		// as the value.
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
				// The message body for this key takes no placeholders, so a null parameter array
				// is passed.
				return service.getErrorBody(ISSUE_KEY, parameters);
			}
		};
		return getId.run();
	}
}

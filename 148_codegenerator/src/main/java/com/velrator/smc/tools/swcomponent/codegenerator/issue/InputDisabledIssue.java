/*
 * Builds an Error issue for the key "InputDisabled". The constructor sets only the id and type.
 * The description is set later by setInput, whose input name and source fill the message pattern's
 * two parameters in that order, so the constructor alone leaves the description unset.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.issue;

import com.velrator.smc.issue.AbstractIssue;
import com.velrator.smc.issue.SeverityType;
import com.velrator.smc.service.message.IMessageService;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

/**
 * 
 * 入力が許可されていないときに利用する。
 * このイシューはメッセージパターンのなかに入力名と入力元名の２つを
 * 引数として含んでおり、{@link #setInput(String, String)}で説明を設定する。
 */
public final class InputDisabledIssue extends AbstractIssue {
	
	private static final String ISSUE_KEY = "InputDisabled";
	
	public InputDisabledIssue() {
		// IDを設定する
		this.setId(this.generateId());
		this.setType(SeverityType.Error);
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
	
	/**
	 * Each call rebuilds the description; for example, setInput("x", "y") passes {"x", "y"} as
	 * parameters 0 and 1.
	 */
	public void setInput(final String input, final String source) {
		// 引数を設定する
		final String[] parameters = new String[2];
		parameters[0] = input;
		parameters[1] = source;
		
		// メッセージサービスを取得する
		ServiceReader<IMessageService, String> getBody = new ServiceReader<IMessageService, String>(IMessageService.class){
			@Override
			protected String operation(IMessageService service) {
				// Unlike the id lookup, this passes the two-element array so the message can
				// include both names.
				return service.getErrorBody(ISSUE_KEY, parameters);
			}
		};
		
		// Descriptionに反映させる
		this.setDescription(getBody.run());
	}

}

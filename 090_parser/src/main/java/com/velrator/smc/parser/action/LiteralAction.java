/*
 * Appends its fixed string to the output on every generateCode call, with no tag lookup.
 */
package com.velrator.smc.parser.action;

import com.velrator.smc.parser.template.Template;

public class LiteralAction extends Action {

	private String _value;

	public LiteralAction(Template template, String value) {
		super(template);
		_value = value;
	}

	@Override
	public void generateCode(StringBuilder resultBuffer) {
		resultBuffer.append(_value);
	}
}

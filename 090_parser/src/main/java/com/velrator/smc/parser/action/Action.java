/*
 * Forms the base of the template's executable nodes: each action keeps its owning template and
 * appends its output to a shared buffer in generateCode.
 */
package com.velrator.smc.parser.action;

import com.velrator.smc.parser.template.Template;

public abstract class Action {

	protected Template _template;

	protected Action(Template _template) {
		this._template = _template;
	}

	public abstract void generateCode(StringBuilder resultBuffer);

}

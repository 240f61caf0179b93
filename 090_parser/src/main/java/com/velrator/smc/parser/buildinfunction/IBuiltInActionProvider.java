/*
 * Builds an Action for a template from a function-call expression, so that a function can
 * contribute an action as well as a value.
 */
package com.velrator.smc.parser.buildinfunction;

import com.velrator.smc.parser.action.Action;
import com.velrator.smc.parser.expression.ValueExpression;
import com.velrator.smc.parser.template.Template;

public interface IBuiltInActionProvider {
	public Action GetAction(Template template, ValueExpression functExpression);
}

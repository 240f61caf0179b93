/*
 * Provides a conditional branch for ConditionAction; its truth comes from evaluating the boolean
 * expression each time isTrue is called, so it reflects the tags at generation time.
 */
package com.velrator.smc.parser.action;

import com.velrator.smc.parser.expression.BooleanExpression;
import com.velrator.smc.parser.template.Template;

import java.util.List;

public class IfAction extends SelectionAction {

	private BooleanExpression _expression;

	public IfAction(Template template, BooleanExpression exp,
			List<Action> subActions) {
		super(template, subActions);
		this._expression = exp;
	}

	@Override
	public boolean isTrue() {
		return _expression.isTrue();
	}
}

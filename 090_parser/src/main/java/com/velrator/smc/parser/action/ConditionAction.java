/*
 * Works as an if/else-if/else chain: sub-actions are tested in order and only the first whose
 * isTrue holds generates code. If none holds, nothing is written.
 */
package com.velrator.smc.parser.action;

import com.velrator.smc.parser.template.Template;

import java.util.List;

public class ConditionAction extends Action {

	private List<SelectionAction> _subActions;

	public ConditionAction(Template template, List<SelectionAction> subActions) {
		super(template);
		_subActions = subActions;
	}

	@Override
	public void generateCode(StringBuilder resultBuffer) {
		for (SelectionAction action : _subActions) {
			if (action.isTrue()) {
				action.generateCode(resultBuffer);
				break;
			}
		}
	}
}

/*
 * Supplies the last branch of a ConditionAction chain: isTrue always holds, so it runs when no
 * earlier branch did, and any branch placed after it is never reached.
 */
package com.velrator.smc.parser.action;

import com.velrator.smc.parser.template.Template;

import java.util.List;

public class ElseAction extends SelectionAction {

	public ElseAction(Template template, List<Action> subActions) {
		super(template, subActions);
	}

	@Override
	public boolean isTrue() {
		return true;
	}
}

/*
 * Gives the parser a new PinsetAction for every request, so each pinset use gets its own
 * PinSetProperty and pin lookup.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.internal.parser.action;

import com.velrator.smc.parser.action.Action;
import com.velrator.smc.parser.buildinfunction.IBuiltInActionProvider;
import com.velrator.smc.parser.expression.ValueExpression;
import com.velrator.smc.parser.template.Template;

public class PinsetActionProvider implements IBuiltInActionProvider {

	@Override
	public Action GetAction(Template template, ValueExpression value) {
		return new PinsetAction(template, value);
	}

}

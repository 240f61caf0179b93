/*
 * Defines an assignment whose target is the symbol table's global tag dictionary, fetched again on
 * each generateCode call.
 */
package com.velrator.smc.parser.action;

import com.velrator.smc.parser.expression.ValueExpression;
import com.velrator.smc.parser.tagstrategy.TagDictionary;
import com.velrator.smc.parser.template.Template;

public class GlobalAssignmentAction extends AssignmentAction {

	public GlobalAssignmentAction(Template template, String id) {
		super(template, id);
	}

	public GlobalAssignmentAction(Template template, String id,
			ValueExpression v) {
		super(template, id, v);
	}

	@Override
	protected TagDictionary getTag() {
		return _template.getSymbolTable().getGlobalTag();
	}

}

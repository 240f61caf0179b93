/*
 * Defines an assignment that stores into the symbol table's local tag dictionary, the same
 * dictionary where ForeachAction binds its element name, fetched again on each generateCode call.
 */
package com.velrator.smc.parser.action;

import com.velrator.smc.parser.expression.ValueExpression;
import com.velrator.smc.parser.tagstrategy.TagDictionary;
import com.velrator.smc.parser.template.Template;

public class LocalAssignmentAction extends AssignmentAction {

	public LocalAssignmentAction(Template template, String id) {
		super(template, id);
	}

	public LocalAssignmentAction(Template template, String id,
			ValueExpression v) {
		super(template, id, v);
	}

	@Override
	protected TagDictionary getTag() {
		return _template.getSymbolTable().getLocalTag();
	}
}

/*
 * Stores a value under a name in a tag dictionary that the subclass picks, and writes nothing to
 * the output buffer. The value expression is evaluated when code is generated, not when the action
 * is built.
 */
package com.velrator.smc.parser.action;

import com.velrator.smc.parser.expression.ValueExpression;
import com.velrator.smc.parser.tagstrategy.TagDictionary;
import com.velrator.smc.parser.template.Template;

public abstract class AssignmentAction extends Action {

	private String _id;

	private ValueExpression _valueExpression;

	public AssignmentAction(Template template, String id) {
		super(template);
		this._id = id;
	}

	public AssignmentAction(Template template, String id, ValueExpression v) {
		super(template);
		this._id = id;
		this._valueExpression = v;
	}

	@Override
	public void generateCode(StringBuilder resultBuffer) {
		TagDictionary tags = getTag();
		// Without a value expression (the two-argument constructor), the name is still defined and
		// bound to the empty string.
		if (_valueExpression == null) {
			tags.addTag(_id, "");
		} else {
			tags.addTag(_id, _valueExpression.value());
		}
	}

	protected abstract TagDictionary getTag();

}

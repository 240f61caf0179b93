/*
 * Calls a named template module. Argument expressions are evaluated to strings, and optional
 * sub-actions are rendered into a separate buffer and stored as the module's "ModuleResult" tag.
 * The module's generated code is then appended. Both setters are optional; without arguments,
 * getModuleCode receives null rather than an empty list.
 */
package com.velrator.smc.parser.action;

import com.velrator.smc.parser.expression.ValueExpression;
import com.velrator.smc.parser.template.Template;

import java.util.LinkedList;
import java.util.List;

public class InvokeAction extends Action {

	private String _moduleName;
	private List<Action> _subActions = null;
	private List<ValueExpression> _arguments = null;

	public InvokeAction(Template template, String moduleName) {
		super(template);
		this._moduleName = moduleName;
	}

	@Override
	public void generateCode(StringBuilder resultBuffer) {
		List<String> arguments = null;
		if (_arguments != null) {
			arguments = new LinkedList<String>();
			for (ValueExpression arg : _arguments) {
				arguments.add(arg.value());
			}
		}

		// The sub-action output is stored before getModuleCode runs, so the tag is in place when
		// the module's code is produced.
		if (_subActions != null) {
			StringBuilder argBuffer = new StringBuilder();
			_template.executeActions(_subActions, argBuffer);
			_template.getModule(_moduleName).getTag()
					.addTag("ModuleResult", argBuffer.toString());
		}

		StringBuilder tmpstr = _template.getModuleCode(_moduleName,
				arguments);
		// A null result from getModuleCode appends nothing.
		if (tmpstr != null) {
			resultBuffer.append(tmpstr);
		}
	}

	public void setSubActions(List<Action> subActions) {
		this._subActions = subActions;
	}

	public void setArguments(List<ValueExpression> arguments) {
		this._arguments = arguments;
	}

}

/*
 * Repeats its sub-actions once for each entry of the symbol table's sub-tag map. On each pass it
 * binds the entry's dictionary under the element name in the local tags and makes that dictionary
 * the in-use tag. The in-use tag that was active before the loop is restored afterwards.
 */
package com.velrator.smc.parser.action;

import com.velrator.smc.parser.expression.ValueExpression;
import com.velrator.smc.parser.tagstrategy.TagDictionary;
import com.velrator.smc.parser.tagstrategy.TagStrategy;
import com.velrator.smc.parser.template.Template;

import java.util.List;
import java.util.Map;

public class ForeachAction extends Action {

	private List<Action> _subActions;
	private String _element;
	private ValueExpression _array;

	public ForeachAction(Template template, String element,
			ValueExpression array, List<Action> subActions) {
		super(template);
		_element = element;
		_array = array;
		_subActions = subActions;
	}

	@Override
	public void generateCode(StringBuilder resultBuffer) {
		TagStrategy symTbl = _template.getSymbolTable();
		TagDictionary oldInuse = symTbl.getInuseTag();
		TagDictionary localTag = symTbl.getLocalTag();

		// Each pass rebinds both the element name and the in-use tag before running the
		// sub-actions. An empty map runs them zero times and leaves the in-use tag unchanged.
		for (Map.Entry<String, TagDictionary> pair : symTbl.getSubTag()
				.entrySet()) {
			localTag.addTagDic(_element, pair.getValue());
			symTbl.setInuseTag(pair.getValue());
			_template.executeActions(_subActions, resultBuffer);
		}
		symTbl.setInuseTag(oldInuse);
	}
}

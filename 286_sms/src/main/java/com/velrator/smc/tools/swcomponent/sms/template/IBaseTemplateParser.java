/*
 * Contract for parsers that recompute their template and report their associated connectable
 * element.
 */
package com.velrator.smc.tools.swcomponent.sms.template;

import com.velrator.smc.tools.swcomponent.sms.gef.model.IElementConnectable;

public interface IBaseTemplateParser {

	void calculateTemplate();

	IElementConnectable getElement();
}

/*
 * Template parser variant that yields generated code lines keyed by name.
 */
package com.velrator.smc.tools.swcomponent.sms.template;

import java.util.Map;

public interface IIntMaskTemplateParser extends IBaseTemplateParser {

	Map<String, String> getCodeMap();
}

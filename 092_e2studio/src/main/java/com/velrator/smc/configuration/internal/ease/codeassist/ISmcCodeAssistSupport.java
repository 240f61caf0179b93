package com.velrator.smc.configuration.internal.ease.codeassist;

import java.util.Collection;
import java.util.Map;

/**
 * Offers the values that code assist proposes for one attribute of a configuration script.
 */
public interface ISmcCodeAssistSupport {

	/**
	 * @param attributeKey the attribute whose values are asked for
	 * @param otherAttributes the other attributes already given, by key
	 * @return the values to propose, never null
	 */
	Collection<String> getCodeAssistValues(String attributeKey, Map<String, String> otherAttributes);
}

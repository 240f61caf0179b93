/*
 * Turns the computed template into a map from names to code lines. Each valid line has its ${key}
 * placeholders filled from the UI tags and is keyed by the trimmed text before its first equals
 * sign.
 */
package com.velrator.smc.tools.swcomponent.sms.template;

import com.velrator.smc.tools.swcomponent.sms.tag.ITagManager;

import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public class IntMaskTemplateParser extends BaseTemplateParser implements IIntMaskTemplateParser {

	public IntMaskTemplateParser(String template, ITagManager tagManager) {
		super(template, tagManager);
	}

	public Map<String, String> getCodeMap() {

		if (templateValid == null || templateValid.isEmpty()) {
			return Collections.emptyMap();
		}

		// LinkedHashMap keeps line order; a repeated name overwrites the earlier line but keeps
		// its first position.
		Map<String, String> codeMap = new LinkedHashMap<String, String>();
		Collection<String> codeLines = getValidCodeLines(templateValid);

		for (String codeLine : codeLines) {

			for (String templateTagKey : templateTagKeys) {
				if (uiTags.containsTag(templateTagKey)) {
					String codeTagKey = "${" + templateTagKey + "}";
					codeLine = codeLine.replace(codeTagKey, uiTags.getTagValue(templateTagKey));
				}
			}

			String intMaskName = getIntMaskName(codeLine);

			if (intMaskName != null) {
				codeMap.put(intMaskName, codeLine);
			}
		}

		return codeMap;
	}

	private String getIntMaskName(String codeLine) {

		if (codeLine == null || !codeLine.contains("=")) {
			return null;
		}

		// e.g. "MASK1 = 3" gives "MASK1"; lines without '=' were already rejected above.
		String[] segs = codeLine.split("=");

		return segs[0].trim();
	}
}

/*
 * Each test runs a template through BaseTemplateParser with a tag manager whose UI tags and
 * replacer tags are the same one-tag source. It then reads the calculated text from the parser's
 * templateValid field.
 */
package com.velrator.smc.tools.swcomponent.sms.template;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.velrator.smc.tools.swcomponent.sms.tag.ITag;
import com.velrator.smc.tools.swcomponent.sms.tag.ITagManager;
import com.velrator.smc.tools.swcomponent.sms.tag.ITagSource;
import com.velrator.smc.tools.swcomponent.sms.tag.TagType;

import java.util.Collection;
import java.util.Collections;

import org.junit.jupiter.api.Test;

/**
 * Calculates block code templates with the UI tag WAKE set.
 */
class BaseTemplateParserTest {

	private static String calculate(String template) {
		ITagSource tags = new ITagSource() {
			public String getTagValue(String tagKey) {
				// Only WAKE has a value, "1"; any other key gives null, and containsTag gives
				// false for it.
				return "WAKE".equals(tagKey) ? "1" : null;
			}

			public TagType getTagType(String tagKey) {
				return null;
			}

			public boolean containsTag(String tagKey) {
				return "WAKE".equals(tagKey);
			}

			public boolean isEmpty() {
				return false;
			}

			public Collection<ITag> getTags() {
				return Collections.emptyList();
			}
		};
		BaseTemplateParser parser = new BaseTemplateParser(template, new ITagManager() {
			public ITagSource getUITags() {
				return tags;
			}

			public ITagSource getReplacerTags() {
				return tags;
			}

			public <T> T getAdapter(Class<T> adapter) {
				return null;
			}
		});
		// templateValid is read only after calculateTemplate has run.
		parser.calculateTemplate();
		return parser.templateValid;
	}

	@Test
	void keepsBodyTextThatRepeatsTheCondition() {
		// trim removes the line breaks around the body, and the WAKE written in the body stays as
		// text instead of becoming "1".
		assertEquals("BR WAKE", calculate("<#if WAKE>\nBR WAKE\n</#if>").trim());
	}

	@Test
	void takesSquareBracketsOutsideIfBlocksAsCode() {
		// Square brackets outside any if block come through exactly as written.
		assertEquals("MOVW AX, [DE]", calculate("MOVW AX, [DE]"));
	}
}

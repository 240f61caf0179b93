/*
 * Produces assembly code from the computed template and counts its instructions. The constructor
 * reads command prefixes from the element's diagram configuration. getInstructionCount reports the
 * count from the last calculateTemplate call. getCode fills each ${key} placeholder from replacer
 * tags, then UI tags, then the caller's map, and indents the lines. isReplacerItemValid fills a
 * replacer item's value and data type from the [#key] markers in its source.
 */
package com.velrator.smc.tools.swcomponent.sms.template;

import com.velrator.smc.tools.swcomponent.sms.config.IConfigInfo;
import com.velrator.smc.tools.swcomponent.sms.gef.setting.DiagramDataType;
import com.velrator.smc.tools.swcomponent.sms.replacer.IReplacerItem;
import com.velrator.smc.tools.swcomponent.sms.replacer.ReplacerItemType;
import com.velrator.smc.tools.swcomponent.sms.tag.ITagManager;
import com.velrator.smc.tools.swcomponent.sms.tag.ITagSource;
import com.velrator.smc.tools.swcomponent.sms.tag.TagType;

import java.util.Collection;
import java.util.LinkedList;
import java.util.Locale;
import java.util.Map;

/**
 * Parse code template, get the ASM instruction counts and generate code
 * bodies.
 *
 */
public final class TemplateParser extends BaseTemplateParser implements ITemplateParser {

	private ITagSource replacerTags;
	private int instructionCount = 0;
	private Collection<String> commands;


	public TemplateParser(String template, ITagManager tagManager) {
		super(template, tagManager);
		initConfigInfos();
	}

	private void initConfigInfos() {

		IConfigInfo configInfo = getElement().getDiagram().getModel().getConfigInfo();

		if (configInfo == null) {
			return;
		}

		// These are the command prefixes used by calculateInstructionCount; the field stays null
		// when there is no config, which keeps the count at zero.
		this.commands = configInfo.getCommands();
	}

	@Override
	public void calculateTemplate() {
		super.calculateTemplate();
		// Counting runs after super.calculateTemplate, on whatever templateValid that call leaves.
		calculateInstructionCount();
	}

	private void calculateInstructionCount() {

		instructionCount = 0;

		if (templateValid == null || templateValid.isEmpty() || commands == null || commands.isEmpty()) {
			return;
		}

		String[] codeLines = templateValid.split("\n");

		for (String codeLine : codeLines) {

			String codeLineTemp = codeLine.trim();

			if (codeLineTemp.isEmpty()) {
				continue;
			}

			// Lines are upper-cased before matching, so a command containing lower-case letters
			// never matches.
			codeLineTemp = codeLineTemp.toUpperCase(Locale.ENGLISH);

			for (String command : commands) {
				if (!codeLineTemp.startsWith(command)) {
					continue;
				}

				instructionCount++;
				// The break makes a line count once even when several commands match it; e.g.
				// commands MOV and ADD over the lines "  mov a", "" and "add b" give 2.
				break;
			}
		}
	}

	@Override
	public int getInstructionCount() {
		return instructionCount;
	}

	@Override
	public boolean isReplacerItemValid(IReplacerItem replacerItem) {

		// Only keys that appear in the template can be valid; the item's value is filled as a side
		// effect before the emptiness check.
		if (templateTagKeys == null || !templateTagKeys.contains(replacerItem.getKey())) {
			return false;
		}

		setReplacerItemValue(replacerItem, uiTags);

		String value = replacerItem.getValue();

		if (value == null || value.isEmpty()) {
			return false;
		}

		return true;
	}

	private void setReplacerItemValue(IReplacerItem item, ITagSource uiTags) {

		String source = item.getSource();

		// With no source, the item's value is simply its own key.
		if (source == null || source.isEmpty()) {
			item.setValue(item.getKey());
			return;
		}

		Collection<String> sourceKeys = getSourceKeys(source);
		String value = source;

		for (String sourceKey : sourceKeys) {

			// Each [#key] marker becomes the UI tag value or disappears; e.g. source "[#r]+1" with
			// r = "R2" gives "R2+1".
			String uiTagValue = uiTags.containsTag(sourceKey) ? uiTags.getTagValue(sourceKey) : "";
			value = value.replace("[#" + sourceKey + "]", uiTagValue);
		}

		item.setValue(value);
		setReplacerDataType(item, uiTags, sourceKeys);
	}

	private void setReplacerDataType(IReplacerItem item, ITagSource uiTags, Collection<String> sourceKeys) {

		ReplacerItemType type = item.getType();

		// Only variable-like replacer types get a data type, and the first source key with a known
		// tag type decides it.
		if (!type.equals(ReplacerItemType.VARIABLE) && !type.equals(ReplacerItemType.VAR_LINK) &&
				!type.equals(ReplacerItemType.VAR_ADDR_LINK)) {
			return;
		}

		for (String sourceKey : sourceKeys) {

			TagType tagType = uiTags.getTagType(sourceKey);

			if (tagType == null) {
				continue;
			}

			item.setDataType(getDataType(tagType));
			return;
		}
	}

	private DiagramDataType getDataType(TagType tagType) {

		switch (tagType) {
			case VARIABLE:
				return DiagramDataType.VARIABLE;
			case LABEL:
				return DiagramDataType.LABEL;
			default:
				return DiagramDataType.NULL;
		}
	}

	private Collection<String> getSourceKeys(String source) {

		Collection<String> keys = new LinkedList<String>();
		char[] charArray = source.toCharArray();
		StringBuilder keyBuilder = new StringBuilder();
		int i = 0;

		while (i < charArray.length) {
			// Collects the text between "[#" and the next ']' in order, with duplicates; e.g.
			// "[#a]-[#b]" gives a and b. An unterminated marker takes the rest of the string.
			if (charArray[i] == '[' && i + 1 < charArray.length && charArray[i + 1] == '#') {

				keyBuilder = new StringBuilder();
				i += 2; // Adjust key start position.

				while (i < charArray.length && charArray[i] != ']') {
					keyBuilder.append(charArray[i]);
					i++;
				}

				keys.add(keyBuilder.toString());
			} else {
				// This also steps past the closing ']' left by the inner loop.
				i++;
			}
		}

		return keys;
	}

	@Override
	public String getCode(Map<String, String> codeTags) {

		if (templateValid == null || templateValid.isEmpty()) {
			return null;
		}

		replacerTags = tagManager.getReplacerTags();

		// replacerTags is fetched from the tag manager on every call; without it no code is
		// produced.
		if (replacerTags == null) {
			return null;
		}

		int index = 0;
		StringBuilder codeBuilder = new StringBuilder();
		Collection<String> codeLines = getValidCodeLines(templateValid);

		for (String codeLine : codeLines) {
			for (String templateTagKey : templateTagKeys) {
				// Sources are tried in a fixed priority: replacer tags, then UI tags, then the
				// caller's map. A key found in none of them stays as ${key}.
				if (replacerTags.containsTag(templateTagKey)) {

					String codeTagKey = "${" + templateTagKey + "}";
					codeLine = codeLine.replace(codeTagKey, replacerTags.getTagValue(templateTagKey));
				} else if (uiTags.containsTag(templateTagKey)) {

					String codeTagKey = "${" + templateTagKey + "}";
					codeLine = codeLine.replace(codeTagKey, uiTags.getTagValue(templateTagKey));
				} else if (codeTags != null && codeTags.containsKey(templateTagKey)) {

					String codeTagKey = "${" + templateTagKey + "}";
					codeLine = codeLine.replace(codeTagKey, codeTags.get(templateTagKey));
				}
			}

			// Lines get a four-space indent unless they start with "__" or already start with four
			// spaces.
			codeBuilder.append((needLineBlanks(codeLine) ? "    " : ""));
			codeBuilder.append(codeLine);

			// The separator goes only between lines, so the code has no trailing \r\n.
			if (index++ < codeLines.size() - 1) {
				codeBuilder.append("\r\n");
			}
		}

		return codeBuilder.toString();
	}

	private boolean needLineBlanks(String code) {

		if (code == null || code.startsWith("__") || code.startsWith("    ")) {
			return false;
		}

		return true;
	}
}

package com.velrator.smc.tools.swcomponent.sms.template;

import com.velrator.smc.tools.swcomponent.sms.replacer.IReplacerItem;

import java.util.Map;

/**
 * Adds code generation, instruction counting and replacer checks to the base parser.
 */
public interface ITemplateParser extends IBaseTemplateParser {

	/**
	 * Append tags key values to template, and get the code finally.
	 *
	 * @param appendTags
	 * @return String
	 */
	String getCode(Map<String, String> appendTags);

	/**
	 * Get the ASM instruction count.
	 *
	 * @return int
	 */
	int getInstructionCount();

	/**
	 * Judge if a requested replacer item is valid or not.
	 *
	 * @param replacerItem
	 * @return boolean
	 */
	boolean isReplacerItemValid(IReplacerItem replacerItem);
}

package com.velrator.smc.tools.swcomponent.sms.template;

import com.velrator.smc.tools.swcomponent.sms.gef.model.IElementConnectable;
import com.velrator.smc.tools.swcomponent.sms.tag.ITagManager;
import com.velrator.smc.tools.swcomponent.sms.tag.ITagSource;
import com.velrator.smc.tools.swcomponent.sms.template.SimpleExpression.Operator;

import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.Map;
import java.util.Set;
import java.util.Stack;

/**
 * BaseTemplateParser class is used to parse the string text of the code
 * template, and return the string text of the valid code template based on the
 * configuration of current model tags.
 */
class BaseTemplateParser implements IBaseTemplateParser {

	/** The template text of the code. */
	protected String template;

	/** The tag manager of the current model. */
	protected ITagManager tagManager;

	/** The first step split part of the code template. */
	protected String templateSplit;

	/** The valid code template based on the configuration of current model tags. */
	protected String templateValid;

	/** All of IF_Block objects of this code template. */
	protected Collection<IIfBlock> ifBlocks;

	/** All of TAG key of ${ } in the valid template. */
	protected Set<String> templateTagKeys = new HashSet<String>();

	/** The tag source collection. */
	protected ITagSource uiTags;

	/** The index used to auto increase the text key of IF_BLOCK part. */
	protected int ifBlockIndex = 0;

	/** The index used to auto increase the text key of IF_ACTION part. */
	protected int ifActionIndex = 0;

	/** The index used to auto increase the text key of ELSE_IF_ACTION part. */
	protected int elseIfActionIndex = 0;

	/** The index used to auto increase the text key of ELSE_ACTION part. */
	protected int elseActionIndex = 0;

	/** The index used to auto increase the text key of EXPRESSION part. */
	protected int expressionIndex = 0;

	/** The constant information */
	protected static final String IF_BLOCK_PART = "[IF_BLOCK";
	/**
	 * Part keys take the form prefix + counter + "]", as in "[IF_ACTION0]". The scanners find a
	 * key's end at the next "]".
	 */
	protected static final String IF_ACTION_PART = "[IF_ACTION";
	protected static final String ELSE_IF_ACTION_PART = "[ELSE_IF_ACTION";
	protected static final String ELSE_ACTION_PART = "[ELSE_ACTION";
	protected static final String EXPRESSION_PART = "[EXPRESSION";

	protected static final char[] IF_BLOCK_PART_ARR = IF_BLOCK_PART
			.toCharArray();
	protected static final char[] IF_ACTION_PART_ARR = IF_ACTION_PART
			.toCharArray();
	protected static final char[] ELSE_IF_ACTION_PART_ARR = ELSE_IF_ACTION_PART
			.toCharArray();
	protected static final char[] ELSE_ACTION_PART_ARR = ELSE_ACTION_PART
			.toCharArray();
	protected static final char[] EXPRESSION_PART_ARR = EXPRESSION_PART
			.toCharArray();

	protected static final String OR = "|";
	/**
	 * OR_T and ANT_T are the regex-escaped forms of OR and AND, for use with String.split.
	 */
	protected static final String OR_T = "\\|";
	protected static final String AND = "$";
	protected static final String ANT_T = "\\$";
	protected static final String NOT = "!";

	protected char[] templateCodeArr;

	protected static final String BRACKET_BIG_RIGHT = "}";
	protected static final String BRACKET_MIDDLE_RIGHT = "]";
	protected static final String BRACKET_SMALL_LEFT = "(";
	protected static final String BRACKET_SMALL_RIGHT = ")";
	protected static final String BRACKET_ANGLE_LEFT = "<";
	protected static final String BRACKET_ANGLE_RIGHT = ">";
	protected static final String IF_START = "<#if";
	protected static final String IF_END = "</#if>";
	protected static final String ELSE_IF_START = "<#elseif";

	/**
	 * Elseif and else headers both close with "/>", while an if header closes with ">".
	 */
	protected static final String ELSE_IF_END = "/>";
	protected static final String ELSE_START = "<#else";
	protected static final String ELSE_END = "/>";
	protected static final String TAG_START = "${";

	protected static final char[] BRACKET_BIG_RIGHT_ARR = BRACKET_BIG_RIGHT
			.toCharArray();
	protected static final char[] BRACKET_MIDDLE_RIGHT_ARR = BRACKET_MIDDLE_RIGHT
			.toCharArray();
	protected static final char[] BRACKET_SMALL_LEFT_ARR = BRACKET_SMALL_LEFT
			.toCharArray();
	protected static final char[] BRACKET_SMALL_RIGHT_ARR = BRACKET_SMALL_RIGHT
			.toCharArray();
	protected static final char[] BRACKET_ANGLE_LEFT_ARR = BRACKET_ANGLE_LEFT
			.toCharArray();
	protected static final char[] BRACKET_ANGLE_RIGHT_ARR = BRACKET_ANGLE_RIGHT
			.toCharArray();
	protected static final char[] IF_START_ARR = IF_START.toCharArray();
	protected static final char[] IF_END_ARR = IF_END.toCharArray();
	protected static final char[] ELSE_IF_START_ARR = ELSE_IF_START
			.toCharArray();
	protected static final char[] ELSE_IF_END_ARR = ELSE_IF_END.toCharArray();
	protected static final char[] ELSE_START_ARR = ELSE_START.toCharArray();
	protected static final char[] ELSE_END_ARR = ELSE_END.toCharArray();
	protected static final char[] TAG_START_ARR = TAG_START.toCharArray();

	/** The collection saving the all of splited part of the code template. */
	protected Map<String, String> templateParts = new HashMap<String, String>();

	/**
	 * Inits the BaseTemplateParser class with code template and tag manager.
	 * 
	 * @param template
	 *            - the code template
	 * @param tagManager
	 *            - the tag manager
	 */
	public BaseTemplateParser(String template, ITagManager tagManager) {
		super();
		this.template = template;
		this.tagManager = tagManager;
		// checkTemplateCode scans this array, so it must be filled before parseTemplate runs. A
		// null template throws NullPointerException here.
		this.templateCodeArr = template.toCharArray();
		parseTemplate();
	}

	/**
	 * Parse the source template text.
	 * 
	 */
	private void parseTemplate() {
		// Check the template.
		if (!checkTemplate()) {
			// After a failed check, templateSplit and ifBlocks stay null, and calculateTemplate
			// then clears the valid template and the tag keys.
			return;
		}

		// The first step to split the code template.
		this.templateSplit = templateSplit(template.trim());

		// Second step: to parser the code template.
		// The collection of the IF_BLOCKs of this code template.
		ifBlocks = parseIfBlocks(templateSplit);
	}

	/**
	 * Check the string text of the source code template. This step is not
	 * strict-checking on the whole code text, that is, only some simple
	 * checking.
	 * 
	 * @return "true" indicates that the checking success, "false" indicates
	 *         that text is not a valid text of code template.
	 */
	private boolean checkTemplate() {
		// Check the number of angle brackets
		if (!checkTemplateCode(BRACKET_ANGLE_LEFT_ARR,
				BRACKET_ANGLE_RIGHT_ARR)) {
			return false;
		}
		// Check the number of bracket
		if (!checkTemplateCode(BRACKET_SMALL_LEFT_ARR,
				BRACKET_SMALL_RIGHT_ARR)) {
			return false;
		}
		// Check the number of if block
		if (!checkTemplateCode(IF_START_ARR, IF_END_ARR)) {
			return false;
		}
		// Check the number of elseif and else
		if (!checkTemplateCode(ELSE_IF_START_ARR, ELSE_START_ARR,
				ELSE_IF_END_ARR)) {
			return false;
		}

		return true;
	}

	/**
	 * Check the number matching of the left part and the right part of the code
	 * text.
	 * 
	 * @param leftPart
	 *            - the character array of the left part.
	 * @param rightPart
	 *            - the character array of the right part.
	 * @return "true" indicates that the code number matching is successful.
	 *         "false" indicates that the code number matching failed.
	 */
	private boolean checkTemplateCode(char[] leftPart, char[] rightPart) {
		if (template == null || template.isEmpty()) {
			return false;
		}

		if (leftPart == null || leftPart.length == 0) {
			return false;
		}

		if (rightPart == null || rightPart.length == 0) {
			return false;
		}

		Stack<Integer> leftPartIndexs = new Stack<Integer>();
		int leftPartLength = leftPart.length;
		int rightPartLength = rightPart.length;

		int index = 0;
		while (index < template.length()) {
			// Compare whether the left part and the right part exist.
			if (compareCodePart(templateCodeArr, index, leftPart)) {
				leftPartIndexs.push(index);
				index += leftPartLength;
			} else if (compareCodePart(templateCodeArr, index, rightPart)) {
				if (leftPartIndexs.isEmpty()) {
					// A right part with no open left part fails at once. Otherwise the text passes
					// only if every left part was closed.
					return false;
				}
				leftPartIndexs.pop();
				index += rightPartLength;
			} else {
				index++;
			}
		}

		return leftPartIndexs.empty();
	}

	/**
	 * Check the number matching of the left part and the right part of the code
	 * text.
	 * 
	 * @param leftPart1
	 *            - the character array of the first left part.
	 * @param leftPart2
	 *            - the character array of the second left part.
	 * @param rightPart
	 *            - the character array of the right part.
	 * @return "true" indicates that the code number matching is successful.
	 *         "false" indicates that the code number matching failed.
	 */
	private boolean checkTemplateCode(char[] leftPart1, char[] leftPart2,
			char[] rightPart) {
		if (template == null || template.isEmpty()) {
			return false;
		}

		if (leftPart1 == null || leftPart1.length == 0) {
			return false;
		}

		if (rightPart == null || rightPart.length == 0) {
			return false;
		}

		if (leftPart1 == null || leftPart1.length == 0) {
			return checkTemplateCode(leftPart1, rightPart);
		}

		Stack<Integer> leftPartIndexs = new Stack<Integer>();
		int leftPart1Length = leftPart1.length;
		int leftPart2Length = leftPart2.length;
		int rightPartLength = rightPart.length;

		int index = 0;
		while (index < template.length()) {
			// Compare whether the left part and the right part exist.
			if (compareCodePart(templateCodeArr, index, leftPart1)) {
				leftPartIndexs.push(index);
				index += leftPart1Length;
			} else if (compareCodePart(templateCodeArr, index, leftPart2)) {
				leftPartIndexs.push(index);
				index += leftPart2Length;
			} else if (compareCodePart(templateCodeArr, index, rightPart)) {
				if (leftPartIndexs.isEmpty()) {
					return false;
				}
				leftPartIndexs.pop();
				index += rightPartLength;
			} else {
				index++;
			}
		}

		return leftPartIndexs.empty();
	}

	/**
	 * Compare whether the part code of the current matches the part of the code
	 * from the index position of the entire code.
	 * 
	 * @param templateCodeArr
	 *            - all the code.
	 * @param index
	 *            - the current index.
	 * @param codePartArr
	 *            - the part code.
	 * @return true indicates the match succeeded, false indicates that the
	 *         match failed.
	 */
	private boolean compareCodePart(char[] templateCodeArr, int index,
			char[] codePartArr) {
		int indexTemp = index;

		// This is a prefix match at index. Running past the end of the code counts as no match
		// rather than throwing.
		for (char c : codePartArr) {
			// The part code runs past the end of the code.
			if (indexTemp >= templateCodeArr.length) {
				return false;
			}
			if (templateCodeArr[indexTemp] != c) {
				return false;
			}
			indexTemp++;
		}

		return true;
	}

	/**
	 * Divide the if-block into multiple parts based on the source code
	 * template.Using the IF_BLOCK element to facilitate the separation of
	 * individual parts to facilitate the subsequent processing of the code
	 * template.
	 * 
	 * @param template
	 *            - the source code template.
	 */
	private String templateSplit(String template) {
		// Index used to traverse the character array of data Control fragment code;
		int index = 0;
		// Index stack of start key_words("<#if").
		Stack<Integer> leftPartIndexs = new Stack<Integer>();
		// Template code character array.
		String templateTemp = template;
		char[] templateCodeArrTemp = templateTemp.toCharArray();

		while (index < templateCodeArrTemp.length) {
			// Compare the current data segment and the starting key_words(IF_START_ARR)
			if (compareCodePart(templateCodeArrTemp, index, IF_START_ARR)) {
				leftPartIndexs.push(index);
				index += IF_START_ARR.length;
				continue;
			}

			// Compare the current data segment and the ending key_words(IF_END)
			if (compareCodePart(templateCodeArrTemp, index, IF_END_ARR)) {
				int startIndex = leftPartIndexs.pop();
				int endIndex = index + IF_END_ARR.length;
				String partKey = IF_BLOCK_PART + (ifBlockIndex++)
						+ BRACKET_MIDDLE_RIGHT;
				String partValue = templateTemp.substring(startIndex, endIndex);
				// String.replace swaps every occurrence, so identical block texts all become the
				// same key, and the later put stores the same value again.
				templateTemp = templateTemp.replace(partValue, partKey);
				templateCodeArrTemp = templateTemp.toCharArray();
				

				// Sending the contents of if else block of the divided code
				// fragment into a collection of <templateParts>.
				templateParts.put(partKey, ifBlockSplit(partValue));
				// Clear if tag key word stack, and reset index
				leftPartIndexs.clear();
				// The replacement changes the text length and every index after it, so both the
				// stack and the index are reset before scanning the new text.
				index = 0;
				continue;
			}

			index++;

		}
		return templateTemp;
	}

	/**
	 * Dividing into smaller fragments, IF_ACTION, ELSE_IF_ACTION and
	 * ELSE_ACTOIN.
	 * 
	 * @param codeFragment
	 *            - the code of the if block
	 * @return the if block code with its action parts replaced by part keys
	 */
	private String ifBlockSplit(String codeFragment) {
		String tempStr = codeFragment;
		// The order is required. The if header is cut first, up to the first "<#elseif", "<#else"
		// or "</#if>". Then each elseif is cut, and only then the else. "<#else" is a prefix of
		// "<#elseif", so cutting else first would also catch elseif headers. For "<#if a>x<#elseif
		// b/>y<#else/>z</#if>" the result is "[IF_ACTION0][ELSE_IF_ACTION0][ELSE_ACTION0]".
		tempStr = ifActionSplit(tempStr);
		tempStr = elseIfActionSplit(tempStr);
		tempStr = elseActionSplit(tempStr);

		// Clear the invalid string in the template.
		tempStr = tempStr.replace(IF_END, "");

		return tempStr;
	}

	/**
	 * Divide the if-action into multiple parts based on the source code
	 * template.Using the exected element to facilitate the separation of
	 * individual parts to facilitate the subsequent processing of the code
	 * template.
	 * 
	 * @param codeFragment
	 *            - the code of the if block.
	 */
	private String ifActionSplit(String codeFragment) {
		// Index used to traverse the character array of data Control fragment code;
		int index = 0;
		// Index stack of start key_words("<#if")
		Stack<Integer> leftPartIndexs = new Stack<Integer>();
		// Template code character array.
		String templateTemp = codeFragment;
		char[] templateCodeArrTemp = templateTemp.toCharArray();

		while (index < templateCodeArrTemp.length) {
			// Compare the current data segment and the starting key_words(IF_START_ARR)
			if (compareCodePart(templateCodeArrTemp, index, IF_START_ARR)) {
				leftPartIndexs.push(index);
				index += IF_START_ARR.length;
				continue;
			}

			// Compare the current data segment and the starting key_words(ELSE_IF_START_ARR)
			// or else key_words(ELSE_START_ARR) or end key_word(IF_END)
			if (compareCodePart(templateCodeArrTemp, index, ELSE_IF_START_ARR)
					|| compareCodePart(templateCodeArrTemp, index,
							ELSE_START_ARR)
					|| compareCodePart(templateCodeArrTemp, index, IF_END_ARR)) {
				if (leftPartIndexs.isEmpty()) {
					return templateTemp;
				}
				// Only the first if header is cut. Nested blocks are already keys, so the fragment
				// starts with its own "<#if".
				int startIndex = leftPartIndexs.pop();
				int endIndex = index;
				String partKey = IF_ACTION_PART + (ifActionIndex++)
						+ BRACKET_MIDDLE_RIGHT;
				String partValue = templateTemp.substring(startIndex, endIndex);
				templateTemp = templateTemp.replace(partValue, partKey);
				templateCodeArrTemp = templateTemp.toCharArray();

				// Sending the contents of if else block of the divided code
				// fragment into a collection of <templateParts>.
				templateParts.put(partKey, actionExpressionSplit(partValue,
						IF_START_ARR, BRACKET_ANGLE_RIGHT_ARR));

				// Only the first if action of the if block needs to be
				// processed, break
				break;
			}

			index++;

		}
		return templateTemp;
	}

	/**
	 * Divide the else if action into multiple parts based on the source code
	 * template.Using the IF_BLOCK element to facilitate the separation of
	 * individual parts to facilitate the subsequent processing of the code
	 * template.
	 * 
	 * @param codeFragment
	 *            - the code of the if block.
	 */
	private String elseIfActionSplit(String codeFragment) {
		// Index used to traverse the character array of data Control fragment code;
		int index = 0;
		// Index stack of start key_words("<#elseif").
		Stack<Integer> leftPartIndexs = new Stack<Integer>();
		// Template code character array.
		String templateTemp = codeFragment;
		char[] templateCodeArrTemp = templateTemp.toCharArray();

		while (index < templateCodeArrTemp.length) {
			// This test must come before the "<#else" test at the next branch, because "<#else" is
			// a prefix of "<#elseif". A second "<#elseif" while one is open closes the open one.
			if (compareCodePart(templateCodeArrTemp, index, ELSE_IF_START_ARR)) {
				// The previous elseIf block UI has been divided.
				if (leftPartIndexs.isEmpty()) {
					leftPartIndexs.push(index);
					index += ELSE_IF_START_ARR.length;
					continue;
				}

				// Found a starting key_word, indicating that the last division
				// of the ELSE_IF_ACTION to end.
				int startIndex = leftPartIndexs.pop();
				int endIndex = index;
				String partKey = ELSE_IF_ACTION_PART + (elseIfActionIndex++)
						+ BRACKET_MIDDLE_RIGHT;
				String partValue = templateTemp.substring(startIndex, endIndex);
				templateTemp = templateTemp.replace(partValue, partKey);
				templateCodeArrTemp = templateTemp.toCharArray();

				// Sending the contents of else-if action block of the divided code
				// fragment into a collection of <templateParts>.
				templateParts.put(partKey, actionExpressionSplit(partValue,
						ELSE_IF_START_ARR, ELSE_IF_END_ARR));

				// Found a ELSE_IF_ACTION,, restart processing start and end key_words
				leftPartIndexs.clear();
				index = 0;

				continue;
			}

			// Finding the starting keyword or the end keyword of ELSE_IF_ACTOIN.
			if (compareCodePart(templateCodeArrTemp, index, ELSE_START_ARR)
					|| compareCodePart(templateCodeArrTemp, index, IF_END_ARR)) {
				if (leftPartIndexs.isEmpty()) {
					// Once no elseif is open, the first "<#else" or "</#if>" ends the scan. This
					// is how the loop stops after the last elseif has been replaced.
					return templateTemp;
				}
				int startIndex = leftPartIndexs.pop();
				int endIndex = index;
				String partKey = ELSE_IF_ACTION_PART + (elseIfActionIndex++)
						+ BRACKET_MIDDLE_RIGHT;
				String partValue = templateTemp.substring(startIndex, endIndex);
				templateTemp = templateTemp.replace(partValue, partKey);
				templateCodeArrTemp = templateTemp.toCharArray();
				templateParts.put(partKey, actionExpressionSplit(partValue,
						ELSE_IF_START_ARR, ELSE_IF_END_ARR));

				// Found a ELSE_IF_ACTION, restart processing start and end key_words
				leftPartIndexs.clear();
				index = 0;

				continue;
			}

			index++;

		}
		return templateTemp;
	}

	/**
	 * Divide the else action into multiple parts based on the source code
	 * template.Using the IF_BLOCK element to facilitate the separation of
	 * individual parts to facilitate the subsequent processing of the code
	 * template.
	 * 
	 * @param codeFragment
	 *            - the code of the if block.
	 */
	private String elseActionSplit(String codeFragment) {
		// Index used to traverse the character array of data Control fragment code;
		int index = 0;
		// Index stack of start key_words("<#else").
		Stack<Integer> leftPartIndexs = new Stack<Integer>();
		// Template code character array.
		String templateTemp = codeFragment;
		char[] templateCodeArrTemp = templateTemp.toCharArray();

		while (index < templateCodeArrTemp.length) {
			if (compareCodePart(templateCodeArrTemp, index, ELSE_START_ARR)) {
				leftPartIndexs.push(index);
				index += ELSE_START_ARR.length;
				continue;
			}

			if (compareCodePart(templateCodeArrTemp, index, IF_END_ARR)) {
				if (leftPartIndexs.isEmpty()) {
					return templateTemp;
				}
				// The starting key_word of ELSE_ACTOIN has been found, and
				// break.
				int startIndex = leftPartIndexs.pop();
				int endIndex = index;
				String partKey = ELSE_ACTION_PART + (elseActionIndex++)
						+ BRACKET_MIDDLE_RIGHT;
				String partValue = templateTemp.substring(startIndex, endIndex);
				templateTemp = templateTemp.replace(partValue, partKey);
				templateCodeArrTemp = templateTemp.toCharArray();

				// Sending the contents of else block of the divided code
				// fragment into a collection of <templateParts>.
				templateParts.put(partKey, actionExpressionSplit(partValue,
						ELSE_START_ARR, ELSE_END_ARR));

				break;
			}

			index++;
		}

		return templateTemp;
	}

	/**
	 * Splitting the expression of the action part of the code template.
	 * 
	 * @param codeFragment
	 *            - the code fragment
	 * @param startPart
	 *            - the start part
	 * @param endPart
	 *            - the end part
	 * @return the action code with its expression replaced by a part key
	 */
	private String actionExpressionSplit(String codeFragment,
			char[] startPart, char[] endPart) {
		// Index used to traverse the character array of data Control fragment code;
		int index = 0;
		// Index stack of start key_words(such as"(").
		Stack<Integer> leftPartIndexs = new Stack<Integer>();
		// Template code character array.
		String templateTemp = codeFragment;
		char[] templateCodeArrTemp = templateTemp.toCharArray();

		while (index < templateCodeArrTemp.length) {
			// The pushed index is just past the start keyword, so the cut value holds only the
			// text between header and end. For "<#if a>x" with end ">" the value is " a", and the
			// text becomes "<#if[EXPRESSION0]>x".
			if (compareCodePart(templateCodeArrTemp, index, startPart)) {
				index += startPart.length;
				leftPartIndexs.push(index);
				continue;
			}

			if (compareCodePart(templateCodeArrTemp, index, endPart)) {
				// Found a keyword(such as ">"), indicating that IF_ACTOIN has been
				// segmented.
				int startIndex = leftPartIndexs.pop();
				int endIndex = index;
				String partValue = templateTemp.substring(startIndex, endIndex);
				// An empty header such as "<#else/>" yields an empty value and gets no expression
				// key. Only the first header in the fragment is handled, then the loop breaks.
				if (!partValue.isEmpty()) {
					String partKey = EXPRESSION_PART + (expressionIndex++)
							+ BRACKET_MIDDLE_RIGHT;
					templateTemp = templateTemp.substring(0, startIndex) + partKey
							+ templateTemp.substring(endIndex);
					templateParts.put(partKey, expressionSplit(partValue));
				}
				break;
			}

			index++;

		}
		return templateTemp;
	}

	/**
	 * Divide expression into multiple section based on parentheses.
	 * 
	 * @param codeFragment
	 *            - the expression code
	 * @return the expression code with its parenthesized parts replaced by
	 *         part keys
	 */
	private String expressionSplit(String codeFragment) {
		// Index used to traverse the character array of data Control fragment code;
		int index = 0;
		// Index stack of start key_words(such as"(").
		Stack<Integer> leftPartIndexs = new Stack<Integer>();
		// Template code character array.
		String templateTemp = codeFragment;
		char[] templateCodeArrTemp = templateTemp.toCharArray();

		while (index < templateCodeArrTemp.length) {
			// Compare the current data segment and the starting key_word(BRACKET_SMALL_LEFT_ARR)
			if (compareCodePart(templateCodeArrTemp, index,
					BRACKET_SMALL_LEFT_ARR)) {
				index += BRACKET_SMALL_LEFT_ARR.length;
				leftPartIndexs.push(index);
				continue;
			}

			// Compare the current data segment and the ending key_word(BRACKET_SMALL_RIGHT_ARR)
			if (compareCodePart(templateCodeArrTemp, index,
					BRACKET_SMALL_RIGHT_ARR)) {
				// Found an ending key_word, indicating that the innermost
				// parenthesized expression has ended.
				int startIndex = leftPartIndexs.pop();
				int endIndex = index;
				String partValue = templateTemp.substring(startIndex, endIndex);
				// An empty or blank "()" gets no key. It is replaced by an empty string and so
				// disappears from the expression.
				String partKey = "";
				if (!partValue.trim().isEmpty()) {
					partKey = EXPRESSION_PART + (expressionIndex++)
							+ BRACKET_MIDDLE_RIGHT;
					templateParts.put(partKey, expressionSplit(partValue));
				}
				templateTemp = templateTemp.replace("(" + partValue + ")",
						partKey);
				templateCodeArrTemp = templateTemp.toCharArray();

				// Found a EXPRESSION, restart processing start and end key_words
				leftPartIndexs.clear();
				index = 0;

				continue;
			}

			index++;
		}

		return templateTemp;
	}

	/**
	 * Parse all of IF_BLOCK of this code text.
	 * 
	 * The private funciton is used for first classify; the action parsers call
	 * it again for their nested code, so the classification is nested.
	 * 
	 * @param codeFragment
	 *            - the text of the code fragment
	 * @return the collection of IF_BLOCK objects
	 * 
	 */
	private Collection<IIfBlock> parseIfBlocks(String codeFragment) {
		// A null or empty fragment gives null, not an empty list. calculateTemplate treats null
		// ifBlocks as nothing to compute.
		if (codeFragment == null || codeFragment.isEmpty()) {
			return null;
		}

		Collection<IIfBlock> ifBlocks = new LinkedList<IIfBlock>();

		// Index user to traverse each character of codeFragment
		int index = 0;
		// stack to store the index of the starting keyword
		Stack<Integer> leftPartIndexs = new Stack<Integer>();
		// Traverse the entire code in a loop
		char[] codeArr = codeFragment.toCharArray();
		while (index < codeArr.length) {
			// Find the starting value of the IfBlock "[IF_BLOCK"
			if (compareCodePart(codeArr, index, IF_BLOCK_PART_ARR)) {
				// Push the starting keyword index
				leftPartIndexs.push(index);
				index += IF_BLOCK_PART_ARR.length;
				continue;
			}

			// Find the end key of the IfBlock "]"
			if (compareCodePart(codeArr, index, BRACKET_MIDDLE_RIGHT_ARR)) {
				// Any "]" closes the most recent "[IF_BLOCK". A "]" with no open key is ordinary
				// code and is skipped.
				if (leftPartIndexs.isEmpty()) {
					index += BRACKET_MIDDLE_RIGHT_ARR.length;
					continue;
				}
				int startIndex = leftPartIndexs.pop();
				int endIndex = index + BRACKET_MIDDLE_RIGHT_ARR.length;
				// Get the key of ifblcok in the parts collection.
				String partKey = codeFragment.substring(startIndex, endIndex);

				IIfBlock ifBlock = parseIfBlock(partKey);
				if (ifBlock != null) {
					ifBlocks.add(ifBlock);
				}

				// Continue to traverse the entire code
				index += BRACKET_MIDDLE_RIGHT_ARR.length;
				continue;
			}

			index++;
		}

		// Return IfBlock parsing result.
		return ifBlocks;
	}

	/**
	 * Parse the code text of the IF_BLOCK, to generate the dynamic IF_BLOCK
	 * object.
	 * 
	 * @param ifBlockPartKey
	 *            - the IF_BLOCK part key.
	 * @return the IF_BLOCK object
	 */
	private IIfBlock parseIfBlock(String ifBlockPartKey) {
		// Return null, if ifBlockPartKey is null.
		if (ifBlockPartKey == null) {
			return null;
		}
		String ifBlockCode = templateParts.get(ifBlockPartKey);
		if (ifBlockCode == null || ifBlockCode.isEmpty()) {
			return null;
		}

		IfBlock ifBlock = new IfBlock();
		ifBlock.setId(ifBlockPartKey);

		int index = 0;
		// stack to store the index of starting keyword
		Stack<Integer> leftPartIndexs = new Stack<Integer>();
		char[] ifBlockCodeArr = ifBlockCode.toCharArray();
		while (index < ifBlockCodeArr.length) {
			// Compare the current code and the starting keyword of the
			// IFACTION
			// parts "[IF_ACTION".
			if (compareCodePart(ifBlockCodeArr, index, IF_ACTION_PART_ARR)) {
				leftPartIndexs.push(index);
				index += IF_ACTION_PART_ARR.length;
				continue;
			}

			// Compare the current code and the starting keyword of the
			// ELSE_IF_ACTION parts "[ELSE_IF_ACTION".
			if (compareCodePart(ifBlockCodeArr, index,
					ELSE_IF_ACTION_PART_ARR)) {
				leftPartIndexs.push(index);
				index += ELSE_IF_ACTION_PART_ARR.length;
				continue;
			}

			// Compare the current code and the starting keyword of the
			// ELSE_ACTION parts "[ELSE_ACTION".
			if (compareCodePart(ifBlockCodeArr, index, ELSE_ACTION_PART_ARR)) {
				leftPartIndexs.push(index);
				index += ELSE_ACTION_PART_ARR.length;
				continue;
			}

			// Compare the current code and the end keyword of the parts "]".
			if (compareCodePart(ifBlockCodeArr, index, BRACKET_MIDDLE_RIGHT_ARR)) {
				// Here the block code consists only of action keys, so every "]" closes one of the
				// three pushed keys. The key prefix decides which branch object is built.
				int startIndex = leftPartIndexs.pop();
				int endIndex = index + BRACKET_MIDDLE_RIGHT_ARR.length;
				String partKey = ifBlockCode.substring(startIndex, endIndex);

				if (partKey.startsWith(IF_ACTION_PART)) {
					// Generating a IF_ACTION object.
					ifBlock.setIfAction(parseIfAction(partKey));
				} else if (partKey.startsWith(ELSE_IF_ACTION_PART)) {
					// Generating a ELSE_IF_ACTION object.
					ifBlock.addElseIfAction(parseElseIfAction(partKey));

				} else if (partKey.startsWith(ELSE_ACTION_PART)) {
					// Generating a ELSE_ACTION object.
					ifBlock.setElseAction(parseElseAction(partKey));
				}

				index += BRACKET_MIDDLE_RIGHT_ARR.length;
				continue;
			}

			index++;
		}

		return ifBlock;
	}

	/**
	 * Generate the IF_ACTION branch action object.
	 * 
	 * @param ifPartKey
	 *            - the key of IF_ACTION part
	 * @return the IF_ACTION branch action object
	 */
	private IBranchAction parseIfAction(String ifPartKey) {
		// Return null, if ifPartKey is null.
		if (ifPartKey == null) {
			return null;
		}

		// Generate the if action object.
		String ifActionCode = templateParts.get(ifPartKey);
		if (ifActionCode == null || ifActionCode.isEmpty()) {
			return null;
		}

		IfAction ifAction = new IfAction();

		ifAction.setId(ifPartKey);

		// stack to store the index of starting keyword
		int index = 0;
		Stack<Integer> leftPartIndexs = new Stack<Integer>();
		char[] ifActionCodeArr = ifActionCode.toCharArray();
		while (index < ifActionCodeArr.length) {
			// Compare the current code and the starting keyword of the
			// EXPRESSION "[EXPRESSION".
			if (compareCodePart(ifActionCodeArr, index, EXPRESSION_PART_ARR)) {
				leftPartIndexs.push(index);
				index += EXPRESSION_PART_ARR.length;
				continue;
			}

			// Compare the current code and the end of the parts "]".
			if (compareCodePart(ifActionCodeArr, index,
					BRACKET_MIDDLE_RIGHT_ARR)) {
				int startIndex = leftPartIndexs.pop();
				int endIndex = index + BRACKET_MIDDLE_RIGHT_ARR.length;
				String partKey = ifActionCode.substring(startIndex, endIndex);
				String expressionCode = templateParts.get(partKey);

				// Generate a EXPRESSION action object.
				IExpression expression = parseExpression(expressionCode);
				if (expression != null) {
					ifAction.setExpression(expression);
				}

				// The removed header matches exactly what actionExpressionSplit produced, because
				// it replaced the whole span between "<#if" and ">" with the key.
				// "<#if[EXPRESSION0]>x" leaves "x" as the action code.
				String code = ifActionCode.replace(IF_START + partKey + ">", "");
				ifAction.setTemplateCode(code);

				// Parse the nested if blocks inside the action code.
				Collection<IIfBlock> ifBlocks = parseIfBlocks(code);
				ifAction.addChildren(ifBlocks);
				// Only the first expression is resolved.
				break;

			}

			index++;
		}

		return ifAction;
	}

	/**
	 * Generate the ELSE_IF_ACTION branch action object.
	 * 
	 * @param elseIfPartKey
	 *            - the key of ELSE_IF_ACTION part
	 * @return the ELSE_IF_ACTION branch action object
	 */
	private IBranchAction parseElseIfAction(String elseIfPartKey) {
		// Return null, if elseIfPartKey is null.
		if (elseIfPartKey == null) {
			return null;
		}

		// Generate the else-if action object.
		String elseIfActionCode = templateParts.get(elseIfPartKey);
		if (elseIfActionCode == null || elseIfActionCode.isEmpty()) {
			return null;
		}

		ElseIfAction elseIfAction = new ElseIfAction();
		elseIfAction.setId(elseIfPartKey);

		// stack to store the index of starting keyword
		int index = 0;
		Stack<Integer> leftPartIndexs = new Stack<Integer>();
		char[] elseIfActionCodeArr = elseIfActionCode.toCharArray();
		while (index < elseIfActionCodeArr.length) {
			// Compare the current code and the starting keyword of the
			// EXPRESSION "[EXPRESSION".
			if (compareCodePart(elseIfActionCodeArr, index, EXPRESSION_PART_ARR)) {
				leftPartIndexs.push(index);
				index += EXPRESSION_PART_ARR.length;

				continue;
			}

			// Compare the current code and the end of the parts "]".
			if (compareCodePart(elseIfActionCodeArr, index,
					BRACKET_MIDDLE_RIGHT_ARR)) {
				int startIndex = leftPartIndexs.pop();
				int endIndex = index + BRACKET_MIDDLE_RIGHT_ARR.length;
				String partKey = elseIfActionCode
						.substring(startIndex, endIndex);
				String expressionCode = templateParts.get(partKey);

				// Generate a EXPRESSION action object.
				IExpression expression = parseExpression(expressionCode);
				if (expression != null) {
					elseIfAction.setExpression(expression);
				}

				String code = elseIfActionCode.replace(ELSE_IF_START + partKey
						+ ELSE_IF_END, "");
				elseIfAction.setTemplateCode(code);

				// Parse the nested if blocks inside the action code.
				Collection<IIfBlock> ifBlocks = parseIfBlocks(code);
				elseIfAction.addChildren(ifBlocks);
				// Only the first expression is resolved.
				break;
			}

			index++;
		}

		return elseIfAction;
	}

	/**
	 * Generate the ELSE_ACTION branch action object.
	 * 
	 * @param elsePartKey
	 *            - the key of ELSE_ACTION part
	 * @return the ELSE_ACTION branch action object
	 */
	private IBranchAction parseElseAction(String elsePartKey) {
		// Return null, if elsePartKey is null.
		if (elsePartKey == null) {
			return null;
		}

		// Generate the else action object.
		String elseActionCode = templateParts.get(elsePartKey);
		if (elseActionCode == null || elseActionCode.isEmpty()) {
			return null;
		}

		ElseAction elseAction = new ElseAction();
		elseAction.setId(elsePartKey);

		// stack to store the index of starting keyword
		int index = 0;
		Stack<Integer> leftPartIndexs = new Stack<Integer>();
		char[] elseActionCodeArr = elseActionCode.toCharArray();
		while (index < elseActionCodeArr.length) {
			if (compareCodePart(elseActionCodeArr, index, ELSE_START_ARR)) {
				leftPartIndexs.push(index);
				index += ELSE_START_ARR.length;
				continue;
			}

			// Compare the current code and the end of the parts.
			if (compareCodePart(elseActionCodeArr, index, ELSE_END_ARR)) {
				int startIndex = leftPartIndexs.pop();
				int endIndex = index + ELSE_END_ARR.length;
				String elseHeaderCode = elseActionCode.substring(startIndex, endIndex);

				// The header runs from "<#else" to its "/>". For "<#else/>z" the action code is
				// "z".
				String code = elseActionCode.replace(elseHeaderCode, "");

				elseAction.setTemplateCode(code);

				// Parse the nested if blocks inside the action code.
				Collection<IIfBlock> ifBlocks = parseIfBlocks(code);
				elseAction.addChildren(ifBlocks);

				break;
			}

			index++;
		}

		return elseAction;
	}

	/**
	 * Parse the expression text to generate the EXPRESSION type object.
	 * 
	 * @param expressionCode
	 *            - the text of the EXPRESSION
	 * @return the EXPRESSION type object.
	 */
	private IExpression parseExpression(String expressionCode) {
		// Return null, if expressionCode is null or empty.
		if (expressionCode == null || expressionCode.isEmpty()) {
			return null;
		}

		IExpression expression = null;
		// OR is tested before AND, so "|" binds loosest. For "a$b|c" the result is OR(AND(a,b),
		// c). NOT is applied only when no "|" or "$" remains and the text starts with "!".
		if (expressionCode.contains(OR)) {
			expression = parseOrExpression(expressionCode);
		} else if (expressionCode.contains(AND)) {
			expression = parseAndExpression(expressionCode);
		} else if (expressionCode.startsWith(NOT)) {
			expression = parseNotExpression(expressionCode);
		} else {
			expression = parseSimpleExpression(expressionCode);
		}

		return expression;
	}

	/**
	 * Parse the expression text with the sign split for OR.
	 * 
	 * @param expOr
	 *            - the text of the expression
	 * @return the OR type expression object.
	 */
	private IExpression parseOrExpression(String expOr) {
		IExpression expression = new OrExpression();

		// "|" is a regex metacharacter, so the escaped form is used. Empty pieces, as in "a||b",
		// parse to null and are skipped.
		String[] subExps = expOr.split(OR_T);
		for (String subExp : subExps) {
			subExp = subExp.trim();
			IExpression subExpression = parseExpression(subExp);
			if (subExpression != null) {
				expression.addChild(subExpression);
			}
		}

		return expression;
	}

	/**
	 * Parse the expression text with the sign split for AND.
	 * 
	 * @param expAnd
	 *            - the text of the expression
	 * @return the AND type expression object.
	 */
	private IExpression parseAndExpression(String expAnd) {
		IExpression expression = new AndExpression();

		// "$" is a regex anchor, so the escaped form is used for the split.
		String[] subExps = expAnd.split(ANT_T);
		for (String subExp : subExps) {
			subExp = subExp.trim();
			IExpression subExpression = parseExpression(subExp);
			if (subExpression != null) {
				expression.addChild(subExpression);
			}
		}

		return expression;
	}

	/**
	 * Parse the expression text with the sign split for NOT.
	 * 
	 * @param expNot
	 *            - the text of the expression
	 * @return the NOT type expression object.
	 */
	private IExpression parseNotExpression(String expNot) {
		IExpression expression = new NotExpression();

		// Only the leading "!" is removed, so "!!a" gives Not(Not(a)).
		String subExp = expNot.substring(NOT.length()).trim();
		IExpression subExpression = parseExpression(subExp);
		if (subExpression != null) {
			expression.addChild(subExpression);
		}

		return expression;
	}

	/**
	 * Parse the simple expression, such as [EXPRESSION0]=="001", or
	 * TAG0=="COM_PORT"
	 * 
	 * @param expSimple
	 *            - the simple expression text.
	 * @return the expression object, or null if the expression has not
	 *         exactly two operands
	 */
	private IExpression parseSimpleExpression(String expSimple) {
		String expSimpleTemp = expSimple;
		// A text that is exactly a stored expression key, such as "[EXPRESSION3]", stands for a
		// parenthesized group. Its stored text is parsed instead. The lookup ignores surrounding
		// blanks.
		if (expSimpleTemp.trim().startsWith(EXPRESSION_PART)
				&& templateParts.containsKey(expSimple.trim())) {
			expSimpleTemp = templateParts.get(expSimple.trim()).trim();

			return parseExpression(expSimpleTemp);
		}

		Operator operator = null;

		String[] expParts = null;
		// The order of these tests decides which operator is used when the text contains more than
		// one of them.
		if (expSimpleTemp.contains(Operator.EQUAL.toString())) {
			operator = Operator.EQUAL;
			expParts = expSimpleTemp.split(Operator.EQUAL.toString());
		} else if (expSimpleTemp.contains(Operator.NOT_EQUAL.toString())) {
			operator = Operator.NOT_EQUAL;
			expParts = expSimpleTemp.split(Operator.NOT_EQUAL.toString());
		} else if (expSimpleTemp.contains(Operator.GREATER_EQUAL.toString())) {
			operator = Operator.GREATER_EQUAL;
			expParts = expSimpleTemp.split("\\"
					+ Operator.GREATER_EQUAL.toString());
		} else if (expSimpleTemp.contains(Operator.LESS_EQUAL.toString())) {
			operator = Operator.LESS_EQUAL;
			expParts = expSimpleTemp.split("\\"
					+ Operator.LESS_EQUAL.toString());
		} else if (expSimpleTemp.contains(Operator.GREATER.toString())) {
			operator = Operator.GREATER;
			expParts = expSimpleTemp.split("\\" + Operator.GREATER.toString());
		} else if (expSimpleTemp.contains(Operator.LESS.toString())) {
			operator = Operator.LESS;
			expParts = expSimpleTemp.split("\\" + Operator.LESS.toString());
		}

		if (operator == null) {
			return new SimpleExpression(expSimple);
		}

		// String.split drops trailing empty pieces. So "a==" gives one part, and "a==b==c" gives
		// three. Both return null, and the parent expression skips them.
		if (expParts == null || expParts.length != 2) {
			return null;
		}

		// Only the right operand is trimmed and stripped of every double quote. For TAG0 == "COM"
		// the operands are "TAG0 " and "COM".
		IExpression expression = new SimpleExpression(
				expParts[0],
				expParts[1].trim().replace("\"", ""),
				operator);
		return expression;
	}

	/**
	 * Read the valid code text lines of the code template string.
	 * 
	 * @param template
	 *            the parameter code text
	 * @return the code lines collection without the invalid lines.
	 */
	protected Collection<String> getValidCodeLines(String template) {
		Collection<String> codeLines = new LinkedList<String>();

		// Only "\n" splits lines. A trailing "\r" from CRLF text is removed by trim, and blank
		// lines are dropped.
		for (String code : template.split("\n")) {
			String codeLineTemp = code.trim();
			if (codeLineTemp.isEmpty()) {
				continue;
			}
			codeLines.add(codeLineTemp);
		}

		return codeLines;
	}

	/**
	 * Calculate the valid code template based on the configuration of current
	 * model tags.
	 */
	@Override
	public void calculateTemplate() {
		// The UI tags are fetched before the null check. A null tagManager throws here.
		this.uiTags = tagManager.getUITags();
		if (ifBlocks == null || templateSplit == null) {
			// Clear valid template code and all tags.
			templateValid = null;
			templateTagKeys.clear();
			return;
		}

		this.templateValid = this.templateSplit;

		for (IIfBlock ifBlock : ifBlocks) {
			String subCode = ifBlock.getTemplateCode(uiTags);

			// A block that yields no code keeps its key text in the valid template.
			if (subCode == null) {
				continue;
			}

			// Only top-level block keys appear in templateSplit. Each is replaced at every
			// occurrence.
			this.templateValid = this.templateValid.replace(ifBlock.getId(),
					subCode);
		}

		// Calculate all tags of the valid template code.
		calculateTemplateTagKeys();
	}

	/**
	 * Calculate tag of ${} keys of the valid code text.
	 */
	private void calculateTemplateTagKeys() {
		// Clear all template tag keys.
		templateTagKeys.clear();
		if (templateValid == null || templateValid.isEmpty()) {
			return;
		}
		// Index used to traverse the character array of data Control fragment code;
		int index = 0;
		// Index stack of start key_words(such as"${").
		Stack<Integer> leftPartIndexs = new Stack<Integer>();
		// Template code character array.
		char[] templateValidArr = templateValid.toCharArray();

		while (index < templateValidArr.length) {
			// Find the starting value of ${.
			if (compareCodePart(templateValidArr, index, TAG_START_ARR)) {
				index += TAG_START_ARR.length;
				leftPartIndexs.push(index);
				continue;
			}

			// Find the end key of tag, that is "}"
			if (compareCodePart(templateValidArr, index, BRACKET_BIG_RIGHT_ARR)) {
				// Any "}" closes the most recent "${". A "}" with no open "${" is ordinary code
				// and is skipped.
				if (leftPartIndexs.isEmpty()) {
					index += BRACKET_BIG_RIGHT_ARR.length;
					continue;
				}
				int startIndex = leftPartIndexs.pop();
				int endIndex = index;
				String partKey = templateValid.substring(startIndex, endIndex)
						.trim();
				if (!partKey.isEmpty()) {
					// Storage tag key to templateTagKeys.
					templateTagKeys.add(partKey);
				}

				// Continue to traverse the entire code
				index += BRACKET_BIG_RIGHT_ARR.length;
				continue;
			}

			index++;
		}
	}

	/**
	 * @see com.velrator.smc.tools.swcomponent.sms.template.IBaseTemplateParser#getElement()
	 */
	@Override
	public IElementConnectable getElement() {
		// Null when no tag manager is set.
		return tagManager != null ? tagManager
				.getAdapter(IElementConnectable.class) : null;
	}

}

/*
 * Turns a text expression into a condition tree, with '|' for OR, '$' for AND, a leading '!' for
 * NOT and 'option.value' for a SelectionCondition. Parentheses group terms. Parsing first checks
 * that brackets balance, then replaces each bracketed group with a PART key stored in paraParts.
 * The flat text is then split recursively, and PART keys are expanded back when they appear as
 * leaves. OR is tested before AND, so '|' binds loosest.
 */
package com.velrator.smc.tools.swcomponent.sms.gef.setting.condition;

import com.velrator.smc.tools.swcomponent.sms.SMSPlugin;

import java.util.EmptyStackException;
import java.util.HashMap;
import java.util.Map;
import java.util.Stack;

public final class ConditionParser
{
	private static final String PART = "PART";

	private static final String OR = "|";

	private static final String OR_T = "\\|";

	private static final String AND = "$";

	private static final String ANT_T = "\\$";

	private static final String NOT = "!";

	private static final String POINT_T = "\\.";

	/**
	 * Static state shared by all calls; checkParameters and paramSplit clear it first, and
	 * getSimpleCondition reads the paraParts filled by the same parse.
	 */
	private static Stack<Integer> leftBracketIndexs = new Stack<Integer>();

	private static Map<String, String> paraParts = new HashMap<String, String>();

	public static ICondition parseCondition(final String parameters)
	{
		// Null, empty or unbalanced input yields null.
		if (!checkParameters(parameters))
		{
			return null;
		}

		String conditionStr = paramSplit(parameters.trim());

		return getCondition(conditionStr);
	}

	private static ICondition getCondition(final String conditionStr)
	{
		if (conditionStr.isEmpty())
		{
			return null;
		}

		ICondition condition = null;

		// Example: 'a.b$(c.d|e.f)' becomes 'a.b$PART0' with PART0 = 'c.d|e.f'; '$' then gives an
		// AndCondition holding SelectionCondition(a, b) and an OrCondition built from PART0.
		if (conditionStr.contains(OR))
		{
			condition = getOrCondition(conditionStr);
		}
		else if (conditionStr.contains(AND))
		{
			condition = getAndCondition(conditionStr);
		}
		else if (conditionStr.startsWith(NOT))
		{
			condition = getNotCondition(conditionStr);
		}
		else
		{
			condition = getSimpleCondition(conditionStr);
		}

		return condition;
	}

	private static ICondition getOrCondition(final String conOrStr)
	{
		ICondition condition = new OrCondition();

		String[] subCons = conOrStr.split(OR_T);

		for (String subCon : subCons)
		{
			subCon = subCon.trim();
			ICondition subCondition = getCondition(subCon);

			// Pieces that parse to null, such as the empty middle of 'a.b||c.d', are dropped.
			if (subCondition != null)
				condition.addChild(subCondition);
		}

		return condition;
	}

	private static ICondition getAndCondition(final String conAndStr)
	{
		ICondition condition = new AndCondition();

		String[] subCons = conAndStr.split(ANT_T);

		for (String subCon : subCons)
		{
			subCon = subCon.trim();
			ICondition subCondition = getCondition(subCon);

			if (subCondition != null)
				condition.addChild(subCondition);
		}

		return condition;
	}

	private static ICondition getNotCondition(final String conNotStr)
	{
		ICondition condition = new NotCondition();

		// Only the leading '!' is removed; any further '!' is parsed again as its own NOT.
		String subCon = conNotStr.substring(NOT.length()).trim();
		ICondition subCondition = getCondition(subCon);

		if (subCondition != null)
			condition.addChild(subCondition);

		return condition;
	}

	private static ICondition getSimpleCondition(final String conSimpleStr)
	{
		String conSimpleStrTemp = conSimpleStr;
		// Only keys made by this parse expand; other text starting with PART is split on '.' like
		// any leaf.
		if (conSimpleStr.startsWith(PART) && paraParts.containsKey(conSimpleStr))
		{
			conSimpleStrTemp = paraParts.get(conSimpleStr).trim();

			return getCondition(conSimpleStrTemp);
		}

		String[] settingIds = conSimpleStrTemp.split(POINT_T);

		// Exactly two parts are needed; 'a.b.c' or 'ab' gives null.
		if (settingIds.length == 2)
		{
			return new SelectionCondition(settingIds[0].trim(), settingIds[1].trim());
		}

		return null;
	}

	private static String paramSplit(final String parameters)
	{
		String paraTemp = parameters;

		int partIndex = 0;

		int index = 0;

		leftBracketIndexs.clear();

		paraParts.clear();

		char[] charCodes = paraTemp.toCharArray();

		while (index < charCodes.length)
		{
			char charCode = charCodes[index];
			if (charCode == '(')
			{
				leftBracketIndexs.push(index++);
				continue;
			}
			else if (charCode == ')')
			{
				// The first ')' found closes the most recent '(', which is an innermost group.
				// Example: '((a.b))' gives PART0 = 'a.b' and text '(PART0)', then PART1 = 'PART0'
				// and text 'PART1'.
				int startIndex = leftBracketIndexs.pop() + 1;
				int endIndex = index;

				String partKey = PART + partIndex++;

				String partValue = paraTemp.substring(startIndex, endIndex);

				paraParts.put(partKey, partValue);

				// String.replace swaps every identical copy of the group, so repeated groups share
				// one key; the scan then restarts from 0 on the new text.
				paraTemp = paraTemp.replace("(" + partValue + ")", partKey);

				charCodes = paraTemp.toCharArray();

				leftBracketIndexs.clear();
				index = 0;
				continue;
			}

			index++;
		}

		return paraTemp;
	}

	private static boolean checkParameters(final String parameters)
	{
		if (parameters == null || parameters.isEmpty())
			return false;

		leftBracketIndexs.clear();

		int index = 0;
		for (char charCode : parameters.toCharArray())
		{
			// 标注左括号位置
			if (charCode == '(')
			{
				leftBracketIndexs.push(index);
			}
			// 遇到右括号，检查左括号是否存在
			else if (charCode == ')')
			{
				try
				{
					// A ')' with no open '(' throws EmptyStackException, which is logged and marks
					// the input invalid.
					leftBracketIndexs.pop();
				}
				catch (EmptyStackException e)
				{
					SMSPlugin.logException(e);

					return false;
				}
			}

			index++;
		}

		// Any '(' left unclosed also fails the check.
		return leftBracketIndexs.empty();
	}

}

/*
 * Turns a text expression into a tree of support conditions. Brackets are first checked for
 * balance, then each innermost bracketed group is replaced by a PART key whose text is kept in a
 * static map, so the remaining string is flat. The flat string is split recursively, with "|"
 * binding loosest, then "$", then "!", down to simple "key.value" terms that become device group
 * or pin count conditions. The static bracket stack and PART map are cleared at the start of each
 * parse and are shared by every call.
 */
package com.velrator.smc.tools.swcomponent.sms.setting.support;

import com.velrator.smc.tools.swcomponent.sms.SMSPlugin;

import java.util.EmptyStackException;
import java.util.HashMap;
import java.util.Map;
import java.util.Stack;

/**
 * Support the tree hierachies format expression parser.
 */
public final class SupportConditionParser
{
	private static final String PART = "PART"; //$NON-NLS-1$
	
	private final static String OR = "|";   //$NON-NLS-1$
	private final static String OR_T = "\\|";   //$NON-NLS-1$
	private final static String AND = "$";   //$NON-NLS-1$
	private final static String ANT_T = "\\$";   //$NON-NLS-1$
	private final static String NOT = "!";   //$NON-NLS-1$
	private final static String POINT_T = "\\.";   //$NON-NLS-1$
	
	private static final String KEY_GRP_NAME = "grpName";
	private static final String KEY_PIN_COUNT = "pinCount";
	
	/**
	 * Positions of currently open brackets, reused by both the balance check and the splitting
	 * pass.
	 */
	private static Stack<Integer> leftBracketIndexs = new Stack<Integer>();
	/**
	 * Maps generated keys such as PART0 to the bracket contents they replaced.
	 */
	private static Map<String, String> paraParts = new HashMap<String, String>();
    
    /**
     * Parse the parameter string to condition tree.
     * @param parameters Parameters string.
     * @return Condition tree root node.
     */
    public static IBaseSupportCondition parseSupportCondition(String parameters) {
		if (!checkParameters(parameters.trim())) {
			return null;
		}

		String conditionStr = paramSplit(parameters.trim());
		
    	return getMaskCondition(conditionStr);
    }

	private static IBaseSupportCondition getMaskCondition(String conditionStr) {
		if (conditionStr.isEmpty()) {
			return null;
		}
		
		IBaseSupportCondition maskCondition = null;
		// Checking "|" before "$" and "!" gives the precedence: "grpName.A | pinCount.64 $
		// !grpName.B" becomes Or(group A, And(pin 64, Not(group B))).
		if (conditionStr.contains(OR)) {
			maskCondition = getOrCondition(conditionStr);
		} else if (conditionStr.contains(AND)) {
			maskCondition = getAndCondition(conditionStr);
		} else if (conditionStr.contains(NOT)) {
			maskCondition = getNotCondition(conditionStr);
		} else {
			maskCondition = getSimpleCondition(conditionStr);
		}
		
		return maskCondition;
	}

	private static IBaseSupportCondition getOrCondition(String conOrStr) {
		IBaseSupportCondition condition = new OrCondition();
		
		String[] subCons = conOrStr.split(OR_T);
		for (String subCon : subCons) {
			subCon = subCon.trim();
			IBaseSupportCondition subCondition = getMaskCondition(subCon);
			// Empty or unknown pieces, such as the blank between "||", yield null and are skipped.
			if (subCondition != null) {
				condition.addChild(subCondition);
			}
		}
		
		return condition;
	}

	private static IBaseSupportCondition getAndCondition(String conAndStr) {
		IBaseSupportCondition condition = new AndCondition();
		
		String[] subCons = conAndStr.split(ANT_T);
		for (String subCon : subCons) {
			subCon = subCon.trim();
			IBaseSupportCondition subCondition = getMaskCondition(subCon);
			if (subCondition != null) {
				condition.addChild(subCondition);
			}
		}
		
		return condition;
	}

	private static IBaseSupportCondition getNotCondition(String conNotStr) {
		IBaseSupportCondition condition = new NotCondition();
		
		// Only the first '!' is removed, so "!!a" gives Not(Not(a)).
		String subCon = conNotStr.substring(conNotStr.indexOf(NOT) + NOT.length()).trim();
		IBaseSupportCondition subCondition = getMaskCondition(subCon);
		if (subCon != null) {
			condition.addChild(subCondition);
		}
		
		return condition;
	}

	private static IBaseSupportCondition getSimpleCondition(String conSimpleStr) {
		String conSimpleStrTemp = conSimpleStr;
		
		// A PART key stands for bracket text, which is parsed again as a full expression.
		if (conSimpleStr.startsWith(PART) && paraParts.containsKey(conSimpleStr)) {
			conSimpleStrTemp = paraParts.get(conSimpleStr).trim();			
			return getMaskCondition(conSimpleStrTemp);
		}
		
		String[] args =  conSimpleStrTemp.split(POINT_T);
		// Exactly one dot is needed; a term with none or with a dot in the value yields null.
		if (args.length == 2) {
			String key = args[0].trim();
			String value = args[1].trim();
			if (key.isEmpty() || value.isEmpty()) {
				return null;
			}
			
			// A bracketed value list like "grpName.[A, B]" becomes Or(group A, group B).
			if (value.contains("[") || value.contains("]")) {
				return getMultiSimpleCondition(key, value);
			}
			
			switch (key) {
			case KEY_GRP_NAME:
				return new DeviceGrpSupportCondition(value);
			case KEY_PIN_COUNT:
				return new DevicePinCountSupportCondition(value);
			default:
				break;
			}
		}
		
		return null;
	}

	private static IBaseSupportCondition getMultiSimpleCondition(String keyStr, String valueStr) {
		String key = keyStr.trim();
		// Unknown keys leave the Or node empty, which is then never supported.
		String[] values = valueStr.replace("[", "").replace("]", "").trim().split(",");
		
		IBaseSupportCondition condition = new OrCondition();
		
		switch (key) {
		case KEY_GRP_NAME:
			for (String value : values) {
				String valueTemp = value.trim();
				if (!valueTemp.isEmpty()) {
					IBaseSupportCondition subCondition = new DeviceGrpSupportCondition(valueTemp);
					condition.addChild(subCondition);
				}
			}
			break;
		case KEY_PIN_COUNT:
			for (String value : values) {
				String valueTemp = value.trim();
				if (!valueTemp.isEmpty()) {
					IBaseSupportCondition subCondition = new DevicePinCountSupportCondition(valueTemp);
					condition.addChild(subCondition);
				}
			}
			break;
		default:
			break;
		}
		
		
		return condition;
	}

	private static String paramSplit(String parameters) {
		String paraTemp = parameters;
		
		int partIndex = 0;
		int index = 0;
		leftBracketIndexs.clear();
		paraParts.clear();
		char[] charCodes = paraTemp.toCharArray();
		while(index < charCodes.length) {
			char charCode = charCodes[index];
			if (charCode == '(') {
				leftBracketIndexs.push(index++);
			} else if (charCode == ')') {
				// Popping the latest '(' pairs it with this ')', so the first ')' always closes an
				// innermost group: "(a|(b$c))" stores PART0="b$c", rewrites to "(a|PART0)", then
				// PART1="a|PART0", leaving "PART1".
				int startIndex = leftBracketIndexs.pop() + 1;
				int endIndex = index;
				String partKey = PART + (partIndex++);
				String partValue = paraTemp.substring(startIndex, endIndex);
				paraParts.put(partKey, partValue);
				
				// Every identical bracketed copy is replaced by the same key.
				paraTemp = paraTemp.replace("(" + partValue + ")", partKey);
				charCodes = paraTemp.toCharArray();
				// Positions change after the rewrite, so the stack is dropped and scanning
				// restarts from the start.
				leftBracketIndexs.clear();
				index = 0;
			} else {
				index++;
			}
		}
        
		return paraTemp;
	}
	
	private static boolean checkParameters(String parameters) {
		if (parameters == null || parameters.isEmpty()) {
			return false;
		}
		
		leftBracketIndexs.clear();
		int index = 0;
		for (char charCode : parameters.toCharArray()) {
			if (charCode == '(') {
				leftBracketIndexs.push(index);
			} else if(charCode == ')') {
				try {
					// A ')' with nothing open raises EmptyStackException, which is logged and
					// reported as unbalanced.
					leftBracketIndexs.pop();
				} catch(EmptyStackException ex) {
					SMSPlugin.logException(ex);
			        return false;
				}
			}
			index++;
		}
		
		// Any '(' left open also makes the string invalid.
		return leftBracketIndexs.empty();
	}
	
}

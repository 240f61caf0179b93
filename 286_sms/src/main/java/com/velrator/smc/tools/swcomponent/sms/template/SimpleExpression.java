/*
 * Leaf condition comparing one tag against a literal. With no value it only tests that the tag
 * exists; with == or != it compares strings; with ^G, ^GE, ^L or ^LE it compares both sides as
 * integers. A missing tag source, key, operator or tag value makes it false.
 */
package com.velrator.smc.tools.swcomponent.sms.template;

import com.velrator.smc.tools.swcomponent.sms.SMSUtility;
import com.velrator.smc.tools.swcomponent.sms.tag.ITagSource;

/**
 * The leaf expression of a tree.
 *
 */
public final class SimpleExpression extends AbstractExpression {

	public enum Operator {
		EQUAL("=="),
		NOT_EQUAL("!="),
		GREATER("^G"),
		GREATER_EQUAL("^GE"),
		LESS("^L"),
		LESS_EQUAL("^LE");

		private String name;

		Operator(String name) {
			this.name = name;
		}

		/**
		 * Looks an operator up by its symbol after trimming; e.g. " ^GE " gives GREATER_EQUAL, and
		 * an unknown symbol gives null.
		 */
		public static Operator getOperator(String name) {

			if (name == null) {
				return null;
			}

			String nameTemp = name.trim();

			for (Operator operator : Operator.values()) {
				if (operator.toString().equals(nameTemp)) {
					return operator;
				}
			}

			return null;
		}

		public String toString() {
			return this.name;
		}
	}

	private String key;
	private String value;
	private Operator operator;


	public SimpleExpression(String key) {
		this(key, null, null);
	}

	public SimpleExpression(String key, String value, Operator operator) {

		// Key and value are trimmed, so surrounding spaces from the template do not affect
		// matching.
		this.key = (key != null) ? key.trim() : null;
		this.value = (value != null) ? value.trim() : null;
		this.operator = operator;
	}

	@Override
	public boolean getEffective(ITagSource uiTags) {

		if (uiTags == null || key == null) {
			return false;
		}

		if (value == null) {
			return uiTags.containsTag(key);
		}

		if (operator == null || uiTags.getTagValue(key) == null) {
			return false;
		}

		if (operator.equals(Operator.EQUAL) || operator.equals(Operator.NOT_EQUAL)) {
			return operator.equals(Operator.EQUAL) ? uiTags.getTagValue(key).equals(value) :
					!uiTags.getTagValue(key).equals(value);
		}

		// Integer compare.
		int value1 = SMSUtility.convertToInt(uiTags.getTagValue(key), Integer.MIN_VALUE);
		// Integer.MIN_VALUE is passed as the default, and either side equal to it yields false;
		// e.g. a tag "5" with value "3" and ^G gives true.
		int value2 = SMSUtility.convertToInt(value, Integer.MIN_VALUE);

		if (value1 == Integer.MIN_VALUE || value2 == Integer.MIN_VALUE) {
			return false;
		}

		boolean result = false;

		switch (operator) {
			case GREATER:
				result = (value1 > value2);
				break;
			case GREATER_EQUAL:
				result = (value1 >= value2);
				break;
			case LESS:
				result = (value1 < value2);
				break;
			case LESS_EQUAL:
				result = (value1 <= value2);
				break;
			default:
				break;
		}

		return result;
	}
}

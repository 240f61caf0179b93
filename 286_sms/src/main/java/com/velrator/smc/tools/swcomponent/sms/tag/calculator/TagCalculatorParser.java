package com.velrator.smc.tools.swcomponent.sms.tag.calculator;

import com.velrator.smc.tools.swcomponent.sms.gef.setting.condition.ConditionParser;
import com.velrator.smc.tools.swcomponent.sms.gef.setting.condition.ICondition;
import com.velrator.smc.tools.swcomponent.sms.setting.support.IBaseSupportCondition;
import com.velrator.smc.tools.swcomponent.sms.setting.support.SupportConditionParser;
import com.velrator.smc.tools.swcomponent.sms.utility.XMLParser;

import java.util.Collection;
import java.util.LinkedList;

import org.w3c.dom.Element;

/**
 * A parser to parse TagCalculator from XML file.<br>
 * 
 */
public final class TagCalculatorParser {
	// element tag
	private static final String ELE_TAG_CALCULATOR = "TagCalculator";

	// attribute tag
	private static final String ATT_ID = "id";
	private static final String ATT_CALCULATOR_TYPE = "calculatorType";
	private static final String ATT_PARAMETER = "parameter";
	private static final String ATT_INPUT_SOCKET_KEY = "inputSocketKey";
	private static final String ATT_ENABLE = "enable";
	private static final String ATT_SUPPORT = "support";

	private TagCalculatorParser() {
	}

	/**
	 * Parse tagCalculators from parent Element.<br>
	 * 
	 * @param element
	 *            Parent Element<br>
	 * @return TagCalculator list.<br>
	 */
	public static Collection<ITagCalculator> parseTagCalculators(Element element) {
		// Null input gives null; otherwise a list, possibly empty, from which unrecognised entries
		// are left out.
		if (element == null) {
			return null;
		}

		Collection<ITagCalculator> tagCalculators = new LinkedList<>();
		Collection<Element> subElements = XMLParser.getSubElements(element, ELE_TAG_CALCULATOR);
		// "TagCalculator" elements
		for (Element subElement : subElements) {
			ITagCalculator tagCalculator = parseTagCalculator(subElement);
			if (tagCalculator != null) {
				tagCalculators.add(tagCalculator);
			}
		}

		return tagCalculators;
	}

	/**
	 * Parse tag calculator from an Element.<br>
	 * 
	 * @param element
	 *            Parent Element.<br>
	 * @return TagCalculator.<br>
	 */
	private static ITagCalculator parseTagCalculator(Element element) {
		if (element == null) {
			return null;
		}

		// Check whether it is a "TagCalculator"
		if (!element.getNodeName().equals(ELE_TAG_CALCULATOR)) {
			return null;
		}

		AbstractTagCalculator tagCalculator = null;
		// Parse type
		String type = element.getAttribute(ATT_CALCULATOR_TYPE);
		// An unknown or missing type yields null, and parseTagCalculators then drops the element.
		tagCalculator = TagCalculatorType.createTagCalculator(type);

		if (tagCalculator != null) {
			// Set id
			tagCalculator.setId(element.getAttribute(ATT_ID));
			// Set parameter
			tagCalculator.setParameter(element.getAttribute(ATT_PARAMETER));
			// Set input socket keys
			tagCalculator.setInputSocketKeys(element.getAttribute(ATT_INPUT_SOCKET_KEY));

			// Set condition.
			tagCalculator.setCondition(parseCondition(element));
			// Set support condition
			tagCalculator.setSupportCondition(parseSupportCondition(element));
		}

		return tagCalculator;
	}

	/**
	 * Parse Condition from Element.<br>
	 * 
	 * @param element
	 *            Parent element.<br>
	 * @return Condition.<br>
	 */
	private static ICondition parseCondition(Element element) {
		String parameter = element.getAttribute(ATT_ENABLE);
		// Parse condition from parameter.
		return ConditionParser.parseCondition(parameter);
	}

	/**
	 * Parse support condition from Element.<br>
	 * 
	 * @param element
	 *            Parent element.<br>
	 * @return Support condition.<br>
	 */
	private static IBaseSupportCondition parseSupportCondition(Element element) {
		String parameter = element.getAttribute(ATT_SUPPORT);
		// Parse Support condition from parameter.
		return SupportConditionParser.parseSupportCondition(parameter);
	}
}

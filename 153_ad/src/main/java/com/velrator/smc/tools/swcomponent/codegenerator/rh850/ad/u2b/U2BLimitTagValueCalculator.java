/*
 * Maps each upper and lower limit tag, upLimit0Txt to upLimit7Txt and lowLimit0Txt to
 * lowLimit7Txt, to its upperLimitN or lowerLimitN option and item ids for the base ADC tag
 * calculator. getTagValue formats the value according to whether the tag is an upper or a lower
 * limit.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.u2b;

import com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip4.AbstractADCTagCalculator;

import java.util.Locale;

public class U2BLimitTagValueCalculator extends AbstractADCTagCalculator
{
	@Override
	protected String getOptionId(String tagId)
	{
		String optionId = "";

		// Any other tag id returns the empty string, not null.
		switch (tagId)
		{
		case "upLimit0Txt":
			optionId = "upperLimit0";
			break;
		case "upLimit1Txt":
			optionId = "upperLimit1";
			break;
		case "upLimit2Txt":
			optionId = "upperLimit2";
			break;
		case "upLimit3Txt":
			optionId = "upperLimit3";
			break;
		case "upLimit4Txt":
			optionId = "upperLimit4";
			break;
		case "upLimit5Txt":
			optionId = "upperLimit5";
			break;
		case "upLimit6Txt":
			optionId = "upperLimit6";
			break;
		case "upLimit7Txt":
			optionId = "upperLimit7";
			break;
		case "lowLimit0Txt":
			optionId = "lowerLimit0";
			break;
		case "lowLimit1Txt":
			optionId = "lowerLimit1";
			break;
		case "lowLimit2Txt":
			optionId = "lowerLimit2";
			break;
		case "lowLimit3Txt":
			optionId = "lowerLimit3";
			break;
		case "lowLimit4Txt":
			optionId = "lowerLimit4";
			break;
		case "lowLimit5Txt":
			optionId = "lowerLimit5";
			break;
		case "lowLimit6Txt":
			optionId = "lowerLimit6";
			break;
		case "lowLimit7Txt":
			optionId = "lowerLimit7";
			break;
		default:
			break;
		}

		return optionId;
	}

	@Override
	protected String getItemId(String tagId)
	{
		String itemId = "";

		// Covers the same tags as getOptionId. Each item id is the option id with Value appended,
		// and unknown tags again give an empty string.
		switch (tagId)
		{
			case "upLimit0Txt":
				itemId = "upperLimit0Value";
				break;
			case "upLimit1Txt":
				itemId = "upperLimit1Value";
				break;
			case "upLimit2Txt":
				itemId = "upperLimit2Value";
				break;
			case "upLimit3Txt":
				itemId = "upperLimit3Value";
				break;
			case "upLimit4Txt":
				itemId = "upperLimit4Value";
				break;
			case "upLimit5Txt":
				itemId = "upperLimit5Value";
				break;
			case "upLimit6Txt":
				itemId = "upperLimit6Value";
				break;
			case "upLimit7Txt":
				itemId = "upperLimit7Value";
				break;
			case "lowLimit0Txt":
				itemId = "lowerLimit0Value";
				break;
			case "lowLimit1Txt":
				itemId = "lowerLimit1Value";
				break;
			case "lowLimit2Txt":
				itemId = "lowerLimit2Value";
				break;
			case "lowLimit3Txt":
				itemId = "lowerLimit3Value";
				break;
			case "lowLimit4Txt":
				itemId = "lowerLimit4Value";
				break;
			case "lowLimit5Txt":
				itemId = "lowerLimit5Value";
				break;
			case "lowLimit6Txt":
				itemId = "lowerLimit6Value";
				break;
			case "lowLimit7Txt":
				itemId = "lowerLimit7Value";
				break;
			default:
				break;
		}

		return itemId;
	}

	@Override
	protected String getTagValue(long value)
	{
		String tagValue = null;

		String tagId = getTag().getId();
		// Upper limits are placed in the top 16 bits, so 0x3FF becomes 03FF0000. Lower limits are
		// printed as eight hex digits, so 0x3FF becomes 000003FF. A tag with neither prefix
		// returns null. %04X pads but does not truncate, so an upper value above 0xFFFF gives more
		// than eight digits.
		if (tagId.startsWith("upLimit"))
		{
			tagValue = String.format(Locale.ENGLISH, "%04X", value) + "0000";
		}
		else if (tagId.startsWith("lowLimit"))
		{
			tagValue = String.format(Locale.ENGLISH, "%08X", value);
		}

		return tagValue;
	}
}

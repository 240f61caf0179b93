/*
 * Turns recovery and error counter settings into tag text for the VCC, E0VCC, ISOVDD and AWOVDD
 * supplies. A tag id ending in "Count" maps to an option ending in "Counter" and to an item ending
 * in "CounterValue". getTagValue chooses the hex layout from the current tag's id suffix.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.u2a;

import com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip2.AbstractADCTagCalculator;

import java.util.Locale;

public class U2ARecErrTagCalculator extends AbstractADCTagCalculator {
	@Override
	protected String getOptionId(String tagId) {
		// The option id swaps the tag's trailing "Count" for "Counter", and unknown tags give an
		// empty string.
		switch (tagId) {
		case "VCCRecoveryCount":
			return "VCCRecoveryCounter";
		case "E0VCCRecoveryCount":
			return "E0VCCRecoveryCounter";
		case "ISOVDDRecoveryCount":
			return "ISOVDDRecoveryCounter";
		case "AWOVDDRecoveryCount":
			return "AWOVDDRecoveryCounter";
		case "VCCErrorCount":
			return "VCCErrorCounter";
		case "E0VCCErrorCount":
			return "E0VCCErrorCounter";
		case "ISOVDDErrorCount":
			return "ISOVDDErrorCounter";
		case "AWOVDDErrorCount":
			return "AWOVDDErrorCounter";
		default:
			return "";
		}
	}

	@Override
	protected String getItemId(String tagId) {
		// The item id is the option id plus "Value", and unknown tags give an empty string.
		switch (tagId) {
		case "VCCRecoveryCount":
			return "VCCRecoveryCounterValue";
		case "E0VCCRecoveryCount":
			return "E0VCCRecoveryCounterValue";
		case "ISOVDDRecoveryCount":
			return "ISOVDDRecoveryCounterValue";
		case "AWOVDDRecoveryCount":
			return "AWOVDDRecoveryCounterValue";
		case "VCCErrorCount":
			return "VCCErrorCounterValue";
		case "E0VCCErrorCount":
			return "E0VCCErrorCounterValue";
		case "ISOVDDErrorCount":
			return "ISOVDDErrorCounterValue";
		case "AWOVDDErrorCount":
			return "AWOVDDErrorCounterValue";
		default:
			return "";
		}
	}

	@Override
	protected String getTagValue(long value) {
		String thiTagId = this.getTag().getId();
		// Recovery counts use six hex digits followed by "00", so 3 becomes "00000300".
		if (thiTagId.endsWith("RecoveryCount")) {
			return String.format(Locale.ENGLISH, "%06X", value) + "00";
		} else if (thiTagId.endsWith("ErrorCount")) {
			// Error counts use eight hex digits, so 3 becomes "00000003".
			return String.format(Locale.ENGLISH, "%08X", value);
		}

		// Tags ending in neither "RecoveryCount" nor "ErrorCount" produce null.
		return null;
	}
}

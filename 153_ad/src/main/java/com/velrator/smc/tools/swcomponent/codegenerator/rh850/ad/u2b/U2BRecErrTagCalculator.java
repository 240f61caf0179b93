/*
 * Maps the eight error and recovery count tags for AWOVDD, ISOVDD, VCC and E0VCC to their Counter
 * options and CounterValue items. It formats each value as an eight-character hex string whose
 * layout depends on the count kind. The layout is chosen from the suffix of the current tag's id,
 * the same id the two mappings switch on.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.u2b;

import com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip4.AbstractADCTagCalculator;

import java.util.Locale;

public class U2BRecErrTagCalculator extends AbstractADCTagCalculator {

	@Override
	protected String getOptionId(String tagId) {
		// Tag ids not listed fall through with an empty option id.
		String optId = ""; //$NON-NLS-1$
		
		switch(tagId){
		case "AWOVDDErrorCount": //$NON-NLS-1$
			optId = "AWOVDDErrorCounter"; //$NON-NLS-1$
			break;
		case "AWOVDDRecoveryCount": //$NON-NLS-1$
			optId = "AWOVDDRecoveryCounter"; //$NON-NLS-1$
			break;
		case "ISOVDDErrorCount": //$NON-NLS-1$
			optId = "ISOVDDErrorCounter"; //$NON-NLS-1$
			break;
		case "ISOVDDRecoveryCount": //$NON-NLS-1$
			optId = "ISOVDDRecoveryCounter"; //$NON-NLS-1$
			break;
		case "VCCErrorCount": //$NON-NLS-1$
			optId = "VCCErrorCounter"; //$NON-NLS-1$
			break;
		case "VCCRecoveryCount": //$NON-NLS-1$
			optId = "VCCRecoveryCounter"; //$NON-NLS-1$
			break;
		case "E0VCCErrorCount": //$NON-NLS-1$
			optId = "E0VCCErrorCounter"; //$NON-NLS-1$
			break;
		case "E0VCCRecoveryCount": //$NON-NLS-1$
			optId = "E0VCCRecoveryCounter"; //$NON-NLS-1$
			break;
		
		}
		return optId;
	}

	@Override
	protected String getItemId(String tagId) {
		// Each item id is the matching option id with Value appended. Unknown ids stay empty.
		String itemId = ""; //$NON-NLS-1$
		switch(tagId){
		case "AWOVDDErrorCount": //$NON-NLS-1$
			itemId = "AWOVDDErrorCounterValue"; //$NON-NLS-1$
			break;
		case "AWOVDDRecoveryCount": //$NON-NLS-1$
			itemId = "AWOVDDRecoveryCounterValue"; //$NON-NLS-1$
			break;
		case "ISOVDDErrorCount": //$NON-NLS-1$
			itemId = "ISOVDDErrorCounterValue"; //$NON-NLS-1$
			break;
		case "ISOVDDRecoveryCount": //$NON-NLS-1$
			itemId = "ISOVDDRecoveryCounterValue"; //$NON-NLS-1$
			break;
		case "VCCErrorCount": //$NON-NLS-1$
			itemId = "VCCErrorCounterValue"; //$NON-NLS-1$
			break;
		case "VCCRecoveryCount": //$NON-NLS-1$
			itemId = "VCCRecoveryCounterValue"; //$NON-NLS-1$
			break;
		case "E0VCCErrorCount": //$NON-NLS-1$
			itemId = "E0VCCErrorCounterValue"; //$NON-NLS-1$
			break;
		case "E0VCCRecoveryCount": //$NON-NLS-1$
			itemId = "E0VCCRecoveryCounterValue"; //$NON-NLS-1$
			break;
		}
		return itemId;
	}

	@Override
	protected String getTagValue(long value) {
		String tagId = this.getTag().getId();
		
		//Endwith RecoveryCount
		if(tagId.endsWith("RecoveryCount")){ //$NON-NLS-1$
			// Recovery counts use six hex digits followed by 00, so 10 gives 00000A00, which is
			// the value shifted left by eight bits.
			return String.format(Locale.ENGLISH, "%06X", value) + "00"; //$NON-NLS-1$//$NON-NLS-2$
		//Endwith ErrorCount
		}else if(tagId.endsWith("ErrorCount")){ //$NON-NLS-1$
			// Error counts fill all eight hex digits, so 10 gives 0000000A.
			return String.format(Locale.ENGLISH, "%08X", value); //$NON-NLS-1$
		}else{
			// A tag id ending in neither suffix yields null.
			return null;
		}
	}
}

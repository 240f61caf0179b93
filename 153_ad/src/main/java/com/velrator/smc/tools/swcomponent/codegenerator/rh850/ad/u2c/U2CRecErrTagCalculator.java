/*
 * Maps the error-count and recovery-count tags for four supply names to the option that holds each
 * counter (Count becomes Counter) and to its item (CounterValue). It then formats the counter
 * value as hexadecimal tag text.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.u2c;

import com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip5.AbstractADCTagCalculator;

import java.util.Locale;

public class U2CRecErrTagCalculator extends AbstractADCTagCalculator{

	@Override
	protected String getOptionId(String tagId) {
		switch (tagId) {
		case "E0VCCErrorCount":
			return "E0VCCErrorCounter";
			
		case "ISOVDDErrorCount":
			return "ISOVDDErrorCounter";
			
		case "AWOVDDErrorCount":
			return "AWOVDDErrorCounter";
			
		case "VCCErrorCount":
			return "VCCErrorCounter";
			
		case "E0VCCRecoveryCount" :
			return "E0VCCRecoveryCounter";
			
		case "ISOVDDRecoveryCount" :
			return "ISOVDDRecoveryCounter";
			
		case "AWOVDDRecoveryCount" :
			return "AWOVDDRecoveryCounter";
	
		case "VCCRecoveryCount" :
			return "VCCRecoveryCounter";
			
		default:
			return "";
			
		}
	}
	
	@Override
	protected String getItemId(String tagId) {
		
		switch (tagId) {
		case "E0VCCErrorCount" :
			return "E0VCCErrorCounterValue";
			
		case "ISOVDDErrorCount" :
			return "ISOVDDErrorCounterValue";
			
		case "AWOVDDErrorCount" :
			return "AWOVDDErrorCounterValue";
			
		case "VCCErrorCount" :
			return "VCCErrorCounterValue";
			
		case "E0VCCRecoveryCount" :
			return "E0VCCRecoveryCounterValue";
			
		case "ISOVDDRecoveryCount" :
			return "ISOVDDRecoveryCounterValue";
			
		case "AWOVDDRecoveryCount" :
			return "AWOVDDRecoveryCounterValue";
			
		case "VCCRecoveryCount" :
			return "VCCRecoveryCounterValue";

		default:
			break;
		}
		return "";
	}

	@Override
	protected String getTagValue(long value) {
		
		// A recovery count prints six hex digits plus "00", so 5 gives "00000500". An error count
		// prints eight hex digits, so 5 gives "00000005". Tags matching neither suffix return
		// null.
		String tagId = getTag().getId();
		
		if(tagId.endsWith("RecoveryCount")) {
			return String.format(Locale.ENGLISH, "%06X", value)+"00";
		}else if (tagId.endsWith("ErrorCount")) {
			return String.format(Locale.ENGLISH, "%08X", value);
		}
		
		return null;
	}

}

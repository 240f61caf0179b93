/*
 * Maps each of the ten start and end pointer tags for groups 0 to 4 to an option with the same id
 * and to that id's Value item. It then formats the value one way for start pointers and another
 * way for end pointers. getTagValue reads the current tag's id again and chooses the format from
 * its suffix, so the format follows the same id the two mappings switch on.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.u2b;

import com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip4.AbstractADCTagCalculator;

import java.util.Locale;

public class U2BPointerTagValueCalculator extends AbstractADCTagCalculator {

	@Override
	protected String getOptionId(String tagId) {
		// Any tag id outside the ten listed cases leaves the option id as the empty string.
		String optId = ""; //$NON-NLS-1$
		
		switch(tagId){
		case "grp0StartPointer": //$NON-NLS-1$
			optId = "grp0StartPointer"; //$NON-NLS-1$
			break;
		case "grp0EndPointer": //$NON-NLS-1$
			optId = "grp0EndPointer"; //$NON-NLS-1$
			break;
		case "grp1StartPointer": //$NON-NLS-1$
			optId = "grp1StartPointer"; //$NON-NLS-1$
			break;
		case "grp1EndPointer": //$NON-NLS-1$
			optId = "grp1EndPointer"; //$NON-NLS-1$
			break;
		case "grp2StartPointer": //$NON-NLS-1$
			optId = "grp2StartPointer"; //$NON-NLS-1$
			break;
		case "grp2EndPointer": //$NON-NLS-1$
			optId = "grp2EndPointer"; //$NON-NLS-1$
			break;
		case "grp3StartPointer": //$NON-NLS-1$
			optId = "grp3StartPointer"; //$NON-NLS-1$
			break;
		case "grp3EndPointer": //$NON-NLS-1$
			optId = "grp3EndPointer"; //$NON-NLS-1$
			break;
		case "grp4StartPointer": //$NON-NLS-1$
			optId = "grp4StartPointer"; //$NON-NLS-1$
			break;
		case "grp4EndPointer": //$NON-NLS-1$
			optId = "grp4EndPointer"; //$NON-NLS-1$
			break;
		}
		return optId;
	}

	@Override
	protected String getItemId(String tagId) {
		// Each item id is the tag id with Value appended. Unknown ids leave the item id empty.
		String itemId = ""; //$NON-NLS-1$
		
		switch(tagId){
		case "grp0StartPointer": //$NON-NLS-1$
			itemId = "grp0StartPointerValue"; //$NON-NLS-1$
			break;
		case "grp0EndPointer": //$NON-NLS-1$
			itemId = "grp0EndPointerValue"; //$NON-NLS-1$
			break;
		case "grp1StartPointer": //$NON-NLS-1$
			itemId = "grp1StartPointerValue"; //$NON-NLS-1$
			break;
		case "grp1EndPointer": //$NON-NLS-1$
			itemId = "grp1EndPointerValue"; //$NON-NLS-1$
			break;
		case "grp2StartPointer": //$NON-NLS-1$
			itemId = "grp2StartPointerValue"; //$NON-NLS-1$
			break;
		case "grp2EndPointer": //$NON-NLS-1$
			itemId = "grp2EndPointerValue"; //$NON-NLS-1$
			break;
		case "grp3StartPointer": //$NON-NLS-1$
			itemId = "grp3StartPointerValue"; //$NON-NLS-1$
			break;
		case "grp3EndPointer": //$NON-NLS-1$
			itemId = "grp3EndPointerValue"; //$NON-NLS-1$
			break;
		case "grp4StartPointer": //$NON-NLS-1$
			itemId = "grp4StartPointerValue"; //$NON-NLS-1$
			break;
		case "grp4EndPointer": //$NON-NLS-1$
			itemId = "grp4EndPointerValue"; //$NON-NLS-1$
			break;
		}
		return itemId;
	}

	@Override
	protected String getTagValue(long value) {
		String tagId = this.getTag().getId();
		
		//Endwith StartPointer
		if(tagId.endsWith("StartPointer")){ //$NON-NLS-1$
			// Start pointers become four hex digits, so 18 gives 0012.
			return String.format(Locale.ENGLISH, "%04X", value); //$NON-NLS-1$
		}else if(tagId.endsWith("EndPointer")){ // endwith EndPointer //$NON-NLS-1$
			// End pointers become two hex digits followed by 00, so 18 gives 1200. For values
			// below 256 this equals the value shifted left by eight bits.
			return	String.format(Locale.ENGLISH, "%02X", value) + "00";  //$NON-NLS-1$//$NON-NLS-2$
		}else{
			// Tag ids with neither suffix produce null.
			return null;
		}
	}

}

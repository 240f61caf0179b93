/*
 * Turns the current selection of a conversion-value option into a two-digit uppercase hex string
 * for a code-generation tag. It reaches the option through the tag's peers, their allocatable, and
 * that allocatable's option-source adapter.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.da.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public abstract class AbstractDAConverionValueTagCalculator extends AbstractTagValueCalculator {

	private IOption conversionValOpt;
	protected String optionID;

	@Override
	public String getValue() {
		IAllocatableOptionSource optionSource;
        Allocatable allocatable = getTag().getPeers().getAllocatalbe();
        optionSource = allocatable.getAdapter(IAllocatableOptionSource.class);

        // This must run before the null check, because subclasses fill optionID here and the field
        // is read right after.
        setOptionID();
        if (optionID != null){
            conversionValOpt = optionSource.getOption(optionID);
            // A selection value of 200 formats as "C8" and 5 as "05". The fixed English locale
            // keeps the digits the same on every platform.
            return String.format(Locale.ENGLISH,"%02X", conversionValOpt.getSelection().getValue());    //$NON-NLS-1$
        }
        else{
            // A subclass that leaves optionID null gets a null tag value, and no option lookup is
            // made.
            return null;
        }
	}

	protected abstract void setOptionID();

}

package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm3.ip1.compwm;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

/**
 * Emits the dead time input item's value for code generation.
 */
public class DeadTimeValueTagValue extends AbstractTagValueCalculator {
	    /**
	     * Constructor
	     */
	    public DeadTimeValueTagValue() {
	    }

	    /**
	     * @return the value for this tag
	     */
	    @Override
	    public String getValue() {
	    	IAllocatableOptionSource peer = getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
	        // %04X pads to at least four hex digits, so 64 gives "0040"; values above 0xFFFF print
	        // more digits.
	        IItem dtItem =  peer.getOption(ConstantsComIP1.DEADTIME).getItem(ConstantsComIP1.ITEM_INPUT);
	        // value should always be in hex format with length of four digits (filled with 0)
	        return String.format(Locale.ENGLISH, "%04X", Long.valueOf(dtItem.getValue()));
	    }
}

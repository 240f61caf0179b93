/*
 * Turns a configured numeric item into the hexadecimal text of a code-generation tag. Subclasses
 * fill the protected fields in initParams, which this constructor calls. getValue then uses optId
 * and itmId to find the item through the tag's allocatable and passes the item's value to
 * getTagValue, which zero-pads it and uppercases it.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.somc.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

/**
 * The abstract class of SOMC tag calculate.
 * 
 */
public abstract class AbstractSOMCTagCalculator extends AbstractTagValueCalculator {
    
    protected int hexValueLength;
    
    /**
     * Padding width used instead of hexValueLength for the two ARU read address options.
     * Subclasses that do not set it leave it at zero, which is harmless because they take the
     * other branch.
     */
    protected int hexSplicingLength;
    
    protected String optId;
    
    protected String itmId;
    
    public AbstractSOMCTagCalculator() {
        // Runs the subclass override before any subclass constructor body or field initializer, so
        // overrides should only assign these fields.
        initParams();
    }
    
    /**
     * Initialize Tag parameter.
     */
    protected abstract void initParams();

    /**
     * @see com.velrator.smc.tools.swcomponent.codegenerator.tag.
     * AbstractTagValueCalculator#getValue()
     */
    public String getValue() {

        //Check whether the parameters are set
        if (hexValueLength == 0 || optId == null || itmId == null) {
            // A subclass that has not set these fields yields no tag value rather than a failed
            // lookup.
            return null;
        }
        
        IAllocatableOptionSource optionSource =
                getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
        IOption optComparingValue = optionSource.getOption(optId);
        IDynamicItem itemComparingValue = (IDynamicItem) optComparingValue.getItem(itmId);
        
        return getTagValue(itemComparingValue.getValue());
    }

    /**
     * Get tag value for calculator.
     * 
     * @param value
     *            the value
     * @return tag value for calculator
     */
    protected String getTagValue(long value) {
        String hexValue = Long.toHexString(value);
        StringBuilder tagValue = new StringBuilder();
        
        if (IP1Constants.ARU_READ_ADDRESS0_VALUE.equals(optId) 
                || IP1Constants.ARU_READ_ADDRESS1_VALUE.equals(optId)) {
            // Pads only up to the width. A longer hex string, such as the 16 digits
            // Long.toHexString gives for a negative value, is kept whole and not truncated.
            for (int index = 0; index < hexSplicingLength - hexValue.length(); index++) {
                tagValue.append("0");
            }
        } else {
            for (int index = 0; index < hexValueLength - hexValue.length(); index++) {
                tagValue.append("0");
            }
        }
        
        tagValue.append(hexValue);
        return tagValue.toString().toUpperCase(Locale.getDefault());
    }
}

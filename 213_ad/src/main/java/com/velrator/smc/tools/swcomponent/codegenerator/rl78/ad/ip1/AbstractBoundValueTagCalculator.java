/*
 * Base class for tags that emit an A/D bound option's value as a two-digit hex string. getValue
 * asks the subclass to fill optionID, looks that option up on the allocatable's option source, and
 * formats its selection value. A null optionID makes getValue return null.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.ad.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.ad.ADUtility;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public abstract class AbstractBoundValueTagCalculator extends AbstractTagValueCalculator {
    protected String optionID;
    
    /**
     * Holds the option looked up by the latest getValue call. It is overwritten on each call.
     */
    private IOption boundOption;
    
    /* (Non Java-doc)
     * @see com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator#getValue()
     */
    @Override
    public String getValue(){
        Allocatable allocatable = this.getTag().getPeers().getAllocatalbe();
        IAllocatableOptionSource optionSource = allocatable.getAdapter(IAllocatableOptionSource.class); 
        // setOptionID runs on every call, before the null check, so a subclass may choose the
        // option anew each time.
        this.setOptionID();
        if (null != optionID)
        {
            boundOption = optionSource.getOption(optionID);
            return ADUtility.toHexStr(boundOption.getSelection().getValue(), 2);
        }
        return null;
    };

    /**
     *  set option ID
     */
    protected abstract void setOptionID();
}

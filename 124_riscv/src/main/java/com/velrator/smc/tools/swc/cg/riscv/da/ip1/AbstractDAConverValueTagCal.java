/*
 * Computes a tag value as uppercase hex, padded to four digits, from the selection of an option
 * that a subclass chooses. The value is scaled by 256 when the converter format option has its
 * left-justified item active. getValue calls setOptionID on every call and returns null when
 * optionID is still null.
 */
package com.velrator.smc.tools.swc.cg.riscv.da.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public  abstract class AbstractDAConverValueTagCal extends AbstractTagValueCalculator
{
	protected String optionID;
    @Override
    public String getValue ()
    {
        Allocatable da = getTag().getPeers().getAllocatalbe();
        IAllocatableOptionSource ds = da.getAdapter(IAllocatableOptionSource.class);
        IOption test = ds.getOption(IP1Constants.OPT_DACONFOSET);
        IOption temp;
        
        setOptionID();
        if (optionID != null)
        {
            temp = ds.getOption(optionID);
            if (test.isActive(IP1Constants.ITM_LEFT_JUSTIFIED))
            {
                // Multiplying by 256L shifts the value left eight bits in long arithmetic. A
                // selection of 171 gives 43776, printed as "AB00", while the right-justified
                // branch prints "00AB".
                return String.format(Locale.ENGLISH, "%04X", temp.getSelection().getValue()*256L);
            }
            else
                return String.format(Locale.ENGLISH, "%04X", temp.getSelection().getValue());
        }
        else
            return null;
    }
    
    abstract protected void setOptionID();
}

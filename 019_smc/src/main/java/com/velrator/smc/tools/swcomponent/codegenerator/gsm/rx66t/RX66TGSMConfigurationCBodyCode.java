/*
 * Decides, for configuration C body code generation, whether the two compare interrupts S12CMPAI
 * and S12CMPBI are enabled. It overrides the two hooks inherited from the RX651 body-code class.
 * Each hook fetches the allocatable's interrupt-source adapter, looks up its binding by name, and
 * returns true only when the binding exists and reports itself effective.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.gsm.rx66t;

import com.velrator.smc.service.interrupt.IInterruptBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.groupscanmode.rx651.RX651GSMConfigurationCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.interrupt.IAllocatableInterruptSource;

/**
 * The RX66TGSMConfigurationCBodyCode class.
 *
 */
public class RX66TGSMConfigurationCBodyCode extends RX651GSMConfigurationCBodyCode
{
    /**
     *
     * The constructor
     *
     * @param allocatable The target Allocatable.
     */
    public RX66TGSMConfigurationCBodyCode(final Allocatable allocatable)
    {
        super(allocatable);
    }
    
    @Override
    protected boolean s12cmpaienable()
    {
        boolean enable = false;
        IAllocatableInterruptSource intSource = getAllocatable()
                        .getAdapter(IAllocatableInterruptSource.class);
        // A missing binding is not an error here: enable stays false, so the generator treats the
        // interrupt as disabled.
        IInterruptBinding intS12cmpa = intSource.getBinding("S12CMPAI");
        if (intS12cmpa != null)
        {
            // Both conditions must hold for a true result: the binding must be present and
            // effective.
            if (intS12cmpa.getEffective())
            {
                enable = true;
            }
        }
        return enable;
    }
    
    @Override
    protected boolean s12cmpbienable()
    {
        boolean enable = false;
        IAllocatableInterruptSource intSource = getAllocatable()
                        .getAdapter(IAllocatableInterruptSource.class);
        // Same rule as s12cmpaienable, applied to the S12CMPBI binding instead.
        IInterruptBinding intS12cmpb = intSource.getBinding("S12CMPBI");
        if (intS12cmpb != null)
        {
            if (intS12cmpb.getEffective())
            {
                enable = true;
            }
        }
        return enable;
    }

}

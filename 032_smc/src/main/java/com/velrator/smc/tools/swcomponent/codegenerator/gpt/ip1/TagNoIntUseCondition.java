/*
 * Decides whether a GPT channel uses no interrupts, from its interrupt, compare-register and
 * dead-time options. attachTo must run first: it looks up every option into fields and hangs one
 * shared OptListener on each option found, and getEffective then reads those fields. Any selection
 * change on a watched option makes the listener send a ConditionEffectiveEvent to every registered
 * effective listener, which can then call getEffective again. The event is sent whether or not the
 * result changed.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.gpt.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.ConditionEffectiveEvent;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.IComplexCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.ICondition;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.IConditionEffectiveListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOptionSelectionListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.OptionSelectionEvent;

import java.util.HashSet;
import java.util.Set;

public class TagNoIntUseCondition 
    implements IComplexCondition 
{
  
    /** {@inheritDoc} */
    public boolean getEffective() {
        // The A, B, V and U interrupt options are read without null checks, so they must exist in
        // the allocatable.
        boolean result = (
                optGTCIAINT.isActive("Disable") && 
                optGTCIBINT.isActive("Disable") && 
                optGTCIVINT.isActive("Disable") && 
                optGTCIUINT.isActive("Disable"));
        // The C to F block runs only when GTCICInt exists, and it then also reads GTCIDInt,
        // GTCIEInt, GTCIFInt and GtccrcOpt to GtccrfOpt without checks.
        if (optGTCICINT != null) {
            // A channel passes when its interrupt is Disable and its compare option is CMatch, or
            // when the compare option is a buffer whatever the interrupt: BufReg for C and E,
            // DblBufReg for D and F.
            boolean gtcicInt = 
                (optGTCICINT.isActive("Disable") && optGTCCRCOPT.isActive("CMatch")) ||
                optGTCCRCOPT.isActive("BufReg");
            boolean gtcidInt = 
                (optGTCIDINT.isActive("Disable") && optGTCCRDOPT.isActive("CMatch")) ||
                optGTCCRDOPT.isActive("DblBufReg");
            result = result && gtcicInt && gtcidInt;
            
            boolean gtcieInt = 
                (optGTCIEINT.isActive("Disable") && optGTCCREOPT.isActive("CMatch")) ||
                optGTCCREOPT.isActive("BufReg");
            boolean gtcifInt = 
                (optGTCIFINT.isActive("Disable") && optGTCCRFOPT.isActive("CMatch")) ||
                optGTCCRFOPT.isActive("DblBufReg");
            result = result && gtcieInt && gtcifInt;
        }
        // The dead-time check runs only when GDTEInt exists, and it then reads GtccraOpt,
        // GtccrbOpt and AutoDT.
        if (optGDTEINT != null) {
            boolean gdteInt = 
                (optGTCCRAOPT.isActive("CMatch") && 
                optGTCCRBOPT.isActive("CMatch")) && 
                (optGDTEINT.isActive("Disable") || 
                optAUTODT.isActive("Disable"));
            // Input capture on A or B passes on its own; for example, GtccraOpt set to InputCpt
            // gives true even with GDTEInt and AutoDT enabled.
            gdteInt = gdteInt ||
                optGTCCRAOPT.isActive("InputCpt") ||
                optGTCCRBOPT.isActive("InputCpt");
            result = result && gdteInt;
        }
        return result;
    }

    /** {@inheritDoc} */
    public boolean getMasked() {
        // This condition never reports itself masked.
        return false;
    }

    /** {@inheritDoc} */
    public void initialize(String parameter) {
    }

    /** {@inheritDoc} */
    public void setParent(ICondition cond) {
    }

    /** {@inheritDoc} */
    public void addEffectiveListener(IConditionEffectiveListener listener) {
        // The set is created on the first add. Being a HashSet, it keeps one entry when the same
        // listener is added twice, and notification order is not fixed.
        if (effectiveListeners == null) {
            effectiveListeners = new HashSet<IConditionEffectiveListener>();
        }
        effectiveListeners.add(listener);
    }

    /** {@inheritDoc} */
    public void removeEffectiveListener(IConditionEffectiveListener listener) {
        // Removing a listener before any add does nothing.
        if (effectiveListeners == null) {
            return;
        }
        effectiveListeners.remove(listener);
    }

    /** {@inheritDoc} */
    public <T> T getAdapter(Class<T> adapter) {
        // No adapter of any type is offered.
        return null;
    }

    /** {@inheritDoc} */
    public void attachTo(Allocatable allocatable) {
        // The assert only runs with assertions enabled; otherwise a null allocatable fails on
        // getAdapter.
        assert (allocatable != null);
        IAllocatableOptionSource options = 
            allocatable.getAdapter(IAllocatableOptionSource.class);
        // Listeners go on the compare options, the interrupt options and AutoDT below.
        optGTCCRAOPT = options.getOption("GtccraOpt");
        optGTCCRBOPT = options.getOption("GtccrbOpt");
        optGTCCRCOPT = options.getOption("GtccrcOpt");
        optGTCCRDOPT = options.getOption("GtccrdOpt");
        optGTCCREOPT = options.getOption("GtccreOpt");
        optGTCCRFOPT = options.getOption("GtccrfOpt");
        optGTCIAINT = options.getOption("GTCIAInt");
        optGTCIBINT = options.getOption("GTCIBInt");
        optGTCICINT = options.getOption("GTCICInt");
        optGTCIDINT = options.getOption("GTCIDInt");
        optGTCIEINT = options.getOption("GTCIEInt");
        optGTCIFINT = options.getOption("GTCIFInt");
        optGDTEINT = options.getOption("GDTEInt");
        optGTCIVINT = options.getOption("GTCIVInt");
        optGTCIUINT = options.getOption("GTCIUInt");
        optAUTODT = options.getOption("AutoDT");
        addListener(optGTCCRAOPT);
        addListener(optGTCCRBOPT);
        addListener(optGTCCRCOPT);
        addListener(optGTCCRDOPT);
        addListener(optGTCCREOPT);
        addListener(optGTCCRFOPT);
        addListener(optGTCIAINT);
        addListener(optGTCIBINT);
        addListener(optGTCICINT);
        addListener(optGTCIDINT);
        addListener(optGTCIEINT);
        addListener(optGTCIFINT);
        addListener(optGDTEINT);
        addListener(optGTCIVINT);
        addListener(optGTCIUINT);
        addListener(optAUTODT);
    }

    /**
     * Registers the selection listener on the option, if it exists.
     * 
     * @param option
     */
    private void addListener(IOption option) {
        if (option != null) {
            option.addSelectionListener(optionSelectionListener);
        }
    }
    
    
    /**
     * Notifies the effective listeners whenever a watched option changes.
     */
    private class OptListener 
        implements IOptionSelectionListener 
    {
    
        /** {@inheritDoc} */
        public void selectionChanged(OptionSelectionEvent ev) {
            // One event, with this condition as its source, goes to every listener; with none
            // registered, nothing happens.
            if (effectiveListeners != null) {
                ConditionEffectiveEvent enanbleEvent = 
                    new ConditionEffectiveEvent(TagNoIntUseCondition.this);
                for (IConditionEffectiveListener listener : effectiveListeners) {
                    listener.effectiveChanged(enanbleEvent);
                }                
            }
        }
        
    }
       
    /**
     * Created in the constructor, so attachTo always has a listener to register.
     */
    private OptListener optionSelectionListener;
 
    /**
     * Null until the first addEffectiveListener call.
     */
    private Set<IConditionEffectiveListener> effectiveListeners;
    
    private IOption optGTCCRAOPT;
    
    private IOption optGTCCRBOPT;
    
    private IOption optGTCCRCOPT;
    
    private IOption optGTCCRDOPT;
    
    private IOption optGTCCREOPT;
    
    private IOption optGTCCRFOPT;
    
    private IOption optGTCIAINT;
    
    private IOption optGTCIBINT;
    
    private IOption optGTCICINT;
    
    private IOption optGTCIDINT;
    
    private IOption optGTCIEINT;
    
    private IOption optGTCIFINT;
    
    private IOption optGDTEINT;
    
    private IOption optGTCIVINT;
    
    private IOption optGTCIUINT;
    
    private IOption optAUTODT;
    
    public TagNoIntUseCondition() {
        this.optionSelectionListener = new OptListener();
    }
}

/*
 * Decides whether a given left shift of the converted value applies, from the data alignment,
 * count mode, value count and resolution options plus whether any used analog channel has addition
 * enabled. initialize supplies the shift amount ("2", "4", "6" or "8"; any other value yields
 * false), and attachTo must run before getEffective because it looks up the options and channel
 * list. attachTo registers one shared listener on every option it reads, and each selection change
 * forwards an effect-changed event to all registered listeners. The result itself is not stored
 * but recomputed on each getEffective call.
 */
package com.velrator.smc.swc.cg.rx.ssm.ip6;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.ConditionEffectiveEvent;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.IComplexCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.ICondition;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.IConditionEffectiveListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOptionSelectionListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.OptionSelectionEvent;
import com.velrator.smc.tools.swcomponent.codegenerator.singlescanmode.AbstractSSM;
import com.velrator.smc.tools.swcomponent.codegenerator.singlescanmode.ip1.ADinformation;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.SortedMap;
import java.util.TreeMap;

public class BitShiftIP6Condition implements IComplexCondition
{
    /**
     * Channel options keyed by channel ID; the TreeMap keeps iteration in ID order.
     */
    private SortedMap<String,IOption> optionADchan = new TreeMap<String,IOption>();
    /**
     * Addition options keyed "<channel>_Add", so lookups append that suffix to a channel ID.
     */
    private SortedMap<String,IOption> optionADchanAdd = new TreeMap<String,IOption>();
    private List<ADinformation> adInfor;
    /**
     * Channel IDs taken from the scan-mode channel information, excluding "-" entries.
     */
    private List<String> adChan = new ArrayList<String>();
    
    private IOption optionAlighment;
    private IOption optionCountmode;
    private IOption optionValueCount;
    private IOption optionResolution;
    private String shiftBit;

    /**
     * Created lazily by addEffectiveListener and null until the first listener is added.
     */
    private Set<IConditionEffectiveListener> effectiveListeners;
    
    /**
     * One listener instance shared by every watched option.
     */
    private OptListener optionSelectionListener = new OptListener();

    @Override
    public boolean getEffective() 
    {
        // Left alignment is required for every shift amount.
        boolean condAlignment = optionAlighment.isActive("Left");
        boolean condANAdd = addchanuse();
        
        // For example shift "4" with Left alignment, no addition channel and 12bit resolution
        // satisfies bitshift4 through its second case, so the condition is effective.
        switch(shiftBit) {
        case "2":
            return condAlignment && bitshift2(condANAdd);
        case "4":
            return condAlignment && bitshift4(condANAdd);
        case "6":
            return condAlignment && bitshift6(condANAdd);
        case "8":
            return condAlignment && bitshift8(condANAdd);
        default:
            return false;
        }
        
    } 

    @Override
    public void attachTo(Allocatable allocatable) 
    {
        IAllocatableOptionSource options = allocatable.getAdapter(IAllocatableOptionSource.class);
        
        // All four options must exist, since listeners are added to them directly.
        optionAlighment = options.getOption("DataAligh");
        optionCountmode = options.getOption("Countmode");
        optionValueCount = options.getOption("Valuecount");
        optionResolution = options.getOption("Resolution");
        
        optionAlighment.addSelectionListener(optionSelectionListener);
        optionCountmode.addSelectionListener(optionSelectionListener);
        optionValueCount.addSelectionListener(optionSelectionListener);
        optionResolution.addSelectionListener(optionSelectionListener);
        
        // adInfor is only set for an AbstractSSM owner, and the loop below depends on it.
        if(allocatable instanceof AbstractSSM)
        {
            AbstractSSM  ssmScan = (AbstractSSM)allocatable;
            adInfor = ssmScan.getS12ADChanInfor();
        }  
        
        for(int i = 0; i < adInfor.size(); i++)
        {
            String chanId = adInfor.get(i).getChanID();
            // "-" entries name no channel and get no option lookups.
            if(!"-".equals(chanId))
                adChan.add(chanId);
        }

        for(String ad : adChan)
        {
            optionADchan.put(ad, options.getOption(ad));
            optionADchanAdd.put(ad + "_Add", options.getOption(ad + "_Add"));
        }        
        
        // Channel and addition options are watched too, since addchanuse reads them.
        for(Map.Entry<String, IOption> opt : optionADchan.entrySet())
        {
            optionADchan.get(opt.getKey()).addSelectionListener(optionSelectionListener);
        }
        
        for(Map.Entry<String, IOption> opt : optionADchanAdd.entrySet())
        {
            optionADchanAdd.get(opt.getKey()).addSelectionListener(optionSelectionListener);
        }      

    }

    private class OptListener implements IOptionSelectionListener 
    {
        @Override
        public void selectionChanged(OptionSelectionEvent event) 
        {
            // Selection changes before any listener is added produce no event.
            if(effectiveListeners != null)
            {
                // One event per change, shared by all listeners.
                ConditionEffectiveEvent enanbleEvent = new ConditionEffectiveEvent(BitShiftIP6Condition.this);    
                
                for(IConditionEffectiveListener listener:effectiveListeners)
                {
                    listener.effectiveChanged(enanbleEvent);
                }                    
            }

        }    
    } 
    
    /**
     * True when at least one channel is not "Unuse" and its "_Add" option is "Use"; e.g. AN001 in
     * use with AN001_Add set to Use makes it true.
     */
    private boolean addchanuse()
    {
        boolean addChan = false;
        
        for(Map.Entry<String, IOption> opt : optionADchan.entrySet())
        {
            addChan = addChan || (!optionADchan.get(opt.getKey()).isActive("Unuse") && optionADchanAdd.get(opt.getKey() + "_Add").isActive("Use"));
        }
        
        return addChan;
        
    }  
    
    private boolean bitshift2(boolean addChan)
    {
        // Two bits: addition count mode at 12bit with a value count other than 16times, and an
        // addition channel present.
        boolean cond1 = optionCountmode.isActive("Addition") && optionResolution.isActive("12bit") && !optionValueCount.isActive("16times");
        if(cond1 && addChan)
            return true;
        else
            return false;
        
    }
    
    private boolean bitshift4(boolean addChan)
    {
        // Four bits: addition at 10bit, no addition channel at 12bit, or average at 12bit, the
        // first and last needing an addition channel.
        boolean cond1 = addChan && optionCountmode.isActive("Addition") && optionResolution.isActive("10bit");
        boolean cond2 = !addChan && optionResolution.isActive("12bit");
        boolean cond3 =addChan && optionCountmode.isActive("Average") && optionResolution.isActive("12bit");
        
        if(cond1 || cond2 || cond3)
            return true;
        else
            return false;
        
    }

    private boolean bitshift6(boolean addChan)
    {
        // Six bits: the 10bit and 8bit counterparts of the four-bit cases.
        boolean cond1 = addChan && optionCountmode.isActive("Addition") && optionResolution.isActive("8bit");
        boolean cond2 = !addChan && optionResolution.isActive("10bit");
        boolean cond3 = addChan && optionCountmode.isActive("Average") && optionResolution.isActive("10bit");
        
        if(cond1 || cond2 || cond3) 
            return true;
        else
            return false;
    }
    
    private boolean bitshift8(boolean addChan)
    {
        // Eight bits: 8bit with no addition channel, or average mode; addition at 8bit falls to
        // the six-bit case instead.
        boolean cond1 = !addChan && optionResolution.isActive("8bit");
        boolean cond2 = addChan && optionResolution.isActive("8bit") && optionCountmode.isActive("Average");
        
        if(cond1 || cond2)
            return true;
        else
            return false;
        
    }    
    
    
    @Override
    public void addEffectiveListener(IConditionEffectiveListener listener) 
    {
        // A HashSet, so adding the same listener twice keeps one entry.
        if(effectiveListeners == null)
        {
            effectiveListeners = new HashSet<IConditionEffectiveListener>();
        }
        effectiveListeners.add(listener);
    }

    @Override
    public void removeEffectiveListener(IConditionEffectiveListener listener) 
    {
        // Nothing to remove before the first listener is added.
        if(effectiveListeners == null)
        {
            return;
        }
        effectiveListeners.remove(listener);
    }

    @Override
    public boolean getMasked() 
    {
        // This condition is never masked.
        return false;
    }

    //*******************************************************************************
    /*@fn  initialize
     * @brief Describe:pickup shift bit number.
    ** @param  [IN] String parameter.  
    */
    //******************************************************************************* 
    @Override
    public void initialize(String parameter) 
    {
        // Stored as a string and matched against the cases in getEffective.
        shiftBit = parameter;
    }

    /**
     * The parent is ignored.
     */
    @Override
    public void setParent(ICondition parent) 
    {
    }

    //*******************************************************************************
    /*@fn  getAdapter
     * @brief Describe:get Adapter, always null.
    ** @param  [IN] Class<T> adapter.  
    */
    //******************************************************************************* 
    
    @Override
    public <T> T getAdapter(Class<T> adapter) 
    {
        return null;
    }

}

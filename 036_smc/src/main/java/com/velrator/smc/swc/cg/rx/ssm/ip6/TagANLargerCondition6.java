/*
 * Decides whether a tag for a group of channels applies: it needs the extend-mode option "Unuse"
 * and at least one of the group's channel options "Use". attachTo takes the channel names from an
 * AbstractSSM allocatable, keeps the options that exist in a map sorted by channel name, and
 * listens to them and to Extendmode. Any selection change is forwarded to registered listeners,
 * who then call getEffective again.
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

import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.SortedMap;
import java.util.TreeMap;

public class TagANLargerCondition6 implements IComplexCondition {

    //SortedMap＜ANChannel.name,Channel＞
    private SortedMap<String,IOption> optionANLargeChan = new TreeMap<String,IOption>();
    
    //Extendmode
    private IOption optExtendmode;
    
    //SamplingChan list
    private List<String> samplingChan;
    
    /**
     * Reads Extendmode and so needs attachTo to have run; with no channel options collected the
     * result is false.
     */
    public boolean getEffective() {
        //Extend mode Unuse
        boolean condExtend = optExtendmode.isActive("Unuse");
        //いずれかのチャンネルがUse
        boolean cond = false;
        
        for(Iterator<Map.Entry<String, IOption>> i=optionANLargeChan.entrySet().iterator();i.hasNext();){
            //NextChannel
            Map.Entry<String,IOption> opt = i.next();
            // cond stays true once any channel is "Use"; e.g. channels set "Unuse" and "Use" give
            // true, and with Extendmode "Unuse" the method returns true.
            cond = cond ||(optionANLargeChan.get(opt.getKey()).isActive("Use"));
        }
        if(cond&&condExtend) {
            return true;
        }else {
            return false;
        }
        
        
    }

    /**
     * samplingChan is only assigned when the allocatable is an AbstractSSM, and the loop below
     * needs it non-null; Extendmode must also exist, since a listener is added to it
     * unconditionally.
     */
    public void attachTo(Allocatable allocatable) {

        IAllocatableOptionSource options = allocatable
                .getAdapter(IAllocatableOptionSource.class);
        if(allocatable instanceof AbstractSSM) {
            samplingChan = ((AbstractSSM)allocatable).getANLargerchan();
        }
	
	optExtendmode = options.getOption("Extendmode");
	optExtendmode.addSelectionListener(optionSelectionListener);
        for(String anchan: samplingChan){
            // Names with no matching option are skipped, so the map can hold fewer entries than
            // samplingChan.
            if(options.getOption(anchan)!=null) {
                optionANLargeChan.put(anchan, options.getOption(anchan));
                optionANLargeChan.get(anchan).addSelectionListener(optionSelectionListener);
            }
        }
    }



    /**
    * Option event
    */
    private OptListener optionSelectionListener = new OptListener();
    
    /**
     * Forwards any watched selection change to every effective listener, naming this condition as
     * the source.
     */
    private class OptListener implements IOptionSelectionListener {
	public void selectionChanged(OptionSelectionEvent event) {
	    if (effectiveListeners == null) {
		return;
	    }

	    ConditionEffectiveEvent enanbleEvent = new ConditionEffectiveEvent(TagANLargerCondition6.this);
	    for (IConditionEffectiveListener listener : effectiveListeners) {
		listener.effectiveChanged(enanbleEvent);
	    }
	}
    }
    
    /**
     * Created lazily by addEffectiveListener; duplicates collapse into one entry.
     */
    private Set<IConditionEffectiveListener> effectiveListeners;

    public void addEffectiveListener(IConditionEffectiveListener listener) {
	if (effectiveListeners == null) {
	    effectiveListeners = new HashSet<IConditionEffectiveListener>();
	}

	effectiveListeners.add(listener);
    }

    public void removeEffectiveListener(IConditionEffectiveListener listener) {
	if (effectiveListeners == null) {
	    return;
	}

	effectiveListeners.remove(listener);
    }

    /**
     * The parameter is ignored; all configuration comes from attachTo.
     */
    public void initialize(String parameter) {
	// do nothing		
    }

    public void setParent(ICondition parent) {
	// do nothing		
    }

    public boolean getMasked() {
	// default: not mask
	return false;
    }

    public <T> T getAdapter(Class<T> adapter) {
	// no adapter
	return null;
    }

}

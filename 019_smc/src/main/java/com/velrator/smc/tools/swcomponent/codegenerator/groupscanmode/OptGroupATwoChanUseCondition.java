/*
 * Condition that stays effective while at most one analog channel option of the attached unit has
 * its GroupA selection active. attachTo must run first: it fetches the unit's channel table,
 * collects each channel's option into optchkANchan and registers one shared listener on each
 * option. Every later selection change reaches OptListener, which tells effective listeners and
 * then check listeners to query the condition again. getEffective recounts the GroupA selections
 * on every call. The true and false operations are chosen from that same count and carry the
 * NotsingleChan message.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.groupscanmode;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.ConditionCheckEvent;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.ConditionEffectiveEvent;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IComplexCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.ICondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IConditionCheckListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IConditionEffectiveListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IFalseOperation;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOptionSelectionListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.ITrueOperation;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.OptionSelectionEvent;

import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.SortedMap;
import java.util.TreeMap;

public class  OptGroupATwoChanUseCondition implements IComplexCondition {

    /**
     * Channel table of the attached unit, set by attachTo.
     */
    protected List<GROUPADinfor> s12adInfo;

	/**
	 * Maps channel ID to channel option, sorted by ID. If an ID repeats, the map keeps the option
	 * looked up last.
	 */
	protected SortedMap<String, IOption>  optchkANchan = new TreeMap<String, IOption>();
    
    /**
     * Created on the first add, so it stays null until a listener registers. The HashSet ignores a
     * second add of the same listener and gives no notification order.
     */
    protected Set<IConditionEffectiveListener> effectiveListeners;
	
    protected Set<IConditionCheckListener> checkListeners;
    
    /**
     * This one instance is registered on every channel option collected in attachTo.
     */
    protected OptListener optionSelectionListener = new OptListener();
    
    @Override
    public boolean getEffective() {
    	
        // Example: with channels AN000, AN001 and AN002 and GroupA active on AN000 and AN002,
        // chanUsed reaches 2 and the result is false. With zero or one active channel, or no
        // channels at all, the result is true.
        boolean singleChan = true;
        
        int chanUsed = 0;
        
        for (Map.Entry<String, IOption> optAN : optchkANchan.entrySet()) {
        	
	        if (optAN.getValue().isActive("GroupA")) {
	            
	        	chanUsed ++;
	        	
	        }
        }
        
		if((chanUsed >= 2)) {
			
			    singleChan = false;
			
		}
		
		return singleChan;
        
    }
    
    @Override
    public void initialize(String arg0) {
        //ignore parameter
    }

    @Override
    public void setParent(ICondition arg0) {
        //do nothing
    }

    @Override
    public void attachTo(Allocatable allocatable) {
    	
        assert allocatable != null;
        IAllocatableOptionSource options = allocatable.getAdapter(IAllocatableOptionSource.class);
        
        if(allocatable instanceof AbstractGSM) {
            AbstractGSM gsm = (AbstractGSM) allocatable;
            // The lookup key joins "S12AD" with the unit's level-0 channel, so channel "1" gives
            // "S12AD1". An allocatable that is not an AbstractGSM leaves s12adInfo unchanged, so
            // the loop below relies on a value set earlier.
            s12adInfo = gsm.getS12ADinfor().get("S12AD" + gsm.getChannel(ChannelLevel.Level0));
        }
        
        for(int i = 0; i < s12adInfo.size(); i++) {
        	
			String chanID = s12adInfo.get(i).getChanID();

			// A "-" ID marks a table slot with no channel, and such a slot gets neither a map
			// entry nor a listener.
			if(!"-".equals(chanID)) {

				optchkANchan.put(chanID, options.getOption(chanID));
				// Without this registration, selection changes on the channel would never reach
				// OptListener or the condition's listeners.
				optchkANchan.get(chanID).addSelectionListener(optionSelectionListener);

			}
		}
        
    }
    
    /**
     * {@inheritDoc}
     */
	@Override
    public boolean getMasked() {
        // not support
	    return false;
    }

    /**
     * {@inheritDoc}
     */
	@Override
    public <T> T getAdapter(Class<T> arg0) {
        // not support
	    return null;
    }

	@Override
	public void addEffectiveListener(final IConditionEffectiveListener listener) {
		
		if (effectiveListeners == null) {
			
			effectiveListeners = new HashSet<IConditionEffectiveListener>();
			
		}
		effectiveListeners.add(listener);
		
	}

	@Override
	public void removeEffectiveListener(final IConditionEffectiveListener listener) {
		
		if (effectiveListeners == null) {
			
			return;
			
		}
		
		effectiveListeners.remove(listener);
    
	}
	
    private class OptListener implements IOptionSelectionListener {
        
    	@Override
        public void selectionChanged(final OptionSelectionEvent event) {
			
			// Check listeners are notified only inside this branch, so when no effective listener
			// is registered, neither kind of listener hears the change.
			if (effectiveListeners != null) {
			
				ConditionEffectiveEvent enanbleEvent = new ConditionEffectiveEvent(OptGroupATwoChanUseCondition.this);
				
				for (final IConditionEffectiveListener listener : effectiveListeners) {
					
					listener.effectiveChanged(enanbleEvent);
					
				}
				
				// notify check listeners
				notifyChecked();
				
			}
			else {
				
				return;
				
			}
			
		}
		
	}

	protected void notifyChecked() {

		if (checkListeners != null) {
			
			ConditionCheckEvent event = new ConditionCheckEvent(this);
			
			for (final IConditionCheckListener listener : checkListeners) {
				
				listener.checked(event);
				
			}
			
		}
		else {
			
			return;
			
		}
		
	}
	
    @Override
    public IFalseOperation getFalseOperation() {
    	
        // The false operation exists only while the condition is effective, meaning fewer than two
        // channels use GroupA. Otherwise the method returns null.
        if (!getEffective()) {
            
        	return null;
            
        }
        return new FalseOperation();
        
    }

    private class FalseOperation implements IFalseOperation {
        /**
         * {@inheritDoc}
         */
        @Override
        public String getOptionName() {
			
			return Messages.NotsingleChan;

        }

        /**
         * {@inheritDoc}
         */
        @Override
        public String getSelectionName() {
            // Not used for false operation
            return null;
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public void run() {
            // do nothing
        }
    }

    @Override
    public ITrueOperation getTrueOperation() {
        // This mirrors getFalseOperation: a true operation is returned only when two or more
        // channels use GroupA.
        if (getEffective()) {
        
        	return null;
            
        }
        return new TrueOperation();
        
    }

    private class TrueOperation implements ITrueOperation {
    	
        @Override
        public String getOptionName() {

			return Messages.NotsingleChan;
            
        }

        @Override
        public String getSelectionName() {
            // Not used for true operation
            return null;
        }

        /**
         * run does nothing; the operation only supplies its message text.
         */
        @Override
        public void run() {
        }
    }

    @Override
    public void addCheckListener(IConditionCheckListener arg0) {
        
	    // Created on the first add, like effectiveListeners. notifyChecked does nothing while this
	    // set is still null.
	    if (checkListeners == null) {
        
	    	checkListeners = new HashSet<IConditionCheckListener>();
        
	    }
        checkListeners.add(arg0);
        
    }

    @Override
    public void removeCheckListener(IConditionCheckListener arg0) {
        
	    if (checkListeners == null) {
            
	    	return;
            
	    }
        checkListeners.remove(arg0);
        
    }
}

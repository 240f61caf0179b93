/*
 * Reports whether fewer than two of an A/D unit's analog channel options are set to "Use".
 * attachTo collects those options into a sorted map keyed by channel ID and gives each the same
 * selection listener. On any selection change, that listener notifies effective listeners and then
 * check listeners. The operation getters are mutually exclusive. getFalseOperation returns an
 * operation only while the condition is effective, and getTrueOperation only while it is not. Both
 * operations are named by Messages.NotsingleChan and do nothing when run.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.singlescanmode;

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
import com.velrator.smc.tools.swcomponent.codegenerator.singlescanmode.ip1.ADinformation;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.SortedMap;
import java.util.TreeMap;

public class OptTwoChanUseCondition implements IComplexCondition{
	/**
	 * Channel list for the unit being attached. It is filled only when attachTo receives an
	 * AbstractSSM.
	 */
	protected ArrayList<ADinformation> s12adInfo;
	/**
	 * TreeMap so iteration follows sorted channel IDs. A repeated ID replaces the earlier entry.
	 */
	protected SortedMap<String, IOption> optchkANchan= new TreeMap<String, IOption>();

	protected Set<IConditionEffectiveListener> effectiveListeners;
	protected Set<IConditionCheckListener> checkListeners;
	/**
	 * One listener instance shared by every channel option the condition watches.
	 */
	protected OptListener optionSelectionListener = new OptListener();

	@Override
	public boolean getEffective() {
		boolean singleChan = true;
		int chanUsed = 0;
		for ( Map.Entry<String,IOption> optAN : optchkANchan.entrySet() ) {
			if ( optAN.getValue().isActive(getUseValue()) ) {
				chanUsed++;
			}
		}
		// Two or more channels in use make the condition false. For example, with AN000 and AN001
		// both set to "Use", chanUsed is 2 and the method returns false.
		if ( chanUsed >= 2 ) {
			singleChan = false;
		} else {
			singleChan = true;
		}
		return singleChan;
	}

	/**
	 * Selection value counted as "in use"; subclasses can override it to count a different value.
	 */
	protected String getUseValue() {
		return "Use";
	}

	@Override
	public void attachTo(Allocatable allocatable) {
		Class<?> clazz = IAllocatableOptionSource.class;
		IAllocatableOptionSource options = (IAllocatableOptionSource) allocatable.getAdapter(clazz);
		// The allocatable must be an AbstractSSM on the first attach. Otherwise s12adInfo is still
		// null when the loop below reads it.
		if(allocatable instanceof AbstractSSM) {
			AbstractSSM ssm=(AbstractSSM)allocatable;
			// Key is "S12AD" plus the level-0 channel. A channel of 0 gives "S12AD0".
			s12adInfo = ssm.getS12ADinfor().get("S12AD" + ssm.getChannel(ChannelLevel.Level0));
		}
		for(int i=0;i<s12adInfo.size();i++) {
			String chanID = s12adInfo.get(i).getChanID();
			// Skips placeholder entries ("-") and the "Temperature" and "Internal" entries, so
			// only the other channel IDs are counted.
			if (!"-".equals(chanID)&&!chanID.equals("Temperature")&&!chanID.equals("Internal")){
				optchkANchan.put(chanID, options.getOption(chanID));
				optchkANchan.get(chanID).addSelectionListener(optionSelectionListener);
			}
		}
	}

	private class OptListener implements IOptionSelectionListener {
		@Override
		public void selectionChanged(OptionSelectionEvent event) {
			if (OptTwoChanUseCondition.this.effectiveListeners != null) {
				ConditionEffectiveEvent enanbleEvent = new ConditionEffectiveEvent(OptTwoChanUseCondition.this);
				for (IConditionEffectiveListener listener : OptTwoChanUseCondition.this.effectiveListeners) {
					listener.effectiveChanged(enanbleEvent);
				}
				// Check listeners are notified only inside this branch, that is, only after at
				// least one effective listener has created the set.
				notifyChecked();
			}
		}
	}

	protected void notifyChecked() {
		if (checkListeners != null) {
			ConditionCheckEvent event = new ConditionCheckEvent(this);
			for (IConditionCheckListener listener : checkListeners) {
				listener.checked(event);
			}
		}
	}

	@Override
	public void addEffectiveListener(IConditionEffectiveListener listener) {
		if(effectiveListeners == null){
			effectiveListeners = new HashSet<IConditionEffectiveListener>();
		}
		effectiveListeners.add(listener);
	}

	@Override
	public void removeEffectiveListener(IConditionEffectiveListener listener) {

		 if (effectiveListeners == null){
		   return;
		 }
		 effectiveListeners.remove(listener);
	}

	@Override
	public void initialize(String parameter) {
	}

	@Override
	public void setParent(ICondition parent) {
	}

	@Override
	public boolean getMasked() {
		return false;
	}

	@Override
	public <T> T getAdapter(Class<T> adapter) {
		return null;
	}

	@Override
	public IFalseOperation getFalseOperation() {
		// Offered only while at most one channel is in use, the opposite of getTrueOperation
		// below.
		if (!getEffective()) {
			return null;
		}
		return new FalseOperation();
	}

	private class FalseOperation implements IFalseOperation {

		@Override
		public String getOptionName() {
			return Messages.NotsingleChan;
		}

		@Override
		public String getSelectionName() {
			return null;
		}

		@Override
		public void run() {

		}
	}

	@Override
	public ITrueOperation getTrueOperation() {
		// Offered only while two or more channels are in use.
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
			return null;
		}
		@Override
		public void run() {
		}
	}

	@Override
	public void addCheckListener(IConditionCheckListener listener) {
		if (checkListeners == null) {
			checkListeners = new HashSet<IConditionCheckListener>();
		}
		checkListeners.add(listener);
	}

	@Override
	public void removeCheckListener(IConditionCheckListener listener) {
		if (checkListeners == null) {
			return;
		}
		checkListeners.remove(listener);
	}
}

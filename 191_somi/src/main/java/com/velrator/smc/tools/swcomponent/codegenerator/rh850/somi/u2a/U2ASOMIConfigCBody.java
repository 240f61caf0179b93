/*
 * Extends the configuration C body code so that its globals carry time-base and trigger entries
 * for the unit given by the level-0 channel. The time-base value comes from the
 * timeCompareValueTag binding and is emitted only when that tag exists and is effective.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.somi.u2a;

import com.velrator.smc.content.Global;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.IAllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.ITagBinding;

import java.util.Collection;
import java.util.LinkedList;

public class U2ASOMIConfigCBody extends ConfigurationCBodyCode {
	private static final String NAME_SPACE_TRIGGER = "ATOM[#n]Trigger";
	private static final String NAME_SPACE_TIME_BASE = "ATOM[#n]TimeBase";
	private static final String KEY_TIME_BASE_VALUE = "TimeBaseValue";
	private static final String KEY_TRIGGER_VALUE = "TriggerValue";


	/**
	 * Create a new SOMI CBody code
	 * 
	 * @param allocatable
	 */
	public U2ASOMIConfigCBody(Allocatable allocatable) {
		super(allocatable);
	}

	/**
	 * Get Global object in the code
	 * 
	 * @return
	 */
	@Override
	public Collection<Global> getGlobal() {
		// Starts from a copy of the inherited globals, then appends the time-base entries before
		// the trigger entry.
		Collection<Global> globals = new LinkedList<Global>(super.getGlobal());
		addTimeBaseGlobals(globals);
		addTriggerGlobals(globals);
		return globals;
	}
	
	private void addTriggerGlobals(Collection<Global> globals) {
		// With level-0 channel 2, the namespace is ATOM2Trigger and its Type value is
		// TriggerValue2.
		String nameSpace = NAME_SPACE_TRIGGER.replace("[#n]", getAllocatable().getChannel(ChannelLevel.Level0));
		String key = "Type";
		String triggerValue = KEY_TRIGGER_VALUE + getAllocatable().getChannel(ChannelLevel.Level0);
		Global triggerGlobal = new Global(nameSpace, key, triggerValue);
		globals.add(triggerGlobal);
	}
	
	private void addTimeBaseGlobals(Collection<Global> globals) {
		String nameSpace = NAME_SPACE_TIME_BASE.replace("[#n]", getAllocatable().getChannel(ChannelLevel.Level0));
		getAllocatable().getAdapter(IAllocatableTagSource.class);
		String key = "Type";
		// The Type entry's value is the namespace string itself, for example ATOM2TimeBase.
		String value = nameSpace;
		Global timeBaseGlobal = new Global(nameSpace, key, value);
		globals.add(timeBaseGlobal);
		String timeBaseValue = getTagValue("timeCompareValueTag");
		// Null means the tag is absent or not effective; in that case no TimeBaseValue entry is
		// added.
		if (timeBaseValue != null) {
			timeBaseGlobal = new Global(nameSpace, KEY_TIME_BASE_VALUE, timeBaseValue);
			globals.add(timeBaseGlobal);
		}
	}
	
	/**
	 * Returns the tag's value only when a binding with this id exists and is marked effective, and
	 * otherwise returns null. The allocatable must adapt to IAllocatableTagSource, because
	 * tagSource is used without a null check.
	 */
	private String getTagValue(String tagBindingId) {
		IAllocatableTagSource tagSource = getAllocatable().getAdapter(
				IAllocatableTagSource.class);
		ITagBinding tagBinding = tagSource.getTag(tagBindingId);
		if (tagBinding != null) 
		{
			if (tagBinding.getEffective()) {
				return tagBinding.getValue();
			}
		}
		return null;
	}
}

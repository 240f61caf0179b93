/*
 * Checks TAUD allocations for pin conflicts and synchronised-option conflicts. notConflictCheck
 * compares two pin bindings by function id and channel pairing. checkSynProblem walks all bindings
 * that share a sync key and uses matchTAUDSynConflict to decide which pairs conflict. For the
 * input-source key, that test switches to matchInputSourceConflict, whose rule depends on this
 * allocatable's channel. All conflicts found for one binding become a single
 * OptionSynConflictProblem.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.oiofperiod.u2c;

import com.velrator.smc.service.pin.IPinBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.problem.AbstractAllocatableProblemChecker;
import com.velrator.smc.tools.swcomponent.codegenerator.problem.OptionSynConflictProblem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.syn.ISynBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.syn.ISynServiceEntry;

import java.util.Collection;
import java.util.LinkedList;

public class U2CTAUDProblemChecker extends AbstractAllocatableProblemChecker {
	public U2CTAUDProblemChecker(Allocatable allocatable) {
		super(allocatable);
	}
	/**
	 * Returns true only when both bindings have the same function id, that id contains "I", and
	 * the two channels are equal or form an even/odd pair. Every other case returns false. Both
	 * bindings must adapt to an Allocatable with a numeric level-1 channel.
	 */
	protected boolean notConflictCheck(IPinBinding targetBinding, IPinBinding binding){
		boolean tauinputpin = false;
		if (targetBinding.getFunctionId().equals(binding.getFunctionId()) && targetBinding.getFunctionId().contains("I")) {		
			Allocatable targetallocatable = targetBinding.getAdapter(Allocatable.class);
			Allocatable allocatable = binding.getAdapter(Allocatable.class);
			String targetchannel1 = targetallocatable.getChannel(ChannelLevel.Level1);
			String channel1 = allocatable.getChannel(ChannelLevel.Level1); 
			int targetchannel1num = Integer.parseInt(targetchannel1);
			int channel1num = Integer.parseInt(channel1);
			// The four pair checks are mirror images, so the argument order does not matter.
			// Target 4 with channel 5 matches the first check, target 5 with channel 4 the second,
			// and 4 with 6 falls through to false.
			if((targetchannel1num % 2) == 0 && targetchannel1num+1 == channel1num)
			{
				tauinputpin = true;
			}
			else if ((targetchannel1num % 2) != 0 && targetchannel1num-1 == channel1num)
			{
				tauinputpin = true;
			}
			else if ((channel1num % 2) == 0 && channel1num+1 == targetchannel1num)
			{
				tauinputpin = true;
			}
			else if ((channel1num % 2) != 0 && channel1num-1 == targetchannel1num)
			{
				tauinputpin = true;
			}
			else
			if(channel1num == targetchannel1num )
			{
				tauinputpin = true;
			}
			else
			{
				tauinputpin = false;
			}
		}		
		return tauinputpin;
	}
	protected void checkSynProblem(ISynServiceEntry synEntry,
			ISynBinding synBinding) {
		// A binding that is not effective never raises a problem.
		if (!synBinding.getEffective()) {
			return;
		}
		Collection<IOption> cnflictOptions = new LinkedList<IOption>();
		
		// The list also contains synBinding itself. matchTAUDSynConflict rejects it by identity.
		for (ISynBinding conflictBinding : synEntry
				.getSynBindings(synBinding.getKey())) {
			if (!matchTAUDSynConflict(synBinding, conflictBinding)) {
				continue;
			}
			cnflictOptions.add(conflictBinding.getOption());
		}
		if (cnflictOptions.isEmpty()) {
			return;
		}

			// One problem is reported per binding, listing every conflicting option together.
			addProblem(new OptionSynConflictProblem(synBinding.getOption(),
					cnflictOptions));
		
	}
	
	private boolean matchTAUDSynConflict(ISynBinding synBinding,
			ISynBinding conflictBinding) {
		// The comparison is by reference. Non-effective peers are ignored as well.
		if ((synBinding == conflictBinding)
				|| !conflictBinding.getEffective()) {
			return false;
		}
		IOption option = synBinding.getOption();
		// The selection of both options is dereferenced directly, so each option is assumed to
		// have a current selection.
		IItem selection = option.getSelection();
		String selectionId = selection.getId();

		IOption conflictOption = conflictBinding.getOption();
		IItem conflictSelection = conflictOption.getSelection();
		String conflictSelectionId = conflictSelection.getId();

		if(synBinding.getKey().equals("synInputSourceKey"))
		{
			return matchInputSourceConflict(selectionId,conflictSelectionId);
		}
		else
		{
			// Different selected items conflict. The same item conflicts only when it is a dynamic
			// item and the two inputs differ. The conflict selection is cast without a check
			// because an equal id is expected to mean the same item type.
			if (!selectionId.equals(conflictSelectionId)) {
				return true;
			} else {
				if (!(selection instanceof IDynamicItem)) {
					return false;
				}
				
				String optionInput = ((IDynamicItem) selection).getInput();
				String conflitOptionInput = ((IDynamicItem) conflictSelection).getInput();
				if ( optionInput.equals(conflitOptionInput)){
					return false;
				}
				return true;
			}
		}
	}
	private boolean matchInputSourceConflict(String selectionId,String conflictSelectionId )
	{
		Allocatable allocatable = this.getAllocatable();
		String channel = allocatable.getChannel(ChannelLevel.Level1);
		// The channel tested is this allocatable's, not the peer's. On channels 12 to 15, a peer
		// that selects TSG30ch1 is never a conflict. Otherwise the rule is simply: different item
		// ids conflict.
		if (("12".equals(channel)) || ("13".equals(channel)) || ("14".equals(channel)) || ("15".equals(channel)))
		{
			if ("TSG30ch1".equals(conflictSelectionId))
			{
				return false;
			}
		}
		
		if (!selectionId.equals(conflictSelectionId)) {
			return true;
		}
		
		return false;
	}

 }

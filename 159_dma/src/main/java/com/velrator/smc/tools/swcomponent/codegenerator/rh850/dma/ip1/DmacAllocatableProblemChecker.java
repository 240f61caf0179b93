/*
 * Adds DMAC rules to the allocatable problem checks. Async bindings keyed "asynTriggerSource" are
 * left out of the standard async check and are evaluated only inside the "synValidTrigger" sync
 * check. For each effective sync binding, every other effective binding under the same key that
 * conflicts is gathered into one OptionSynConflictProblem. Sync conflict means different
 * selections, while async trigger-source conflict means identical selections.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.dma.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.problem.AbstractAllocatableProblemChecker;
import com.velrator.smc.tools.swcomponent.codegenerator.problem.OptionSynConflictProblem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.syn.IAllocatableSynSource;
import com.velrator.smc.tools.swcomponent.codegenerator.syn.IAsynBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.syn.ISynBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.syn.ISynService;
import com.velrator.smc.tools.swcomponent.codegenerator.syn.ISynServiceEntry;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

import java.util.Collection;
import java.util.LinkedList;

public class DmacAllocatableProblemChecker extends AbstractAllocatableProblemChecker {

	public DmacAllocatableProblemChecker(Allocatable allocatable) {
		super(allocatable);
	}
	
	@Override
	protected void checkAsynProblem(ISynServiceEntry synEntry,
			IAsynBinding asynBinding) {
		// Skipped here because the trigger source is judged through matchValidTriggerConflict
		// instead.
		if (asynBinding.getId().equals("asynTriggerSource")) {
			return;
		}
		super.checkAsynProblem(synEntry, asynBinding);
	}

	/**
	 * One problem is added per binding, listing all the conflicting options. When no binding
	 * conflicts, or this binding is not effective, nothing is added.
	 */
	protected void checkSynProblem(ISynServiceEntry synEntry,
			ISynBinding synBinding) {

		if (!synBinding.getEffective()) {
			return;
		}
		Collection<IOption> cnflictOptions = new LinkedList<IOption>();
		for (ISynBinding conflictBinding : synEntry.getSynBindings(synBinding
				.getKey())) {
			if (matchDmacSynConflict(synBinding, conflictBinding)) {
				cnflictOptions.add(conflictBinding.getOption());
			}
		}

		if (cnflictOptions.isEmpty()) {
			return;
		}
		addProblem(new OptionSynConflictProblem(synBinding.getOption(),
				cnflictOptions));
	}
	
	private boolean matchDmacSynConflict(ISynBinding synBinding, ISynBinding conflictBinding) {
		// A binding never conflicts with itself, and ineffective bindings are ignored.
		if (synBinding == conflictBinding) {
			return false;
		}
		if (!conflictBinding.getEffective()) {
			return false;
		}
		IOption option = synBinding.getOption();
		IItem selection = option.getSelection();
		String selectionId = selection.getId();
		IOption conflictOption = conflictBinding.getOption();
		IItem conflictSelection = conflictOption.getSelection();
		String conflictSelectionId = conflictSelection.getId();
		// For "synValidTrigger", differing selections are not a conflict in themselves; they count
		// only if the trigger source also clashes. Equal selections give false.
		if (synBinding.getKey().equals("synValidTrigger")) {
			return matchValidTriggerConflict(selectionId, conflictSelectionId); 
			
		} else if (!selectionId.equals(conflictSelectionId)) {
			return true;
		}
		// Equal ids conflict only for dynamic items whose text inputs differ; for example, the
		// same id with inputs "10" and "20" conflicts.
		if (!(selection instanceof IDynamicItem)) {
			return false;
		}
		String optionInput = ((IDynamicItem)selection).getInput();
		String conflitOptionInput = ((IDynamicItem)conflictSelection).getInput();
		return !optionInput.equals(conflitOptionInput);
	}
	
	/**
	 * Reads the project's sync service entry through ServiceReader. Only when the selection ids
	 * differ does it test this allocatable's "asynTriggerSource" binding against the other
	 * trigger-source bindings in that entry.
	 */
	private boolean matchValidTriggerConflict(String selectionId,
			String conflictSelectionId) {
		
		ServiceReader<ISynService, ISynServiceEntry> getSynService = new ServiceReader<ISynService, ISynServiceEntry>(
				ISynService.class) {
			@Override
			protected ISynServiceEntry operation(ISynService service) {
				return service.getServiceEntry(getAllocatable()
						.getConfiguration().getProject());
			}
		};

		ISynServiceEntry optionEntry = getSynService.run();
		if (!selectionId.equals(conflictSelectionId)) {
			IAllocatableSynSource synSource = getAllocatable().getAdapter(IAllocatableSynSource.class);
			IAsynBinding asynTriggerSource = synSource.getAsynBinding("asynTriggerSource");
			return checkAsynTriggerSourceConflict(optionEntry, asynTriggerSource);
		}
		return false;
		
	}
	
	private boolean checkAsynTriggerSourceConflict(
			ISynServiceEntry synEntry, IAsynBinding asynBinding) {
		// Guards against being given a binding under another key; only trigger-source bindings are
		// compared.
		if (!asynBinding.getKey().equals("asynTriggerSource")) {
			return false;
		}
		// Returns true on the first clashing binding.
		for (IAsynBinding conflictBinding : synEntry.getAsynBindings(asynBinding.getKey())) {
			if (matchDmacAsynConflict(asynBinding, conflictBinding)) {
				return true;
			}
		}
		return false;
	}
	
	/**
	 * Here a match means a clash of the same resource: the other effective binding has the same
	 * selection id and, for dynamic items, the same input. An other binding without an option
	 * matches only when this selection is not dynamic.
	 */
	private boolean matchDmacAsynConflict(IAsynBinding asynBinding, IAsynBinding conflictBinding) {
		if (conflictBinding == asynBinding) {
			return false;
		}
		if (!conflictBinding.getEffective()) {
			return false;
		}
		IOption option = asynBinding.getOption();
		IItem selection = option.getSelection();
		String selectionId = selection.getId();
		IItem conflictSelection = null;
		IOption conflictOption = conflictBinding.getOption();
		if (conflictOption != null) {
			conflictSelection = conflictOption.getSelection();
			String conflictSelectionId = conflictSelection.getId();
			if (!selectionId.equals(conflictSelectionId)) {
				return false;
			}
		}
		if (!(selection instanceof IDynamicItem)) {
			return true;
		}
		if (conflictSelection == null) {
			return false;
		}
		String optionInput = ((IDynamicItem)selection).getInput();
		String conflitOptionInput = ((IDynamicItem)conflictSelection).getInput();
		return optionInput.equals(conflitOptionInput);
	}

}

/*
 * Adjusts synchronization conflict checking for DMAC allocatables. For a synchronous binding,
 * every other effective binding under the same key in the entry is compared with it; those that
 * disagree are reported together in one OptionSynConflictProblem. Bindings with the id
 * "asynTriggerSource" are skipped by the base asynchronous check. Instead they are consulted when
 * two "synValidTrigger" selections differ. The two checks use opposite rules: synchronous bindings
 * conflict when their values differ, while asynchronous trigger sources conflict when their values
 * are equal.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.dma.ip3;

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
    protected void checkAsynProblem(ISynServiceEntry synEntry, IAsynBinding asynBinding) {
        // Excluding it here leaves matchValidTriggerConflict as the only place where the trigger
        // source takes part in conflict detection.
        if (asynBinding.getId().equals("asynTriggerSource")) {
            return;
        }
        super.checkAsynProblem(synEntry, asynBinding);
    }

    protected void checkSynProblem(ISynServiceEntry synEntry, ISynBinding synBinding) {
        // An ineffective binding raises nothing itself; ineffective partners are also filtered out
        // in matchDmacSynConflict.
        if (!synBinding.getEffective()) {
            return;
        }
        Collection<IOption> cnflictOptions = new LinkedList<IOption>();
        // The list under the key includes synBinding itself, which matchDmacSynConflict excludes
        // by identity.
        for (ISynBinding conflitctSynBinding : synEntry.getSynBindings(synBinding.getKey())) {
            if (this.matchDmacSynConflict(synBinding, conflitctSynBinding)) {
                cnflictOptions.add(conflitctSynBinding.getOption());
            }
        }
        if (cnflictOptions.isEmpty()) {
            return;
        }
        addProblem(new OptionSynConflictProblem(synBinding.getOption(), cnflictOptions));
    }

    /**
     * Rule for synchronous bindings: bindings under the same key must agree. Selections "A" and
     * "B" conflict. Two dynamic items with the same id but inputs "10" and "20" also conflict. The
     * same non-dynamic id never conflicts. The key "synValidTrigger" follows its own rule instead.
     */
    private boolean matchDmacSynConflict(ISynBinding synBinding, ISynBinding conflictBinding) {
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

        if (synBinding.getKey().equals("synValidTrigger")) {
            return this.matchValidTriggerConflict(selectionId, conflictSelectionId);
        }

        if (!selectionId.equals(conflictSelectionId)) {
            return true;
        }
        // Once the ids are equal, only dynamic items can still differ, through their typed input,
        // so a non-dynamic selection means the bindings agree.
        if (!(selection instanceof IDynamicItem)) {
            return false;
        }
        IDynamicItem dynamicItem = (IDynamicItem) selection;
        String optionInput = dynamicItem.getInput();
        IDynamicItem conflictDynamicItem = (IDynamicItem) conflictSelection;
        String conflitOptionInput = conflictDynamicItem.getInput();
        return (!optionInput.equals(conflitOptionInput));
    }

    /**
     * The entry comes from the ISynService for this allocatable's project, read through
     * ServiceReader.
     */
    private boolean matchValidTriggerConflict(String selectionId, String conflictSelectionId) {
        ServiceReader<ISynService, ISynServiceEntry> getSynService = new ServiceReader<ISynService, ISynServiceEntry>(ISynService.class) {
            @Override
            protected ISynServiceEntry operation(ISynService service) {
                return service.getServiceEntry(getAllocatable().getConfiguration().getProject());
            }
        };
        ISynServiceEntry optionEntry = getSynService.run();

        // Differing valid triggers conflict only when the async trigger source conflicts.
        if (selectionId.equals(conflictSelectionId)) {
            return false;
        }
        // The trigger source looked up is the one held by this checker's own allocatable, not one
        // belonging to either binding being compared.
        IAllocatableSynSource synSource = getAllocatable().getAdapter(IAllocatableSynSource.class);
        IAsynBinding asynTriggerSource = synSource.getAsynBinding("asynTriggerSource");
        return this.checkAsynTriggerSourceConflict(optionEntry, asynTriggerSource);
    }

    /**
     * Returns true at the first effective binding under the same key whose selection matches, and
     * false for any key other than "asynTriggerSource".
     */
    private boolean checkAsynTriggerSourceConflict(ISynServiceEntry synEntry, IAsynBinding asynBinding) {
        if (!asynBinding.getKey().equals("asynTriggerSource")) {
            return false;
        }
        for (IAsynBinding conflitctAsynBinding : synEntry.getAsynBindings(asynBinding.getKey())) {
            if (this.matchDmacAsynConflict(asynBinding, conflitctAsynBinding)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Rule for asynchronous bindings, the inverse of the synchronous rule: two bindings both
     * selecting "T1" conflict, while "T1" and "T2" do not. Two dynamic items with the same id
     * conflict only when their inputs are also equal.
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

        IOption conflictOption = conflictBinding.getOption();
        IItem conflictSelection = conflictOption.getSelection();
        String conflictSelectionId = conflictSelection.getId();

        if (!selectionId.equals(conflictSelectionId)) {
            return false;
        }
        if (!(selection instanceof IDynamicItem)) {
            return true;
        }
        IDynamicItem dynamicItem = (IDynamicItem) selection;
        String optionInput = dynamicItem.getInput();
        IDynamicItem conflictDynamicItem = (IDynamicItem) conflictSelection;
        String conflitOptionInput = conflictDynamicItem.getInput();
        return (optionInput.equals(conflitOptionInput));
    }
}

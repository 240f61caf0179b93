/*
 * Reports synchronization conflicts among CSI options that share a sync key. For each effective
 * binding, checkSynProblem scans every binding registered under the same key in the service entry
 * and uses matchSyncConflict to keep those whose option disagrees with it. It then files one
 * F25CSIOptionSynConflictProblem listing all of them. Disagreement means a different selected item
 * id or, for dynamic items with the same id, a different input text.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.csi.f25;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.problem.AbstractAllocatableProblemChecker;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.syn.ISynBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.syn.ISynServiceEntry;

import java.util.Collection;
import java.util.LinkedList;

public class F25CSIProblemChecker extends AbstractAllocatableProblemChecker {
    public F25CSIProblemChecker(Allocatable allocatable) {
        super(allocatable);
    }

    @Override
    protected void checkSynProblem(ISynServiceEntry synEntry, ISynBinding synBinding) {

        // An ineffective binding is never checked, so it raises no problem of its own.
        if (!synBinding.getEffective()) {
            return;
        }

        Collection<IOption> cnflictOptions = new LinkedList<IOption>();

        // The key's bindings include synBinding itself, and the identity check in
        // matchSyncConflict keeps it out of the list.
        for (ISynBinding conflictBinding : synEntry.getSynBindings(synBinding.getKey())) {
            if (matchSyncConflict(synBinding, conflictBinding)) {
                cnflictOptions.add(conflictBinding.getOption());
            }
        }
        // No problem is added when nothing disagrees, which also keeps the description's
        // trailing-comma trim away from an empty list.
        if (cnflictOptions.isEmpty()) {
            return;
        }

        // 2 options is conflict.
        addProblem(new F25CSIOptionSynConflictProblem(synBinding.getOption(), cnflictOptions));
    }

    private boolean matchSyncConflict(ISynBinding synBinding, ISynBinding conflictBinding) {
        if (synBinding == conflictBinding) {
            return false;
        }

        // conflictOption is not effective,then not conflict
        if (!conflictBinding.getEffective()) {
            return false;
        }

        IOption option = synBinding.getOption();
        IItem selection = option.getSelection();
        String selectionId = selection.getId();

        IOption conflictOption = conflictBinding.getOption();
        IItem conflictSelection = conflictOption.getSelection();
        String conflictSelectionId = conflictSelection.getId();

        // Selections with ids "A" and "B" conflict right away. Two dynamic selections with the
        // same id but inputs "1" and "2" conflict, while the same id on a non-dynamic item does
        // not.
        if (!selectionId.equals(conflictSelectionId)) {
            // If id is not same, then means it conflict now.
            return true;
        }

        // if id is same and not dynamic selection,then is not conflict
        if (!(selection instanceof IDynamicItem)) {
            return false;
        }

        String optionInput = ((IDynamicItem) selection).getInput();
        String conflitOptionInput = ((IDynamicItem) conflictSelection).getInput();
        // if input is not same then is conflict problem. else is not.
        return !optionInput.equals(conflitOptionInput);
    }
}

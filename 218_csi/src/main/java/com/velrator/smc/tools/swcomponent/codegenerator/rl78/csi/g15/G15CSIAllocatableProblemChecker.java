/*
 * Finds synchronization conflicts among G15 CSI options that share a sync key. For an effective
 * binding, checkSynProblem collects the option of each other effective binding under the same key
 * whose selected item id differs. It adds one G15CSIOptionSynConflictProblem naming all of them,
 * and reports nothing when the list stays empty.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.csi.g15;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.problem.AbstractAllocatableProblemChecker;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.syn.ISynBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.syn.ISynServiceEntry;

import java.util.Collection;
import java.util.LinkedList;

public class G15CSIAllocatableProblemChecker extends AbstractAllocatableProblemChecker {
    public G15CSIAllocatableProblemChecker(Allocatable allocatable) {
        super(allocatable);
    }

    @Override
    protected void checkSynProblem(ISynServiceEntry synEntry, ISynBinding synBinding) {
        if (!synBinding.getEffective()) {
            return;
        }

        Collection<IOption> cnflictOptions = new LinkedList<IOption>();

        for (ISynBinding conflictBinding : synEntry.getSynBindings(synBinding.getKey())) {
            if (matchSyncConflict(synBinding, conflictBinding)) {
                cnflictOptions.add(conflictBinding.getOption());
            }
        }
        if (cnflictOptions.isEmpty()) {
            return;
        }
        // 2 options is conflict.
        addProblem(new G15CSIOptionSynConflictProblem(synBinding.getOption(), cnflictOptions));
    }

    private boolean matchSyncConflict(ISynBinding synBinding, ISynBinding conflictBinding) {
        // The binding under check is itself among the key's bindings and is skipped by identity.
        if (synBinding == conflictBinding) {
            return false;
        }

        // Conflict option is not effective, then not conflict.
        if (!conflictBinding.getEffective()) {
            return false;
        }

        String selectionId = synBinding.getOption().getSelection().getId();
        String conflictSelectionId = conflictBinding.getOption().getSelection().getId();

        // Only ids are compared, so two options selecting the same item never conflict here, even
        // if it is a dynamic item with different inputs.
        return !selectionId.equals(conflictSelectionId);
    }
}

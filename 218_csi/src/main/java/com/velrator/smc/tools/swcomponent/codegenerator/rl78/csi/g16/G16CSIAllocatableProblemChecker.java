/*
 * Reports synchronisation conflicts for a G16 CSI allocatable. For an effective binding,
 * checkSynProblem collects the options of every other effective binding under the same key whose
 * selected id differs, and adds one G16CSIOptionSynConflictProblem that lists them. Bindings that
 * are not effective are neither checked nor counted as conflicts.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.csi.g16;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.problem.AbstractAllocatableProblemChecker;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.syn.ISynBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.syn.ISynServiceEntry;

import java.util.Collection;
import java.util.LinkedList;

public class G16CSIAllocatableProblemChecker extends AbstractAllocatableProblemChecker {

    public G16CSIAllocatableProblemChecker(Allocatable allocatable) {
        super(allocatable);
    }

    @Override
    protected void checkSynProblem(ISynServiceEntry synEntry, ISynBinding synBinding) {
        // An ineffective binding has been masked, so it can neither raise a problem nor be
        // reported.
        if (!synBinding.getEffective()) {
            return;
        }

        Collection<IOption> cnflictOptions = new LinkedList<IOption>();
        // Every binding registered under the same key is a candidate, including synBinding itself;
        // matchSyncConflict filters that one out by identity.
        Collection<ISynBinding> conflictBindings = synEntry.getSynBindings(synBinding.getKey());
        for (ISynBinding conflictBinding : conflictBindings) {
            if (this.matchSyncConflict(synBinding, conflictBinding)) {
                cnflictOptions.add(conflictBinding.getOption());
            }
        }

        // No problem is added when nothing conflicts, so every problem created here lists at least
        // one conflicting option.
        if (cnflictOptions.isEmpty()) {
            return;
        }

        this.addProblem(new G16CSIOptionSynConflictProblem(synBinding.getOption(), cnflictOptions));
    }

    /**
     * Returns true only for a different, effective binding with a different selection; bindings
     * selecting "A" and "B" conflict, while two bindings selecting "A" do not.
     */
    private boolean matchSyncConflict(ISynBinding synBinding, ISynBinding conflictBinding) {
        // mask to self, unavailable option
        if ((synBinding == conflictBinding)) {
            return false;
        }

        // mask the unavailable binding ,because the binding is masked!
        if (!conflictBinding.getEffective()) {
            return false;
        }

        // select the same ID, no problem!
        String selectionId = synBinding.getOption().getSelection().getId();
        String conflictSelectionId = conflictBinding.getOption().getSelection().getId();
        if (selectionId.equals(conflictSelectionId)) {
            return false;
        }

        return true;
    }
}

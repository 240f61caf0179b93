package com.velrator.smc.tools.swcomponent.codegenerator.rl78.csi.g24;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.problem.AbstractAllocatableProblemChecker;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.syn.ISynBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.syn.ISynServiceEntry;

import java.util.Collection;
import java.util.LinkedList;

/**
 * Check the CSI peripheral synchronization problem
 */
public class G24CSIAllocatableProblemChecker extends AbstractAllocatableProblemChecker {

    public G24CSIAllocatableProblemChecker(Allocatable allocatable) {
        super(allocatable);
    }

    /**
     * The CSI peripherial synchronization problem.
     * ##Effective bindings with the same key must have the same selection.
     */
    @Override
    protected void checkSynProblem(ISynServiceEntry synEntry,
            ISynBinding synBinding) {
        // Ineffective bindings are never reported, neither as the source of a conflict nor as a
        // partner in one.
        if (!synBinding.getEffective()) {
            return;
        }
        Collection<IOption> cnflictOptions = new LinkedList<IOption>();
        for (ISynBinding conflictBinding : synEntry
                .getSynBindings(synBinding.getKey())) {
            // A conflict is another effective binding under the same key whose selection id
            // differs, compared case-sensitively.
            if (matchSyncConflict(synBinding, conflictBinding)) {
                cnflictOptions.add(conflictBinding.getOption());
            }
        }
        // No problem is added when every other effective binding agrees on the selection.
        if (cnflictOptions.isEmpty()) {
            return;
        }
        // One problem per source binding, carrying all conflicting options together.
        addProblem(new G24CSIOptionSynConflictProblem(synBinding.getOption(),
                cnflictOptions));
    }

    /**
     * whether match the synchronize problem or not.
     * @param synBinding
     * 		the service binding
     * @param conflictBinding
     * 		the conflict binding
     * @return
     * 		true if the two bindings have different selections
     */
    private boolean matchSyncConflict(ISynBinding synBinding,
            ISynBinding conflictBinding) {

        // Self comparison return false
        if (synBinding == conflictBinding) {
            // Identity, not equality, so a distinct but equal binding is still compared.
            return false;
        }
        // If the conflict binding isn't Effective, return false
        if (!conflictBinding.getEffective()) {
            return false;
        }
        // selection of the first binding
        String selectionId = synBinding.getOption().getSelection().getId();
        // selection of the second binding
        String conflictSelectionId = conflictBinding.getOption().getSelection()
                .getId();
        // if first is equal to second, return false
        return !selectionId.equals(conflictSelectionId);
    }

}

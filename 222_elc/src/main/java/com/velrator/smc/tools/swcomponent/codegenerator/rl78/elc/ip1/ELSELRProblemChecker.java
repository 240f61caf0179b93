/*
 * Checks a link selector's bindings for shared source events. For an effective binding, it gathers
 * every other effective binding under the same key whose option has the same selected item id. It
 * then reports one ELSELRAsynConflictProblem listing them all.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.elc.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.problem.AbstractAllocatableProblemChecker;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.syn.IAsynBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.syn.ISynServiceEntry;

import java.util.Collection;
import java.util.LinkedList;

public class ELSELRProblemChecker extends AbstractAllocatableProblemChecker {

    public ELSELRProblemChecker(Allocatable allocatable) {
        super(allocatable);
    }

    @Override
    protected void checkAsynProblem(ISynServiceEntry synEntry, IAsynBinding asynBinding) {
        // Bindings that are not effective are skipped, so such a binding never reports a conflict.
        if (!asynBinding.getEffective()) {
            return;
        }

        Collection<IOption> conflictOptions = new LinkedList<IOption>();

        // The candidates are all bindings stored under this binding's key, which includes this
        // one; matchAsyncConflict leaves it out by identity.
        for (IAsynBinding conflictBinding : synEntry.getAsynBindings(asynBinding.getKey())) {
            if (matchAsyncConflict(asynBinding, conflictBinding)) {
                conflictOptions.add(conflictBinding.getOption());
            }
        }

        if (conflictOptions.isEmpty()) {
            return;
        }

        addProblem(new ELSELRAsynConflictProblem(asynBinding.getOption(), conflictOptions));

    }

    private boolean matchAsyncConflict(IAsynBinding asynBinding, IAsynBinding conflictBinding) {
        if (asynBinding == conflictBinding) {
            return false;
        }

        if (!conflictBinding.getEffective()) {
            return false;
        }
        
        // Both options must have a selection, or getId throws. Equal item ids, such as two links
        // set to the same source event, count as a conflict.
        IItem selection = asynBinding.getOption().getSelection();
        String selectionId = selection.getId();

        IItem conflictSelection = conflictBinding.getOption().getSelection();
        String conflictSelectionId = conflictSelection.getId();
        
        return selectionId.equals(conflictSelectionId);
    }
}

/*
 * Reports a synchronisation conflict when an effective option binding shares its key with other
 * effective bindings whose selections disagree. For one binding, checkSynProblem collects the
 * option of each other binding under the same key that matchSynConflict flags. It then adds one
 * L23IICOptionSynConflictProblem naming the binding's option and the collected options. Nothing is
 * added when no binding is flagged.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.iicmaster.l23;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.problem.AbstractAllocatableProblemChecker;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.syn.ISynBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.syn.ISynServiceEntry;

import java.util.Collection;
import java.util.LinkedList;

public class L23IICAllocatableProblemChecker extends AbstractAllocatableProblemChecker
{

    public L23IICAllocatableProblemChecker(Allocatable allocatable)
    {
        super(allocatable);
    }

    protected void checkSynProblem(ISynServiceEntry synEntry, ISynBinding synBinding)
    {
        // An ineffective binding is never checked, so it can never be the target of a problem.
        if (!synBinding.getEffective())
            return;
        Collection<IOption> cnflictOptions = new LinkedList<IOption>();
        for (ISynBinding conflictBinding : synEntry.getSynBindings(synBinding.getKey()))
        {
            if (matchSynConflict(synBinding, conflictBinding))
            {
                cnflictOptions.add(conflictBinding.getOption());
            }
        }
        if (cnflictOptions.isEmpty())
        {
            return;
        }

        addProblem(new L23IICOptionSynConflictProblem(synBinding.getOption(), cnflictOptions));
    }

    /**
     * A binding never conflicts with itself or with an ineffective binding. Different selection
     * ids always count as a conflict.
     */
    private boolean matchSynConflict(ISynBinding synBinding, ISynBinding conflictBinding)
    {
        if (synBinding == conflictBinding)
            return false;
        if (!conflictBinding.getEffective())
        {
            return false;
        }
        IOption option = synBinding.getOption();
        IItem selection = option.getSelection();
        String selectionId = selection.getId();
        IOption conflictOption = conflictBinding.getOption();
        IItem conflictSelection = conflictOption.getSelection();
        String conflictSelectionId = conflictSelection.getId();
        if (!selectionId.equals(conflictSelectionId))
            return true;
        // With equal ids, a non-dynamic selection is treated as agreement, so no conflict is
        // reported.
        if (!(selection instanceof IDynamicItem))
            return false;
        // same dynamic selection: conflicting only if the inputs differ
        String optionInput = ((IDynamicItem) selection).getInput();
        String conflitOptionInput = ((IDynamicItem) conflictSelection).getInput();
        return !optionInput.equals(conflitOptionInput);
    }
}

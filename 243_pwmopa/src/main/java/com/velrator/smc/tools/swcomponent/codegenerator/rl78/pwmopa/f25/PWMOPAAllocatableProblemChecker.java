/*
 * Reports conflicts between asynchronous option bindings. For each effective binding, it takes the
 * entry's other bindings under the same key, keeps the effective ones that match, and records one
 * problem listing their options. Two cutoff-source binding ids use a separate rule: any other
 * binding whose selection id is "enable" counts as a conflict. For all other ids, a conflict needs
 * the same selection id and, for dynamic items, the same input text.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwmopa.f25;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.problem.AbstractAllocatableProblemChecker;
import com.velrator.smc.tools.swcomponent.codegenerator.problem.OptionAsynConflictProblem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.syn.IAsynBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.syn.ISynServiceEntry;

import java.util.Collection;
import java.util.LinkedList;

public class PWMOPAAllocatableProblemChecker extends AbstractAllocatableProblemChecker {

    public PWMOPAAllocatableProblemChecker(Allocatable allocatable) {
        super(allocatable);
    }

    @Override
    protected void checkAsynProblem(ISynServiceEntry synEntry, IAsynBinding asynBinding) {
        // effective
        if (!asynBinding.getEffective()) {
            return;
        }

        // check conflict option
        Collection<IOption> conflictOptions = new LinkedList<>();
        // Only bindings sharing this binding's key are compared; the list may include asynBinding
        // itself, which matchAsynConflict rejects.
        for (IAsynBinding conflictBinding : synEntry.getAsynBindings(asynBinding.getKey())) {
            if (matchAsynConflict(asynBinding, conflictBinding)) {
                conflictOptions.add(conflictBinding.getOption());
            }
        }
        // exist?
        if (conflictOptions.isEmpty()) {
            return;
        }

        // One problem per binding checked, carrying all matched options, so two mutually
        // conflicting bindings each add their own problem.
        addProblem(new OptionAsynConflictProblem(asynBinding.getOption(), conflictOptions));
    }

    private boolean matchAsynConflict(IAsynBinding asynBinding, IAsynBinding conflictBinding) {
        // ignore self
        if (conflictBinding == asynBinding) {
            return false;
        }

        // effective
        if (!conflictBinding.getEffective()) {
            return false;
        }

        // match or not
        String bindingId = asynBinding.getId();
        // For the two cutoff-source ids, the own selection is not compared at all; only the other
        // binding's selection decides.
        if (bindingId.equals(F25PWMOPAConstants.ASYN_BINDING_CUTOFF_SOURCE_INTP0) || bindingId.equals(F25PWMOPAConstants.ASYN_BINDING_CUTOFF_SOURCE_ELC)) {
            return matchCutoffSourceAsynConflict(conflictBinding);
        }

        // selected item
        IOption option = asynBinding.getOption();
        IItem selection = option.getSelection();
        String selectionId = selection.getId();

        IOption conflictOption = conflictBinding.getOption();
        IItem conflictSelection = conflictOption.getSelection();
        String conflictSelectionId = conflictSelection.getId();
        // Different selection ids never conflict, e.g. selections with ids "a" and "b" return
        // false here.
        if (!selectionId.equals(conflictSelectionId)) {
            return false;
        }

        // A plain item with a matching id is a conflict with no further check.
        if (!(selection instanceof IDynamicItem)) {
            return true;
        }

        // The other selection is cast too, on the basis that a matching id means the same item
        // kind; e.g. inputs "3" and "3" conflict, while "3" and "4" do not.
        String optionInput = ((IDynamicItem) selection).getInput();
        String conflitOptionInput = ((IDynamicItem) conflictSelection).getInput();
        return optionInput.equals(conflitOptionInput);
    }

    private boolean matchCutoffSourceAsynConflict(IAsynBinding conflictBinding) {
        IOption conflictOption = conflictBinding.getOption();
        IItem conflictSelection = conflictOption.getSelection();
        String conflictSelectionId = conflictSelection.getId();

        // Compares with the exact string "enable"; other ids, or a different case, are not
        // conflicts.
        return conflictSelectionId.equals("enable");//$NON-NLS-1$
    }
}

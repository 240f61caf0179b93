/*
 * Reports conflicts between async bindings that share a key. Each effective binding is compared
 * with every binding returned for its key, and all conflicting options are gathered into one
 * problem. Cutoff-source bindings conflict with any other effective binding whose option selects
 * 'enable'. Other bindings conflict when both options select the same item and, for dynamic items,
 * carry the same input.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwmopa.g24;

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

    protected void checkAsynProblem(ISynServiceEntry synEntry, IAsynBinding asynBinding) {
        // An ineffective binding raises no problem and skips the scan entirely.
        if (!asynBinding.getEffective()) {
            return;
        }

        Collection<IOption> conflictOptions = new LinkedList<>();
        for (IAsynBinding conflictBinding : synEntry.getAsynBindings(asynBinding.getKey())) {
            if (matchAsynConflict(asynBinding, conflictBinding)) {
                conflictOptions.add(conflictBinding.getOption());
            }
        }

        if (conflictOptions.isEmpty()) {
            return;
        }

        // One problem per binding lists every conflicting option, rather than one problem per
        // pair.
        addProblem(new OptionAsynConflictProblem(asynBinding.getOption(), conflictOptions));
    }

    private boolean matchAsynConflict(IAsynBinding asynBinding, IAsynBinding conflictBinding) {
        // The identity check skips this binding if the list for its key contains it.
        if (conflictBinding == asynBinding) {
            return false;
        }

        if (!conflictBinding.getEffective()) {
            return false;
        }



        String bindingId = asynBinding.getId();

        // Either cutoff-source ID switches to the cutoff rule, which ignores this binding's own
        // selection.
        if (bindingId.equals(G24PWMOPAConstants.ASYN_BINDING_CUTOFF_SOURCE_INTP0)||bindingId.equals(G24PWMOPAConstants.ASYN_BINDING_CUTOFF_SOURCE_ELC)) {
            return matchCutoffSourceAsynConflict(asynBinding, conflictBinding);
        }

        // default match
        IOption option = asynBinding.getOption();
        IItem selection = option.getSelection();
        String selectionId = selection.getId();

        IOption conflictOption = conflictBinding.getOption();
        IItem conflictSelection = conflictOption.getSelection();
        String conflictSelectionId = conflictSelection.getId();

        if (!selectionId.equals(conflictSelectionId)) {
            return false;
        }

        // For non-dynamic items a matching ID is enough; dynamic items must also have equal input
        // strings.
        if (!(selection instanceof IDynamicItem)) {
            return true;
        }

        String optionInput = ((IDynamicItem) selection).getInput();
        String conflitOptionInput = ((IDynamicItem) conflictSelection).getInput();
        return optionInput.equals(conflitOptionInput);
    }

    private boolean matchCutoffSourceAsynConflict(IAsynBinding asynBinding, IAsynBinding conflictBinding) {
        IOption conflictOption = conflictBinding.getOption();
        IItem conflictSelection = conflictOption.getSelection();
        String conflictSelectionId = conflictSelection.getId();
        // A conflict exists when the other option's selected item has the ID 'enable'; the first
        // argument is not consulted.
        return conflictSelectionId.equals("enable");
    }
}

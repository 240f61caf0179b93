/*
 * Reports option conflicts among asynchronous bindings of an external PWM allocatable. For an
 * effective binding, it gathers the options of every other effective binding under the same key
 * whose selection collides with it, and records one OptionAsynConflictProblem that lists them all.
 * There are two collision rules. For the INTP0 cutoff binding, the "INTP0Cutoff" option must be
 * set to "enable" while the other side selects "intp0Input". For any other binding, both options
 * must select the same item id and, when that item is dynamic, carry the same input text.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.f22.extpwm;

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

public class ExtPWMAllocatableProblemChecker extends AbstractAllocatableProblemChecker {

    /**
     * Constructor
     *
     * @param allocatable the allocatable to be checked.
     */
    public ExtPWMAllocatableProblemChecker(Allocatable allocatable) {
        super(allocatable);
    }

    /**
     * An ineffective binding is skipped entirely, and nothing is added when no collision is found,
     * so each call adds at most one problem.
     */
    protected void checkAsynProblem(ISynServiceEntry synEntry, IAsynBinding asynBinding) {
        if (!asynBinding.getEffective()) {
            return;
        }

        Collection<IOption> conflictOptions = new LinkedList<IOption>();

        // The list for the key can contain asynBinding itself; matchAsynConflict excludes it by
        // reference.
        for (IAsynBinding conflictBinding : synEntry.getAsynBindings(asynBinding.getKey())) {
            if (matchAsynConflict(asynBinding, conflictBinding)) {
                conflictOptions.add(conflictBinding.getOption());
            }
        }
        if (conflictOptions.isEmpty()) {
            return;
        }
        addProblem(new OptionAsynConflictProblem(asynBinding.getOption(), conflictOptions));
    }

    private boolean matchAsynConflict(IAsynBinding asynBinding, IAsynBinding conflictBinding) {
        // Identity comparison, so only this exact binding object is excluded, not an equal-looking
        // one.
        if (conflictBinding == asynBinding) {
            return false;
        }
        if (!conflictBinding.getEffective()) {
            return false;
        }

        String bindingId = asynBinding.getId();
        // The cutoff binding bypasses the generic same-selection rule below and uses its own
        // pairing of selections.
        if (bindingId.equals(F22ExtPWMConstants.ASYN_BINDING_CUTOFF_INTP0)) {
            return matchCutoffSourceAsynConflict(asynBinding, conflictBinding);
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

        // Static items collide on id alone. Dynamic items also carry user input, so input "10"
        // against "10" conflicts, but "10" against "20" does not. The cast of conflictSelection
        // relies on items sharing an id being of the same kind.
        if (!(selection instanceof IDynamicItem)) {
            return true;
        }

        String optionInput = ((IDynamicItem) selection).getInput();
        String conflitOptionInput = ((IDynamicItem) conflictSelection).getInput();

        // Exact, case-sensitive comparison; optionInput must not be null.
        return optionInput.equals(conflitOptionInput);
    }

    private boolean matchCutoffSourceAsynConflict(IAsynBinding asynBinding, IAsynBinding conflictBinding) {
        IOption option = asynBinding.getOption();
        IItem selection = option.getSelection();
        String selectionId = selection.getId();
        // When the cutoff is anything but "enable", no other binding can conflict with it.
        if (!selectionId.equals("enable")) {
            return false;
        }

        IOption conflictOption = conflictBinding.getOption();
        IItem conflictSelection = conflictOption.getSelection();
        String conflictSelectionId = conflictSelection.getId();

        // Both conditions are needed: a different option id under this binding, or any selection
        // other than "intp0Input" on the other side, never counts as a conflict.
        if (option.getId().equals("INTP0Cutoff") && conflictSelectionId.equals("intp0Input")) {
            return true;
        }
        return false;
    }
}

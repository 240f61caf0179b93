/*
 * Checks each effective syn binding against the other effective bindings that share its key. A
 * pair conflicts when the two options select different items, or the same dynamic item with
 * different input text. All conflicting options for one binding are gathered and reported together
 * as a single G24IICOptionSynConflictProblem that names the binding's option as the target.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.iicmaster.g24;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.problem.AbstractAllocatableProblemChecker;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.syn.ISynBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.syn.ISynServiceEntry;

import java.util.Collection;
import java.util.LinkedList;

/*******************************************************************************
 * Outline: IIC allocatable problem checker
 * Name: G24IICAllocatableProblemChecker
 ******************************************************************************/
public class G24IICAllocatableProblemChecker extends AbstractAllocatableProblemChecker {

    /**
     * Constructor
     */
    public G24IICAllocatableProblemChecker(Allocatable allocatable) {
        // The allocatable is handed to the base checker, which owns it.
        super(allocatable);
    }

    /**
     * check the signal Syn problem
     */
    @Override
    protected void checkSynProblem(ISynServiceEntry synEntry, ISynBinding synBinding) {
        // A binding that is not effective is never reported, even when other effective bindings
        // disagree with it.
        if (!synBinding.getEffective()) {
            return;
        }
        // Start to check Syntonize Problem for values
        Collection<IOption> cnflictOptions = new LinkedList<IOption>();
        // Check Problem for effective bindings
        for (ISynBinding conflictBinding : synEntry.getSynBindings(synBinding.getKey())) {
            // The identity check in matchSynConflict keeps the binding from counting as its own
            // conflict if it appears in its key's list.
            if (matchSynConflict(synBinding, conflictBinding)) {
                cnflictOptions.add(conflictBinding.getOption());
            }
        }
        // At most one problem is added per call. When nothing conflicts, nothing is added.
        if (cnflictOptions.isEmpty()) {
            return;
        }
        addProblem(new G24IICOptionSynConflictProblem(synBinding.getOption(), cnflictOptions));
    }

    /**
     * check if the signal Syn problem is matched
     * 
     * @return boolean if the Syn Problem is matched
     * 
     */
    private boolean matchSynConflict(ISynBinding synBinding, ISynBinding conflictBinding) {
        // This is a reference comparison, so a distinct binding object with equal content is still
        // checked.
        if (synBinding == conflictBinding) {
            return false;
        }
        // Ineffective partners are ignored, just as an ineffective target is ignored in
        // checkSynProblem.
        if (!conflictBinding.getEffective()) {
            return false;
        }
        IOption option = synBinding.getOption();
        IItem selection = option.getSelection();
        String selectionId = selection.getId();
        IOption conflictOption = conflictBinding.getOption();
        IItem conflictSelection = conflictOption.getSelection();
        String conflictSelectionId = conflictSelection.getId();
        // Different selection ids always count as a conflict, whatever the item type.
        if (!selectionId.equals(conflictSelectionId)) {
            return true;
        }
        // The same non-dynamic item on both sides means the options agree, so there is no
        // conflict.
        if (!(selection instanceof IDynamicItem)) {
            return false;
        }
        // get the Input value for the dynamic item selection
        String optionInput = ((IDynamicItem) selection).getInput();
        // When both options select the same dynamic item, their typed inputs decide the result.
        // For example, "100" against "400" is a conflict, while "100" against "100" is not.
        String conflitOptionInput = ((IDynamicItem) conflictSelection).getInput();
        return !optionInput.equals(conflitOptionInput);
    }
}

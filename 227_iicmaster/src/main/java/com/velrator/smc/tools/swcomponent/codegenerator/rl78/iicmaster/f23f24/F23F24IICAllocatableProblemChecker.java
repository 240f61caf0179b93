/*
 * Reports a conflict problem when bindings that share a sync key hold different selections.
 * checkSynProblem takes one effective binding and gathers the options of every other effective
 * binding under the same key whose choice differs. matchSynConflict decides what counts as
 * different: a different item id, or the same dynamic item with different input text. At most one
 * problem is added per checked binding, and it lists all of that binding's conflicting options.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.iicmaster.f23f24;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.problem.AbstractAllocatableProblemChecker;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.syn.ISynBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.syn.ISynServiceEntry;

import java.util.Collection;
import java.util.LinkedList;

public class F23F24IICAllocatableProblemChecker extends
        AbstractAllocatableProblemChecker {

    public F23F24IICAllocatableProblemChecker(Allocatable allocatalbe) {
        super(allocatalbe);
    }

    protected void checkSynProblem(ISynServiceEntry synEntry,
            ISynBinding synBinding) {
        // filter key
        if (!synBinding.getEffective()) {
            // Ineffective bindings are not checked here, and matchSynConflict does not count them
            // as conflicts.
            return;
        }

        // calculate conflict options
        Collection<IOption> cnflictOptions = new LinkedList<IOption>();
        // The bindings under the key can include this binding itself, which matchSynConflict
        // excludes by identity.
        for (ISynBinding conflictBinding : synEntry
                .getSynBindings(synBinding.getKey())) {
            if (this.matchSynConflict(synBinding, conflictBinding)) {
                cnflictOptions.add(conflictBinding.getOption());
            }
        }

        // no conflict
        if (cnflictOptions.isEmpty()) {
            // No problem is added when every peer agrees or when there is no peer.
            return;
        }

        // add problem
        this.addProblem(new F23F24IICOptionSynConflictProblem(synBinding
                .getOption(), cnflictOptions));
    }

    private boolean matchSynConflict(ISynBinding synBinding,
            ISynBinding conflictBinding) {
        // a binding does not conflict with itself
        if (synBinding == conflictBinding) {
            return false;
        }

        // filter key
        if (!conflictBinding.getEffective()) {
            return false;
        }

        // get master option
        IOption option = synBinding.getOption();
        IItem selection = option.getSelection();
        String selectionId = selection.getId();

        // get conflict option
        IOption conflictOption = conflictBinding.getOption();
        IItem conflictSelection = conflictOption.getSelection();
        String conflictSelectionId = conflictSelection.getId();

        // if selection id is different, the two options are conflict
        if (!selectionId.equals(conflictSelectionId)) {
            return true;
        }

        // if static selection id are same, not conflict
        if (!(selection instanceof IDynamicItem)) {
            return false;
        }

        // check dynamic item inputs are equal or not
        String optionInput = ((IDynamicItem) selection).getInput();
        // The peer's selection is cast on the premise that an item with the same id is also
        // dynamic.
        String conflitOptionInput = ((IDynamicItem) conflictSelection)
                .getInput();
        // Inputs are compared as exact strings, so "10" and "010" count as a conflict.
        return !optionInput.equals(conflitOptionInput);
    }

}

/*
 * Reports synchronization conflicts for an IIC allocatable. For each effective binding,
 * checkSynProblem scans every binding that shares its key in the same service entry. It collects
 * the options of those that disagree with it and registers one F22IICOptionSynConflictProblem
 * listing them. Disagreement means a different selected item id, or the same dynamic item with
 * different input text.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.iicmaster.f22;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.problem.AbstractAllocatableProblemChecker;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.syn.ISynBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.syn.ISynServiceEntry;

import java.util.Collection;
import java.util.LinkedList;

public class F22IICAllocatableProblemChecker extends AbstractAllocatableProblemChecker {

    public F22IICAllocatableProblemChecker(Allocatable allocatabl) {
        super(allocatabl);
    }

    @Override
    protected void checkSynProblem(ISynServiceEntry synEntry, ISynBinding synBinding) {
        
        // Ineffective bindings never produce a problem, even when other bindings disagree with
        // them.
        if (!synBinding.getEffective()) {
            return;
        }

        Collection<IOption> cnflictOptions = new LinkedList<IOption>();

        // The bindings for this key can include synBinding itself, which
        // matchSynConflictResourceIIC excludes by identity.
        for (ISynBinding conflictBinding : synEntry.getSynBindings(synBinding.getKey())) {
            if (matchSynConflictResourceIIC(synBinding, conflictBinding)) {
                cnflictOptions.add(conflictBinding.getOption());
            }
        }

        if (cnflictOptions.isEmpty()) {
            return;
        }

        // At most one problem is added per binding, carrying every conflicting option found for
        // its key.
        addProblem(new F22IICOptionSynConflictProblem(synBinding.getOption(), cnflictOptions));
        return;
    }
    
    private boolean matchSynConflictResourceIIC(ISynBinding synBinding, ISynBinding conflictBinding) {
        if (synBinding == conflictBinding) {
            return false;
        }
        
        if (!conflictBinding.getEffective()) {
            return false;
        }
        
        IOption option = synBinding.getOption();
        IItem selection = option.getSelection();
        String selectionId = selection.getId();
        
        IOption conflictOption = conflictBinding.getOption();
        IItem conflictSelection = conflictOption.getSelection();
        String conflictSelectionId = conflictSelection.getId();
        
        // Different selection ids count as a conflict at once, without comparing any input text.
        if (!selectionId.equals(conflictSelectionId)) {
            return true;
        }
        
        // Equal ids on a non-dynamic selection mean the settings agree. For a dynamic selection,
        // the other selection is also cast to IDynamicItem, which throws ClassCastException if it
        // is not one.
        if (!(selection instanceof IDynamicItem)) {
            return false;
        }
        
        String optionInput = ((IDynamicItem)selection).getInput();
        String conflitOptionInput = ((IDynamicItem)conflictSelection).getInput(); 
        
        // For example, the same dynamic item with inputs "100" and "400" is a conflict, while
        // identical inputs are not.
        return !optionInput.equals(conflitOptionInput);
    }
}

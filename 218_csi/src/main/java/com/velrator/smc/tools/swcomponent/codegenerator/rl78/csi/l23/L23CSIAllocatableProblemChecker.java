/*
 * Reports a conflict when options bound together under one sync key disagree on their selection.
 * For each effective binding, checkSynProblem walks every binding registered under the same key,
 * asks matchSynConflict which of them disagree, and files one L23CSIOptionSynConflictProblem
 * naming the binding's option and all the disagreeing options.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.csi.l23;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.problem.AbstractAllocatableProblemChecker;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.syn.ISynBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.syn.ISynServiceEntry;

import java.util.Collection;
import java.util.LinkedList;

public class L23CSIAllocatableProblemChecker extends AbstractAllocatableProblemChecker {

    public L23CSIAllocatableProblemChecker(Allocatable allocatable) {
        super(allocatable);
    }

    @Override
    protected void checkSynProblem(ISynServiceEntry synEntry, ISynBinding synBinding) {
        // Inactive bindings are not checked here and, through matchSynConflict, are not counted as
        // conflicts for others either.
        if (!synBinding.getEffective()) {
            return;
        }
        Collection<IOption> cnflictOptions = new LinkedList<IOption>();

        // The list for the key can hold synBinding itself; matchSynConflict rejects it by identity
        // so a binding never conflicts with itself.
        for (ISynBinding conflictBinding : synEntry.getSynBindings(synBinding.getKey())) {
            if (matchSynConflict(synBinding, conflictBinding)) {
                cnflictOptions.add(conflictBinding.getOption());
            }
        }

        // Nothing is filed when all peers agree, so a key whose options match adds no problem.
        if (cnflictOptions.isEmpty()) {
            return;
        }

        addProblem(new L23CSIOptionSynConflictProblem(synBinding.getOption(), cnflictOptions));
    }

    private boolean matchSynConflict(ISynBinding synBinding, ISynBinding conflictBinding) {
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
        
        // Different item ids conflict at once: one option on FCLK2 and its peer on FCLK3, for
        // example, gives true.
        if (!selectionId.equals(conflictSelectionId)) {
            return true;
        }
        
        // With equal ids, a plain item counts as agreement; only dynamic items go on to compare
        // their typed input, so the same id with different inputs is a conflict.
        if (!(selection instanceof IDynamicItem)) {
            return false;
        }
        
        String optionInput = ((IDynamicItem)selection).getInput();
        String conflitOptionInput = ((IDynamicItem)conflictSelection).getInput();
        return !optionInput.equals(conflitOptionInput);
    }
}

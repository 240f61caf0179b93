/*
 * Reports synchronization conflicts for a UART allocatable. For each effective binding, it gathers
 * the other effective bindings under the same key whose option selection differs. When any are
 * found, it records one UartOptionSynConflictProblem naming the binding's option and the
 * conflicting ones.
 */
package com.velrator.smc.tools.swc.cg.riscv.uart.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.problem.AbstractAllocatableProblemChecker;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.syn.ISynBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.syn.ISynServiceEntry;

import java.util.Collection;
import java.util.LinkedList;

public class UartAllocatableProblemChecker extends AbstractAllocatableProblemChecker {

    public UartAllocatableProblemChecker(Allocatable allocatable) {
        super(allocatable);
    }

    @Override
    protected void checkSynProblem(ISynServiceEntry synEntry, ISynBinding synBinding) {
        // An ineffective binding never reports, even when other bindings disagree with it.
        if (!synBinding.getEffective()) {
            return;
        }

        Collection<IOption> cnflictOptions = new LinkedList<IOption>();

        // The bindings for this key include the one being checked, which matchSynConflict skips by
        // identity.
        for (ISynBinding conflictBinding : synEntry.getSynBindings(synBinding.getKey())) {
            if (matchSynConflict(synBinding, conflictBinding)) {
                cnflictOptions.add(conflictBinding.getOption());
            }
        }

        // No problem is added when all other bindings agree, so the problem never receives an
        // empty conflict list.
        if (cnflictOptions.isEmpty()) {
            return;
        }

        addProblem(new UartOptionSynConflictProblem(synBinding.getOption(), cnflictOptions));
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

        // Different selected item ids are a conflict outright, for example item "a" on one option
        // against item "b" on the other.
        if (!selectionId.equals(conflictSelectionId)) {
            return true;
        }

        // A shared id on a fixed item means agreement. For a dynamic item the input strings must
        // also match, and the other selection is cast the same way, so it must also be an
        // IDynamicItem.
        if (!(selection instanceof IDynamicItem)) {
            return false;
        }

        String optionInput = ((IDynamicItem) selection).getInput();
        String conflitOptionInput = ((IDynamicItem) conflictSelection).getInput();
        return !optionInput.equals(conflitOptionInput);

    }

}

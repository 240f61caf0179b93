/*
 * Checks that synchronized options bound to this CSI allocatable agree with their peers.
 * checkSynProblem ignores an ineffective binding. It then gathers the options of the other
 * effective bindings under the same key whose selection differs, as decided by matchSyncConflict.
 * If any are found, it records a single F23F24CSIOptionSynConflictProblem that lists all of them.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.csi.f23f24;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.problem.AbstractAllocatableProblemChecker;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.syn.ISynBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.syn.ISynServiceEntry;

import java.util.Collection;
import java.util.LinkedList;

/**
 * <p>
 * RL78 F23F24 CSIProblemCheckerのクラス
 * </p>
 *
 * 
 */
public class F23F24CSIProblemChecker extends AbstractAllocatableProblemChecker {

    /**
     * コンストラクトメソッド
     * 
     * @param allocatable
     */
    public F23F24CSIProblemChecker(Allocatable allocatable) {
        super(allocatable);
    }

    /**
     * @param entry
     * @param binding
     */
    protected void checkSynProblem(ISynServiceEntry entry, ISynBinding binding) {

        if (!binding.getEffective()) {
            return;
        }

        Collection<IOption> options = new LinkedList<IOption>();
        // The bindings returned for the key can include the binding itself; matchSyncConflict
        // filters it out by identity.
        for (ISynBinding conflictBinding : entry.getSynBindings(binding.getKey())) {
            if (matchSyncConflict(binding, conflictBinding)) {
                options.add(conflictBinding.getOption());
            }
        }

        // No problem is recorded when nothing conflicts, so the problem class never receives an
        // empty list.
        if (options.isEmpty()) {
            return;
        }

        addProblem(new F23F24CSIOptionSynConflictProblem(binding.getOption(), options));
    }


    /**
     * @param binding
     * @param conflictBinding
     * @return boolean
     */
    private boolean matchSyncConflict(ISynBinding binding, ISynBinding conflictBinding) {

        if (binding == conflictBinding) {
            return false;
        }
        if (!conflictBinding.getEffective()) {
            return false;
        }

        IOption option = binding.getOption();
        IItem item = option.getSelection();
        String itemId = item.getId();

        IOption conflictOption = conflictBinding.getOption();
        IItem conflictItem = conflictOption.getSelection();
        String conflictItemId = conflictItem.getId();

        // Different selected item ids are a conflict on their own, for example one side selecting
        // a fixed bitrate and the other a different one.
        if (!itemId.equals(conflictItemId)) {
            return true;
        }

        // When the ids are equal, only dynamic items can still differ, through their free input.
        // Equal static items never conflict.
        if (!(item instanceof IDynamicItem)) {
            return false;
        }

        String input = ((IDynamicItem) item).getInput();
        // The conflict item is cast without a check, which depends on equal item ids implying the
        // same item type; for example, inputs "1000" and "2000" are a conflict.
        String conflitInput = ((IDynamicItem) conflictItem).getInput();
        return !input.equals(conflitInput);
    }

}

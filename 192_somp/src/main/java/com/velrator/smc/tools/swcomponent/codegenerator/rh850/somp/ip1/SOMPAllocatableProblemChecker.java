/*
 * Reports a problem when an effective syn binding conflicts with other effective bindings that
 * share its key. checkSynProblem gathers the options of every conflicting binding into one
 * OptionSynConflictProblem. matchSOMPSynConflict decides each pair by level-0 channel first, then
 * by selected item id, then by the input text of dynamic items.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.somp.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.problem.AbstractAllocatableProblemChecker;
import com.velrator.smc.tools.swcomponent.codegenerator.problem.OptionSynConflictProblem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.syn.ISynBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.syn.ISynServiceEntry;

import java.util.Collection;
import java.util.LinkedList;

public class SOMPAllocatableProblemChecker extends AbstractAllocatableProblemChecker {

    public SOMPAllocatableProblemChecker(Allocatable allocatable) {

        super(allocatable);
    }

    @Override
    protected void checkSynProblem(ISynServiceEntry synEntry, ISynBinding synBinding) {

        // if the syn binding is not effective, then ignore
        if (!synBinding.getEffective()) {
            return;
        }

        Collection<IOption> cnflictOptions = new LinkedList<IOption>();

        // The entry returns every binding under the same key, including synBinding itself, which
        // the matcher excludes.
        for (ISynBinding conflictBinding : synEntry.getSynBindings(synBinding.getKey())) {

            if (matchSOMPSynConflict(synBinding, conflictBinding)) {
                cnflictOptions.add(conflictBinding.getOption());
            }
        }

        // With no conflicts nothing is reported; otherwise a single problem carries all of the
        // conflicting options.
        if (cnflictOptions.isEmpty()) {
            return;
        }

        addProblem(new OptionSynConflictProblem(synBinding.getOption(), cnflictOptions));
    }

    private boolean matchSOMPSynConflict(ISynBinding synBinding, ISynBinding conflictBinding) {

        // if current synBinding and conflict SynBinding are the same object, return false
        if (synBinding == conflictBinding) {
            return false;
        }

        // if the conflict SynBinding is not effective, return false
        if (!conflictBinding.getEffective()) {
            return false;
        }

        IOption option = synBinding.getOption();

        IItem selection = option.getSelection();

        String selectionId = selection.getId();

        IOption conflictOption = conflictBinding.getOption();

        IItem conflictSelection = conflictOption.getSelection();

        String conflictSelectionId = conflictSelection.getId();

        // step 1 compare the channel level 0
        String channelLevel0Area = option.getAdapter(Allocatable.class)
                .getChannel(ChannelLevel.Level0);

        String channelConflictLevel0Area = (conflictOption
                .getAdapter(Allocatable.class)).getChannel(ChannelLevel.Level0);

        // Bindings on different level-0 channels never conflict, whatever they select.
        if (channelLevel0Area.equals(channelConflictLevel0Area) == false) {
            return false;
        }

        // step 2 compare selection id
        if (selectionId.equals(conflictSelectionId) == false) {
            // Same channel with a different selected item counts as a conflict.
            return true;
        }

        // step 3 compare selection input
        if (!(selection instanceof IDynamicItem)) {
            // The same item id on a non-dynamic item means an identical choice, so there is no
            // conflict.
            return false;
        }

        String optionInput = ((IDynamicItem) selection).getInput();
        String conflitOptionInput = ((IDynamicItem) conflictSelection).getInput();

        // Dynamic items with equal ids conflict only when their inputs differ, for example "10"
        // against "20". The comparison is on strings, so "10" and "0xA" also count as different.
        if (optionInput.equals(conflitOptionInput)) {
            return false;
        }

        return true;
    }

}

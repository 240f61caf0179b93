/*
 * Reports synchronization conflicts for one SOMI allocatable. For each binding that is in effect,
 * it looks at every binding under the same key. Two bindings conflict if they are both in effect,
 * sit on the same level-0 channel, and either select different items or select the same dynamic
 * item with different inputs. All the conflicting options for a binding go into one
 * OptionSynConflictProblem.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.somi.ip1;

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

/**
 * The class SOMIAllocatableProblemChecker
 *
 * <def> The class which checks synchronization conflicts between SOMI options
 * on the same channel.
 *
 */
@SuppressWarnings("restriction")
public class SOMIAllocatableProblemChecker extends AbstractAllocatableProblemChecker {
    /**
     * Constructor of SOMIAllocatableProblemChecker.
     *
     * @param allocatable allocatable
     */
    public SOMIAllocatableProblemChecker(Allocatable allocatable) {
        super(allocatable);
    }

    protected void checkSynProblem(ISynServiceEntry synEntry, ISynBinding synBinding) {
        // A binding that is not in effect can neither cause nor report a conflict.
        if (!synBinding.getEffective()) {
            return;
        }

        Collection<IOption> cnflictOptions = new LinkedList<IOption>();
        // The bindings for this key include the binding itself. matchSOMISynConflict skips it, so
        // an option never conflicts with itself.
        for (ISynBinding conflictBinding : synEntry.getSynBindings(synBinding.getKey())) {
            if (matchSOMISynConflict(synBinding, conflictBinding)) {
                cnflictOptions.add(conflictBinding.getOption());
            }
        }

        // No problem is added when nothing conflicts.
        if (cnflictOptions.isEmpty()) {
            return;
        }

        addProblem(new OptionSynConflictProblem(synBinding.getOption(),
                cnflictOptions));
    }

    private boolean matchSOMISynConflict(ISynBinding synBinding, ISynBinding conflictBinding){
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
        
        String channelId = option.getAdapter(Allocatable.class).getChannel(ChannelLevel.Level0);
        String conflictCChannelId = conflictOption.getAdapter(Allocatable.class).getChannel(ChannelLevel.Level0);

        // Options on different level-0 channels never conflict, even when their selections differ.
        if (!channelId.equals(conflictCChannelId)) {
            // diff channel means not conflict
            return false;
        }

        // On the same channel, selections "a" and "b" conflict whatever their inputs are.
        if (!selectionId.equals(conflictSelectionId)) {
            // diff selection mean conflict
            return true;
        }

        // The same dynamic item with inputs "10" and "20" conflicts, but with "10" and "10" it
        // does not. The same item that is not dynamic never conflicts.
        if (selection instanceof IDynamicItem) { // all synkey is related to a dynamic item.
            String optionInput = ((IDynamicItem) selection).getInput();
            String conflitOptionInput = ((IDynamicItem) conflictSelection).getInput();
            return !optionInput.equals(conflitOptionInput);
        }
        
        return false;
    }
}

package com.velrator.smc.tools.swcomponent.codegenerator.rh850.somc.ip1;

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
 * The ProblemChecker for SOMC allocatable.
 * 
 */
public class SOMCAllocatableProblemChecker extends AbstractAllocatableProblemChecker {
    
    /**
     * Init SOMCAllocatableProblemChecker.
     * 
     * @param allocatable
     *            The allocatable
     */
    public SOMCAllocatableProblemChecker(Allocatable allocatable) {
        super(allocatable);
    }

    /**
     * check problem by IRQ Routing.
     * 
     * @param synEntry
     *      -SynEntry
     *            synEntry contains a set of synBinding.
     *      -ICurSynEntry
     *            synEntry can be changed by user/setting.
     * @param synBinding
     *          - SynBinding
     *                 a pair of option/condition.
     *          - ISynBinding
     *                 synBinding is readonly.
     */
    
    protected void checkSynProblem(ISynServiceEntry synEntry, ISynBinding synBinding) {
        
        //If effective continue, otherwise can't generate.
        if (!synBinding.getEffective()) {
            // Ineffective bindings never raise a problem, even if an effective one conflicts with
            // them.
            return;
        }

        //Options conflicting with this synBinding
        Collection<IOption> cnflictOptions = new LinkedList<IOption>();
        
        //Synbinding set by the same key
        for (ISynBinding conflictBinding : synEntry.getSynBindings(synBinding.getKey())) {
            //If the exception conditions match, add this synBinding  
            //exception conditions to the conflict collection
            if (matchSOMCSynConflict(synBinding, conflictBinding)) {
                // The key lookup also returns synBinding itself. matchSOMCSynConflict excludes it
                // by identity.
                cnflictOptions.add(conflictBinding.getOption());
            }
        }

        // Nothing is added when no conflict is found.
        if (cnflictOptions.isEmpty()) {
            return;
        }

        // One problem per binding lists every conflicting option together.
        addProblem(new OptionSynConflictProblem(synBinding.getOption(), cnflictOptions));
    }

    /**
     * Check synbinding conflict of SOMC.
     * 
     * @param synBinding
     *            - synBinding
     * @param conflictBinding
     *            - conflictBinding
     * @return true:conflict false:non-conflict
     */
    private  boolean matchSOMCSynConflict(ISynBinding synBinding, ISynBinding conflictBinding) {
        //If synbinding is the same, then return false
        if (synBinding == conflictBinding) {
            // This is a reference comparison; an equal but distinct binding object is still
            // checked.
            return false;
        }

        //If conflictbingding is not effective, then return false
        if (!conflictBinding.getEffective()) {
            return false;
        }

        IOption option = synBinding.getOption();
        IItem selection = option.getSelection();
        // Both options must have a selection, and each selection an id.
        String selectionId = selection.getId();
        
        IOption conflictOption = conflictBinding.getOption();
        IItem conflictSelection = conflictOption.getSelection();
        String conflictSelectionId = conflictSelection.getId();
        //If channel is not same then return false
        if (!option.getAdapter(Allocatable.class).getChannel(ChannelLevel.Level0)
                .equals(conflictOption.getAdapter(Allocatable.class).getChannel(ChannelLevel.Level0))) {
            // This requires both options to adapt to Allocatable and this side's Level0 channel to
            // be non-null. Other units never conflict.
            return false;
        }
        
        //If seletedStatus are different, then return true.
        if (!selectionId.equals(conflictSelectionId)) {
            // Same channel with different selections always counts as a conflict.
            return true;
        }
        
        // If option is not comparing value, return false 
        if (!(selection instanceof IDynamicItem)) {
            // Equal static selections agree, so there is no conflict.
            return false;
        }
        
        //if input is different, then return true, proverbial conflict SOMC.
        String optionInput = ((IDynamicItem) selection).getInput();
        String conflitOptionInput = ((IDynamicItem) conflictSelection).getInput();
        
        // Inputs compare as text, so "0x10" and "16" count as a conflict. optionInput must be
        // non-null.
        return !optionInput.equals(conflitOptionInput);
    }
}

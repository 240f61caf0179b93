/*
 * Reports conflicts between effective syn bindings that share a key but disagree on their option
 * settings. checkSynProblem walks all bindings for the same key, matchSynConflict decides for each
 * pair whether they differ, and a single G23IICOptionSynConflictProblem is added naming the
 * checked option and every option it clashes with.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.iicmaster.g23;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.problem.AbstractAllocatableProblemChecker;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.syn.ISynBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.syn.ISynServiceEntry;

import java.util.Collection;
import java.util.LinkedList;

public class G23IICAllocatableProblemChecker extends AbstractAllocatableProblemChecker

{

    public G23IICAllocatableProblemChecker( Allocatable allocatable )
    {
        super( allocatable );

    }

    /**
     * Bindings that are not effective are skipped and never produce a problem, even when other
     * bindings differ.
     */
    protected void checkSynProblem( ISynServiceEntry synEntry, ISynBinding synBinding )
    {

        if ( !synBinding.getEffective() )
        {
            return;
        }
        // Gathers the options of each binding with the same key that conflicts; when none does, no
        // problem is added.
        Collection<IOption> cnflictOptions = new LinkedList<IOption>();
        for ( ISynBinding conflictBinding : synEntry.getSynBindings( synBinding.getKey() ) )
        {
            if ( matchSynConflict( synBinding, conflictBinding ) )
            {
                cnflictOptions.add( conflictBinding.getOption() );
            }
        }
        if ( cnflictOptions.isEmpty() )
        {
            return;
        }

        addProblem( new G23IICOptionSynConflictProblem( synBinding.getOption(), cnflictOptions ) );
    }

    private boolean matchSynConflict( ISynBinding synBinding, ISynBinding conflictBinding )
    {

        // A binding never conflicts with itself, and ineffective partners are ignored.
        if ( synBinding == conflictBinding )
        {
            return false;
        }

        if ( !conflictBinding.getEffective() )
        {
            return false;
        }

        IOption option = synBinding.getOption();
        IItem selection = option.getSelection();
        String selectionId = selection.getId();
        IOption conflictOption = conflictBinding.getOption();
        IItem conflictSelection = conflictOption.getSelection();
        String conflictSelectionId = conflictSelection.getId();
        // Different selection ids always conflict, e.g. one option set to item A and the other to
        // item B.
        if ( !selectionId.equals( conflictSelectionId ))
        {
            return true;
        }
        
        // With the same id, plain items agree, while dynamic items conflict only when their input
        // texts differ, e.g. "8" against "16".
        if(!( selection instanceof IDynamicItem))
        {
            return false;
        }
        
        String optionInput = ((IDynamicItem)selection).getInput();
        String conflitOptionInput = ((IDynamicItem)conflictSelection).getInput();
        
        return !optionInput.equals( conflitOptionInput );
        
    }

}

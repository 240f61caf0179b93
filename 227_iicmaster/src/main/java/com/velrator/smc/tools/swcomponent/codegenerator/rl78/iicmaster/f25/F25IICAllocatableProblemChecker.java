/*
 * Reports synchronization conflicts for an allocatable. For each effective binding,
 * checkSynProblem collects the options of other effective bindings under the same key whose
 * settings differ, and adds one F25IICOptionSynConflictProblem that lists them. matchSynConflict
 * decides whether two bindings conflict by comparing their selected item ids. When the ids are
 * equal and the selection is a dynamic item, it compares the typed-in input strings instead.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.iicmaster.f25;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.problem.AbstractAllocatableProblemChecker;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.syn.ISynBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.syn.ISynServiceEntry;

import java.util.Collection;
import java.util.LinkedList;

public class F25IICAllocatableProblemChecker extends AbstractAllocatableProblemChecker
{

	public F25IICAllocatableProblemChecker( Allocatable allocatable )
	{
		super( allocatable );
	}
	
	/** 
	 * @see com.velrator.smc.tools.swcomponent.codegenerator.problem.AbstractAllocatableProblemChecker#checkSynProblem(com.velrator.smc.tools.swcomponent.codegenerator.syn.ISynServiceEntry, com.velrator.smc.tools.swcomponent.codegenerator.syn.ISynBinding)
	 */	
	@Override
	protected void checkSynProblem( ISynServiceEntry synEntry, ISynBinding synBinding )
	{
		
		// An ineffective binding is never reported, whatever the other bindings hold.
		if(!synBinding.getEffective()){
			return;
		}

		// collection conflict option 
		Collection<IOption> cnflictOptions = new LinkedList<IOption>( );
		// The bindings for the key can include synBinding itself; matchSynConflict returns false
		// for that identity case, so an option never conflicts with itself.
		for( ISynBinding conflictBinding : synEntry.getSynBindings( synBinding.getKey() ) )
		{
			// compare the syn conflict
			if(matchSynConflict(synBinding,conflictBinding))
				cnflictOptions.add( conflictBinding.getOption() );
		}
		
		// With no differing peer nothing is added, so each checked binding raises at most one
		// problem. The list passed on is never empty.
		if( cnflictOptions.isEmpty( ) )
			return;

		addProblem( new F25IICOptionSynConflictProblem( synBinding.getOption( ), cnflictOptions ) );

	}

	/**
	 * compare the fixed syn conflict with the same channel
	 * @param synBinding
	 * @param conflictBinding
	 * @return true if the two bindings conflict
	 */
	private boolean matchSynConflict(ISynBinding synBinding,ISynBinding conflictBinding){
		//the same option
		if( synBinding == conflictBinding )
				return false;
		
		//not effective
		if(!conflictBinding.getEffective()){
			return false;
		}

		// Both options' current selections are read; the comparison below runs only when both
		// bindings are effective and distinct.
		IOption option = synBinding.getOption( );
		IItem selection = option.getSelection( );
		String selectionId = selection.getId( );
		IOption conflictOption = conflictBinding.getOption( );
		IItem conflictSelection = conflictOption.getSelection( );
		String conflictSelectionId = conflictSelection.getId( );
		
		//compare selection ID
		if(!selectionId.equals( conflictSelectionId )){
			// Different selected ids always count as a conflict, with no look at their inputs.
			return true;
		}
		//same selection without input value: no conflict
		if(!(selection instanceof IDynamicItem)){
			// Equal ids on a fixed, non-dynamic item mean both options chose the same setting, so
			// there is no conflict.
			return false;
		}
		
		// Equal ids on a dynamic item: both selections are cast to IDynamicItem and their inputs
		// decide. The comparison is exact string equality, so "1" and "1" agree but "01" and "1"
		// conflict.
		String optionInput = ((IDynamicItem)selection).getInput( );
		String conflitOptionInput = ((IDynamicItem)conflictSelection).getInput( );
		
		//compare selection input
		return !optionInput.equals(conflitOptionInput);

	}

}

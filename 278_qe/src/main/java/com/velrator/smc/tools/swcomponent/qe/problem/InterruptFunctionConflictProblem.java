package com.velrator.smc.tools.swcomponent.qe.problem;

import com.velrator.smc.service.device.interruptinformation.IInterruptFunction;
import com.velrator.smc.service.device.interruptinformation.IInterruptInformationServiceEntry;
import com.velrator.smc.service.interrupt.IInterruptBinding;
import com.velrator.smc.service.problem.IProblem;
import com.velrator.smc.service.problem.IProblemSource;
import com.velrator.smc.service.problem.IProblemType;
import com.velrator.smc.service.problem.ISolution;
import com.velrator.smc.service.problem.ISolutionProvider;

import java.util.Collection;
import java.util.LinkedList;

/**
 * The Interrupt function allocated conflict problem is a configuration problem 
 * that collects all the interrupt bindings which allocate the same function.
 * 
 *
 */
public class InterruptFunctionConflictProblem implements IProblem 
{
	/** interrupt bindings conflicting with the target binding*/
	private Collection<IInterruptBinding> conflictBindings;
	/**target binding for problem verification (include the binding allocated functions) */
	private IInterruptBinding targetBinding;
	/** interrupt information service entry*/
	private IInterruptInformationServiceEntry interruptInformationServiceEntry;
	
	/**
	 * Constructor for InterruptFunctionConflictProblem.
	 * 
	 * @param interruptInformationServiceEntry The interrupt information service entry
	 * @param targetBinding the target binding for the conflict problem
	 * @param conflictBindings The conflicting binding of the configuration 
	 */
	public InterruptFunctionConflictProblem(IInterruptInformationServiceEntry interruptInformationServiceEntry,
			 IInterruptBinding targetBinding, Collection<IInterruptBinding> conflictBindings) 
	{
		// The conflict collection is stored as given, so later changes to it show up in
		// description and solutions.
		this.interruptInformationServiceEntry = interruptInformationServiceEntry;
		this.targetBinding = targetBinding;
		this.conflictBindings = conflictBindings;
	}
	
	/** {@inheritDoc} */
	public IProblemType getType()
	{
		return new IProblemType()
		{
			// Same name as the allocate problem but a separate code, E04030005.
			public String getCode() { return "E04030005"; }
			public IProblemType.Type getType() {return IProblemType.Type.Interrupt;  }
			public IProblemType.Severity getSeverity() {return IProblemType.Severity.Error;  }
			public String getName() {return "Interrupt Confliction";  }
		};
	}
		
	/** {@inheritDoc} */
	public String getDescription()
	{
		// The function of the target is reused for every conflict line, because all bindings here
		// share that function.
		IInterruptFunction pinFunction = interruptInformationServiceEntry.getFunction(targetBinding.getFunctionId());
		StringBuffer result = new StringBuffer(Messages.bind(	Messages.Configuration_InterruptConflict, 
																			new String[] 	{pinFunction.getName(), 
																			targetBinding.getSource().getDisplay()}));
		
		// One Configuration_InterruptConflict_1 message is appended per conflicting binding, in
		// the collection's iteration order.
		for (IInterruptBinding conflictBinding: conflictBindings)
		{				
			 result.append(Messages.bind( Messages.Configuration_InterruptConflict_1,  
					 new String[] {pinFunction.getName(), conflictBinding.getSource().getDisplay()} ));

		}

		// Replaces the last character of the built text with a period. With no conflict bindings,
		// that character is the last one of the first message.
		result.setLength(result.length() - 1);
		result.append(".");
				
		return result.toString();	
	}

	/** {@inheritDoc} */
	public IProblemSource getSource()
	{
		return new IProblemSource()
		{
			/** {@inheritDoc} */
			public String getName() 
			{
				return targetBinding.getSource().getDisplay();
			}

			/** {@inheritDoc} */
			public void navigate() {}
		};
	}


	/** {@inheritDoc} */
	public Collection<ISolution> getSolutions()
	{
		Collection<ISolution> solutions = new LinkedList<ISolution>();
		
    // Target solutions come first, then those of each conflicting binding. Duplicates are kept.
    getSoutions(targetBinding, solutions);
    
		for (IInterruptBinding conflictBinding: conflictBindings)
		{
      getSoutions(conflictBinding, solutions);
		}
		
		return solutions;
	}
	
	/**
	 * Get solutions from interrupt binding
	 * 
	 * @param pinBinding
	 *          The interrupt binding
	 * @param solutions
	 *          The collection solutions which will contain the new solutions
	 */
	private void getSoutions(IInterruptBinding pinBinding, Collection<ISolution> solutions)
	{
	  // A binding without an ISolutionProvider adapter adds nothing.
	  ISolutionProvider provider = pinBinding.getAdapter(ISolutionProvider.class);

	  if (null != provider)
	  {
	    solutions.addAll(provider.getSolutions());
	  }
	}
}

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
public class InterruptAllocateConflictProblem implements IProblem 
{
  /**target binding for problem verification (include the binding allocated functions) */
  private IInterruptBinding targetBinding;
  /**interrupt inforamtion service entry*/
  private IInterruptInformationServiceEntry interruptInformationServiceEntry;
  
  /**
   * Constructor for InterruptAllocateConflictProblem.
   * 
   * @param interruptInformationServiceEntry The interrupt information service entry
   * @param targetBinding the target binding for the conflict problem
   */
	public InterruptAllocateConflictProblem(IInterruptInformationServiceEntry interruptInformationServiceEntry,
			 IInterruptBinding targetBinding) 
	{
		// Only one binding is kept. This problem reports a single function that could not be
		// allocated, not a list of rivals.
		this.interruptInformationServiceEntry = interruptInformationServiceEntry;
		this.targetBinding = targetBinding;
	}
	
	/** {@inheritDoc} */
	public IProblemType getType()
	{
		// A new type object is built on each call. The code E04030004 distinguishes it from the
		// function-conflict problem, which shares the same name.
		return new IProblemType()
		{
			public String getCode() {return "E04030004"; }
			public IProblemType.Type getType() {return IProblemType.Type.Interrupt; }
			public IProblemType.Severity getSeverity() {return IProblemType.Severity.Error; }
			public String getName() {return "Interrupt Confliction"; }
		};
	}
		
	/** {@inheritDoc} */
	public String getDescription()
	{
		// The function is looked up by the target's id. A null result from the service would fail
		// on getName() below.
		IInterruptFunction interruptFunction = interruptInformationServiceEntry.getFunction(targetBinding.getFunctionId());
		StringBuilder result = new StringBuilder(interruptFunction.getName());
		// Result is "<function> <Usedby> <source display> <Not_Allocate>", with single spaces
		// added around the message texts.
		result.append(" " + Messages.PinAllocate_Usedby + " ");
		result.append(targetBinding.getSource().getDisplay());
		result.append(" " + Messages.Interrupt_Not_Allocate);
				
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
				// Uses the source description here, while the text above uses its display.
				return targetBinding.getSource().getDescription();
			}

			/** {@inheritDoc} */
			public void navigate() {}
		};
	}


	/** {@inheritDoc} */
	public Collection<ISolution> getSolutions()
	{
		Collection<ISolution> solutions = new LinkedList<ISolution>();
		
    // Only the target binding is asked for solutions, since no conflicting bindings are kept.
    getSoutions(targetBinding, solutions);
		
		return solutions;
	}
	
	/**
	 * Get solutions from interrupt binding
	 * 
	 * @param interruptBinding
	 *          The interrupt binding
	 * @param solutions
	 *          The collection solutions which will contain the new solutions
	 */
	private void getSoutions(IInterruptBinding interruptBinding, Collection<ISolution> solutions)
	{
	  // Bindings that do not adapt to ISolutionProvider simply contribute no solutions.
	  ISolutionProvider provider = interruptBinding.getAdapter(ISolutionProvider.class);

	  if (null != provider)
	  {
	    solutions.addAll(provider.getSolutions());
	  }
	}
}

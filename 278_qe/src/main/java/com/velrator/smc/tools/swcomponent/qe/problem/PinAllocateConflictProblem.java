package com.velrator.smc.tools.swcomponent.qe.problem;

import com.velrator.smc.service.device.pininformation.IPinFunction;
import com.velrator.smc.service.device.pininformation.IPinInformationServiceEntry;
import com.velrator.smc.service.pin.IPinBinding;
import com.velrator.smc.service.problem.IProblem;
import com.velrator.smc.service.problem.IProblemSource;
import com.velrator.smc.service.problem.IProblemType;
import com.velrator.smc.service.problem.ISolution;
import com.velrator.smc.service.problem.ISolutionProvider;

import java.util.Collection;
import java.util.LinkedList;

/**
 * The Pin function allocated conflict problem is a configuration problem 
 * that collects all the pin bindings which allocate the same function.
 * 
 *
 */
public class PinAllocateConflictProblem implements IProblem 
{

	/**target binding for problem verification (include the binding allocated functions) */
	private IPinBinding targetBinding;
	/** pin information service entry*/
	private IPinInformationServiceEntry pinInformationServiceEntry;
	
	/**
	 * Constructor for PinAllocateConflictProblem.
	 * 
	 * @param inputPinInformationServiceEntry The pin information service entry
	 * @param inputTargetBinding the target binding for the conflict problem
	 */
	public PinAllocateConflictProblem(IPinInformationServiceEntry inputPinInformationServiceEntry,
			 IPinBinding inputTargetBinding) 
	{
		// Only the target is kept. This problem reports one function that could not be allocated.
		this.pinInformationServiceEntry = inputPinInformationServiceEntry;
		this.targetBinding = inputTargetBinding;
	}
	
	/** {@inheritDoc} */
	public IProblemType getType()
	{
		return new IProblemType()
		{
			// E04030002 separates this from the function-conflict problem, which also uses the
			// name "Pin Confliction".
			public String getCode() {return "E04030002"; }
			public IProblemType.Type getType() {return IProblemType.Type.Pin; }
			public IProblemType.Severity getSeverity() {return IProblemType.Severity.Error; }
			public String getName() {return "Pin Confliction"; }
		};
	}
		
	/** {@inheritDoc} */
	public String getDescription()
	{
		// Function looked up by the target's id. Its name leads the message.
		IPinFunction pinFunction = pinInformationServiceEntry.getFun(targetBinding.getFunctionId());
		StringBuilder result = new StringBuilder(pinFunction.getName());
		// Result is "<function> <Usedby> <source display> <Pin_Not_Allocate>".
		result.append(" " + Messages.PinAllocate_Usedby + " ");
		result.append(targetBinding.getSource().getDisplay());
		result.append(" " + Messages.Pin_Not_Allocate);
				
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
				// The problem source is named by the binding source's description, not its
				// display.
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
		
    // Only the target binding is consulted for solutions.
    getSoutions(targetBinding, solutions);
		
		return solutions;
	}
	
	/**
	 * Get solutions from pin binding
	 * 
	 * @param pinBinding
	 *          The pin binding
	 * @param solutions
	 *          The collection solutions which will contain the new solutions
	 */
	private void getSoutions(IPinBinding pinBinding, Collection<ISolution> solutions)
	{
	  // A binding without an ISolutionProvider adapter adds no solutions.
	  ISolutionProvider provider = pinBinding.getAdapter(ISolutionProvider.class);

	  if (null != provider)
	  {
	    solutions.addAll(provider.getSolutions());
	  }
	}
}

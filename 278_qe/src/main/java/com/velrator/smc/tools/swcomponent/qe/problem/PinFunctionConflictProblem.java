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
import java.util.Collections;
import java.util.LinkedList;

/**
 * The Pin function conflict problem is a configuration problem 
 * collecting all the pin bindings which allocate the same pin function.
 * 
 *
 */
public class PinFunctionConflictProblem implements IProblem 
{
	/** Pin Infomations for conflicting pins*/
	private Collection<IPinBinding> conflictBindings;
	/** Target binding for problem verification (include the binding allocated functions) */
	private IPinBinding targetBinding;
	/** Pin Information Service Entry */
	private IPinInformationServiceEntry pinInformationServiceEntry;
	
	/**
	 * Constructor for PinFunctionConflictProblem.
	 * 
	 * @param pinInformationServiceEntry The pin information service entry
	 * @param targetBinding the target binding for the conflict problem
	 * @param conflictBindings The conflicting binding of the configuration 
	 */
	public PinFunctionConflictProblem(IPinInformationServiceEntry pinInformationServiceEntry,
			 IPinBinding targetBinding, Collection<IPinBinding> conflictBindings) 
	{
		// The collection is stored as given. Later changes to it affect description, solutions and
		// getConflictBindings().
		this.pinInformationServiceEntry = pinInformationServiceEntry;
		this.targetBinding = targetBinding;
		this.conflictBindings = conflictBindings;
	}
	
	/** {@inheritDoc} */
	public IProblemType getType()
	{
		return new IProblemType()
		{
			// Code E04030003, pin type.
			public String getCode() { return "E04030003"; }
			public IProblemType.Type getType() {return IProblemType.Type.Pin; }
			public IProblemType.Severity getSeverity() {return IProblemType.Severity.Error; }
			public String getName() {return "Pin Confliction"; }
		};
	}
		
	/** {@inheritDoc} */
	public String getDescription()
	{
		// The target's own function fills the first message.
		IPinFunction targetFunction = pinInformationServiceEntry.getFun(targetBinding.getFunctionId());
		
		StringBuffer result = new StringBuffer(Messages.bind(	Messages.Configuration_PinConflict, 
																			 new String[] 	{targetFunction.getName(), 
				 																						  targetBinding.getSource().getDisplay()}));
		
		// Each conflict looks up its own function, so the listed names can differ from the
		// target's.
		for (IPinBinding conflictBinding: conflictBindings)
		{		
			IPinFunction conflictFunction = pinInformationServiceEntry.getFun(conflictBinding.getFunctionId());
			 result.append(Messages.bind( Messages.Configuration_PinConflict_1,  
					 												  new String[] {	 conflictFunction.getName(), 
					 																					 conflictBinding.getSource().getDisplay()} 
			 ));

		}

		// The last appended character is replaced by a period. With no conflicts, this trims the
		// first message instead.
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
				return targetBinding.getSource().getDescription();
			}

			/** {@inheritDoc} */
			public void navigate() {}
		};
	}

	/**
	 * Get conflicted bindings.
	 * 
	 * @return Collection    The collection of IPinBinding.
	 */
	public Collection<IPinBinding> getConflictBindings()
	{
		// A read-only view, not a copy, so changes to the stored collection still show through it.
		return Collections.unmodifiableCollection(this.conflictBindings);
	}

	/** {@inheritDoc} */
	public Collection<ISolution> getSolutions()
	{
		Collection<ISolution> solutions = new LinkedList<ISolution>();
		
		// Target solutions first, then each conflict's, in iteration order. Duplicates are kept.
		getSoutions(targetBinding, solutions);
		
		for (IPinBinding conflictBinding: conflictBindings)
		{
			getSoutions(conflictBinding, solutions);
		}
		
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
	  // Bindings not adapting to ISolutionProvider contribute nothing.
	  ISolutionProvider provider = pinBinding.getAdapter(ISolutionProvider.class);
    
    if (null != provider)
    {
      solutions.addAll(provider.getSolutions());
    }
	}
}

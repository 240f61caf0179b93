package com.velrator.smc.tools.swcomponent.qe.problem;

import com.velrator.smc.service.device.peripheralinformation.IPeripheralInformation;
import com.velrator.smc.service.device.peripheralinformation.IPeripheralInformationServiceEntry;
import com.velrator.smc.service.peripheral.IPeripheralBinding;
import com.velrator.smc.service.problem.IProblem;
import com.velrator.smc.service.problem.IProblemSource;
import com.velrator.smc.service.problem.IProblemType;
import com.velrator.smc.service.problem.ISolution;
import com.velrator.smc.service.problem.ISolutionProvider;

import java.util.Collection;
import java.util.LinkedList;

/**
 * The peripheral confliction problem is a configuration problem 
 * collecting all the peripheral bindings which use the same peripheral channel. 
 * There are one source on the statistics, and there are one and more conflicting sources.  
 * 
 *
 */
public class PeripheralConflictProblem implements IProblem 
{
	/** Peripheral infomations for conflicting channels*/
	private Collection<IPeripheralBinding> conflictBindings;
	/**Target binding for problem verification (include the binding allocated peripheral) */
	private IPeripheralBinding targetBinding;
	
	/**
	 * Used to turn the target's peripheral id into a name for the description.
	 */
	private IPeripheralInformationServiceEntry peripheralInformationServiceEntry;

	
	/**
	 * Constructor for PeripheralConflictProblem.
	 * 
	 * @param peripheralInformationServiceEntry The peripheral information service entry
	 * @param targetBinding the target binding for the conflict problem
	 * @param conflictBindings The conflicting binding of the configuration 
	 */
	public PeripheralConflictProblem(IPeripheralInformationServiceEntry peripheralInformationServiceEntry,
			 IPeripheralBinding targetBinding, Collection<IPeripheralBinding> conflictBindings) 
	{
		// The conflict collection is kept as given, not copied.
		this.peripheralInformationServiceEntry = peripheralInformationServiceEntry;
		this.targetBinding = targetBinding;
		this.conflictBindings = conflictBindings;
	}
	
	/** {@inheritDoc} */
	public IProblemType getType()
	{
		return new IProblemType()
		{
			// Code E04030001, peripheral type.
			public String getCode() { return "E04030001"; }
			public IProblemType.Type getType() {return IProblemType.Type.Peripheral;  }
			public IProblemType.Severity getSeverity() {return IProblemType.Severity.Error;  }
			public String getName() {return "Peripheral Confliction";  }
		};
	}
		
	/** {@inheritDoc} */
	public String getDescription()
	{
		// The peripheral name comes from the target's id. The conflicting bindings are assumed to
		// use the same peripheral.
		IPeripheralInformation peripheralInformation  = peripheralInformationServiceEntry.getPeripheral(targetBinding.getPeripheralId());

		// Bind arguments: {0} peripheral name, {1} target display, {2} list of conflicting
		// displays.
		String[] parameters = new String[3];
		parameters[0] = peripheralInformation.getName();
		parameters[1] = targetBinding.getSource().getDisplay();
		parameters[2] = "";
		
		// Joins the conflict displays with ", " and ends the last with ".". For A, B, C this gives
		// "A, B, C.". With no conflicts, {2} stays empty.
		int bindingNo = conflictBindings.size();
		int count = 0;
		for (IPeripheralBinding binding : conflictBindings)
		{
		  if (++count < bindingNo)
		  {
		    parameters[2] +=  binding.getSource().getDisplay() + ", ";
		  }
		  else
		  {
        parameters[2] +=  binding.getSource().getDisplay() + ".";
		  }
		}
		 
		String result = Messages.bind(Messages.Configuration_PeripheralConflict, parameters);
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
		
	  // Target solutions first, then each conflict's, in iteration order. Duplicates are not
	  // removed.
	  getSoutions(targetBinding, solutions);

	  for (IPeripheralBinding conflictBinding: conflictBindings)
	  {
	    getSoutions(conflictBinding, solutions);
	  }
	  
	  return solutions;
	}

	/**
	 * Get solutions from peripheral binding
	 * 
	 * @param peripheralBinding
	 *          The peripheral binding
	 * @param solutions
	 *          The collection solutions which will contain the new solutions
	 */
	private void getSoutions(IPeripheralBinding peripheralBinding, Collection<ISolution> solutions)
	{
	  // Bindings without an ISolutionProvider adapter contribute nothing.
	  ISolutionProvider provider = peripheralBinding.getAdapter(ISolutionProvider.class);

	  if (null != provider)
	  {
	    solutions.addAll(provider.getSolutions());
	  }
	}
}

/*
 * Finds interrupt allocation problems for one PFG configuration and keeps them until clean is
 * called. check does nothing while the configuration is not in use. Otherwise it fetches the
 * project's interrupt information and interrupt service entries, then walks the bindings of the
 * configuration's interrupt source. An effective binding whose function has no allocation yields
 * an allocate problem. Otherwise the other effective bindings on functions with the same
 * allocation, where sharing is not allowed, are gathered into one function-conflict problem. check
 * never clears earlier results, so call clean before checking again.
 */
package com.velrator.smc.tools.swcomponent.pfg.issue;

import com.velrator.smc.service.device.interruptinformation.IInterruptFunction;
import com.velrator.smc.service.device.interruptinformation.IInterruptInformationService;
import com.velrator.smc.service.device.interruptinformation.IInterruptInformationServiceEntry;
import com.velrator.smc.service.interrupt.IInterruptBinding;
import com.velrator.smc.service.interrupt.IInterruptService;
import com.velrator.smc.service.interrupt.IInterruptServiceEntry;
import com.velrator.smc.service.problem.IProblem;
import com.velrator.smc.tools.swcomponent.interrupt.IConfigurationInterruptSource;
import com.velrator.smc.tools.swcomponent.pfg.PFGPlugin;
import com.velrator.smc.tools.swcomponent.pfg.component.PFGConfiguration;
import com.velrator.smc.tools.swcomponent.problem.IConfigurationProblemChecker;
import com.velrator.smc.utility.ServiceReader;

import java.util.Collection;
import java.util.LinkedList;

public class ConfigurationProblemChecker implements
		IConfigurationProblemChecker {

	private PFGConfiguration configuration;
	/**
	 * Problems found so far; getProblems returns this same list rather than a copy, so later check
	 * or clean calls change what a caller already holds.
	 */
	private Collection<IProblem> problems = new LinkedList<IProblem>();
	
	public ConfigurationProblemChecker(PFGConfiguration configuration) {
		this.configuration = configuration;
	}
	
	@Override
	public void check() {
		if (!configuration.getInuse()) {
			return;
		}
		try {
			/*interrupt*/
			checkInterrupt();
		} catch (Exception e) {
			PFGPlugin.logException(e);
		}
		
	}
	
    /**
     * check all interrupt problem.
     */
    private void checkInterrupt() {
		ServiceReader<IInterruptInformationService, IInterruptInformationServiceEntry> getInterruptInfoService = 
			new ServiceReader<IInterruptInformationService, IInterruptInformationServiceEntry> (IInterruptInformationService.class){
			@Override
			protected IInterruptInformationServiceEntry operation(IInterruptInformationService service) {
				return service.getServiceEntry(configuration.getProject());
			}
		};
		// Both service entries are resolved for the configuration's project, so functions and
		// bindings are matched within that project only.
		final IInterruptInformationServiceEntry interruptInformationServiceEntry = getInterruptInfoService.run();
		
		ServiceReader<IInterruptService, IInterruptServiceEntry> getInterruptService = 
			new ServiceReader<IInterruptService, IInterruptServiceEntry> (IInterruptService.class){
			@Override
			protected IInterruptServiceEntry operation(IInterruptService service) {
				return service.getServiceEntry(configuration.getProject());
			}
		};
		IInterruptServiceEntry interruptServiceEntry = getInterruptService.run();
		
		IConfigurationInterruptSource intSource = 
				configuration.getAdapter(IConfigurationInterruptSource.class);
		// A configuration without an interrupt-source adapter has nothing to check and adds no
		// problem.
		if (intSource == null) {
			return;
		}
		
		for(IInterruptBinding targetBinding : intSource.getBindings()) {
			// Bindings that are not effective are neither checked nor searched for conflicts.
			if (!targetBinding.getEffective()) {
				continue;
			}
		
			String functionId = targetBinding.getFunctionId();
			IInterruptFunction targetFunction = interruptInformationServiceEntry.getFunction(functionId);
			// A function with no allocation gets an allocate problem and skips the conflict
			// search, since there is no allocation id to compare against.
			if (targetFunction.getAllocate() == null) {
				this.addProblem(new InterruptAllocateConflictProblem(interruptInformationServiceEntry, targetBinding));
				continue;
			}
			// Example: target function A and functions B and C share allocation X. If A.isShare(B)
			// is true and A.isShare(C) is false, only C's effective bindings are gathered. A
			// itself may appear in this collection.
			Collection<IInterruptFunction> conflictFunctions = interruptInformationServiceEntry.getAllocatedFunctions(targetFunction.getAllocate().getId());
			
			//for confilicted interrupt solution
			Collection<IInterruptBinding> conflictBindings = new LinkedList<IInterruptBinding>();
			for (IInterruptFunction function : conflictFunctions) {
				if (shareFeatureCheck(targetFunction, function)) {
					continue;
				}
				//get interrupt bindings which contain function.getId()
				
				for (IInterruptBinding binding : interruptServiceEntry.getEffectiveBindings(function.getId())) {
					// Only the target binding itself is excluded, by identity. Another effective
					// binding on the same function still counts as a conflict when the function
					// does not share with itself.
					if (binding == targetBinding) {
						continue;
					}
					conflictBindings.add(binding);
				}
			}
			// Each target binding gives at most one problem, which lists all of its conflicting
			// bindings together.
			if (!conflictBindings.isEmpty()) {
				addProblem(new InterruptFunctionConflictProblem(interruptInformationServiceEntry, targetBinding, conflictBindings));
			}
		}
	}
    
    /**
     * Whether the target function may share its allocation with the given function.
     */
	private boolean shareFeatureCheck(IInterruptFunction targetFunction, IInterruptFunction function) {
        // Only the target function's isShare is consulted; the other function is never asked
        // whether it shares with the target.
        return targetFunction.isShare(function.getId());
    }
    
	@Override
	public void clean() {
		problems.clear();
	}
	
	private void addProblem(IProblem problem) {
		problems.add(problem);
	}
	
	
	@Override
	public Collection<IProblem> getProblems() {		
		return problems;
	}
}

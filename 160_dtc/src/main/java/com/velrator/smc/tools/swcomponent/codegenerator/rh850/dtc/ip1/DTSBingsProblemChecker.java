/*
 * Reports interrupt conflicts for one allocatable's effective interrupt bindings. It first looks
 * up the project's interrupt information entry and interrupt service entry through ServiceReader.
 * A binding whose function has no allocate gets an allocate-conflict problem. Otherwise the code
 * gathers every effective binding of functions sharing that allocate id, leaving out functions the
 * target function shares with, the binding itself, and bindings allowed to share with it. A
 * function-conflict problem is added when any remain.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.dtc.ip1;

import com.velrator.smc.service.device.interruptinformation.IInterruptFunction;
import com.velrator.smc.service.device.interruptinformation.IInterruptInformationService;
import com.velrator.smc.service.device.interruptinformation.IInterruptInformationServiceEntry;
import com.velrator.smc.service.interrupt.IInterruptBinding;
import com.velrator.smc.service.interrupt.IInterruptService;
import com.velrator.smc.service.interrupt.IInterruptServiceEntry;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.interrupt.IAllocatableInterruptSource;
import com.velrator.smc.tools.swcomponent.codegenerator.interrupt.InterruptBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.problem.AbstractAllocatableProblemChecker;
import com.velrator.smc.tools.swcomponent.codegenerator.problem.InterruptAllocateConflictProblem;
import com.velrator.smc.tools.swcomponent.codegenerator.problem.InterruptFunctionConflictProblem;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

import java.util.Collection;
import java.util.LinkedList;

public class DTSBingsProblemChecker extends AbstractAllocatableProblemChecker {
	/**
	 * Kept in a field so the anonymous ServiceReader operations can reach the project.
	 */
	private Allocatable allocatable;

	public DTSBingsProblemChecker( Allocatable allocatable ){
		super( allocatable );
		this.allocatable = allocatable;
	}

	@Override
	protected void checkInterrupts() {
		ServiceReader<IInterruptInformationService, IInterruptInformationServiceEntry> getInterruptInfoService
		= new ServiceReader<IInterruptInformationService, IInterruptInformationServiceEntry>( IInterruptInformationService.class ) {
			@Override protected IInterruptInformationServiceEntry operation (IInterruptInformationService service ){
				return service.getServiceEntry(allocatable.getConfiguration().getProject());
			}
		};
		IInterruptInformationServiceEntry interruptInformationServiceEntry = getInterruptInfoService.run();
		ServiceReader<IInterruptService, IInterruptServiceEntry> getInterruptService
		= new ServiceReader<IInterruptService, IInterruptServiceEntry>( IInterruptService.class ) {
			@Override protected IInterruptServiceEntry operation (IInterruptService service ){
				return service.getServiceEntry(allocatable.getConfiguration().getProject());
			}
		};
		IInterruptServiceEntry interruptServiceEntry = getInterruptService.run();

		IAllocatableInterruptSource bindingSource = allocatable.getAdapter( IAllocatableInterruptSource.class );
		// An allocatable with no interrupt source adapter produces no interrupt problems.
		if( bindingSource == null ){
			return;
		}
		for( IInterruptBinding targetBinding : bindingSource.getBindings() ){
			if( !targetBinding.getEffective() ){
				continue;
			}

			String functionId = targetBinding.getFunctionId();
			IInterruptFunction targetFunction = interruptInformationServiceEntry.getFunction(functionId);
			// Having no allocate is itself a problem, and the binding is not checked for function
			// conflicts.
			if( targetFunction.getAllocate() == null ){
				addProblem( new InterruptAllocateConflictProblem(interruptInformationServiceEntry, targetBinding) );
				continue;
			}
			Collection<IInterruptFunction> conflictFunctions = interruptInformationServiceEntry
			.getAllocatedFunctions(targetFunction.getAllocate().getId());
			Collection<IInterruptBinding> conflictBindings = new LinkedList<IInterruptBinding>();
			// Functions the target function declares shareable are skipped whole, before any of
			// their bindings are examined.
			for( IInterruptFunction function : conflictFunctions ){
				if (shareFeatureCheck(targetFunction, function)) {
					continue;
				}
				for( IInterruptBinding binding : interruptServiceEntry.getEffectiveBindings(function.getId()) ){
					// Identity comparison drops the target binding itself, which would otherwise
					// appear among its own function's effective bindings.
					if( binding == targetBinding
						|| shareFeatureCheck(targetBinding, binding) ){
						continue;
					}
					conflictBindings.add(binding);
				}
			}
			if( !conflictBindings.isEmpty() ){
				addProblem( new InterruptFunctionConflictProblem(interruptInformationServiceEntry, targetBinding, conflictBindings) );
			}
		}
	}

	private boolean shareFeatureCheck(IInterruptFunction targetFunction, IInterruptFunction function) {  //NOPMD
		return targetFunction.isShare( function.getId() );
	}

	/**
	 * Sharing is allowed only when both are InterruptBinding instances and both have getShare
	 * true. A non-InterruptBinding conflict is never treated as shared.
	 */
	private boolean shareFeatureCheck(IInterruptBinding targetBinding, IInterruptBinding conflictBinding) {
		if (!(conflictBinding instanceof InterruptBinding)){
			return false;
		}
		InterruptBinding targetPin = (InterruptBinding)targetBinding;
		InterruptBinding conflictPin = (InterruptBinding)conflictBinding;
		if(!targetPin.getShare()){
			return false;
		}
		if(!conflictPin.getShare()){
			return false;
		}
		// A DMA_INTDMAERR binding may share with any sharable binding, and every other binding
		// only with one of equal id.
		if(!(targetPin.getFunctionId().equals("DMA_INTDMAERR")) &&
			!(targetPin.getId().equals(conflictPin.getId()))){
			return false;
		}
		return true;
	}
}

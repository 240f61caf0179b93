/*
 * Scans one Allocatable's peripheral, pin and interrupt bindings for clashes with other effective
 * bindings in the same project, and records each clash as an IProblem. check() runs the three
 * passes in turn. Each pass reads two entries for the configuration's project through
 * ServiceReader: an information-service entry that describes functions, and a service entry that
 * holds the current effective bindings. It then asks the allocatable for the matching binding
 * source through getAdapter, and returns quietly if there is none. All passes add to one shared
 * problem list, and only clean() empties it, so running check() again without clean() adds the
 * same problems a second time.
 */
package com.velrator.smc.tools.swcomponent.faa.allocate;

import com.velrator.smc.service.device.interruptinformation.IInterruptFunction;
import com.velrator.smc.service.device.interruptinformation.IInterruptInformationService;
import com.velrator.smc.service.device.interruptinformation.IInterruptInformationServiceEntry;
import com.velrator.smc.service.device.peripheralinformation.IPeripheralInformationService;
import com.velrator.smc.service.device.peripheralinformation.IPeripheralInformationServiceEntry;
import com.velrator.smc.service.device.pininformation.IPinFunction;
import com.velrator.smc.service.device.pininformation.IPinInformationService;
import com.velrator.smc.service.device.pininformation.IPinInformationServiceEntry;
import com.velrator.smc.service.interrupt.IInterruptBinding;
import com.velrator.smc.service.interrupt.IInterruptService;
import com.velrator.smc.service.interrupt.IInterruptServiceEntry;
import com.velrator.smc.service.peripheral.IPeripheralBinding;
import com.velrator.smc.service.peripheral.IPeripheralService;
import com.velrator.smc.service.peripheral.IPeripheralServiceEntry;
import com.velrator.smc.service.pin.IAllocateFeature;
import com.velrator.smc.service.pin.IPinBinding;
import com.velrator.smc.service.pin.IPinService;
import com.velrator.smc.service.pin.IPinServiceEntry;
import com.velrator.smc.service.problem.IProblem;
import com.velrator.smc.tools.swcomponent.component.IConfiguration;
import com.velrator.smc.tools.swcomponent.faa.FAAPlugin;
import com.velrator.smc.tools.swcomponent.faa.allocate.binding.FeatureInterruptBinding;
import com.velrator.smc.tools.swcomponent.faa.allocate.binding.FeaturePeripheralBinding;
import com.velrator.smc.tools.swcomponent.faa.allocate.binding.FeaturePinBinding;
import com.velrator.smc.tools.swcomponent.faa.allocate.binding.PeripheralBinding;
import com.velrator.smc.tools.swcomponent.faa.allocate.problem.InterruptAllocateConflictProblem;
import com.velrator.smc.tools.swcomponent.faa.allocate.problem.InterruptFunctionConflictProblem;
import com.velrator.smc.tools.swcomponent.faa.allocate.problem.PeripheralConflictProblem;
import com.velrator.smc.tools.swcomponent.faa.allocate.problem.PinAllocateConflictProblem;
import com.velrator.smc.tools.swcomponent.faa.allocate.problem.PinFunctionConflictProblem;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

import java.util.Collection;
import java.util.Collections;
import java.util.LinkedList;

public class AllocatableProblemChecker {
	/**
	 * Source of the target bindings; rival bindings come only from the project's service entries.
	 */
	private Allocatable allocatable;
	/**
	 * Grows across check() calls; getProblems hands out this same list rather than a copy.
	 */
	private Collection<IProblem> problems = new LinkedList<IProblem>();
	/**
	 * Taken from the allocatable once, at construction; every ServiceReader below uses its
	 * project, so all entries read belong to that one project.
	 */
	private IConfiguration configuration;

	public AllocatableProblemChecker(Allocatable allocatable) {
		this.allocatable = allocatable;
		this.configuration = allocatable.getConfiguration();
	}

	/**
	 * Each pass reads its own entries, so the order only decides where each pass's problems appear
	 * in the list.
	 */
	public void check() {
		checkPeripherals();
		checkPins();
		checkInterrupts();
	}

	private void checkPeripherals() {
		// Unlike the pin and interrupt passes, this one returns at once when the configuration is
		// not in use, so an unused component never gets peripheral problems.
		if (!configuration.getInuse()) {
			return;
		}
		
		ServiceReader<IPeripheralInformationService, IPeripheralInformationServiceEntry> getPeripheralInfoService = 
				new ServiceReader<IPeripheralInformationService, IPeripheralInformationServiceEntry>
		(IPeripheralInformationService.class){
			@Override
			protected IPeripheralInformationServiceEntry operation(
					IPeripheralInformationService service) {
				return service.getServiceEntry(configuration.getProject());
			} 
		};
		final IPeripheralInformationServiceEntry peripheralInformationServiceEntry = getPeripheralInfoService.run();
		ServiceReader<IPeripheralService, IPeripheralServiceEntry> getPeripheralService = 
				new ServiceReader<IPeripheralService, IPeripheralServiceEntry>
		(IPeripheralService.class){
			@Override
			protected IPeripheralServiceEntry operation(
					IPeripheralService service) {
				return service.getServiceEntry(configuration.getProject());
			}
			
		};
		final IPeripheralServiceEntry peripheralServiceEntry = getPeripheralService.run();
		
		AllocatablePeripheralSource bindingSource = allocatable.getAdapter(AllocatablePeripheralSource.class);
		// Both service entries have already been read by this point; an allocatable without a
		// peripheral source simply yields no peripheral problems.
		if(bindingSource == null) return;
		
		for(IPeripheralBinding targetBinding : bindingSource.getPeripheralBindings()) {
		
			// Bindings that are not effective are never checked as targets.
			if(!targetBinding.getEffective()) {
				continue;
			}
			
			Collection<IPeripheralBinding> peripheralBindings = getConflictionPeripherals(targetBinding, peripheralServiceEntry, peripheralInformationServiceEntry);

			// A lone effective binding on a peripheral has no rival. When the list holds the
			// target itself, a size of two already means one rival.
			if(peripheralBindings.size()<=1) {
				continue;
			} else {
				Collection<IPeripheralBinding> conflictionBindings = new LinkedList<IPeripheralBinding>();
				for (IPeripheralBinding binding : peripheralBindings) {
					// Compares by identity, so only the target object itself is dropped, not an
					// equal-looking binding.
					if (binding == targetBinding){
						continue;
					}
					// Shared feature bindings may coexist. For example, target T and binding A are
					// both FeaturePeripheralBinding with share true on peripheral X, and B is a
					// PeripheralBinding on X: A is skipped, and the problem lists only B.
					if (shareFeatureCheck(targetBinding, binding)){
						continue;
					}
					conflictionBindings.add(binding);
				}
				
				// Every rival was shared, so nothing is reported for this target.
				if(conflictionBindings.size() == 0) continue;

				// One problem per target, listing all of its rivals together.
				addProblem(new PeripheralConflictProblem(peripheralInformationServiceEntry, targetBinding, conflictionBindings));
			}
		}
	}

	private void addProblem(IProblem problem) {
		problems.add(problem);
	}

	/**
	 * Only the two known binding classes are checked; any other IPeripheralBinding gets an empty
	 * set, which the size test then skips.
	 */
	private Collection<IPeripheralBinding> getConflictionPeripherals(IPeripheralBinding targetBinding, IPeripheralServiceEntry peripheralServiceEntry, IPeripheralInformationServiceEntry peripheralInformationServiceEntry) {
		if(targetBinding instanceof FeaturePeripheralBinding || targetBinding instanceof PeripheralBinding) {
			return getNormalConflictPeripherals(targetBinding, peripheralServiceEntry);
		}
		return Collections.emptySet();
	}

	private Collection<IPeripheralBinding> getNormalConflictPeripherals(IPeripheralBinding targetBinding, IPeripheralServiceEntry peripheralServiceEntry) {
		// The rivals are every effective binding on the target's peripheral id, and the target may
		// be among them.
		return peripheralServiceEntry.getEffectiveBindings(targetBinding.getPeripheralId());
	}

	/**
	 * Returns true only when both bindings are FeaturePeripheralBinding, both have share set, and
	 * both name the same peripheral id. A plain PeripheralBinding on either side always counts as
	 * exclusive, and any other class of rival is never treated as shared.
	 */
	private boolean shareFeatureCheck(IPeripheralBinding targetBinding, IPeripheralBinding conflictBinding) {
		if(conflictBinding instanceof FeaturePeripheralBinding || conflictBinding instanceof PeripheralBinding) {
			if(targetBinding instanceof PeripheralBinding || conflictBinding instanceof PeripheralBinding) return false;
			FeaturePeripheralBinding targetPeripheral = (FeaturePeripheralBinding)targetBinding;
			FeaturePeripheralBinding conflictPeripheral = (FeaturePeripheralBinding)conflictBinding;
			if(!targetPeripheral.getShare()) {
				return false;
			}
			if(!conflictPeripheral.getShare()) {
				return false;
			}
			if(!targetPeripheral.getPeripheralId().equals(conflictPeripheral.getPeripheralId())) {
				return false;
			}
		} else {
			return false;
		}
		return true;
	}
	
	/**
	 * This pass does not look at the configuration's in-use flag. It is protected, so a subclass
	 * can replace it.
	 */
	protected void checkPins() {
		 
		 ServiceReader<IPinInformationService, IPinInformationServiceEntry> getPinInfoService = 
					new ServiceReader<IPinInformationService, IPinInformationServiceEntry>
					(IPinInformationService.class){
				@Override
				protected IPinInformationServiceEntry operation(
						IPinInformationService service) {
					return service.getServiceEntry(configuration.getProject());
				} 
			};
		 final IPinInformationServiceEntry pinInformationServiceEntry = getPinInfoService.run();
		 ServiceReader<IPinService, IPinServiceEntry> getPinService = 
					new ServiceReader<IPinService, IPinServiceEntry>
					(IPinService.class){
				@Override
				protected IPinServiceEntry operation(
						IPinService service) {
					return service.getServiceEntry(configuration.getProject());
				}
				
			};
		final IPinServiceEntry pinServiceEntry = getPinService.run();

		AllocatablePinSource bindingSource = allocatable.getAdapter(AllocatablePinSource.class);
		if(bindingSource == null) return;
		
		for (IPinBinding targetBinding : bindingSource.getPinBindings()) {
			if(!targetBinding.getEffective()) {
				continue;
			}
			
			String targetFunctionId = targetBinding.getFunctionId();
			IPinFunction targetFunction = pinInformationServiceEntry.getFun(targetFunctionId);
		
			  // An unknown function id is only logged, so a binding that points at missing data
			  // produces no problem.
			  if(targetFunction == null){
				  FAAPlugin.log(targetFunctionId+" not found in database\n");
				  continue;
			  }
			 
			// A function with no allocate data cannot be compared with others, so it is reported
			// as a problem of its own kind.
			if(targetFunction.getAllocate() == null) {
				addProblem(new PinAllocateConflictProblem(pinInformationServiceEntry, targetBinding));
				continue;
			}
			
			// Gathers every function filed under the same allocate ID as the target's function.
			// For example, if target binding B uses F1, the allocate ID of F1 holds F1 and F2, F1
			// does not share with F2, and F2 has an effective binding C with no share or allocate
			// feature, then C is collected and one PinFunctionConflictProblem is raised for B with
			// the list [C].
			Collection<IPinFunction> conflictFunctions = pinInformationServiceEntry.getAllocatedFuns(targetFunction.getAllocate().getID());
			
			// One list covers all functions, so each target yields at most one problem.
			Collection<IPinBinding> conflictBindings = new LinkedList<IPinBinding>();
			for (IPinFunction function : conflictFunctions) {
			
				
				// Sharing at the function level drops every binding of that function at once,
				// before any single binding is looked at.
				if(shareFeatureCheck(targetFunction, function)) {
					continue;
				}
				
				Collection<IPinBinding> bindings = pinServiceEntry.getEffectiveBindings(function.getId());
				for (IPinBinding binding : bindings) {
					if(binding == targetBinding) {
						continue;
					} else if(shareFeatureCheck(targetBinding, binding)) {
						continue;
					} else if(allocateFeatureCheck(targetBinding, binding)) {
						continue;
					} else if(notConflictCheck(targetBinding, binding)) {
						continue;
					} else {
						conflictBindings.add(binding);
					}
				}
			}
			
			if(conflictBindings.size() != 0) {
				addProblem(new PinFunctionConflictProblem(pinInformationServiceEntry, targetBinding, conflictBindings));
			}
		}
	}

	/**
	 * Returns true only when the rival is a FeaturePinBinding, both bindings have share set, and
	 * both use the same function id.
	 */
	private boolean shareFeatureCheck(IPinBinding targetBinding, IPinBinding conflictBinding) {
		if(conflictBinding instanceof FeaturePinBinding) {
			FeaturePinBinding targetPin = (FeaturePinBinding)targetBinding;
			FeaturePinBinding conflictPin = (FeaturePinBinding)conflictBinding;
			if(!targetPin.getShare()) {
				return false;
			}
			if(!conflictPin.getShare()) {
				return false;
			}
			if(!targetPin.getFunctionId().equals(conflictPin.getFunctionId())) {
				return false;
			}
		} else {
			return false;
		}
		return true;
	}
	
	private boolean shareFeatureCheck(IPinFunction targetFunction, IPinFunction function) {
		
		// The answer comes from the function data itself: whether the target function declares
		// that it may share with the given function id.
		boolean share = targetFunction.isShare(function.getId());
		return share;
		
	}
	
	/**
	 * A rival that adapts to IAllocateFeature is tolerated only when it uses the target's own
	 * function id. A null adapter means the rival stays exclusive.
	 */
	private boolean allocateFeatureCheck(IPinBinding targetBinding, IPinBinding binding) {
		IAllocateFeature allocateFeature = binding.getAdapter(IAllocateFeature.class);
		if(allocateFeature==null) return false;
		if(!binding.getFunctionId().equals(targetBinding.getFunctionId())) {
			return false;
		}
		return true;
	}
	
	/**
	 * Extension hook. It returns false here, so every binding that passes the earlier tests is a
	 * conflict unless a subclass overrides this.
	 */
	protected boolean notConflictCheck(IPinBinding targetBinding, IPinBinding binding) {
		return false;
	}
	
	/**
	 * Follows the same steps as the pin pass, with fewer exemptions: there is no allocate-feature
	 * check and no hook.
	 */
	protected void checkInterrupts() {
		ServiceReader<IInterruptInformationService, IInterruptInformationServiceEntry> getInterruptInfoService = 
				new ServiceReader<IInterruptInformationService, IInterruptInformationServiceEntry>
				(IInterruptInformationService.class){
			@Override
			protected IInterruptInformationServiceEntry operation(
					IInterruptInformationService service) {
				return service.getServiceEntry(configuration.getProject());
			}
		};
		IInterruptInformationServiceEntry interruptInformationServiceEntry = getInterruptInfoService.run();
		ServiceReader<IInterruptService, IInterruptServiceEntry> getInterruptService = 
				new ServiceReader<IInterruptService, IInterruptServiceEntry>
				(IInterruptService.class){
			@Override
			protected IInterruptServiceEntry operation(
					IInterruptService service) {
				return service.getServiceEntry(configuration.getProject());
			}
		};
		IInterruptServiceEntry interruptServiceEntry = getInterruptService.run();

		AllocatableInterruptSource bindingSource = allocatable.getAdapter(AllocatableInterruptSource.class);
		if(bindingSource == null) return;
		
		for(IInterruptBinding targetBinding : bindingSource.getInterruptBindings()) {
			if(!targetBinding.getEffective()) {
				continue;
			}
			
			String functionId = targetBinding.getFunctionId();
			IInterruptFunction targetFunction = interruptInformationServiceEntry.getFunction(functionId);
		
			// As with pins, a missing interrupt function is only logged and raises no problem.
			if(targetFunction == null){
				FAAPlugin.log(functionId+" not found in database\n");
				continue;
			}
			
			// An interrupt function with no allocate data is reported as a problem of its own
			// kind.
			if(targetFunction.getAllocate() == null) {
				addProblem(new InterruptAllocateConflictProblem(interruptInformationServiceEntry, targetBinding));
				continue;
			}
			
			// Gathers all interrupt functions filed under the same allocate id as the target's
			// function.
			Collection<IInterruptFunction> conflictFunctions = interruptInformationServiceEntry.getAllocatedFunctions(targetFunction.getAllocate().getId());
			
			Collection<IInterruptBinding> conflictBindings = new LinkedList<IInterruptBinding>();
			for (IInterruptFunction function : conflictFunctions) {
				
				// Sharing at the function level skips all bindings of that function.
				if(shareFeatureCheck(targetFunction, function)){
					continue;
				}
					

				Collection<IInterruptBinding> bindings = interruptServiceEntry.getEffectiveBindings(function.getId());
				for(IInterruptBinding binding : bindings) {
					if(binding == targetBinding) {
						continue;
					} else if(shareFeatureCheck(targetBinding, binding)) {
						continue;
					} 
					else {
						conflictBindings.add(binding);
					}
				}
			}
			
			if(!conflictBindings.isEmpty()) {
				addProblem(new InterruptFunctionConflictProblem(interruptInformationServiceEntry, targetBinding, conflictBindings));
			}
		}
		
	}
	
	private boolean shareFeatureCheck(IInterruptFunction targetFunction, IInterruptFunction function) {
		return targetFunction.isShare(function.getId());
	
	}

	/**
	 * Returns true only when the rival is a FeatureInterruptBinding, both bindings have share set,
	 * and their getId values are equal; pin bindings are matched on function id instead.
	 */
	private boolean shareFeatureCheck(IInterruptBinding targetBinding, IInterruptBinding conflictBinding) {
		if(conflictBinding instanceof FeatureInterruptBinding) {
			FeatureInterruptBinding targetInterrupt = (FeatureInterruptBinding)targetBinding;
			FeatureInterruptBinding conflictInterrupt = (FeatureInterruptBinding)conflictBinding;
			if(!targetInterrupt.getShare()) {
				return false;
			}
			if(!conflictInterrupt.getShare()) {
				return false;
			}
			if(!targetInterrupt.getId().equals(conflictInterrupt.getId())) {
				return false;
			}
		} else {
			return false;
		}
		return true;
	}

	/**
	 * Returns the live list, so callers see later additions and the effect of clean().
	 */
	public Collection<IProblem> getProblems() {
		return problems;
	}

	/**
	 * Empties the list so that the next check() reports only the current state.
	 */
	public void clean() {
		problems.clear();
	}	
}

/*
 * Keeps a property's selected option off pin functions that clash with other allocations.
 * pickPinResource acts only when the selected option's effective pin binding conflicts. It then
 * selects options one by one, refreshing resource status each time, until one is conflict-free and
 * breaks no Error constraint. A binding conflicts when a function allocated to the same group, and
 * not marked shareable by the target function, holds an effective binding. That binding also must
 * not be the one under test or a feature binding of the same function.
 */
package com.velrator.smc.tools.swcomponent.faa.composite;

import com.velrator.smc.service.device.pininformation.IPinFunction;
import com.velrator.smc.service.device.pininformation.IPinInformationService;
import com.velrator.smc.service.device.pininformation.IPinInformationServiceEntry;
import com.velrator.smc.service.pin.IAllocateFeature;
import com.velrator.smc.service.pin.IPinBinding;
import com.velrator.smc.service.pin.IPinService;
import com.velrator.smc.service.pin.IPinServiceEntry;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.faa.FAAPlugin;
import com.velrator.smc.tools.swcomponent.faa.allocate.FeatureService;
import com.velrator.smc.tools.swcomponent.faa.allocate.binding.FeaturePinBinding;
import com.velrator.smc.tools.swcomponent.faa.ui.mdf.module.ActionType;
import com.velrator.smc.tools.swcomponent.faa.ui.mdf.module.Constraint;
import com.velrator.smc.tools.swcomponent.faa.ui.mdf.module.ModuleInfo;
import com.velrator.smc.tools.swcomponent.faa.ui.mdf.module.Option;
import com.velrator.smc.tools.swcomponent.faa.ui.mdf.module.Property;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

import java.util.Collection;

public class PinConflictResolver {
	
	/**
	 * Matches the option's binding key against the feature's pin bindings by function id. Returns
	 * null for a null or empty key, or when nothing matches.
	 */
	private static FeaturePinBinding getPinBinding(Property pi,
			FeatureService featureService, String id) {
		Option option = pi.getOption(id);
		if (option.getBindingKey() == null || option.getBindingKey().isEmpty()) {
			return null;
		}
		for (FeaturePinBinding binding : featureService
				.getPinBindings()) {
			if (binding.getFunctionId().equals(option.getBindingKey())) {
				return binding;
			}
		}
		return null;
	}

	/**
	 * A conflict-free option ends the walk unless a constraint with Error on fail is not valid for
	 * it. If no option ends it, the last option before the first keyless one stays selected.
	 */
	private static void getEnableResourceItem(Property pi, FeatureService featureService) {
		for (Option option : pi.getOptions()) {
			// The first keyless option stops the walk and leaves the previous keyed option
			// selected.
			if (option.getBindingKey() == null || option.getBindingKey().isEmpty()) {
				break;
			}
			pi.setSelectionValue(option.getId());
			FAAPlugin.refreshResourceStatus((ModuleInfo)featureService.getModuleInfo());
			FeaturePinBinding binding = getPinBinding(pi,
					featureService, option.getId());
			if (!checkPinbindingConflict(binding, featureService
					.getParent().getAllocatable().getConfiguration().getProject())) {
				boolean error = false;
				// A null or empty constraint list counts as no error, so a conflict-free option
				// then ends the walk.
				if (pi.getConstraints() != null && !pi.getConstraints().isEmpty()) {
					for (Constraint constraint : pi.getConstraints()) {
						if (constraint.getActionOnFail().equals(ActionType.Error) && !constraint.isValid()) {
							error = true;
							break;
						}
					}	
				}
				if (!error) {
					return;
				}
			}
		}
	}
	
	public static void pickPinResource(Property pi, FeatureService featureService) {
		FeaturePinBinding binding = getPinBinding(pi,
				featureService, pi.getSelection());
		if (binding == null || !binding.getEffective()) {
			return;
		}
		if (!checkPinbindingConflict(binding, featureService.getParent().getAllocatable().getConfiguration().getProject())) {			
			return;
		}
		getEnableResourceItem(pi, featureService);
	}
	
	/**
	 * A function the target marks as shareable by id may hold the same resource, so it is never
	 * treated as a conflict.
	 */
	private static boolean shareFeatureCheck(IPinFunction fun,
			IPinFunction conflictFun) {
		return fun.isShare(conflictFun.getId());
	}

	/**
	 * Unknown function ids are logged and treated as no conflict. The same holds for ineffective
	 * bindings and for functions with no allocation group.
	 */
	private static boolean checkPinbindingConflict(
			FeaturePinBinding binding,  ISMCProject project) {
		if (!binding.getEffective()) {// no check for ineffective binding
			return false;
		}
		ServiceReader<IPinInformationService, IPinInformationServiceEntry> getPinInfoService;
		getPinInfoService = new ServiceReader<IPinInformationService, IPinInformationServiceEntry>(
				IPinInformationService.class) {

			@Override
			protected IPinInformationServiceEntry operation(
					IPinInformationService service) {
				return service.getServiceEntry(project);
			}

		};
		IPinInformationServiceEntry pinInformationServiceEntry = getPinInfoService
				.run();
		ServiceReader<IPinService, IPinServiceEntry> getPinService = new ServiceReader<IPinService, IPinServiceEntry>(
				IPinService.class) {
			@Override
			protected IPinServiceEntry operation(IPinService service) {
				return service.getServiceEntry(project);
			}

		};
		IPinServiceEntry pinServiceEntry = getPinService.run();
		String functionId = binding.getFunctionId();
		IPinFunction targetfun = pinInformationServiceEntry
				.getFun(functionId);
		if (null == targetfun) {
			FAAPlugin.log(functionId + " not found in database" + "\n");
			return false;
		}
		// Example: target function F shares a group with G. A binding of G that is not an
		// IAllocateFeature is a conflict. An IAllocateFeature binding of F is tolerated, and the
		// binding under test is skipped.
		if (targetfun.getAllocate() != null) {
			Collection<IPinFunction> conflictFunctions = pinInformationServiceEntry
					.getAllocatedFuns(targetfun.getAllocate().getID());
			// check for all conflict functions by group;
			// return true as soon as the first conflict is found
			for (IPinFunction conflictFun : conflictFunctions) {
				if (shareFeatureCheck(targetfun, conflictFun)) {
					continue;
				}
				Collection<IPinBinding> ipinBindings = pinServiceEntry
						.getEffectiveBindings(conflictFun.getId());
				for (IPinBinding conflictBinding : ipinBindings) {
					// The reference comparison skips only this very binding object, not other
					// bindings of the same function.
					if (conflictBinding == binding) {
						continue;
					}
					if (allocateFeatureCheck(binding, conflictBinding)) {
						continue;
					}
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * Returns true (tolerated) only when the other binding adapts to IAllocateFeature and names
	 * the same function id; any other pairing counts as a conflict.
	 */
	private static boolean allocateFeatureCheck(IPinBinding binding,
			IPinBinding conflictBinding) {
		if (null == conflictBinding.getAdapter(IAllocateFeature.class)) {
			return false;// also have the conflict
		}
		if (!conflictBinding.getFunctionId()
				.equals(binding.getFunctionId())) {
			return false;
		}
		return true;
	}
}

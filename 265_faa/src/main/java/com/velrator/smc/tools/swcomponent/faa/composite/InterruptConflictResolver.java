/*
 * Resolves interrupt conflicts for a feature property by switching it to an option whose interrupt
 * binding has no competitor. pickInterruptResource looks up the binding of the currently selected
 * option. Only when that binding is effective and in conflict does getEnableResourceItem try the
 * options in turn: it selects each one, refreshes resource status and stops at the first without a
 * conflict. Conflicts are checked through the interrupt information and interrupt services
 * obtained for the feature's project.
 */
package com.velrator.smc.tools.swcomponent.faa.composite;

import com.velrator.smc.service.device.interruptinformation.IInterruptFunction;
import com.velrator.smc.service.device.interruptinformation.IInterruptInformationService;
import com.velrator.smc.service.device.interruptinformation.IInterruptInformationServiceEntry;
import com.velrator.smc.service.interrupt.IInterruptBinding;
import com.velrator.smc.service.interrupt.IInterruptService;
import com.velrator.smc.service.interrupt.IInterruptServiceEntry;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.faa.FAAPlugin;
import com.velrator.smc.tools.swcomponent.faa.allocate.FeatureService;
import com.velrator.smc.tools.swcomponent.faa.allocate.binding.FeatureInterruptBinding;
import com.velrator.smc.tools.swcomponent.faa.ui.mdf.module.ModuleInfo;
import com.velrator.smc.tools.swcomponent.faa.ui.mdf.module.Option;
import com.velrator.smc.tools.swcomponent.faa.ui.mdf.module.Property;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

import java.util.Collection;

/**
 * Auto resolve interrupt conflict class
 */
public class InterruptConflictResolver
{
	/**
	 * Returns the first of the feature's interrupt bindings whose function id equals the binding
	 * key of the named option. Returns null when that key is null or empty or when no binding
	 * matches.
	 */
	private static FeatureInterruptBinding getInterruptBinding(Property property, FeatureService featureService, String optionValue)
	{
		FeatureInterruptBinding rtnBinding = null;
		Option targetOpt = property.getOption(optionValue);

		if (null == targetOpt.getBindingKey() ||  targetOpt.getBindingKey().isEmpty())
		{
			return rtnBinding;
		}
		
		for (FeatureInterruptBinding binding : featureService.getInterruptBindings())
		{
			if (binding.getFunctionId().equals(targetOpt.getBindingKey()))
			{
				rtnBinding = binding;
				break;
			}
		}
		return rtnBinding;
	}
	
	/**
	 * Walks the options in order, selecting each one before checking it. It stops at the first
	 * option with no binding key, or at the first without a conflict. For options A (conflict) and
	 * B (no key), the loop stops at B with A still selected. If every option conflicts, the last
	 * option stays selected.
	 */
	private static void getEnableResourceItem(Property property, FeatureService featureService)
	{
		for (Option opt : property.getOptions())
		{
			if (null == opt.getBindingKey() ||  opt.getBindingKey().isEmpty())
			{
				break;
			}
			property.setSelectionValue(opt.getId());
			//Refresh resource status 
			FAAPlugin.refreshResourceStatus((ModuleInfo) featureService.getModuleInfo());
			FeatureInterruptBinding searchBinding = getInterruptBinding(property, featureService, opt.getId());
			if (!InterruptConflictResolver.checkInterruptbindingConflict(searchBinding
					, featureService.getParent().getAllocatable().getConfiguration().getProject()))
			{
				break;
			}
		}
	}
	
	public static void pickInterruptResource(Property property, FeatureService featureService)
	{
		FeatureInterruptBinding targetBinding = getInterruptBinding(property, featureService, property.getSelection());

		// Does nothing unless the current option maps to an effective binding that is in conflict.
		if (null != targetBinding && targetBinding.getEffective())
		{
			if (checkInterruptbindingConflict(targetBinding
					, featureService.getParent().getAllocatable().getConfiguration().getProject()))
			{
				// Auto get unused options 
				getEnableResourceItem(property, featureService);
			}
		}
	}
	
	/**
	 * Returns true when the resource allocated to the binding's function also serves a function
	 * with another effective binding. For example, if the target's function F1 and another
	 * function F2 share resource R and F2 has an effective binding, the result is true. Returns
	 * false when the binding is null or not effective, or when the function has no allocation.
	 */
	private static boolean checkInterruptbindingConflict(FeatureInterruptBinding targetBinding, ISMCProject project)
	{
		if (null != targetBinding && targetBinding.getEffective())
		{
			ServiceReader<IInterruptInformationService, IInterruptInformationServiceEntry> getInterruptInfoService = new ServiceReader<IInterruptInformationService, IInterruptInformationServiceEntry>(
					IInterruptInformationService.class)
			{
				protected IInterruptInformationServiceEntry operation(IInterruptInformationService service)
				{
					return service.getServiceEntry(project);
				}
			};
			IInterruptInformationServiceEntry interruptInformationServiceEntry = getInterruptInfoService.run();

			ServiceReader<IInterruptService, IInterruptServiceEntry> getInterruptService = new ServiceReader<IInterruptService, IInterruptServiceEntry>(
					IInterruptService.class)
			{
				protected IInterruptServiceEntry operation(IInterruptService service)
				{
					return service.getServiceEntry(project);
				}
			};
			IInterruptServiceEntry interruptServiceEntry = getInterruptService.run();

			String functionId = targetBinding.getFunctionId();
			IInterruptFunction targetFunction = interruptInformationServiceEntry.getFunction(functionId);
			if (null != targetFunction.getAllocate())
			{
				Collection<IInterruptFunction> conflictFunctions = interruptInformationServiceEntry
						.getAllocatedFunctions(targetFunction.getAllocate().getId());

				for (IInterruptFunction function : conflictFunctions)
				{
					Collection<IInterruptBinding> conflictBindings = interruptServiceEntry.getEffectiveBindings(function.getId());

					for (IInterruptBinding binding : conflictBindings)
					{
						// The identity check skips only the target binding itself, so its own
						// entry never counts as a conflict.
						if (binding == targetBinding)
						{
							continue;
						}
						else
						{
							//Have interrupt conflict
							return true;
						}						
					}
				}
			}
		}
		//Don't have interrupt conflict
		return false;
	}
}

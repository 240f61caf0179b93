/*
 * Gathers conflict problems for one SMS configuration. Check runs only while the configuration is
 * in use. For each effective peripheral, pin and interrupt binding of this configuration, it
 * fetches the per-project service entries through ServiceReader and looks for other effective
 * bindings in the project that use the same peripheral or the same allocated resource. It records
 * one problem per target binding that has conflicts, then runs the diagram's checker and appends
 * that checker's problems. Problems pile up across check calls until clean empties both lists.
 */
package com.velrator.smc.tools.swcomponent.sms.problem;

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
import com.velrator.smc.tools.swcomponent.interrupt.IConfigurationInterruptSource;
import com.velrator.smc.tools.swcomponent.peripheral.IConfigurationPeripheralSource;
import com.velrator.smc.tools.swcomponent.pin.IConfigurationPinSource;
import com.velrator.smc.tools.swcomponent.problem.IConfigurationProblemChecker;
import com.velrator.smc.tools.swcomponent.sms.SMSPlugin;
import com.velrator.smc.tools.swcomponent.sms.component.SMSConfiguration;
import com.velrator.smc.tools.swcomponent.sms.interrupt.InterruptBinding;
import com.velrator.smc.tools.swcomponent.sms.pin.PinBinding;
import com.velrator.smc.tools.swcomponent.sms.utility.ServiceReader;

import java.util.Collection;
import java.util.LinkedList;

public class ConfigurationProblemChecker implements IConfigurationProblemChecker
{

	private SMSConfiguration configuration;
	/**
	 * Check only ever adds to this list, so calling check twice without clean in between reports
	 * each problem twice.
	 */
	private Collection<IProblem> problems = new LinkedList<IProblem>();

	public ConfigurationProblemChecker(SMSConfiguration configuration)
	{
		this.configuration = configuration;
	}

	public void check()
	{
		// A configuration that is not in use yields no problems at all, and the diagram check is
		// skipped as well.
		if (!configuration.getInuse())
		{
			return;
		}

		// The three checks run in this order inside one try block. An exception in checkPins
		// therefore skips checkInterrupt, while problems already added stay in place and the
		// diagram check still runs.
		try
		{
			checkPeripherals();
			checkPins();
			checkInterrupt();
		} catch (Exception e)
		{
			SMSPlugin.logException(e);
		}
		
		// The diagram check runs outside the try block, so its failures are not caught here.
		IDiagramProblemChecker problemChecker = configuration
				.getDiagram().getAdapter(IDiagramProblemChecker.class);
		if (problemChecker == null)
			return;
		problemChecker.check();
		problems.addAll(problemChecker.getProblems());
	}

	private void checkPeripherals()
	{
		// Each ServiceReader subclass supplies operation, which maps the service to its entry for
		// this configuration's project; run returns that entry.
		ServiceReader<IPeripheralInformationService, IPeripheralInformationServiceEntry> getPeripheralInfoService = new ServiceReader<IPeripheralInformationService, IPeripheralInformationServiceEntry>(
				IPeripheralInformationService.class)
		{
			@Override
			protected IPeripheralInformationServiceEntry operation(
					IPeripheralInformationService service)
			{
				return service.getServiceEntry(configuration.getProject());
			}
		};
		
		// Gets peripheral information service entry.
		IPeripheralInformationServiceEntry peripheralInformationServiceEntry = getPeripheralInfoService
				.run();

		// Gets peripheral service service entry.
		ServiceReader<IPeripheralService, IPeripheralServiceEntry> getPeripheralService = new ServiceReader<IPeripheralService, IPeripheralServiceEntry>(
				IPeripheralService.class)
		{
			@Override
			protected IPeripheralServiceEntry operation(
					IPeripheralService service)
			{
				return service.getServiceEntry(configuration.getProject());
			}
		};
		
		IPeripheralServiceEntry peripheralServiceEntry = getPeripheralService
				.run();

		// Gets configuration peripheral source.
		IConfigurationPeripheralSource peripheralSource = configuration
				.getAdapter(IConfigurationPeripheralSource.class);
		// With no peripheral source adapter, no peripheral problems are reported.
		if (peripheralSource == null)
		{
			return;
		}

		// for each effective peripheral.
		for (IPeripheralBinding targetBinding : peripheralSource.getBindings())
		{
			// Bindings that are not effective, for example because their configuration is not in
			// use, are never the target of a conflict check.
			if (!targetBinding.getEffective())
			{
				continue;
			}

			String peripheralInformationId = targetBinding.getPeripheralId();
			// Gets all effective peripherals which rely on the same peripheral function.
			Collection<IPeripheralBinding> peripheralBindings = peripheralServiceEntry
					.getEffectiveBindings(peripheralInformationId);

			// The list from the service entry includes the target itself, so a size of one or less
			// means nothing else uses this peripheral; with three effective users, the target gets
			// two conflicts.
			if (peripheralBindings.size() <= 1)
			{
				continue;
			}

			// check confliction.
			Collection<IPeripheralBinding> conflictionBindings = new LinkedList<IPeripheralBinding>();
			for (IPeripheralBinding binding : peripheralBindings)
			{
				// Only the target's own object is excluded, because the comparison is by identity.
				if (binding == targetBinding)
				{
					continue;
				}

				conflictionBindings.add(binding);
			}
			
			// This is empty only when every entry returned is the target itself. When both
			// bindings of a pair belong to this configuration, each of them raises its own
			// problem.
			if(conflictionBindings.size() != 0)
			{
				addProblem(new PeripheralConflictProblem(
						peripheralInformationServiceEntry, targetBinding,
						conflictionBindings));
			}
		}
	}

	private void checkPins()
	{
		ServiceReader<IPinInformationService, IPinInformationServiceEntry> getPinInfoService = new ServiceReader<IPinInformationService, IPinInformationServiceEntry>(
				IPinInformationService.class)
		{
			@Override
			protected IPinInformationServiceEntry operation(
					IPinInformationService service)
			{
				return service.getServiceEntry(configuration.getProject());
			}
		};
		IPinInformationServiceEntry pinInformationServiceEntry = getPinInfoService
				.run();

		ServiceReader<IPinService, IPinServiceEntry> getPinService = new ServiceReader<IPinService, IPinServiceEntry>(
				IPinService.class)
		{
			@Override
			protected IPinServiceEntry operation(IPinService service)
			{
				return service.getServiceEntry(configuration.getProject());
			}
		};
		IPinServiceEntry pinServiceEntry = getPinService.run();

		// check pin conflict, for each effective pin
		IConfigurationPinSource pinSource = configuration
				.getAdapter(IConfigurationPinSource.class);
		if (pinSource == null)
		{
			return;
		}

		for (IPinBinding targetBinding : pinSource.getBindings())
		{
			if (!targetBinding.getEffective())
			{
				continue;
			}

			// The target function is looked up by function id in the device pin database.
			String targetFunctionId = targetBinding.getFunctionId();

			IPinFunction targetFunction = pinInformationServiceEntry
					.getFun(targetFunctionId);

			// check allocate conflict
			if (targetFunction == null)
			{
				// A function missing from the database is only logged, and no problem is raised
				// for it.
				SMSPlugin.log(targetFunctionId + " not found in database\n");
				continue;
			}
			// A function that has no allocate resource is reported as an allocate conflict, and
			// the search for conflicts is skipped.
			if (targetFunction.getAllocate() == null)
			{

				addProblem(new PinAllocateConflictProblem(
						pinInformationServiceEntry, targetBinding));
				continue;
			}

			// find conflict functions
			Collection<IPinFunction> conflictFunctions = pinInformationServiceEntry
					.getAllocatedFuns(targetFunction.getAllocate().getID());

			// All bindings of functions which are non-share with target function.
			Collection<IPinBinding> conflictBindings = new LinkedList<IPinBinding>();
			for (IPinFunction function : conflictFunctions)
			{
				// A function that the target function declares shareable is skipped, together with
				// all of its bindings.
				if (shareFeatureCheck(targetFunction, function))
				{
					continue;
				}

				// Gets bindings of target pin function
				for (IPinBinding binding : pinServiceEntry
						.getEffectiveBindings(function.getId()))
				{
					// A binding is not a conflict if it is the target itself, if both sides are
					// shared PinBindings with equal ids, or if it offers an IAllocateFeature and
					// uses the target's function id.
					if (binding == targetBinding
							|| shareFeatureCheck(targetBinding, binding)
							|| allocateFeatureCheck(targetBinding, binding))
					{
						continue;
					}

					conflictBindings.add(binding);
				}
			}
			
			if(!conflictBindings.isEmpty())
			{
				addProblem(new PinFunctionConflictProblem(
						pinInformationServiceEntry, targetBinding,
						conflictBindings));
			}
		}

	}

	private boolean shareFeatureCheck(IPinFunction targetFunction,
			IPinFunction function)
	{
		return targetFunction.isShare(function.getId());
	}

	private boolean shareFeatureCheck(IPinBinding targetBinding,
			IPinBinding conflictBinding)
	{
		// Only the other binding is type-checked. The target is cast with no check, so a target
		// that is not a PinBinding throws here, and check logs the exception.
		if (!(conflictBinding instanceof PinBinding))
		{
			return false;
		}

		PinBinding targetPin = (PinBinding) targetBinding;
		PinBinding conflictPin = (PinBinding) conflictBinding;

		if (!targetPin.getShare())
		{
			return false;
		}

		if (!conflictPin.getShare())
		{
			return false;
		}

		// Requires the target id to be non-null, because equals is called on it.
		if (!targetPin.getId().equals(conflictPin.getId()))
		{
			return false;
		}
		return true;
	}

	private boolean allocateFeatureCheck(IPinBinding targetBinding,
			IPinBinding binding)
	{
		// For example, a binding that adapts to IAllocateFeature and has the same function id as
		// the target is allowed to share the resource; one with a different function id is still a
		// conflict.
		IAllocateFeature allocateFeature = binding
				.getAdapter(IAllocateFeature.class);
		if (allocateFeature == null)
			return false;
		if (!binding.getFunctionId().equals(targetBinding.getFunctionId()))
			return false;
		return true;
	}

	/*
	 * It is similar to the Pin check.
	 */
	private void checkInterrupt()
	{
		// Uses the same steps as checkPins, except that no allocate-feature exception applies to
		// interrupt bindings.
		ServiceReader<IInterruptInformationService, IInterruptInformationServiceEntry> getInterruptInfoService = 
					new ServiceReader<IInterruptInformationService, IInterruptInformationServiceEntry>(
				IInterruptInformationService.class)
		{
			@Override
			protected IInterruptInformationServiceEntry operation(
					IInterruptInformationService service)
			{
				return service.getServiceEntry(configuration.getProject());
			}
		};
		
		IInterruptInformationServiceEntry interruptInformationServiceEntry = getInterruptInfoService
				.run();

		ServiceReader<IInterruptService, IInterruptServiceEntry> getInterruptService = new ServiceReader<IInterruptService, IInterruptServiceEntry>(
				IInterruptService.class)
		{
			@Override
			protected IInterruptServiceEntry operation(IInterruptService service)
			{
				return service.getServiceEntry(configuration.getProject());
			}
		};
		IInterruptServiceEntry interruptServiceEntry = getInterruptService.run();

		// check interrupt conflict, for each effective interrupt
		IConfigurationInterruptSource intSource = configuration
				.getAdapter(IConfigurationInterruptSource.class);
		if (intSource == null)
		{
			return;
		}

		for (IInterruptBinding targetBinding : intSource.getBindings())
		{
			if (!targetBinding.getEffective())
			{
				continue;
			}

			String functionId = targetBinding.getFunctionId();

			IInterruptFunction targetFunction = interruptInformationServiceEntry
					.getFunction(functionId);

			// check allocate conflict
			if (targetFunction == null)
			{
				SMSPlugin.log(functionId + " not found in database\n");
				continue;
			}
			// An interrupt function that has no allocate resource is reported as an interrupt
			// allocate conflict.
			if (targetFunction.getAllocate() == null)
			{
				addProblem(new InterruptAllocateConflictProblem(
						interruptInformationServiceEntry, targetBinding));
				continue;
			}

			// find conflict functions
			Collection<IInterruptFunction> conflictFunctions = interruptInformationServiceEntry
					.getAllocatedFunctions(targetFunction.getAllocate().getId());
			Collection<IInterruptBinding> conflictBindings = new LinkedList<IInterruptBinding>();
			
			for (IInterruptFunction function : conflictFunctions)
			{
				if (shareFeatureCheck(targetFunction, function))
				{
					continue;
				}

				// Gets bindings of target interrupt function
				for (IInterruptBinding binding : interruptServiceEntry
						.getEffectiveBindings(function.getId()))
				{
					// A binding is skipped if it is the target itself, or if both sides are shared
					// InterruptBindings with equal ids.
					if (binding == targetBinding
							|| shareFeatureCheck(targetBinding, binding))
					{
						continue;
					}

					conflictBindings.add(binding);
				}
			}
			
			if(!conflictBindings.isEmpty())
			{
				addProblem(new InterruptFunctionConflictProblem(
						interruptInformationServiceEntry, targetBinding,
						conflictBindings));
			}
			
		}
	}

	private boolean shareFeatureCheck(IInterruptFunction targetFunction,
			IInterruptFunction function)
	{
		return targetFunction.isShare(function.getId());
	}

	private boolean shareFeatureCheck(IInterruptBinding targetBinding,
			IInterruptBinding conflictBinding)
	{
		// As with the pin version, only the other binding is type-checked before both are cast to
		// InterruptBinding.
		if (!(conflictBinding instanceof InterruptBinding))
		{
			return false;
		}

		InterruptBinding targetPin = (InterruptBinding) targetBinding;
		InterruptBinding conflictPin = (InterruptBinding) conflictBinding;

		if (!targetPin.getShare())
		{
			return false;
		}

		if (!conflictPin.getShare())
		{
			return false;
		}

		if (!targetPin.getId().equals(conflictPin.getId()))
		{
			return false;
		}
		return true;
	}

	private void addProblem(IProblem problem)
	{
		problems.add(problem);
	}

	/**
	 * Clears this checker's problems and the diagram checker's problems, so a later check starts
	 * from empty.
	 */
	public void clean()
	{
		problems.clear();
		cleanDiagram();
	}

	private void cleanDiagram()
	{
		IDiagramProblemChecker problemChecker = configuration
				.getDiagram().getAdapter(IDiagramProblemChecker.class);
		if (problemChecker == null)
			return;
		problemChecker.clean();
	}

	public Collection<IProblem> getProblems()
	{
		// Returns the live list, so it changes when check or clean runs later.
		return problems;
	}
}

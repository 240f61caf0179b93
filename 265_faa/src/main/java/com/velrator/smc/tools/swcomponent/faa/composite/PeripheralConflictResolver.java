/*
 * Keeps a property's selected option off contended peripherals. pickPeripheralResource acts only
 * when the current option maps to an effective peripheral binding that the check reports as
 * conflicting. In that case it walks the options in order, selecting each and refreshing resource
 * status, until it finds one the check reports as free. A conflict means the project's peripheral
 * service entry holds more than one effective binding for the binding's peripheral id.
 */
package com.velrator.smc.tools.swcomponent.faa.composite;

import com.velrator.smc.service.device.peripheralinformation.IPeripheralInformationService;
import com.velrator.smc.service.device.peripheralinformation.IPeripheralInformationServiceEntry;
import com.velrator.smc.service.peripheral.IPeripheralBinding;
import com.velrator.smc.service.peripheral.IPeripheralService;
import com.velrator.smc.service.peripheral.IPeripheralServiceEntry;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.faa.FAAPlugin;
import com.velrator.smc.tools.swcomponent.faa.allocate.FeatureService;
import com.velrator.smc.tools.swcomponent.faa.allocate.binding.FeaturePeripheralBinding;
import com.velrator.smc.tools.swcomponent.faa.allocate.binding.PeripheralBinding;
import com.velrator.smc.tools.swcomponent.faa.ui.mdf.module.ModuleInfo;
import com.velrator.smc.tools.swcomponent.faa.ui.mdf.module.Option;
import com.velrator.smc.tools.swcomponent.faa.ui.mdf.module.Property;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

import java.util.Collection;
import java.util.Collections;

public class PeripheralConflictResolver {
	
	/**
	 * Resolves the option with the given id to the feature's peripheral binding whose peripheral
	 * id equals the option's binding key. Returns null when the key is null or empty, or when no
	 * binding matches.
	 */
	private static FeaturePeripheralBinding getPeripheralBinding(Property pi,
			FeatureService featureService, String id) {
		Option option = pi.getOption(id);
		if (option.getBindingKey() == null || option.getBindingKey().isEmpty()) {
			return null;
		}
		for (FeaturePeripheralBinding binding : featureService
				.getPeripheralBindings()) {
			if (binding.getPeripheralId().equals(option.getBindingKey())) {
				return binding;
			}
		}
		return null;
	}
	
	/**
	 * Tries the options in their stored order and stops at the first one the check reports as
	 * free. The first option with a null or empty key ends the walk, so keyed options must come
	 * first. If no option is free, the last keyed option tried stays selected.
	 */
	private static void getEnableResourceItem(Property pi, FeatureService featureService) {
		for (Option option : pi.getOptions()) {
			if (option.getBindingKey() == null || option.getBindingKey().isEmpty()) {
				break;
			}
			pi.setSelectionValue(option.getId());
			// The whole module's resource status is refreshed after each trial selection and
			// before that option's binding is checked.
			FAAPlugin.refreshResourceStatus((ModuleInfo)featureService.getModuleInfo());
			FeaturePeripheralBinding binding = getPeripheralBinding(pi,
					featureService, option.getId());
			// An ineffective binding also reads as conflict-free here, so it ends the walk with
			// that option still selected.
			if (!checkPeripheralbindingConflict(binding, featureService
					.getParent().getAllocatable().getConfiguration().getProject())) {				
				return;
			}
		}
	}
	
	/**
	 * Nothing changes unless the selected option has an effective binding that conflicts; only
	 * then are the options walked.
	 */
	public static void pickPeripheralResource(Property pi, FeatureService featureService) {
		FeaturePeripheralBinding binding = getPeripheralBinding(pi,
				featureService, pi.getSelection());
		if (binding == null || !binding.getEffective()) {
			return;
		}
		if (!checkPeripheralbindingConflict(binding, featureService.getParent().getAllocatable().getConfiguration().getProject())) {			
			return;
		}
		getEnableResourceItem(pi, featureService);
	}
	
	/**
	 * Only the two known binding classes get a lookup; any other binding yields an empty set,
	 * which the check counts as no conflict.
	 */
	private static Collection<IPeripheralBinding> getConflictionPeripherals(
			IPeripheralBinding binding,
			IPeripheralServiceEntry peripheralServiceEntry,
			IPeripheralInformationServiceEntry peripheralInformationServiceEntry) {
		if (binding instanceof FeaturePeripheralBinding || binding instanceof PeripheralBinding) {
			return getNormalConflictPeripherals(binding, peripheralServiceEntry);
		}
		return Collections.<IPeripheralBinding> emptySet();
	}

	private static Collection<IPeripheralBinding> getNormalConflictPeripherals(
			IPeripheralBinding binding,
			IPeripheralServiceEntry peripheralServiceEntry) {
		Collection<IPeripheralBinding> peripherals = peripheralServiceEntry
				.getEffectiveBindings(binding.getPeripheralId());
		return peripherals;
	}
	
	/**
	 * Returns true when the peripheral service entry for the project holds two or more effective
	 * bindings for the binding's peripheral id; a single binding for that id passes. Both service
	 * entries are fetched through ServiceReader on every call.
	 */
	private static boolean checkPeripheralbindingConflict(
			FeaturePeripheralBinding binding,  ISMCProject project) {
		if (!binding.getEffective()) {// no check for ineffective binding
			return false;
		}
		ServiceReader<IPeripheralInformationService, IPeripheralInformationServiceEntry> getPeripheralInfoService; 
		getPeripheralInfoService = new ServiceReader<IPeripheralInformationService, IPeripheralInformationServiceEntry>(
				IPeripheralInformationService.class) {

			@Override
			protected IPeripheralInformationServiceEntry operation(
					IPeripheralInformationService service) {
				return service.getServiceEntry(project);
			}

		};
		IPeripheralInformationServiceEntry peripheralInformationServiceEntry = getPeripheralInfoService
				.run();
		ServiceReader<IPeripheralService, IPeripheralServiceEntry> getPeripheralService;
		getPeripheralService = new ServiceReader<IPeripheralService, IPeripheralServiceEntry>(
				IPeripheralService.class) {

			@Override
			protected IPeripheralServiceEntry operation(IPeripheralService service) {
				return service.getServiceEntry(project);
			}

		};
		IPeripheralServiceEntry peripheralServiceEntry = getPeripheralService
				.run();
		Collection<IPeripheralBinding> peripheralBindings = getConflictionPeripherals(
				binding, peripheralServiceEntry,
				peripheralInformationServiceEntry);
		if (peripheralBindings.size() > 1) {
			return true;
		}
		return false;

	}
}

/*
 * Keeps the allocator's software resource tree in step with software component configurations.
 * Each component name maps to a category in that tree, and each configuration maps to a component
 * inside it. That component is keyed by the configuration's toString() value and holds the
 * function infos its pin bindings resolve to. Every method except getComponentService fetches the
 * project's existing allocator and the tree under the same resource key before acting.
 * addConfiguration creates entries, renameConfiguration and relocateConfiguration update one found
 * by key, and removeConfiguration drops it, along with its category once that holds no components.
 */
package com.velrator.smc.tools.pins.sw.eventhandler;

import com.velrator.smc.service.pin.IPinBinding;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.pins.allocator.IPinAllocator;
import com.velrator.smc.tools.pins.allocator.PinAllocatorService;
import com.velrator.smc.tools.pins.model.info.component.HwCategory;
import com.velrator.smc.tools.pins.model.info.component.HwComponent;
import com.velrator.smc.tools.pins.model.info.pin.FunInfoBase;
import com.velrator.smc.tools.swcomponent.component.IComponentService;
import com.velrator.smc.tools.swcomponent.component.IConfiguration;
import com.velrator.smc.tools.swcomponent.pin.IConfigurationPinSource;
import com.velrator.smc.utility.ServiceReader;

public class SoftwareConfigurationUpdate {

	private SoftwareConfigurationUpdate() {}
	
	public static void addConfiguration(String componentName, IConfiguration config) {
		if (componentName == null || config == null) {
			return;
		}
		// A null allocator for the project makes the whole call a no-op, so nothing is added to
		// any tree.
		IPinAllocator allocator = PinAllocatorService.getExistingAllocator(config.getProject());
		if (allocator == null) {
			return;
		}
		
		HwCategory swTree = allocator.getResourceTree("pin.tree.software.resource");
		String configName = config.getName();
		HwCategory category = null;
		// An existing category is reused, so several configurations of one component share it; a
		// new category takes the component name as both id and label.
		if (!swTree.containsCategoryId(componentName)) {
			category = new HwCategory(componentName, componentName);
			swTree.add(category);
		} else {
			category = swTree.getCategoryById(componentName);
		}
		category.setIconUrl("res/Icons_CPM_Default.ico");

		// The id is config.toString() and the label the configuration name; the remove, rename,
		// relocate and lookup methods all find the component by that same toString() value.
		HwComponent hwComponent = new HwComponent(configName, config.toString());
		hwComponent.setIconUrl("res/Icons_Component.ico");
		category.add(hwComponent);
		
		// Without a pin source the component stays in the tree, just with an empty function list.
		IConfigurationPinSource pinSrc = config.getAdapter(IConfigurationPinSource.class);
		if (pinSrc == null) {
			return;
		}
		for (IPinBinding pinBinding : pinSrc.getBindings()) {
			FunInfoBase funInfo = allocator.getFunInfoById(pinBinding.getFunctionId());
			// Bindings whose function id the allocator does not resolve are skipped rather than
			// added as null.
			if (funInfo != null) {
				hwComponent.getFuns().add(funInfo);
			}
		}
	}

	public static void removeConfiguration(String componentName, IConfiguration config) {
		// Uses the configuration's own project; the three-argument form takes the project
		// explicitly instead.
		removeConfiguration(componentName, config, config.getProject());
	}
	
	public static void removeConfiguration(String componentName, IConfiguration config, ISMCProject project) {
		if (componentName == null || config == null) {
			return;
		}
		IPinAllocator allocator = PinAllocatorService.getExistingAllocator(project);
		HwCategory swTree = allocator.getResourceTree("pin.tree.software.resource");
		HwCategory catComp = swTree.getCategoryById(componentName);
		HwComponent hwComponent = catComp.getComponentById(config.toString());
		catComp.remove(hwComponent);
		// Removing the last configuration of a component also drops its category, so hasComponent
		// then reports false for that name.
		if (catComp.getComponents().isEmpty()) {
			swTree.remove(catComp);
		}
	}

	public static boolean hasComponent(ISMCProject project, String componentName) {
		if (componentName == null) {
			return false;
		}
		IPinAllocator allocator = PinAllocatorService.getExistingAllocator(project);
		HwCategory swTree = allocator.getResourceTree("pin.tree.software.resource");
		HwCategory catComp = swTree.getCategoryById(componentName);
		if (catComp != null) {
			return true;
		}
		return false;
	}

	public static HwCategory getComponentByConfiguration(ISMCProject project, IConfiguration config) {
		if (config == null) {
			return null;
		}
		IPinAllocator allocator = PinAllocatorService.getExistingAllocator(project);
		HwCategory swTree = allocator.getResourceTree("pin.tree.software.resource");
		// Returns the first category whose components include the configuration's toString() key,
		// or null when no category does.
		for (HwCategory component : swTree.getCategories()) {
			HwComponent configuration = component.getComponentById(config.toString());
			if (configuration != null) {
				return component;
			}
		}
		return null;
	}
	
	public static void renameConfiguration(String componentName, IConfiguration config) {
		if (componentName == null || config == null) {
			return;
		}
		IPinAllocator allocator = PinAllocatorService.getExistingAllocator(config.getProject());
		HwCategory swTree = allocator.getResourceTree("pin.tree.software.resource");
		HwCategory catComp = swTree.getCategoryById(componentName);
		HwComponent hwComponent = catComp.getComponentById(config.toString());
		// Only the label changes; the id keeps the toString() key used for lookups.
		hwComponent.setName(config.getName());
	}
	
	public static void relocateConfiguration(String componentName, IConfiguration config) {
		if (componentName == null || config == null) {
			return;
		}
		IConfigurationPinSource pinSrc = config.getAdapter(IConfigurationPinSource.class);
		if (pinSrc == null) {
			return;
		}
		IPinAllocator allocator = PinAllocatorService.getExistingAllocator(config.getProject());
		HwCategory swTree = allocator.getResourceTree("pin.tree.software.resource");
		HwCategory catComp = swTree.getCategoryById(componentName);
		HwComponent hwComponent = catComp.getComponentById(config.toString());
		// Clearing first makes the list reflect just the current bindings instead of adding to the
		// old ones.
		hwComponent.getFuns().clear();
		for (IPinBinding pinBinding : pinSrc.getBindings()) {
			FunInfoBase funInfo = allocator.getFunInfoById(pinBinding.getFunctionId());
			if (funInfo != null) {
				hwComponent.getFuns().add(funInfo);
			}
		}
	}
	
	public static IComponentService getComponentService() {
		// The operation returns the service unchanged, so run() yields the component service
		// instance itself.
		ServiceReader<IComponentService, IComponentService> serviceReader = new ServiceReader<IComponentService, IComponentService>(IComponentService.class) {
			@Override
			protected IComponentService operation(final IComponentService service) {
				return service;
			}
		};
		return serviceReader.run();
	}
}

/*
 * Builds the hardware view tree for a project: top-level peripherals, each carrying the nested
 * peripherals that some component uses. getCreatedRootPeripheral builds the tree once and caches
 * it. It first asks every component for an IResourceQuery, then, for each parentless peripheral,
 * recurses through getPeripheralConnectionComponents per component and merges the results by
 * peripheral id. Each node a component matches is also reported to the component page service
 * obtained from ProvideTreeViewerService. dispose clears the cached nodes.
 */
package com.velrator.smc.tools.swcomponent.ui.model;

import com.velrator.smc.service.device.peripheralinformation.IPeripheralInformation;
import com.velrator.smc.service.device.peripheralinformation.IPeripheralInformationService;
import com.velrator.smc.service.device.peripheralinformation.IPeripheralInformationServiceEntry;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.component.IComponent;
import com.velrator.smc.tools.swcomponent.component.IComponentService;
import com.velrator.smc.tools.swcomponent.component.IComponentServiceEntry;
import com.velrator.smc.tools.swcomponent.component.IConfiguration;
import com.velrator.smc.tools.swcomponent.component.IResourceQuery;
import com.velrator.smc.tools.swcomponent.peripheral.IConfigurationPeripheralSource;
import com.velrator.smc.tools.swcomponent.ui.ComponentUI;
import com.velrator.smc.tools.swcomponent.ui.page.service.ProvideTreeViewerService;

import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

public class HardWareTreeModel {
	private IComponentService iComponentService = ComponentUI.getInstance()
			.getService(IComponentService.class);

	private IComponentServiceEntry iComponentServiceEntry;

	private ISMCProject project;

	private IPeripheralInformationService iPeripheralInformationService = ComponentUI
			.getInstance().getService(IPeripheralInformationService.class);

	private IPeripheralInformationServiceEntry peripheralInfoServiceEntry;

	private ProvideTreeViewerService provideTreeViewerService = ComponentUI.getInstance().getService(ProvideTreeViewerService.class);

	private Collection<IPeripheralInformation> allPeriperals;

	private Map<String, PeripheralInformation> rootPeripheral;

	/**
	 * Resolves the project's component and peripheral service entries once and caches the full
	 * peripheral list, so later calls work on that snapshot.
	 */
	public HardWareTreeModel(ISMCProject project) {
		this.project = project;
		this.iComponentServiceEntry = iComponentService
		.getServiceEntry(project);

		this.peripheralInfoServiceEntry = iPeripheralInformationService
				.getServiceEntry(project);
		this.allPeriperals = peripheralInfoServiceEntry.getPeripherals();
	}

	public Collection<IConfiguration> getConfigurations() {
		return this.iComponentServiceEntry.getConfigurations();
	}


	/**
	 * Clears the in-use child lists and the root map but keeps the map object. A later
	 * getCreatedRootPeripheral therefore returns an empty collection rather than rebuilding.
	 */
	public void dispose() {
		if (rootPeripheral != null) {
			for (PeripheralInformation peripheralInformation : rootPeripheral
					.values()) {
				disposePeripheralInformation(peripheralInformation);
			}
			rootPeripheral.clear();
		}
	}

	/**
	 * Walks depth first, clearing each node's children only after their own subtrees are cleared.
	 */
	private void disposePeripheralInformation(
			PeripheralInformation peripheralInformation) {
		if (!peripheralInformation.getInuseChildren().isEmpty()) {
			for (PeripheralInformation iPeripheralInformation : peripheralInformation
					.getInuseChildren()) {
				disposePeripheralInformation(iPeripheralInformation);
			}
			peripheralInformation.getInuseChildren().clear();

		}
	}

	/**
	 * Filled at the start of getCreatedRootPeripheral and cleared at its end, so it holds queries
	 * only during a build.
	 */
	private Map<IComponent, IResourceQuery> componentToquery = new HashMap<IComponent, IResourceQuery>();

	public Collection<PeripheralInformation> getCreatedRootPeripheral() {
		// Built once; the LinkedHashMap keeps roots in the order of the peripheral list.
		if (rootPeripheral == null) {
			rootPeripheral = new LinkedHashMap<String, PeripheralInformation>();
			for (IComponent component : iComponentService.getComponents()) {
				IResourceQuery resourceQuery = component
						.createContext(project).getAdapter(IResourceQuery.class);
				// Components without an IResourceQuery adapter are left out and never appear in
				// the tree.
				if (resourceQuery != null) {
					componentToquery.put(component, resourceQuery);
				}
			}
			for (IPeripheralInformation iPeripheralInformation : allPeriperals) {

				if (!iPeripheralInformation.hasParent()) {
					// A parentless peripheral with id Others is added as a plain node, without any
					// component lookups.
					if (iPeripheralInformation.getId().equals("Others")) {
						rootPeripheral.put(
								iPeripheralInformation.getId(),
								new PeripheralInformation(
										iPeripheralInformation, project));
						continue;
					}

					for (IComponent component : iComponentService
							.getComponents()) {
						PeripheralInformation peripheralInformation = getPeripheralConnectionComponents(
								iPeripheralInformation, component);
						// The first component that uses this peripheral or one of its descendants
						// supplies the root node, and later ones merge their in-use children into
						// it. A root therefore appears only if some component uses it.
						if (peripheralInformation != null) {
							if (!rootPeripheral.containsKey(
									iPeripheralInformation.getId())) {
								rootPeripheral.put(
										iPeripheralInformation.getId(),
										peripheralInformation);
							} else {
								rootPeripheral
										.get(iPeripheralInformation.getId())
										.extendInuseChildren(
												peripheralInformation
														.getChildrenInusePeripherals());
							}
						}
					}
				}
			}
			// Once the queries are dropped here, a later call to getPeripheralConnectionComponents
			// finds no query and returns null.
			componentToquery.clear();
		}
		return rootPeripheral.values();
	}

	/**
	 * Filter current component.
	 * 
	 * @param component
	 *            The component need to be added to tree structure.
	 * @return The constructed root peripheral.
	 */
	public PeripheralInformation getPeripheralConnectionComponents(
			IPeripheralInformation peripheralInformation, IComponent component) {
		// Returns a node for peripheralInformation when the component queries it directly or any
		// descendant matches, else null. Outside a build, componentToquery is empty, so the result
		// is null.
		PeripheralInformation perInfo = null;
		try {
			IResourceQuery resourceQuery = componentToquery.get(component);
			if (resourceQuery != null
					&& resourceQuery.queryPeripheral(peripheralInformation
							.getId())) {
				perInfo = new PeripheralInformation(peripheralInformation,
						project);
				provideTreeViewerService.getComponentPageService(this.project).addComponetPeripheral(component, perInfo);
			}
			// A matching child forces a node at this level even when the component does not query
			// it directly, so the path from the root down to each used peripheral exists.
			if (peripheralInformation.getChildren() != null) {
				for (IPeripheralInformation subPeripheral : peripheralInformation
						.getChildren()) {
					PeripheralInformation subperInfo = getPeripheralConnectionComponents(
							subPeripheral, component);
					if (subperInfo != null) {
						provideTreeViewerService.getComponentPageService(this.project).addComponetPeripheral(component, subperInfo);
						if (perInfo == null) {
							perInfo = new PeripheralInformation(
									peripheralInformation, project);
						}
						// The child was already registered inside the recursive call and is
						// registered again here, so the page service may receive the same pair
						// more than once.
						provideTreeViewerService.getComponentPageService(this.project).addComponetPeripheral(component, perInfo);
						perInfo.addInuseChildren(subPeripheral, subperInfo);
					}
				}
			}
		} catch (Exception e) {
			// A failure is logged, and whatever node was built so far is returned, possibly with
			// only part of its children.
			Logger.getGlobal().log(Level.WARNING, e.getMessage(), e);
		}
		return perInfo;
	}

	public Collection<IConfigurationPeripheralSource> getConfigurationPeripherals() {
		List<IConfigurationPeripheralSource> configurationPeripheralSources = new LinkedList<IConfigurationPeripheralSource>();
		for (IConfiguration iConfiguration : iComponentServiceEntry.getConfigurations()) {
			IConfigurationPeripheralSource iConfigurationPeripheralSource = iConfiguration
					.getAdapter(IConfigurationPeripheralSource.class);
			// Configurations without the adapter, and adapters already added by equals, are
			// skipped; the result follows the order of the configurations.
			if (!configurationPeripheralSources
					.contains(iConfigurationPeripheralSource)
					&& iConfigurationPeripheralSource != null) {
				configurationPeripheralSources
						.add(iConfigurationPeripheralSource);
			}

		}
		return configurationPeripheralSources;
	}

}

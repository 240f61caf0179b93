/*
 * Shows which configuration properties and resources would be added or removed if the existing
 * configuration were switched to another component version. The version page calls addPageContent
 * with the chosen component. That call builds a new configuration by serializing the old one,
 * swapping its component node and deserializing it again. It then compares the ModuleInfo keys of
 * both configurations in each direction, fills inputData, and replaces the page's tree.
 * createControl must run before addPageContent, because the tree is created inside the container
 * made there.
 */
package com.velrator.smc.tools.swcomponent.fit.ui.wizard.page;

import com.velrator.smc.service.serialize.Memento;
import com.velrator.smc.tools.swcomponent.component.IConfiguration;
import com.velrator.smc.tools.swcomponent.fit.Messages;
import com.velrator.smc.tools.swcomponent.fit.component.FitComponent;
import com.velrator.smc.tools.swcomponent.fit.component.FitConfiguration;
import com.velrator.smc.tools.swcomponent.fit.component.IFitConfiguration;
import com.velrator.smc.tools.swcomponent.fit.component.SourceInitialier;
import com.velrator.smc.tools.swcomponent.fit.model.mdf.ConfigInfo;
import com.velrator.smc.tools.swcomponent.fit.model.mdf.ModuleInfo;
import com.velrator.smc.tools.swcomponent.fit.model.mdf.NodeModel;
import com.velrator.smc.tools.swcomponent.fit.model.mdf.Property;
import com.velrator.smc.tools.swcomponent.fit.serialize.ConfigurationSerializeTracker;
import com.velrator.smc.tools.swcomponent.fit.ui.wizard.helpers.SettingSelectionContentProvider;
import com.velrator.smc.tools.swcomponent.fit.ui.wizard.helpers.SettingSelectionLabelProvider;
import com.velrator.smc.tools.swcomponent.serialize.IConfigurationSerializeTracker;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import org.eclipse.jface.dialogs.IMessageProvider;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeColumn;

public class SettingOverviewWizardPage extends WizardPage {
	// UI constants
	private static final int COMBOVIEWER_HORIZONTAL_INDENT = 50;

	// UI elements
	private Composite container;

	// Data interfaces
	private IFitConfiguration oldConfiguration;
	/**
	 * Rebuilt on every addPageContent call and returned to the wizard as the configuration to
	 * apply.
	 */
	private FitConfiguration newConfiguration;
	private FitComponent selectedComponent;
	/**
	 * Maps each top-level group label to a LinkedHashMap of row to status text; insertion order
	 * fixes the order of rows in the tree.
	 */
	private Map<String, Object> inputData;

	public SettingOverviewWizardPage(String pageName, IFitConfiguration oldConfiguration) {
		super(pageName);
		setTitle(Messages.SettingOverview);
		setMessage(Messages.SettingOverviewDescription, IMessageProvider.NONE);
		this.oldConfiguration = oldConfiguration;
		this.inputData = new LinkedHashMap<String, Object>();
	}

	@Override
	public void createControl(Composite parent) {
		container = new Composite(parent, SWT.NULL);
		setControl(container);
	}
	
	public void addPageContent(FitComponent selectedComponent) {
		this.selectedComponent = selectedComponent;
		// This step must come before updateInputData, which reads the new configuration's
		// ModuleInfo.
		newConfiguration = getChangedVersion(oldConfiguration);
		updateInputData();
		clearControl();
		createPageContent(container);
		container.layout(true);
	}

	/**
	 * Reads selectedComponent, so it must be set first. The old configuration is serialized to a
	 * Memento and the settings under its "component" child are collected. That child is removed
	 * and replaced by a node carrying the selected component's id, with the same settings
	 * attached. The tracker then rebuilds a configuration from the edited Memento.
	 */
	public FitConfiguration getChangedVersion(IConfiguration oldConfiguration) {
		SourceInitialier sourceInitialier = new SourceInitialier();
		Memento configMemento = sourceInitialier.serialize(oldConfiguration.getProject(), oldConfiguration);
		// Replace the component node with one for the selected component, keeping its settings
		Memento componentMemento = configMemento.getChild("component");
		Collection<Memento> settings = componentMemento.getChildren();
		configMemento.removeChild("component");
		componentMemento = new Memento("component", selectedComponent.getId());
		componentMemento.putChildren(settings);
		configMemento.putChild(componentMemento);
		IConfigurationSerializeTracker serializeTracker = new ConfigurationSerializeTracker(sourceInitialier, oldConfiguration.getProject(), configMemento);
		// The cast assumes the tracker rebuilds a FitConfiguration from this Memento.
		return (FitConfiguration)serializeTracker.createConfiguration();
	}
	
	public FitConfiguration getSelectedConfiguration() {
		return newConfiguration;
	}
	
	public FitComponent getSelectedComponent() {
		return this.selectedComponent;
	}
	
	/**
	 * A missing ModuleInfo is treated as an empty one, so a configuration without one reports
	 * everything on the other side as added or removed. Each pair of calls compares in both
	 * directions. For example, old keys {a, b} and new keys {b, c} give removedConfig {a} and
	 * addedConfig {c}.
	 */
	private void updateInputData() {
		ModuleInfo oldInfo = oldConfiguration.getModuleInfo();
		ModuleInfo newInfo = newConfiguration.getModuleInfo();
		if (oldInfo == null) {
			oldInfo = new ModuleInfo();
		}
		if (newInfo == null) {
			newInfo = new ModuleInfo();
		}
		// Check differences
		Set<String> removedConfig = getDifferencesBetweenNodes(oldInfo.getConfigInfo(), newInfo.getConfigInfo());
		Set<String> addedConfig = getDifferencesBetweenNodes(newInfo.getConfigInfo(), oldInfo.getConfigInfo());
		Set<String> removedResource = getDifferencesBetweenNodes(oldInfo.getResourceInfo(), newInfo.getResourceInfo());
		Set<String> addedResource = getDifferencesBetweenNodes(newInfo.getResourceInfo(), oldInfo.getResourceInfo());
		// Add data into input data map
		this.inputData.clear();
		Map<Object, Object> configInputData = new LinkedHashMap<Object, Object>(); 
		// Added properties are looked up in the new ConfigInfo and removed ones in the old,
		// because each exists only on its own side.
		configInputData.putAll(getInputDataForConfig(Messages.SettingOverview_Added, addedConfig, newInfo.getConfigInfo()));
		configInputData.putAll(getInputDataForConfig(Messages.SettingOverview_Removed, removedConfig, oldInfo.getConfigInfo()));
		Map<Object, Object> resourceInputData = new LinkedHashMap<Object, Object>(); 
		resourceInputData.putAll(getInputDataForResource(Messages.SettingOverview_Added, addedResource));
		resourceInputData.putAll(getInputDataForResource(Messages.SettingOverview_Removed, removedResource));
		// Add to input data list
		if (!configInputData.isEmpty()) {
			this.inputData.put(Messages.BaseNodeModel_1, configInputData);
		}
		if (!resourceInputData.isEmpty()) {
			this.inputData.put(Messages.BaseNodeModel_0, resourceInputData);
		}
		if (this.inputData.isEmpty()) {
			// When neither category differs, a single "no difference" group with an empty map is
			// shown, so the tree is never blank.
			this.inputData.put(Messages.SettingOverview_NoDifference, configInputData);
		}
	}

	/**
	 * Each resource key becomes a row whose value is the status string. The label provider shows
	 * it as key and status.
	 */
	private Map<Object,Object> getInputDataForResource(String status, Set<String> itemList) {
		Map<Object, Object> resourceInputData = new LinkedHashMap<Object, Object>(); 
		if (itemList.isEmpty()) {
			return resourceInputData;
		}
		for (Object item : itemList) {
			resourceInputData.put(item, status);
		}
		return resourceInputData;
	}
	
	/**
	 * Keeps only the properties whose id is in the given set, in the ConfigInfo's list order. A
	 * null ConfigInfo yields an empty map.
	 */
	private Map<Object,Object> getInputDataForConfig(String status, Set<String> configIdList, ConfigInfo configInfo) {
		Map<Object, Object> configInputData = new LinkedHashMap<Object, Object>(); 
		if (configIdList.isEmpty() || configInfo == null) {
			return configInputData;
		}
		// Get all properties of this node
		for (Property property : configInfo.getPropertyList()) {
			if (configIdList.contains(property.getId())){
				configInputData.put(property, status);
			}
		}
		return configInputData;
	}
	
	/**
	 * Returns the keys that firstNode's saved values contain and secondNode's do not, in
	 * firstNode's order. A null node counts as an empty NodeModel, so comparing against null
	 * returns every key of the other node.
	 */
	private Set<String> getDifferencesBetweenNodes(NodeModel firstNode, NodeModel secondNode) {
		Set<String> differences = new LinkedHashSet<String>();
		if (firstNode == null) {
			firstNode = new NodeModel();
		}
		if (secondNode == null) {
			secondNode = new NodeModel();
		}
		Map<String, String> firstMap = new LinkedHashMap<String, String>();
		Map<String, String> secondMap = new LinkedHashMap<String, String>();
		firstNode.saveCurrentValue(firstMap);
		secondNode.saveCurrentValue(secondMap);
		for (String key : firstMap.keySet()) {
			if (!secondMap.containsKey(key)) {
				differences.add(key);
			}
		}
		return differences;
	}
	
	private void createPageContent(Composite composite) {
		composite.setLayout(new GridLayout(1, false));
		composite.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));

		TreeViewer tableViewer = new TreeViewer(composite, SWT.H_SCROLL | SWT.V_SCROLL | SWT.FULL_SELECTION | SWT.BORDER);

		tableViewer.getTree().setHeaderVisible(true);
		Tree tree = tableViewer.getTree();
		GridData gridTreeData = new GridData(SWT.FILL, SWT.FILL, true, true);
		tree.setLayoutData(gridTreeData);
		tree.setLinesVisible(true);

		TreeColumn settingColumn = new TreeColumn(tree, SWT.BORDER);
		settingColumn.setText(Messages.Setting);

		TreeColumn statusColumn = new TreeColumn(tree, SWT.BORDER);
		statusColumn.setText(Messages.SettingOverview_Status);

		tableViewer.setContentProvider(new SettingSelectionContentProvider());
		tableViewer.setLabelProvider(new SettingSelectionLabelProvider());
		tableViewer.setInput(inputData);
		// Expanded so the added and removed rows under each group are visible without clicking.
		tableViewer.expandAll();
		settingColumn.pack();
		statusColumn.pack();
		// The setting column takes the width left after the status column and the indent. For
		// example, a 600-pixel composite with an 80-pixel packed status column gives 470 for the
		// setting column and 130 for the status column, totalling 600.
		settingColumn.setWidth(composite.getSize().x - statusColumn.getWidth() - COMBOVIEWER_HORIZONTAL_INDENT);
		statusColumn.setWidth(statusColumn.getWidth() + COMBOVIEWER_HORIZONTAL_INDENT);
	}
	
	/**
	 * Safe to call before createControl. It disposes the previous tree so repeated addPageContent
	 * calls do not stack one tree on another.
	 */
	private void clearControl() {
		if (container == null) {
			return;
		}
		// Clear all controls that were add previous with another input
		for (Control control : container.getChildren()) {
			control.dispose();
		}
	}
}

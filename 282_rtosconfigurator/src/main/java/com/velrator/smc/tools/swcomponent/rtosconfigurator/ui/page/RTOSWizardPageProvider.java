/*
 * Builds a wizard page that shows one tab per selected RTOS component and, when asked, creates
 * configurations for the selected components and, optionally, for the components they depend on.
 * setComponent or setComponents stores the selection, rebuilds the tabs and calls createItems,
 * which fills dependenceItems and, when the dependency preference allows it, resolves the
 * dependency graph through collectSupportedComponents, collectDepComponents and findComponent.
 * createConfiguration then makes a configuration for each of those items that the project lacks,
 * applies the default application settings chosen in the tabs to it and to the components that
 * application depends on, and logs each value it changes. createControl must run before the
 * components are set, or no tabs are built; createItems must run before createConfiguration, which
 * iterates dependenceItems.
 */
package com.velrator.smc.tools.swcomponent.rtosconfigurator.ui.page;

import com.velrator.smc.tools.swcomponent.component.IComponent;
import com.velrator.smc.tools.swcomponent.component.IComponentService;
import com.velrator.smc.tools.swcomponent.component.IComponentServiceEntry;
import com.velrator.smc.tools.swcomponent.component.IConfiguration;
import com.velrator.smc.tools.swcomponent.fit.component.FitComponent;
import com.velrator.smc.tools.swcomponent.fit.component.FitConfiguration;
import com.velrator.smc.tools.swcomponent.fit.component.IAllocatable;
import com.velrator.smc.tools.swcomponent.fit.model.mdf.ChannelInfo;
import com.velrator.smc.tools.swcomponent.fit.model.mdf.PeripheralInfo;
import com.velrator.smc.tools.swcomponent.fit.model.mdf.PinInfo;
import com.velrator.smc.tools.swcomponent.fit.model.mdf.Property;
import com.velrator.smc.tools.swcomponent.fit.model.packs.DepInfo;
import com.velrator.smc.tools.swcomponent.fit.ui.DependencyNode;
import com.velrator.smc.tools.swcomponent.fit.utility.VersionUtil;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.Messages;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.allocatable.AbstractAllocatable;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.component.RTOSComponent;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.component.RTOSConfiguration;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.model.Dependency;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.model.RTOS;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.model.setting.Application;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.model.setting.ApplicationNode;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.model.setting.Component;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.model.setting.Config;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.model.setting.ConfigNode;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.ui.application.info.ApplicationSettingItem;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.ui.application.info.WizardAppSettingInfo;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.utility.ComponentUtility;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.utility.MessageUtility;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.utility.ModelUtility;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.utility.RTOSConfigDataUtility;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.utility.SettingSupportAttributeUtils;
import com.velrator.smc.tools.swcomponent.ui.extension.WizardPageProvider;
import com.velrator.smc.tools.swcomponent.ui.page.service.ComponentPageService;

import java.text.MessageFormat;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Deque;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.Platform;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.TabFolder;
import org.eclipse.swt.widgets.TabItem;

public class RTOSWizardPageProvider extends WizardPageProvider {
    /**
     * Starts as true and changes only through setCanFinished; canCreateConfiguration reports it.
     */
    private boolean canCreate = true;
    /**
     * Components createConfiguration will try to configure. createItems rebuilds it, keeping one
     * entry per display name and leaving out components whose id matches an RTOS component already
     * selected in the project.
     */
    private List<IComponent> dependenceItems;
    /**
     * Reset for each component in the createConfiguration loop and filled by preApplicationSetup,
     * so updateDependenceConfigurationSetting sees only the current component's application
     * dependencies.
     */
    private List<IComponent> apicationSettingdependenceItems;
    /**
     * Built by collectSupportedComponents and read by findComponent; it must be built before any
     * dependency lookup.
     */
    private Map<String, List<IComponent>> supportedComponentMap;

    /**
     * Created by createControl; the tab folder is rebuilt inside it each time the components
     * change.
     */
    private Composite composite;

    /**
     * One entry per RTOS tab; the application-setting code reads the user's choices from these
     * items. It is replaced on every tab rebuild so it always matches the tabs shown.
     */
    private Collection<ConfigurationSelectionItem> items;

    /**
     * Sets the component.
     * 
     * @param component
     *            the new component
     */
    @Override
    public void setComponent(IComponent component) {
        // The field is replaced with a one-element list so the tab and item code below handles a
        // single component and a list in the same way.
        super.setComponent(component);

        components = new ArrayList<IComponent>();
        components.add(component);

        // canBeNexted always returns true here, so the tabs are rebuilt whenever the composite
        // already exists.
        if (this.canBeNexted()) {
            createConfigurationComposite();
        }

        createItems();
    }

    /**
     * Same steps as setComponent, but the caller's list is stored as given and super.setComponent
     * is not called.
     */
    public void setComponents(List<IComponent> components) {
        this.components = components;
        if (this.canBeNexted()) {
            createConfigurationComposite();
        }

        createItems();
    }

    public boolean canCreateConfiguration() {
        return this.canCreate;
    }

    public boolean canBeNexted() {
        return true;
    }

    public void setCanFinished(boolean finished) {
        this.canCreate = finished;
    }

    /**
     * A single-column grid with zero margins that fills the parent; it stays empty until
     * createConfigurationComposite adds the tab folder, so a component set before this call gets
     * no tabs until it is set again.
     */
    public void createControl(Composite parent) {
        this.composite = new Composite(parent, SWT.NONE);
        GridLayout layout = new GridLayout();
        layout.numColumns = 1;
        layout.marginHeight = 0;
        layout.marginWidth = 0;
        this.composite.setLayout(layout);
        this.composite.setLayoutData(new GridData(GridData.FILL, GridData.FILL, true, true));

        this.setControl(this.composite);
    }

    /**
     * Returns without change when there are no components or no live composite.
     */
    private void createConfigurationComposite() {
        if (this.components == null || this.components.isEmpty()) {
            return;
        }

        if (this.composite == null || this.composite.isDisposed()) {
            return;
        }

        // Disposes the previous tab folder so that repeated calls replace the tabs instead of
        // stacking them.
        Control[] children = this.composite.getChildren();
        for (Control control : children) {
            control.dispose();
        }
        items = new ArrayList<ConfigurationSelectionItem>();
        TabFolder tabFolder = new TabFolder(composite, SWT.NONE);
        tabFolder.setLayout(new GridLayout(1, false));
        // The layout data spans two columns, while the composite's grid has one column.
        tabFolder.setLayoutData(new GridData(GridData.FILL, GridData.FILL, true, true, 2, 1));
        for (IComponent component : components) {
            // Components that are not RTOSComponent get neither a tab nor a selection item, so
            // they never contribute application settings.
            if (!(component instanceof RTOSComponent)) {
                continue;
            }

            TabItem configItem = new TabItem(tabFolder, SWT.NONE);
            configItem.setText(((RTOSComponent) component).getComponentName());
            ConfigurationSelectionItem item = new ConfigurationSelectionItem(this.project, configItem, component);
            items.add(item);
        }

        // Lays out again so the newly created tab folder gets sized.
        this.composite.layout();
    }

    /**
     * Returns an empty list when nothing is selected; otherwise the private overload fills the
     * list with new configurations.
     */
    public List<IConfiguration> createConfiguration(ComponentPageService componentPageService) {
        IComponentServiceEntry componentEntry = componentPageService.getComponentServiceEntry();
        List<IConfiguration> configurations = new ArrayList<>();
        if (this.components == null || this.components.isEmpty()) {
            return configurations;
        }

        createConfiguration(componentEntry, configurations);

        return configurations;
    }

    /**
     * For each item without a configuration in the project, this creates one, applies the default
     * application settings to it when the RTOS package enables them, and then configures the
     * components that application depends on.
     */
    private void createConfiguration(IComponentServiceEntry componentEntry, List<IConfiguration> configurations) {
        for (IComponent component : dependenceItems) {
            IConfiguration configuration = null;

            // Items already configured in the project are skipped completely, including their
            // application-setting steps.
            if (RTOSConfigDataUtility.configurationExist(component, this.project)) {
                continue;
            }

            // For a FitComponent this list stays empty, so updateDependenceConfigurationSetting
            // does nothing for it.
            apicationSettingdependenceItems = new ArrayList<IComponent>();
            if (component instanceof RTOSComponent) {
                configuration = RTOSConfigDataUtility.createConfiguration(this.project, component);
                // The cast relies on the utility returning an RTOSConfiguration for an
                // RTOSComponent.
                RTOSComponent rComponent = ((RTOSConfiguration) configuration).getRtosComponent();
                RTOS rtos = rComponent.getRTOSInfo();
                if (rtos != null
                        && rtos.getPackage() != null
                        && rtos.getPackage().getAppNode() != null) {
                    ApplicationNode appNode = rtos.getPackage().getAppNode();
                    // The flags are compared with the exact string "true"; any other text, "TRUE"
                    // included, disables the step.
                    if (appNode.getApplicationSetting().equals("true")) {
                        // Every application marked as default runs both steps, whereas
                        // getDefaultAppSetting takes only the first one.
                        for (Application app : appNode.getAppList()) {
                            if (app.getDefaultSetting().equals("true")) {
                                // The pre step only resolves and reports the application's
                                // dependent components. The post step writes the chosen values
                                // into this configuration.
                                preApplicationSetup((RTOSConfiguration) configuration, app, componentEntry);
                                postApplicationSetup((RTOSConfiguration) configuration,app, configurations);
                            }
                        }
                    }
                }
            } else if (component instanceof FitComponent) {
                configuration = new FitConfiguration(component.getDisplay(), true, (FitComponent) component);
            }

            if (configuration != null) {
                // Configurations are matched by name, so a configuration already added while
                // handling an earlier component's dependencies is not added again.
                if (!isConfigurationContained(configurations, configuration.getName())) {
                    configurations.add(configuration);
                }
            }

            // Check if there are dependent components for application setting information
            updateDependenceConfigurationSetting(configurations, component);
        }

    }

    /**
     * Uses exact name equality; both creation paths call it to avoid two configurations with one
     * name.
     */
    private boolean isConfigurationContained(List<IConfiguration> configurations, String componentName) {
        return configurations.stream().anyMatch(t -> t.getName().equals(componentName));
    }

    /**
     * The first pass adds the selected components. The second pass calls addDependencyItems once
     * for each RTOS component with package dependencies. Each call walks the dependencies of every
     * selected component, and addCopmonentItem drops the repeats.
     */
    private void createItems() {
        dependenceItems = new ArrayList<IComponent>();
        for (IComponent component : components) {
            addCopmonentItem(component);
        }

        for (IComponent selectedComponent : components) {
            if (selectedComponent instanceof RTOSComponent) {
                RTOSComponent rtosComponent = (RTOSComponent) selectedComponent;
                Collection<Dependency> dependencies = rtosComponent.getRTOSInfo().getPackage().getDependencies();
                if (dependencies == null || dependencies.isEmpty()) {
                    continue;
                }

                addDependencyItems();
            }
        }
    }

    /**
     * A component is dropped if its display name is already listed, whatever its version, or if
     * its id matches an RTOS component already selected in the project.
     */
    private void addCopmonentItem(IComponent component) {
        boolean found = false;
        for (IComponent selectedItem : dependenceItems) {
            if (component.getDisplay().equals(selectedItem.getDisplay())) {
                found = true;
                break;
            }
        }

        if (found) {
            return;
        }

        // This local list shadows the components field; it holds the project's selected RTOS
        // components, not the wizard's selection.
        List<IComponent> components = ComponentUtility.getSelectedRTOSComponents(this.project);
        for (IComponent componentId : components) {
            if (componentId.getId().equals(component.getId())) {
                found = true;
                break;
            }
        }

        if (!found) {
            dependenceItems.add(component);
        }
    }

    private void addDependencyItems() {
        // Dependencies are added only when the preference holds something other than "notAdd" in
        // any letter case; when the preference is unset, the default "notAdd" applies.
        String depOption = Platform.getPreferencesService().getString(
                "com.velrator.smc.tools.swcomponent.prefs", "dependencyControl", "notAdd", null);
        if ("notAdd".equalsIgnoreCase(depOption)) {
            return;
        }
        // The map must exist before collectDepComponents runs, because findComponent reads it.
        collectSupportedComponents();
        Collection<IComponent> depComponents = collectDepComponents();
        for (IComponent dependencyComp : depComponents) {
            addCopmonentItem(dependencyComp);
        }
    }

    // key = display of fit components and the component name of rtos components.
    // value = the component objects that share this same key
    private void collectSupportedComponents() {
        // Only components that report support for the project are kept. Every FitComponent with
        // the same display name is kept, one per version, but only the first RTOSComponent with a
        // given name is kept.
        IComponentService componentService = RTOSConfigDataUtility.getService(IComponentService.class);
        supportedComponentMap = new HashMap<>();
        for (IComponent component : componentService.getComponents()) {
            if (component instanceof FitComponent && component.isSupport(this.project)) {
                if (!supportedComponentMap.containsKey(component.getDisplay())) {
                    List<IComponent> fitComponentList = new ArrayList<>();
                    fitComponentList.add(component);
                    supportedComponentMap.put(component.getDisplay(), fitComponentList);
                } else {
                    supportedComponentMap.get(component.getDisplay()).add(component);
                }
            } else if (component instanceof RTOSComponent && component.isSupport(this.project)) {
                if (!supportedComponentMap.containsKey((((RTOSComponent) component).getComponentName()))) {
                    List<IComponent> rtosComponentList = new ArrayList<>();
                    rtosComponentList.add(component);
                    supportedComponentMap.put(((RTOSComponent) component).getComponentName(), rtosComponentList);
                }
            }
        }
    }

    /**
     * Builds a tree under a root node with no component, with one child per selected component,
     * and resolves dependencies breadth first. Each pending edge is stored as a triple of parent,
     * dependency and required flag.
     */
    private Collection<IComponent> collectDepComponents() {
        Deque<Object> unprocessedDepQueue = new ArrayDeque<Object>();
        DependencyNode dependencyNode = new DependencyNode(null, null, true);

        for (IComponent component : this.components) {
            dependencyNode.addChild(new DependencyNode(component, dependencyNode, true));
            updateDependencyQueue(unprocessedDepQueue, component);
        }

        // traversal dependency queue
        while (!unprocessedDepQueue.isEmpty()) {
            // Triples are added with push, at the head, and read with pollLast, from the tail. So
            // the oldest triple comes out first, in the order parent, dependency, required.
            IComponent parentDepComponent = (IComponent) unprocessedDepQueue.pollLast();
            IComponent curDepComponent = (IComponent) unprocessedDepQueue.pollLast();
            boolean isCurCompRequired = (boolean) unprocessedDepQueue.pollLast();

            // Nodes are found by display name; a triple whose parent has been removed from the
            // tree by a replacement is dropped.
            DependencyNode parentDep = dependencyNode.findNodeByValue(parentDepComponent.getDisplay());
            if (parentDep == null) {
                continue;
            }

            // An existing node is kept when its version is at least the new one and either it is
            // required or the new one is not. For example, an added 2.0 that is not required and a
            // required 1.0 lead to a replacement by 1.0.
            DependencyNode addedNode = dependencyNode.findNodeByValue(curDepComponent.getDisplay());
            if (addedNode != null) {
                IComponent addedComponent = addedNode.getComponent();
                String addedVersion = VersionUtil.extractVersionFromComponent(addedComponent);
                String curVersion = VersionUtil.extractVersionFromComponent(curDepComponent);

                if ((VersionUtil.compare(addedVersion, curVersion) >= 0)
                        && (addedNode.isRequired() || !isCurCompRequired)) {
                    continue;
                } else {
                    // Determine if the current DependencyNode is a parent node of the DependencyNode to avoid duplicate addition of nodes
                    if (parentDep.isChildOf(addedNode)) {
                        continue;
                    }
                    // Replace the already added node with the current version of the dependency.
                    addedNode.remove();
                    // The replacement goes under the current parent, and its own dependencies are
                    // queued so they get resolved for the chosen version.
                    parentDep.addChild(new DependencyNode(curDepComponent, parentDep, isCurCompRequired));
                    updateDependencyQueue(unprocessedDepQueue, curDepComponent);
                }

            } else {
                parentDep.addChild(new DependencyNode(curDepComponent, parentDep, isCurCompRequired));
                updateDependencyQueue(unprocessedDepQueue, curDepComponent);
            }
        }

        // traversal dependency tree to get all dependency components
        return dependencyNode.getAllDepComponents();
    }

    /**
     * RTOS components supply their package dependencies. Any other component is cast to
     * FitComponent and supplies the dep list of its first package only. The list that is not
     * loaded stays empty, so at most one branch runs.
     */
    private void updateDependencyQueue(Deque<Object> unprocessedDepQueue, IComponent curDepComponent) {

        Collection<Dependency> dependencies = new ArrayList<>();
        List<DepInfo> dependents = new ArrayList<>();
        if (curDepComponent instanceof RTOSComponent) {
            dependencies = ((RTOSComponent) curDepComponent).getRTOSInfo().getPackage().getDependencies();
        } else {
            dependents = ((FitComponent) curDepComponent).getRefInfo().packages.get(0).dep;
        }

        if (dependencies != null && !dependencies.isEmpty()) {
            updateRtosDependency(unprocessedDepQueue, (RTOSComponent) curDepComponent, dependencies);
        }

        if (dependents != null && !dependents.isEmpty()) {
            updateFitDependecy(unprocessedDepQueue, (FitComponent) curDepComponent, dependents);
        }
    }

    /**
     * An RTOS dependency without a version is required. A Fit dependency is required when the
     * declared version contains the version of the component that was resolved.
     */
    private void updateRtosDependency(Deque<Object> unprocessedDepQueue, RTOSComponent rtosComponent,
            Collection<Dependency> dependencies) {
        for (Dependency dependency : dependencies) {
            IComponent depcomp = findComponent(dependency);
            if (depcomp == null) {
                continue;
            }

            boolean isRequired = false;
            if (dependency.getVersion() == null && depcomp instanceof RTOSComponent) {
                isRequired = true;
            } else if (depcomp instanceof FitComponent) {
                String version = VersionUtil.extractVersionFromComponent(depcomp);
                if (dependency.getVersion() != null && dependency.getVersion().contains(version)) {
                    isRequired = true;
                }
            }

            // contains checks the whole deque, parents included, so a component already pending
            // from any parent is not queued again.
            if (!unprocessedDepQueue.contains(depcomp)) {
                unprocessedDepQueue.push(rtosComponent);
                unprocessedDepQueue.push(depcomp);
                unprocessedDepQueue.push(isRequired);
            }
        }
    }

    /**
     * A dependency is required when its version list contains the resolved component's version;
     * triples are queued in the same order as for RTOS dependencies.
     */
    private void updateFitDependecy(Deque<Object> unprocessedDepQueue, FitComponent fitComponent,
            Collection<DepInfo> dependencies) {
        for (DepInfo dependent : dependencies) {
            IComponent depComp = findComponent(dependent);
            if (depComp == null) {
                continue;
            }

            boolean isRequired = false;
            String version = VersionUtil.extractVersionFromComponent(depComp);
            if (dependent.versions.contains(version)) {
                isRequired = true;
            }

            if (!unprocessedDepQueue.contains(depComp)) {
                unprocessedDepQueue.push(fitComponent);
                unprocessedDepQueue.push(depComp);
                unprocessedDepQueue.push(isRequired);
            }
        }
    }

    /**
     * Looks up candidates by module name among the supported components. It prefers the highest
     * version the dependency lists, and otherwise returns the highest version of all; it returns
     * null when the module is unknown.
     */
    private <T> IComponent findComponent(T dependency) {
        String latestRequiredVersion = "";
        IComponent requiredDepComp = null;
        String latestNotRequiredVersion = "";
        IComponent notRequiredDepComp = null;

        if (dependency instanceof Dependency) {
            if (!supportedComponentMap.containsKey((((Dependency) dependency).getModule()))) {
                return null;
            }

            List<IComponent> depCompList = supportedComponentMap.get(((Dependency) dependency).getModule());

            for (IComponent component : depCompList) {
                String version = VersionUtil.extractVersionFromComponent(component);
                // With no version given, an RTOS candidate is taken directly; the map holds at
                // most one RTOS component per name.
                if ((((Dependency) dependency).getVersion() == null) && component instanceof RTOSComponent) {
                    requiredDepComp = component;
                } else if (((Dependency) dependency).getVersion() != null
                        && ((Dependency) dependency).getVersion().contains(version)) {
                    if (VersionUtil.compare(version, latestRequiredVersion) > 0) {
                        latestRequiredVersion = version;
                        requiredDepComp = component;
                    }
                }

                // The fallback only moves while no listed version has been found, and the return
                // prefers a listed match. For example, with candidates 1.1, 1.2 and 1.3 and a
                // dependency listing only 1.2, the result is 1.2.
                if (requiredDepComp == null && VersionUtil.compare(version, latestNotRequiredVersion) > 0) {
                    latestNotRequiredVersion = version;
                    notRequiredDepComp = component;
                }
            }
        } else {
            // A DepInfo matches by module, like a Dependency, but the listed versions always
            // decide whether it is required.
            if (!supportedComponentMap.containsKey((((DepInfo) dependency).module))) {
                return null;
            }

            List<IComponent> depCompList = supportedComponentMap.get(((DepInfo) dependency).module);

            for (IComponent component : depCompList) {
                String version = VersionUtil.extractVersionFromComponent(component);
                if (((DepInfo) dependency).versions.contains(version)) {
                    if (VersionUtil.compare(version, latestRequiredVersion) > 0) {
                        latestRequiredVersion = version;
                        requiredDepComp = component;
                    }
                }

                if (requiredDepComp == null && VersionUtil.compare(version, latestNotRequiredVersion) > 0) {
                    latestNotRequiredVersion = version;
                    notRequiredDepComp = component;
                }
            }
        }

        return (requiredDepComp != null) ? requiredDepComp : notRequiredDepComp;
    }

    /**
     * Filters the application's dependencies by the project's attributes and resolves each listed
     * component. It records each resolved component and reports those the project has not
     * configured; the configuration itself is not changed.
     */
    private void preApplicationSetup(RTOSConfiguration configuration, Application model,
            IComponentServiceEntry componentEntry) {
        if (model == null) {
            return;
        }

        Map<String, Object> settingSupportAttribute = SettingSupportAttributeUtils
                .createAttributesFromISMCProject(configuration.getProject());
        Collection<com.velrator.smc.tools.swcomponent.rtosconfigurator.model.setting.Dependency> filterDependencies = ModelUtility
                .filterXMLData(model.getDependency(), settingSupportAttribute);

        Collection<Component> components = new ArrayList<>();
        filterDependencies.forEach(e -> components.addAll(e.getComponents()));
        for (Component dependencyItem : components) {
            // An empty id falls back to the name followed directly by the version, so name A with
            // version 1.0 gives the key A1.0.
            String componentID = !dependencyItem.getId().isEmpty() ? dependencyItem.getId()
                    : dependencyItem.getName() + dependencyItem.getVersion();
            String componentName = dependencyItem.getName();
            IComponent component = RTOSConfigDataUtility.getComponent(componentID, componentName);
            // Identify dependent components based on component information
            if (component != null) {
                apicationSettingdependenceItems.add(component);
                // Notify when the dependent component has no configuration in the project yet
                if (!RTOSConfigDataUtility.configurationExist(component, this.project)) {
                    // Message 0004 takes the component name as its only argument.
                    String consoleMsg1 = MessageFormat.format(MessageUtility.getMsg("0004",
                            "M"), componentName);
                    MessageUtility.sendMessage(consoleMsg1);
                }

            }
        }
    }

    /**
     * Reads every tab's application settings except the components group. A value is set only
     * where a leaf item, two levels below the checked item, has the id and the value of a config
     * entry in the filtered config nodes; each successful set is logged.
     */
    private void postApplicationSetup(IConfiguration configuration, Application app, List<IConfiguration> configurations) {
        Map<String, Object> settingSupportAttribute = SettingSupportAttributeUtils
                .createAttributesFromISMCProject(configuration.getProject());

        configuration.getAdapter(AbstractAllocatable.class);

        for (ConfigurationSelectionItem item : items) {
            WizardAppSettingInfo application = item.getApplicationSettingInfo();
            if (application == null) {
                continue;
            }
            Collection<ApplicationSettingItem> settingItems = application.getItem();
            for (ApplicationSettingItem checkedItem : settingItems) {
                if (checkedItem.getName().equals(Messages.treeComponents)) {
                    continue;
                } else {
                    Collection<ConfigNode> filterCfgNodes = ModelUtility.filterXMLData(app.getConfigNode(),
                            settingSupportAttribute);
                    for (ConfigNode configNode : filterCfgNodes) {
                        // Config nodes without a component are skipped, since the log message
                        // needs the component name.
                        if (configNode.getComponent() == null) {
                            continue;
                        }
                        for (Config config : configNode.getConfigs()) {
                            for (ApplicationSettingItem configItems : checkedItem.getChildren()) {
                                for (ApplicationSettingItem configItem : configItems.getChildren()) {
                                    if (configItem.getName().equals(config.getId())
                                            && configItem.getValue().equals(config.getValue())) {
                                        boolean isSuccess = setConfigValue(configuration, config.getId(),
                                                config.getValue());
                                        if (isSuccess) {
                                            logConfigChangeMessage(config.getId(), configNode.getComponent().getName(), config.getValue());
                                        }
                                    }
                                }
                            }
                        }
                    }

                }
            }
        }
    }

    /**
     * For each application-dependency component, this uses the project's existing configuration or
     * creates one. Fit configurations receive every chosen leaf value that matches one of their
     * properties, channels or pins; RTOS configurations receive their own default application
     * settings.
     */
    private void updateDependenceConfigurationSetting(List<IConfiguration> configurations, IComponent component) {
        for (IComponent componentItem : apicationSettingdependenceItems) {
            if (componentItem instanceof FitComponent) {
                FitComponent fitComponent = (FitComponent) componentItem;
                FitConfiguration fitConfig = null;
                IConfiguration iConfig = RTOSConfigDataUtility.getConfiguration(this.project, fitComponent.getDisplay());
                if (iConfig != null) {
                    fitConfig = (FitConfiguration) iConfig;
                } else {
                    // When a configuration with this name was already created in this run,
                    // fitConfig stays null and the component is skipped, so values are not applied
                    // to it twice.
                    if(!isConfigurationContained(configurations, fitComponent.getDisplay())) {
                        fitConfig = new FitConfiguration(componentItem.getDisplay(), true, (FitComponent) componentItem,
                                this.project);
                        configurations.add(fitConfig);
                    }
                }

                if (fitConfig == null) {
                    continue;
                }
                fitConfig.getAdapter(IAllocatable.class);
                for (ConfigurationSelectionItem item : items) {
                    WizardAppSettingInfo application = item.getApplicationSettingInfo();
                    if (application == null) {
                        continue;
                    }
                    Collection<ApplicationSettingItem> settingItems = application.getItem();

                    // The settings of every tab are applied to this Fit configuration.
                    handleSetPropertyValueFitConfiguration(settingItems, fitConfig);

                }

            } else if (componentItem instanceof RTOSComponent) {
                RTOSComponent rtosComponent = (RTOSComponent) componentItem;
                IConfiguration iConfiguration = null;
                IConfiguration iConfig = RTOSConfigDataUtility.getConfiguration(this.project,
                        rtosComponent.getComponentName());
                if (iConfig != null) {
                    iConfiguration = iConfig;
                } else {
                    if(!isConfigurationContained(configurations, rtosComponent.getComponentName())) {
                        iConfiguration = RTOSConfigDataUtility.createConfiguration(this.project, rtosComponent);
                        configurations.add(iConfiguration);
                    }
                }
                Application app = getDefaultAppSetting(componentItem);
                if (iConfiguration != null && app != null) {
                    // The component being created is skipped, because its default application
                    // values were already applied in createConfiguration.
                    if(!componentItem.equals(component)) {
                        postApplicationSetup(iConfiguration, app, configurations);
                    }
                }
            }
        }
    }

    /**
     * Each leaf value is tried as a property id, a channel number and a pin name, so one leaf can
     * set several entries if it matches more than one.
     */
    private void handleSetPropertyValueFitConfiguration(Collection<ApplicationSettingItem> settingItems,
            FitConfiguration fitConfig) {
        for (ApplicationSettingItem checkedItem : settingItems) {
            if (checkedItem.getName().equals(Messages.treeComponents)) {
                continue;
            }
            checkedItem.getChildren().forEach(e -> {
                for (ApplicationSettingItem configItem : e.getChildren()) {
                    handleFitProperty(configItem.getName(), configItem.getValue(), fitConfig);
                    handleFitChannelInfo(configItem.getName(), configItem.getValue(), fitConfig);
                    handleFitPinInfo(configItem.getName(), configItem.getValue(), fitConfig);
                }
            });
        }
    }

    /**
     * Returns when there is no module info, config info or property; otherwise every property with
     * a matching id is set and logged.
     */
    private void handleFitProperty(String macro, String value, FitConfiguration configuration) {
        if (configuration.getModuleInfo() == null || configuration.getModuleInfo().getConfigInfo() == null
                || configuration.getModuleInfo().getConfigInfo().getPropertyList().isEmpty()) {
            return;
        }

        for (Property property : configuration.getModuleInfo().getConfigInfo().getPropertyList()) {
            if (property.getId().equals(macro)) {
                boolean isSuccess = setConfigValue(configuration, macro, value);
                if (isSuccess) {
                    logConfigChangeMessage(macro, configuration.getComponentName(), value);
                }
            }
        }
    }

    /**
     * The macro is compared with each channel number of every peripheral.
     */
    private void handleFitChannelInfo(String macro, String value, FitConfiguration configuration) {
        if (configuration.getResourceInfo() == null || configuration.getResourceInfo().getPeripheralInfo() == null) {
            return;
        }
        for (PeripheralInfo one : configuration.getResourceInfo().getPeripheralInfo()) {
            for (ChannelInfo chan : one.getChannelInfo()) {
                if (macro.equals(chan.getChannelNumber())) {
                    boolean isSuccess = setConfigValue(configuration, macro, value);
                    if (isSuccess) {
                        logConfigChangeMessage(macro, configuration.getComponentName(), value);
                    }
                }
            }
        }
    }

    /**
     * Pins are checked both under each channel and directly under the peripheral, so one name
     * found in both places is set twice.
     */
    private void handleFitPinInfo(String macro, String value, FitConfiguration configuration) {
        if (configuration.getResourceInfo() == null || configuration.getResourceInfo().getPeripheralInfo() == null
                ) {
            return;
        }
        configuration.getResourceInfo().getPeripheralInfo().forEach(one -> {
            for (ChannelInfo chan : one.getChannelInfo()) {
                for (PinInfo pin : chan.getPinInfo()) {
                    if (macro.equals(pin.getName())) {
                        boolean isSuccess = setConfigValue(configuration, macro, value);
                        if (isSuccess) {
                            logConfigChangeMessage(macro, configuration.getComponentName(), value);
                        }
                    }
                }
            }
            one.getPinInfo().forEach(pin -> {
                if (macro.equals(pin.getName())) {
                    boolean isSuccess = setConfigValue(configuration, macro, value);
                    if (isSuccess) {
                        logConfigChangeMessage(macro, configuration.getComponentName(), value);
                    }
                }
            });
        });
    }

    /**
     * Message 0005 takes the macro, the component name and the value, in that order.
     */
    private void logConfigChangeMessage(String macro, String componentName, String value) {
        String consoleMsg3 = MessageFormat.format(MessageUtility.getMsg("0005",
                "M"), macro, componentName, value);
        MessageUtility.sendMessage(consoleMsg3);
    }

    /**
     * Returns the first default application when application settings are enabled, otherwise null;
     * the cast means callers must pass an RTOSComponent.
     */
    private Application getDefaultAppSetting(IComponent iComponent) {
        RTOS rtos = ((RTOSComponent) iComponent).getRTOSInfo();
        if (rtos != null
                && rtos.getPackage() != null
                && rtos.getPackage().getAppNode() != null) {
            ApplicationNode appNode = rtos.getPackage().getAppNode();
            if (appNode.getApplicationSetting().equals("true")) {
                for (Application app : appNode.getAppList()) {
                    if (app.getDefaultSetting().equals("true")) {
                        return app;
                    }
                }
            }
        }
        return null;
    }

    /**
     * Returns false for configurations of any other type. constraintInit runs whether or not the
     * set succeeded, and Fit configurations also refresh their property and resource options
     * through the allocatable adapter.
     */
    private boolean setConfigValue(IConfiguration configuration, String macro, String value) {
        boolean isSuccess = false;
        if (configuration instanceof RTOSConfiguration) {
            isSuccess = RTOSConfigDataUtility.setRTOSConfigValue(configuration, macro, value);
            ((RTOSConfiguration) configuration).getModuleInfo().constraintInit();
        } else if (configuration instanceof FitConfiguration) {
            isSuccess = RTOSConfigDataUtility.setFitConfigValue(configuration, macro, value);
            ((FitConfiguration) configuration).getModuleInfo().constraintInit();
            configuration.getAdapter(IAllocatable.class).refreshPropertyOptions();
            configuration.getAdapter(IAllocatable.class).refreshResourceOptions();
        }
        return isSuccess;
    }
}

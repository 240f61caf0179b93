/*
 * Supplies the fit page of the component-adding wizard and turns the chosen components into
 * project configurations. It runs in one of two modes, fixed by canBeNext, which only canBeNexted
 * sets from the project. Without it, components become FITWizardPageItem entries, and
 * createConfigWithoutNext makes configurations for those not yet in the project. With it, each
 * component gets a ConfigurationSelectionItem drawn into a scrolled composite, and
 * createConfigWithNext filters them by group, existing version and configuration limit, then warns
 * once about the ones it dropped. In both modes, when the dependencyControl preference allows it,
 * the dependency tree of the chosen components is walked and the picked dependency versions are
 * added as extra entries; canBeNexted should therefore run before setComponent or setComponents.
 */
package com.velrator.smc.tools.swcomponent.fit.ui;

import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.component.IComponent;
import com.velrator.smc.tools.swcomponent.component.IComponentService;
import com.velrator.smc.tools.swcomponent.component.IComponentServiceEntry;
import com.velrator.smc.tools.swcomponent.component.IConfiguration;
import com.velrator.smc.tools.swcomponent.fit.Activator;
import com.velrator.smc.tools.swcomponent.fit.Messages;
import com.velrator.smc.tools.swcomponent.fit.component.FitComponent;
import com.velrator.smc.tools.swcomponent.fit.component.FitConfiguration;
import com.velrator.smc.tools.swcomponent.fit.component.IFitConfiguration;
import com.velrator.smc.tools.swcomponent.fit.model.packs.DepInfo;
import com.velrator.smc.tools.swcomponent.fit.serialize.ComponentNotFoundConfiguration;
import com.velrator.smc.tools.swcomponent.fit.utility.PlatformInfoUtil;
import com.velrator.smc.tools.swcomponent.fit.utility.SmcServiceUtil;
import com.velrator.smc.tools.swcomponent.fit.utility.VersionUtil;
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
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.ui.PlatformUI;

/**
 * Wizard page provider for fit component.
 * 
 */
public class FITWizardPageProvider extends WizardPageProvider
{
    /** key: component.getDisplay() element: components */
    private Map<String, List<IComponent>> supportedComponentMap;

    /** the item list in this wizard. */
    private List<FITWizardPageItem> items;

    /** item for next situation */
    private List<ConfigurationSelectionItem> selections;

    /** the composite for this page content */
    private Composite composite;

    /** the composite container for scroll */
    private ScrolledComposite container;

    /** page can be next or not */
    private boolean canBeNext;

    /** page can be finished or not */
    private boolean canCreate;

    /**
     * constructor for this provider, it sets title for this provider.
     */
    public FITWizardPageProvider()
    {
        setTitle(Messages.FITWizardPage_Title);
        // Finishing is allowed until setCanFinished turns it off; canCreateConfiguration reports
        // this flag.
        canCreate = true;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setComponent(IComponent component) {
        // Replaces any earlier component list with a list holding just this component, then
        // rebuilds items or selections for the mode chosen by the last canBeNexted call; canBeNext
        // stays false until that call.
        super.setComponent(component);
        components = new ArrayList<>();
        components.add(component);
        if (canBeNext) {
            createSelections();
        } else {
            createItems();
        }
    }

    /**
     * set components for this provider.
     *
     * @param components
     *            components
     */
    public void setComponents(List<IComponent> components) {
        // The caller's list is kept by reference, not copied.
        this.components = components;
        if (canBeNext) {
            // In selection mode this does nothing until createControl has built the composite;
            // createControl then builds the selections itself.
            createSelections();
        } else {
            createItems();
        }
    }

    /**
     * create item by components.
     */
    private void createItems() {
        // Starts a fresh list on each call, so items from an earlier component set are dropped.
        // Dependencies are appended after the chosen components, so the duplicate check in
        // addPageItem keeps the chosen ones.
        items = new ArrayList<>();
        for (IComponent component : components) {
            addPageItem(component);
        }
        createDependentItems();
    }

    /**
     * get smc project.
     *
     * @return smc project
     */
    public ISMCProject getSmcProject() {
        return this.project;
    }

    /**
     * get selection items.
     *
     * @return selection items
     */
    public List<ConfigurationSelectionItem> getSelections() {
        // Returns a copy, so callers cannot change the provider's own list.
        return new ArrayList<>(selections);
    }

    private void addPageItem(IComponent component) {
        // A component whose display name already has an item is skipped, so each display name gets
        // at most one item, whatever its version.
        boolean found = false;
        for (FITWizardPageItem item : items) {
            if (component.getDisplay().equals(item.getComponent().getDisplay())) {
                found = true;
                break;
            }
        }
        if (found) {
            return;
        }

        // A placeholder ComponentNotFoundConfiguration of the same name is unloaded from the
        // project before the check below, even when no item is added afterwards.
        this.removeNotSupportConfiguration(component);

        // The test is a substring match, so a configured component name that merely contains this
        // display name also counts as already added, and then no item is made.
        for (String componentName : getSelectedComponents()) {
            if (componentName.contains(component.getDisplay())) {
                found = true;
                break;
            }
        }

        if (!found) {
            FITWizardPageItem item = new FITWizardPageItem();
            item.setComponent(component);
            items.add(item);
        }
    }

    private void addSelectionDependency(IComponent component) {
        // Skips components whose id the project's service entry already lists, then duplicates by
        // display name. Each new item is created as a control inside the current composite, which
        // createSelections must have set up.
        IComponentService componentService = Activator.getInstance().getService(IComponentService.class);
        IComponentServiceEntry componentEntry = componentService.getServiceEntry(this.project);

        if (componentEntry.getComponents().contains(component.getId())) {
            return;
        }

        boolean bFound = false;
        for (ConfigurationSelectionItem item : selections) {
            if (component.getDisplay().equals(item.getComponent().getDisplay())) {
                bFound = true;
                break;
            }
        }

        if (!bFound) {
            final ConfigurationSelectionItem item = new ConfigurationSelectionItem(composite, component, this);
            selections.add(item);
        }
    }

    private List<String> getSelectedComponents() {
        // Returns each component name once, taken only from project configurations whose source is
        // the fit source.
        List<String> components = new ArrayList<>();

        IComponentService componentService = Activator.getInstance().getService(IComponentService.class);
        IComponentServiceEntry componentEntry = componentService.getServiceEntry(this.project);

        for (IConfiguration config : componentEntry.getConfigurations()) {
            if (components.contains(config.getComponent())) {
                continue;
            }

            if ("com.velrator.smc.tools.swcomponent.fit.source".equals(config.getSource())) {
                components.add(config.getComponent());
            }
        }
        return components;
    }

    private void createDependentItems() {
        // The value is read from the shared swcomponent preference node and defaults to notAdd, so
        // dependencies are added only when the preference holds some other value.
        String depOption = Platform.getPreferencesService().getString("com.velrator.smc.tools.swcomponent.prefs",
                "dependencyControl", "notAdd", null);
        if ("notAdd".equalsIgnoreCase(depOption)) {
            return;
        }

        // The supported map must be rebuilt first, because findComponent looks dependencies up in
        // it.
        this.collectSupportedComponents();

        Collection<IComponent> depComponents = this.collectDepComponents();

        for (IComponent depComp : depComponents) {
            // canBeNext picks the target: selection controls in next mode, page items otherwise.
            if (canBeNext) {
                addSelectionDependency(depComp);
            } else {
                addPageItem(depComp);
            }
        }
    }

    private void collectSupportedComponents() {
        // Rebuilt from scratch on each call. A component is kept only if its source matches one of
        // the four listed sources, ignoring case, and it reports itself supported for this
        // project; components sharing a display name are grouped into one list.
        IComponentService componentService = Activator.getInstance().getService(IComponentService.class);
        this.supportedComponentMap = new HashMap<>();
        for (IComponent component : componentService.getComponents()) {
            if (!("com.velrator.smc.tools.swcomponent.fit.source".equalsIgnoreCase(component.getSource())
                    || "com.velrator.smc.tools.swcomponent.rl78.sis.source".equalsIgnoreCase(component.getSource())
                    || "com.velrator.smc.tools.swcomponent.riscv.sis.source".equalsIgnoreCase(component.getSource())
                    || "com.velrator.smc.tools.swcomponent.generic.source".equalsIgnoreCase(component.getSource()))
                    || !component.isSupport(this.project)) {
                continue;
            }

            if (!this.supportedComponentMap.containsKey(component.getDisplay())) {
                List<IComponent> componentList = new ArrayList<>();
                componentList.add(component);
                this.supportedComponentMap.put(component.getDisplay(), componentList);
            } else {
                this.supportedComponentMap.get(component.getDisplay()).add(component);
            }
        }
    }

    private Collection<IComponent> collectDepComponents() {
        // The deque holds flat triples of parent, dependency and required flag, pushed at the head
        // and read from the tail, so the walk is breadth-first. For a start component A with
        // dependencies B then C, B's triple comes out before C's, and dependencies found while
        // handling B come after C.
        Deque<Object> unprocessedDepQueue = new ArrayDeque<>();
        // The root is a value-less sentinel, and each chosen component hangs under it as a
        // required node, so findNodeByValue can find it as a parent.
        DependencyNode root = new DependencyNode(null, null, true);

        for (IComponent component : components) {
            root.addChild(new DependencyNode(component, root, true));
            // Every chosen component must be a FitComponent, or the cast throws
            // ClassCastException.
            this.updateDependencyQueue(unprocessedDepQueue, (FitComponent) component);
        }

        while (!unprocessedDepQueue.isEmpty()) {
            // Three polls read back one triple in the order it was pushed: parent, dependency,
            // flag.
            FitComponent parentDepComponent = (FitComponent) unprocessedDepQueue.pollLast();
            FitComponent curDepComponent = (FitComponent) unprocessedDepQueue.pollLast();
            boolean isCurCompRequired = (boolean) unprocessedDepQueue.pollLast();

            // An entry is dropped when no node in the tree carries its parent's display name.
            DependencyNode parentDep = root.findNodeByValue(parentDepComponent.getDisplay());
            if (parentDep == null) {
                continue;
            }

            // A node with the same display name means some version of this dependency is already
            // placed, and the two must be reconciled.
            DependencyNode addedNode = root.findNodeByValue(curDepComponent.getDisplay());
            if (addedNode != null) {
                IComponent addedComponent = addedNode.getComponent();
                String addedVersion = VersionUtil.extractVersionFromComponent(addedComponent);
                String curVersion = VersionUtil.extractVersionFromComponent(curDepComponent);

                // Keeps the placed node when its version is at least as new and either it is
                // required or the new one is not, or when isChildOf holds between the parent and
                // it; otherwise the new version replaces it under this parent and is walked.
                // Example: placed 1.20 not required against new 1.10 required gives 1.10; placed
                // 1.20 required against new 1.30 not required also gives replacement, since the
                // version test fails.
                if (VersionUtil.compare(addedVersion, curVersion) >= 0
                        && (addedNode.isRequired() || isCurCompRequired == false) || parentDep.isChildOf(addedNode)) {
                    continue;
                } else {
                    addedNode.remove();
                    parentDep.addChild(new DependencyNode(curDepComponent, parentDep, isCurCompRequired));
                    this.updateDependencyQueue(unprocessedDepQueue, curDepComponent);
                    continue;
                }
            }

            // A dependency met for the first time is attached under its parent, and its own
            // dependencies are queued.
            parentDep.addChild(new DependencyNode(curDepComponent, parentDep, isCurCompRequired));
            this.updateDependencyQueue(unprocessedDepQueue, curDepComponent);
        }

        return root.getAllDepComponents();
    }

    private void updateDependencyQueue(Deque<Object> unprocessedDepQueue, FitComponent component) {
        // Only the first package of the component's reference info is read, so that package must
        // exist; a null or empty dependency list ends the call.
        List<DepInfo> dependents = component.getRefInfo().packages.get(0).dep;
        if (dependents == null || dependents.isEmpty()) {
            return;
        }

        for (DepInfo dependent : dependents) {
            // Dependencies with no supported component in the map are skipped.
            IComponent depComp = this.findComponent(dependent);
            if (depComp == null) {
                continue;
            }

            // The flag is true only when the version that findComponent picked is one the
            // dependency lists; if findComponent fell back to another version, it stays false.
            boolean isRequired = false;
            String version = VersionUtil.extractVersionFromComponent(depComp);
            if (dependent.versions.contains(version)) {
                isRequired = true;
            }

            // A dependency already anywhere in the queue, as parent or child of a pending triple,
            // is not queued again, so it is not walked twice while it waits.
            if (!unprocessedDepQueue.contains(depComp)) {
                unprocessedDepQueue.push(component);
                unprocessedDepQueue.push(depComp);
                unprocessedDepQueue.push(isRequired);
            }
        }
    }

    private IComponent findComponent(DepInfo dependent) {
        // Matches the dependency's module against display names in the supported map, so
        // collectSupportedComponents must have run.
        if (!this.supportedComponentMap.containsKey(dependent.module)) {
            return null;
        }

        String latestRequiredVersion = "";
        IComponent requiredDepComp = null;

        String latestNotRequiredVersion = "";
        IComponent notRequiredDepComp = null;

        // Tracks two candidates: the newest version that the dependency lists, and the newest
        // version seen before any listed one turns up. A listed version wins whenever one exists.
        for (IComponent component : this.supportedComponentMap.get(dependent.module)) {
            String version = VersionUtil.extractVersionFromComponent(component);
            if (dependent.versions.contains(version) && VersionUtil.compare(version, latestRequiredVersion) > 0) {
                latestRequiredVersion = version;
                requiredDepComp = component;
            }

            if (requiredDepComp == null && VersionUtil.compare(version, latestNotRequiredVersion) > 0) {
                latestNotRequiredVersion = version;
                notRequiredDepComp = component;
            }
        }

        return (requiredDepComp != null) ? requiredDepComp : notRequiredDepComp;
    }



    /**
     * {@inheritDoc}
     */
    public boolean canCreateConfiguration()
    {
        return canCreate;
    }

    /**
     * Also stores the answer in canBeNext, which sets the mode of setComponent, setComponents,
     * createControl and createConfiguration; without a project the item mode is used.
     */
    public boolean canBeNexted() {
        if (project == null) {
            this.canBeNext = false;
            return this.canBeNext;
        }

        this.canBeNext = PlatformInfoUtil.isMultipleConfigSupported(this.project);
        return this.canBeNext;
    }

    /**
     * set whether finish button is enabled.
     *
     * @param canFinished
     *            finished can be enable or not
     */
    public void setCanFinished(boolean canFinished)
    {
        canCreate = canFinished;
    }

    /**
     * {@inheritDoc}
     */
    public List<IConfiguration> createConfiguration(ComponentPageService componentPageService) {
        // With no components set, an empty list is returned and nothing else is checked.
        IComponentServiceEntry componentEntry = componentPageService.getComponentServiceEntry();

        List<IConfiguration> configurations = new ArrayList<>();
        if (components == null || components.isEmpty()) {
            return configurations;
        }

        if (canBeNext) {
            createConfigWithNext(configurations);
        } else {
            createConfigWithoutNext(componentEntry, configurations);
        }

        return configurations;
    }

    /**
     * Create SWT controls for this wizard page provider.
     *
     * @param parent
     *            parent composite
     */
    public void createControl(Composite parent)
    {
        // The scrolled container becomes this page's control, and the inner composite becomes its
        // content. createSelections later sets the minimum size, so scroll bars appear when the
        // rows outgrow the view.
        container = new ScrolledComposite(parent, SWT.V_SCROLL | SWT.H_SCROLL);
        container.setExpandHorizontal(true);
        container.setExpandVertical(true);
        setControl(container);

        composite = new Composite(container, SWT.NONE);
        composite.setLayout(new GridLayout(1, false));
        container.setContent(composite);
        // The wizard hands the components over before it first shows (and creates) this page.
        if (canBeNext) {
            createSelections();
        }
    }

    /**
     * update button of wizard page.
     */
    public void updateButtons()
    {
        // Makes the wizard re-read this page's state, such as canCreateConfiguration, to refresh
        // its buttons.
        getContainer().updateButtons();
    }

    private void createConfigWithoutNext(IComponentServiceEntry componentEntry, List<IConfiguration> configurations) {
        // An item whose display name matches an existing configuration name, ignoring case, is
        // skipped, so only new components get configurations.
        for (FITWizardPageItem item : items) {
            if (this.configurationExist(item.getComponent(), componentEntry)) {
                continue;
            }
            IConfiguration configuration = item.createConfiguration();
            configurations.add(configuration);
        }
    }

    private void createConfigWithNext(List<IConfiguration> configurations) {
        // Each selection is checked in order: group rule, then a different version already in the
        // project, then the configuration limit. The first failing check records a warning line
        // and skips the selection; components that are not FitComponent are skipped with no
        // warning.
        boolean hasIngoredComponent = false;
        List<String> versionMismatchs = new ArrayList<>();
        List<String> ignoredGroups = new ArrayList<>();
        List<String> exceedLimitComs = new ArrayList<>();
        // Seeded with groups already held by the project and extended as selections pass the group
        // check, so two selections from one group in a single run keep only the first.
        Map<String, IComponent> addedGroupMap = this.getAddedGroupMap();
        IComponentServiceEntry componentEntry = SmcServiceUtil.getComponentServiceEntry(this.project);
        for (ConfigurationSelectionItem item : selections) {
            IComponent component = item.getComponent();
            if (component instanceof FitComponent) {
                FitComponent fitComponent = (FitComponent) component;
                if (this.hasDiffGroupFromExistingOne(fitComponent, addedGroupMap, ignoredGroups)) {
                    if (this.hasExistingVersion(fitComponent, versionMismatchs, componentEntry)) {
                        hasIngoredComponent = true;
                        continue;
                    }

                    if (this.hasEnoughConfiguration(fitComponent, item, exceedLimitComs, componentEntry)) {
                        hasIngoredComponent = true;
                        continue;
                    }

                    configurations.add(item.createConfigurationWithResource());
                } else {
                    hasIngoredComponent = true;
                }
            }
        }

        // A single dialog lists every skipped component after the loop, rather than one per
        // component.
        if (hasIngoredComponent) {
            this.showIgnoredComponentWarning(versionMismatchs, ignoredGroups, exceedLimitComs);
        }
    }

    private boolean hasDiffGroupFromExistingOne(FitComponent fitComponent, Map<String, IComponent> addedGroupMap,
            List<String> ignoredGroupComponents) {
        // Returns true when the component may be added: it has no group, or its group has no
        // holder yet, in which case it becomes the holder. Otherwise it adds a warning line naming
        // both it and the current holder, and returns false.
        String group = fitComponent.getDefaultPackInfo().getGroup();
        if (group.isEmpty()) {
            return true;
        }

        if (addedGroupMap.containsKey(group) == false) {
            addedGroupMap.put(group, fitComponent);
            return true;
        }

        IComponent addedGroupComponent = addedGroupMap.get(group);
        ignoredGroupComponents.add(MessageFormat.format(Messages.IgnoredComponentWarning_Item, fitComponent.getDisplay(),
                fitComponent.getVersion(), addedGroupComponent.getDisplay(), addedGroupComponent.getVersion()));

        return false;
    }

    private boolean hasExistingVersion(FitComponent fitComponent, List<String> mismatchs, IComponentServiceEntry componentEntry) {
        // Returns true and adds a warning line when the project already has a fit configuration of
        // this component at a different version; the same version does not count.
        String existingVersion = this.getExistingVersion(fitComponent, componentEntry);

        if (!existingVersion.isEmpty()) {
            mismatchs.add(MessageFormat.format(Messages.IgnoredComponentWarning_Item, fitComponent.getDisplay(),
                    fitComponent.getVersion(), fitComponent.getDisplay(), existingVersion));
            return true;
        }

        return false;
    }

    private boolean hasEnoughConfiguration(FitComponent fitComponent, ConfigurationSelectionItem item, List<String> exceedLimitComs, IComponentServiceEntry componentEntry) {
        // The configuration is built only to get its component key for fetching the project's
        // existing configurations of that component. The component itself decides whether there
        // are already enough.
        IConfiguration configuration = item.createConfigurationWithResource();
        Collection<IConfiguration> configurationListOfComponent = componentEntry.getConfigurations(configuration.getComponent());
        if (fitComponent.hasEnoughConfiguration(configurationListOfComponent)) {
            exceedLimitComs.add(MessageFormat.format(Messages.IgnoredComponentWarning_Item, fitComponent.getDisplay(),
                    fitComponent.getVersion(), fitComponent.getDisplay(), fitComponent.getVersion()));
            return true;
        }
        return false;

    }

    private void createSelections() {
        // Needs both components and a live composite; a call before createControl or after
        // disposal does nothing, and createControl covers the early case.
        if (components == null || components.isEmpty()) {
            return;
        }

        if (composite == null || composite.isDisposed()) {
            return;
        }

        // Old selection controls are disposed, so a rebuild does not stack duplicate rows.
        for (Control control : composite.getChildren()) {
            control.dispose();
        }

        this.selections = new ArrayList<>();
        for (IComponent component : components) {
            final ConfigurationSelectionItem item = new ConfigurationSelectionItem(composite, component, this);
            this.selections.add(item);
        }

        this.createDependentItems();

        // The minimum size comes from the rebuilt content, so scroll bars show when it exceeds the
        // view; the layout is then redone to place the new rows.
        container.setMinSize(composite.computeSize(SWT.DEFAULT, SWT.DEFAULT));
        composite.layout();
    }

    private boolean configurationExist(FitComponent component, IComponentServiceEntry componentEntry) {
        boolean ret = false;
        // Compares configuration names with the component's display name, ignoring case; the first
        // match ends the loop.
        for (IConfiguration config : componentEntry.getConfigurations()) {
            if (config.getName().equalsIgnoreCase(component.getDisplay())){
                ret = true;
                break;
            }
        }
        return ret;
    }

    private void removeNotSupportConfiguration(IComponent component) {
        IComponentService componentService = Activator.getInstance().getService(IComponentService.class);
        IComponentServiceEntry componentEntry = componentService.getServiceEntry(this.project);
        // Only the first ComponentNotFoundConfiguration whose name matches, ignoring case, is
        // unloaded.
        for (IConfiguration config : componentEntry.getConfigurations()) {
            if (config.getName().equalsIgnoreCase(component.getDisplay())
                    && config instanceof ComponentNotFoundConfiguration) {
                componentEntry.unloadConfiguration(config);
                break;
            }
        }
    }

    private String getExistingVersion(IComponent component, IComponentServiceEntry componentEntry) {
        String existingVersion = "";

        // Returns the version of the first fit configuration whose component name equals the
        // display name exactly but whose version differs. Only IFitConfiguration entries supply a
        // name and version, and with no match the result is empty.
        for (IConfiguration config : componentEntry.getConfigurations()) {
            String componentName = "";
            String componentVersion = "";
            if (config instanceof IFitConfiguration) {
                IFitConfiguration fitConfig = (IFitConfiguration) config;
                componentName = fitConfig.getComponentName();
                componentVersion = fitConfig.getComponentVersion();
            }

            if (componentName.equals(component.getDisplay()) && !componentVersion.equals(component.getVersion())) {
                existingVersion = componentVersion;
                break;
            }
        }

        return existingVersion;
    }

    private void showIgnoredComponentWarning(List<String> versionMismatchs, List<String> ignoredGroups, List<String> exceedLimitComs) {
        // Each non-empty list gets its heading in front, and the version list also gets a blank
        // line and a tip at the end. The final text is a blank line followed by the limit, group
        // and version sections in that order, joined with newlines into the warning message.
        if (versionMismatchs.isEmpty() == false) {
            versionMismatchs.add(0, Messages.VersionMismatch_Message);
            versionMismatchs.add(versionMismatchs.size(), "");
            versionMismatchs.add(versionMismatchs.size(), Messages.VersionMismatch_Tip);
        }

        if (ignoredGroups.isEmpty() == false) {
            ignoredGroups.add(0, Messages.ComponentGroupWarning_Message);
        }

        if (exceedLimitComs.isEmpty() == false) {
            exceedLimitComs.add(0, Messages.ExceedMaxNumberOfConfig_Message);
        }

        List<String> ignoredComponents = new ArrayList<>();
        ignoredComponents.add("");
        ignoredComponents.addAll(exceedLimitComs);
        ignoredComponents.addAll(ignoredGroups);
        ignoredComponents.addAll(versionMismatchs);

        final String[] buttons= new String[] {IDialogConstants.OK_LABEL};
        // A warning dialog with a single OK button as the default; open blocks until it is closed.
        MessageDialog msgDlg= new MessageDialog(PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell(), Messages.IgnoredComponentWarning_Title, null,
                MessageFormat.format(Messages.IgnoredComponentWarning_Message, String.join("\n", ignoredComponents)), MessageDialog.WARNING, buttons, 0);
        msgDlg.open();
    }

    private Map<String, IComponent> getAddedGroupMap() {
        Map<String, IComponent> addedGroupMap = new HashMap<>();
        // Collects the group of each FitConfiguration in the project that has one; when several
        // share a group, the last one iterated is kept.
        for (IConfiguration existingConfig : SmcServiceUtil.getComponentServiceEntry(this.project).getConfigurations()) {
            if (existingConfig instanceof FitConfiguration) {
                FitComponent component = ((FitConfiguration) existingConfig).getFitComponent();
                String group = component.getDefaultPackInfo().getGroup();
                if (!group.isEmpty()) {
                    addedGroupMap.put(group, component);
                }
            }
        }

        return addedGroupMap;
    }
}

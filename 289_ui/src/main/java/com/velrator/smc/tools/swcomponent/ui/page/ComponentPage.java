/*
 * Builds an editor page that shows the project's software component configurations as a tree on
 * the left and the selected module's options in a scrolled form on the right, with the two sides
 * split by a sash. initialize must run before createContents: it creates the ComponentPageService,
 * links it to this page and registers it with the shared ProvideTreeViewerService under the
 * project, and createContents then hands that service the composites, tree viewer and toolbar
 * actions it builds. startMonitorModel attaches the handlers that receive this page and feed its
 * dirty flag and issue state, and stopMonitorModel detaches them. The report methods offer one
 * selectable item per configuration that has a reporter adapter and then collect the sections of
 * the selected ones.
 */
package com.velrator.smc.tools.swcomponent.ui.page;

import com.velrator.smc.content.Globals;
import com.velrator.smc.issue.IIssueChecker;
import com.velrator.smc.report.ReportItem;
import com.velrator.smc.report.common.SectionItem;
import com.velrator.smc.report.common.StringText;
import com.velrator.smc.service.platform.IPlatformService;
import com.velrator.smc.service.platform.IPlatformServiceEntry;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.component.IComponentService;
import com.velrator.smc.tools.swcomponent.component.IComponentServiceEntry;
import com.velrator.smc.tools.swcomponent.component.IConfiguration;
import com.velrator.smc.tools.swcomponent.issue.IConfigurationIssueChecker;
import com.velrator.smc.tools.swcomponent.issue.IssueChecker;
import com.velrator.smc.tools.swcomponent.report.IConfigurationReporter;
import com.velrator.smc.tools.swcomponent.ui.ComponentUI;
import com.velrator.smc.tools.swcomponent.ui.ComponentUtility;
import com.velrator.smc.tools.swcomponent.ui.message.Messages;
import com.velrator.smc.tools.swcomponent.ui.page.service.ComponentPageService;
import com.velrator.smc.tools.swcomponent.ui.page.service.ComponentUIService;
import com.velrator.smc.tools.swcomponent.ui.page.service.ProvideTreeViewerService;
import com.velrator.smc.tools.swcomponent.ui.page.service.TreeViewFunService;
import com.velrator.smc.tools.swcomponent.ui.page.service.action.CollapseAllAction;
import com.velrator.smc.tools.swcomponent.ui.page.service.action.ExpandCloseAction;
import com.velrator.smc.tools.swcomponent.ui.page.service.action.ExportAction;
import com.velrator.smc.tools.swcomponent.ui.page.service.action.ImportAction;
import com.velrator.smc.tools.swcomponent.ui.page.service.action.SorterAction;
import com.velrator.smc.tools.swcomponent.ui.page.treehelpers.ConfigurationModifier;
import com.velrator.smc.tools.swcomponent.ui.page.treehelpers.dependent.ComponentEventHandler;
import com.velrator.smc.tools.swcomponent.ui.page.treehelpers.dependent.ConfigurationDirtyChangedHandler;
import com.velrator.smc.tools.swcomponent.ui.page.treehelpers.dependent.ConfigurationEventHandler;
import com.velrator.smc.tools.swcomponent.ui.page.treehelpers.dependent.ConfigurationIssueUpdatedHandler;
import com.velrator.smc.tools.swcomponent.utility.ServiceWriter;
import com.velrator.smc.ui.page.IConfigurationPage;
import com.velrator.smc.ui.page.IEditorPageSupport;
import com.velrator.smc.ui.page.communication.IComponentUIService;
import com.velrator.smc.utility.ServiceReader;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.action.ToolBarManager;
import org.eclipse.jface.layout.GridDataFactory;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.SashForm;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.ToolBar;
import org.eclipse.ui.dialogs.FilteredTree;
import org.eclipse.ui.forms.widgets.ExpandableComposite;
import org.eclipse.ui.forms.widgets.Form;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.ScrolledForm;
import org.eclipse.ui.forms.widgets.Section;
import org.eclipse.wb.swt.SWTResourceManager;

/**
 * This class implements {@link IConfigurationPage} interface to display the software component configuration.
 *
 */
public class ComponentPage implements IConfigurationPage {

    /** {@link IConfigurationPage#getPageId()} */
    private static final String pageId = "Component";

    /** Page Name. */
    private static final String pageName = Messages.Components;

    /** Page Description. */
    private static final String pageDescription = Messages.SoftWareComponentConfiguraiton;

    /** Page dirty state */
    boolean dirty;
    /** {@link IEditorPageSupport} */
    IEditorPageSupport editorCallback;

    /** {@link ISMCProject} */
    private ISMCProject project;

    /** {@link ProvideTreeViewerService} */
    private ProvideTreeViewerService provideTreeViewerService;

    /** Left and right page container */
    private Composite composite;

    /** Right section container */
    private Composite composite_r;

    /** Right composite shows the selected module's options */
    private Composite compositeModule;

    /** {@link FormToolkit} */
    private FormToolkit toolkit;

    /** {@link FilteredTree}, contain tree viewer. */
    protected FilteredTree treeFilter;

    /** {@link TreeViewer} */
    protected TreeViewer treeViewer;

    /** {@link ComponentPageService} */
    private ComponentPageService componentPageService;

    /** Left form view */
    private Form form_l;

    /** Right scrolled form view */
    private ScrolledForm form_r;

    /**
     * Left section holding the tree; its title is shortened to fit by setTreeViewerName whenever
     * the section is resized.
     */
    private Section section_l;
    /**
     * Width in pixels of the first item on the left toolbar, measured once in createContents and
     * used as the size estimate for every toolbar item when title space is computed.
     */
    private int tltmTreeFormWidth;

    /**
     * Attaches the tree listeners through the page service; it is created only in
     * createLeftControls, after the tree viewer has been registered.
     */
    private TreeViewFunService treeViewFunService;

    /** Left composite view */
    private AbstractLeftCompoiste leftComposite;

    /** {@link IComponentUIService} */
    private IComponentUIService componentUIService;

    /** Configuration Dirty Changed Handler */
    private ConfigurationDirtyChangedHandler configurationDirtyChangedHandler;

    /** Configuration Issue Updated Handler */
    private ConfigurationIssueUpdatedHandler configurationIssueUpdatedHandler;

    /** Component Event Handler */
    private ComponentEventHandler componentEventHandler;

    /** Configuration Event Handler */
    private ConfigurationEventHandler configurationEventHandler;

    @Override
    public String getPageId() {
        return pageId;
    }

    @Override
    public String getPageName() {
        return pageName;
    }

    @Override
    public String getPageDescription() {
        return pageDescription;
    }

    @Override
    public Control createContents(Composite parent) {
        // left side: tree view, right side: module composite
        composite = new Composite(parent, SWT.NONE);
        // The outer composite is a single-column grid whose only child is the sash, so the sash
        // takes the whole page.
        composite.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
        composite.setLayout(new GridLayout(1, false));
        composite.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));

        // use form toolkit
        toolkit = new FormToolkit(parent.getDisplay());

        SashForm sashForm = new SashForm(composite, SWT.NONE);
        GridData sashFormLayoutData = new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1);
        // heightHint and widthHint could be used to set the form's preferred
        // size
        sashFormLayoutData.heightHint = 0;
        // A zero hint makes the grid layout treat the sash's preferred size as zero, so large tree
        // or module content cannot inflate the page's computed size; the fill and grab flags still
        // give the sash all the available space.
        sashFormLayoutData.widthHint = 0;
        sashForm.setLayoutData(sashFormLayoutData);

        // left form composite
        form_l = toolkit.createForm(sashForm);
        form_l.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
        Composite body_l = form_l.getBody();
        body_l.setLayout(new FillLayout());

        form_l.setBackground(parent.getDisplay().getSystemColor(SWT.COLOR_WIDGET_BACKGROUND));

        // The left section starts expanded with a title bar; its toolbar becomes the title's text
        // client below, so the tool items share the title row with the text.
        section_l = toolkit.createSection(body_l, ExpandableComposite.TITLE_BAR | ExpandableComposite.EXPANDED);
        section_l.setText(Messages.SelectedSoftwareModules);
        Composite composite_l = toolkit.createComposite(section_l);

        section_l.setLayout(new FillLayout());
        composite_l.setLayout(new GridLayout());

        final ToolBarManager treeViewToolbarManager = new ToolBarManager(SWT.RIGHT);
        ToolBar toolBar = treeViewToolbarManager.createControl(section_l);
        GridDataFactory.fillDefaults().align(SWT.END, SWT.CENTER).grab(true, false).applyTo(toolBar);
        section_l.setTextClient(toolBar);

        // Every resize of the left section recomputes the shortened title and passes the new
        // section width and the measured tool item width to the left composite so it can adjust
        // its icon; both leftComposite and tltmTreeFormWidth are set later in this method, before
        // any resize can reach the listener.
        section_l.addListener(SWT.Resize, new Listener() {
            @Override
            public void handleEvent(Event event) {
                setTreeViewerName(Messages.SelectedSoftwareModules);
                leftComposite.setControlIcon(section_l.getSize().x, tltmTreeFormWidth);

            }
        });

        // The page service receives the outer composite before createLeftControls, because the
        // left composite is built from that service.
        componentPageService.setComposite(composite);
        createLeftControls(composite_l);

        // tree toolbar actions
        SorterAction sorterAction = new SorterAction(componentPageService);
        sorterAction.setImageDescriptor(ComponentUI.getImageDescriptor("icons/sort.png")); //$NON-NLS-1$
        sorterAction.setToolTipText(Messages.SortThePeripheralAlhabetical);

        CollapseAllAction collapseAllAction = new CollapseAllAction(componentPageService.getIsmcProject());
        collapseAllAction.setImageDescriptor(ComponentUI.getImageDescriptor("icons/collapseall.gif")); //$NON-NLS-1$
        collapseAllAction.setToolTipText(Messages.CollapseAll);

        ExpandCloseAction expandCloseAction = new ExpandCloseAction(componentPageService);
        expandCloseAction.setImageDescriptor(ComponentUI.getImageDescriptor("icons/expandall.gif")); //$NON-NLS-1$
        expandCloseAction.setToolTipText(Messages.ToggleExpandState);
        
        ImportAction importAction = new ImportAction(componentPageService);
        importAction.setImageDescriptor(ComponentUI.getImageDescriptor("icons/import_wiz.png")); //$NON-NLS-1$
        importAction.setToolTipText(Messages.ImportConfiguration);
        
        ExportAction exportAction = new ExportAction(componentPageService);
        exportAction.setImageDescriptor(ComponentUI.getImageDescriptor("icons/export_wiz.png")); //$NON-NLS-1$
        exportAction.setToolTipText(Messages.ExportConfiguration);
        
        // The import and export actions are added only when the project supports them or when this
        // system property is set; any value, including an empty one, counts as set.
        String importExportEnableProperty = System
                .getProperty("com.velrator.tools.swcomponent.importexport.enable");
        if (ComponentUtility.isImportExportSupported(project) || importExportEnableProperty != null) {
            treeViewToolbarManager.add(importAction);
            treeViewToolbarManager.add(exportAction);
        }
        // Sort, collapse and expand are always added, so the toolbar has at least three items when
        // the first one is measured below.
        treeViewToolbarManager.add(sorterAction);
        treeViewToolbarManager.add(collapseAllAction);
        treeViewToolbarManager.add(expandCloseAction);

        // The page service keeps references to the expand and sort actions; the sort action starts
        // disabled.
        componentPageService.setExpandAction(expandCloseAction);
        componentPageService.setSortAction(sorterAction);
        sorterAction.setEnabled(false);

        // The change-view menu is added to the same toolbar, and update(true) then creates the
        // actual tool items so that item 0 has a real width to measure.
        leftComposite.createChangeViewMenu(toolBar, treeViewToolbarManager);
        treeViewToolbarManager.update(true);
        tltmTreeFormWidth = treeViewToolbarManager.getControl().getItem(0).getWidth();
        // The section client is set only after the composite's content and toolbar are complete.
        section_l.setClient(composite_l);

        // right scrolled form composite
        form_r = toolkit.createScrolledForm(sashForm);
        form_r.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
        // The page service keeps the scrolled form so that the module content it shows on the
        // right can be laid out against it.
        componentPageService.setScrolledForm(form_r);

        Composite body_r = form_r.getBody();
        body_r.setLayout(new FillLayout());

        form_l.setBackground(parent.getDisplay().getSystemColor(SWT.COLOR_WIDGET_BACKGROUND));

        Section section_r = toolkit.createSection(body_r, ExpandableComposite.TITLE_BAR);
        section_r.setText(Messages.ConfigureModule);
        composite_r = toolkit.createComposite(section_r, SWT.NONE);
        composite_r.setLayout(new GridLayout(1, false));

        final ToolBarManager toolbarManager = new ToolBarManager(SWT.RIGHT);
        ToolBar toolRightBar = toolbarManager.createControl(section_r);
        GridDataFactory.fillDefaults().align(SWT.END, SWT.CENTER).grab(true, false).applyTo(toolRightBar);

        // add information icon
        IAction actionInfo = new Action() {
            @Override
            public void run() {
                super.run();
            }
        };

        actionInfo.setImageDescriptor(ComponentUI.getImageDescriptor("icons/information.png"));
        actionInfo.setToolTipText("");
        toolbarManager.add(actionInfo);
        toolbarManager.update(true);
        componentPageService.setInfoAction(actionInfo);
        section_r.setTextClient(toolRightBar);
        // add content in section
        createRightControls(composite_r);
        // The right section has a title bar but no EXPANDED style, unlike the left one.
        section_r.setClient(composite_r);

        // the ratio of SashForm's left and right section
        sashForm.setWeights(new int[] { 1, 3 });

        // The returned outer composite holds the sash with both forms; the toolkit created above
        // stays alive until dispose.
        return composite;
    }

    /**
     * adjust section's text
     * @param treeViewerName new name of the section
     */
    protected void setTreeViewerName(String treeViewerName) {
        // The available width is the section width minus four tool item widths and a 40 pixel
        // margin; for a 300 pixel section and 24 pixel items that gives 300 - 96 - 40 = 164
        // pixels.
        int textSpace = section_l.getSize().x - tltmTreeFormWidth * 4 - 40;

        // Below 20 pixels no text is shown at all, and the GC is never created.
        if (textSpace < 20) {
            section_l.setText("");
            return;
        }
        // The GC measures text in the section's current font and must be disposed after measuring,
        // as it is below.
        GC gc = new GC(section_l);
        int length = treeViewerName.length();
        StringBuilder part = new StringBuilder(treeViewerName);

        // Each pass keeps the current text if it fits; otherwise it replaces it with the first
        // length - i characters plus an ellipsis. For a 10 character name the candidates are the
        // full name, the full name with an ellipsis, 9 characters with an ellipsis, and so on.
        // After the last pass the text is one character plus an ellipsis, set even if that still
        // does not fit.
        for (int i = 0; i < length; i++) {
            if (gc.textExtent(part.toString()).x < textSpace)
                break;

            part.delete(0, part.length());
            part.append(treeViewerName.substring(0, length - i));
            part.append("...");
        }
        gc.dispose();
        section_l.setText(part.toString());
    }

    /**
     * Initializes right composite UI elements.(Right Form).
     *
     * @param parent parent composite
     */
    private void createRightControls(Composite parent) {
        compositeModule = toolkit.createComposite(parent, 33554436);
        // A vertical fill layout stacks the module's child controls top to bottom across the full
        // width.
        compositeModule.setLayout(new FillLayout(SWT.VERTICAL));
        compositeModule.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));

        // The page service keeps this composite; refreshContent later reads it back through the
        // service to clear and relayout it.
        componentPageService.setCompositeModule(compositeModule);

        compositeModule.addListener(SWT.Resize, new Listener() {
            @Override
            public void handleEvent(Event event) {
                // When the module content changes size, the form's minimum size is reset to the
                // content's preferred size and the form is reflowed, so scrollbars appear once the
                // content is larger than the visible area.
                form_r.setMinSize(compositeModule.computeSize(SWT.DEFAULT, SWT.DEFAULT));
                form_r.layout(true, true);
                form_r.reflow(true);
            }
        });

        // With both expand flags on, content smaller than the form is stretched to fill it, and
        // content larger than the minimum size scrolls instead.
        form_r.setExpandHorizontal(true);
        form_r.setExpandVertical(true);
        // The initial minimum size matches the still-empty module composite; the resize listener
        // updates it as modules are shown.
        form_r.setMinSize(compositeModule.computeSize(SWT.DEFAULT, SWT.DEFAULT));
        form_r.reflow(true);
    }

    /**
     * Initializes left composite UI elements. (Left Form).
     *
     * @param parent parent composite
     */
    private void createLeftControls(Composite parent) {
        // treeviewer
        leftComposite = AbstractLeftCompoiste.createLeftCompoiste(treeFilter, componentPageService);

        // The tree viewer is built inside the left composite and registered both with the shared
        // provider under the project and with the page service, before TreeViewFunService is
        // created from that service to attach the tree listeners.
        treeViewer = leftComposite.createTreeComposite(parent);
        provideTreeViewerService.setTreeViewer(project, treeViewer);
        componentPageService.setComponetPageTreeViewer(treeViewer);
        treeViewFunService = new TreeViewFunService(componentPageService);// add tree listeners
        treeViewFunService.addTreeViewFuncListener();

        // The add and remove controls are created after the tree, so they sit below it in the left
        // composite's grid.
        leftComposite.createRemoveAddComposite(parent);

        // The cell modifier handles in-place edits of tree cells for the project's configurations.
        treeViewer.setCellModifier(new ConfigurationModifier(componentPageService.getIsmcProject()));
        // Hash lookup lets JFace find tree items by element through a hash table, which relies on
        // the elements having consistent equals and hashCode.
        treeViewer.setUseHashlookup(true);
        leftComposite.showDefaultTree();
        // The refresh is queued on the UI thread and runs after the current work is done, so it
        // sees the finished layout; Display.getCurrent() is only non-null on the UI thread.
        Display.getCurrent().asyncExec(new Runnable() {
            @Override
            public void run() {
                treeViewer.refresh();
            }
        });
    }

    @Override
    public void setFocus() {
    }

    @Override
    public void generateProjectContent(Globals g) {

    }

    @Override
    public void setDirty(boolean dirty) {
        // Nothing is reported when the flag is set to the value it already has, so the editor is
        // notified only on a real change.
        if (this.dirty == dirty) {
            return;
        }
        this.dirty = dirty;
        editorCallback.notifyDirtyChanged();
    }

    @Override
    public boolean isDirty() {
        return dirty;
    }

    @Override
    public void resetDirty() {
        // A configuration tells its dirty listener only when its flag changes, so the saved
        // configurations are made clean too; a later edit then marks the page again. Their
        // listener sets the page dirty on that change, hence the page flag is cleared last.
        makeConfigurationsClean();
        this.dirty = false;
    }

    /** Marks every component configuration unchanged; each tells its listener only on a change of its flag. */
    private void makeConfigurationsClean() {
        for (IConfiguration configuration : componentPageService.getComponentServiceEntry().getConfigurations()) {
            configuration.setDirty(false);
        }
    }

    @Override
    public void switchPage(String id) {

    }

    @Override
    public void initialize(IEditorPageSupport editor) {
        // The project is taken from the editor here; createContents, the handlers, isEnabled's
        // callers and checkModel all depend on it, which is why initialize must run first.
        this.editorCallback = editor;
        this.project = editor.getSMCProject();
        // One ProvideTreeViewerService instance is shared, keyed by project; this page's service
        // and tree viewer are stored in it under the project.
        provideTreeViewerService = ComponentUI.getInstance().getService(ProvideTreeViewerService.class);
        componentPageService = new ComponentPageService();
        componentPageService.setComponentPage(this);
        provideTreeViewerService.setComponentPageService(project, componentPageService);
        componentPageService.setIsmcProject(project);
    }

    @Override
    public void dispose() {
        // A non-null provider means initialize ran, so the page service exists; the left composite
        // and toolkit exist only if createContents also ran, hence their own null checks.
        if (provideTreeViewerService != null) {
            componentPageService.dispose();
            if (leftComposite != null) {
                leftComposite.dispose();
            }
            // All entries kept for this project in the shared provider are removed, so a later
            // page for the same project starts with fresh mappings.
            provideTreeViewerService.removeAllMap(project);
        }
        if (toolkit != null) {
            toolkit.dispose();
        }
    }

    @Override
    public boolean isSupportedCodeGen() {
        return true;
    }

    @Override
    public boolean isSupportedReportGen() {
        return true;
    }

    @Override
    public ReportItem getReportItem() {
        // The root item carries the page name; every child is named after a configuration, and
        // getReportSectionContent later looks children up by those names.
        ReportItem componentItem = new ReportItem(getPageName());

        if (componentPageService != null) {
            for (IConfiguration configuration : componentPageService.getComponentServiceEntry()
                    .getConfigurations()) {
                IConfigurationReporter configruationReporter = configuration
                        .getAdapter(IConfigurationReporter.class);
                // Only configurations that adapt to IConfigurationReporter are offered, and each
                // child starts selected, as does the root.
                if (configruationReporter != null) {
                    ReportItem configurationItem = new ReportItem(configuration.getName());
                    configurationItem.setSelected(true);
                    componentItem.addChild(configurationItem);
                }
            }
        }
        componentItem.setSelected(true);
        return componentItem;
    }

    @Override
    public List<SectionItem> getReportSectionContent(ReportItem requestedItems) {
        List<SectionItem> sectionList = new ArrayList<SectionItem>();
        SectionItem componentItem = new SectionItem(Messages.SoftWareComponentSetting);
        sectionList.add(componentItem);

        if (componentPageService != null) {
            for (IConfiguration configuration : componentPageService.getComponentServiceEntry()
                    .getConfigurations()) {
                // A configuration contributes a section only if the requested tree has a child of
                // its name, that child is selected, and the configuration has a reporter.
                ReportItem configurationItem = requestedItems.getChild(configuration.getName());

                if (configurationItem != null && configurationItem.getSelected()) {
                    IConfigurationReporter configruationReporter = configuration
                            .getAdapter(IConfigurationReporter.class);

                    if (configruationReporter != null) {
                        componentItem.addSubSectionItem(configruationReporter.getSection());
                    }
                }
            }
            // If no configuration added a sub-section, the component item carries a fixed message
            // instead, so the report section is never empty.
            if (componentItem.getSubSections() != null && !componentItem.getSubSections().isEmpty()) {
                return sectionList;
            } else {
                componentItem.addStringTextItem(new StringText(Messages.Component_ReportMessage));
                return sectionList;
            }

        } else {
            // Without a page service, which happens when initialize never ran, the section just
            // reads None.
            componentItem.addStringTextItem(new StringText("None."));
        }

        return sectionList;
    }

    @Override
    public void setFocus(String peripheralId) {

    }

    @SuppressWarnings("unchecked")
    @Override
    public <T> T getAdapter(Class<T> adapter) {
        if (adapter == IIssueChecker.class) {
            // A new IssueChecker for the project is made on every call, whereas the UI service
            // below is created once and then reused.
            return (T) new IssueChecker(project);
        } else if (adapter == IComponentUIService.class) {
            if (componentUIService == null) {
                componentUIService = new ComponentUIService(componentPageService);
            }
            return (T) componentUIService;
        }
        return null;
    }

    @Override
    public boolean isEnabled(ISMCProject project) {
        // The project used here is the method's parameter, not the page's field; the platform
        // service supplies that project's platform group.
        ServiceReader<IPlatformService, String> getGroupId = new ServiceReader<IPlatformService, String>(
                IPlatformService.class) {
            @Override
            protected String operation(IPlatformService service) {
                IPlatformServiceEntry entry = service.getServiceEntry(project);
                return entry.getPlatform().getGroup();
            }
        };

        String group = getGroupId.run();
        boolean enable = true;

        // The page is disabled for platforms whose group starts with any of the three listed
        // prefixes and enabled for every other group.
        if (group.startsWith("RCar") || group.startsWith("RZA1") || group.startsWith("RZG1")) {
            enable = false;
        }

        return enable;
    }

    @Override
    public void checkModel() {
        // The writer runs the operation against the component service; each configuration of the
        // page's project that adapts to IConfigurationIssueChecker gets muteCheck, and
        // configurations without a checker are skipped.
        ServiceWriter<IComponentService> checkIssue = new ServiceWriter<IComponentService>(IComponentService.class) {
            @Override
            protected void operation(IComponentService service) {
                IComponentServiceEntry serviceEntry = service.getServiceEntry(project);

                for (IConfiguration configuration : serviceEntry.getConfigurations()) {
                    IConfigurationIssueChecker issueChecker = configuration
                            .getAdapter(IConfigurationIssueChecker.class);
                    if (issueChecker != null) {
                        issueChecker.muteCheck();
                    }
                }

            }
        };

        checkIssue.run();
    }

    @Override
    public void refreshContent() {

        // The left composite exists only after createContents, so a refresh before that skips the
        // platform change.
        if (leftComposite != null) {
            leftComposite.changePlatformEvent();
        }

        // The page service is read back from the shared provider by project; it is the one that
        // initialize registered for this page.
        ComponentPageService compPageService = provideTreeViewerService.getComponentPageService(project);

        compPageService.clearContent(compPageService.getCompositeModule());

        // The module area is laid out again and the tree refreshed only when createRightControls
        // has already set the module composite.
        if (compPageService.getCompositeModule() != null) {
            compPageService.getCompositeModule().layout(true);
            compPageService.getComponetPageTreeViewer().refresh();
        }
    }

    @Override
    public void startMonitorModel() {

        // The issue handler is created first because both event handlers below receive it.
        configurationIssueUpdatedHandler = new ConfigurationIssueUpdatedHandler(project, this);
        configurationIssueUpdatedHandler.addListeners();

        // Loading may already mark a configuration dirty (an option that a checker or binding sets
        // from its inputs), and a configuration tells its listener only when its flag changes; the
        // loaded configurations are made clean before the listener is added, so the first edit
        // marks the page.
        makeConfigurationsClean();
        configurationDirtyChangedHandler = new ConfigurationDirtyChangedHandler(project, this);
        configurationDirtyChangedHandler.addListeners();

        // The component handler listens for component added and removed events in both the syn and
        // asyn topic variants and passes the dirty and issue handlers along, registering with the
        // shared UI context.
        componentEventHandler = new ComponentEventHandler(
                project,
                new String[] { "com/velrator/smc/swcomponent/syn/ComponentAdded",
                        "com/velrator/smc/swcomponent/syn/ComponentRemoved",
                        "com/velrator/smc/swcomponent/asyn/ComponentAdded",
                        "com/velrator/smc/swcomponent/asyn/ComponentRemoved" }, configurationDirtyChangedHandler,
                configurationIssueUpdatedHandler);
        componentEventHandler.register(ComponentUI.getInstance().smcUIContext);

        // The configuration handler covers versioned events in both variants and added or removed
        // events in the asyn variant only, again with the same two handlers.
        configurationEventHandler = new ConfigurationEventHandler(project, new String[] {
                "com/velrator/smc/swcomponent/syn/ConfigurationVersioned",
                "com/velrator/smc/swcomponent/asyn/ConfigurationVersioned",
                "com/velrator/smc/swcomponent/asyn/ConfigurationAdded",
                "com/velrator/smc/swcomponent/asyn/ConfigurationRemoved" }, configurationDirtyChangedHandler,
                configurationIssueUpdatedHandler);
        configurationEventHandler.register(ComponentUI.getInstance().smcUIContext);
    }

    @Override
    public void stopMonitorModel() {
        // These fields are set only by startMonitorModel, so stopping without a prior start throws
        // a NullPointerException; listeners are removed first and the event handlers are
        // unregistered afterwards.
        configurationIssueUpdatedHandler.removeListeners();
        configurationDirtyChangedHandler.removeListeners();
        componentEventHandler.unregister();
        configurationEventHandler.unregister();
    }
}

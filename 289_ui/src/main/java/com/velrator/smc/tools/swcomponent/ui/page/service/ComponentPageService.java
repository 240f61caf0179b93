/*
 * Keeps the shared state of the component page, namely its widgets, actions and current
 * configuration, and reacts when a configuration is chosen or its status changes. Choosing goes
 * through switchConfiguration, which records the configuration, then refreshScrollerBar, which
 * lets the provider for the configuration's source rebuild the content area, then resizes and
 * rewinds the form. Status marks use four folder images built in the constructor under keys "1"
 * error, "2" issue, "3" warning and "4" plain; refreshParentNode pushes a key up a configuration's
 * ancestors, while refreshTreeForConflict picks one node's image. Setters must run before the
 * methods that read those fields.
 */
package com.velrator.smc.tools.swcomponent.ui.page.service;

import com.velrator.smc.service.device.peripheralinformation.IPeripheralInformation;
import com.velrator.smc.service.problem.IProblem;
import com.velrator.smc.service.problem.IProblemType;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.component.IComponent;
import com.velrator.smc.tools.swcomponent.component.IComponentService;
import com.velrator.smc.tools.swcomponent.component.IComponentServiceEntry;
import com.velrator.smc.tools.swcomponent.component.IConfiguration;
import com.velrator.smc.tools.swcomponent.composite.IConfigurationCompositeSource;
import com.velrator.smc.tools.swcomponent.issue.IConfigurationIssueChecker;
import com.velrator.smc.tools.swcomponent.problem.IConfigurationProblemChecker;
import com.velrator.smc.tools.swcomponent.serialize.AbstractUndeserailizableConfiguration;
import com.velrator.smc.tools.swcomponent.ui.ComponentUI;
import com.velrator.smc.tools.swcomponent.ui.extension.ISwitchConfiguratorProvider;
import com.velrator.smc.tools.swcomponent.ui.extension.service.ReadTreePrvoiderRegisteryService;
import com.velrator.smc.tools.swcomponent.ui.model.PeripheralInformation;
import com.velrator.smc.tools.swcomponent.ui.page.ComponentPage;
import com.velrator.smc.tools.swcomponent.ui.page.treehelpers.INodeParents;
import com.velrator.smc.tools.swcomponent.ui.page.treehelpers.SoftwareBoxContentProvider;
import com.velrator.smc.tools.swcomponent.ui.page.treehelpers.SoftwareBoxLabelProvider;
import com.velrator.smc.tools.swcomponent.ui.page.treehelpers.UnknownSourceProvider;
import com.velrator.smc.tools.swcomponent.ui.wizard.DownloadMissingComponentDialog;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.DecorationOverlayIcon;
import org.eclipse.jface.viewers.IDecoration;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.ToolItem;
import org.eclipse.swt.widgets.TreeItem;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.forms.widgets.ScrolledForm;
import org.eclipse.wb.swt.ResourceManager;

public class ComponentPageService {
    /**
     * Content area that switchConfiguration clears and whose preferred size refreshScrollerBar
     * gives the scrolled form as its minimum size.
     */
    private Composite compositeModule;

    /**
     * The content provider of this viewer must implement INodeParents, because
     * expandTreeforConfiguration and refreshTreeForConflict cast it without a check.
     */
    private TreeViewer componetPageTreeViewer;

    private Composite composite;

    /**
     * Set through switchConfiguration or its setter and read by refreshScrollerBar and
     * expandTreeforConfiguration, so it must be set before those run.
     */
    private IConfiguration currentConfigration;

    private ToolItem removeButton;

    private IComponent iComponent;

    private SoftwareBoxContentProvider swConProvider;

    private SoftwareBoxLabelProvider swlablProvider;

    /**
     * Looked up by refreshScrollerBar for the switch configurator provider of a configuration's
     * source, and disposed in dispose.
     */
    private ReadTreePrvoiderRegisteryService readTreeService = new ReadTreePrvoiderRegisteryService("navigatorContent"); //$NON-NLS-1$

    private Action expandAction;

    private Action sortAction;

    private ComponentPage componentPage;

    private ISMCProject ismcProject;

    private UnknownSourceProvider unknownSouceProvider;

    private ScrolledForm scrolledForm;

    /**
     * Fetched once when the service is created; each per-project entry is then taken from it with
     * ismcProject, so setIsmcProject must come first.
     */
    private IComponentService iComponentService = ComponentUI.getInstance().getService(IComponentService.class);

    /**
     * Maps each peripheral in use to the component using it; the first component added for a
     * peripheral is kept.
     */
    private Map<PeripheralInformation, IComponent> inusePeripheral = new HashMap<PeripheralInformation, IComponent>();

    // Status key, decorated folder image
    private HashMap<String, Image> imageRegistry = new HashMap<String, Image>();

    /**
     * Its tooltip carries the current configuration's info; switchConfiguration and clearContent
     * clear it, and refreshScrollerBar needs it set whenever a configuration is current.
     */
    private IAction infoAction;

    public ReadTreePrvoiderRegisteryService geTreePrvoiderRegisteryService() {
        return readTreeService;
    }

    /**
     * Releases what this service owns: all four registry images, the unknown source provider if it
     * was ever created, and the registry service; the peripheral map is emptied too. Images handed
     * out by refreshTreeForConflict are these same objects, so they are unusable afterwards.
     */
    public void dispose() {
        inusePeripheral.clear();
        for (Image i : imageRegistry.values()) {
            i.dispose();
        }
        imageRegistry.clear();
        if (unknownSouceProvider != null) {
            unknownSouceProvider.dispose();
        }
        readTreeService.dispose();

    }

    /**
     * Builds the folder image and three copies of it with a warning, error or issue marker in the
     * bottom-left corner, taken at 100 percent zoom. Display.getCurrent() supplies the display,
     * which exists only on the UI thread. The base folder image is stored as well, so dispose
     * frees all four.
     */
    public ComponentPageService() {
        ImageDescriptor floder = ResourceManager.getPluginImageDescriptor("com.velrator.smc.tools.swcomponent.ui", "icons/fldr_obj.gif"); //$NON-NLS-1$ //$NON-NLS-2$
        ImageDescriptor warning = PlatformUI.getWorkbench().getSharedImages().getImageDescriptor("IMG_DEC_FIELD_WARNING"); //$NON-NLS-1$
        ImageDescriptor error = PlatformUI.getWorkbench().getSharedImages().getImageDescriptor("IMG_DEC_FIELD_ERROR"); //$NON-NLS-1$
        ImageDescriptor issue = ResourceManager.getPluginImageDescriptor("com.velrator.smc.tools.swcomponent.ui", "icons/error.png"); //$NON-NLS-1$ //$NON-NLS-2$
        Image image = floder.createImage();
        DecorationOverlayIcon warningInuseIcon = new DecorationOverlayIcon(image, warning, IDecoration.BOTTOM_LEFT);
        Image warningInuseImage = new Image(Display.getCurrent(), warningInuseIcon.getImageData(100));
        DecorationOverlayIcon errorInuseIcon = new DecorationOverlayIcon(image, error, IDecoration.BOTTOM_LEFT);
        Image errorInuseImage = new Image(Display.getCurrent(), errorInuseIcon.getImageData(100));
        DecorationOverlayIcon issueInuseIcon = new DecorationOverlayIcon(image, issue, IDecoration.BOTTOM_LEFT);
        Image issueInuseImage = new Image(Display.getCurrent(), issueInuseIcon.getImageData(100));
        imageRegistry.put("1", errorInuseImage); //$NON-NLS-1$
        imageRegistry.put("3", warningInuseImage);//$NON-NLS-1$
        imageRegistry.put("2", issueInuseImage);//$NON-NLS-1$
        imageRegistry.put("4", image); //$NON-NLS-1$
    }

    /**
     * A peripheral already present is ignored, so the first component recorded for it wins;
     * matching relies on PeripheralInformation's equals and hashCode.
     */
    public void addComponetPeripheral(IComponent component, PeripheralInformation peripheralInformation) {
        if (!inusePeripheral.containsKey(peripheralInformation)) {
            inusePeripheral.put(peripheralInformation, component);
        }
    }

    public void setInfoAction(IAction action) {
        this.infoAction = action;
    }

    public void clearComponentPeripheralMap() {
        inusePeripheral.clear();
    }

    /**
     * Returns the map's live values view, so it changes with later adds and clears and can hold
     * one component several times.
     */
    public Collection<IComponent> getComponetPeripheral() {
        return inusePeripheral.values();
    }

    /**
     * Both this and getComponentServiceEntry look the entry up for ismcProject on every call, so
     * they follow the project last set.
     */
    public void setConfigurationInuse(IConfiguration configuration, boolean inunse) {
        iComponentService.getServiceEntry(ismcProject).inuseConfiguration(configuration, inunse);
    }

    public IComponentServiceEntry getComponentServiceEntry() {
        return iComponentService.getServiceEntry(ismcProject);
    }

    public SoftwareBoxContentProvider getSwConProvider() {
        return swConProvider;
    }

    /**
     * Null or empty input does nothing. Otherwise the work is posted to the UI thread: the first
     * configuration becomes current, the tree is expanded to it, and its item, if found, becomes
     * the only selection. The reveal queued by expandTreeforConfiguration runs after this
     * runnable, so it scrolls to the item selected here.
     */
    public void refreshComponentPage(final Collection<IConfiguration> configurations) {

        if ((configurations == null) || (configurations.isEmpty())) {
            return;
        }

        Display display = Display.getDefault();
        display.asyncExec(new Runnable() {

            @Override
            public void run() {
                createConfigurationSourceUI(configurations);
                expandTreeforConfiguration();
                TreeItem item = (TreeItem) componetPageTreeViewer.testFindItem(configurations.iterator().next());
                if (item != null) {
                    componetPageTreeViewer.getTree().deselectAll();
                    componetPageTreeViewer.getTree().select(item);
                }
            }

        });

    }

    /**
     * Created lazily on first request; dispose only disposes it if it exists.
     */
    public UnknownSourceProvider getUnknownSourceProvider() {
        if (unknownSouceProvider == null) {
            unknownSouceProvider = new UnknownSourceProvider();
        }
        return unknownSouceProvider;

    }

    public IComponentService getComponentService() {
        return iComponentService;
    }

    public ISMCProject getIsmcProject() {
        return ismcProject;
    }

    public void setIsmcProject(ISMCProject ismcProject) {
        this.ismcProject = ismcProject;
    }

    public void setSwConProvider(SoftwareBoxContentProvider swConProvider) {
        this.swConProvider = swConProvider;
    }

    public SoftwareBoxLabelProvider getSwlablProvider() {
        return swlablProvider;
    }

    public void setSwlablProvider(SoftwareBoxLabelProvider swlablProvider) {
        this.swlablProvider = swlablProvider;
    }

    public IComponent getiComponent() {
        return iComponent;
    }

    public void setiComponent(IComponent iComponent) {
        this.iComponent = iComponent;
    }

    public ToolItem getRemoveButton() {
        return removeButton;
    }

    public void setRemoveButton(ToolItem actionRemove) {
        this.removeButton = actionRemove;
    }

    public Composite getCompositeModule() {
        return compositeModule;
    }

    public void setCompositeModule(Composite compositeModule) {
        this.compositeModule = compositeModule;
    }

    public TreeViewer getComponetPageTreeViewer() {
        return componetPageTreeViewer;
    }

    public void setComponetPageTreeViewer(TreeViewer componetPageTreeViewer) {
        this.componetPageTreeViewer = componetPageTreeViewer;
    }

    public Composite getComposite() {
        return composite;
    }

    public void setComposite(Composite composite) {
        this.composite = composite;
    }

    public IConfiguration getCurrentConfigration() {
        return currentConfigration;
    }

    public void setCurrentConfigration(IConfiguration currentConfigration) {
        this.currentConfigration = currentConfigration;
    }

    public Action getSortAction() {
        return sortAction;
    }

    public void setSortAction(Action sortAction) {
        this.sortAction = sortAction;
    }

    public void setComponentPage(ComponentPage componentPage) {
        this.componentPage = componentPage;
    }

    public ComponentPage getComponentPage() {
        return componentPage;
    }

    /**
     * Only the first configuration of a non-empty collection is used; switchConfiguration must run
     * before refreshScrollerBar because the latter reads the configuration it stores.
     */
    public void createConfigurationSourceUI(Collection<IConfiguration> configurations) {
        switchConfiguration(configurations.iterator().next());
        removeButton.setEnabled(true);
        refreshScrollerBar();
    }

    /**
     * With a current configuration, the provider registered for its source rebuilds the content
     * area through this service and supplies the info tooltip. The form's minimum size then
     * becomes the content area's preferred size, both scroll bars and the content go back to the
     * top-left, and layout and reflow apply the new size.
     */
    public void refreshScrollerBar() {
        if (getCurrentConfigration() != null) {
            ISwitchConfiguratorProvider switchConfiguratorProvider =
                geTreePrvoiderRegisteryService().getSwtichConfiguratorProvider(getCurrentConfigration().getSource());
            switchConfiguratorProvider.swithcConfiguraitorProvider(getCurrentConfigration(), this);
            infoAction.setToolTipText(switchConfiguratorProvider.getConfigurationInfo(getCurrentConfigration()));
        }
        scrolledForm.setMinSize(compositeModule.computeSize(SWT.DEFAULT, SWT.DEFAULT));
        scrolledForm.getVerticalBar().setSelection(0);
        scrolledForm.getHorizontalBar().setSelection(0);
        scrolledForm.getContent().setLocation(new Point(0, 0));
        scrolledForm.layout(true, true);
        scrolledForm.reflow(true);
    }

    /**
     * Every call stores the configuration and clears the tooltip, but only an
     * AbstractUndeserailizableConfiguration with a composite source adapter also has the content
     * area emptied and laid out again.
     */
    public void switchConfiguration(IConfiguration configuration) {
        if (infoAction != null) {
            infoAction.setToolTipText(null);
        }
        setCurrentConfigration(configuration);
        if (!(configuration instanceof AbstractUndeserailizableConfiguration)) {
            return;
        }
        IConfigurationCompositeSource iCompositeSource =
            configuration.getAdapter(IConfigurationCompositeSource.class);
        if (iCompositeSource != null) {
            clearContent(compositeModule);
            compositeModule.layout();
        }
    }

    /**
     * Asks the content provider for the chain of parent nodes of the current configuration. When
     * the chain starts with a peripheral, expansion starts at its last node, otherwise at its
     * first, to a depth equal to the chain's length; for a chain of three nodes that is
     * expandToLevel(node, 3). If that node is still collapsed, the whole tree is expanded. The
     * list is handed back to the provider's dispose at the end.
     */
    public void expandTreeforConfiguration() {
        INodeParents treeContentProvider = (INodeParents) componetPageTreeViewer.getContentProvider();

        List<Object> objects = treeContentProvider.getNodeParents(currentConfigration);
        if (objects.isEmpty()) {
            return;
        }
        boolean isexpand;
        if (objects.get(0) instanceof IPeripheralInformation) {
            componetPageTreeViewer.expandToLevel(objects.get(objects.size() - 1), objects.size());
            isexpand = componetPageTreeViewer.getExpandedState(objects.get(objects.size() - 1));
        } else {
            componetPageTreeViewer.expandToLevel(objects.get(0), objects.size());
            isexpand = componetPageTreeViewer.getExpandedState(objects.get(0));
        }

        if (!isexpand) {
            componetPageTreeViewer.expandAll();
        }
        showCurrentSelectTreeNode();

        treeContentProvider.dispose(objects);
    }

    /**
     * Posted to the UI queue so it runs after pending work, such as a selection made in the same
     * runnable, and then scrolls the first selected item into view.
     */
    private void showCurrentSelectTreeNode() {
        Display.getDefault().asyncExec(new Runnable() {

            @Override
            public void run() {
                if ((componetPageTreeViewer.getTree().getSelection() != null)
                    && (componetPageTreeViewer.getTree().getSelection().length > 0)) {

                    componetPageTreeViewer.getTree().showItem(componetPageTreeViewer.getTree().getSelection()[0]);
                }
            }
        });
    }

    /**
     * Decorates the ancestors of the configuration's item, not the item itself, with the image for
     * key; it does nothing without a viewer or a tree item for the configuration.
     */
    public void errorConfigurationParentImage(IConfiguration configuration, String key) {
        if (componetPageTreeViewer == null) {
            return;
        }
        TreeItem treeItem = (TreeItem) componetPageTreeViewer.testFindItem(configuration);
        if (treeItem == null) {
            return;
        }

        // Mark all ancestors, keeping an error image, and an issue image unless the new status is an error
        treeItem = treeItem.getParentItem();
        // Walks up until the root or an ancestor with no image. For example, an ancestor showing
        // the issue image keeps it for key "3" but takes the error image for key "1".
        while ((treeItem != null) && (treeItem.getImage() != null)) {
            if (!((treeItem.getImage().equals(imageRegistry.get("1")))|| (treeItem.getImage().equals(imageRegistry.get("2")) && !"1".equals(key)))) { //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
                treeItem.setImage(imageRegistry.get(key));
            }
            treeItem = treeItem.getParentItem();
        }

    }
    
    /**
     * Finds the status image for one tree node. Configurations are scanned in order, and the first
     * one that has problems or issues and whose parent chain contains the node decides the result:
     * with problems, an error-severity problem gives "1", else an error issue "2", else "3"; with
     * issues only, an error issue gives "2", else "3". The result is null at the first
     * AbstractUndeserailizableConfiguration met, when nothing matches, or when the node has no
     * tree item.
     */
    public Image refreshTreeForConflict(Object parent) {
        INodeParents treeContentProvider = (INodeParents) componetPageTreeViewer.getContentProvider();
        IComponentServiceEntry iComponentServiceEntry = iComponentService.getServiceEntry(ismcProject);

        for (IConfiguration configuration : iComponentServiceEntry.getConfigurations()) {
            if ( checkConfigurationProperty(configuration) == null ) {
                return null;
            }

            if (hasConfigurationProlemchecker(configuration)) {
                if (createNewImageStatus(treeContentProvider, configuration, parent)) {
                    return getProblemImage(parent, configuration);
                }
            }
            if (hasConfigurationErrorchecker(configuration)) {
                if (createNewImageStatus(treeContentProvider, configuration, parent)) {
                    if (hasErrorIssue(configuration)) {
                        return getNodeImageStatus(parent, "2"); //$NON-NLS-1$
                    } else {
                        return getNodeImageStatus(parent, "3"); //$NON-NLS-1$
                    }
                }
            }
        }
        return null;
    }

    /**
     * Only called when the configuration has problems; an error problem outranks any issue.
     */
    private Image getProblemImage(Object parent, IConfiguration configuration) {
        if (hasErrorProblem(configuration)) {
            return getNodeImageStatus(parent, "1"); //$NON-NLS-1$
        } else if (hasConfigurationErrorchecker(configuration)&&hasErrorIssue(configuration)) {
            return getNodeImageStatus(parent, "2");//$NON-NLS-1$
        } else {
            return getNodeImageStatus(parent, "3");//$NON-NLS-1$
        }
    }
    
    /**
     * Needs a non-null problem checker adapter; returns true when any problem has severity Error.
     */
    private boolean hasErrorProblem(IConfiguration configuration) {
        Collection<IProblem> problems = configuration.getAdapter(IConfigurationProblemChecker.class).getProblems();
        for (IProblem iProblem : problems) {
            if (iProblem.getType().getSeverity().equals(IProblemType.Severity.Error)) {
                return true;

            }
        }
        return false;

    }
    
    /**
     * Chooses the key pushed to the configuration's ancestors. With problems, an error problem
     * gives "1"; otherwise an error issue gives "2", and every other case gives "3". Without
     * problems only the issues count, and nothing is marked when there are none. For instance,
     * warning problems plus an error issue mark the ancestors with "2".
     */
    public void refreshParentNode(IConfiguration configuration) {
        if ((configuration.getAdapter(IConfigurationProblemChecker.class) != null)
                && (!configuration.getAdapter(IConfigurationProblemChecker.class).getProblems()
                    .isEmpty())) {
            if ( hasErrorProblem(configuration)) {
                errorConfigurationParentImage(configuration, "1"); //$NON-NLS-1$
            } else {
                // issueCheckerImage has already marked "2" when it returns true; on false it may
                // already have marked "3", and marking "3" again gives the same images.
                if (!issueCheckerImage(configuration)) {
                    errorConfigurationParentImage(configuration, "3"); //$NON-NLS-1$
                }
            }
        } else {
            issueCheckerImage(configuration);
        }
    }
    
    private boolean hasErrorIssue(IConfiguration configuration) {
        return configuration.getAdapter(IConfigurationIssueChecker.class).hasError();
    }
    
    /**
     * Marks ancestors with "2" for an error issue or "3" for other issues, and returns true only
     * in the first case; with no checker or no issues it marks nothing.
     */
    private boolean issueCheckerImage(IConfiguration configuration) {
        if ((configuration.getAdapter(IConfigurationIssueChecker.class) != null)
            && (!configuration.getAdapter(IConfigurationIssueChecker.class).getIssues().isEmpty())) {
            if ( hasErrorIssue(configuration)) {
                errorConfigurationParentImage(configuration, "2"); //$NON-NLS-1$
                return true;
            } else {
                errorConfigurationParentImage(configuration, "3"); //$NON-NLS-1$
                return false;
            }
        }else {
            return false;
        }
    }
    
    /**
     * Returns null for an AbstractUndeserailizableConfiguration and the configuration itself
     * otherwise; refreshTreeForConflict only tests the result for null.
     */
    private IConfiguration  checkConfigurationProperty(IConfiguration configuration) {
        if ( (configuration instanceof AbstractUndeserailizableConfiguration)) {
            return null;
        }
        return configuration;
    }

    public void setScrolledForm(ScrolledForm scrolledForm) {
        this.scrolledForm = scrolledForm;
    }

    public ScrolledForm getScrolledForm() {
        return scrolledForm;
    }

    /**
     * A PeripheralInformation node is matched by the value from its getPeripheralInformation()
     * rather than by itself; any other node is matched directly against the configuration's parent
     * chain.
     */
    private boolean createNewImageStatus(INodeParents treeContentProvider, IConfiguration configuration, Object parent) {
        if (parent instanceof PeripheralInformation) {
            PeripheralInformation peripheralInformation = (PeripheralInformation) parent;
            if (treeContentProvider.getNodeParents(configuration).contains(peripheralInformation.getPeripheralInformation())) {
                return true;
            }
        } else if (treeContentProvider.getNodeParents(configuration).contains(parent)) {
            return true;
        }
        return false;
    }

    /**
     * True only with a problem checker adapter that reports at least one problem;
     * hasConfigurationErrorchecker applies the same test to issues.
     */
    private boolean hasConfigurationProlemchecker(IConfiguration configuration) {
        if ((configuration.getAdapter(IConfigurationProblemChecker.class) != null)
            && (!configuration.getAdapter(IConfigurationProblemChecker.class).getProblems().isEmpty())) {
            return true;
        }
        return false;
    }

    private boolean hasConfigurationErrorchecker(IConfiguration configuration) {
        if ((configuration.getAdapter(IConfigurationIssueChecker.class) != null)
            && (!configuration.getAdapter(IConfigurationIssueChecker.class).getIssues().isEmpty())) {
            return true;
        }
        return false;
    }

    /**
     * Returns the shared registry image for key only when the node has an item in the tree, and
     * null otherwise.
     */
    private Image getNodeImageStatus(Object parent, String key) {
        TreeItem treeItem = (TreeItem) componetPageTreeViewer.testFindItem(parent);
        if (treeItem != null) {
            return imageRegistry.get(key);
        }
        return null;
    }

    public Action getExpandAction() {
        return expandAction;
    }

    public void setExpandAction(Action expandAction) {
        this.expandAction = expandAction;
    }

    /**
     * Disposes every child control of the composite but keeps the composite itself; a null
     * composite only clears the tooltip.
     */
    public void clearContent(Composite composite) {
        if (infoAction != null) {
            infoAction.setToolTipText(null);
        }
        if (composite != null) {
            for (Control control : composite.getChildren()) {
                control.dispose();
            }
        }
    }

    /**
     * True when some in-use entry has a peripheral with the same id and a component equal to the
     * given one, found by a linear scan of the map.
     */
    public boolean getPeripheralConnectionComponents(IPeripheralInformation peripheralInformation, IComponent component) {
        for (Map.Entry<PeripheralInformation, IComponent> connect : inusePeripheral.entrySet()) {
            if (connect.getKey().getId().equals(peripheralInformation.getId()) && (connect.getValue().equals(component))) {
                return true;
            }

        }
        return false;
    }

    /**
     * Opens the dialog for the project; the overload below also passes a component source.
     */
    public void openDownloadMissingComponentDialog(ISMCProject project, Shell shell) {
        DownloadMissingComponentDialog dialog = new DownloadMissingComponentDialog(project);
        dialog.openDialog(shell);
    }

    public void openDownloadMissingComponentDialog(ISMCProject project, Shell shell, String componentSource) {
        DownloadMissingComponentDialog dialog = new DownloadMissingComponentDialog(project, componentSource);
        dialog.openDialog(shell);

    }

}

package com.velrator.smc.tools.swcomponent.sms.composite;

import com.velrator.smc.tools.swcomponent.sms.Messages;
import com.velrator.smc.tools.swcomponent.sms.SMSPlugin;
import com.velrator.smc.tools.swcomponent.sms.component.SMSConfiguration;
import com.velrator.smc.tools.swcomponent.sms.gef.action.IActionUpdated;
import com.velrator.smc.tools.swcomponent.sms.gef.action.SMSAboutAction;
import com.velrator.smc.tools.swcomponent.sms.gef.action.SMSDataManagerAction;
import com.velrator.smc.tools.swcomponent.sms.gef.action.SMSDeleteAction;
import com.velrator.smc.tools.swcomponent.sms.gef.action.SMSExportAction;
import com.velrator.smc.tools.swcomponent.sms.gef.action.SMSImportAction;
import com.velrator.smc.tools.swcomponent.sms.gef.action.SMSRedoAction;
import com.velrator.smc.tools.swcomponent.sms.gef.action.SMSSelectAllAction;
import com.velrator.smc.tools.swcomponent.sms.gef.action.SMSUndoAction;
import com.velrator.smc.tools.swcomponent.sms.gef.action.SMSUpdateAction;
import com.velrator.smc.tools.swcomponent.sms.gef.factory.PaletteFactory;
import com.velrator.smc.tools.swcomponent.sms.gef.factory.SMSEditPartFactory;
import com.velrator.smc.tools.swcomponent.sms.gef.palette.SMSPaletteViewer;
import com.velrator.smc.tools.swcomponent.sms.gef.selection.SMSSelectionManager;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.draw2d.ColorConstants;
import org.eclipse.draw2d.FigureCanvas;
import org.eclipse.gef.EditPart;
import org.eclipse.gef.GraphicalViewer;
import org.eclipse.gef.KeyHandler;
import org.eclipse.gef.KeyStroke;
import org.eclipse.gef.MouseWheelHandler;
import org.eclipse.gef.MouseWheelZoomHandler;
import org.eclipse.gef.commands.CommandStack;
import org.eclipse.gef.commands.CommandStackEvent;
import org.eclipse.gef.commands.CommandStackEventListener;
import org.eclipse.gef.dnd.TemplateTransferDragSourceListener;
import org.eclipse.gef.dnd.TemplateTransferDropTargetListener;
import org.eclipse.gef.editparts.ScalableFreeformRootEditPart;
import org.eclipse.gef.editparts.ZoomManager;
import org.eclipse.gef.ui.actions.ActionRegistry;
import org.eclipse.gef.ui.actions.UpdateAction;
import org.eclipse.gef.ui.actions.ZoomInAction;
import org.eclipse.gef.ui.actions.ZoomOutAction;
import org.eclipse.gef.ui.palette.PaletteViewer;
import org.eclipse.gef.ui.parts.ScrollingGraphicalViewer;
import org.eclipse.gef.ui.parts.SelectionSynchronizer;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.action.ToolBarManager;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.SashForm;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.ToolBar;
import org.eclipse.ui.actions.ActionFactory;

@SuppressWarnings("restriction")
class CompositeWithPalette extends Composite
        implements ICompositeRefresh, ISelectionChangedListener, CommandStackEventListener {

    protected SMSConfiguration configuration;

    protected GraphicalViewer graphicalViewer;

    protected SelectionSynchronizer synchronizer;

    protected PaletteViewer paletteViewer;

    protected PaletteFactory paletteFactory;

    protected ToolBarManager toolBarManager;

    protected Composite viewerComposite;

    protected ToolBar toolBar;

    protected Composite dndGeneralComposite;

    private GeneralPartComposite generalComposite;

    protected FigureCanvas dndCanvasComposite;

    protected Composite dndMessageComposite;

    private MessagePartComposite messageComposite;

    protected Splitter splitter;

    protected ScrolledComposite graphicViewComposite;

    protected SashForm graphicViewsSashForm;

    private ActionRegistry actionRegistry;

    private List<String> selectionActionsId = new ArrayList<String>();

    private List<String> stackActionsId = new ArrayList<String>();

    private List<String> toolBarActionsId = new ArrayList<String>();

    private static final String KEY_PALETTE_WIDTH = "paletteWidth";

    private static final String KEY_SASH_FORM_WEIGHTS = "sashFormWeights";

    private GC gc;

    private static int defaultWidth = 1000;

    private static int canvasDefaultWidth = 850;

    private static int canvasDefaultHeight = 405;

    private static int paletteDefaultWidth = 180;

    public CompositeWithPalette(Composite parent, int style) {
        super(parent, style);
        this.setToolTipText("SMS Composite");

        // set the general layout
        this.setLayout(new GridLayout(1, false));

        // get default size for the multi composite base on the default font and
        // screen resolution
        gc = new GC(parent);
        // default width for Overview Composite
        defaultWidth = gc.textExtent("A").x * 125;
        // default Graphic canvas size
        canvasDefaultWidth = gc.textExtent("A").x * 106;
        canvasDefaultHeight = gc.textExtent("A").x * 51;
        // default palette width
        paletteDefaultWidth = gc.textExtent("A").x * 23;
        // dispose gc
        gc.dispose();

        createPartControl(this);
    }

    /**
     * This is override method in order to fix the width of overview composite.
     */
    @Override
    public Rectangle computeTrim(int x, int y, int width, int height) {
        return super.computeTrim(x, y, defaultWidth, height);
    }

    public void initialize(SMSConfiguration configuration) {
        if (configuration == null) {
            return;
        }

        this.configuration = configuration;

        this.configuration.getEditDomain().setPaletteRoot(getPaletteFactory().getPaletteRoot());
        this.configuration.getEditDomain().setPaletteViewer(paletteViewer);
        initializePaletteViewer();

        this.configuration.getEditDomain().addViewer(graphicalViewer);
        this.configuration.setGraphicalViewer(graphicalViewer);
        configureGraphicalViewer();
        hookGraphicalViewer();
        initializeGraphicalViewer();

        getCommandStack().addCommandStackEventListener(this);
    }

    protected PaletteFactory getPaletteFactory() {
        if (paletteFactory == null) {
            paletteFactory = new PaletteFactory(configuration);
        }

        return paletteFactory;
    }

    public void deinitialize() {
        configuration.getEditDomain().removeViewer(paletteViewer);
        configuration.getEditDomain().removeViewer(graphicalViewer);
        configuration.setGraphicalViewer(null);

        getActionRegistry().dispose();

        clearActionIds();

        getCommandStack().removeCommandStackEventListener(this);
    }

    protected void initializePaletteViewer() {
        paletteViewer.addDragSourceListener(new TemplateTransferDragSourceListener(paletteViewer));
        splitter.maintainSize(paletteViewer.getControl());
    }

    protected void configureGraphicalViewer() {
    	graphicalViewer.getControl().setBackground(ColorConstants.listBackground);
        graphicalViewer.setRootEditPart(new ScalableFreeformRootEditPart());
        graphicalViewer.setEditPartFactory(new SMSEditPartFactory());
    }

    protected void initializeGraphicalViewer() {
        graphicalViewer.addDropTargetListener(new TemplateTransferDropTargetListener(graphicalViewer));
        initGraphicalViewerUI();
        initializeActionRegistry();
    }

    @Override
    public void refreshSequenceComposite() {
        updateGraphicalViewer();
        updateToolBarActions();
        updateCommandStack();
    }

    private void updateGraphicalViewer() {
        EditPart editPart = graphicalViewer.getEditPartFactory()
                .createEditPart(graphicalViewer.getRootEditPart(), configuration.getDiagram());
        graphicalViewer.setContents(editPart);

        generalComposite.deinitialize();
        messageComposite.deinitialize();

        generalComposite.initialize(configuration.getDiagram());
        messageComposite.initialize(configuration.getDiagram());

       layout();
    }

    private void updateToolBarActions() {
        ActionRegistry registry = getActionRegistry();
        for (String actionId : toolBarActionsId) {
            IAction action = registry.getAction(actionId);
            if (action != null) {
                if (action instanceof IActionUpdated) {
                    ((IActionUpdated) action).update(configuration.getDiagram());
                }
            }
        }
    }

    private void updateCommandStack() {
        configuration.getEditDomain().getCommandStack().removeCommandStackEventListener(this);
        configuration.getEditDomain().setCommandStack(new CommandStack());
        configuration.getEditDomain().getCommandStack().addCommandStackEventListener(this);
    }

    @Override
    public void refreshPaletteComposite() {
        getPaletteFactory().refreshPalette();
    }

    protected void initGraphicalViewerUI() {
        final EditPart editPart = graphicalViewer.getEditPartFactory().createEditPart(graphicalViewer.getRootEditPart(),
                configuration.getDiagram());
        graphicalViewer.setContents(editPart);

        // create the general and message part UI
        initGeneralPartUI();
        setSize(getParent().getSize());
        generalComposite.initialize(configuration.getDiagram());
        initMessagePartUI();
        graphicViewComposite.setMinSize(getParent().getSize().x - splitter.getFixedSize(),
                toolBar.computeSize(SWT.DEFAULT, SWT.DEFAULT).y
                        + dndGeneralComposite.computeSize(SWT.DEFAULT, SWT.DEFAULT).y
                        + canvasDefaultHeight
                        + dndMessageComposite.computeSize(SWT.DEFAULT, SWT.DEFAULT).y);
    }

    private void initializeActionRegistry() {
        createStackActions();
        createSelectionActions();
        createToolBarAction();
        setKeyHandler();
    }

    private void createStackActions() {
        ActionRegistry registry = getActionRegistry();
        IAction action = new SMSUndoAction(configuration);
        registry.registerAction(action);
        stackActionsId.add(action.getId());
        action = new SMSRedoAction(configuration);
        registry.registerAction(action);
        stackActionsId.add(action.getId());
        updateActions(stackActionsId);
    }

    private void createSelectionActions() {
        ActionRegistry registry = getActionRegistry();
        IAction action = new SMSSelectAllAction(configuration);
        registry.registerAction(action);
        action = new SMSDeleteAction(configuration, getGraphicalViewer());
        actionRegistry.registerAction(action);
        selectionActionsId.add(action.getId());
        getGraphicalViewer().addSelectionChangedListener(this);
    }

    private void createToolBarAction() {
        // Create the actual Actions
        ScalableFreeformRootEditPart root = (ScalableFreeformRootEditPart)getGraphicalViewer().getRootEditPart();
        createZoomInAction(root.getZoomManager(),toolBarManager);
        createZoomOutAction(root.getZoomManager(),toolBarManager);
        createDataManagerAction(getShell(), toolBarManager);
        createImportAction(getShell(),toolBarManager);
        createExportAction(getShell(),toolBarManager);
        createUpdateAction(getShell(),toolBarManager);
        createAboutAction(getShell(),toolBarManager);
        toolBarManager.update(true);
        getGraphicalViewer().setProperty(MouseWheelHandler.KeyGenerator.getKey(SWT.CTRL),
                MouseWheelZoomHandler.SINGLETON);
    }

    private void createZoomInAction(ZoomManager zoomManager, ToolBarManager toolBarManager){
        ActionRegistry actionRegistry = getActionRegistry();
        IAction zoomIn = new ZoomInAction(zoomManager);
        actionRegistry.registerAction(zoomIn);
        zoomIn.setToolTipText(Messages.toolBarZoomIn);
        zoomIn.setText(Messages.toolBarZoomIn);
        zoomIn.setImageDescriptor(SMSPlugin.getImageDescriptor("resources/icons/Icon_ZoomIn.png"));
        toolBarActionsId.add(zoomIn.getId());
        toolBarManager.add(zoomIn);
    }

    private void createZoomOutAction(ZoomManager zoomManager, ToolBarManager toolBarManager){
        ActionRegistry actionRegistry = getActionRegistry();
        IAction zoomOut = new ZoomOutAction(zoomManager);
        actionRegistry.registerAction(zoomOut);
        zoomOut.setToolTipText(Messages.toolBarZoomOut);
        zoomOut.setText(Messages.toolBarZoomOut);
        zoomOut.setImageDescriptor(SMSPlugin.getImageDescriptor("resources/icons/Icon_ZoomOut.png"));
        toolBarActionsId.add(zoomOut.getId());
        toolBarManager.add(zoomOut);
    }

    private void createDataManagerAction(Shell parent,ToolBarManager toolBarManager) {
        IAction dataManagerOpen = new SMSDataManagerAction(parent, configuration.getDiagram());
        getActionRegistry().registerAction(dataManagerOpen);
        toolBarActionsId.add(dataManagerOpen.getId());
        toolBarManager.add(dataManagerOpen);
    }

    private void createImportAction(Shell parent, ToolBarManager toolBarManager) {
        IAction importAction = new SMSImportAction(parent, configuration, this);
        getActionRegistry().registerAction(importAction);
        toolBarActionsId.add(importAction.getId());
        toolBarManager.add(importAction);
    }

    private void createExportAction(Shell parent, ToolBarManager toolBarManager) {
        IAction exportAction = new SMSExportAction(parent, configuration);
        getActionRegistry().registerAction(exportAction);
        toolBarActionsId.add(exportAction.getId());
        toolBarManager.add(exportAction);
    }

    private void createUpdateAction(Shell parent, ToolBarManager toolBarManager) {
        IAction updateAction = new SMSUpdateAction(parent, configuration, this);
        getActionRegistry().registerAction(updateAction);
        toolBarActionsId.add(updateAction.getId());
        toolBarManager.add(updateAction);
    }

    private void createAboutAction(Shell parent, ToolBarManager toolBarManager) {
        IAction aboutAction = new SMSAboutAction(parent, configuration);
        getActionRegistry().registerAction(aboutAction);
        toolBarActionsId.add(aboutAction.getId());
        toolBarManager.add(aboutAction);
    }

    private void setKeyHandler() {
        ActionRegistry actionRegistry = getActionRegistry();

        KeyHandler keyHandler = new KeyHandler();

        keyHandler.put(KeyStroke.getPressed(SWT.DEL, 127, 0),
                actionRegistry.getAction(ActionFactory.DELETE.getId()));

        keyHandler.put(KeyStroke.getPressed('\u001a', 'z', SWT.CTRL),
                actionRegistry.getAction(ActionFactory.UNDO.getId()));

        keyHandler.put(KeyStroke.getPressed('\u001a', 'z', SWT.CTRL | SWT.SHIFT),
                actionRegistry.getAction(ActionFactory.REDO.getId()));

        keyHandler.put(KeyStroke.getPressed('\u0019', 'y', SWT.CTRL),
                actionRegistry.getAction(ActionFactory.REDO.getId()));

        keyHandler.put(KeyStroke.getPressed('\u0001', 'a', SWT.CTRL),
                actionRegistry.getAction(ActionFactory.SELECT_ALL.getId()));

        keyHandler.put(KeyStroke.getPressed('\u0004', 'd', SWT.CTRL),
        		actionRegistry.getAction("com.velrator.smc.tools.swcomponent.sms.data_manager_open"));

        keyHandler.put(KeyStroke.getPressed('=', '=', SWT.CTRL),
        		actionRegistry.getAction("org.eclipse.gef.zoom_in"));

        keyHandler.put(KeyStroke.getPressed('-', '-', SWT.CTRL),
        		actionRegistry.getAction("org.eclipse.gef.zoom_out"));

        getGraphicalViewer().setKeyHandler(keyHandler);
    }

    protected void initGeneralPartUI() {
        IGeneralCompositeSource generalCompositeSource = configuration.getDiagram()
                .getAdapter(IGeneralCompositeSource.class);
        if (generalCompositeSource != null) {
            generalComposite = generalCompositeSource.createComposite(dndGeneralComposite, SWT.NONE);
            generalComposite.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
        }
    }

    protected void initMessagePartUI() {
        IMessageCompositeSource messageCompositeSource = configuration.getDiagram()
                .getAdapter(IMessageCompositeSource.class);
        if (messageCompositeSource != null) {
            messageComposite = messageCompositeSource.createComposite(dndMessageComposite, SWT.NONE);
            messageComposite.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
        }
    }

    protected CommandStack getCommandStack() {
        return configuration.getEditDomain().getCommandStack();
    }

    public GraphicalViewer getGraphicalViewer() {
        return graphicalViewer;
    }

    @SuppressWarnings("restriction")
    protected void createPaletteViewer(Composite parent) {
        // create palette
        paletteViewer = new SMSPaletteViewer();
        paletteViewer.createControl(parent);
        configurePaletteViewer();
    }

    protected void createGraphicalViewer(Composite parent) {
        graphicViewComposite = new ScrolledComposite(parent, SWT.H_SCROLL | SWT.V_SCROLL);
        graphicViewComposite.setExpandHorizontal(true);
        graphicViewComposite.setExpandVertical(true);

        graphicViewsSashForm = new SashForm(graphicViewComposite, SWT.VERTICAL | SWT.SMOOTH);
        graphicViewsSashForm.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
        graphicViewComposite.setContent(graphicViewsSashForm);

        // create dnd composite
        createDndPart(graphicViewsSashForm);

        // create dnd message
        createMessagePart(graphicViewsSashForm);

        graphicViewsSashForm.setWeights(new int[] { 80, 20 });
    }

    protected void createDndPart(Composite parent) {

        viewerComposite = new Composite(parent, SWT.NONE);
        viewerComposite.setLayout(new GridLayout(1, false));
        GridData gdViewerComposite = new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1);
        viewerComposite.setLayoutData(gdViewerComposite);

        // create tool bar
        createToolBar(viewerComposite);

        // create general part
        createGeneralPart(viewerComposite);

        // create dnd canvas
        graphicalViewer = new ScrollingGraphicalViewer();
        graphicalViewer.setSelectionManager(new SMSSelectionManager());
        dndCanvasComposite = (FigureCanvas) graphicalViewer.createControl(viewerComposite);
        GridData gdCanvasComposite = new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1);
        gdCanvasComposite.widthHint = canvasDefaultWidth;
        gdCanvasComposite.heightHint = canvasDefaultHeight;
        dndCanvasComposite.setLayoutData(gdCanvasComposite);
    }

    protected void createToolBar(Composite parent) {
        toolBarManager = new ToolBarManager(SWT.FLAT);
        toolBar = toolBarManager.createControl(parent);
        toolBar.setCursor(Display.getDefault().getSystemCursor(SWT.CURSOR_HAND));
        toolBar.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1));
    }

    public void selectionChanged(SelectionChangedEvent event) {
        updateActions(selectionActionsId);
    }

    public void stackChanged(CommandStackEvent event) {
        updateActions(stackActionsId);
    }

    protected void updateActions(List<String> actionIds) {
        ActionRegistry registry = getActionRegistry();
        Iterator<String> iter = actionIds.iterator();
        while (iter.hasNext()) {
            IAction action = registry.getAction(iter.next());
            if (action instanceof UpdateAction) {
                 ((UpdateAction)action).update();
            }
        }
    }

    public void clearActionIds() {
        stackActionsId.clear();
        selectionActionsId.clear();
    }

    protected ActionRegistry getActionRegistry() {
        if (actionRegistry == null) {
            actionRegistry = new ActionRegistry();
        }
        return actionRegistry;
    }

    /**
     * create general part composite
     * 
     * @param parent the parent composite
     */
    protected void createGeneralPart(Composite parent) {
        // create general composite
        dndGeneralComposite = new Composite(parent, SWT.NONE);
        dndGeneralComposite.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
        dndGeneralComposite.setLayout(new GridLayout(1, false));
    }

    /**
     * create message part composite
     * 
     * @param parent the parent composite
     */
    protected void createMessagePart(Composite parent) {
        // create message composite
        dndMessageComposite = new Composite(parent, SWT.NONE);
        dndMessageComposite.setLayoutData(new GridData(SWT.FILL, SWT.TOP, true, true, 1, 1));
        dndMessageComposite.setLayout(new GridLayout(1, false));
    }

    protected void createPartControl(Composite parent) {
        splitter = new Splitter(parent, SWT.HORIZONTAL);
        splitter.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
        createPaletteViewer(splitter);
        createGraphicalViewer(splitter);
        splitter.setFixedSize(paletteDefaultWidth);
        splitter.addFixedSizeChangeListener(new PropertyChangeListener() {
            @Override
            public void propertyChange(PropertyChangeEvent evt) {
                handlePaletteResized(((Splitter)evt.getSource()).getFixedSize());
            }
        });
    }

    protected SelectionSynchronizer getSelectionSynchronizer() {
        if (synchronizer == null) {
            synchronizer = new SelectionSynchronizer();
        }
        return synchronizer;
    }

    protected void hookGraphicalViewer() {
        getSelectionSynchronizer().addViewer(graphicalViewer);
    }

    protected void handlePaletteResized(int newSize) {

    }

    @Override
    public boolean setFocus() {
        return graphicalViewer.getControl().setFocus();
    }

    protected void configurePaletteViewer() {
    }

    public CompositePreference getPreference() {
        // save palette width and sash form weights
        CompositePreference preference = new CompositePreference();
        preference.putInteger(KEY_PALETTE_WIDTH, splitter.getFixedSize());
        preference.putIntArray(KEY_SASH_FORM_WEIGHTS, graphicViewsSashForm.getWeights());

        return preference;
    }

    public void setPreference(CompositePreference preference) {

        if (preference == null) {
            return;
        }

        // restore palette width and sash form weights
        int paletteWidth = preference.getInteger(KEY_PALETTE_WIDTH);
        splitter.setFixedSize((paletteWidth != 0) ? paletteWidth : paletteDefaultWidth);

        int[] weights = preference.getIntArray(KEY_SASH_FORM_WEIGHTS);
        graphicViewsSashForm.setWeights(weights);
    }
}

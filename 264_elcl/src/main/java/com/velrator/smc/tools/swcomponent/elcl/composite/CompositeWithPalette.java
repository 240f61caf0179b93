/*
 * Builds an SWT panel for editing logic-device diagrams that holds a GEF palette, a properties
 * pane and a zoomable graphical viewer, and binds the pane's widgets to diagram services. The
 * constructor only lays out widgets; initialize must then be called with a configuration to wire
 * the palette, viewer, actions, command stack listener and zoom toolbar, and deinitialize removes
 * the viewer, action and listener registrations. Selecting a logic-device edit part rebuilds the
 * lower properties pane for an input, output or logic-cell model, first attaching a free diagram
 * model service to an input or output model that has none. Combos and check buttons pass their
 * changes to listener objects, together with the shared index maps, services and draw board
 * composite. Refresh calls replace the viewer contents and command stack, or refresh the palette.
 */
package com.velrator.smc.tools.swcomponent.elcl.composite;

import com.velrator.smc.tools.swcomponent.elcl.ELCLPlugin;
import com.velrator.smc.tools.swcomponent.elcl.component.ELCLConfiguration;
import com.velrator.smc.tools.swcomponent.elcl.component.data.service.diagram.DiagramModelService;
import com.velrator.smc.tools.swcomponent.elcl.component.data.service.diagram.DiagramService;
import com.velrator.smc.tools.swcomponent.elcl.component.data.service.diagram.InputDiagramModelService;
import com.velrator.smc.tools.swcomponent.elcl.composite.binding.CheckButtonBindingItem;
import com.velrator.smc.tools.swcomponent.elcl.composite.binding.ComboBindingOption;
import com.velrator.smc.tools.swcomponent.elcl.composite.binding.InputComboBindingOption;
import com.velrator.smc.tools.swcomponent.elcl.composite.binding.InputComboBindingOptionFilter;
import com.velrator.smc.tools.swcomponent.elcl.composite.dialog.Constants;
import com.velrator.smc.tools.swcomponent.elcl.gef.Action.ELCLDeleteAction;
import com.velrator.smc.tools.swcomponent.elcl.gef.model.AndGateModel;
import com.velrator.smc.tools.swcomponent.elcl.gef.model.ExOrGateModel;
import com.velrator.smc.tools.swcomponent.elcl.gef.model.FlipFlopModel;
import com.velrator.smc.tools.swcomponent.elcl.gef.model.InputDiagramModel;
import com.velrator.smc.tools.swcomponent.elcl.gef.model.LogicDeviceModel;
import com.velrator.smc.tools.swcomponent.elcl.gef.model.OrGateModel;
import com.velrator.smc.tools.swcomponent.elcl.gef.model.OutputDiagramModel;
import com.velrator.smc.tools.swcomponent.elcl.gef.model.PassThroughModel;
import com.velrator.smc.tools.swcomponent.elcl.gef.model.SelectorModel;
import com.velrator.smc.tools.swcomponent.elcl.gef.palette.ELCLEditPartFactory;
import com.velrator.smc.tools.swcomponent.elcl.gef.palette.ELCLPaletteViewer;
import com.velrator.smc.tools.swcomponent.elcl.gef.palette.PaletteFactory;
import com.velrator.smc.tools.swcomponent.elcl.gef.policy.ELCLLayoutEditPolicy;
import com.velrator.smc.tools.swcomponent.elcl.ui.tree.action.HelpAction;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.eclipse.draw2d.ColorConstants;
import org.eclipse.gef.DefaultEditDomain;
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
import org.eclipse.gef.editparts.ScalableFreeformRootEditPart;
import org.eclipse.gef.editparts.ZoomManager;
import org.eclipse.gef.ui.actions.ActionRegistry;
import org.eclipse.gef.ui.actions.UpdateAction;
import org.eclipse.gef.ui.actions.ZoomInAction;
import org.eclipse.gef.ui.actions.ZoomOutAction;
import org.eclipse.gef.ui.palette.PaletteViewer;
import org.eclipse.gef.ui.palette.PaletteViewerProvider;
import org.eclipse.gef.ui.parts.ScrollingGraphicalViewer;
import org.eclipse.gef.ui.parts.SelectionSynchronizer;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.action.ToolBarManager;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CLabel;
import org.eclipse.swt.custom.SashForm;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.ToolBar;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.actions.ActionFactory;

/**
 * Acts as the refresh target through ICompositeRefresh, as a viewer selection listener that
 * updates the actions in selectionActionsId, and as a command stack listener that updates the
 * actions in stackActionsId.
 */
class CompositeWithPalette extends Composite implements ICompositeRefresh,
		ISelectionChangedListener, CommandStackEventListener {

	/**
	 * Stays null until initialize receives a non-null configuration; most wiring and binding
	 * methods read it.
	 */
	protected ELCLConfiguration configuration;
	protected GraphicalViewer graphicalViewer;
	/**
	 * Created on first use by getSelectionSynchronizer.
	 */
	protected SelectionSynchronizer synchronizer;

	protected Composite viewerComposite;
	protected Composite dndGeneralComposite;
	private PaletteFactory paletteFactory;
	private Composite generalComposite;
	private ActionRegistry actionRegistry;
	/**
	 * IDs of registered actions refreshed on every viewer selection change; createSelectionActions
	 * adds the delete action's ID, and clearActionIds empties the list.
	 */
	private List<String> selectionActionsId = new ArrayList<String>();
	/**
	 * IDs of registered actions refreshed whenever the command stack reports an event through
	 * stackChanged.
	 */
	private List<String> stackActionsId = new ArrayList<String>();
	private PaletteViewerProvider provider;
	private DefaultEditDomain editDomain;
	private Composite composite;
	private PaletteViewer paletteViewer;
	private ZoomManager zoomManager;
	private ToolBarManager toolBarManager;
	/**
	 * Scales from 20% to 180% in steps of 20%; configureGraphicalViewer passes them to each new
	 * ZoomManager.
	 */
	private double[] zoomLevels = new double[] { 0.2, 0.4, 0.6, 0.8, 1.0, 1.2,
			1.4, 1.6, 1.8 };
	/**
	 * These three are recreated by initializeInterruptSettingGroup each time an output model's
	 * pane is built, and the newest instances are handed to the configuration.
	 */
	private Button btnInterrupt;
	private Label lblPriority;
	private Combo cmbPriority;

	/**
	 * Both combos are recreated whenever a logic-cell or output pane is built; the older instances
	 * are disposed with their pane.
	 */
	protected Combo logicComboResource;
	protected Combo outputComboResource;

	protected Group grpInterruptSetting;

	/**
	 * Map a combo index to the item text at that index; the binding methods replace each map with
	 * a new one, and the listener built afterwards receives that new map.
	 */
	protected Map<Integer, String> logiccellItemIndexMap;
	protected Map<Integer, String> outputItemIndexMap;

	/**
	 * Last selected logic-device model; set by the viewer selection listener and read by
	 * createOutputProperties and initializeInterruptSettingGroup, which take no model argument.
	 */
	protected LogicDeviceModel selectedModel;

	/**
	 * Filled by initialize from the DiagramService and passed to the logic-cell position listener.
	 */
	protected List<DiagramModelService> diagramModelServices;

	/**
	 * At most one of these four panes is live under secondHalfComposite after a selection, because
	 * disposePropertiesUIComposite disposes all of them before a new one is built.
	 */
	private Composite inputpropertiesComposite;
	private Composite logiccellpropertiesComposite;
	private Composite outputpropertiesComposite;
	/**
	 * Placeholder pane that shows the "no properties" label until the first logic-device selection
	 * replaces it.
	 */
	private Composite blankComposite;

	private Composite topHalfComposite;
	private Composite secondHalfComposite;
	protected Composite drawBoardComposite;

	/**
	 * Keyed by a model class's simple name such as "AndGateModel"; each value lists the position
	 * strings offered in the logic-cell resource combo.
	 */
	private HashMap<String, ArrayList<String>> logiccellLocationCorrespondenceMap;
	/**
	 * Not read here; it is passed to LogicCellPositionComboSelectionListener.
	 */
	private HashMap<String, Boolean> logiccellLocationUsePermissionMap;

	// image of the Logic Contents title label
	private Image logicContentsImage = null;

	// image of the Properties title label
	private Image propertiesImage = null;

	/**
	 * Requires an active workbench window with an active page, because the edit domain is bound to
	 * that page's active editor. Widgets are created right away, but the viewer has no contents
	 * until initialize runs.
	 */
	public CompositeWithPalette(Composite parent, int style) {
		super(parent, style);
		IWorkbenchWindow activeWorkbenchWindow = PlatformUI.getWorkbench()
				.getActiveWorkbenchWindow();
		editDomain = new DefaultEditDomain(activeWorkbenchWindow.getActivePage()
				.getActiveEditor());
		this.setToolTipText("ELCL Composite");
		createPartControl(this);
	}

	@Override
	public void dispose() {
		// Disposes the image held in the static field ELCLLayoutEditPolicy.forbiddenImage, then
		// the widget tree through the superclass.
		ELCLLayoutEditPolicy.forbiddenImage.dispose();
		super.dispose();
	}

	/**
	 * A null configuration returns at once and leaves the panel unwired. The order matters: the
	 * configuration field must be set before getPaletteFactory and the binding calls read it, the
	 * palette root is set on the configuration's edit domain before the palette viewer is
	 * attached, and configureZoomFunction comes last because it uses the ZoomManager produced by
	 * configureGraphicalViewer.
	 */
	public void initialize(ELCLConfiguration configuration) {
		if (configuration == null) {
			return;
		}
		this.configuration = configuration;
		// Each lookup adapts the configuration's allocatable to DiagramService; the binding call
		// below instead adapts the allocatable of the configuration's diagram.
		this.logiccellLocationCorrespondenceMap = configuration.getAllocatable()
				.getAdapter(DiagramService.class)
				.getLogiccellLocationCorrespondenceMap();
		this.logiccellLocationUsePermissionMap = configuration.getAllocatable()
				.getAdapter(DiagramService.class)
				.getLogiccellLocationUsePermissionMap();
		this.diagramModelServices = configuration.getAllocatable()
				.getAdapter(DiagramService.class).getDiagramModelServices();
		this.configuration.setCmbPriority(cmbPriority);
		this.configuration.setLblPriority(lblPriority);
		DiagramService diagramService = configuration.getDiagram()
				.getAllocatable().getAdapter(DiagramService.class);
		// getPaletteFactory builds the factory lazily from this.configuration, so it must run
		// after the field is assigned.
		configuration.getEditDomain().setPaletteRoot(
				getPaletteFactory().getPaletteRoot());
		configuration.getEditDomain().setPaletteViewer(paletteViewer);
		initializePaletteViewer();
		// createGraphicalViewer already ran configureGraphicalViewer and hookGraphicalViewer
		// during construction; the second configureGraphicalViewer call installs a new root edit
		// part, and zoomManager now refers to that part's manager.
		editDomain.addViewer(graphicalViewer);
		configureGraphicalViewer();
		hookGraphicalViewer();
		initializeGraphicalViewer();
		createUIBindingWithData(diagramService);
		// From here on, every command stack event reaches stackChanged.
		getCommandStack().addCommandStackEventListener(this);
		configureZoomFunction();
	}

	/**
	 * Registers the zoom-in and zoom-out actions in the action registry and adds them to the
	 * toolbar; the help action is added to the toolbar only. It needs zoomManager and
	 * toolBarManager, so it runs after configureGraphicalViewer and createToolBar.
	 */
	public void configureZoomFunction() {
		IAction action;
		action = new ZoomInAction(zoomManager);
		getActionRegistry().registerAction(action);
		action.setToolTipText(Messages.ZoomIn);
		action.setText(Messages.ZoomIn);
		action.setImageDescriptor(ImageDescriptor
				.createFromURL(ELCLPlugin.getEntry("/resource/icons/Icon_ZoomIn.png")));
		toolBarManager.add(action);

		action = new ZoomOutAction(zoomManager);
		getActionRegistry().registerAction(action);
		action.setToolTipText(Messages.ZoomOut);
		action.setText(Messages.ZoomOut);
		action.setImageDescriptor(ImageDescriptor
				.createFromURL(ELCLPlugin.getEntry("/resource/icons/Icon_ZoomOut.png")));
		toolBarManager.add(action);
		action = new HelpAction();
		action.setToolTipText("ELCL Help");
		action.setText("ELCL Help");

		action.setImageDescriptor(ImageDescriptor
				.createFromURL(ELCLPlugin.getEntry("/resource/icons/help_ELCL.png")));
		toolBarManager.add(action);
		// Forces the toolbar manager to rebuild its items so the three added actions appear.
		toolBarManager.update(true);
		// Starts at the scale that fits the diagram's width into the current viewport.
		zoomManager.setZoomAsText(ZoomManager.FIT_WIDTH);
	}

	/**
	 * Reverses the registrations made by initialize: the viewer leaves the edit domain, the
	 * registry's actions are disposed, both ID lists are emptied and this object stops listening
	 * to the current command stack.
	 */
	public void deinitialize() {
		editDomain.removeViewer(graphicalViewer);
		getActionRegistry().dispose();
		clearActionIds();
		getCommandStack().removeCommandStackEventListener(this);
	}

	/**
	 * Makes palette entries drag sources for template transfer; the matching drop side is the
	 * listener that initializeGraphicalViewer adds to the viewer.
	 */
	protected void initializePaletteViewer() {
		paletteViewer
				.addDragSourceListener(new TemplateTransferDragSourceListener(
						paletteViewer));
	}

	/**
	 * Each call creates a new ScalableFreeformRootEditPart and replaces zoomManager with its
	 * manager, so zoom actions must be built against the manager from the latest call.
	 */
	protected void configureGraphicalViewer() {
		graphicalViewer.getControl().setBackground(
				ColorConstants.listBackground);

		ScalableFreeformRootEditPart rootEditPart = new ScalableFreeformRootEditPart();
		zoomManager = rootEditPart.getZoomManager();
		zoomManager.setZoomLevels(zoomLevels);

		graphicalViewer.setRootEditPart(rootEditPart);
		graphicalViewer.setEditPartFactory(new ELCLEditPartFactory());
		setMouseWheelZoomFunction();
	}

	protected void setMouseWheelZoomFunction() {
		// Maps Ctrl plus mouse wheel to zooming through the viewer property that GEF's
		// MouseWheelHandler reads.
		getGraphicalViewer().setProperty(
				MouseWheelHandler.KeyGenerator
						.getKey(SWT.CTRL), MouseWheelZoomHandler.SINGLETON);
	}

	/**
	 * The configuration is read only on the first call; later calls return the same factory even
	 * if the configuration field changes.
	 */
	protected PaletteFactory getPaletteFactory() {
		if (paletteFactory == null) {
			paletteFactory = new PaletteFactory(this.configuration);
		}
		return paletteFactory;
	}

	/**
	 * Adds the drop target and the selection listener that drives the properties pane, loads the
	 * diagram as viewer contents, and registers the delete action before the key handler that
	 * looks actions up by ID.
	 */
	protected void initializeGraphicalViewer() {
		graphicalViewer
				.addDropTargetListener(new NewTemplateTransferDropTargetListener(
						graphicalViewer));
		// Rebuilds the properties pane from the first selected edit part; any other selected parts
		// are ignored.
		graphicalViewer.addSelectionChangedListener(new ISelectionChangedListener() {

			@Override
			public void selectionChanged(SelectionChangedEvent arg0) {
				// Get the selected logicDevice model
				// Dispose the previous UI composite
				// Add properties panel to bottom half composite

				Object selection = arg0.getSelection();
				Object editPart = ((StructuredSelection) selection)
						.getFirstElement();

				// A selected part whose model is not a LogicDeviceModel leaves both selectedModel
				// and the current pane unchanged.
				if (!(((EditPart) editPart).getModel() instanceof LogicDeviceModel))
					return;
				selectedModel = (LogicDeviceModel) ((EditPart) editPart)
						.getModel();

				// An input model without a service claims the first free input service: the
				// service is flagged as used, and the model and service are linked both ways.
				if (selectedModel instanceof InputDiagramModel) {
					if ((selectedModel).getDiagramModelService() == null) {

						DiagramModelService tempInputDiagramModelService = getSuitableFreeInputDiagramModelService();
						// With no free input service left, the method returns before the pane is
						// disposed, so the previous pane stays visible.
						if (tempInputDiagramModelService == null)
							return;
						tempInputDiagramModelService.setUsed(true);
						selectedModel
								.setDiagramModelService(tempInputDiagramModelService);
						((InputDiagramModelService) tempInputDiagramModelService)
								.attachDiagramModel(selectedModel);
					}

					// The new pane spans 4 columns and 10 rows of secondHalfComposite; its
					// 9-column grid fits the two input combos, which span 4 and 5 columns.
					disposePropertiesUIComposite();
					inputpropertiesComposite = new Composite(
							secondHalfComposite, SWT.BORDER | SWT.DOUBLE_BUFFERED);
					inputpropertiesComposite.setLayoutData(new GridData(
							SWT.FILL, SWT.FILL, true, true, 4, 10));
					inputpropertiesComposite.setLayout(new GridLayout(9, true));
					createInputProperties(inputpropertiesComposite,
							selectedModel);
				}

				// Output models claim the first free output service the same way as input models.
				if (selectedModel instanceof OutputDiagramModel) {
					if ((selectedModel).getDiagramModelService() == null) {
						DiagramModelService tempOutputDiagramModelService = getSuitableFreeOutputDiagramModelService();
						tempOutputDiagramModelService.setUsed(true);
						selectedModel
								.setDiagramModelService(tempOutputDiagramModelService);
						tempOutputDiagramModelService
								.attachDiagramModel(selectedModel);
					}

					disposePropertiesUIComposite();
					outputpropertiesComposite = new Composite(
							secondHalfComposite, SWT.BORDER | SWT.DOUBLE_BUFFERED);
					outputpropertiesComposite.setLayoutData(new GridData(
							SWT.FILL, SWT.FILL, true, true, 4, 10));
					// A 4-column grid, because the output combo and groups each span 4 columns.
					outputpropertiesComposite.setLayout(new GridLayout(4, true));
					createOutputProperties(outputpropertiesComposite);
				}

				// Every logic-cell model type gets the same pane container;
				// createLogicCellProperties decides which rows to add.
				if (selectedModel instanceof AndGateModel
						|| selectedModel instanceof ExOrGateModel
						|| selectedModel instanceof FlipFlopModel
						|| selectedModel instanceof OrGateModel
						|| selectedModel instanceof PassThroughModel
						|| selectedModel instanceof SelectorModel) {

					disposePropertiesUIComposite();
					logiccellpropertiesComposite = new Composite(
							secondHalfComposite, SWT.BORDER | SWT.DOUBLE_BUFFERED);
					logiccellpropertiesComposite.setLayoutData(new GridData(
							SWT.FILL, SWT.FILL, true, true, 4, 10));
					logiccellpropertiesComposite.setLayout(new GridLayout(4,
							true));
					createLogicCellProperties(logiccellpropertiesComposite,
							selectedModel);

				}
				// Without this re-layout, the newly created pane would not be sized or shown.
				secondHalfComposite.layout();
			}

		});
		// The factory builds the top edit part from the configuration's diagram, which becomes the
		// viewer's contents.
		EditPart contents = graphicalViewer.getEditPartFactory()
				.createEditPart(graphicalViewer.getRootEditPart(),
						configuration.getDiagram());
		graphicalViewer.setContents(contents);
		createSelectionActions();
		// Runs after createSelectionActions, so that an action registered under the standard
		// delete ID is found when the key handler is built.
		setKeyHandler();
		layout();
	}

	/**
	 * Disposes every pane that has ever been created; SWT ignores dispose on an already disposed
	 * widget, so old references do no harm.
	 */
	protected void disposePropertiesUIComposite() {
		if (blankComposite != null)
			blankComposite.dispose();
		if (inputpropertiesComposite != null)
			inputpropertiesComposite.dispose();
		if (logiccellpropertiesComposite != null)
			logiccellpropertiesComposite.dispose();
		if (outputpropertiesComposite != null)
			outputpropertiesComposite.dispose();
	}

	@Override
	public void refreshSequenceComposite() {
		updateGraphicalViewer();
		updateCommandStack();
	}

	private void updateGraphicalViewer() {
		EditPart contents = graphicalViewer.getEditPartFactory()
				.createEditPart(graphicalViewer.getRootEditPart(),
						configuration.getDiagram());
		graphicalViewer.setContents(contents);
		layout();
	}

	private void updateCommandStack() {
		// The listener is moved from the old stack to the new one so stackChanged keeps firing,
		// and the discarded stack no longer refers to this object.
		editDomain.getCommandStack().removeCommandStackEventListener(this);
		editDomain.setCommandStack(new CommandStack());
		editDomain.getCommandStack().addCommandStackEventListener(this);
	}

	@Override
	public void refreshPaletteComposite() {
		getPaletteFactory().refreshPalette();
	}

	protected void initGeneralPartUI() {
		// Needs dndGeneralComposite to be assigned before it is called, because that composite is
		// the parent.
		generalComposite = new Composite(dndGeneralComposite, SWT.DOUBLE_BUFFERED);
		generalComposite.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true,
				true, 1, 1));
	}

	protected CommandStack getCommandStack() {
		return editDomain.getCommandStack();
	}

	public GraphicalViewer getGraphicalViewer() {
		return graphicalViewer;
	}

	/**
	 * The viewer's control sits in a FillLayout composite that fills the draw board below the
	 * toolbar; setGraphicalViewer also registers the viewer with the edit domain.
	 */
	protected void createGraphicalViewer(Composite parent) {
		Composite viewer = new Composite(parent, SWT.DOUBLE_BUFFERED);

		FillLayout layout = new FillLayout();
		viewer.setLayout(layout);
		viewer.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));

		// set up the viewer
		GraphicalViewer gviewer = new ScrollingGraphicalViewer();
		gviewer.createControl(viewer);

		setGraphicalViewer(gviewer);
		configureGraphicalViewer();
		hookGraphicalViewer();

	}

	@Override
	public Point computeSize(int wHint, int hHint, boolean changed) {
		return super.computeSize(wHint, hHint, changed);
	}

	protected void setGraphicalViewer(GraphicalViewer viewer) {
		// Registers the viewer with the edit domain before storing it, so the domain's tools can
		// act on it.
		editDomain.addViewer(viewer);
		graphicalViewer = viewer;
	}

	/**
	 * Separate from the anonymous pane-building listener; createSelectionActions registers this
	 * object so that selection-dependent actions are refreshed.
	 */
	public void selectionChanged(SelectionChangedEvent arg0) {
		updateActions(selectionActionsId);
	}

	public void stackChanged(CommandStackEvent event) {
		updateActions(stackActionsId);
	}

	/**
	 * An ID with no registered action yields null, which fails the instanceof check and is
	 * skipped; only UpdateAction instances are told to update.
	 */
	protected void updateActions(List<String> actionsId) {
		ActionRegistry registry = getActionRegistry();
		Iterator<String> iter = actionsId.iterator();
		while (iter.hasNext()) {
			IAction action = registry.getAction(iter.next());
			if (action instanceof UpdateAction) {
				((UpdateAction) action).update();
			}
		}
	}

	public void clearActionIds() {
		stackActionsId.clear();
		selectionActionsId.clear();
	}

	/**
	 * Created on first use; createSelectionActions relies on this call before it reads the field
	 * directly.
	 */
	protected ActionRegistry getActionRegistry() {
		if (actionRegistry == null) {
			actionRegistry = new ActionRegistry();
		}

		return actionRegistry;
	}

	protected PaletteViewerProvider createPaletteViewerProvider() {
		return new PaletteViewerProvider(editDomain);
	}

	/**
	 * Created once through createPaletteViewerProvider, which subclasses can override to supply
	 * another provider.
	 */
	protected final PaletteViewerProvider getPaletteViewerProvider() {
		if (provider == null) {
			provider = createPaletteViewerProvider();
		}
		return provider;
	}

	private void createSelectionActions() {
		// Called only for its side effect, so that actionRegistry is non-null on the next lines.
		getActionRegistry();
		IAction action;
		action = new ELCLDeleteAction(this.configuration, getGraphicalViewer());
		actionRegistry.registerAction(action);
		selectionActionsId.add(action.getId());
		getGraphicalViewer().addSelectionChangedListener(this);
	}

	private void setKeyHandler() {
		ActionRegistry actionRegistry = getActionRegistry();

		KeyHandler handler = new KeyHandler();

		// Matches a key press whose character is DEL with key code SWT.DEL and no modifiers, and
		// maps it to whatever action is registered under the standard delete ID.
		handler.put(KeyStroke.getPressed('\u007F', SWT.DEL, 0), actionRegistry
				.getAction(ActionFactory.DELETE.getId()));

		getGraphicalViewer().setKeyHandler(handler);
	}

	/**
	 * Creates the palette, properties and drawing board areas.
	 */

	protected void createPartControl(Composite parent) {
		// Widget tree: this panel holds composite, then logiccellcomposite, then a horizontal sash
		// form with a 2-pixel sash. Its left child is a vertical sash holding the palette over the
		// properties pane, and its right child is the draw board with the toolbar over the viewer.
		setLayout(new FillLayout(SWT.HORIZONTAL));
		composite = new Composite(parent, SWT.DOUBLE_BUFFERED);
		composite.setLayout(new FillLayout(SWT.HORIZONTAL));
		Composite logiccellcomposite = new Composite(composite, SWT.DOUBLE_BUFFERED);
		logiccellcomposite.setLayout(new FillLayout(SWT.HORIZONTAL));
		SashForm parentSashForm = new SashForm(logiccellcomposite, SWT.HORIZONTAL);
		parentSashForm.setSashWidth(2);

		SashForm leftsashform = new SashForm(parentSashForm, SWT.SMOOTH | SWT.VERTICAL);
		leftsashform.setLayout(new FillLayout(SWT.VERTICAL));

		// add the top part and bottom part to the parent sash form
		topHalfComposite = new Composite(leftsashform, SWT.BORDER | SWT.DOUBLE_BUFFERED);
		// The 4-column grid lets the title label and palette area each span the full width.
		topHalfComposite.setLayout(new GridLayout(4, true));

		// create the common page title for the logic contents part
		if (logicContentsImage == null)
			logicContentsImage = ELCLPlugin.getImageDescriptor(
					"resource/icons/ch_callees.png").createImage();
		// Title bar spanning all 4 columns and not growing vertically; its image is created once
		// and disposed with the label.
		CLabel logicContentspringFactory = new CLabel(topHalfComposite, SWT.NONE);
		logicContentspringFactory.setLayoutData(new GridData(SWT.FILL,
				SWT.FILL, true, false, 4, 1));
		logicContentspringFactory.setImage(logicContentsImage);
		logicContentspringFactory.setText(Messages.LogicContetns);

		// add the background color to the common page title
		logicContentspringFactory.setBackground(new Color(220, 220, 220));

		// dispose the image when dispose the label
		logicContentspringFactory.addDisposeListener(new DisposeListener() {
			@Override
			public void widgetDisposed(DisposeEvent arg0) {
				if (logicContentsImage != null)
					logicContentsImage.dispose();
			}
		});

		// Fills the rest of the upper half, spanning 4 columns and 10 rows, and hosts the palette
		// viewer's control.
		Composite treeComposite = new Composite(topHalfComposite, SWT.BORDER
				| SWT.DOUBLE_BUFFERED);
		treeComposite.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true,
				true, 4, 10));
		treeComposite.setLayout(new FillLayout(SWT.VERTICAL));

		// Only the control is created here; initialize connects the viewer to the edit domain and
		// adds the drag source.
		paletteViewer = new ELCLPaletteViewer();
		paletteViewer.createControl(treeComposite);

		// Lower half that hosts the title bar and whichever properties pane is current.
		secondHalfComposite = new Composite(leftsashform, SWT.BORDER | SWT.DOUBLE_BUFFERED);
		secondHalfComposite.setLayout(new GridLayout(4, true));

		if (propertiesImage == null)
			propertiesImage = ELCLPlugin.getImageDescriptor(
					"resource/icons/Icon_Duplicate.png").createImage();
		CLabel propertiesspringFactory = new CLabel(secondHalfComposite,
				SWT.NONE);
		propertiesspringFactory.setLayoutData(new GridData(SWT.FILL,
				SWT.FILL, true, false, 4, 1));
		propertiesspringFactory.setImage(propertiesImage);
		propertiesspringFactory.setText(Messages.Properties);
		propertiesspringFactory.setBackground(new Color(220, 220, 220));
		propertiesspringFactory.addDisposeListener(new DisposeListener() {
			@Override
			public void widgetDisposed(DisposeEvent arg0) {
				if (propertiesImage != null)
					propertiesImage.dispose();
			}
		});

		// Uses the same 4-column, 10-row span as the panes that replace it, so the layout keeps
		// its shape when a selection swaps the pane.
		blankComposite = new Composite(secondHalfComposite, SWT.BORDER
				| SWT.DOUBLE_BUFFERED);
		blankComposite.setLayoutData(new GridData(SWT.FILL,
				SWT.FILL, true, true, 4, 10));
		blankComposite.setLayout(new GridLayout(4, true));

		CLabel springFactory = new CLabel(blankComposite, SWT.NONE);
		springFactory.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true,
				false, 4, 1));
		springFactory.setText(Messages.NoPropertiesAvailable);
		// Gives the palette and the properties pane equal heights.
		leftsashform.setWeights(new int[] { 1, 1 });

		drawBoardComposite = new Composite(parentSashForm, SWT.DOUBLE_BUFFERED | SWT.FILL);
		drawBoardComposite.setLayout(new GridLayout(1, false));
		// The toolbar is created first so it takes the first row of the one-column grid, above the
		// viewer.
		createToolBar(drawBoardComposite);
		createGraphicalViewer(drawBoardComposite);
		// The left column gets one fifth of the width and the draw board four fifths.
		parentSashForm.setWeights(new int[] { 1, 4 });
	}

	/**
	 * Binds btnInterrupt to the check item of the interrupt-use option, and cmbPriority to the
	 * interrupt-category option, both found by walking block, cell, model and option services in
	 * the given DiagramService. Called from initialize and again each time
	 * initializeInterruptSettingGroup creates new widgets.
	 */
	protected void createUIBindingWithData(DiagramService diagram) {
		new CheckButtonBindingItem(btnInterrupt,
				diagram
						.getBlockService(Constants.interruptblock)
						.getCellService(Constants.interruptcell0)
						.getDiagramModelService(Constants.interruptmodel0)
						.getOptionService(Constants.interruptuse)
						.getItemService(Constants.check));
		new ComboBindingOption(
				cmbPriority,
				diagram
						.getBlockService(Constants.interruptblock)
						.getCellService(Constants.interruptcell0)
						.getDiagramModelService(Constants.interruptmodel0)
						.getOptionService(Constants.interruptcategory));
	}

	protected Control getGraphicalControl() {
		return getGraphicalViewer().getControl();
	}

	/**
	 * Create the toolbar above the graphical viewer.
	 */
	protected void createToolBar(Composite parent) {
		// A left-aligned toolbar that grows horizontally only; configureZoomFunction later fills
		// it through toolBarManager.
		ToolBar bar = new ToolBar(parent, SWT.RIGHT);
		bar.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1));
		toolBarManager = new ToolBarManager(bar);
	}

	/**
	 * Gets the selection synchronizer.
	 *
	 * @return the selection synchronizer
	 */
	protected SelectionSynchronizer getSelectionSynchronizer() {
		// Created on first use and shared by every viewer added to it.
		if (synchronizer == null)
			synchronizer = new SelectionSynchronizer();
		return synchronizer;
	}

	/**
	 * Hooks the GraphicalViewer to the rest of the Editor.
	 *
	 */
	protected void hookGraphicalViewer() {
		// Only the graphical viewer is added to the synchronizer here.
		getSelectionSynchronizer().addViewer(graphicalViewer);
	}

	protected void handlePaletteResized(int newSize) {
	}

	protected void createInputProperties(Composite parent,
			LogicDeviceModel selectedModel) {
		// The category combo spans 4 columns and the source combo 5, filling one row of the
		// 9-column pane. Both combos bind to options of the model's service, so that service must
		// already be attached, as the selection listener ensures.
		Combo comboInputCategory = new Combo(parent, SWT.READ_ONLY);
		comboInputCategory.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true,
				false, 4, 1));
		new InputComboBindingOption(comboInputCategory,
				selectedModel.getDiagramModelService().getOptionService(
						Constants.input0category));
		comboInputCategory
				.addSelectionListener(new InputSelectionRefreshComboListener(
						selectedModel));
		Combo comboInputSource = new Combo(parent, SWT.READ_ONLY);
		comboInputSource.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true,
				false, 5, 1));

		new InputComboBindingOptionFilter(comboInputSource,
				selectedModel.getDiagramModelService().getOptionService(
						Constants.input0source));
		comboInputSource
				.addSelectionListener(new InputSelectionRefreshComboListener(
						selectedModel));
	}

	/**
	 * Builds a resource group with a position combo, then an input group whose rows depend on the
	 * model type. Each row is a 2-column label plus a 3-column negation check box in a 5-column
	 * grid.
	 */
	protected void createLogicCellProperties(Composite parent,
			LogicDeviceModel selectedModel) {

		Group grpResourceSetting = new Group(parent, SWT.NONE);
		grpResourceSetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true,
				false, 4, 1));
		grpResourceSetting.setText(Messages.ResourceSetting);
		grpResourceSetting.setToolTipText(Messages.ResourceSetting);
		grpResourceSetting.setLayout(new GridLayout(5, true));

		Label lblResource = new Label(grpResourceSetting, SWT.NONE);
		lblResource.setText(Messages.ResourceNo);
		lblResource.setToolTipText(Messages.ResourceNo);
		lblResource.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true,
				false, 2, 1));

		logicComboResource = new Combo(grpResourceSetting, SWT.READ_ONLY);
		logicComboResource.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true,
				false, 3, 1));

		// Must run before the listener is built, because it creates the new logiccellItemIndexMap
		// that the listener receives.
		bindingLogiccellLocationComboItems(logicComboResource, selectedModel);
		// update the logic cell position when another resource is chosen
		logicComboResource
				.addSelectionListener(new LogicCellPositionComboSelectionListener(
						logicComboResource, logiccellItemIndexMap,
						selectedModel, diagramModelServices,
						logiccellLocationUsePermissionMap, drawBoardComposite,
						configuration));

		Group grpInputSetting = new Group(parent, SWT.NONE);
		grpInputSetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true,
				false, 4, 1));
		grpInputSetting.setText(Messages.EventSignalOutputLevelSetting);
		grpInputSetting.setToolTipText(Messages.EventSignalOutputLevelSetting);
		grpInputSetting.setLayout(new GridLayout(5, true));

		Label lblInputZero = new Label(grpInputSetting, SWT.NONE);
		// Single-input models label their only row "Input"; the other models label the first row
		// as input zero.
		if ((selectedModel instanceof PassThroughModel)
				|| (selectedModel instanceof FlipFlopModel)) {
			lblInputZero.setText(Messages.Input);
			lblInputZero.setToolTipText(Messages.Input);
		} else {
			lblInputZero.setText(Messages.InputZero);
			lblInputZero.setToolTipText(Messages.InputZero);
		}

		lblInputZero.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true,
				false, 2, 1));

		Button buttonInputZeroNeg = new Button(grpInputSetting, SWT.CHECK);
		buttonInputZeroNeg.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true,
				false, 3, 1));
		buttonInputZeroNeg.setText(Messages.NegativeLogicOutput);
		buttonInputZeroNeg.setToolTipText(Messages.NegativeLogicOutput);
		buttonInputZeroNeg
				.addSelectionListener(new LogicCellInputZeroNegButtonSelectionListener(
						buttonInputZeroNeg, drawBoardComposite, selectedModel));

		// Two-input gate models and the selector get a second input row.
		if ((selectedModel instanceof AndGateModel)
				|| (selectedModel instanceof OrGateModel)
				|| (selectedModel instanceof ExOrGateModel)
				|| (selectedModel instanceof SelectorModel)) {
			Label lblInputOne = new Label(grpInputSetting, SWT.NONE);
			lblInputOne.setText(Messages.InputOne);
			lblInputOne.setToolTipText(Messages.InputOne);
			lblInputOne.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true,
					false, 2, 1));

			Button buttonInputOneNeg = new Button(grpInputSetting, SWT.CHECK);
			buttonInputOneNeg.setLayoutData(new GridData(SWT.FILL, SWT.FILL,
					true, false, 3, 1));
			buttonInputOneNeg.setText(Messages.NegativeLogicOutput);
			buttonInputOneNeg.setToolTipText(Messages.NegativeLogicOutput);
			buttonInputOneNeg
					.addSelectionListener(new LogicCellInputOneNegButtonSelectionListener(
							buttonInputOneNeg, drawBoardComposite,
							selectedModel));
		}

		// The selector ends up with three rows: input zero, input one and selector.
		if (selectedModel instanceof SelectorModel) {
			Label lblSelector = new Label(grpInputSetting, SWT.NONE);
			lblSelector.setText(Messages.Selector);
			lblSelector.setToolTipText(Messages.Selector);
			lblSelector.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true,
					false, 2, 1));

			Button buttonSelectorNeg = new Button(grpInputSetting, SWT.CHECK);
			buttonSelectorNeg.setLayoutData(new GridData(SWT.FILL, SWT.FILL,
					true, false, 3, 1));
			buttonSelectorNeg.setText(Messages.NegativeLogicOutput);
			buttonSelectorNeg.setToolTipText(Messages.NegativeLogicOutput);
			buttonSelectorNeg
					.addSelectionListener(new LogicCellSelectorNegButtonSelectionListener(
							buttonSelectorNeg, drawBoardComposite,
							selectedModel));
		}

		// The flip-flop ends up with four rows: input, set, reset and clock.
		if (selectedModel instanceof FlipFlopModel) {
			Label lblSet = new Label(grpInputSetting, SWT.NONE);
			lblSet.setText(Messages.Set);
			lblSet.setToolTipText(Messages.Set);
			lblSet.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false,
					2, 1));

			Button buttonSetNeg = new Button(grpInputSetting, SWT.CHECK);
			buttonSetNeg.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true,
					false, 3, 1));
			buttonSetNeg.setText(Messages.NegativeLogicOutput);
			buttonSetNeg.setToolTipText(Messages.NegativeLogicOutput);
			buttonSetNeg
					.addSelectionListener(new LogicCellSetNegButtonSelectionListener(
							buttonSetNeg, drawBoardComposite, selectedModel));

			Label lblReset = new Label(grpInputSetting, SWT.NONE);
			lblReset.setText(Messages.Reset);
			lblReset.setToolTipText(Messages.Reset);
			lblReset.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true,
					false, 2, 1));

			Button buttonResetNeg = new Button(grpInputSetting, SWT.CHECK);
			buttonResetNeg.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true,
					false, 3, 1));
			buttonResetNeg.setText(Messages.NegativeLogicOutput);
			buttonResetNeg.setToolTipText(Messages.NegativeLogicOutput);
			buttonResetNeg
					.addSelectionListener(new LogicCellResetNegButtonSelectionListener(
							buttonResetNeg, drawBoardComposite, selectedModel));

			Label lblClock = new Label(grpInputSetting, SWT.NONE);
			lblClock.setText(Messages.Clock);
			lblClock.setToolTipText(Messages.Clock);
			lblClock.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true,
					false, 2, 1));

			Button buttonClockNeg = new Button(grpInputSetting, SWT.CHECK);
			buttonClockNeg.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true,
					false, 3, 1));
			buttonClockNeg.setText(Messages.NegativeLogicOutput);
			buttonClockNeg.setToolTipText(Messages.NegativeLogicOutput);
			buttonClockNeg
					.addSelectionListener(new LogicCellClockNegButtonSelectionListener(
							buttonClockNeg, drawBoardComposite, selectedModel));
		}
	}

	/**
	 * Uses the selectedModel field rather than a parameter. The item map is built first and the
	 * interrupt group next, because the combo listener created last receives both
	 * outputItemIndexMap and grpInterruptSetting.
	 */
	protected void createOutputProperties(Composite parent) {

		outputComboResource = new Combo(parent, SWT.READ_ONLY);
		outputComboResource.setLayoutData(new GridData(SWT.FILL, SWT.FILL,
				true, false, 4, 1));

		bindingOutputComboItems(outputComboResource, selectedModel);

		Group grpOutputSetting = new Group(parent, SWT.NONE);
		grpOutputSetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true,
				false, 4, 1));
		grpOutputSetting.setText(Messages.OutputSignalLevelSetting);
		grpOutputSetting.setToolTipText(Messages.OutputSignalLevelSetting);
		grpOutputSetting.setLayout(new GridLayout(5, true));

		// Spans 4 of the group's 5 columns.
		Button buttonOutputZeroNeg = new Button(grpOutputSetting, SWT.CHECK);
		buttonOutputZeroNeg.setLayoutData(new GridData(SWT.FILL, SWT.FILL,
				true, false, 4, 1));
		buttonOutputZeroNeg.setText(Messages.NegativeLogicOutput);
		buttonOutputZeroNeg.setToolTipText(Messages.NegativeLogicOutput);
		buttonOutputZeroNeg
				.addSelectionListener(new OutputNegButtonSelectionListener(
						buttonOutputZeroNeg, drawBoardComposite, selectedModel));
		initializeInterruptSettingGroup(parent);
		outputComboResource
				.addSelectionListener(new OutputComboSelectionListener(
						outputComboResource, outputItemIndexMap,
						selectedModel, grpInterruptSetting,
						outputpropertiesComposite, drawBoardComposite,
						configuration));
	}

	@Override
	public boolean setFocus() {
		// Focus goes to the viewer's control, not to the panel itself.
		return graphicalViewer.getControl().setFocus();
	}

	/**
	 * Creates new interrupt widgets inside the output pane, hands them to the configuration, and
	 * binds them to data again so they show the stored values. The group appears only when the
	 * selected model's text is exactly "P50/P01/INTELCL/P10".
	 */
	protected void initializeInterruptSettingGroup(Composite parent) {
		grpInterruptSetting = new Group(parent, SWT.NULL);
		grpInterruptSetting.setLayout(new GridLayout(4, false));
		// Spans 4 columns and 2 rows of the output pane; its own 4-column grid puts the check box
		// on one row, then the label in 1 column and the combo in 2.
		grpInterruptSetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 4, 2));
		grpInterruptSetting.setText(Messages.InterruptSetting);
		grpInterruptSetting.setToolTipText(Messages.InterruptSetting);
		btnInterrupt = new Button(grpInterruptSetting, SWT.CHECK);
		btnInterrupt.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true,
				false, 4, 1));
		btnInterrupt.setText(Messages.UseELCLInterrupt);
		btnInterrupt.setToolTipText(Messages.UseELCLInterrupt);
		lblPriority = new Label(grpInterruptSetting, SWT.NONE);
		GridData gd_lblPriority = new GridData(SWT.FILL, SWT.CENTER, true,
				false, 1, 1);

		lblPriority.setLayoutData(gd_lblPriority);
		lblPriority.setText(Messages.Priority);
		lblPriority.setToolTipText(Messages.Priority);
		cmbPriority = new Combo(grpInterruptSetting, SWT.READ_ONLY);
		GridData gd_cmbPriority = new GridData(SWT.FILL, SWT.FILL, true, false,
				2, 1);
		cmbPriority.setLayoutData(gd_cmbPriority);
		configuration.setCmbPriority(cmbPriority);
		configuration.setLblPriority(lblPriority);
		// Must run before the enablement check below, which reads the check box value set by this
		// binding.
		this.createUIBindingWithData(configuration.getDiagram()
				.getAllocatable().getAdapter(DiagramService.class));
		// the interrupt group is only shown for the interrupt output
		if (this.selectedModel.getTextContentString().equals(
				"P50/P01/INTELCL/P10")) {
			grpInterruptSetting.setVisible(true);
		} else {
			grpInterruptSetting.setVisible(false);
		}
		// Sets only the initial enablement of the priority label and combo; later changes to the
		// check box are not handled here.
		if (btnInterrupt.getSelection() == true) {
			lblPriority.setEnabled(true);
			cmbPriority.setEnabled(true);
		} else {
			lblPriority.setEnabled(false);
			cmbPriority.setEnabled(false);
		}
	}

	// Based on the selected model set the items in the combo box with all the
	// possible logic cell positions
	protected void bindingLogiccellLocationComboItems(Combo combo,
			LogicDeviceModel selectedModel) {
		// Item 0 is always an empty entry, followed by the positions listed for the model's type.
		// The preselected index is the last item equal to the model's own position string, or 0
		// when none matches. For an AndGateModel whose list is [A, B] and whose service string is
		// B, the items are ["", A, B], the map is {0:"", 1:A, 2:B} and index 2 is selected.
		ArrayList<String> items = new ArrayList<String>();
		this.logiccellItemIndexMap = new HashMap<Integer, String>();
		items.add("");

		// Each type is looked up by a fixed key; the map must hold a list for that key, or the
		// loop fails on null.
		if (selectedModel instanceof AndGateModel) {
			ArrayList<String> gateModeList = this.logiccellLocationCorrespondenceMap
					.get("AndGateModel");
			for (int i = 0; i < gateModeList.size(); i++) {
				items.add(gateModeList.get(i));
			}
		}

		if (selectedModel instanceof OrGateModel) {
			ArrayList<String> gateModeList = this.logiccellLocationCorrespondenceMap
					.get("OrGateModel");
			for (int i = 0; i < gateModeList.size(); i++) {
				items.add(gateModeList.get(i));
			}
		}

		if (selectedModel instanceof ExOrGateModel) {
			ArrayList<String> gateModeList = this.logiccellLocationCorrespondenceMap
					.get("ExOrGateModel");
			for (int i = 0; i < gateModeList.size(); i++) {
				items.add(gateModeList.get(i));
			}
		}

		if (selectedModel instanceof PassThroughModel) {
			ArrayList<String> gateModeList = this.logiccellLocationCorrespondenceMap
					.get("PassThroughModel");
			for (int i = 0; i < gateModeList.size(); i++) {
				items.add(gateModeList.get(i));
			}
		}

		if (selectedModel instanceof SelectorModel) {
			ArrayList<String> gateModeList = this.logiccellLocationCorrespondenceMap
					.get("SelectorModel");
			for (int i = 0; i < gateModeList.size(); i++) {
				items.add(gateModeList.get(i));
			}
		}

		if (selectedModel instanceof FlipFlopModel) {
			ArrayList<String> gateModeList = this.logiccellLocationCorrespondenceMap
					.get("FlipFlopModel");
			for (int i = 0; i < gateModeList.size(); i++) {
				items.add(gateModeList.get(i));
			}
		}

		// Index k in the map always matches index k in the combo, because both come from the same
		// list.
		for (int k = 0; k < items.size(); k++) {
			this.logiccellItemIndexMap.put(k, items.get(k));
		}

		// select the default setting according to the model setting
		String comboItemString = getItemStringCorrespondingToDiagramModelService(selectedModel);
		// A model with no service yields "", which matches the empty item at index 0.
		int index = 0;
		for (int i = 0; i < items.size(); i++) {
			if (comboItemString.equals(items.get(i))) {
				index = i;
			}
		}

		combo.setItems(items.toArray(new String[0]));
		combo.select(index);
	}

	protected void bindingOutputComboItems(Combo combo,
			LogicDeviceModel selectedModel) {
		// get the items for the select table for output settings
		ArrayList<String> items = configuration.getAllocatable()
				.getAdapter(DiagramService.class).getOutputOptionItemsList();
		// Unlike the logic-cell combo, there is no empty first entry, so index 0 is the first real
		// option; it stays selected when the model's text matches no item.
		this.outputItemIndexMap = new HashMap<Integer, String>();

		for (int k = 0; k < items.size(); k++) {
			this.outputItemIndexMap.put(k, items.get(k));
		}

		String textString = selectedModel.getTextContentString();
		int index = 0;

		// If the text appears more than once, the last match is selected.
		for (int i = 0; i < items.size(); i++) {
			if (textString.equals(items.get(i))) {
				index = i;
			}
		}

		combo.setItems(items.toArray(new String[0]));
		combo.select(index);
	}

	// returns the first input diagram model service that is not yet attached
	// to a diagram model, or null if there is none
	protected DiagramModelService getSuitableFreeInputDiagramModelService() {

		// The returned list must be an ArrayList at runtime for this cast. "Free" here means no
		// attached diagram model; the used flag set by the selection listener is not checked.
		ArrayList<DiagramModelService> inputDiagramModelServices = (ArrayList<DiagramModelService>) configuration
				.getAllocatable().getAdapter(DiagramService.class)
				.getInputDiagramModelServices();

		for (DiagramModelService diagramModelService : inputDiagramModelServices) {
			if (diagramModelService.getDiagramModel() == null) {
				return diagramModelService;
			}
		}
		return null;
	}

	// returns the first output diagram model service that is not yet attached
	// to a diagram model, or null if there is none
	protected DiagramModelService getSuitableFreeOutputDiagramModelService() {

		// Same search as for inputs, over the output services.
		ArrayList<DiagramModelService> outputDiagramModelServices = (ArrayList<DiagramModelService>) configuration
				.getAllocatable().getAdapter(DiagramService.class)
				.getOutputDiagramModelServices();

		for (DiagramModelService diagramModelService : outputDiagramModelServices) {
			if (diagramModelService.getDiagramModel() == null) {
				return diagramModelService;
			}
		}
		return null;
	}

	// builds the combo item string of the logic cell position held by the
	// diagram model service of the selected model
	protected static String getItemStringCorrespondingToDiagramModelService(
			LogicDeviceModel selectedModel) {
		// Builds the position string from fixed character positions in the service ID. A selector
		// gives "Logic cell block L" plus the character at index 1. A flip-flop adds " flip-flop "
		// plus the last character. Other types add " cell" plus the character at index 6, with no
		// space, so the ID needs at least 7 characters. For example, '2' at index 1 and '3' at
		// index 6 give "Logic cell block L2 cell3".
		DiagramModelService diagramModelService = selectedModel
				.getDiagramModelService();
		if (diagramModelService == null) {
			return "";
		}
		String itemString;
		char blockItemString, cellItemString;
		// The selector string names only the block, so every selector in the same block maps to
		// the same combo item.
		if (selectedModel instanceof SelectorModel) {// selected selector model
			blockItemString = diagramModelService.getId().charAt(1);
			itemString = "Logic cell block L" + blockItemString;
			return itemString;
		}

		if (selectedModel instanceof FlipFlopModel) {// selected flip-flop
			// model
			blockItemString = diagramModelService.getId().charAt(1);
			char flipFlopItemString = diagramModelService.getId().charAt(
					diagramModelService.getId().length() - 1);
			itemString = "Logic cell block L" + blockItemString + " flip-flop "
					+ flipFlopItemString;
			return itemString;
		}

		// The result must match an entry in the correspondence map exactly, or
		// bindingLogiccellLocationComboItems falls back to the empty item.
		blockItemString = diagramModelService.getId().charAt(1);
		cellItemString = diagramModelService.getId().charAt(6);
		itemString = "Logic cell block L" + blockItemString + " cell"
				+ cellItemString;
		return itemString;
	}

	// builds the combo item string of the logic cell position held by the
	// given diagram model service
	protected static String getItemStringCorrespondingToDiagramModelService(
			DiagramModelService diagramModelService,
			LogicDeviceModel selectedModel) {
		// Same format as the other overload, but the ID comes from the given service; the model
		// only decides which branch applies.
		if (diagramModelService == null) {
			return "";
		}
		String itemString;
		char blockItemString, cellItemString;
		if (selectedModel instanceof SelectorModel) {// selected selector model
			blockItemString = diagramModelService.getId().charAt(1);
			itemString = "Logic cell block L" + blockItemString;
			return itemString;
		}

		if (selectedModel instanceof FlipFlopModel) {// selected flip-flop
			// model
			blockItemString = diagramModelService.getId().charAt(1);
			char flipFlopItemString = diagramModelService.getId().charAt(
					diagramModelService.getId().length() - 1);
			itemString = "Logic cell block L" + blockItemString + " flip-flop "
					+ flipFlopItemString;
			return itemString;
		}

		blockItemString = diagramModelService.getId().charAt(1);
		cellItemString = diagramModelService.getId().charAt(6);
		itemString = "Logic cell block L" + blockItemString + " cell"
				+ cellItemString;
		return itemString;
	}

	/**
	 * Returns a new default preference.
	 *
	 * @return CompositePreference.
	 */
	public CompositePreference getPreference() {
		CompositePreference preference = new CompositePreference();
		return preference;
	}

	/**
	 * Applies the given preference; currently nothing is applied.
	 */
	public void setPreference(CompositePreference preference) {
		if (preference == null) {
			return;
		}
	}

}

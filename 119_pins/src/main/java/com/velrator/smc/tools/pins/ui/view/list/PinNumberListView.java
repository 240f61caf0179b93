/*
 * Shows the pins of the project's device as a tree of PinNumberModel rows and lets the user edit
 * and clear pin settings in place. The constructor builds the columns, picks a column layout by
 * device family through PlatformInfoUtil (R-Car, pin-mux or board), sets the matching
 * column-selector items, attaches a context menu and starts listening for pin-change events. Each
 * column's label provider reads one property of the row model, and its editing support decides
 * whether the cell is editable; that same check decides whether the drop icon is drawn. A mouse
 * listener records whether the last left click hit the symbolic-name column, and the pin-change
 * handler reads that flag to reopen the symbolic-name editor after it refreshes the tree on the UI
 * thread. The title arrays and the create*Column calls must list the same columns in the same
 * order, because column indices are taken from those lists.
 */
package com.velrator.smc.tools.pins.ui.view.list;

import com.velrator.jface.viewers.epl.StyledColumnLabelProvider;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.pins.allocator.IPinAllocator;
import com.velrator.smc.tools.pins.allocator.PinAllocatorService;
import com.velrator.smc.tools.pins.event.SymbolicNameCheckEvent;
import com.velrator.smc.tools.pins.ui.Activator;
import com.velrator.smc.tools.pins.ui.IModelMonitor;
import com.velrator.smc.tools.pins.ui.international.Messages;
import com.velrator.smc.tools.pins.ui.pinmodel.PinNumberModel;
import com.velrator.smc.tools.pins.ui.symbolicname.SymbolicNameEditingSupport;
import com.velrator.smc.tools.pins.ui.symbolicname.SymbolicNameUpdateEventHandler;
import com.velrator.smc.tools.pins.ui.view.list.rcar.DirectionEditingSupport;
import com.velrator.smc.tools.pins.ui.view.list.rcar.DrvCtrlEditingSupport;
import com.velrator.smc.tools.pins.ui.view.list.rcar.InterruptEditingSupport;
import com.velrator.smc.tools.pins.ui.view.list.rcar.OutputEditingSupport;
import com.velrator.smc.tools.pins.ui.view.list.rcar.PosnegEditingSupport;
import com.velrator.smc.tools.pins.ui.view.list.rcar.PullUpDownEditingSupport;
import com.velrator.smc.tools.pins.ui.view.list.rcar.SafeStateEditingSupport;
import com.velrator.smc.tools.pins.util.PlatformInfoUtil;
import com.velrator.smc.utility.AbstractEventHandler;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.ColumnLabelProvider;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.jface.viewers.TreeViewerColumn;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.KeyListener;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.TreeColumn;
import org.eclipse.swt.widgets.TreeItem;
import org.eclipse.ui.PlatformUI;

@SuppressWarnings("restriction")
public class PinNumberListView extends FilteredTreeWithCombo implements IModelMonitor {

	/**
	 * Project whose allocator, device family and events this view works with; it is taken from the
	 * allocator passed to the constructor.
	 */
	private ISMCProject project;
	/**
	 * Viewer filter added once in the constructor; it is created with no filtered list set.
	 */
	private PinNumberTreeFilter treeFilter;
	/**
	 * Images for the pin-number column's row icons, one per descriptor, so each icon image is
	 * created only once; the label provider's dispose releases them all.
	 */
	private Map<ImageDescriptor, Image> imageCache = new HashMap<ImageDescriptor, Image>(2);

	/**
	 * Column-selector items for R-Car devices without the safe-state column (13 entries); they
	 * match the column order built by the R-Car branch of createColumns.
	 */
	private String[] titles = new String[] { Messages.Pins_PinNumber, Messages.Pins_PinName,
			Messages.Pins_PinFunction, Messages.Pins_PinDirection, Messages.PinNumberListView_PosNeg,
			Messages.PinNumberListView_Output, Messages.PinNumberListView_PullupDown,
			Messages.PinNumberListView_DriveControl, Messages.PinNumberListView_Voltage,
			Messages.PinNumberListView_Interrupt, Messages.PinNumberListView_EdgeLevel, Messages.Pins_Remarks,
			Messages.Pins_Comments };
	/**
	 * Column-selector items for R-Car devices that also have the safe-state column (14 entries,
	 * with SafeState placed before Remarks).
	 */
	private String[] v3uTitles = new String[] { Messages.Pins_PinNumber, Messages.Pins_PinName,
			Messages.Pins_PinFunction, Messages.Pins_PinDirection, Messages.PinNumberListView_PosNeg,
			Messages.PinNumberListView_Output, Messages.PinNumberListView_PullupDown,
			Messages.PinNumberListView_DriveControl, Messages.PinNumberListView_Voltage,
			Messages.PinNumberListView_Interrupt, Messages.PinNumberListView_EdgeLevel,
			Messages.PinNumberListView_SafeState, Messages.Pins_Remarks, Messages.Pins_Comments };
	/**
	 * Column-selector items for the board layout; Symbolic sits at index 6, and the mouse
	 * listener, createSymbolicColumn and handleTreeViewerRefresh all take the symbolic column's
	 * index from this array.
	 */
	private String[] shortBoardTitles = new String[] { Messages.Pins_PinNumber, Messages.Pins_PinName,
			Messages.PinPage_BoardFunctionDefault, Messages.Pins_PinFunction, Messages.Pins_PinDirection,
			Messages.Pins_Remarks, Messages.Pins_Symbolic, Messages.Pins_Comments };
	/**
	 * Column-selector items for pin-mux devices (6 entries).
	 */
	private String[] shortTitles = new String[] { Messages.Pins_PinNumber, Messages.Pins_PinName,
			Messages.Pins_PinFunction, Messages.Pins_PinDirection, Messages.Pins_Remarks, Messages.Pins_Comments };

	/**** Editing Supports ****/
	private List<AbstractEventHandler> eventHandlers;
	/**
	 * Each editing-support field below is assigned when its column is created and is read later by
	 * that column's getImage. It is only set when the current layout includes that column.
	 */
	private FunctionEditingSupport functionEditingSupport;
	private DirectionEditingSupport directionEditingSupport;
	private ModeEditingSupport modeEditingSupport;
	private PosnegEditingSupport posnegEditingSupport;
	private OutputEditingSupport outputEditingSupport;
	private SafeStateEditingSupport safeStateEditingSupport;
	private PullUpDownEditingSupport pulldownEditingSupport;
	private DrvCtrlEditingSupport drvCtrlEditingSupport;
	private InterruptEditingSupport interruptEditingSupport;
	private SymbolicNameEditingSupport symbolicNameEditingSupport;
	/**
	 * Set by the left-mouse listener when the click lands inside the symbolic-name cell; the
	 * pin-change handler reads it to put that cell back into edit mode after a refresh.
	 */
	private boolean isSymbolicNameEvent = false;
	/**
	 * Index of the Comments column in the current layout, recomputed by setCommentCellModifier
	 * each time the columns are built; F2 opens the editor at this index.
	 */
	private int commentColumnIndex;

	/**
	 * Icon shown in editable cells. Within this class it is created only by setIcons, which
	 * createColumns calls only for R-Car devices.
	 */
	protected Image dropImage;
	/**
	 * Context menu for the tree control; it holds the clear actions and, when enabled, the
	 * board-pin action.
	 */
	protected MenuManager menuManager;
	/**
	 * Kept as a field so that it exists even when it is not added to the menu. It is added only
	 * for devices that support symbolic names.
	 */
	protected Action resetSymbolicNameAction;



	/**
	 * Setup runs in a fixed order: content provider, columns, header and sorter, filter,
	 * listeners, context menu, then the column selector (which must follow createColumns because
	 * it matches the same layout), and finally event monitoring.
	 */
	public PinNumberListView(IPinAllocator allocator, Composite parent, int style) {
		super(parent, style, new PinNameFilter(), true);
		this.project = allocator.getProject();
		this.eventHandlers = new ArrayList<AbstractEventHandler>();

		// Keeps the viewer in the treeViewer field that every column, action and handler below
		// uses.
		treeViewer = getViewer();
		treeViewer.setContentProvider(new PinNumberContentProvider());
		// Expands every level so that pin rows are visible without having to open parent nodes.
		treeViewer.expandAll();

		// Must run before the comparator and the selector items are set, because both depend on
		// the columns that exist.
		createColumns();

		treeViewer.getTree().setHeaderVisible(true);
		treeViewer.getTree().setLinesVisible(true);
		// The sorter receives both the project and the viewer so that it can order rows by the
		// clicked column.
		treeViewer.setComparator(new TreeColumnSorter(project, treeViewer));
        
		/********************************** Set Viewers Filters ****************************************/
		treeFilter = new PinNumberTreeFilter();
		// The filter starts with no list set.
		treeFilter.setFilteredList(null);
		treeViewer.addFilter(treeFilter);

		// Highlights the pins that share the first selected row's pin number. An empty selection
		// returns early, so the current highlight stays as it is.
		treeViewer.addSelectionChangedListener(new ISelectionChangedListener() {

			// Highlight only one pin. Leave others if nothing selected.
			public void selectionChanged(SelectionChangedEvent event) {
				if (event.getSelection().isEmpty()) {
					return;
				}
				if (event.getSelection() instanceof IStructuredSelection) {
					IStructuredSelection selection = (IStructuredSelection) event.getSelection();
					// Casts without a type check, so every selected element is expected to be a
					// PinNumberModel.
					PinNumberModel pinNumberModel = (PinNumberModel) selection.getFirstElement();
					String pinNumber = pinNumberModel.getPinNumber();
					pinNumberModel.highlightPins(pinNumber);
				}
			}
		});

		// remember whether the last left click hit the symbolic name column
		treeViewer.getTree().addListener(SWT.MouseDown, event -> {
			// Reacts only to the primary button, so right-clicks for the context menu leave the
			// flag unchanged.
			if (event.button != 1) {
				return;
			}
			Point coords = new Point(event.x, event.y);
			TreeItem item = treeViewer.getTree().getItem(coords);
			// Always 6, taken from the board layout. The text check that follows makes sure the
			// column at that index really is Symbolic, so any other layout gives false.
			int symbolicIndex = Arrays.asList(shortBoardTitles).indexOf(Messages.Pins_Symbolic);
			// The flag becomes true only when a row was hit, the index is in range, the column
			// title matches, and the click point lies within that cell's bounds. Any other click
			// resets it to false.
			if (item != null && symbolicIndex < treeViewer.getTree().getColumnCount()
					&& Messages.Pins_Symbolic.equals(treeViewer.getTree().getColumn(symbolicIndex).getText())
					&& item.getBounds(symbolicIndex).contains(coords)) {
				isSymbolicNameEvent = true;
			} else {
				isSymbolicNameEvent = false;
			}
		});

		// Clears the pin functions of the selected rows. A selection of more than 100 rows only
		// shows a warning and clears nothing: 101 rows warn, while 100 rows are cleared.
		Action resetAction = new Action(Messages.PinNumberListView_ClearPinMessage) {
			@Override
			public void run() {
				if (treeViewer.getSelection().isEmpty())
					return;
				if (treeViewer.getSelection() instanceof IStructuredSelection) {
					IStructuredSelection selection = (IStructuredSelection) treeViewer.getSelection();
					if (selection.size() > 100) {
						MessageDialog.openWarning(
								PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell(),
								Messages.PinNumberListView_LongOperation,
								Messages.PinNumberListView_LongOperationMessage);
					} else {
						clearItems(selection);
					}
				}
			}

			// Collects every function of the editable selected pins and releases them in one
			// allocator call.
			private void clearItems(final IStructuredSelection selection) {
				// Without an existing allocator for the project there is nothing to release, so
				// the action does nothing.
				IPinAllocator allocator = PinAllocatorService.getExistingAllocator(project);
				if (allocator == null) {
					return;
				}
				List<String> clearList = new ArrayList<String>();
				for (Object element : selection.toList()) {
					if (element instanceof PinNumberModel) {
						String function = ((PinNumberModel) element).getPinFunction();
						String pinNum = ((PinNumberModel) element).getPinNumber();
						// Pins whose allocator info is not editable are skipped; neither their
						// functions nor their pull-up/down setting are touched.
						if (allocator.getPinInfoByName(pinNum).isEditable()) {
							// A pin can hold several functions joined by '/'. For example, "A/B"
							// adds both "A" and "B" to the release list.
							String[] subfun = function.split("/");
							for (String fun : subfun) {
								clearList.add(fun);
							}
							((PinNumberModel) element).restorePullUpDown();
						}
					}
				}
				// Skips the allocator call when no selected pin was editable.
				if (!clearList.isEmpty()) {
					allocator.releaseAllocatedFuns(clearList);
				}
			}
		};

		// Empties the comments of the selected rows, then refreshes the tree so that the cleared
		// cells redraw.
		Action resetCommentAction = new Action(Messages.Pins_ClearComments) {
			@Override
			public void run() {
				clearItems(treeViewer);
				treeViewer.refresh();
			}

			private void clearItems(TreeViewer treeViewer) {
				if (treeViewer.getSelection() instanceof IStructuredSelection) {
					IStructuredSelection selection = (IStructuredSelection) treeViewer.getSelection();
					for (Object element : selection.toArray()) {
						if (element instanceof PinNumberModel) {
							// Only non-empty comments are overwritten, so rows that already have
							// no comment are left untouched.
							if (!((PinNumberModel) element).getComments().isEmpty()) {
								((PinNumberModel) element).setComments("");
							}
						}
					}
				}
			}
		};

		// Empties the symbolic names of the selected rows, then refreshes the tree.
		resetSymbolicNameAction = new Action(Messages.Pins_ClearSymbolic) {
			@Override
			public void run() {
				clearItems(treeViewer);
				treeViewer.refresh();
			}

			private void clearItems(TreeViewer treeViewer) {
				if (treeViewer.getSelection() instanceof IStructuredSelection) {
					IStructuredSelection selection = (IStructuredSelection) treeViewer.getSelection();
					for (Object element : selection.toArray()) {
						if (element instanceof PinNumberModel) {
							// Rows that already have an empty name are skipped and post no event.
							if (!((PinNumberModel) element).getSymbolicName().isEmpty()) {
								((PinNumberModel) element).setSymbolicName("");
								// Clears the flag so that the refresh after this change does not
								// reopen the symbolic-name editor.
								isSymbolicNameEvent = false;
								// Posted inside the loop, so one check event goes out for each row
								// whose name was cleared.
								SymbolicNameCheckEvent.postEvent(project);
							}
						}
					}
				}
			}
		};
		// The two clear actions are always in the menu; the symbolic and board-pin actions depend
		// on the device and the system property.
		menuManager = new MenuManager();
		menuManager.add(resetAction);
		menuManager.add(resetCommentAction);
		// The menu entry is shown only when the device supports symbolic names, matching whether
		// createColumns builds that column.
		if (PlatformInfoUtil.isDeviceForSymbolicNameFeature(project)) {
			menuManager.add(resetSymbolicNameAction);
		}
		// The board-pin action exists only when the system property is exactly "true"; the equals
		// check is case-sensitive, and a missing property counts as false.
		if (Boolean.TRUE.toString().equals(System.getProperty("com.velrator.smc.enableBoardDevelopmentMode"))) {
			Action selectAlternatePinAction = new Action("Define alternative board pins...") { //$NON-NLS-1$
				@Override
				public void run() {
					// Works on the first selected element only, and only when it is a
					// PinNumberModel.
					IStructuredSelection selection = (IStructuredSelection) treeViewer.getSelection();
					Object element = selection.getFirstElement();
					if (element instanceof PinNumberModel) {
						// Opens a dialog on the parent's shell for that row and allocator. After
						// OK, only that element's labels are updated, not the whole tree.
						PMODPinDialog pd = new PMODPinDialog(parent.getShell(), allocator, (PinNumberModel)element);
						if (pd.open() == Dialog.OK) {
							// refresh the viewer to update the labels
							getViewer().update(element, null);
						}
					}
				}
			};
			selectAlternatePinAction.setImageDescriptor(Activator.getImageDescriptor("res/defaultBoardLarger.png"));
			menuManager.add(selectAlternatePinAction);
		}

		// The menu is attached to the tree control, so it opens on right-click anywhere in the
		// tree.
		Menu menu = menuManager.createContextMenu(treeViewer.getControl());
		treeViewer.getControl().setMenu(menu);

		setColumnSelectorItems();
		startMonitorModel();
	}

	/**
	 * Fills the column selector with the titles for the same device branch that createColumns
	 * uses, then puts "All" first and selects it. updateColumn calls this again after rebuilding
	 * the columns.
	 */
	protected void setColumnSelectorItems()
	{
		if (PlatformInfoUtil.isDeviceForRCar(project)) {
			// Safe-state R-Car devices use the 14-title list, matching the extra column
			// createColumns adds for them.
			if (PlatformInfoUtil.isRCarSafeStateInterruptDevice(project)) {
				super.getColumnSelector().setItems(v3uTitles);
			} else {
				super.getColumnSelector().setItems(titles);
			}
			// F2 editing of the comment cell is wired only for R-Car devices.
			treeViewer.getTree().addKeyListener(new KeyListenerFocusCommentCell());
		} else if (PlatformInfoUtil.isDeviceForPinMux(project)) {
			super.getColumnSelector().setItems(shortTitles);
		} else {
			super.getColumnSelector().setItems(shortBoardTitles);
		}
		// Drops the Symbolic entry when the feature is off, because createColumns then builds no
		// symbolic column. Of the four lists, only the board list contains that entry.
		if (!PlatformInfoUtil.isDeviceForSymbolicNameFeature(project)) {
			// The list is a snapshot taken before removal, so indexOf gives the position in the
			// selector as it stands before any change.
			List<String> filterItems = Arrays.asList(super.getColumnSelector().getItems());
			if (filterItems.contains(Messages.Pins_Symbolic)) {
				super.getColumnSelector().remove(filterItems.indexOf(Messages.Pins_Symbolic));
			}
		}
		// Change the filter menu to contain 'all' and not list for all columns
		super.getColumnSelector().add(Messages.Pins_All, 0);
		// Inserting at 0 shifts every column title down by one, and "All" starts out selected.
		super.getColumnSelector().select(0);
	}

	/**
	 * Pressing F2 opens the Comments cell editor for the first selected row, using the index set
	 * by setCommentCellModifier. keyReleased does nothing.
	 */
	private class KeyListenerFocusCommentCell implements KeyListener {

		@Override
		public void keyPressed(KeyEvent event) {
			if (event.keyCode == SWT.F2) {
				IStructuredSelection selection = (IStructuredSelection) treeViewer.getSelection();
				if (!selection.isEmpty()) {
					treeViewer.editElement(selection.getFirstElement(), commentColumnIndex);
				}
			}
		}

		@Override
		public void keyReleased(KeyEvent e) {
			// nop
		}
	};

	/**
	 * Creates the editable-cell icon at most once while the current image is still alive, and
	 * disposes it together with the tree.
	 */
	protected void setIcons() {
		// A disposed image is treated as missing and is created again.
		if (dropImage != null && !dropImage.isDisposed()) {
			return;
		}
		ImageDescriptor descriptor = Activator.getImageDescriptor("res/doc_co.png");
		dropImage = descriptor.createImage();
		final Image image = dropImage;
		// Captures the image in a local variable, so the listener disposes this exact image even
		// if dropImage is replaced later.
		treeViewer.getTree().addDisposeListener(e -> image.dispose());
	}

	/**
	 * Creates the columns for the device family and records each title in the same order, so the
	 * comment editor's index matches the real column index. With Comments last, that index is 5
	 * for pin-mux, 12 or 13 for R-Car, and 6 or 7 for the board layout.
	 */
	protected void createColumns() {

		List<String> titlesSetComment = new ArrayList<String>();
		// setIcons is called only in this branch, so the drop icon exists only for R-Car layouts.
		if (PlatformInfoUtil.isDeviceForRCar(project)) {
			setIcons();
			createPinNumberColumn();
			titlesSetComment.add(Messages.Pins_PinNumber);
			createPinNameColumn();
			titlesSetComment.add(Messages.Pins_PinName);
			createPinFunctionColumn();
			titlesSetComment.add(Messages.Pins_PinFunction);
			createDirectionColumn();
			titlesSetComment.add(Messages.Pins_PinDirection);
			createPosNegColumn();
			titlesSetComment.add(Messages.PinNumberListView_PosNeg);
			createOutputColumn();
			titlesSetComment.add(Messages.PinNumberListView_Output);
			createPullupColumn();
			titlesSetComment.add(Messages.PinNumberListView_PullupDown);
			createDriveControlColumn();
			titlesSetComment.add(Messages.PinNumberListView_DriveControl);
			createVoltageColumn();
			titlesSetComment.add(Messages.PinNumberListView_Voltage);
			createInterruptColumn();
			titlesSetComment.add(Messages.PinNumberListView_Interrupt);
			createLevelEdgeColumn();
			titlesSetComment.add(Messages.PinNumberListView_EdgeLevel);
			// The Safe State column goes between Edge/Level and Remarks, the same position it has
			// in v3uTitles.
			if (PlatformInfoUtil.isRCarSafeStateInterruptDevice(project)) {
				createSafeStateColumn();
				titlesSetComment.add(Messages.PinNumberListView_SafeState);
			}
			createRemarksColumn();
			titlesSetComment.add(Messages.Pins_Remarks);
			createCommentsColumn();
			titlesSetComment.add(Messages.Pins_Comments);
		} else if (PlatformInfoUtil.isDeviceForPinMux(project)) {
			createPinNumberColumn();
			titlesSetComment.add(Messages.Pins_PinNumber);
			createPinNameColumn();
			titlesSetComment.add(Messages.Pins_PinName);
			createPinFunctionColumn();
			titlesSetComment.add(Messages.Pins_PinFunction);
			createDirectionColumn();
			titlesSetComment.add(Messages.Pins_PinDirection);
			createRemarksColumn();
			titlesSetComment.add(Messages.Pins_Remarks);
			createCommentsColumn();
			titlesSetComment.add(Messages.Pins_Comments);
		} else {
			// The board layout adds a Board Function Default column after Pin Name, which shifts
			// Function and the later columns one place to the right.
			createPinNumberColumn();
			titlesSetComment.add(Messages.Pins_PinNumber);
			createPinNameColumn();
			titlesSetComment.add(Messages.Pins_PinName);
			createBoardColumn();
			titlesSetComment.add(Messages.PinPage_BoardFunctionDefault);
			createPinFunctionColumn();
			titlesSetComment.add(Messages.Pins_PinFunction);
			createDirectionColumn();
			titlesSetComment.add(Messages.Pins_PinDirection);
			createRemarksColumn();
			titlesSetComment.add(Messages.Pins_Remarks);
			// The symbolic column is created only for supporting devices; when present it lands at
			// index 6, the index the symbolic editor relies on.
			if (PlatformInfoUtil.isDeviceForSymbolicNameFeature(project)) {
				createSymbolicColumn();
				titlesSetComment.add(Messages.Pins_Symbolic);
			}
			createCommentsColumn();
			titlesSetComment.add(Messages.Pins_Comments);
		}
		String[] columnTitles = new String[titlesSetComment.size()];
		titlesSetComment.toArray(columnTitles);
		// Cell editors and column properties are indexed by column position, so they must be set
		// after all columns exist.
		setCommentCellModifier(columnTitles);
	}

	/**
	 * Rebuilds all columns, for example after the device family may have changed, and then resets
	 * the sorter and the selector items to match.
	 */
	protected void updateColumn() {
		// Does nothing when the viewer or its tree has not been created yet.
		if (treeViewer == null || treeViewer.getTree() == null) {
			return;
		}
		// Disposes every existing column first, so that createColumns starts from index 0 again.
		for (TreeColumn col : treeViewer.getTree().getColumns()) {
			col.dispose();
		}
		createColumns();
		// Setting the comparator to null first makes the viewer drop the old sorter before the new
		// one is created for the rebuilt columns.
		treeViewer.setComparator(null);
		treeViewer.setComparator(new TreeColumnSorter(project, treeViewer));

		// reset the select number items list
		setColumnSelectorItems();
	}

	/**
	 * Places a text cell editor on the Comments column only, and uses the titles as column
	 * properties for the cell modifier.
	 */
	protected void setCommentCellModifier(String[] columnTitles) {
		// Every layout in createColumns adds Comments, so this index is found. A title list
		// without Comments would give -1 and make the array access below fail.
		commentColumnIndex = Arrays.asList(columnTitles).indexOf(Messages.Pins_Comments);
		// Every other slot stays null, so those columns get no editor from this array.
		CellEditor[] cellEditor = new CellEditor[columnTitles.length];
		cellEditor[commentColumnIndex] = new CommentsTextCellEditorSupport(treeViewer, commentColumnIndex);
		treeViewer.setCellEditors(cellEditor);
		// Column properties are the titles in column order, so the cell modifier receives a title
		// such as the Comments title to identify the edited column.
		treeViewer.setColumnProperties(columnTitles);
		treeViewer.setCellModifier(new NumberCommentsCellModifier(treeViewer));
	}

	/**
	 * Shows the pin number in the row's color, together with an optional icon loaded from the
	 * row's icon URL.
	 */
	protected void createPinNumberColumn() {
		TreeViewerColumn column = createTableViewerColumn(Messages.Pins_PinNumber, 80);
		column.setLabelProvider(new StyledColumnLabelProvider() {
			@Override
			public String getText(Object element) {
				if (element instanceof PinNumberModel) {
					return ((PinNumberModel) element).getPinNumber();
				}
				return super.getText(element);
			}

			public Color getForeground(Object element) {
				if (element instanceof PinNumberModel) {
					return ((PinNumberModel) element).getColor();
				}
				return null;
			}

			// Returns no image for rows without an icon URL, including rows where it is null or
			// empty.
			public Image getImage(Object element) {
				if (element instanceof PinNumberModel) {
					String url = ((PinNumberModel) element).getIconUrl();
					if (url != null && !url.isEmpty()) {
						ImageDescriptor descriptor = Activator.getImageDescriptor(url);
						// Looks up the cache by descriptor, so rows that share an icon share a
						// single Image.
						Image image = imageCache.get(descriptor);
						if (image == null) {
							image = descriptor.createImage();
							imageCache.put(descriptor, image);
						}
						return image;
					}
				}
				return null;
			}

			// Disposes the cached images when the label provider is disposed, and then empties the
			// cache.
			@Override
            public void dispose() {
                for (Image i : imageCache.values()) {
                    i.dispose();
                }
                imageCache.clear();
                super.dispose();
            }
		});
	}

	protected void createPinNameColumn() {
		TreeViewerColumn column = createTableViewerColumn(Messages.Pins_PinName, 300);
		column.setLabelProvider(new ColumnLabelProvider() {
			@Override
			public String getText(Object element) {
				if (element instanceof PinNumberModel) {
					return ((PinNumberModel) element).getPinName();
				}
				return super.getText(element);
			}

			public Color getForeground(Object element) {
				if (element instanceof PinNumberModel) {
					return ((PinNumberModel) element).getColor();
				}
				return null;
			}
		});
	}

	/**
	 * Shows the row's function in the row's color, with the drop icon when the function can be
	 * edited.
	 */
	protected void createPinFunctionColumn() {
		TreeViewerColumn column = createTableViewerColumn(Messages.Pins_PinFunction, 100);
		column.setLabelProvider(new StyledColumnLabelProvider() {
			@Override
			public String getText(Object element) {
				if (element instanceof PinNumberModel) {
					// Appending an empty string converts the function value to a String.
					return (((PinNumberModel) element).getPinFunction() + "");
				}
				return super.getText(element);
			}

			public Color getForeground(Object element) {
				if (element instanceof PinNumberModel) {
					return ((PinNumberModel) element).getColor();
				}
				return null;
			}

			public Image getImage(Object element) {
				// Reads the editing-support field at paint time, which is after it is assigned a
				// few lines below.
				if (functionEditingSupport.canEdit(element)) {
					return dropImage;
				}
				return null;
			}
		});
		functionEditingSupport = new FunctionEditingSupport(treeViewer);
		column.setEditingSupport(functionEditingSupport);
	}

	/**
	 * Shows the pin direction, with the drop icon when the direction editing support allows
	 * editing.
	 */
	protected void createDirectionColumn() {
		TreeViewerColumn column = createTableViewerColumn(Messages.Pins_PinDirection, 80);
		column.setLabelProvider(new StyledColumnLabelProvider() {
			@Override
			public String getText(Object element) {
				if (element instanceof PinNumberModel) {
					return ((PinNumberModel) element).getPinDirection();
				}
				return super.getText(element);
			}

			public Color getForeground(Object element) {
				if (element instanceof PinNumberModel) {
					return ((PinNumberModel) element).getColor();
				}
				return null;
			}

			public Image getImage(Object element) {
				if (directionEditingSupport.canEdit(element)) {
					return dropImage;
				}
				return null;
			}
		});
        directionEditingSupport = new DirectionEditingSupport(treeViewer);
        column.setEditingSupport(directionEditingSupport);
    }

    /**
     * Read-only column showing the default board function for the row's own pin number.
     */
    protected void createBoardColumn()
    {
        TreeViewerColumn column = createTableViewerColumn(Messages.PinPage_BoardFunctionDefault, 100);
        column.setLabelProvider(new StyledColumnLabelProvider()
        {
            @Override
            public String getText(Object element)
            {
                if (element instanceof PinNumberModel)
                {
                    String pinNumber = ((PinNumberModel) element).getPinNumber();
                    return ((PinNumberModel) element).getPinDefaultBoard(pinNumber);
                }
                return super.getText(element);
            }

			public Color getForeground(Object element) {
				if (element instanceof PinNumberModel) {
					return ((PinNumberModel) element).getColor();
				}
				return null;
			}
		});
	}

	/**
	 * Shows the row's pos/neg text, with the drop icon when it can be edited; only the R-Car
	 * branch creates this column.
	 */
	private void createPosNegColumn() {
		TreeViewerColumn column = createTableViewerColumn(Messages.PinNumberListView_PosNeg, 100);
		column.setLabelProvider(new StyledColumnLabelProvider() {
			@Override
			public String getText(Object element) {
				if (element instanceof PinNumberModel) {
					return ((PinNumberModel) element).getPosnegText();
				}
				return super.getText(element);
			}

			public Color getForeground(Object element) {
				if (element instanceof PinNumberModel) {
					return ((PinNumberModel) element).getColor();
				}
				return null;
			}

			public Image getImage(Object element) {
				if (posnegEditingSupport.canEdit(element)) {
					return dropImage;
				}
				return null;
			}
		});
		posnegEditingSupport = new PosnegEditingSupport(treeViewer);
		column.setEditingSupport(posnegEditingSupport);
	}

	/**
	 * Shows the output setting, with the drop icon when it can be edited.
	 */
	protected void createOutputColumn() {
		TreeViewerColumn column = createTableViewerColumn(Messages.PinNumberListView_Output, 80);
		column.setLabelProvider(new StyledColumnLabelProvider() {
			@Override
			public String getText(Object element) {
				if (element instanceof PinNumberModel) {
					return ((PinNumberModel) element).getOutputText();
				}
				return super.getText(element);
			}

			public Color getForeground(Object element) {
				if (element instanceof PinNumberModel) {
					return ((PinNumberModel) element).getColor();
				}
				return null;
			}

			public Image getImage(Object element) {
				if (outputEditingSupport.canEdit(element)) {
					return dropImage;
				}
				return null;
			}
		});
        outputEditingSupport = new OutputEditingSupport(treeViewer);
        column.setEditingSupport(outputEditingSupport);
    }

    /**
     * Shows the pull-up/down setting, with the drop icon when it can be edited. The reset action
     * restores this value for each pin it clears.
     */
    private void createPullupColumn()
    {
        TreeViewerColumn column = createTableViewerColumn(Messages.PinNumberListView_PullupDown, 90);
        column.setLabelProvider(new StyledColumnLabelProvider()
        {
            @Override
            public String getText(Object element)
            {
                if (element instanceof PinNumberModel)
                {
                    return ((PinNumberModel) element).getPullUpDownText();
                }
                return super.getText(element);
            }

			public Color getForeground(Object element) {
				if (element instanceof PinNumberModel) {
					return ((PinNumberModel) element).getColor();
				}
				return null;
			}

			public Image getImage(Object element) {
				if (pulldownEditingSupport.canEdit(element)) {
                    return dropImage;
                }
                return null;
			}
		});
		pulldownEditingSupport = new PullUpDownEditingSupport(treeViewer);
		column.setEditingSupport(pulldownEditingSupport);
	}

	/**
	 * Shows the drive-control setting, with the drop icon when it can be edited.
	 */
	protected void createDriveControlColumn() {
		TreeViewerColumn column = createTableViewerColumn(Messages.PinNumberListView_DriveControl, 90);
		column.setLabelProvider(new StyledColumnLabelProvider() {
			@Override
			public String getText(Object element) {
				if (element instanceof PinNumberModel) {
					return ((PinNumberModel) element).getDriveControlText();
				}
				return super.getText(element);
			}

			public Color getForeground(Object element) {
				if (element instanceof PinNumberModel) {
					return ((PinNumberModel) element).getColor();
				}
				return null;
			}

			public Image getImage(Object element) {
				if (drvCtrlEditingSupport.canEdit(element)) {
					return dropImage;
				}
				return null;
			}
		});
        drvCtrlEditingSupport = new DrvCtrlEditingSupport(treeViewer);
        column.setEditingSupport(drvCtrlEditingSupport);
    }

    /**
     * Read-only column showing the row's voltage text.
     */
    private void createVoltageColumn()
    {
        TreeViewerColumn column = createTableViewerColumn(Messages.PinNumberListView_Voltage, 80);
        column.setLabelProvider(new ColumnLabelProvider()
        {
            @Override
            public String getText(Object element)
            {
                if (element instanceof PinNumberModel)
                {
                    return ((PinNumberModel) element).getVoltageText();
                }
                return super.getText(element);
            }

			public Color getForeground(Object element) {
				if (element instanceof PinNumberModel) {
					return ((PinNumberModel) element).getColor();
				}
				return null;
			}
		});
    }

    /**
     * Shows the interrupt setting, with the drop icon when it can be edited.
     */
    protected void createInterruptColumn()
    {
        TreeViewerColumn column = createTableViewerColumn(Messages.PinNumberListView_Interrupt, 110);
        column.setLabelProvider(new StyledColumnLabelProvider()
        {
            @Override
            public String getText(Object element)
            {
                if (element instanceof PinNumberModel)
                {
                    return ((PinNumberModel) element).getInterruptText();
                }
                return super.getText(element);
            }

            public Color getForeground(Object element)
            {
                if (element instanceof PinNumberModel)
                {
                    return ((PinNumberModel) element).getColor();
                }
                return null;
            }

            public Image getImage(Object element)
            {
                if (interruptEditingSupport.canEdit(element))
                {
                    return dropImage;
                }
                return null;
            }
        });
		interruptEditingSupport = new InterruptEditingSupport(treeViewer);
		column.setEditingSupport(interruptEditingSupport);
	}

	/**
	 * Shows the edge/level text; editing and the icon come from the mode editing support.
	 */
	private void createLevelEdgeColumn() {
		TreeViewerColumn column = createTableViewerColumn(Messages.PinNumberListView_EdgeLevel, 100);
		column.setLabelProvider(new StyledColumnLabelProvider() {
			@Override
			public String getText(Object element) {
				if (element instanceof PinNumberModel) {
					return ((PinNumberModel) element).getLevelEdgeText();
				}
				return super.getText(element);
			}

			public Color getForeground(Object element) {
				if (element instanceof PinNumberModel) {
					return ((PinNumberModel) element).getColor();
				}
				return null;
			}

			public Image getImage(Object element) {
				if (modeEditingSupport.canEdit(element)) {
					return dropImage;
				}
				return null;
			}
		});
		modeEditingSupport = new ModeEditingSupport(treeViewer);
		column.setEditingSupport(modeEditingSupport);
	}

	/**
	 * Shows the safe-state setting; it is created only for safe-state R-Car devices.
	 */
	private void createSafeStateColumn() {
		TreeViewerColumn column = createTableViewerColumn(Messages.PinNumberListView_SafeState, 100);
		column.setLabelProvider(new StyledColumnLabelProvider() {
			@Override
			public String getText(Object element) {
				if (element instanceof PinNumberModel) {
					return ((PinNumberModel) element).getSafeStateText();
				}
				return super.getText(element);
			}

			public Color getForeground(Object element) {
				if (element instanceof PinNumberModel) {
					return ((PinNumberModel) element).getColor();
				}
				return null;
			}

			public Image getImage(Object element) {
				if (safeStateEditingSupport.canEdit(element)) {
					return dropImage;
				}
				return null;
			}
		});
		safeStateEditingSupport = new SafeStateEditingSupport(treeViewer);
		column.setEditingSupport(safeStateEditingSupport);
	}

	/**
	 * Read-only column showing the pin's remarks.
	 */
	protected void createRemarksColumn() {
		TreeViewerColumn column = createTableViewerColumn(Messages.Pins_Remarks, 140);
		column.setLabelProvider(new ColumnLabelProvider() {
			@Override
			public String getText(Object element) {
				if (element instanceof PinNumberModel) {
					return ((PinNumberModel) element).getPinRemarks();
				}
				return super.getText(element);
			}

			public Color getForeground(Object element) {
				if (element instanceof PinNumberModel) {
					return ((PinNumberModel) element).getColor();
				}
				return null;
			}
		});
	}

	/**
	 * Shows the comments. Editing goes through the cell editor set in setCommentCellModifier, not
	 * through a column editing support.
	 */
	protected void createCommentsColumn() {
		TreeViewerColumn column = createTableViewerColumn(Messages.Pins_Comments, 140);
		column.setLabelProvider(new ColumnLabelProvider() {
			@Override
			public String getText(Object element) {
				if (element instanceof PinNumberModel) {
					return ((PinNumberModel) element).getComments();
				}
				return super.getText(element);
			}

			public Color getForeground(Object element) {
				if (element instanceof PinNumberModel) {
					return ((PinNumberModel) element).getColor();
				} else {
					return null;
				}
			}
		});
	}

	/**
	 * Shows and edits the symbolic name, using the symbolic color instead of the row color.
	 */
	protected void createSymbolicColumn() {
		// The allocator is looked up once, when the column is created, and is passed to the
		// editing support.
		IPinAllocator allocator = PinAllocatorService.getExistingAllocator(project);
		TreeViewerColumn column = createTableViewerColumn(Messages.Pins_Symbolic, 140);
		column.setLabelProvider(new ColumnLabelProvider() {
			@Override
			public String getText(Object element) {
				if (element instanceof PinNumberModel) {
					// Rows that cannot take a symbolic name show "-" in place of the name.
					if (!((PinNumberModel) element).canAddSymbolicName())
						return "-";
					return ((PinNumberModel) element).getSymbolicName();
				}
				return super.getText(element);
			}

			public Color getForeground(Object element) {
				if (element instanceof PinNumberModel) {
					return ((PinNumberModel) element).getSymbolicColor();
				} else {
					return null;
				}
			}
		});
		// The editing support receives the column index from the board title list, which is 6.
		symbolicNameEditingSupport = new SymbolicNameEditingSupport(treeViewer, allocator,
				Arrays.asList(shortBoardTitles).indexOf(Messages.Pins_Symbolic));
		column.setEditingSupport(symbolicNameEditingSupport);
	}

	/**
	 * Creates a resizable, movable column with the given title, and with the given width in pixels
	 * as its starting width.
	 */
	protected TreeViewerColumn createTableViewerColumn(String title, int bound) {
		final TreeViewerColumn viewerColumn = new TreeViewerColumn(treeViewer, SWT.NONE);
		final TreeColumn column = viewerColumn.getColumn();
		column.setText(title);
		column.setWidth(bound);
		column.setResizable(true);
		column.setMoveable(true);
		return viewerColumn;
	}

	/**
	 * Puts the first selected row's symbolic-name cell (index 6) back into edit mode; nothing
	 * happens when the selection is empty.
	 */
	private void handleTreeViewerRefresh() {
		IStructuredSelection selection = (IStructuredSelection) treeViewer.getSelection();
		if (!selection.isEmpty()) {
			treeViewer.editElement(selection.getFirstElement(),
					Arrays.asList(shortBoardTitles).indexOf(Messages.Pins_Symbolic));
		}
	}

	/**
	 * Listens for pin-allocator change events for this project and refreshes the tree when an
	 * event is not just a highlight.
	 */
	private class FunctionChangeEventHandler extends AbstractEventHandler {

		public FunctionChangeEventHandler() {
			super(project, new String[] { "com/velrator/smc/pinallocator/onpinchange" });
		}

		@Override
		public void handleEvent(org.osgi.service.event.Event event) {
			if (event.getTopic().equals("com/velrator/smc/pinallocator/onpinchange")) {
				// The property is read as a Boolean. A missing value or true is ignored, so only
				// an explicit false triggers a refresh.
				final Boolean isHighlighted = (Boolean) event.getProperty("key.highlighted");
				if (isHighlighted != null && !isHighlighted) {
					// The event may arrive off the UI thread. syncExec runs the refresh on the
					// display thread and blocks the caller until it finishes.
					Display.getDefault().syncExec(new Runnable() {
						@Override
						public void run() {
							// Skips the refresh when the view has already been disposed by the
							// time the runnable runs.
							if (treeViewer != null && !treeViewer.getControl().isDisposed()) {
								treeViewer.refresh();
								// If the last left click was on the symbolic-name cell, that
								// cell's editor is reopened after the refresh.
								if (isSymbolicNameEvent) {
									handleTreeViewerRefresh();
								}
							}
						}
					});

				}
			}
		}

	}

	/**
	 * Registers the pin-change and symbolic-name handlers with the bundle context. A non-empty
	 * list means they are already registered, so a second call does nothing.
	 */
	@Override
	public void startMonitorModel() {
		if (!eventHandlers.isEmpty()) {
			return;
		}

		eventHandlers.add(new FunctionChangeEventHandler());
		eventHandlers.add(new SymbolicNameUpdateEventHandler());

        eventHandlers.forEach(handler -> handler.
                register(Activator.getDefault().getBundle().getBundleContext()));
    }

    /**
     * Unregisters every handler and empties the list; clearing the list is what lets a later
     * startMonitorModel register them again.
     */
    @Override
    public void stopMonitorModel()
    {
        eventHandlers.forEach(AbstractEventHandler::unregister);
        eventHandlers.clear();
    }

};

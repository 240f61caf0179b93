/*
 * Shows a project's pin functions in a filterable tree with seven columns, and lets the user
 * assign, unassign, jump to and comment on them. The constructor looks up the project's problem
 * entry, builds the right-click menu and registers two event handlers. initTreeViewer wires the
 * content provider, columns, sorter, filter and listeners. The context-menu actions change
 * assignments through PinAllocator or ExtendedPinFunctionModel, then mark the allocator dirty,
 * post a TreeUpdateEvent and rerun the problem check. The handlers refresh the viewer on the
 * display thread when functions change or a component filter arrives.
 */
package com.velrator.smc.tools.pins.ui.view.list;

import com.velrator.jface.viewers.epl.StyledColumnLabelProvider;
import com.velrator.smc.service.problem.IProblemService;
import com.velrator.smc.service.problem.IProblemServiceEntry;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.pins.allocator.PinAllocator;
import com.velrator.smc.tools.pins.allocator.PinAllocatorService;
import com.velrator.smc.tools.pins.event.TreeUpdateEvent;
import com.velrator.smc.tools.pins.extend.rzg.ExtendedPinFunctionModel;
import com.velrator.smc.tools.pins.model.info.ModelInfo;
import com.velrator.smc.tools.pins.model.info.component.ComponentModel;
import com.velrator.smc.tools.pins.model.info.pin.FunInfoBase;
import com.velrator.smc.tools.pins.ui.Activator;
import com.velrator.smc.tools.pins.ui.IModelMonitor;
import com.velrator.smc.tools.pins.ui.PinPageService;
import com.velrator.smc.tools.pins.ui.international.Messages;
import com.velrator.smc.tools.pins.ui.page.PinPage;
import com.velrator.smc.tools.pins.ui.pinmodel.AssignedPinFunctionModel;
import com.velrator.smc.tools.pins.ui.pinmodel.PinFunctionModel;
import com.velrator.smc.tools.pins.ui.view.list.epl.FilteredCheckboxTree;
import com.velrator.smc.tools.pins.util.PlatformInfoUtil;
import com.velrator.smc.utility.AbstractEventHandler;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.ColumnLabelProvider;
import org.eclipse.jface.viewers.DoubleClickEvent;
import org.eclipse.jface.viewers.IDoubleClickListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.jface.viewers.TreeViewerColumn;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.KeyListener;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.ui.dialogs.PatternFilter;
import org.osgi.service.event.Event;

public abstract class PinFunctionListView extends FilteredCheckboxTree implements IModelMonitor
{
	/**
	 * Project this view is bound to. It selects the allocator and pin page, and FilterEventHandler
	 * compares events against it by identity.
	 */
	protected ISMCProject project;
    /**
     * Created in initTreeViewer. It holds the list of function names the tree is narrowed to, and
     * the filter event handler replaces that list.
     */
    protected PinFunctionTreeFilter treeFilter;
    /**
     * Problem entry for the project, rechecked after every assign or unassign run that does not
     * throw.
     */
    protected IProblemServiceEntry problemServiceEntry;

	/**
	 * Looked up again from PinPageService each time a jump or comment copy runs, so it follows the
	 * current page for the project.
	 */
	private PinPage pinPage;
	/**
	 * Function-column icons, created on first use per descriptor and disposed together when that
	 * column's label provider is disposed.
	 */
	private Map<ImageDescriptor, Image> imageCache = new HashMap<>(2);
    /**
     * Column headers in display order. The last entry must be the comments column, because
     * setCommentCellModifier takes its index as length - 1, which is 6 here.
     */
    private String[] titles = {  Messages.Pins_InUse, Messages.Pins_PinFunction, Messages.Pins_AvailableAssignment,
    		Messages.Pins_PinNumber, Messages.Pins_PinDirection, Messages.Pins_Remarks, Messages.Pins_Comments };
    /**
     * Choices for the search column selector: the same headers except that index 0 is "All", which
     * setColumnSelectorItems selects by default.
     */
    private String[] searchTitles = { Messages.Pins_All, Messages.Pins_PinFunction, Messages.Pins_AvailableAssignment,
    		Messages.Pins_PinNumber, Messages.Pins_PinDirection, Messages.Pins_Remarks, Messages.Pins_Comments };
    /**
     * Drop-down icon drawn in the assignment and number cells of editable rows. It is disposed
     * when the tree control is disposed.
     */
    private Image dropImage;
    /**
     * Set in createAssignmentColumn. Its canEdit also decides the icon in the number column, so
     * the assignment column must be created before any number cell is drawn.
     */
    private AvailableAssignmentEditingSupport availableAssignmentEditingSupport;
    /**
     * Index of the comments column, used by the cell editors and by the F2 key listener. It is 6
     * for the default titles.
     */
    private int commentColumnIndex;
	/**
	 * Registered handlers. An empty list means the view is not monitoring, which is what
	 * startMonitorModel checks.
	 */
	private List<AbstractEventHandler> eventHandlers;

    /**
     * Stores the project, resolves its problem entry and then builds the menu and starts
     * monitoring. Both steps use treeViewer, so it must already be assigned when this body runs.
     */
    public PinFunctionListView(ISMCProject project, PatternFilter filter, Composite parent, int style)
	{
		super(parent, style, filter);
		this.project = project;

		IProblemService problemService = Activator.getDefault().getService(IProblemService.class);
		this.problemServiceEntry = problemService.getServiceEntry(project);

		this.eventHandlers = new ArrayList<>();

		rightClickContextMenu();
		startMonitorModel();
	}

    /**
     * Create the context menu of this view
     */
    private void rightClickContextMenu() {
        // Jumps to the pin number of the first selected function on the pin page. The menu
        // listener disables it for unassigned or "/" numbers.
        Action jumpToPinNumberTabAction = new Action(Messages.Pins_JumpsToPinNumber) {
            /**
             * Jump to the current item asociated PinNumber in Pin Number tab
             */
            @Override
            public void run() {
                if (treeViewer.getSelection().isEmpty()) {
                    return;
                }

                if (treeViewer.getSelection() instanceof IStructuredSelection) {
                    IStructuredSelection selection = (IStructuredSelection) (treeViewer.getSelection());
                    // Every selected element is cast to PinFunctionModel, so the tree must only
                    // contain that type or a subtype.
                    PinFunctionModel pinFunctionModel = (PinFunctionModel) selection.getFirstElement();
                    String pinNumber = pinFunctionModel.getPinNumber();

                    PinPageService pinPageService = Activator.getDefault().getService(PinPageService.class);
                    pinPage = pinPageService.getProjectPage(project);
                    pinPage.jumpToPinNumberTab(pinNumber);
                }
            }
        };

        jumpToPinNumberTabAction.setId("PinNumberJumpAction");

        // Copies each selected function's non-empty comment to its own pin number. For example,
        // comments on pins "5" and "7" give two copyComments calls. Only the last pin number is
        // kept in lastJumpNumber, which stays null if no selected comment is filled.
        Action copyCommentsAction = new Action(Messages.Pins_MergeCommentsToPinNumber) {
            /**
             * Copy all comments of selected items into pin number comment box
             */
            @Override
            public void run() {
                if (treeViewer.getSelection().isEmpty()) {
                    return;
                }

                PinPageService pinPageService = Activator.getDefault().getService(PinPageService.class);
                pinPage = pinPageService.getProjectPage(project);

                String lastJumpNumber = null;
                for (Object object : ((IStructuredSelection) treeViewer.getSelection()).toList()) {
                    PinFunctionModel pinFunction = (PinFunctionModel) object;
                    if (pinFunction.getComments().isEmpty()) {
                        continue;
                    }
                    lastJumpNumber = pinFunction.getPinNumber();
                    pinPage.copyComments(lastJumpNumber, pinFunction.getComments());
                }
            }
        };

        copyCommentsAction.setId("PinFunctionCopyCommentsAction");

        // Blanks the comments of all selected functions and refreshes the tree so the comments
        // column shows the change at once.
        Action resetCommentAction = new Action(Messages.Pins_ClearComments) {
            /**
             * Delete all comments of selected items without confirmation
             */
            @Override
            public void run() {
                clearItems(treeViewer);
                treeViewer.refresh();
            }

            /**
             * Clear up all function comments of selected items without
             * confirmation
             *
             * @param treeViewer
             */
            private void clearItems(TreeViewer treeViewer) {
                if (treeViewer.getSelection() instanceof IStructuredSelection) {
                    IStructuredSelection structuredSelection = (IStructuredSelection) (treeViewer
                        .getSelection());

                    for (Object selectedObject : structuredSelection.toArray()) {
                        if (selectedObject instanceof PinFunctionModel) {
                            // Only comments that are already filled are overwritten, so empty ones
                            // trigger no setter call.
                            if (!((PinFunctionModel) selectedObject).getComments().isEmpty()) {
                                ((PinFunctionModel) selectedObject).setComments("");
                            }
                        }
                    }
                }
            }
        };

        // Assigns every selected, not yet assigned function. Extended models set pin name 1
        // without an event, and the rest go through the allocator by function id.
        Action assignAction = new Action(Messages.Pins_AssignSelectedPins) {
            /**
             * Assign selected items
             */
            @Override
            public void run() {
                if (treeViewer.getSelection() instanceof IStructuredSelection) {
                    IStructuredSelection selection = (IStructuredSelection) (treeViewer.getSelection());
                    Iterator<?> iterator = selection.iterator();

                    try {
                        // An IOException from getAllocator or from any call in the loop is logged.
                        // The dirty flag, tree event and problem check are then skipped for the
                        // whole run.
                        PinAllocator allocator = (PinAllocator) PinAllocatorService.getAllocator(project);

                        while (iterator.hasNext()) {
                            Object object = iterator.next();

                            if (object instanceof ExtendedPinFunctionModel) {
                                ExtendedPinFunctionModel node = (ExtendedPinFunctionModel) object;
                                if (!node.getAssigned()) {
                                    node.setPinNameNoEvent(1);
                                }
                            } else {
                                // Any element that is not an ExtendedPinFunctionModel is cast to
                                // AssignedPinFunctionModel, so another type here throws
                                // ClassCastException.
                                AssignedPinFunctionModel node = (AssignedPinFunctionModel) object;
                                if (!node.getAssigned()) {
                                    allocator.pinAllocation(node.getPinFunctionId(), true);
                                }
                            }
                        }

                        // Runs once after the loop, even when no node changed. It marks the
                        // allocation dirty, posts the tree update for the allocator's project and
                        // revalidates problems.
                        allocator.setDirty(true);
                        TreeUpdateEvent.postEvent(allocator.getProject());
                        problemServiceEntry.check();

                    } catch (IOException e) {
                        Activator.logException(e);
                    }
                }
            }
        };

        // Reverse of assignAction: only assigned nodes are touched. Extended models are set back
        // to pin name 0, and the rest are released from the allocator by function name. The same
        // steps follow the loop.
        Action unassignAction = new Action(Messages.Pins_UnassignSelectedPins) {
            /**
             * Deassign selected items
             */
            @Override
            public void run() {
                if (treeViewer.getSelection() instanceof IStructuredSelection) {
                    IStructuredSelection selection = (IStructuredSelection) (treeViewer.getSelection());
                    Iterator<?> iterator = selection.iterator();

                    try {
                        PinAllocator allocator = (PinAllocator) PinAllocatorService.getAllocator(project);

                        while (iterator.hasNext()) {
                            Object object = iterator.next();

                            if (object instanceof ExtendedPinFunctionModel) {
                                ExtendedPinFunctionModel node = (ExtendedPinFunctionModel) object;
                                if (node.getAssigned()) {
                                    node.setPinNameNoEvent(0);
                                }
                            } else {
                                AssignedPinFunctionModel node = (AssignedPinFunctionModel) object;
                                if (node.getAssigned()) {
                                    allocator.releaseAllocatedFun(node.getPinFunction());
                                }
                            }
                        }
                        allocator.setDirty(true);
                        TreeUpdateEvent.postEvent(allocator.getProject());
                        problemServiceEntry.check();

                    } catch (IOException e) {
                        Activator.logException(e);
                    }
                }
            }
        };

        // Items appear in the order they are added. The reset action has no id, unlike the jump
        // and copy actions.
        MenuManager menuManager = new MenuManager();
        menuManager.add(jumpToPinNumberTabAction);
        menuManager.add(copyCommentsAction);
        menuManager.add(resetCommentAction);
        menuManager.add(assignAction);
        menuManager.add(unassignAction);

        // Update context menu items according to the current selection
        menuManager.addMenuListener(manager -> {
            if (treeViewer.getSelection().isEmpty()) {
                return;
            }

            IStructuredSelection selection = (IStructuredSelection) (treeViewer.getSelection());

            // Assign and unassign are enabled together if at least one selected function can be
            // edited. For example, three selected with one editable enables both.
            boolean hasEditableFun = false;

            Iterator<?> interator = selection.iterator();
            while (interator.hasNext()) {
                PinFunctionModel pinFunTreeNode = (PinFunctionModel) interator.next();
                if (pinFunTreeNode.canEdit()) {
                    hasEditableFun = true;
                    break;
                }
            }

            assignAction.setEnabled(hasEditableFun);
            unassignAction.setEnabled(hasEditableFun);

            // Only the first selected element decides the jump state. The not-assigned message or
            // a pin number containing "/" disables it, the same rule the double-click listener
            // uses.
            PinFunctionModel tempFunction = (PinFunctionModel) selection.getFirstElement();
            String pinNumberToJump = tempFunction.getPinNumber();
            if (Messages.Pins_NotAssigned.equals(pinNumberToJump) || pinNumberToJump.contains("/")) {
                jumpToPinNumberTabAction.setEnabled(false);
            } else {
                jumpToPinNumberTabAction.setEnabled(true);
            }

            /*
             * If there is any filled comments. "Copy Comments To Pin Number"
             * menu will be enabled. Or this menu will be disabled.
             */
            Boolean haveComments = false;
            // Stops at the first function that has a comment and an assigned pin number. Those
            // without either do not enable copying.
            for (Object object : ((IStructuredSelection) treeViewer.getSelection()).toList()) {
                PinFunctionModel pinFunction = (PinFunctionModel) object;
                if (pinFunction.getComments().isEmpty()
                    || Messages.Pins_NotAssigned.equals(pinFunction.getPinNumber())) {
                    continue;
                }
                haveComments = true;
                break;
            }

            copyCommentsAction.setEnabled(haveComments);

            // Forces the menu items to pick up the enabled states set above before the menu is
            // shown.
            menuManager.updateAll(true);
        });

        // The menu is attached to the tree control, so it opens on right-click anywhere in the
        // tree.
        Menu menu = menuManager.createContextMenu(treeViewer.getControl());

        treeViewer.getControl().setMenu(menu);
    }

	/**
	 * Builds the viewer: content provider, columns, sorter, filter and listeners, then the column
	 * selector and icon disposal. Columns must exist before setColumnSelectorItems and the cell
	 * editors that createColumns installs.
	 */
	@Override
    protected void initTreeViewer() {
        this.treeViewer = getViewer();
        treeViewer.setContentProvider(new PinFunctionContentProvider());
        treeViewer.expandAll();
        createColumns();

        treeViewer.getTree().setHeaderVisible(true);
        treeViewer.getTree().setLinesVisible(true);
        // Sorting is delegated to a comparator built from the project and the viewer.
        treeViewer.setComparator(new TreeColumnSorter(this.project, treeViewer));

        this.treeFilter = new PinFunctionTreeFilter();
        // Starts with a null list, the same value the filter event passes when no component is
        // given.
        this.treeFilter.setFilteredList(null);
        treeViewer.addFilter(treeFilter);
        treeViewer.addDoubleClickListener(new DoubleClickListener());
        // Each selection change highlights, on the pin view, the pins of the first selected
        // function. Empty or non-structured selections are ignored.
        treeViewer.addSelectionChangedListener(event -> {
            if (event.getSelection().isEmpty()) {
                return;
            }
            if (event.getSelection() instanceof IStructuredSelection) {
                IStructuredSelection selection = (IStructuredSelection)event.getSelection();
                PinFunctionModel function = (PinFunctionModel)selection.getFirstElement();

                // Highlight the relevant pins on pin view
                function.highlightPins(function.getPinFunction());
            }

        });

        setColumnSelectorItems();

        // Only dropImage is released here; the function-column icons are released by their label
        // provider's dispose.
        treeViewer.getControl().addDisposeListener(e -> {
        	if (dropImage != null) {
        		dropImage.dispose();
        	}
        });
    }

    /**
     * Fills the column selector from searchTitles and selects "All". The F2 shortcut for editing
     * comments is added only when isDeviceForRCar is true for the project.
     */
    protected void setColumnSelectorItems() {
        if (PlatformInfoUtil.isDeviceForRCar(this.project)) {
            treeViewer.getTree().addKeyListener(new KeyListenerFocusCommentCell());
        }

        super.getColumnSelector().setItems(searchTitles);
        super.getColumnSelector().select(0);
    }

    /**
     * On F2, opens the comments editor for the first selected element at commentColumnIndex. Key
     * releases are ignored.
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
            // do nothing
        }
    }

	/**
	 * Double-click jumps to the first selected function's pin number on the pin page. Nothing
	 * happens for an empty selection, an unassigned pin or a number containing "/".
	 */
	private class DoubleClickListener implements IDoubleClickListener
    {
        @Override
        public void doubleClick(DoubleClickEvent event)
        {
            IStructuredSelection selection = (IStructuredSelection)event.getSelection();
            if(selection == null || selection.isEmpty()) return;

            PinFunctionModel tempFunction = (PinFunctionModel)selection.getFirstElement();
            String pinNumberToJump = tempFunction.getPinNumber();
            // This compares against the same not-assigned message the context menu uses. Pin
            // numbers containing "/" are never jumped to.
            if(Messages.Pins_NotAssigned.equals(pinNumberToJump) || pinNumberToJump.contains("/")){
            	return;
            }

            PinPageService pinPageService = Activator.getDefault().getService(PinPageService.class);
            pinPage = pinPageService.getProjectPage(project);
            pinPage.jumpToPinNumberTab(pinNumberToJump);
        }
    }

	/**
     * Get the image descriptor of drop-down arrow
     */
    protected void setIcons() {
        // Creates a new image each time it is called. createColumns calls it once, and the dispose
        // listener frees only the latest one.
        ImageDescriptor des = Activator.getImageDescriptor("res/doc_co.png");
        dropImage = des.createImage();
    }

	/**
	 * Widths pair with titles by index, for example 300 pixels for the available-assignment
	 * column. The icon and comment editors are set after every column exists.
	 */
	protected void createColumns() {
        // set column widths
        int[] widths = new int[]{60, 100, 300, 100, 80, 200, 140};

        createEnableColumn(widths[0]);
        createFunctionColumn(widths[1]);
        createAssignmentColumn(widths[2]);
        createNumberColumn(widths[3]);
        createDirectionColumn(widths[4]);
        createRemarksColumn(widths[5]);
        createCommentsColumn(widths[6]);

        setIcons();

        setCommentCellModifier(titles);
    }

    /**
     * Hook for subclasses to adjust the columns; does nothing by default
     */
    protected void updateColumn() {
    }

    /**
     * Set Comments column editable with Text cell editor
     *
     * @param title
     *        string array of title of each column
     */
    protected void setCommentCellModifier(String[] title) {
        // Only the comments slot gets an editor and the other slots stay null, so no other column
        // is edited through these cell editors. The titles double as column properties for the
        // cell modifier.
        commentColumnIndex = title.length - 1;
        CellEditor[] cellEditor = new CellEditor[title.length];
        cellEditor[commentColumnIndex] = new CommentsTextCellEditorSupport(treeViewer, commentColumnIndex);

        treeViewer.setCellEditors(cellEditor);
        treeViewer.setColumnProperties(title);
        treeViewer.setCellModifier(new FunctionCommentsCellModifier(treeViewer));
    }

    /**
     * The text is always null, so this column shows no label text.
     */
    protected void createEnableColumn(int bound) {
        TreeViewerColumn column = createTableViewerColumn(titles[0], bound);
        column.setLabelProvider(new ColumnLabelProvider() {
            @Override
            public String getText(Object element) {
                return null;
            }
        });
    }

    /**
     * Shows the function name in the model's colour, plus an icon when the model gives a non-empty
     * icon URL.
     */
    protected void createFunctionColumn(int bound) {
        TreeViewerColumn column = createTableViewerColumn(titles[1], bound);
        column.setLabelProvider(new StyledColumnLabelProvider() {
            @Override
            public String getText(Object element) {
                if (element instanceof PinFunctionModel) {
                    return ((PinFunctionModel) element).getPinFunction();
                }

                return super.getText(element);
            }

            @Override
            public Color getForeground(Object element) {
                if (element instanceof PinFunctionModel) {
                    return ((PinFunctionModel) element).getColor();
                }

                return null;
            }

            @Override
            public Image getImage(Object element) {
                if (element instanceof PinFunctionModel) {
                    String url = ((PinFunctionModel)element).getIconUrl();
                    if(null != url && !url.isEmpty()) {
                        // Looks the image up by descriptor and creates and stores it only when
                        // absent, so later rows whose descriptor maps to the same key reuse one
                        // image.
                        ImageDescriptor des = Activator.getImageDescriptor(url);
                        Image image = imageCache.get(des);
                        if (image == null) {
                            image = des.createImage();
                            imageCache.put(des, image);
                        }
                        return image;
                    }
                }
                return null;
            }

            @Override
            public void dispose() {
            	// Frees every cached icon and empties the cache before the base provider is
            	// disposed.
            	for(Image i: imageCache.values()) {
            		i.dispose();
            	}
            	imageCache.clear();
            	super.dispose();
            }
        });
    }

    protected void createAssignmentColumn(int bound) {
        TreeViewerColumn column = createTableViewerColumn(titles[2], bound);
        column.setLabelProvider(new StyledColumnLabelProvider() {
            @Override
            public String getText(Object element) {
                if (element instanceof PinFunctionModel) {
                    // String concatenation turns the pin name into text whatever its type.
                    return "" + ((PinFunctionModel) element).getPinName();
                }

                return super.getText(element);
            }

            @Override
            public Color getForeground(Object element) {
                if (element instanceof PinFunctionModel) {
                    return ((PinFunctionModel) element).getColor();
                }

                return null;
            }

            @Override
            public Image getImage(Object element) {
                // Editable rows get the drop-down icon to show that the cell offers a choice.
                if (availableAssignmentEditingSupport.canEdit(element)) {
                    return dropImage;
                }

                return null;
            }
        });
        availableAssignmentEditingSupport = new AvailableAssignmentEditingSupport(treeViewer);
        column.setEditingSupport(availableAssignmentEditingSupport);
    }

    protected void createNumberColumn(int bound) {
        TreeViewerColumn column = createTableViewerColumn(titles[3], bound);
        column.setLabelProvider(new StyledColumnLabelProvider() {
            @Override
            public String getText(Object element) {
                if (element instanceof PinFunctionModel) {
                    String pinNumber = ((PinFunctionModel) element).getPinNumber();
                    String pinGroup = ((PinFunctionModel) element).getPinGroup();
                    ModelInfo modelInfo = ((PinFunctionModel) element).getAllocator().getModelInfo();
                    // The shown number is derived from the raw pin number and pin group through
                    // the allocator's pin-group info, not taken from the model directly.
                    String displayPinNumber = modelInfo.getPinGroupInfo().getDisplayPinNumber(pinNumber, pinGroup);
                    return "" + displayPinNumber;
                }
                return super.getText(element);
            }

            @Override
            public Color getForeground(Object element) {
                if (element instanceof PinFunctionModel) {
                    return ((PinFunctionModel)element).getColor();
                }

                return null;
            }

            @Override
            public Image getImage(Object element) {
                // Uses the assignment column's canEdit, not NumberEditingSupport, to decide
                // whether the icon is shown.
                if (availableAssignmentEditingSupport.canEdit(element)) {
                    return dropImage;
                }

                return null;
            }
        });
        NumberEditingSupport numberEditingSupport = new NumberEditingSupport(treeViewer);
        column.setEditingSupport(numberEditingSupport);
    }

	/**
	 * Plain text column showing the pin direction in the row's colour.
	 */
	protected void createDirectionColumn(int bound) {
        TreeViewerColumn column = createTableViewerColumn(titles[4], bound);
        column.setLabelProvider(new ColumnLabelProvider() {
            @Override
            public String getText(Object element) {
                if (element instanceof PinFunctionModel) {
                    return ((PinFunctionModel) element).getPinDirection();
                }
                return super.getText(element);
            }

            @Override
            public Color getForeground(Object element) {
                if (element instanceof PinFunctionModel) {
                    return ((PinFunctionModel)element).getColor();
                }

                return null;
            }
        });
    }

    /**
     * Plain text column showing the pin remarks in the row's colour.
     */
    protected void createRemarksColumn(int bound) {
        TreeViewerColumn column = createTableViewerColumn(titles[5], bound);
        column.setLabelProvider(new ColumnLabelProvider() {
            @Override
            public String getText(Object element) {
                if (element instanceof PinFunctionModel) {
                    return ((PinFunctionModel) element).getPinRemarks();
                }

                return super.getText(element);
            }

            @Override
            public Color getForeground(Object element) {
                if (element instanceof PinFunctionModel) {
                    return ((PinFunctionModel)element).getColor();
                }

                return null;
            }
        });
    }

    /**
     * Displays comments only. Editing comes from the cell editor and modifier installed in
     * setCommentCellModifier.
     */
    protected void createCommentsColumn(int bound) {
        TreeViewerColumn column = createTableViewerColumn(titles[6], bound);
        column.setLabelProvider(new ColumnLabelProvider() {
            @Override
            public String getText(Object element) {
                if (element instanceof PinFunctionModel) {
                    return ((PinFunctionModel) element).getComments();
                }

                return super.getText(element);
            }

            @Override
            public Color getForeground(Object element) {
                if (element instanceof PinFunctionModel) {
                    return ((PinFunctionModel) element).getColor();
                }

                return null;
            }
        });
    }

    /**
     * Columns can be resized but not moved by the user.
     */
    protected TreeViewerColumn createTableViewerColumn(String  header, int width) {
        TreeViewerColumn viewerColumn = new TreeViewerColumn(treeViewer, SWT.NONE);
        viewerColumn.getColumn().setText(header);
        viewerColumn.getColumn().setWidth(width);
        viewerColumn.getColumn().setResizable(true);
        viewerColumn.getColumn().setMoveable(false);
        return viewerColumn;
    }

	/**
	 * Does nothing while handlers are registered, so repeated calls do not register duplicates.
	 * Both handlers are registered with this bundle's context.
	 */
	@Override
	public void startMonitorModel() {
		if (!eventHandlers.isEmpty()) {
			return;
		}
		eventHandlers.add(new FilterEventHandler());
		eventHandlers.add(new FunctionChangeEventHandler());
		eventHandlers.forEach(handler -> handler.register(Activator.getDefault().getBundle().getBundleContext()));
	}

	@Override
	public void stopMonitorModel() {
		// Unregisters and clears the handlers, so a later startMonitorModel registers fresh ones.
		eventHandlers.forEach(handler -> handler.unregister());
		eventHandlers.clear();
		return;
	}

	/**
	 * Refreshes the tree when the allocator reports a function change, for any project, since no
	 * project property is checked.
	 */
	private class FunctionChangeEventHandler extends AbstractEventHandler {

		public FunctionChangeEventHandler() {
			super(project, new String[] { "com/velrator/smc/pinallocator/onfunctionchange" });
		}

		@Override
		public void handleEvent(Event event) {
			if (event.getTopic().equals("com/velrator/smc/pinallocator/onfunctionchange")) {
			    // syncExec runs the refresh on the display thread and blocks the posting thread
			    // until it is done. The disposal check skips refreshing a closed view.
			    Display.getDefault().syncExec(new Runnable() {
                      @Override
                      public void run() {
							if (treeViewer != null && !treeViewer.getControl().isDisposed()) {
								treeViewer.refresh();
							}
	                    }
			    });
			}
		}
	}

	/**
	 * Narrows the list to the functions of a component sent with a list-filter event. An event
	 * without a component clears the narrowing.
	 */
	private class FilterEventHandler extends AbstractEventHandler {

		public FilterEventHandler() {
			super(project, new String[] { "pinallocator/onlistfilter" });
		}

		@Override
		public void handleEvent(Event event) {
			if (event.getTopic().equals("pinallocator/onlistfilter")) {
				ISMCProject smcProject = (ISMCProject)event.getProperty("SmcProject");
				// Events without a project, or for another project instance, are ignored.
				if (smcProject == null || smcProject != project) {
					return;
				}
				ComponentModel component = (ComponentModel)event.getProperty(
						"RESOURCE_MODULE");
				// The component's function names become the filter list. For example, a component
				// with two functions gives a two-name list, and no component gives null.
				if (component != null) {
					List<String> filteredPinFunction	= new ArrayList<>();
					for (FunInfoBase funInfo : component.getFuns()) {
						filteredPinFunction.add(funInfo.getFunName());
					}
					updateFilteredData(filteredPinFunction);
				} else {
					updateFilteredData(null);
				}
			}
		}

		/**
		 * Replaces the filter list and refreshes on the display thread, so the tree is updated
		 * before the event thread continues.
		 */
		private void updateFilteredData(List<String> pinFunctionList) {
            Display.getDefault().syncExec(new Runnable() {
                @Override
                public void run() {
			        if (null != treeFilter) {
			            treeFilter.setFilteredList(pinFunctionList);
			        }
	                if (treeViewer != null && !treeViewer.getControl().isDisposed()) {
        				treeViewer.refresh();
	                }
                }
            });
		}

	}


}

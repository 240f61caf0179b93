/*
 * Shows the pin allocator's resource tree in an Eclipse Forms section, with a text filter and
 * toolbar buttons to expand, collapse and sort it. When the user selects a component, the wrapper
 * asks the allocator to filter resource pins for it and caches that component's function names in
 * pinFuns for subclasses. An OSGi event handler is registered in the constructor and refreshes the
 * viewer whenever a tree-update event arrives for the project. The allocator must be set before
 * the handler is registered. Until createContent has built the viewer, changeModeling and the
 * event refresh do nothing; subclasses supply the context menu.
 */
package com.velrator.smc.tools.pins.ui.view.tree;

import com.velrator.smc.service.problem.IProblemService;
import com.velrator.smc.service.problem.IProblemServiceEntry;
import com.velrator.smc.tools.pins.allocator.IPinAllocator;
import com.velrator.smc.tools.pins.allocator.PinAllocator;
import com.velrator.smc.tools.pins.model.info.component.ComponentModel;
import com.velrator.smc.tools.pins.model.info.pin.FunInfoBase;
import com.velrator.smc.tools.pins.ui.Activator;
import com.velrator.smc.tools.pins.ui.IModelMonitor;
import com.velrator.smc.tools.pins.ui.international.Messages;
import com.velrator.smc.utility.AbstractEventHandler;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import org.eclipse.jface.layout.GridDataFactory;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.ToolBar;
import org.eclipse.swt.widgets.ToolItem;
import org.eclipse.ui.dialogs.FilteredTree;
import org.eclipse.ui.dialogs.PatternFilter;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.Section;

public abstract class TreeViewWrapper implements IModelMonitor
{
    protected TreeViewer treeViewer;
    protected Section sectionLeft;
    /**
     * Width of the expand tool item, read once in createContent; setTreeViewerName reserves four
     * of these widths for the toolbar.
     */
    private int tltmTreeFormWidth;
    protected IProblemServiceEntry problemServiceEntry;

    /**
     * Function names of the currently selected component, rebuilt from funInfoBaseList on every
     * selection change or refresh.
     */
    protected Set<String> pinFuns = new HashSet<String>();

    protected ArrayList<FunInfoBase> funInfoBaseList = new ArrayList<FunInfoBase>();

    protected ComponentModel selectedComponent;

    protected ToolBar toolBar;
    protected ToolItem tltmTreeForm;
    private ComponentLabelProvider treeLabelProvider;
    private AbstractEventHandler treeRefreshEventHandler;

    protected IPinAllocator allocator;

    public TreeViewWrapper(IPinAllocator allocator)
    {
        // Must run before startMonitorModel, because the handler's constructor reads the project
        // from this.allocator.
        this.allocator = allocator;
        startMonitorModel();

        IProblemService problemService = Activator.getDefault().getService(IProblemService.class);
        this.problemServiceEntry = problemService.getServiceEntry(allocator.getProject());
    }

    public Composite createContent(FormToolkit toolkit, Composite parent)
    {
        this.sectionLeft = toolkit.createSection(parent, (Section.TITLE_BAR | Section.EXPANDED));
        this.sectionLeft.setText(Messages.Pins_HWResource);
        Composite composite = toolkit.createComposite(this.sectionLeft, SWT.NONE);
        GridLayout glparent = new GridLayout(2, false);
        glparent.horizontalSpacing = 0;
        glparent.verticalSpacing = 1;
        composite.setLayout(glparent);
        composite.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, true, 2, 1));

        toolBar = new ToolBar(this.sectionLeft, SWT.RIGHT);
        GridDataFactory.fillDefaults().align(SWT.END, SWT.CENTER).grab(true, false).applyTo(toolBar);
        // tool items on the tree view
        final ToolItem tltmExpand = new ToolItem(toolBar, SWT.PUSH);
        final Image expandAll = Activator.getImageDescriptor("res/expandall.gif").createImage();
        // SWT images hold OS resources, so each image is disposed together with the tool item that
        // shows it.
        tltmExpand.addDisposeListener(e -> expandAll.dispose());
        tltmExpand.setImage(expandAll);
        tltmExpand.setToolTipText(Messages.Pins_ExpandAllTooltip);
        // Read right after creation so setTreeViewerName has a width to subtract from the
        // section's title space.
        tltmTreeFormWidth = tltmExpand.getWidth();

        final ToolItem tltmCollapse = new ToolItem(toolBar, SWT.PUSH);
        final Image collapseAll = Activator.getImageDescriptor("res/collapseall.gif").createImage();
        tltmCollapse.addDisposeListener(e -> collapseAll.dispose());
        tltmCollapse.setImage(collapseAll);
        tltmCollapse.setToolTipText(Messages.Pins_CollapseAllTooltip);

        final ToolItem tltmSort = new ToolItem(toolBar, SWT.CHECK);
        final Image iconSort = Activator.getImageDescriptor("res/icon_sort.gif").createImage();
        tltmSort.addDisposeListener(e -> iconSort.dispose());
        tltmSort.setImage(iconSort);
        tltmSort.setToolTipText(Messages.Pins_SortTooltip);
        this.sectionLeft.setTextClient(toolBar);

        // PatternFilter matches the typed text against each node's label, so the label provider
        // also drives filtering.
        FilteredTree treeFilter = new FilteredTree(composite, SWT.FULL_SELECTION | SWT.BORDER | SWT.V_SCROLL, new PatternFilter(), true, true);
        treeFilter.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 2, 1));
        treeFilter.setInitialText(Messages.TreeViewWrapper_TypeFilterText);
        treeViewer = treeFilter.getViewer();
        treeViewer.setContentProvider(new ComponentContentProvider());

        treeLabelProvider = new ComponentLabelProvider();
        treeLabelProvider.setPinAllocator(this.allocator);
        treeViewer.setLabelProvider(treeLabelProvider);
        
        // Starts with the hardware resource tree; changeModeling may later switch a locked
        // software view to the software tree.
        treeViewer.setInput(this.allocator.getResourceTree("pin.tree.hardware.resource"));
        treeViewer.expandAll();

        this.sectionLeft.setClient(composite);
        // Called after treeViewer is assigned, so subclass implementations can attach the menu to
        // the viewer's control.
        createContextMenu();

        tltmExpand.addListener(SWT.Selection, new Listener() {
            public void handleEvent(Event event)
            {
                treeViewer.expandAll();
            }
        });

        tltmCollapse.addListener(SWT.Selection, new Listener() {
            public void handleEvent(Event event)
            {
                treeViewer.collapseAll();
            }
        });

		// A single sorter instance is shared; the check-style tool item toggles between this
		// comparator and none.
		final AccendingSorter sorter = new AccendingSorter();
		tltmSort.addListener(SWT.Selection, new Listener() {
			public void handleEvent(Event event) {
				ToolItem item = (ToolItem) event.widget;
				if (item.getSelection()) {
					treeViewer.setComparator(sorter);// sort
				} else {
					treeViewer.setComparator(null);// unsort
				}
			}
        });
        hookListeners();

        return composite;
    }

    /**
     * The new allocator is stored even when the viewer is missing or disposed, so a later
     * createContent uses it.
     */
    public void changeModeling(IPinAllocator allocator)
    {
        this.allocator = allocator;
        if ((this.treeViewer == null) || (this.treeViewer.getControl().isDisposed()))
        {
            return;
        }
        if ((this instanceof LockedTreeViewWrapper) && (((LockedTreeViewWrapper) this).isSwView()))
        {
            this.treeViewer.setInput(this.allocator.getResourceTree("pin.tree.software.resource"));
        } else {
            this.treeViewer.setInput(this.allocator.getResourceTree("pin.tree.hardware.resource"));
        }
        
        // The label provider reads pin state from the allocator, so it must follow the switch or
        // labels would show the old model.
        treeLabelProvider.setPinAllocator(allocator);
        this.treeViewer.refresh();
    }

    public void refreshTreeView()
    {
        this.treeViewer.refresh();
        this.pinFuns.clear();
        // With nothing selected, highlights are cleared and the list filter is reset with null;
        // this cast requires the allocator to be a PinAllocator.
        if (treeViewer.getSelection() == null || treeViewer.getSelection().isEmpty())
        {
            allocator.clearHightlightPins();
            ((PinAllocator)allocator).notifyListFilter(null);
            
            return;
        }

        // Takes only the first selected tree item, whose data must be a ComponentModel.
        this.selectedComponent = (ComponentModel) this.treeViewer.getTree().getSelection()[0].getData();
        allocator.filterResourcePins(this.selectedComponent);
        this.funInfoBaseList = (ArrayList<FunInfoBase>) this.selectedComponent.getFuns();
        for (int i = 0; i < this.funInfoBaseList.size(); i++)
        {
            this.pinFuns.add(this.funInfoBaseList.get(i).getFunName());
        }
    }

    /**
     * The null check makes repeated calls harmless, so the handler is registered at most once.
     */
    public void startMonitorModel()
    {
        if (treeRefreshEventHandler == null)
        {
            treeRefreshEventHandler = new TreeRefreshEventHandler();
            treeRefreshEventHandler.register(Activator.getDefault().getBundle().getBundleContext());
        }
    }

    /**
     * Clearing the reference lets startMonitorModel register a fresh handler later.
     */
    public void stopMonitorModel()
    {
        if (treeRefreshEventHandler != null)
        {
            treeRefreshEventHandler.unregister();
            treeRefreshEventHandler = null;
        }
    }

    abstract protected void createContextMenu();

    protected void hookListeners()
    {
        this.treeViewer.addSelectionChangedListener(new ISelectionChangedListener() {
            public void selectionChanged(SelectionChangedEvent event)
            {
                // An empty selection returns early, keeping the previous selectedComponent and
                // pinFuns. refreshTreeView, by contrast, clears them in that case.
                if (event.getSelection().isEmpty() == true)
                {
                    return;
                }
                TreeViewWrapper.this.pinFuns.clear();
                if ((event.getSelection() instanceof IStructuredSelection))
                {
                    IStructuredSelection selection = (IStructuredSelection) event.getSelection();
                    Iterator<?> it = selection.iterator();
                    // Only the first element of a multi-selection is used.
                    TreeViewWrapper.this.selectedComponent = ((ComponentModel) it.next());

                    TreeViewWrapper.this.allocator.filterResourcePins(TreeViewWrapper.this.selectedComponent);

                    TreeViewWrapper.this.funInfoBaseList = ((ArrayList<FunInfoBase>) TreeViewWrapper.this.selectedComponent.getFuns());

                    for (int i = 0; i < TreeViewWrapper.this.funInfoBaseList.size(); i++)
                    {
                        TreeViewWrapper.this.pinFuns.add(TreeViewWrapper.this.funInfoBaseList.get(i).getFunName());
                    }
                }
            }
        });
    }

    protected void setTreeViewerName(String treeViewerName)
    {
        // Title space is the section width minus four tool-item widths and a 20-pixel margin. For
        // example, a 300-pixel section with 24-pixel items leaves 300 - 96 - 20 = 184; below 20
        // the title is left blank.
        int textSpace = this.sectionLeft.getSize().x - this.tltmTreeFormWidth * 4 - 20;
        if (textSpace < 20)
        {
            this.sectionLeft.setText("");
            return;
        }

        // The GC is used only to measure text width and is disposed right after measuring.
        GC gc = new GC(this.sectionLeft);

        int length = treeViewerName.length();
        StringBuilder part = new StringBuilder(treeViewerName);
        // The loop stops as soon as the text fits. For a name of length n, step i keeps its first
        // n - i characters plus "...". Step 0 therefore shows the full name with "..." appended,
        // and the shortest form is the first character plus "...".
        for (int i = 0; (i < length) && (gc.textExtent(part.toString()).x >= textSpace); i++)
        {
            part.delete(0, part.length());
            part.append(treeViewerName.substring(0, length - i));
            part.append("...");
        }
        gc.dispose();
        this.sectionLeft.setText(part.toString());
    }

    private class TreeRefreshEventHandler extends AbstractEventHandler
    {

        public TreeRefreshEventHandler()
        {
            // Subscribes to the tree-update topic for this allocator's project.
            super(TreeViewWrapper.this.allocator.getProject(), new String[] { "com/velrator/smc/pinallocator/ontreeupdate" });
        }

        @Override
        public void handleEvent(org.osgi.service.event.Event event)
        {
            if (event.getTopic().equals("com/velrator/smc/pinallocator/ontreeupdate"))
            {
                // OSGi events can arrive off the UI thread, and SWT widgets may only be touched on
                // it, so the refresh is posted to the display.
                Display.getDefault().asyncExec(new Runnable() {

                    @Override
                    public void run()
                    {
                        // The viewer may have been disposed between posting the runnable and
                        // running it.
                        if ((TreeViewWrapper.this.treeViewer != null) && (!TreeViewWrapper.this.treeViewer.getControl().isDisposed()))
                        {
                            TreeViewWrapper.this.treeViewer.refresh();
                        }
                    }

                });
            }
        }

    }

}

/*
 * Adapts the tree wrapper for the assigned-resource view: it keeps the section titled with the
 * hardware-resource label and gives the tree a context menu for bulk pin assignment. The menu is
 * rebuilt each time it opens and offers actions only when the first selected element is a
 * ComponentModel whose id is not "All". Each action walks the inherited pinFuns names and
 * allocates or frees the pin for each function's id through the allocator. It marks the allocator
 * dirty for each function and then runs one problem check.
 */
package com.velrator.smc.tools.pins.ui.view.tree;

import com.velrator.smc.tools.pins.allocator.IPinAllocator;
import com.velrator.smc.tools.pins.model.info.component.ComponentModel;
import com.velrator.smc.tools.pins.ui.international.Messages;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.GroupMarker;
import org.eclipse.jface.action.IMenuListener;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.ui.IWorkbenchActionConstants;
import org.eclipse.ui.forms.widgets.FormToolkit;

public class AssignedTreeViewWrapper extends TreeViewWrapper
{

    public AssignedTreeViewWrapper(IPinAllocator allocator)
    {
        super(allocator);
    }

    @Override
    public Composite createContent(FormToolkit toolkit, Composite parent)
    {
        Composite composite = super.createContent(toolkit, parent);
        // The title is set again on every resize of the left section, so after a resize it always
        // shows the hardware-resource label.
        sectionLeft.addListener(SWT.Resize, new Listener()
        {
           @Override
			public void handleEvent(Event event)
            {
                setTreeViewerName(Messages.Pins_HWResource);
            }
        });
        return composite;
    }

    @Override
    protected void createContextMenu()
    {
        MenuManager contextMenuManager = new MenuManager("ViewerMenu");
        // With remove-all-when-shown, the items from the previous opening are discarded and the
        // listener below refills the menu for the current selection.
        contextMenuManager.setRemoveAllWhenShown(true);
        contextMenuManager.addMenuListener(new IMenuListener()
        {
			@Override
			public void menuAboutToShow(IMenuManager mgr)
            {
                fillAssignContextMenu(mgr);
            }
        });

        Menu menu = contextMenuManager.createContextMenu(treeViewer.getControl());
        treeViewer.getControl().setMenu(menu);
    }

    private void fillAssignContextMenu(IMenuManager contextMenuManager)
    {
        // The additions marker is added even when no component is selected, which gives other menu
        // contributions a place in an otherwise empty menu.
        contextMenuManager.add(new GroupMarker(IWorkbenchActionConstants.MB_ADDITIONS));
        if (treeViewer.getSelection() instanceof IStructuredSelection)
        {
            IStructuredSelection selection = (IStructuredSelection) treeViewer.getSelection();
            if (selection.getFirstElement() instanceof ComponentModel)
            {
                ComponentModel model = (ComponentModel) selection.getFirstElement();
                addMenuItem(model.getId(), contextMenuManager);
            }
        }
    }

    /**
     * Only components other than the "All" entry get actions; id must not be null because equals
     * is called on it.
     */
    protected void addMenuItem(String id, IMenuManager contextMenuManager)
    {
        if (!id.equals("All")){
        	contextMenuManager.add(new Action(Messages.Pins_AssignAll)
            {
                @Override
				public void run()
                {
                    // pinFuns is read when the action runs, not when the menu is built. A name for
                    // which getFunInfoByName returns null ends the loop with a
                    // NullPointerException, and functions handled before it stay allocated.
                    for(String funcName : pinFuns){
                        String funcId = allocator.getFunInfoByName(funcName).getId();
                        allocator.pinAllocation(funcId, true);
                        allocator.setDirty(true);
                    }
                    // The check runs once after the loop rather than once per function.
                    problemServiceEntry.check();
                }
            });

            contextMenuManager.add(new Action(Messages.Pins_UnassignAll)
            {
                @Override
				public void run()
                {
                    // Same loop as Assign All, but passes false to release each function's pin.
                    for(String funcName : pinFuns){
                        String funcId = allocator.getFunInfoByName(funcName).getId();
                        allocator.pinAllocation(funcId, false);
                        allocator.setDirty(true);
                    }
                    problemServiceEntry.check();
                }
            });
        }
    }
    
}

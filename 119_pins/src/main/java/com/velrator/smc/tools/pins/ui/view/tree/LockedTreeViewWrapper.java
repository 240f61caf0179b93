/*
 * Extends the tree wrapper with a check-style toolbar button that swaps the tree between a
 * software-resource tree and a hardware-resource tree from the allocator. It records which tree is
 * shown in isSwView and keeps the section title in step. Its context menu is rebuilt at each
 * opening and offers bulk assign and unassign for the first selected ComponentModel whose id is
 * not "All". Each of those actions posts a function-update event and runs a problem check. The
 * menu also has a conflict-resolve action that works on the inherited selectedComponent.
 */
package com.velrator.smc.tools.pins.ui.view.tree;

import com.velrator.smc.tools.pins.allocator.IPinAllocator;
import com.velrator.smc.tools.pins.event.FunctionUpdateEvent;
import com.velrator.smc.tools.pins.model.info.component.ComponentModel;
import com.velrator.smc.tools.pins.ui.Activator;
import com.velrator.smc.tools.pins.ui.international.Messages;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.GroupMarker;
import org.eclipse.jface.action.IMenuListener;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.ToolItem;
import org.eclipse.ui.IWorkbenchActionConstants;
import org.eclipse.ui.forms.widgets.FormToolkit;

public class LockedTreeViewWrapper extends TreeViewWrapper {
    /**
     * Mirrors the toggle's checked state; the initial false matches the button starting unchecked.
     */
    private boolean isSwView = false;

    public boolean isSwView() {
        return isSwView;
    }

    public LockedTreeViewWrapper(IPinAllocator allocator) {
        super(allocator);
    }

    @Override
    public Composite createContent(FormToolkit toolkit, Composite parent) {
        Composite composite = super.createContent(toolkit, parent);
        // The button goes into the inherited toolbar, so super.createContent must run first.
        this.tltmTreeForm = new ToolItem(toolBar, SWT.CHECK);
        Image iconTreeForm = Activator.getImageDescriptor("res/icon_tree_form.png").createImage(); //$NON-NLS-1$
        // The icon Image is created here and freed when the tool item is disposed, which ties its
        // lifetime to the button.
        tltmTreeForm.addDisposeListener(e -> iconTreeForm.dispose());

        tltmTreeForm.setImage(iconTreeForm);
        tltmTreeForm.setToolTipText(Messages.Pins_ShowBy);

        tltmTreeForm.addListener(SWT.Selection, new Listener() {
            @Override
            public void handleEvent(Event event) {
                ToolItem item = (ToolItem) event.widget;
                // getSelection reports the check state after the click: checked shows the software
                // resources and unchecked shows the hardware resources. expandAll opens every
                // level of the new input.
                if (item.getSelection()) {
                    // 选中时Tree为SW Resource
                    treeViewer.setInput(allocator.getResourceTree("pin.tree.software.resource")); //$NON-NLS-1$
                    treeViewer.expandAll();
                    // 把Tree View的名字改为SW Resource
                    setTreeViewerName(Messages.Pins_SWResource);
                    // 编辑器的View状态修改
                    isSwView = true;
                } else {
                    // 没有选择时Tree为HW Resource
                    treeViewer.setInput(allocator.getResourceTree("pin.tree.hardware.resource")); //$NON-NLS-1$
                    treeViewer.expandAll();
                    setTreeViewerName(Messages.Pins_HWResource);
                    isSwView = false;
                }
            }
        });
        // 这里补充setTreeViewer的逻辑
        sectionLeft.addListener(SWT.Resize, new Listener() {
            @Override
            public void handleEvent(Event event) {
                if (tltmTreeForm != null && tltmTreeForm.getSelection()) {
                    setTreeViewerName(Messages.Pins_SWResource);
                } else {
                    setTreeViewerName(Messages.Pins_HWResource);
                }
            }
        });
        return composite;
    }

    @Override
    protected void createContextMenu() {
        MenuManager contextMenuManager = new MenuManager("ViewerMenu"); //$NON-NLS-1$
        // Removing all items when the menu is shown lets fillAssignContextMenu rebuild it for the
        // selection at each opening.
        contextMenuManager.setRemoveAllWhenShown(true);
        contextMenuManager.addMenuListener(new IMenuListener() {

            @Override
            public void menuAboutToShow(IMenuManager mgr) {
                fillAssignContextMenu(mgr);

            }
        });

        Menu menu = contextMenuManager.createContextMenu(treeViewer.getControl());
        treeViewer.getControl().setMenu(menu);
    }

    private void fillAssignContextMenu(IMenuManager contextMenuManager) {
        // The additions marker is always added, even when the selection offers no actions.
        contextMenuManager.add(new GroupMarker(IWorkbenchActionConstants.MB_ADDITIONS));
        if (treeViewer.getSelection() instanceof IStructuredSelection) {
            IStructuredSelection selection = (IStructuredSelection) treeViewer.getSelection();
            if (selection.getFirstElement() instanceof ComponentModel) {
                ComponentModel model = (ComponentModel) selection.getFirstElement();
                addMenuItem(model.getId(), contextMenuManager);
            }

        }

    }

    /**
     * Actions appear only for ids other than "All"; id must not be null.
     */
    private void addMenuItem(String id, IMenuManager contextMenuManager) {
        if (!id.equals("All")) {
        	contextMenuManager.add(new Action(Messages.Pins_AssignAll) {
                @Override
                public void run() {
                    // Uses pinFuns as it stands when the action runs. A name for which
                    // getFunInfoByName returns null throws a NullPointerException partway through,
                    // after earlier functions have already changed and before the event and the
                    // check run.
                    for(String funcName : pinFuns){
                        String funcId = allocator.getFunInfoByName(funcName).getId();
                        allocator.pinAllocation(funcId, true);
                        allocator.setDirty(true);
                    }
                    // Posted once after the loop and before the problem check, so that listeners
                    // learn which functions changed.
                    FunctionUpdateEvent.postEvent(allocator.getProject(), pinFuns);
                    problemServiceEntry.check();
                }
            });

            contextMenuManager.add(new Action(Messages.Pins_UnassignAll) {
                @Override
                public void run() {
                    // Same as Assign All, but passes false to release each pin.
                    for(String funcName : pinFuns){
                        String funcId = allocator.getFunInfoByName(funcName).getId();
                        allocator.pinAllocation(funcId, false);
                        allocator.setDirty(true);
                    }
                    FunctionUpdateEvent.postEvent(allocator.getProject(), pinFuns);
                    problemServiceEntry.check();
                }
            });

            contextMenuManager.add(new Action(Messages.Pins_ResolveConflict) {
                @Override
                public void run() {
                    // Acts on selectedComponent, not on the id this menu was built for, and does
                    // nothing while selectedComponent is null.
                    if (selectedComponent != null) {
                        allocator.resolveComponentConflict(selectedComponent);
                    }

                }
            });
        }
    }
}

package com.velrator.smc.common.ui.epl.tree;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.eclipse.jface.viewers.CheckStateChangedEvent;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.swt.events.TreeEvent;
import org.eclipse.swt.widgets.Item;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeItem;
import org.eclipse.ui.dialogs.ContainerCheckedTreeViewer;

/**
 * Checkbox tree viewer that keeps the check state of its leaf elements apart from the tree items,
 * so a check survives while its item is filtered out, collapsed or rebuilt by a refresh. A leaf is
 * an element for which the content provider reports no children. Checking a parent checks the
 * leaves shown below it; a parent shows checked or grayed from its leaves.
 */
public class CachedCheckboxTreeViewer extends ContainerCheckedTreeViewer
{
    /**
     * The checked leaves, whether or not an item shows them.
     */
    private final Set<Object> checkedLeaves = new HashSet<Object>();

    public CachedCheckboxTreeViewer(Tree tree)
    {
        super(tree);
        // Registered before any caller's listener, so callers already read the new state.
        addCheckStateListener(event -> updateCheckState(event.getElement(), event.getChecked()));
    }

    @Override
    public boolean setChecked(Object element, boolean state)
    {
        updateCheckState(element, state);
        return super.setChecked(element, state);
    }

    /**
     * Checks or unchecks every leaf that the filter shows.
     */
    @Override
    public void setAllChecked(boolean state)
    {
        for (Object leaf : getShownLeaves())
        {
            updateCheckState(leaf, state);
        }
        super.setAllChecked(state);
    }

    /**
     * Tells the check state listeners about each leaf that the filter shows, as if the user had
     * set it to the given state. Checks set in code notify nobody, so callers use this after
     * setAllChecked.
     */
    public void fireCheckStateChanged(boolean state)
    {
        for (Object leaf : getShownLeaves())
        {
            fireCheckStateChanged(new CheckStateChangedEvent(this, leaf, state));
        }
    }

    /**
     * @return the checked leaves under the input, in content order, including those the filter
     *         hides
     */
    public Object[] getCheckedLeafElements()
    {
        List<Object> checked = new ArrayList<Object>();
        ITreeContentProvider provider = (ITreeContentProvider) getContentProvider();
        if (provider != null && getInput() != null)
        {
            collectCheckedLeaves(provider, provider.getElements(getInput()), checked);
        }
        return checked.toArray();
    }

    /**
     * Forgets every check and unchecks all items.
     */
    public void clearCheckState()
    {
        checkedLeaves.clear();
        super.setAllChecked(false);
    }

    /**
     * Sets the items of all leaves shown to the remembered state.
     */
    public void restoreLeafCheckState()
    {
        restoreLeafCheckState(getTree().getItems());
    }

    @Override
    protected void preservingSelection(Runnable updateCode)
    {
        super.preservingSelection(updateCode);
        restoreLeafCheckState();
    }

    @Override
    protected void setExpanded(Item item, boolean expand)
    {
        super.setExpanded(item, expand);
        if (expand)
        {
            restoreLeafCheckState(((TreeItem) item).getItems());
        }
    }

    @Override
    protected void handleTreeExpand(TreeEvent event)
    {
        super.handleTreeExpand(event);
        restoreLeafCheckState(((TreeItem) event.item).getItems());
    }

    /**
     * A leaf is remembered as it is; a parent passes the state to the leaves shown below it.
     */
    private void updateCheckState(Object element, boolean state)
    {
        if (isLeaf(element))
        {
            if (state)
            {
                checkedLeaves.add(element);
            }
            else
            {
                checkedLeaves.remove(element);
            }
            return;
        }
        for (Object child : getFilteredChildren(element))
        {
            updateCheckState(child, state);
        }
    }

    private boolean isLeaf(Object element)
    {
        return !((ITreeContentProvider) getContentProvider()).hasChildren(element);
    }

    private List<Object> getShownLeaves()
    {
        List<Object> leaves = new ArrayList<Object>();
        if (getContentProvider() != null && getInput() != null)
        {
            collectShownLeaves(getFilteredChildren(getInput()), leaves);
        }
        return leaves;
    }

    private void collectShownLeaves(Object[] elements, List<Object> leaves)
    {
        for (Object element : elements)
        {
            if (isLeaf(element))
            {
                leaves.add(element);
            }
            else
            {
                collectShownLeaves(getFilteredChildren(element), leaves);
            }
        }
    }

    private void collectCheckedLeaves(ITreeContentProvider provider, Object[] elements, List<Object> checked)
    {
        for (Object element : elements)
        {
            if (!provider.hasChildren(element))
            {
                if (checkedLeaves.contains(element))
                {
                    checked.add(element);
                }
            }
            else
            {
                collectCheckedLeaves(provider, provider.getChildren(element), checked);
            }
        }
    }

    /**
     * Items not yet filled hold a placeholder without data, which is skipped.
     */
    private void restoreLeafCheckState(TreeItem[] items)
    {
        for (TreeItem item : items)
        {
            Object element = item.getData();
            if (element == null)
            {
                continue;
            }
            if (isLeaf(element))
            {
                boolean state = checkedLeaves.contains(element);
                if (item.getChecked() != state)
                {
                    super.setChecked(element, state);
                }
            }
            else
            {
                restoreLeafCheckState(item.getItems());
            }
        }
    }
}

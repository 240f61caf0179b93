package com.velrator.smc.tools.pins.ui.view.tree;

import com.velrator.smc.tools.pins.model.info.component.ComponentModel;
import com.velrator.smc.tools.pins.model.info.component.DeltaEvent;
import com.velrator.smc.tools.pins.model.info.component.HwCategory;
import com.velrator.smc.tools.pins.model.info.component.IDeltaListener;
import com.velrator.smc.tools.pins.model.info.component.NullDeltaListener;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.Viewer;

/**
 * Content of the resource tree: a category shows its subcategories, then its components. The
 * provider listens to every category of its input, so nodes added or removed later show up.
 */
public class ComponentContentProvider implements ITreeContentProvider, IDeltaListener
{
    private Viewer viewer;

    @Override
    public void inputChanged(Viewer viewer, Object oldInput, Object newInput)
    {
        this.viewer = viewer;
        if (oldInput instanceof ComponentModel)
        {
            setListener((ComponentModel) oldInput, NullDeltaListener.getSoleInstance());
        }
        if (newInput instanceof ComponentModel)
        {
            setListener((ComponentModel) newInput, this);
        }
    }

    /**
     * Gives the node and, for a category, every node below it the listener.
     */
    private void setListener(ComponentModel node, IDeltaListener listener)
    {
        node.addListener(listener);
        if (node instanceof HwCategory)
        {
            for (HwCategory category : ((HwCategory) node).getCategories())
            {
                setListener(category, listener);
            }
        }
    }

    @Override
    public Object[] getElements(Object inputElement)
    {
        return getChildren(inputElement);
    }

    @Override
    public Object[] getChildren(Object parentElement)
    {
        if (parentElement instanceof HwCategory)
        {
            HwCategory category = (HwCategory) parentElement;
            List<ComponentModel> children = new ArrayList<>(category.getCategories());
            children.addAll(category.getComponents());
            return children.toArray();
        }
        return new Object[0];
    }

    /**
     * The model keeps the parent to itself, so the viewer finds it from the tree items.
     */
    @Override
    public Object getParent(Object element)
    {
        return null;
    }

    @Override
    public boolean hasChildren(Object element)
    {
        return getChildren(element).length > 0;
    }

    @Override
    public void add(DeltaEvent event)
    {
        // An added category reports to this provider like the rest of the tree.
        if (event.receiver() instanceof ComponentModel)
        {
            setListener((ComponentModel) event.receiver(), this);
        }
        refreshViewer();
    }

    @Override
    public void remove(DeltaEvent event)
    {
        refreshViewer();
    }

    private void refreshViewer()
    {
        if (viewer != null && viewer.getControl() != null && !viewer.getControl().isDisposed())
        {
            viewer.refresh();
        }
    }

    @Override
    public void dispose()
    {
        if (viewer != null && viewer.getInput() instanceof ComponentModel)
        {
            setListener((ComponentModel) viewer.getInput(), NullDeltaListener.getSoleInstance());
        }
    }
}

package com.velrator.smc.common.ui.epl.tree;

import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.ui.dialogs.FilteredTree;
import org.eclipse.ui.dialogs.PatternFilter;
import org.eclipse.ui.forms.widgets.FormToolkit;

/**
 * Filter text over a checkbox tree whose checks survive filtering. The tree takes the border style
 * of the toolkit; inside a GridLayout the control fills its cell.
 */
public class FilteredCheckboxTree extends FilteredTree
{
    public FilteredCheckboxTree(Composite parent, FormToolkit toolkit)
    {
        super(parent, SWT.CHECK | SWT.MULTI | SWT.FULL_SELECTION | toolkit.getBorderStyle(), new PatternFilter(),
                true, true);
    }

    @Override
    protected TreeViewer doCreateTreeViewer(Composite parent, int style)
    {
        return new CachedCheckboxTreeViewer(new Tree(parent, style));
    }

    public CachedCheckboxTreeViewer getCheckboxTreeViewer()
    {
        return (CachedCheckboxTreeViewer) getViewer();
    }
}

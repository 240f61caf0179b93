package com.velrator.smc.tools.interrupt.view;

import org.eclipse.jface.viewers.CellLabelProvider;
import org.eclipse.jface.viewers.ColumnLabelProvider;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.ui.dialogs.PatternFilter;

/**
 * The pattern filter of the interrupt page. A row matches when the text of any of its columns
 * matches; a parent row is also kept when one of its children matches.
 */
public class InterruptPatternFilter extends PatternFilter {

	@Override
	protected boolean isLeafMatch(Viewer viewer, Object element) {
		TreeViewer treeViewer = (TreeViewer) viewer;
		int columnCount = treeViewer.getTree().getColumnCount();
		for (int columnIndex = 0; columnIndex < columnCount; columnIndex++) {
			CellLabelProvider labelProvider = treeViewer.getLabelProvider(columnIndex);
			// Image-only columns give null text, which never matches.
			if (labelProvider instanceof ColumnLabelProvider
					&& wordMatches(((ColumnLabelProvider) labelProvider).getText(element))) {
				return true;
			}
		}
		return false;
	}
}

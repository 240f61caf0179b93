package com.velrator.smc.tools.interrupt.view;

import org.eclipse.jface.viewers.CellLabelProvider;
import org.eclipse.jface.viewers.ColumnLabelProvider;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.TreeColumn;
import org.eclipse.ui.dialogs.PatternFilter;

/**
 * The pattern filter of the interrupt page. The text is matched against the column whose title is
 * chosen in the column selector; a parent row is also kept when one of its children matches.
 */
public class InterruptPatternFilter extends PatternFilter {

	// The combo of FilteredTreeWithCombo naming the column to search.
	private Combo columnSelector;

	/**
	 * Set the column selector; it must be set before filtering starts.
	 * 
	 * @param columnSelector combo selecting the column to search.
	 */
	public void setParentTree(Combo columnSelector) {
		this.columnSelector = columnSelector;
	}

	@Override
	protected boolean isLeafMatch(Viewer viewer, Object element) {
		TreeViewer treeViewer = (TreeViewer) viewer;
		// The combo may leave columns out (C1M devices), so its items are found by title, not by
		// position.
		String columnTitle = columnSelector.getText();
		TreeColumn[] columns = treeViewer.getTree().getColumns();
		for (int columnIndex = 0; columnIndex < columns.length; columnIndex++) {
			if (columns[columnIndex].getText().equals(columnTitle)) {
				CellLabelProvider labelProvider = treeViewer.getLabelProvider(columnIndex);
				return labelProvider instanceof ColumnLabelProvider
						&& wordMatches(((ColumnLabelProvider) labelProvider).getText(element));
			}
		}
		return false;
	}
}

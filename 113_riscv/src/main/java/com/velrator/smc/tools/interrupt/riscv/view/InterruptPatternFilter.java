package com.velrator.smc.tools.interrupt.riscv.view;

import org.eclipse.jface.viewers.CellLabelProvider;
import org.eclipse.jface.viewers.ColumnLabelProvider;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.ui.dialogs.PatternFilter;

/**
 * The pattern filter of the interrupt page. The text is matched against one column: the combo's
 * selection index is the index of that column in the tree.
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
		CellLabelProvider labelProvider = ((TreeViewer) viewer).getLabelProvider(columnSelector.getSelectionIndex());
		return labelProvider instanceof ColumnLabelProvider
				&& wordMatches(((ColumnLabelProvider) labelProvider).getText(element));
	}
}

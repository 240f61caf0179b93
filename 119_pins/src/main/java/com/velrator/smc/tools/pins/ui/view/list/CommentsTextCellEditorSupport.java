/*
 * Text cell editor for a comments column that, on Enter, commits the text and moves editing to the
 * next row. handleDefaultSelection applies the value and closes this editor. It then finds the
 * selected item among the top-level tree items, selects the following one and opens that row's
 * comment cell.
 */
package com.velrator.smc.tools.pins.ui.view.list;

import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TextCellEditor;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.widgets.TreeItem;

public class CommentsTextCellEditorSupport extends TextCellEditor {

	private TreeViewer treeViewer;

	private int commentColumnIndex;

	public CommentsTextCellEditorSupport(TreeViewer treeViewer,int commentColumnIndex) {
		super(treeViewer.getTree());
		this.treeViewer = treeViewer;
		this.commentColumnIndex = commentColumnIndex;
	}

	@Override
	protected void handleDefaultSelection(SelectionEvent event) {
		// Applying before deactivating keeps the typed text, and the next edit starts only after
		// this one has closed.
		fireApplyEditorValue();
		deactivate();
		//Select next item and edit its comments column
		TreeItem[] currentSelectItems = treeViewer.getTree().getSelection();
		TreeItem currentSelectItem = currentSelectItems[0];
		// The loop stops one short of the last item, so on the last row, or on a nested row, no
		// further edit is opened.
		for(int index = 0;index < treeViewer.getTree().getItemCount()-1;index++) {
			TreeItem treeItem = treeViewer.getTree().getItem(index);
			if(treeItem.equals(currentSelectItem)) {
				TreeItem nextTreeItem = treeViewer.getTree().getItem(index+1);
				treeViewer.setSelection(new StructuredSelection(nextTreeItem.getData()));
				IStructuredSelection selection = ((IStructuredSelection)treeViewer.getSelection());
				treeViewer.editElement(selection.getFirstElement(), commentColumnIndex);
				break;
			}
		}
	}

}

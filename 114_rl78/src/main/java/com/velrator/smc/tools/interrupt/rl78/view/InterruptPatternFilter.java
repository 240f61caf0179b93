/*
 * Filters the interrupt tree by the column that the user picks in a combo. The combo's current
 * text is compared with message titles to choose which label is tested against the typed pattern.
 * Parent rows are tested on their own vector number or address, or on the function name, trigger
 * description or peripheral of their children. Leaf rows are tested on their own column label,
 * except that function leaves use their parent's vector number or address. A title that matches no
 * known column hides the row.
 */
package com.velrator.smc.tools.interrupt.rl78.view;

import com.velrator.smc.tools.interrupt.rl78.international.Messages;
import com.velrator.smc.tools.interrupt.rl78.model.FunctionItem;

import org.eclipse.jface.viewers.ColumnLabelProvider;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.ui.dialogs.PatternFilter;

/**
 * The pattern filter of interrupt setting page.
 * 
 *
 */
public class InterruptPatternFilter extends PatternFilter {
	
	// Tree's column selector.
	private Combo columnSelector;

	/**
	 * Set column Selector.
	 * 
	 * @param searchString  combo selecting the column to search.
	 */
	public void setParentTree(Combo searchString) {
		// Must be set before filtering starts, because both match methods read this combo's text
		// on every call.
		this.columnSelector = searchString;
	}

	/**
	 * @return default value is false.
	 *  
	 */
	protected boolean isParentMatch(Viewer viewer, Object element) {
		boolean isMatch = false;
		
		TreeViewer treeViewer = (TreeViewer) viewer;
		
		ITreeContentProvider provider = (ITreeContentProvider) treeViewer.getContentProvider();
		Object[] children = provider.getChildren(element);
		// An element with no children is never a parent match; it can still pass through
		// isLeafMatch.
		if(children != null && children.length > 0){
			// Get the selected column of tree.
			String columnTitle = this.columnSelector.getText();

			// Vector number and address are tested on the parent's own label in column 0 or 1, not
			// on its children.
			if(columnTitle.equals(Messages.Interrupt_VectorNumber)){
				int columnIndex = 0;
				ColumnLabelProvider labelProvider = (ColumnLabelProvider) treeViewer.getLabelProvider(columnIndex);
				String labelText = labelProvider.getText(element);
				isMatch |= (wordMatches(labelText));
			}else if(columnTitle.equals(Messages.Interrupt_VectorAddress)){
				int columnIndex = 1;
				ColumnLabelProvider labelProvider = (ColumnLabelProvider) treeViewer.getLabelProvider(columnIndex);
				String labelText = labelProvider.getText(element);
				isMatch |= (wordMatches(labelText));
			}else if(columnTitle.equals(Messages.Interrupt_Interrupt)){
				// For these three columns the parent matches if any child matches. Each child is
				// cast to FunctionItem, so only function items may appear as children here.
				for (Object object : children) 
				{
					FunctionItem item = (FunctionItem)object;
					String labelText = item.getFunctionName();
					isMatch |= (wordMatches(labelText));
					// Stops at the first match; for example, if the second of three children's
					// function name matches, the third is never read.
					if(isMatch) return isMatch;
				}
			}else if(columnTitle.equals(Messages.Interrupt_TriggerDescription)){
				for (Object object : children) 
				{
					FunctionItem item = (FunctionItem)object;
					String labelText = item.getDiscription();
					isMatch |= (wordMatches(labelText));
					if(isMatch) return isMatch;
				}
				
			}else if(columnTitle.equals(Messages.InterruptPage_Periphrial)){
				for (Object object : children) 
				{
					FunctionItem item = (FunctionItem)object;
					String labelText = item.getPeripheral();
					isMatch |= (wordMatches(labelText));
					if(isMatch) return isMatch;
				}
				
			}
		}
		// Stays false when the selected title matches none of the five column names.
		return isMatch;
	}

	/**
	 * @return default value is false.
	 */
	protected boolean isLeafMatch(Viewer viewer, Object element) {
		boolean isMatch = false;
		TreeViewer treeViewer = (TreeViewer) viewer;
		// Read again on each call, so changing the combo selection changes which column is tested
		// the next time the filter runs.
		String columnTitle = this.columnSelector.getText();

		if(columnTitle.equals(Messages.Interrupt_VectorNumber)){
			int columnIndex = 0;
			ColumnLabelProvider labelProvider = (ColumnLabelProvider) treeViewer.getLabelProvider(columnIndex);
			String labelText = labelProvider.getText(element);
			// A function leaf is matched on its parent's vector number instead of its own column-0
			// label, so every function under a matching vector stays visible.
			if(element instanceof FunctionItem){
				FunctionItem item = (FunctionItem)element;
				labelText = item.getParent().getNumber();
			}
			isMatch |= (wordMatches(labelText));
		}else if(columnTitle.equals(Messages.Interrupt_VectorAddress)){
			int columnIndex = 1;
			ColumnLabelProvider labelProvider = (ColumnLabelProvider) treeViewer.getLabelProvider(columnIndex);
			String labelText = labelProvider.getText(element);
			if(element instanceof FunctionItem){
				FunctionItem item = (FunctionItem)element;
				// As with the number column, function leaves take their parent's vector table
				// address.
				labelText = item.getParent().getVectorTableAdress();
			}
			isMatch |= (wordMatches(labelText));
		}else if(columnTitle.equals(Messages.Interrupt_Interrupt)){
			// Columns 2 to 4 match each element on its own label from that column's provider,
			// whether it is a parent or a leaf.
			int columnIndex = 2;
			ColumnLabelProvider labelProvider = (ColumnLabelProvider) treeViewer.getLabelProvider(columnIndex);

			String labelText = labelProvider.getText(element);
			isMatch |= (wordMatches(labelText));
		}else if(columnTitle.equals(Messages.Interrupt_TriggerDescription)){
			int columnIndex = 3;
			ColumnLabelProvider labelProvider = (ColumnLabelProvider) treeViewer.getLabelProvider(columnIndex);

			String labelText = labelProvider.getText(element);
			isMatch |= (wordMatches(labelText));
		}else if(columnTitle.equals(Messages.InterruptPage_Periphrial)){
			int columnIndex = 4;
			ColumnLabelProvider labelProvider = (ColumnLabelProvider) treeViewer.getLabelProvider(columnIndex);

			String labelText = labelProvider.getText(element);
			isMatch |= (wordMatches(labelText));
		}
		// False when no column title matches.
		return isMatch;
	}
}

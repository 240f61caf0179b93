/*
 * Text editing for the interrupt handler name column. A trimmed name is stored on the item
 * together with a flag that is false only when the name equals "eiint" followed by the item's
 * interrupt id. After each edit the calling page revalidates all names, and then the item's
 * controller is notified.
 */
package com.velrator.smc.tools.interrupt.view;

import com.velrator.smc.tools.interrupt.model.IInterruptItem;
import com.velrator.smc.tools.interrupt.page.InterruptPage;

import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.EditingSupport;
import org.eclipse.jface.viewers.TextCellEditor;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.swt.widgets.Composite;

/**
 * The class to support InterruptHander coloum.
 *
 */
public class InterruptHandlerEditingSupport extends EditingSupport {
	
	/**
	 * The instance of InterruptPage.
	 */
	private InterruptPage caller;

	/**
	 * InterruptHandlerEditingSupport
	 * @param treeViewer
	 * @param callerPage
	 */
	public InterruptHandlerEditingSupport(TreeViewer treeViewer, InterruptPage callerPage) {
		super(treeViewer);
		// The page is kept so that setValue can ask it to revalidate names after each edit.
		this.caller = callerPage;
	}

	@Override
	protected boolean canEdit(Object element) {
		// Items in use are read-only; any other element can be edited.
		if ((element instanceof IInterruptItem) && (((IInterruptItem) element).isInUsed())) {
			return false;
		}
		return true;
	}

	@Override
	protected CellEditor getCellEditor(Object element) {
	    return new TextCellEditor((Composite) this.getViewer().getControl());    
	}

	@Override
	protected Object getValue(Object element) {
		if (element instanceof IInterruptItem) { 
			return ((IInterruptItem) element).getInterruptHanderName();
		}
		// Non-item elements return false, not a string.
		return false;
	}

	@Override
	protected void setValue(Object element, Object value) {
		
		if (element instanceof IInterruptItem) {
			IInterruptItem p = (IInterruptItem) element;
			// Leading and trailing spaces are dropped before comparing, so " eiint5 " counts as
			// the default name for an item with interrupt id 5.
			value = ((String) value).trim();
			// A name equal to eiint plus the interrupt id is stored with the flag false. Any other
			// name, including the placeholder put in for an empty entry, is stored with true.
			if (((String) value).equals("eiint"+p.getInterruptId())) {
				p.setInterruptHanderName((String) value, false);
			} else {
				if (((String) value).equals("")) {
					//set default string
					p.setInterruptHanderName("Type your interrupt handler name", true);
				} else {
					p.setInterruptHanderName((String) value, true);
				}		
			}

			//check whether the interrupt names are valid.
			caller.interruptNameIsValid();
			// Notification comes last, after the name is stored and the page has revalidated.
			p.getController().notifyControllerUpdate();
				
		}	
	}
	
}

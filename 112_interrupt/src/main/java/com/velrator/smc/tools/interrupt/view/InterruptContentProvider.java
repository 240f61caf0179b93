/*
 * Feeds the interrupt tree. A list input becomes the top rows, each GroupInterruptItem gives its
 * function items as children, and a FunctionsItem reports its parent back. The caller page's
 * used-only status is read on every getElements call, so toggling it takes effect on the next
 * refresh without setting a new input.
 */
package com.velrator.smc.tools.interrupt.view;

import com.velrator.smc.tools.interrupt.model.FunctionsItem;
import com.velrator.smc.tools.interrupt.model.GroupInterruptItem;
import com.velrator.smc.tools.interrupt.model.IInterruptItem;
import com.velrator.smc.tools.interrupt.page.InterruptPage;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.Viewer;

/**
 * The top level is the list of interrupt items, and the functions of a group item hang under it.
 * With the page's used-only status on, only the items in use are returned.
 */
public class InterruptContentProvider implements ITreeContentProvider {

	/**
	 * Page asked for its used-only status. It is dereferenced whenever the input is a list, so it
	 * must not be null then.
	 */
	private InterruptPage caller;

	public InterruptContentProvider(InterruptPage caller) {
		this.caller = caller;
	}

	@Override
	public void dispose() {
	}

	@Override
	public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
	}

	@Override
	public Object[] getElements(Object inputElement) {
		// An input that is not a list is shown as a single row of its own.
		if (inputElement instanceof List<?>) {
			List<?> list = (List<?>) inputElement;
			if (!caller.getUsedStatus()) {
				return list.toArray();
			}
			// In used-only mode the list order is kept, and entries that are not IInterruptItem
			// are dropped along with unused items. With the mode off, every entry is returned as
			// given.
			List<Object> usedList = new ArrayList<Object>();
			for (Object one : list) {
				if (one instanceof IInterruptItem && ((IInterruptItem) one).isInUsed()) {
					usedList.add(one);
				}
			}
			return usedList.toArray();
		}
		return new Object[] { inputElement };
	}

	@Override
	public Object[] getChildren(Object parentElement) {
		// Only group items have children; every other element is a leaf.
		if (parentElement instanceof GroupInterruptItem) {
			return ((GroupInterruptItem) parentElement).getFunctionItems().toArray();
		}
		return new Object[0];
	}

	@Override
	public Object getParent(Object element) {
		// Only function items know their parent, so top-level rows return null.
		if (element instanceof FunctionsItem) {
			return ((FunctionsItem) element).getParent();
		}
		return null;
	}

	@Override
	public boolean hasChildren(Object element) {
		// Agrees with getChildren, so an empty group is not offered for expansion.
		return element instanceof GroupInterruptItem
				&& !((GroupInterruptItem) element).getFunctionItems().isEmpty();
	}
}

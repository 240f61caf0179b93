/*
 * Supplies the interrupt tree's rows: top-level Interrupt objects from a list input, with their
 * GroupInterruptChild entries as children. When the page's used status is on, both levels keep
 * only entries that are in use; otherwise everything is shown.
 */
package com.velrator.smc.tools.interrupt.view;

import com.velrator.smc.tools.interrupt.model.GroupInterruptChild;
import com.velrator.smc.tools.interrupt.model.Interrupt;
import com.velrator.smc.tools.interrupt.page.InterruptPage;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.Viewer;

public class InterruptContentProvider implements ITreeContentProvider {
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

	@SuppressWarnings("unchecked")
	@Override
	public Object[] getElements(Object inputElement) {
		// The cast expects the input to be an ArrayList of Interrupt; any input that is not a List
		// is shown as a single root row.
		if (inputElement instanceof List<?>) {
			List<Interrupt> list = (ArrayList<Interrupt>) inputElement;
			// With getUsedStatus false every interrupt is shown; with true only those whose
			// isInUsed is true, so three interrupts with one in use give one row.
			if (!caller.getUsedStatus()) {
				return list.toArray();
			} else {
				List<Interrupt> actualDisplayList = new ArrayList<Interrupt>();
				for (Interrupt child : list) {
					if (child.isInUsed()) {
						actualDisplayList.add(child);
					}
				}
				if (null != actualDisplayList) {
					return actualDisplayList.toArray();
				}
			}

		}
		return new Object[] { inputElement };
	}

	@Override
	public Object[] getChildren(Object parentElement) {
		// Only Interrupt rows have children; a null group-child list or any other element yields
		// an empty array.
		if (parentElement instanceof Interrupt) {
			List<GroupInterruptChild> childList = ((Interrupt) parentElement)
					.getGroupChild();
			if (null != childList) {
				if (caller.getUsedStatus()) {
					List<GroupInterruptChild> actualDisplayList = new ArrayList<GroupInterruptChild>();
					for (GroupInterruptChild child : childList) {
						if (child.isUsed()) {
							actualDisplayList.add(child);
						}
					}
					if (null != actualDisplayList) {
						return actualDisplayList.toArray();
					}
				} else {
					if (null != childList) {
						return childList.toArray();
					}
				}
			}

		}
		return new Object[0];
	}

	@Override
	public Object getParent(Object element) {
		return null;
	}

	@Override
	public boolean hasChildren(Object element) {
		// Counts group children with the same used-only filter that getChildren applies.
		if (element instanceof Interrupt) {
			List<?> childList = ((Interrupt) element).getGroupChild();
			if (null == childList || getChildren(element).length <= 0) {
				return false;
			} else {
				return true;
			}
		}

		return false;
	}

}

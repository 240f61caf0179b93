/*
 * Orders interrupt rows by number when column 0 is the sort column; for any other column it leaves
 * the order unchanged. setColumn either switches the column or flips the direction, and
 * getDirection reports the matching SWT sort arrow.
 */
package com.velrator.smc.tools.interrupt.riscv.view;

import com.velrator.smc.tools.interrupt.riscv.model.IInterruptItem;

import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerComparator;
import org.eclipse.swt.SWT;

public class InterruptViewerComparator extends ViewerComparator {
	private int propertyIndex;
	private static final int DESCENDING = 1;
	private int direction = 0;

	public InterruptViewerComparator() {
		this.propertyIndex = 0;
		direction = 0;
	}

	public int getDirection() {
		return direction == 1 ? SWT.DOWN : SWT.UP;
	}

	public void setColumn(int column) {
		// Example: from the initial state, setColumn(0) flips direction from 0 to 1, giving a
		// descending sort.
		if (column == this.propertyIndex) {
			// Same column as last sort; toggle the direction
			direction = 1 - direction;
		} else {
			// New column; start with a descending sort
			this.propertyIndex = column;
			direction = DESCENDING;
		}
	}

	@Override
	public int compare(Viewer viewer, Object e1, Object e2) {
		int rc = 0;
		if (e1 instanceof IInterruptItem && e2 instanceof IInterruptItem) {
			IInterruptItem p1 = (IInterruptItem) e1;
			IInterruptItem p2 = (IInterruptItem) e2;
			switch (propertyIndex) {
			case 0:
				// The numbers are subtracted: rows 3 and 7 give -4, which becomes 4 when the sort
				// is descending.
				rc = Integer.valueOf(p1.getNumber()).intValue()
						- Integer.valueOf(p2.getNumber()).intValue();
				break;
			default:
				rc = 0;
				break;
			}
			if (direction == DESCENDING) {
				rc = -rc;
			}
		}
		return rc;
	}
}

package com.velrator.smc.tools.interrupt.rl78.view;

import com.velrator.smc.tools.interrupt.rl78.model.IInterruptItem;

import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerComparator;
import org.eclipse.swt.SWT;

/**
 * Viewer comparator for Interrupt Setting page.
 * 
 *
 */
public class InterruptViewerComparator extends ViewerComparator {
	
	private int propertyIndex;

	/**
	 * direction is 0 for ascending and 1 for descending; no other value is ever set.
	 */
	private static final int DESCENDING = 1;

	private int direction = 0;
	

	/**
	 * Constructor.
	 */
	public InterruptViewerComparator() {
		super();
		this.propertyIndex = 0;
		this.direction = 0;
	}

	/**
	 * Get direction.
	 * 
	 * @return int  SWT.UP or SWT.DOWN.
	 */
	public int getDirection() {
		// Maps the state onto the SWT sort indicator.
		return this.direction == 1 ? SWT.DOWN : SWT.UP;
	}

	/**
	 * Set the sort column.
	 * 
	 * @param column  index of the column to sort by.
	 */
	public void setColumn(int column) {

		// Clicking the same column flips between 0 and 1. Because propertyIndex starts at 0, the
		// first click on column 0 turns the order descending.
		if (column == this.propertyIndex) {
			// toggle direction.
			this.direction = 1 - this.direction;
		} else {
			// Sort Column is different from last time. default descending.
			this.propertyIndex = column;
			// A newly chosen column always starts descending.
			this.direction = DESCENDING;
		}
	}

	@Override
	public int compare(Viewer viewer, Object e1, Object e2) {
		int rc = 0;
		if (e1 instanceof IInterruptItem && e2 instanceof IInterruptItem) {
			IInterruptItem item1 = (IInterruptItem) e1;
			IInterruptItem item2 = (IInterruptItem) e2;
			switch (this.propertyIndex) {
			case 0:
				// Only column 0 sorts, parsing getNumber as a decimal int; a non-numeric number
				// throws. For example, "12" against "3" gives 9.
				rc = Integer.valueOf(item1.getNumber()).intValue() - Integer.valueOf(item2.getNumber()).intValue();
				break;
			// Other columns, and elements that are not items, compare as equal.
			default:
				rc = 0;
				break;
			}
//			If descending order, flip the direction
			if (this.direction == DESCENDING) {
				rc = -rc;
			}
		}

		return rc;

	}

}

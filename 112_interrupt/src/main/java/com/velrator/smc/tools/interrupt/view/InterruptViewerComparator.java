package com.velrator.smc.tools.interrupt.view;

import com.velrator.smc.tools.interrupt.model.IInterruptItem;

import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerComparator;
import org.eclipse.swt.SWT;

/**
*
* The comparator class for sort the order of the element of the interrupt list.
*/
public class InterruptViewerComparator extends ViewerComparator {
	/**
	 * property index
	 */
	private int propertyIndex;

	/**
	 * DESCENDING
	 */
	private static final int DESCENDING = 1;
	
	/**
	 * direction
	 */
	private int direction = 0;// note:Descending->1,ASCENDING=0

	/**
	 * InterruptViewerComparator
	 */
	public InterruptViewerComparator() {
		this.propertyIndex = 0;
		direction = 0;
	}

	/**
	 * 
	 * @return : direction.
	 */
	public int getDirection() {
		// Internal 1 maps to SWT.DOWN and 0 to SWT.UP, matching the column's sort indicator.
		return direction == 1 ? SWT.DOWN : SWT.UP;
	}

	/**
	 * 
	 * @param column
	 */
	public void setColumn(int column) {
		// Clicking the same column toggles between 0 and 1; a new column always starts descending.
		// Since the constructor starts at column 0 ascending, the first click on column 0 gives
		// descending.
		if (column == this.propertyIndex) {
			// Same column as last sort; toggle the direction
			direction = 1 - direction;
		} else {
			// New column; do a descending sort
			this.propertyIndex = column;
			direction = DESCENDING;
		}
	} 

	/**
	 * @see org.eclipse.jface.viewers.ViewerComparator#compare(org.eclipse.jface.viewers.Viewer,
	 *      java.lang.Object, java.lang.Object)
	 */
	public int compare(Viewer viewer, Object e1, Object e2) {
		int rc = 0;
		if (e1 instanceof IInterruptItem && e2 instanceof IInterruptItem) {

			IInterruptItem p1 = (IInterruptItem) e1;
			IInterruptItem p2 = (IInterruptItem) e2;
			switch (propertyIndex) {
			case 0:
				// Column 0 orders by the numeric value of getNumber(), e.g. 9 before 10 when
				// ascending.
				rc = Integer.valueOf(p1.getNumber()).intValue() - Integer.valueOf(p2.getNumber()).intValue();			
				break;


			// Other columns compare equal, so only column 0 reorders rows.
			default:
				rc = 0;
			}
			// If descending order, flip the direction
			if (direction == DESCENDING) {
				rc = -rc;
			}
		}
		// Elements that are not interrupt items compare equal.
		return rc;
	}

}

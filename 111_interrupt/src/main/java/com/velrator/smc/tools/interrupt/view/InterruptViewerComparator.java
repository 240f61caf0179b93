/*
 * Sorts interrupt rows by vector number for column 0 or by function name for column 1; setColumn
 * picks the column and the direction. Other columns and pairs that are not both Interrupt compare
 * as equal.
 */
package com.velrator.smc.tools.interrupt.view;

import com.velrator.smc.tools.interrupt.model.Interrupt;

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
		// Direction 1 is descending and maps to SWT.DOWN; 0 maps to SWT.UP.
		return direction == 1 ? SWT.DOWN : SWT.UP;
	}

	public void setColumn(int column) {
		// Example: from the initial column 0, setColumn(0) flips to descending, and a later
		// setColumn(1) selects column 1 in descending order.
		if (column == this.propertyIndex) {
			// Same column as last sort; toggle the direction
			direction = 1 - direction;
		} else {
			// New column; do a descending sort
			this.propertyIndex = column;
			direction = DESCENDING;
		}
	}

	@Override
	public int compare(Viewer viewer, Object e1, Object e2) {
		int rc = 0;
		if (e1 instanceof Interrupt && e2 instanceof Interrupt) {
			Interrupt p1 = (Interrupt) e1;
			Interrupt p2 = (Interrupt) e2;

			// Determine which column and do the appropriate sort

			switch (propertyIndex) {
			case 0:

				// getNumber must hold a decimal integer string for Integer.valueOf to parse it.
				rc = (Integer.valueOf(p1.getNumber())).intValue()
						- (Integer.valueOf(p2.getNumber())).intValue();
				break;
			case 1:
				rc = p1.getInterruptFunName().compareTo(
						p2.getInterruptFunName());
				break;
			default:
				rc = 0;
			}

			if (direction == DESCENDING) {
				rc = -rc;
			}

		}
		return rc;
	}

}

package com.velrator.smc.tools.swcomponent.ui.page.service.action;

import com.velrator.smc.service.device.peripheralinformation.IPeripheralInformation;
import com.velrator.smc.tools.swcomponent.component.IConfiguration;

import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerComparator;

public class Sorter extends ViewerComparator {

	private boolean isSort;

	public void doSort(boolean isSort) {
		this.isSort = isSort;
	}

	/**
	 * Top-level peripherals are ordered by name ignoring case when doSort is on and keep their
	 * order otherwise; configurations are always ascending by name ignoring case. Any other pair,
	 * including nested peripherals, compares as 0.
	 */
	public int compare(Viewer viewer, Object e1, Object e2) {

		int result = 0;

		if (e1 instanceof IPeripheralInformation
				&& e2 instanceof IPeripheralInformation) {
			IPeripheralInformation peripheralInformation1 = (IPeripheralInformation) e1;
			IPeripheralInformation peripheralInformation2 = (IPeripheralInformation) e2;

			if (peripheralInformation1.getParent() == null
					&& peripheralInformation2.getParent() == null) {
				// Equal names give 0.
				if (isSort) {
					result = peripheralInformation1.getName().compareToIgnoreCase(
							peripheralInformation2.getName());
				}
			}
		}

		if (e1 instanceof IConfiguration && e2 instanceof IConfiguration) {

			IConfiguration configuration1 = (IConfiguration) e1;
			IConfiguration configuration2 = (IConfiguration) e2;

			if (configuration1.getName().compareToIgnoreCase(
					configuration2.getName()) > 0) {
				return 1;
			}

			return -1;
		}

		return result;
	}
}

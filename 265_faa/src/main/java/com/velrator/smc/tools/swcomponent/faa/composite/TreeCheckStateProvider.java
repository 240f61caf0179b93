/*
 * Derives check marks from the used flags. A library shows as both checked and grayed as soon as
 * any of its features is used. A feature is checked when used and is never grayed, and any other
 * element is neither.
 */
package com.velrator.smc.tools.swcomponent.faa.composite;

import com.velrator.smc.tools.swcomponent.faa.allocate.FAALibraryService;
import com.velrator.smc.tools.swcomponent.faa.allocate.FeatureService;

import org.eclipse.jface.viewers.ICheckStateProvider;

public class TreeCheckStateProvider implements ICheckStateProvider {
	public boolean isChecked(Object element) {
		if (element instanceof FeatureService) {
			FeatureService service = (FeatureService) element;
			return service.isUsed();
		}
		if (element instanceof FAALibraryService) {
			FAALibraryService library = (FAALibraryService) element;
			for (FeatureService service : library.getFeatureServices()) {
				if (service.isUsed()) {
					return true;
				}
			}
		}
		return false;
	}

	public boolean isGrayed(Object element) {
		if (element instanceof FAALibraryService) {
			FAALibraryService library = (FAALibraryService) element;
			for (FeatureService service : library.getFeatureServices()) {
				if (service.isUsed()) {
					return true;
				}
			}
		}
		return false;
	}

}

package com.velrator.smc.tools.swcomponent.ui.wizard.page;

import com.velrator.smc.tools.swcomponent.component.ICategory;

import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerComparator;

/**
 * Both elements must be ICategory, or the casts throw.
 */
public class FunctionComparetor extends ViewerComparator {
	@Override
	public int compare(Viewer viewer, Object e1, Object e2) {
		ICategory component1 = (ICategory) e1;
		ICategory component2 = (ICategory) e2;
		
		// Display names are ordered ignoring case, and equal names give 0; an id of
		// "All", in any case, sorts before all others.
		if (!component1.getId().equalsIgnoreCase("All") && !component2.getId().equalsIgnoreCase("All")) {//$NON-NLS-1$ //$NON-NLS-2$
			return component1.getDisplay().compareToIgnoreCase(component2.getDisplay());
		}
		
		boolean first = component1.getId().equalsIgnoreCase("All"); //$NON-NLS-1$
		return first == component2.getId().equalsIgnoreCase("All") ? 0 : (first ? -1 : 1); //$NON-NLS-1$
	}
}

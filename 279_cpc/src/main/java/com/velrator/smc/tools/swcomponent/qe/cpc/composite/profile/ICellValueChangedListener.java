/*
 * Callback that editing supports invoke with themselves, their viewer and the edited element.
 */
package com.velrator.smc.tools.swcomponent.qe.cpc.composite.profile;

import org.eclipse.jface.viewers.TreeViewer;

public interface ICellValueChangedListener {
	void cellValueChanged(Object source, TreeViewer viewer, Object element);
}

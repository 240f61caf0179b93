/*
 * Tells a checkbox viewer to tick a row when its component package is flagged for install; any
 * other element is unchecked, and no row is ever grayed.
 */
package com.velrator.smc.tools.swcomponent.rl78.download.ui;

import com.velrator.software.installer.packages.IComponentPackage;

import org.eclipse.jface.viewers.ICheckStateProvider;

public class CheckStatusProvider implements ICheckStateProvider {
	@Override
	public boolean isChecked(Object element) {
		if(element instanceof IComponentPackage componentPackage) {
			return componentPackage.isInstall();
		}
        return false;
    }

    @Override
    public boolean isGrayed(Object element) {
        return false;
    }

}

/*
 * Supplies a perspective whose initial layout adds nothing to the page.
 */
package com.velrator.smc.ui.perspective;

import org.eclipse.ui.IPageLayout;
import org.eclipse.ui.IPerspectiveFactory;

public class PerspectiveFactory implements IPerspectiveFactory {
	@Override
	public void createInitialLayout(IPageLayout layout) {
	}
}

/*
 * Feeds the generate-code menu with the per-editor actions cached by ToolbarService and shows it
 * only when PlatformInfoUtil.isDeviceForRCar accepts the editor's project.
 */
package com.velrator.smc.tools.pins.toolbar;

import com.velrator.smc.tools.pins.util.PlatformInfoUtil;
import com.velrator.smc.ui.page.AbstractGenerateCodeMenuCreator;
import com.velrator.smc.ui.page.IEditorPageSupport;

import java.util.List;

import org.eclipse.jface.action.Action;

public class GenerateCodeMenuCreator extends AbstractGenerateCodeMenuCreator {
	@Override
	protected List<Action> getActions(IEditorPageSupport editorSupport) {
		return ToolbarService.getAction(editorSupport);
	}

	@Override
	protected boolean isSupport(IEditorPageSupport editorSupport) {
		return PlatformInfoUtil.isDeviceForRCar(editorSupport.getSMCProject());
	}
}

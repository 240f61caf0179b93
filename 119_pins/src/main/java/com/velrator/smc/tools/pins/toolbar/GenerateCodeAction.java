/*
 * A check-box toolbar action for one code-generation option that acts like a radio choice within
 * its editor. Running it checks itself, stores its option on the allocator, unchecks the editor's
 * other GenerateCodeActions and starts project generation.
 */
package com.velrator.smc.tools.pins.toolbar;

import com.velrator.smc.tools.pins.allocator.IPinAllocator;
import com.velrator.smc.ui.page.IEditorPageSupport;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IAction;

public class GenerateCodeAction extends Action {

	private IEditorPageSupport editorSupport;

	private IPinAllocator allocator;

	private String option;

	private boolean select;

	public GenerateCodeAction(IEditorPageSupport editorSupport,
			IPinAllocator allocator, String option, boolean defaulSelect) {
		super(option, IAction.AS_CHECK_BOX);
		this.editorSupport = editorSupport;
		this.option = option;
		// The selection is set before refresh so that a default-selected option is pushed to the
		// allocator at creation.
		setSelect(defaulSelect);
		refresh(allocator);
	}

	@Override
	public void run() {
		setSelect(true);
		allocator.setCodeGenOption(option);

		for (Action action : ToolbarService.getAction(editorSupport)) {
			if (this != action && action instanceof GenerateCodeAction) {
				GenerateCodeAction genCodeAction = (GenerateCodeAction) action;
				genCodeAction.setSelect(false);
			}
		}

		editorSupport.doGenerateProjectContent();
	}

	/**
	 * Rebinds to a new allocator and re-applies the option only when this action is checked.
	 */
	protected void refresh(IPinAllocator allocator) {
		this.allocator = allocator;
		if (select) {
			allocator.setCodeGenOption(option);
		}
	}

	private void setSelect(boolean select) {
		this.select = select;
		setChecked(select);
	}
}

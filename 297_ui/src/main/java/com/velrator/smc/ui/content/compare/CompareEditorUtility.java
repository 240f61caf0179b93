/*
 * Opens a compare editor for a file that contains conflict markers. The existing code is shown
 * read-only on the left and the new code is editable on the right; saving writes the right side
 * back through SCCompareEditorInput.
 */
package com.velrator.smc.ui.content.compare;

import org.eclipse.compare.CompareConfiguration;
import org.eclipse.compare.CompareEditorInput;
import org.eclipse.compare.CompareUI;

/**
 * Opens a compare editor for a conflict file.
 * 
 */
public class CompareEditorUtility {

	public static void displayEditor(String fullPath) {
		CompareConfiguration cc = new CompareConfiguration();
		cc.setProperty(CompareConfiguration.SHOW_PSEUDO_CONFLICTS, Boolean.FALSE);
		cc.setLeftEditable(false);
		cc.setLeftLabel("Existing code");
		cc.setRightEditable(true);
		cc.setRightLabel("New code");

		CompareEditorInput editorInput = new SCCompareEditorInput(fullPath, cc);
		editorInput.setTitle("File Compare");
		CompareUI.openCompareEditor(editorInput);
	}

}

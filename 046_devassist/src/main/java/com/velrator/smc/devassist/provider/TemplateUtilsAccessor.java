/*
 * Gets the templates drag-and-drop Transfer from TemplateUtils by reflection, logging the error
 * and returning null when it cannot be obtained.
 */
package com.velrator.smc.devassist.provider;

import com.velrator.smc.devassist.DevAssistUtility;

import org.eclipse.swt.dnd.Transfer;

public class TemplateUtilsAccessor {
	private static final String TEMPLATE_UTILS_CLASS = "org.eclipse.ui.texteditor.templates.TemplateUtils";
	private static final String TEMPLATES_TRANSFER_METHOD = "getTemplatesTransfer";

	private TemplateUtilsAccessor() {
		// Hide Constructor
	}

	public static Transfer getTemplatesTransfer() {
		try {
			// A null receiver only works for a static method; lookup, invocation and cast failures
			// all end in the catch.
			return (Transfer) Class.forName(TEMPLATE_UTILS_CLASS).getMethod(TEMPLATES_TRANSFER_METHOD).invoke(null);
		} catch (Exception e) {
			DevAssistUtility.logException(e, "Error occured when get templates transfer");
			return null;
		}
	}
}

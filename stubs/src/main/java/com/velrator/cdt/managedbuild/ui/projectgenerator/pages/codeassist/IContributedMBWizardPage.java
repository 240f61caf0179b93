// Stand-in for the host IDE's new-project wizard (the maker's managed build UI plug-in, not published): a page a plug-in adds to the wizard, which reads and writes the wizard's model.
package com.velrator.cdt.managedbuild.ui.projectgenerator.pages.codeassist;

import java.util.Map;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.swt.widgets.Composite;

public interface IContributedMBWizardPage {

	/**
	 * Lets the page ask the wizard to check its pages again.
	 */
	interface IValidationCallback {

		void performValidate();
	}

	/**
	 * @return the page's controls, made in the parent
	 */
	Composite createPartControl(Composite parent, IValidationCallback validationCallback);

	/**
	 * @return whether the page shows for the choices in the model
	 */
	boolean canDisplay(Map<String, Object> model);

	String getDescription();

	/**
	 * @return whether the wizard may go on from the page; true unless a page says otherwise
	 */
	default boolean isPageComplete() {
		return true;
	}

	/**
	 * Shows the choices in the model; a page that shows none does nothing.
	 */
	default void updateFromModel(Map<String, Object> model) {
	}

	/**
	 * Puts the page's choices into the model.
	 */
	void saveSettings(Map<String, Object> model);

	/**
	 * @return the problem of the page's choices, or null when there is none
	 */
	default IStatus validate() {
		return null;
	}
}

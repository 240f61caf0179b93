/*
 * Shows a dialog that asks for a new name for the current configuration, with the text field
 * prefilled with that configuration's name. Each key release checks the trimmed text against the
 * names the component service entry already holds and against an identifier pattern. Failures show
 * an error decoration and disable OK, and valid text enables OK. The last valid text is stored in
 * newName, and getNewName hands it back trimmed. OK starts disabled, so the user must type at
 * least once before confirming.
 */
package com.velrator.smc.tools.swcomponent.fit.ui.tree.actions.dialog;

import com.velrator.smc.tools.swcomponent.fit.Messages;
import com.velrator.smc.tools.swcomponent.ui.page.service.ComponentPageService;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.IconAndMessageDialog;
import org.eclipse.jface.fieldassist.ControlDecoration;
import org.eclipse.jface.fieldassist.FieldDecorationRegistry;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.KeyAdapter;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

public class RenameDialog extends IconAndMessageDialog {
	private static final int COMPOSITE_NUMBER_OF_COLUMNS = 2;
	private static final int COMPOSITE_RENAME_MARGIN_BUTTON = 40;
	private static final int TEXT_WIDTH = 291;
	private String newName;
	private Text text;
	private ControlDecoration controlDecorationwarn;
	private ComponentPageService componentPageService;

	public RenameDialog(ComponentPageService componentPageService) {
		super(componentPageService.getComposite().getShell());
		getButton(IDialogConstants.OK_ID);
		this.componentPageService = componentPageService;
	}

	@Override
	protected Image getImage() {
		// No icon image is supplied for the dialog.
		return null;
	}

	/**
	 * get new name
	 * @return the trimmed new name
	 */
	public String getNewName() {
		// newName is assigned only on a key release whose text passed validation, and it is stored
		// untrimmed, so the trim happens here.
		return newName.trim();
	}

	/**
	 * This method is used to check whether @param name is exist or not<br>
	 * @param name
	 * @return true if name is exist
	 */
	private boolean hasExistName(String name) {
		// The current configuration's own name is also held by the entry, so retyping the
		// unchanged name is rejected as existing.
		return componentPageService.getComponentServiceEntry().containsConfiguration(name);
	}

	@Override
	protected Control createDialogArea(Composite parent) {
		Composite composite = new Composite(getShell(), SWT.NONE);
		GridLayout nomarginLayout = new GridLayout(COMPOSITE_NUMBER_OF_COLUMNS, false);
		// Leaves 40 pixels of empty space below the label and text row.
		nomarginLayout.marginBottom = COMPOSITE_RENAME_MARGIN_BUTTON;
		composite.setLayout(nomarginLayout);

		Label lblNewName = new Label(composite, SWT.NONE);
		GridData gridDataLblNewName = new GridData(SWT.FILL, SWT.CENTER, false, false);
		lblNewName.setLayoutData(gridDataLblNewName);
		lblNewName.setText(Messages.NewName);

		text = new Text(composite, SWT.BORDER);
		// The field is right-aligned, takes extra horizontal space and asks for a width of 291
		// pixels.
		GridData gridDataText = new GridData(SWT.RIGHT, SWT.FILL, true, false);
		gridDataText.widthHint = TEXT_WIDTH;
		text.setLayoutData(gridDataText);

		/** validate the entered name on each key release */
		text.addKeyListener(new KeyAdapter() {
			public void keyReleased(KeyEvent e) {
				String name = text.getText();
				name = name.trim();
				// The existing-name check runs first, so a taken name reports NameExist even when
				// it would also fail the pattern.
				if (hasExistName(name)) {
					controlDecorationwarn.show();
					getButton(IDialogConstants.OK_ID).setEnabled(false);
					controlDecorationwarn.setDescriptionText(Messages.NameExist);
				} else if (name.isEmpty() || !name.matches("[_a-zA-Z]+\\w*")) { //$NON-NLS-1$
					controlDecorationwarn.show();
					getButton(IDialogConstants.OK_ID).setEnabled(false);
					controlDecorationwarn.setDescriptionText(Messages.InvalidFunctionName);
				} else {
					// The raw text is stored, not the trimmed copy that was validated.
					newName = text.getText();
					controlDecorationwarn.hide();
					getButton(IDialogConstants.OK_ID).setEnabled(true);
				}
			}
		});

		// Setting text from code fires no key event, so the prefilled name is not validated and OK
		// stays disabled.
		text.setText(componentPageService.getCurrentConfigration().getName());
		getShell().setText(Messages.RenameConfiguration);
		// The decoration is created after the listener is added, but the listener only runs on
		// later key events, by which point the field is set.
		controlDecorationwarn = new ControlDecoration(text, SWT.LEFT | SWT.TOP);
		Image image = FieldDecorationRegistry.getDefault().getFieldDecoration(FieldDecorationRegistry.DEC_ERROR).getImage();
		controlDecorationwarn.setImage(image);
		// The error marker is visible only while the text field has focus.
		controlDecorationwarn.setShowOnlyOnFocus(true);
		controlDecorationwarn.hide();
		return composite;
	}

	@Override
	protected void createButtonsForButtonBar(Composite parent) {
		super.createButtonsForButtonBar(parent);
		// Button id 0 is the OK button, so the dialog opens with OK disabled.
		getButton(0).setEnabled(false);
	}
}

/*
 * Asks for a new configuration name and checks it on every key release. Each check trims the text,
 * rejects names already held by the component's service entry or not matching an identifier
 * pattern, and toggles both the OK button and an error decoration. Only an accepted entry is
 * stored in newName, which getNewName returns trimmed. OK starts disabled, so a name reaches the
 * caller only after a keystroke has accepted one.
 */
package com.velrator.smc.tools.swcomponent.elcl.ui.tree.action.dialog;

import com.velrator.smc.tools.swcomponent.elcl.ui.messages.Messages;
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
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

public class RenameDialog extends IconAndMessageDialog {
	private Composite composite;
	private String newName;
	private Composite compositeRename;
	private Text text;
	private ControlDecoration controlDecorationwarn;
	private String currentName;
	private String title;
	private ComponentPageService componentPageService;

	public RenameDialog(Shell parent, String currentName,
			ComponentPageService componentPageService, String title) {
		super(parent);
		getButton(IDialogConstants.OK_ID);
		this.currentName = currentName;
		this.componentPageService = componentPageService;
		this.title = title;
	}

	@Override
	protected Image getImage() {
		return null;
	}

	public String getNewName() {
		return newName.trim();
	}

	/**
	 * True when the service entry already has a configuration with this exact name, which the key
	 * listener treats as a blocking error.
	 */
	private boolean hasExistName(String name) {
		if (componentPageService.getComponentServiceEntry()
				.containsConfiguration(name))
			return true;
		else
			return false;
	}

	@Override
	protected Control createDialogArea(Composite parent) {
		composite = new Composite(getShell(), SWT.NONE);
		composite.setLayout(new GridLayout(1, false));

		compositeRename = new Composite(composite, SWT.NONE);
		compositeRename.setLayout(new GridLayout(2, false));
		GridData gd_compositeRename = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gd_compositeRename.heightHint = 72;
		gd_compositeRename.widthHint = 408;
		compositeRename.setLayoutData(gd_compositeRename);

		Label lblNewName = new Label(compositeRename, SWT.NONE);
		GridData gd_lblNewName = new GridData(SWT.FILL, SWT.FILL, false, false,
				1, 1);
		gd_lblNewName.widthHint = 81;
		lblNewName.setLayoutData(gd_lblNewName);
		lblNewName.setText(Messages.NewName);
		// identifier-like: starts with a letter or underscore
		String configurationNameSystemRule = "[_a-zA-Z]+\\w*";
		text = new Text(compositeRename, SWT.BORDER);
		GridData gd_text = new GridData(SWT.RIGHT, SWT.FILL, true, false, 1, 1);
		gd_text.widthHint = 291;
		text.setLayoutData(gd_text);

		text.addKeyListener(new KeyAdapter() {
			@Override
			public void keyReleased(KeyEvent e) {

				String name = text.getText();
				// Trimmed so surrounding spaces neither fail the pattern nor slip past the
				// duplicate check.
				name = name.trim();
				if (hasExistName(name)) {
					controlDecorationwarn.show();
					getButton(IDialogConstants.OK_ID).setEnabled(false);
					controlDecorationwarn
							.setDescriptionText(Messages.ThisNameHasAlreadyExist
									+ "!");
				} else {
					if (!name.isEmpty() && name.matches(configurationNameSystemRule)) {
						// Stores the untrimmed text; trimming is left to getNewName. A later
						// invalid entry leaves this value in place but disables OK.
						newName = text.getText();
						controlDecorationwarn.hide();
						getButton(IDialogConstants.OK_ID).setEnabled(true);
					} else {
						controlDecorationwarn.show();
						getButton(IDialogConstants.OK_ID).setEnabled(false);
						controlDecorationwarn
								.setDescriptionText(Messages.InvalidFunctionName);
					}
				}
			}
		});
		// setText raises no key event, so the listener has not run yet and OK stays disabled until
		// the user types. The listener also uses the decoration created below, which works only
		// because key events arrive after this method returns.
		text.setText(currentName);
		getShell().setText(title);
		controlDecorationwarn = new ControlDecoration(text, SWT.LEFT
				| SWT.TOP);
		Image image = FieldDecorationRegistry.getDefault()
				.getFieldDecoration(FieldDecorationRegistry.DEC_ERROR)
				.getImage();
		controlDecorationwarn.setImage(image);
		// The warning icon is visible only while the text field has focus.
		controlDecorationwarn.setShowOnlyOnFocus(true);
		controlDecorationwarn.hide();

		return composite;
	}

	@Override
	protected void createButtonsForButtonBar(Composite parent) {
		super.createButtonsForButtonBar(parent);
		// Must follow the super call, since getButton returns the OK button only once the bar has
		// created it.
		getButton(IDialogConstants.OK_ID).setEnabled(false);
	}

}

/*
 * Asks for a new configuration name in a warning-style message dialog with OK and Cancel buttons.
 * createCustomArea adds a label and a text field whose key listener checks each trimmed entry
 * against the names already in the component service entry and against an identifier pattern. Each
 * check shows or hides an error decoration and enables or disables OK. OK starts disabled in
 * createButtonsForButtonBar, and getNewName returns the last text that passed both checks,
 * trimmed.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.ui.tree.actions.dialog;

import com.velrator.smc.tools.swcomponent.codegenerator.ui.message.Messages;
import com.velrator.smc.tools.swcomponent.ui.page.service.ComponentPageService;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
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

public class RenameDialog extends MessageDialog{

	private Composite composite;
	private Composite compositeRename;
	private Text text;
	/**
	 * Set only when a key release leaves valid text; it holds the raw field text, and trimming
	 * happens in getNewName.
	 */
	private String newName;
	private String currentName;
	private ControlDecoration controlDecorationwarn;
	private ComponentPageService componentPageService;
	
	public RenameDialog(Shell parentShell,String configurationName,ComponentPageService componentPageService,String dialogTitel) {
		// No title image is passed, the warning icon is shown, and button index 0, OK, is the
		// default.
		super(parentShell, dialogTitel, null, Messages.NotMergeWarning, MessageDialog.WARNING, 0,
				new String[] { IDialogConstants.OK_LABEL,
						IDialogConstants.CANCEL_LABEL });
		currentName = configurationName;
		this.componentPageService = componentPageService;
	}
	
	/**
	 * Returns the last value that passed the key listener's checks; later invalid typing does not
	 * change it.
	 */
	public String getNewName(){
		return newName.trim();
	}
	
	/**
	 * The duplicate check is delegated to the component service entry; callers pass the already
	 * trimmed name.
	 */
	private boolean hasExistName(String name) {
		if (componentPageService.getComponentServiceEntry()
				.containsConfiguration(name)) {
			return true;
		}
		return false;
	}
	
	@Override
	protected Control createCustomArea(Composite parent) {
		composite = new Composite(parent, SWT.NONE);
		composite.setLayout(new GridLayout(1, false));

		compositeRename = new Composite(composite, SWT.NONE);
		compositeRename.setLayout(new GridLayout(2, false));
		GridData gd_compositeRename = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gd_compositeRename.heightHint = 72;
		gd_compositeRename.widthHint = 408;
		compositeRename.setLayoutData(gd_compositeRename);

		// new name
		Label lblNewName = new Label(compositeRename, SWT.NONE);
		GridData gd_lblNewName = new GridData(SWT.FILL, SWT.FILL, false,
				false, 1, 1);
		gd_lblNewName.widthHint = 81;
		lblNewName.setLayoutData(gd_lblNewName);
		lblNewName.setText(Messages.NewName);
		
		// A name must start with a letter or underscore followed by word characters. For example,
		// "_cfg1" passes, while "1cfg" and "my-cfg" fail.
		String configurationNameSystemRule = "[_a-zA-Z]+\\w*";

		text = new Text(compositeRename, SWT.BORDER);
		GridData gd_text = new GridData(SWT.RIGHT, SWT.FILL, true, false, 1,
				1);
		gd_text.widthHint = 291;
		text.setLayoutData(gd_text);
		text.addKeyListener(new KeyAdapter() {
			public void keyReleased(KeyEvent e) {
				String name = text.getText();
				name = name.trim();

				// The duplicate check runs before the format check, so a name that exists shows
				// the already-exists message even if it also breaks the pattern. If the entry
				// contains the unchanged current name, that name also counts as existing.
				if (hasExistName(name)) {
					controlDecorationwarn.show();
					getButton(IDialogConstants.OK_ID).setEnabled(false);
					controlDecorationwarn
							.setDescriptionText(Messages.ThisNameHasAlreadyExist + "!");
				} else if (name.isEmpty()
						|| !name.matches(configurationNameSystemRule)) {
					controlDecorationwarn.show();
					getButton(IDialogConstants.OK_ID).setEnabled(false);
					controlDecorationwarn
							.setDescriptionText(Messages.InvalidFunctionName);
				} else {
					// Stores the untrimmed text; getNewName trims it when read.
					newName = text.getText();
					controlDecorationwarn.hide();
					getButton(IDialogConstants.OK_ID).setEnabled(true);
				}
			}
		});
		// Setting text programmatically fires no key event, so the initial name is not validated
		// and newName stays unset until the user types.
		text.setText(currentName);

		// The listener above uses this decoration, but it only runs on later key releases, by
		// which time the decoration exists.
		controlDecorationwarn = new ControlDecoration(text, SWT.TOP
				| SWT.LEFT);
		Image image = FieldDecorationRegistry.getDefault()
				.getFieldDecoration(FieldDecorationRegistry.DEC_ERROR)
				.getImage();
		controlDecorationwarn.setImage(image);
		// Even after show is called, the error icon is only visible while the text field has
		// focus.
		controlDecorationwarn.setShowOnlyOnFocus(true);
		controlDecorationwarn.hide();
		
		return composite;
	}

	@Override
	protected void createButtonsForButtonBar(Composite parent) {
		super.createButtonsForButtonBar(parent);
		// OK stays disabled until a key release leaves a valid name that is not yet taken.
		getButton(IDialogConstants.OK_ID).setEnabled(false);
	}
	
	
}

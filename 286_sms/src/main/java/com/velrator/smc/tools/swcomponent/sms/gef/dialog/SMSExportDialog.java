/*
 * Shows a modal dialog where the user types a display name and picks a target directory, which
 * gives the path directory/name.sms, returned together with the name and the extension. Each edit
 * of the name runs updateFields. It rejects names containing #, %, slash or backslash, rebuilds
 * the read-only path field, and enables Save only for a valid non-empty name. Saving goes through
 * saveExportData, which asks before overwriting an existing file and fills the three-slot
 * exportData array that openDialog and the getters read. Save can start from a mouse click, from
 * the shell's Enter handler or from okPressed, and an empty display-name slot tells okPressed that
 * no save has run yet.
 */
package com.velrator.smc.tools.swcomponent.sms.gef.dialog;

import com.velrator.smc.tools.swcomponent.sms.Messages;
import com.velrator.smc.tools.swcomponent.sms.SMSPlugin;

import java.nio.file.InvalidPathException;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.regex.Pattern;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.dialogs.TitleAreaDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.FocusAdapter;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.DirectoryDialog;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

public class SMSExportDialog extends TitleAreaDialog {
	private Text displayNameText;
	private Text fileNameText;
	private Path parentPath;
	/**
	 * Slot 0 holds the full file path, slot 1 the display name and slot 2 the extension. They stay
	 * empty strings until saveExportData succeeds, so a cancelled dialog yields three empty
	 * strings.
	 */
	private String[] exportData;
	/**
	 * Absolute path of the last valid non-empty name, used only in the overwrite prompt.
	 */
	private String completeFilePath;

	private Button saveBtn;
	private Button browseBtn;
	private Button cancelBtn;

	/**
	 * Matches any text containing #, %, a backslash or a forward slash, such as "a/b" or "50%".
	 */
	private static Pattern pattern = Pattern.compile(".*[#%\\\\/].*"); //$NON-NLS-1$
	private static final int SIZE_WIDTH_DEFAULT = 500;
	private static final int SIZE_HIGHT_DEFAULT = 300;

	public SMSExportDialog(Shell parentShell, String scfgPath) {
		super(parentShell);
		setHelpAvailable(false);
		setShellStyle(SWT.APPLICATION_MODAL | SWT.RESIZE | SWT.MAX
				| SWT.TITLE | SWT.CLOSE);

		// Init data array
		exportData = new String[] { "", "", "" }; //$NON-NLS-1$ //$NON-NLS-2$//$NON-NLS-3$

		parentPath = Paths.get(scfgPath);
	}

	/**
	 * open() blocks until the modal dialog closes; a copy of the array is returned so callers
	 * cannot change the dialog's own array.
	 */
	public String[] openDialog() {
		open();
		return exportData.clone();
	}

	@Override
	protected Control createDialogArea(Composite parent) {
		setTitle(Messages.ExportDialog_ExportSettings);

		Composite area = (Composite) super.createDialogArea(parent);
		Composite container = new Composite(area, SWT.NONE);
		container.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1,
				1));
		GridLayout glArea = new GridLayout(3, false);
		glArea.marginWidth = 10;
		glArea.marginHeight = 10;
		container.setLayout(glArea);

		Label displayNameLabel = new Label(container, SWT.NONE);
		displayNameLabel.setText(Messages.ExportDialog_DisplayName);

		displayNameText = new Text(container, SWT.BORDER);
		displayNameText.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true,
				false, 2, 1));
		displayNameText.setFocus();
		displayNameText.addModifyListener(e -> updateFields());
		displayNameText.addFocusListener(new FocusAdapter() {
			@Override
			public void focusGained(FocusEvent e) {
				setMessage(Messages.ExportDialog_EnterDisplayName);
			}
		});

		Label fileNameLabel = new Label(container, SWT.NONE);
		fileNameLabel.setText(Messages.ExportDialog_Filename);

		fileNameText = new Text(container, SWT.BORDER);
		fileNameText.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true,
				false, 1, 1));
		fileNameText.setEditable(false);
		// Until a name is typed, the field shows only the absolute start directory.
		fileNameText.setText(parentPath.toAbsolutePath().toString());

		browseBtn = new Button(container, SWT.NONE);
		// Enter on the focused Browse button opens the chooser, and the shell-level Enter handler
		// skips saving in that case.
		browseBtn.addTraverseListener(e -> {
			if (e.character == SWT.CR) {
				if (browseBtn.isFocusControl()) {
					browseDir();
				}
			}
		});
		browseBtn.setLayoutData(new GridData(SWT.CENTER, SWT.CENTER, false,
				false, 1, 1));
		browseBtn.addMouseListener(new MouseAdapter() {

			@Override
			public void mouseDown(MouseEvent e) {
				if (e.button == 1) {
					browseDir();
				}
			}

		});
		browseBtn.setText(Messages.ExportDialog_Browse);

		// Empty label spanning all three columns; it takes up the remaining space below the
		// fields.
		Label label = new Label(container, SWT.NONE);
		label.setLayoutData(new GridData(SWT.CENTER, SWT.CENTER, true, true, 3,
				1));

		return area;
	}

	// Override the method to create buttons in button bar
	@Override
	protected void createButtonsForButtonBar(Composite parent) {
		// Create 'Save' button
		saveBtn = createButton(parent, SWT.NONE, Messages.SMSExportDialog_Save, true);
		// A left click saves and closes directly. The id passed as SWT.NONE is 0, the same value
		// as IDialogConstants.OK_ID, so the dialog also routes this button to okPressed.
		saveBtn.addMouseListener(new MouseAdapter() {

			@Override
			public void mouseDown(MouseEvent e) {
				if (e.button == 1) {
					if (saveExportData()) {
						close();
					}
				}
			}

		});
		saveBtn.setText(Messages.SMSExportDialog_Save);
		// Save stays disabled until updateFields sees a valid non-empty name.
		saveBtn.setEnabled(false);

		// Create 'Cancel' button
		cancelBtn = createButton(parent, CANCEL, IDialogConstants.CANCEL_LABEL, false);
		cancelBtn.setText(Messages.SMSExportDialog_Cancel);
	}

	@Override
	protected void okPressed() {
		// Keyboard activation of Save stores the data too, unless the Enter handler already did.
		if (exportData[1].isEmpty() && !saveExportData()) {
			return;
		}
		super.okPressed();
	}

	@Override
	protected void configureShell(Shell newShell) {
		// Enter saves at once unless focus is on Browse or Cancel. If the user declines the
		// overwrite, doit is set to false and the default Save button is not pressed; otherwise
		// okPressed follows and finds slot 1 already filled.
		newShell.addTraverseListener(e -> {
			if (e.character == SWT.CR) {
				if (saveBtn.getEnabled()
						&& !browseBtn.isFocusControl()
						&& !cancelBtn.isFocusControl()) {
					e.doit = saveExportData();
				}
			}
		});
		newShell.setText(Messages.SMSPage_Export);
		super.configureShell(newShell);
	}

	@Override
	protected void constrainShellSize() {
		super.constrainShellSize();
		// Forces a fixed 500 by 300 size after the base class has fitted the shell.
		getShell().setSize(SIZE_WIDTH_DEFAULT, SIZE_HIGHT_DEFAULT);
	}

	/**
	 * Recomputes the target path from the current directory and name. For example, directory /work
	 * and name motor give /work/motor.sms and enable Save; an empty name shows the directory alone
	 * and disables Save.
	 */
	private void updateFields() {
		try {
			// Check that there's no special characters.
			if (pattern.matcher(displayNameText.getText()).matches()) {
				// Thrown only to reach the shared handler below, which also catches the
				// InvalidPathException that resolve throws for names the file system rejects.
				throw new InvalidPathException("", ""); //$NON-NLS-1$ //$NON-NLS-2$
			}
			// Check to enable/disable Save button
			Path filePath = parentPath.resolve(displayNameText.getText() + ".sms"); //$NON-NLS-1$
			if (!displayNameText.getText().isEmpty()) {
				completeFilePath = filePath.toAbsolutePath().toString();
				fileNameText.setText(completeFilePath);
				saveBtn.setEnabled(true);
			} else {
				fileNameText.setText(parentPath.toString());
				saveBtn.setEnabled(false);
			}
			// Clear error message
			setErrorMessage(null);
		} catch (InvalidPathException e) {
			// On error, the path field keeps its previous text and Save stays disabled until the
			// name is valid again.
			SMSPlugin.logException(e);
			// Invalid characters for creating file
			saveBtn.setEnabled(false);
			setErrorMessage(Messages.ExportDialog_InvalidCharacter);
		}
	}

	public String[] getExportData() {
		return exportData.clone();
	}

	public String getFullFileName() {
		return exportData[0];
	}

	public String getDisplayName() {
		return exportData[1];
	}

	public String getExtension() {
		return exportData[2];
	}

	/**
	 * Returns false without storing anything when the file exists and the user does not pick Yes.
	 * The prompt defaults to No (index 1), and only response 0 proceeds, so closing the prompt
	 * counts as No.
	 */
	private boolean saveExportData() {
		// Check file exist
		if (Paths.get(fileNameText.getText()).toFile().exists()) {
			MessageDialog warnOverwrite = new MessageDialog(getShell(),
					Messages.ExportDialog_ConfirmOverwriteTitle,
					null,
					String.format(Messages.ExportDialog_OverwriteMessage,
							completeFilePath),
					MessageDialog.QUESTION,
					new String[] { Messages.SMSExportDialog_Yes, Messages.SMSExportDialog_No }, 1);
			int response = warnOverwrite.open();
			if (response != 0) {
				return false;
			}
		}
		// The path comes from the displayed field, so it reflects the last successful
		// updateFields.
		exportData[0] = fileNameText.getText();
		exportData[1] = displayNameText.getText();
		exportData[2] = ".sms"; //$NON-NLS-1$
		return true;
	}

	private void browseDir() {
		DirectoryDialog dd = new DirectoryDialog(getShell());
		// Opens at the current directory. A cancelled chooser returns null and leaves the
		// directory and path unchanged.
		dd.setFilterPath(parentPath.toString());
		String path = dd.open();

		if (path != null) {
			parentPath = Paths.get(path);
			updateFields();
		}
	}
}

/*
 * Shows a modal dialog for choosing an XML file to import. The read-only text field first shows
 * the starting folder. Browse, by click or by Enter, opens a file dialog filtered to *.xml in
 * parentPath. A chosen file becomes completeFilePath, and updateFields enables Import only if that
 * file exists. Import or OK copies completeFilePath into selectedFilePath, which getFullFileName
 * returns, so after a cancel it stays null.
 */
package com.velrator.smc.tools.pins.ui.view.list;

import com.velrator.smc.tools.pins.ui.international.Messages;

import java.io.File;
import java.nio.file.Path;
import java.nio.file.Paths;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.TitleAreaDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

public class ImportDialog extends TitleAreaDialog {
	private Text fileNameText;
	/**
	 * Folder the file dialog opens in. It starts as the constructor's path and then follows the
	 * folder of each chosen file.
	 */
	protected Path parentPath;

	/**
	 * Last file picked through Browse; it is null until a pick is made.
	 */
	protected String completeFilePath;
	/**
	 * Set only when the import is confirmed, so a caller reads null after Cancel or closing the
	 * window.
	 */
	private String selectedFilePath = null;
	private Button importBtn;
	private Button browseBtn;
	private Button cancelBtn;
	

	public ImportDialog(Shell parentShell, String scfgPath) {
		super(parentShell);
		setHelpAvailable(false);
		setShellStyle(SWT.CLOSE | SWT.TITLE | SWT.RESIZE | SWT.MAX | SWT.APPLICATION_MODAL);
		parentPath = Paths.get(scfgPath);
	}
	

	@Override
	protected Control createDialogArea(Composite parent) {

		setTitle(Messages.Pins_ImportSettingTooltip);
		setMessage(Messages.PinImportDialog_Message);

		Composite area = (Composite) super.createDialogArea(parent);
	
		// The outer layout has no margins or spacing; the inner container's 10-pixel margins give
		// the padding.
		GridLayout glArea = new GridLayout(1, false);
		glArea.marginWidth = 0;
		glArea.marginHeight = 0;
		glArea.verticalSpacing = 0;
		glArea.horizontalSpacing = 0;
		area.setLayout(glArea);

		
		Composite container = new Composite(area, SWT.NONE);
		container.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		// Three columns: label, stretching text field, Browse button.
		glArea = new GridLayout(3, false);
		glArea.marginWidth = 10;
		glArea.marginHeight = 10;
		container.setLayout(glArea);

		Label fileNameLabel = new Label(container, SWT.NONE);
		fileNameLabel.setText(Messages.PinMessageDialog_Filename);

		fileNameText = new Text(container, SWT.BORDER);
		fileNameText.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		// Because the field is read-only, the path changes only through Browse, which keeps the
		// text and completeFilePath together.
		fileNameText.setEditable(false);
		fileNameText.setText(parentPath.toAbsolutePath().toString());

		browseBtn = new Button(container, SWT.NONE);
		// Enter on the focused button opens the file dialog, so browsing works without a mouse.
		browseBtn.addTraverseListener(e -> {
			if (e.character == '\r' && browseBtn.isFocusControl()) {
				fileDir();
				}
			});
		browseBtn.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1));
		browseBtn.addMouseListener(new MouseAdapter() {
			public void mouseDown(MouseEvent e) {
				// Only the primary button opens the dialog.
				if (e.button == 1) {
					fileDir();
				}
			}
		});
		browseBtn.setText(Messages.PinMessageDialog_Browse);

		return area;
	}
	
	@Override
	protected void createButtonsForButtonBar(Composite parent) {
		importBtn = createButton(parent, IDialogConstants.OK_ID, Messages.Pins_Import,
				true);

		importBtn.addMouseListener(new MouseAdapter() {
			 @Override
			public void mouseDown(MouseEvent e) {
				if (e.button == 1) {
					selectedFilePath = completeFilePath;
					close();
				}
			}
		});
		importBtn.setText(Messages.Pins_Import);
		// Stays disabled until updateFields confirms that the chosen file exists.
		importBtn.setEnabled(false);
		cancelBtn = createButton(parent, IDialogConstants.CANCEL_ID,
				IDialogConstants.CANCEL_LABEL, false);
		cancelBtn.setText(Messages.PinMessageDialog_Cancel);
	}

	@Override
	protected void configureShell(Shell newShell) {
		newShell.setText(Messages.Pins_Import);
		super.configureShell(newShell);
	}

	protected void updateFields() {
		//Check the newly input file is a exist file
		File tmpFile = new File(completeFilePath);
		// For a missing file, the text keeps the previous path, Import is disabled and an error is
		// shown; an existing file clears the error.
		if (tmpFile.exists()) {
			fileNameText.setText(completeFilePath);
			importBtn.setEnabled(true);
			importBtn.setFocus();
			setErrorMessage(null);
		} else {
			importBtn.setEnabled(false);
			setErrorMessage(Messages.PinImportDialog_InvalidPath);
		}
	}

	public String getFullFileName() {
		return selectedFilePath;
	}

	@Override
	protected void okPressed() {
		// The OK route, such as Enter on the default button, also records the choice before the
		// dialog closes.
		selectedFilePath = completeFilePath;
		super.okPressed();
	}

	protected void fileDir() {
		FileDialog fd = new FileDialog(getShell(), SWT.OPEN | SWT.SINGLE);
		fd.setText(Messages.Pins_Import);
		String[] filterExt = { "*.xml" };
		fd.setFilterPath(parentPath.toString());
		fd.setFilterExtensions(filterExt);

		// Returns null on cancel, which leaves the path and buttons unchanged.
		String selected = fd.open();

		if (selected != null) {

			//Redirect to the folder of the selected file
			parentPath = Paths.get(selected).getParent();

			completeFilePath = selected;
			updateFields();
		}
	}

	@Override
	public void create() {
		super.create();
		//use new size computed from the content
		int height = getShell().computeSize(SWT.DEFAULT, SWT.DEFAULT, true).y;
		getShell().setSize(getInitialSize().x, height);
	}
}

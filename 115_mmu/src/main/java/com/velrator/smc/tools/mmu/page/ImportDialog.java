/*
 * Lets the user pick an import template, either one of two XML templates bundled with the plug-in
 * (through a combo) or any file chosen by browsing. The two radio buttons enable one group of
 * widgets and disable the other. Each selection path writes templatePath, which the caller reads
 * through getTemplatePath once the dialog has closed. The path passed to the constructor sets the
 * starting state: setImportInfo matches it against the two bundled template names, and any other
 * path falls back to the custom group showing that path.
 */
package com.velrator.smc.tools.mmu.page;

import com.velrator.smc.common.utility.PathUtility;

import org.eclipse.core.runtime.IPath;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.TitleAreaDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

public class ImportDialog extends TitleAreaDialog
{

	private Text customLocation;
	private Label lblSpecifyLocation;
	private Label lblSelectTemplate;
	private Combo combo;
	private Button btnDefaultTemplaten;
	private Button btnCustomTemplate;
	/**
	 * The result of the dialog, written by the radio, combo and browse handlers and by
	 * setImportInfo, and returned by getTemplatePath.
	 */
	private String templatePath;
	private IPath defaultPath;
	private Button btnBrowseButton;
	/**
	 * Path of the previous import, which setImportInfo reads to decide which group starts
	 * selected.
	 */
	private String importPath;
	/**
	 * Absolute locations of the two bundled templates, resolved from the plug-in when the dialog
	 * object is built; setImportInfo and the handlers copy one of them into templatePath.
	 */
	private String bootModePath = PathUtility.getBundlePath("com.velrator.smc.tools.mmu",
			"/resources/importtemplate/bootmode.xml");
	private String evalboardPath = PathUtility.getBundlePath("com.velrator.smc.tools.mmu",
			"/resources/importtemplate/evalboard.xml");
	
	public ImportDialog(Shell parentShell, IPath path, String importpath) {
		super(parentShell);
		this.defaultPath = path;
		this.importPath = importpath;
	}

	/**
	 * Configure the shell so that the MMU page name is used as its title
	 */
	protected void configureShell(Shell shell) {
		super.configureShell(shell);
		shell.setText(Messages.mmuPageName);
	}

	// The Body area of the Dialog
	protected Control createDialogArea(Composite parent) {

		setTitle(Messages.mmuImportTitle);

		final Composite composite = new Composite(parent, SWT.NONE);
		composite.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
		// Three columns. Each radio sits alone in its row, padded by two empty labels, and is
		// followed by a row with either a label and a combo spanning two columns or a label, a
		// text field and a browse button.
		composite.setLayout(new GridLayout(3, false));
	
		btnDefaultTemplaten = new Button(composite, SWT.RADIO);
		btnDefaultTemplaten.setText(Messages.mmuUseDefaultTemplate);
		btnDefaultTemplaten.addListener(SWT.Selection, new Listener() {
			public void handleEvent(Event e) {
				lblSpecifyLocation.setEnabled(false);
				customLocation.setEnabled(false);
				btnBrowseButton.setEnabled(false);
				lblSelectTemplate.setEnabled(true);
				combo.setEnabled(true);
				// These listeners use widgets created further down, which works because they only
				// run after createDialogArea has built them all. The template is chosen by the
				// combo's shown text: text containing "Boot mode" picks the boot mode file, and
				// anything else picks the evaluation board file.
				if (combo.getText().contains("Boot mode")) {
					templatePath = bootModePath;
				} else {
					templatePath = evalboardPath;
				}
			}
		});		
		new Label(composite, SWT.NONE);
		new Label(composite, SWT.NONE);
		lblSelectTemplate = new Label(composite, SWT.NONE);
		lblSelectTemplate.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		lblSelectTemplate.setText(Messages.mmuSelectTemplate);
		combo = new Combo(composite, SWT.READ_ONLY);
		combo.setItems(new String[] { Messages.mmuComboItem1, Messages.mmuComboItem2});
		combo.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 2, 1));
		// Index 0 is preselected so the combo never starts empty; setImportInfo may switch it to
		// 1.
		combo.select(0);

		combo.addListener(SWT.Selection, new Listener() {
			public void handleEvent(Event e) {
				if (combo.getSelectionIndex() == 0) { //Boot mode
					templatePath = bootModePath;
				} else if (combo.getSelectionIndex() == 1) { //Evaluation board
					templatePath = evalboardPath;
					importPath = templatePath;
				}
			}
		});
		
		btnCustomTemplate = new Button(composite, SWT.RADIO);
		btnCustomTemplate.setText(Messages.mmuCustomTemplate);
		btnCustomTemplate.addListener(SWT.Selection, new Listener() {
			public void handleEvent(Event e) {
				lblSelectTemplate.setEnabled(false);
				combo.setEnabled(false);
				lblSpecifyLocation.setEnabled(true);
				customLocation.setEnabled(true);
				btnBrowseButton.setEnabled(true);
				// Takes whatever the read-only text field holds, which is either the last browsed
				// file or the path filled in by setImportInfo.
				templatePath = customLocation.getText();
			}
		});
		
		new Label(composite, SWT.NONE);
		new Label(composite, SWT.NONE);
		lblSpecifyLocation = new Label(composite, SWT.NONE);
		lblSpecifyLocation.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		lblSpecifyLocation.setText(Messages.mmuSpecifyLocation);
		// Read-only, so the path can only come from the file dialog or from setImportInfo, never
		// from typing.
		customLocation = new Text(composite, SWT.BORDER | SWT.READ_ONLY);
		customLocation.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
			
		btnBrowseButton = new Button(composite, SWT.NONE);
		btnBrowseButton.setText(Messages.mmuBrowse);
		btnBrowseButton.addListener(SWT.Selection, new Listener() {
			public void handleEvent(Event e) {
				FileDialog fd = new FileDialog(composite.getShell(), SWT.OPEN);
				fd.setText(Messages.mmuTitleImport);
				String[] filterExt = { "*.xml", "*.*" };
				// The browser opens in the directory given to the constructor and lists XML files
				// first, with an all-files filter as the alternative.
				fd.setFilterPath(defaultPath.toString());
				fd.setFilterExtensions(filterExt);
				String selected = fd.open();
				// open returns null when the user cancels, which leaves the current template and
				// the text field unchanged.
				if (selected != null) {
					templatePath = selected;
					customLocation.setText(selected);
				}
			}
		});
		
		// Must run last because it sets the state of the widgets created above; called any
		// earlier, it would touch fields that are still null.
		setImportInfo();
		return composite;
	}

	// Create the OK and CANCEL buttons
	protected void createButtonsForButtonBar(Composite parent) {
		createButton(parent, IDialogConstants.OK_ID, IDialogConstants.OK_LABEL, true).setEnabled(false);
		createButton(parent, IDialogConstants.CANCEL_ID, IDialogConstants.CANCEL_LABEL, false);
		getButton(IDialogConstants.OK_ID).setEnabled(true);
	}

	protected boolean isResizable() {
		return true;
	}
	
	/**
	 * Null until createDialogArea has run, since only that method and its handlers assign it.
	 */
	public String getTemplatePath() {
		return templatePath;
	}
	
	/**
	 * set import infomation
	 */
	private void setImportInfo() {
		// A null path becomes an empty string so the contains checks below can run; it then
		// matches neither template and ends in the custom branch.
		if (importPath == null)
			importPath = "";
		// Backslashes and forward slashes before the template name both match here. Any other
		// path goes to the custom branch.
		if (importPath.replace('\\', '/').contains("importtemplate/bootmode.xml")) {
			lblSelectTemplate.setEnabled(true);
			btnDefaultTemplaten.setSelection(true);
			combo.setEnabled(true);
			combo.select(0);
			btnCustomTemplate.setSelection(false);
			customLocation.setEnabled(false);
			lblSpecifyLocation.setEnabled(false);
			btnBrowseButton.setEnabled(false);
			templatePath = bootModePath;
		} else if (importPath.replace('\\', '/').contains("importtemplate/evalboard.xml")) {
			lblSelectTemplate.setEnabled(true);
			btnDefaultTemplaten.setSelection(true);
			combo.setEnabled(true);
			combo.select(1);
			btnCustomTemplate.setSelection(false);
			customLocation.setEnabled(false);
			lblSpecifyLocation.setEnabled(false);
			btnBrowseButton.setEnabled(false);
			templatePath = evalboardPath;
		} else {
			lblSelectTemplate.setEnabled(false);
			btnDefaultTemplaten.setSelection(false);
			combo.select(0);
			combo.setEnabled(false);
			btnCustomTemplate.setSelection(true);
			customLocation.setText(importPath);
			lblSpecifyLocation.setEnabled(true);
			btnBrowseButton.setEnabled(true);
			templatePath = importPath;
		}
	}
}

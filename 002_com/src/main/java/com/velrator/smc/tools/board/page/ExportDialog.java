/*
 * Shows a modal dialog where the user enters a display name and an optional version and picks a
 * target directory, then builds the export file path from them. Each edit of either text field,
 * and each directory chosen with Browse, goes through updateFields, which checks the text,
 * recomputes the path and turns Save on or off. Save by mouse, by Enter or through okPressed calls
 * saveExportData, which asks before overwriting an existing file and then fills the four-slot
 * exportData array. Callers read that array after the dialog closes; it stays all empty strings if
 * nothing was saved.
 */
package com.velrator.smc.tools.board.page;

import com.velrator.smc.tools.board.Activator;

import java.nio.file.InvalidPathException;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.regex.Pattern;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.dialogs.TitleAreaDialog;
import org.eclipse.jface.window.Window;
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

public class ExportDialog extends TitleAreaDialog {
    private Text displayNameText;
    private Text versionText;
    private Text fileNameText;
    /**
     * Directory the exported file goes into; starts as the constructor's scfgPath and is replaced
     * whenever Browse returns a directory.
     */
    private Path parentPath;
    /**
     * Holds full path, display name, version and extension, in that order; the getters below read
     * these slots by index.
     */
    private String exportData[];
    /**
     * Absolute path computed by updateFields; it is set only while the display name is non-empty
     * and valid, and it is shown in the overwrite question.
     */
    private String completeFilePath;
    private final static String EXTENSION = ".bdf";
    private Button saveBtn, browseBtn, cancelBtn;
    /**
     * Matches any text containing '#', '%', a backslash or a forward slash; either text field
     * matching it blocks Save.
     */
    private static Pattern pattern = Pattern.compile(".*[#%\\\\/].*");


    /**
     * scfgPath must be a string Paths.get accepts, because it becomes the initial directory shown
     * in the file name field.
     */
    public ExportDialog(Shell parentShell, String scfgPath)
    {
    	super(parentShell);
    	setHelpAvailable(false);
    	setShellStyle(SWT.CLOSE|SWT.MAX|SWT.TITLE|SWT.RESIZE|SWT.APPLICATION_MODAL);
    	// Empty strings rather than nulls, so the getters and the isEmpty test in okPressed work
    	// before any save.
    	exportData = new String[] {"","","",""}; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
        parentPath = Paths.get(scfgPath);
    }

    /**
     * Dialog blocks by default, so this returns only after the dialog closes; the copy keeps
     * callers from writing into the dialog's array.
     */
    public String[] openDialog() {
    	open();
    	return exportData.clone();
    }


    /**
     * Lays out three columns: label, then a text spanning two columns, except the file name row,
     * which puts the read-only path next to Browse; the last empty label takes up the spare space.
     */
    @Override
	protected Control createDialogArea(Composite parent) {
    	setTitle(Messages.ExportDialog_ExportSettings);
        Composite area = (Composite) super.createDialogArea(parent);

        GridLayout glArea = new GridLayout(1, false);
        glArea.marginWidth = 0;
        glArea.marginHeight = 0;
        glArea.verticalSpacing = 0;
        glArea.horizontalSpacing = 0;

        area.setLayout(glArea);

        Composite container = new Composite(area, SWT.NONE);
        container.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
        glArea = new GridLayout(3, false);
        glArea.marginWidth = 10;
        glArea.marginHeight = 10;
        container.setLayout(glArea);

        Label displayNameLabel = new Label(container, SWT.NONE);
        displayNameLabel.setText(Messages.ExportDialog_DisplayName);
        displayNameText = new Text(container, SWT.BORDER);
        displayNameText.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 2, 1));
        displayNameText.setFocus();
        // Typing in the name field recomputes the path, so Save is enabled only while a valid name
        // is present.
        displayNameText.addModifyListener(e->{updateFields();});
        displayNameText.addFocusListener(new FocusAdapter() {
            public void focusGained(FocusEvent e) {
                setMessage(Messages.ExportDialog_EnterDisplayName);
            }
        });

        Label versionLabel = new Label(container, SWT.NONE);
        versionLabel.setText(Messages.ExportDialog_Version);
        versionText = new Text(container, SWT.BORDER);
        versionText.addFocusListener(new FocusAdapter() {
            public void focusGained(FocusEvent e) {
                setMessage(Messages.ExportDialog_EnterVersionNumber);
            }
        });
        versionText.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 2, 1));
        versionText.addModifyListener(e->{updateFields();});
        versionText.setMessage(Messages.ExportDialog_VersionHint);

        Label fileNameLabel = new Label(container, SWT.NONE);
        fileNameLabel.setText(Messages.ExportDialog_Filename);
        fileNameText = new Text(container, SWT.BORDER);
        fileNameText.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
        // The path can be changed only through the name, version and Browse, never by typing into
        // this field.
        fileNameText.setEditable(false);
        fileNameText.setText(parentPath.toAbsolutePath().toString());

        browseBtn = new Button(container, SWT.NONE);
        // Enter on a focused Browse opens the directory chooser here; the shell's Enter handler
        // skips this case so Enter does not also save.
        browseBtn.addTraverseListener(e-> {
            if (e.character == SWT.CR && browseBtn.isFocusControl())
                browseDir();
        });
        browseBtn.setLayoutData(new GridData(SWT.CENTER, SWT.CENTER, false, false, 1, 1));
        browseBtn.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseDown(MouseEvent e) {
                // Only the primary mouse button, button 1, opens the chooser.
                if (e.button == 1)
                    browseDir();
            }
        });
        browseBtn.setText(Messages.MessageDialog_Browse);

        Label label = new Label(container, SWT.NONE);
        label.setLayoutData(new GridData(SWT.CENTER, SWT.CENTER, true, true, 3, 1));

        return area;
    }

    @Override
    protected void createButtonsForButtonBar(Composite parent) {
        saveBtn = createButton(parent, IDialogConstants.OK_ID, Messages.ExportDialog_Save, true);
        saveBtn.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseDown(MouseEvent e) {
                // A mouse press on Save saves first and closes only if saveExportData agrees, so
                // declining the overwrite question keeps the dialog open.
                if (e.button == 1 && saveExportData())
                    close();
            }
        });
        saveBtn.setText(Messages.ExportDialog_Save);
        // Save starts disabled until updateFields sees a valid, non-empty display name.
        saveBtn.setEnabled(false);

        cancelBtn = createButton(parent, IDialogConstants.CANCEL_ID, IDialogConstants.CANCEL_LABEL, false);
        cancelBtn.setText(Messages.BoardPage_Cancel);
    }

    @Override
    protected void configureShell(Shell newShell) {

        newShell.addTraverseListener(e -> {
            // Return on the dialog saves unless focus is on Browse or Cancel; setting doit to the
            // result cancels the Return traversal when the user declines to overwrite.
            if (e.character == SWT.CR && saveBtn.getEnabled() && !browseBtn.isFocusControl() && !cancelBtn.isFocusControl())
                e.doit = saveExportData();
        });
        newShell.setText(Messages.BoardPage_Export);
        super.configureShell(newShell);
    }

    @Override
    protected void okPressed() {
        // The Enter handler and the mouse handler save first; keyboard activation of Save
        // arrives here without a save, so it is run before closing.
        if (!exportData[0].isEmpty() || saveExportData())
            super.okPressed();
    }

    private void updateFields() {
        try {
            // Forbidden characters are routed to the same catch as a path that Path.resolve
            // rejects, so both show the invalid-character error.
            if (pattern.matcher(displayNameText.getText()).matches() || pattern.matcher(versionText.getText()).matches())
            	throw new InvalidPathException("", ""); //$NON-NLS-1$ //$NON-NLS-2$
            // Joins name and version with an underscore: directory /tmp/boards, name Board and
            // version 1.2 give /tmp/boards/Board_1.2.bdf, while an empty version gives Board.bdf.
            String versionStr = (versionText.getText().isEmpty())? "" : ("_" + versionText.getText()); //$NON-NLS-1$ //$NON-NLS-2$
            Path filePath = parentPath.resolve(displayNameText.getText() + versionStr + EXTENSION);
	        // An empty name still resolves to a path (_1.2.bdf or .bdf), so this check is what
	        // keeps Save off until a name is typed.
	        if (!displayNameText.getText().isEmpty()) {
	            completeFilePath = filePath.toAbsolutePath().toString();
	            fileNameText.setText(completeFilePath);
	            saveBtn.setEnabled(true);
	        }else {
	            fileNameText.setText(parentPath.toString());
	            saveBtn.setEnabled(false);
	        }
            setErrorMessage(null);
        }catch (InvalidPathException e) {
            Activator.logException(e);
            saveBtn.setEnabled(false);
            setErrorMessage(Messages.ExportDialog_InvalidCharacter);
        }
    }

    /**
     * Same copy as openDialog, for callers that open the dialog themselves.
     */
    public String[] getExportData() {
        return exportData.clone();
    }

    /**
     * Full path as shown in the file name field; it is an empty string unless a save succeeded.
     */
    public String getFullFileName() {
        return exportData[0];
    }

    public String getDisplayName() {
        return exportData[1];
    }

    public String getVersion() {
        return exportData[2];
    }

    public String getExtension() {
        return exportData[3];
    }

    /**
     * Returns false only when the target file exists and the user does not confirm; otherwise it
     * records the current field values.
     */
    private boolean saveExportData() {

        if (Paths.get(fileNameText.getText()).toFile().exists()) {
            // No is the default button (index 1); open returns the pressed button's index, and Yes
            // is index 0, which equals Window.OK.
            MessageDialog warnOverwrite = new MessageDialog(getShell(), Messages.ExportDialog_ConfirmOverwriteTitle, null, String.format(Messages.ExportDialog_OverwriteMessage, completeFilePath),
                MessageDialog.QUESTION, new String[] {"Yes", "No"}, 1); //$NON-NLS-1$ //$NON-NLS-2$
            int response = warnOverwrite.open();
            if (response != Window.OK)
                return false;
        }
        // The path comes from the visible field, so it matches what the user saw when confirming.
        exportData[0] = fileNameText.getText();
        exportData[1] = displayNameText.getText();
        exportData[2] = versionText.getText();
        exportData[3] = EXTENSION;
        return true;
    }

    /**
     * Opens in the current directory; a cancelled chooser returns null and leaves parentPath and
     * the fields unchanged.
     */
    private void browseDir() {
        DirectoryDialog dd = new DirectoryDialog(getShell());
        dd.setFilterPath(parentPath.toString());
        String path = dd.open();
        if (path != null) {
            parentPath = Paths.get(path);
            updateFields();
        }
    }

}

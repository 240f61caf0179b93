/*
 * Asks for a display name and a target directory, builds the export path as directory/name.xml and
 * shows it in a read-only field. updateFields recomputes that path and enables Save whenever the
 * name or the directory changes. saveExportData, reached through the Save button, the Enter key or
 * okPressed, confirms any overwrite and stores the path, name and extension in exportData.
 * openDialog blocks until the dialog closes and returns a copy of that array, which still holds
 * three empty strings if nothing was saved.
 */
package com.velrator.smc.tools.pins.ui.view.list;

import com.velrator.smc.tools.pins.ui.Activator;
import com.velrator.smc.tools.pins.ui.international.Messages;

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

public class ExportDialog extends TitleAreaDialog {

    private Text displayNameText;
    private Text fileNameText;
    private Path parentPath;
    /**
     * Index 0 holds the full path, 1 the display name and 2 the extension; all stay empty until a
     * save succeeds.
     */
    private String[] exportData;
    /**
     * The last path built from a non-empty name; the overwrite question shows it.
     */
    private String completeFilePath;
    private static final String EXTENSION = ".xml";
    private Button saveBtn;
    private Button browseBtn;
    private Button cancelBtn;
    /**
     * Matches any text that contains '#', '%', a backslash or a slash anywhere.
     */
    private static Pattern pattern = Pattern.compile(".*[#%\\\\/].*");

    public ExportDialog(Shell parentShell, String scfgPath) {
        super(parentShell);
        this.setHelpAvailable(false);
        this.setShellStyle(SWT.NONE | SWT.TITLE | SWT.CLOSE | SWT.MAX | SWT.RESIZE | SWT.APPLICATION_MODAL);
        exportData = new String[]{"", "", ""};
        parentPath = Paths.get(scfgPath);
    }

    public String[] openDialog() {
        open();
        return exportData.clone();
    }

    @Override
    protected Control createDialogArea(Composite parent) {

        setTitle(Messages.Pins_ExportSettingTooltip);
        Composite area = (Composite) super.createDialogArea(parent);

        /* Container for Area*/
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

        /* Entering Display name*/
        Label displayNameLabel = new Label(container, SWT.NONE);
        displayNameLabel.setText(Messages.PinExportDialog_DisplayName);

        displayNameText = new Text(container, SWT.BORDER);
        displayNameText.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 2, 1));
        displayNameText.setFocus();
        displayNameText.addModifyListener(e -> updateFields());
        displayNameText.addFocusListener(new FocusAdapter() {
            @Override
            public void focusGained(FocusEvent e) {
                setMessage(Messages.PinExportDialog_EnterDisplayName);
            }
        });

        /* Entering file complete path */
        Label fileNameLabel = new Label(container, SWT.NONE);
        fileNameLabel.setText(Messages.PinMessageDialog_Filename);

        fileNameText = new Text(container, SWT.BORDER);
        fileNameText.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
        fileNameText.setEditable(false);
        fileNameText.setText(parentPath.toAbsolutePath().toString());

        browseBtn = new Button(container, SWT.NONE);
        // Enter on the focused Browse button opens the directory chooser; the shell's Enter
        // handler skips saving in that case.
        browseBtn.addTraverseListener(e -> {
            if (e.character == '\r' && browseBtn.isFocusControl())
                browseDir();
        });
        browseBtn.setLayoutData(new GridData(SWT.CENTER, SWT.CENTER, false, false, 1, 1));
        browseBtn.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseDown(MouseEvent e) {
                // Only the left mouse button (button 1) opens the chooser.
                if (e.button == 1) {
                    browseDir();
                }
            }
        });
        browseBtn.setText(Messages.PinMessageDialog_Browse);

        Label label = new Label(container, SWT.NONE);
        label.setLayoutData(new GridData(SWT.CENTER, SWT.CENTER, true, true, 3, 1));

        return area;
    }

    @Override
    protected void createButtonsForButtonBar(Composite parent) {
        saveBtn = createButton(parent, IDialogConstants.OK_ID, Messages.PinExportDialog_Save, true);
        // A left click saves and then closes the dialog directly, so a declined overwrite leaves
        // it open.
        saveBtn.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseDown(MouseEvent e) {
                if (e.button == 1) {
                    if (saveExportData())
                        close();
                }
            }
        });
        saveBtn.setText(Messages.PinExportDialog_Save);
        // Stays disabled until updateFields sees a non-empty, valid name.
        saveBtn.setEnabled(false);
        cancelBtn = createButton(parent, IDialogConstants.CANCEL_ID, IDialogConstants.CANCEL_LABEL, false);
        cancelBtn.setText(Messages.PinMessageDialog_Cancel);
    }

    @Override
    protected void okPressed() {
        // Keyboard activation of Save reaches here; data already stored by the Enter handler is kept.
        if (fileNameText.getText().equals(exportData[0]) || saveExportData())
            super.okPressed();
    }

    @Override
    protected void configureShell(Shell newShell) {
        // The save result goes into e.doit, so a declined overwrite stops Enter from pressing the
        // default Save button. After a successful save, okPressed finds exportData[0] equal to the
        // shown path and does not ask again.
        newShell.addTraverseListener(e -> {
            // Checking if enter key is pressed, and focus remains in the dialog outside Browse and Cancel button
            if (e.character == '\r' && saveBtn.getEnabled() && !browseBtn.isFocusControl() && !cancelBtn.isFocusControl())
                e.doit = saveExportData();
        });
        newShell.setText(Messages.Pins_Export);
        super.configureShell(newShell);
    }

    private void updateFields() {
        try {
            // Forbidden characters are reported through the same catch as path strings the file
            // system rejects in resolve, so both cases show the same error and disable Save.
            if (pattern.matcher(displayNameText.getText()).matches())
                throw new InvalidPathException("", "");
            Path filePath = parentPath.resolve(displayNameText.getText() + EXTENSION);
            // With an empty name the field goes back to the directory alone and Save stays off;
            // the path built above is not used.
            if (!displayNameText.getText().isEmpty()) {
                completeFilePath = filePath.toAbsolutePath().toString();
                fileNameText.setText(completeFilePath);
                saveBtn.setEnabled(true);
            } else {
                fileNameText.setText(parentPath.toString());
                saveBtn.setEnabled(false);
            }
            setErrorMessage(null);
        } catch (final InvalidPathException e) {
            Activator.logException(e);
            saveBtn.setEnabled(false);
            setErrorMessage(Messages.PinExportDialog_InvalidCharacter);
        }
    }

    public String[] getExportData() {
        return exportData.clone();
    }

    public String getFullFileName() {
        return exportData[0];
    }

    /**
     * Returns false only when the file already exists and the user does not choose Yes (button 0).
     * Any other answer, including closing the question, keeps the dialog open and leaves
     * exportData unchanged. The stored path is the text of the file field.
     */
    private boolean saveExportData() {
        if (Paths.get(fileNameText.getText()).toFile().exists()) {
            MessageDialog warnOverwrite = new MessageDialog(getShell(), Messages.PinExportDialog_ConfirmOverwriteTitle, null, String.format(Messages.PinExportDialog_OverwriteMessage, completeFilePath),
                    MessageDialog.QUESTION, new String[]{"Yes", "No"}, 1);
            int response = warnOverwrite.open();
            /* 1 as No Button selected*/
            if (response != 0)
                return false;
        }
        exportData[0] = fileNameText.getText();
        exportData[1] = displayNameText.getText();
        exportData[2] = EXTENSION;
        return true;
    }

    /**
     * Starts in the current directory. A cancelled chooser returns null and changes nothing;
     * otherwise the path is rebuilt for the new directory.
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

    @Override
    public void create() {
        super.create();
        // Keeps the initial width but sets the height to what the content needs.
        int height = getShell().computeSize(SWT.DEFAULT, SWT.DEFAULT, true).y;
        getShell().setSize(getInitialSize().x, height);
    }
}

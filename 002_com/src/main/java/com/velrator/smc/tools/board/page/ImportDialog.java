/*
 * Shows a modal dialog where the user picks one or more .bdf files in a file chooser and sees
 * their names listed in a one-column table. Browse runs fileDir, which stores the bare file names
 * and the chooser's directory, then updateFields rebuilds the table and checks each file exists.
 * Import is enabled only once a listed file is found on disk. After the dialog closes, callers
 * combine getSelectedFileNames, which is null unless Import or OK was used, with getParentPath to
 * reach the files.
 */
package com.velrator.smc.tools.board.page;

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
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;

public class ImportDialog extends TitleAreaDialog {
    /**
     * Directory the chosen files live in; it is replaced by the chooser's last directory after
     * each successful browse.
     */
    private Path parentPath;
    private Button importBtn, browseBtn, cancelBtn;
    private Table table;
    /**
     * Bare file names from the chooser, without directory; null until the first successful browse.
     */
    private String[] filenames;
    /**
     * Set from filenames only when Import is pressed; stays null if the dialog is cancelled.
     */
    private String[] selectedFileNames;

    public ImportDialog(Shell parentShell, String scfgPath) {
        super(parentShell);
        selectedFileNames = null;
        setHelpAvailable(false);
        setShellStyle(SWT.CLOSE | SWT.MAX | SWT.TITLE | SWT.RESIZE | SWT.APPLICATION_MODAL);
        parentPath = Paths.get(scfgPath);
    }

    /**
     * Two columns: the table fills the left and grows with the dialog, and Browse sits at its top
     * right.
     */
    @Override
    protected Control createDialogArea(Composite parent) {
        setTitle(Messages.ImportDialog_ImportSettings);
        setMessage(Messages.ImportDialog_Message);
        Composite area = (Composite) super.createDialogArea(parent);

        GridLayout glArea = new GridLayout(1, false);
        glArea.marginWidth = 0;
        glArea.marginHeight = 0;
        glArea.verticalSpacing = 0;
        glArea.horizontalSpacing = 0;
        area.setLayout(glArea);

        Composite container = new Composite(area, SWT.NONE);
        container.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
        glArea = new GridLayout(2, false);
        glArea.marginWidth = 10;
        glArea.marginHeight = 10;
        container.setLayout(glArea);

        table = new Table(container, SWT.BORDER);
        table.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
        table.setHeaderVisible(true);
        table.setLinesVisible(true);

        TableColumn filenameColumn = new TableColumn(table, SWT.NONE);
        filenameColumn.setText(Messages.ImportDialog_TableColumnTitle);
        filenameColumn.setWidth(700);

        browseBtn = new Button(container, SWT.NONE);
        // Enter on a focused Browse opens the chooser, matching the mouse behaviour below.
        browseBtn.addTraverseListener(e -> {
            if (e.character == SWT.CR && browseBtn.isFocusControl())
                fileDir();
        });
        browseBtn.setLayoutData(new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1));
        browseBtn.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseDown(MouseEvent e) {
                if (e.button == 1)
                    fileDir();
            }
        });
        browseBtn.setText(Messages.MessageDialog_Browse);

        return area;
    }


    @Override
    protected void createButtonsForButtonBar(Composite parent) {
        importBtn = createButton(parent, IDialogConstants.OK_ID, Messages.ImportDialog_Import, true);
        importBtn.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseDown(MouseEvent e) {
                // Only the primary button copies the selection before closing.
                if (e.button == 1) {
                    selectedFileNames = filenames;
                    close();
                }
            }
        });
        importBtn.setText(Messages.ImportDialog_Import);
        // Import starts disabled until updateFields finds an existing file.
        importBtn.setEnabled(false);
        cancelBtn = createButton(parent, IDialogConstants.CANCEL_ID, IDialogConstants.CANCEL_LABEL, false);
        cancelBtn.setText(Messages.BoardPage_Cancel);
    }

    @Override
    protected void okPressed() {
        // Keyboard activation of Import reaches here instead of the mouse handler, so the
        // selection is copied on this path too.
        selectedFileNames = filenames;
        super.okPressed();
    }

    @Override
    protected void configureShell(Shell newShell) {

        newShell.setText(Messages.ImportDialog_Import);
        super.configureShell(newShell);
    }

    /**
     * Rebuilds the table from scratch each time, so rows from an earlier browse never stay behind.
     */
    private void updateFields() {

        table.removeAll();
        for (int i = 0; i < filenames.length; i++) {
            StringBuilder buf = new StringBuilder(parentPath.toString());
            // Adds a separator only when the directory lacks one: /data plus a.bdf gives
            // /data/a.bdf, while a root such as C:\ already ends with one.
            if (buf.charAt(buf.length() - 1) != File.separatorChar)
                buf.append(File.separatorChar);
            buf.append(filenames[i]);
            String filePath = buf.toString();
            // Stops at the first missing file: rows added before it remain, Import is disabled and
            // the error names that full path.
            if (!new File(filePath).exists()) {
                importBtn.setEnabled(false);
                setErrorMessage(String.format(Messages.ImportDialog_InvalidFile, filePath));
                break;
            }
            TableItem tableItem = new TableItem(table, SWT.NONE);
            tableItem.setText(filenames[i]);
            // Each existing file re-enables Import and clears any earlier error.
            importBtn.setEnabled(true);
            importBtn.setFocus();
            setErrorMessage(null);
        }
    }

    public String[] getSelectedFileNames() {
        // Bare names only; join each with getParentPath to get a full path.
        return selectedFileNames;
    }

    public String getParentPath() {
        return parentPath.toString();
    }

    private void fileDir() {
        // MULTI lets several files be chosen at once; getFileNames then returns all of them
        // relative to getFilterPath.
        FileDialog fd = new FileDialog(getShell(), SWT.OPEN | SWT.MULTI);
        fd.setText(Messages.BoardPage_Import);
        String[] filterExt = { "*.bdf" }; //$NON-NLS-1$
        fd.setFilterPath(parentPath.toString());
        fd.setFilterExtensions(filterExt);
        // open returns null on cancel, which leaves the previous selection and table untouched.
        if (fd.open() != null) {
            filenames = fd.getFileNames();
            // The chooser's final directory replaces parentPath, because the returned names are
            // relative to it.
            parentPath = Paths.get(fd.getFilterPath());
            updateFields();
        }
    }


}

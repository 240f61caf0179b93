/*
 * Shows `java.io.File` objects in a workbench tree selection dialog. Two optional filters can hide
 * plain files and dot-prefixed names, and a validator can reject non-empty folders or top-level
 * entries. The content provider reads children lazily with `listFiles`, the label provider picks a
 * folder or file icon, and `getResult` narrows the base dialog's `Object[]` to `File[]`. An extra
 * button creates a subfolder under the single selected folder, then refreshes and selects it. The
 * validator runs on selection changes and also toggles that button, which
 * `createButtonsForButtonBar` assigns.
 */
package com.velrator.smc.common.ui.file;

import java.io.File;
import java.util.Arrays;
import java.util.Objects;
import java.util.Optional;
import java.util.Set;
import java.util.stream.Collectors;

import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.jface.dialogs.InputDialog;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TreeSelection;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerFilter;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Widget;
import org.eclipse.ui.ISharedImages;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.dialogs.ElementTreeSelectionDialog;
import org.eclipse.ui.dialogs.ISelectionStatusValidator;

public class FileSelectionDialog extends ElementTreeSelectionDialog
{
    /**
     * Button id checked in `buttonPressed` to route presses to `doNewFolder`; it must differ from
     * the dialog's own button ids, or that button's press would be swallowed here.
     */
    private static final int NEW_FOLDER_ID = 1024;
    /**
     * Enabled by the validator only while exactly one directory is selected.
     */
    private Button fNewFolderButton;

    /**
     * Accepts either a `File[]` input, whose entries become the roots, or a single `File`, whose
     * contents become the roots; any other input shows an empty tree.
     */
    private static class FileContentProvider implements ITreeContentProvider
    {
        private static final File[] NO_ELEMENTS = new File[0];

        @Override
        public Object[] getElements(Object inputElement)
        {
            if (inputElement instanceof File[])
            {
                // accept an array of File objects as top-level elements
                return (File[]) inputElement;
            }
            // For a single `File` input the directory itself is not shown, only what it contains.
            return getChildren(inputElement);
        }

        @Override
        public Object[] getChildren(Object parentElement)
        {
            if (parentElement instanceof File)
            {
                // `listFiles` returns null for a non-directory or an unreadable directory; mapping
                // that to the shared empty array means callers never see null.
                return Optional.ofNullable(((File) parentElement).listFiles()).orElse(NO_ELEMENTS);
            }
            return NO_ELEMENTS;
        }

        @Override
        public Object getParent(Object element)
        {
            // Roots taken from a `File[]` input still report their filesystem parent, not the
            // input array.
            return element instanceof File ? ((File) element).getParentFile() : null;
        }

        @Override
        public boolean hasChildren(Object element)
        {
            // Lists the directory on every call, so each expand-arrow check costs a disk read;
            // empty and unreadable directories show no arrow.
            if (getChildren(element).length > 0)
            {
                return true;
            }
            return false;
        }
    }

    private static class FileLabelProvider extends LabelProvider
    {
        /**
         * Shared workbench images are fetched once per class load and are not disposed here; the
         * workbench must be running when this class initialises.
         */
        private static final ISharedImages IMAGES = PlatformUI.getWorkbench().getSharedImages();
        private static final Image IMAGE_FOLDER = IMAGES.getImage(ISharedImages.IMG_OBJ_FOLDER);
        private static final Image IMAGE_FILE = IMAGES.getImage(ISharedImages.IMG_OBJ_FILE);

        @Override
        public Image getImage(Object element)
        {
            if (element instanceof File)
            {
                // Checks the disk on each label request, so a path deleted since it was listed
                // gets the file icon.
                return ((File) element).isDirectory() ? IMAGE_FOLDER : IMAGE_FILE;
            }
            return null;
        }

        @Override
        public String getText(Object element)
        {
            return element instanceof File ? ((File) element).getName() : null;
        }
    }

    /**
     * Keeps only directories and drops any non-`File` element; a viewer's filters are combined, so
     * with the dot filter an element must pass both.
     */
    private static class DirectoriesOnlyFilter extends ViewerFilter
    {
        @Override
        public boolean select(Viewer viewer, Object parentElement, Object element)
        {
            return element instanceof File ? ((File) element).isDirectory() : false;
        }
    }

    private static class HideDotPrefixNamesFilter extends ViewerFilter
    {
        @Override
        public boolean select(Viewer viewer, Object parentElement, Object element)
        {
            // Example: `.git` is hidden and `a.txt` is kept; non-`File` elements are also dropped.
            return element instanceof File ? !((File) element).getName().startsWith(".") : false;
        }
    }

    /**
     * An inner (non-static) class because it reads the enclosing dialog's button and tree viewer.
     */
    private class FileSelectionValidator implements ISelectionStatusValidator
    {
        private final boolean fDirectoriesEmpty;
        private final boolean fNonRoot;

        public FileSelectionValidator(boolean directoriesEmpty, boolean nonRoot)
        {
            this.fDirectoriesEmpty = directoriesEmpty;
            this.fNonRoot = nonRoot;
        }

        @Override
        public IStatus validate(Object[] selection)
        {
            // Runs before any check, so the button state follows the selection even when the
            // selection is then rejected.
            fNewFolderButton.setEnabled(1 == selection.length && selection[0] instanceof File && ((File) selection[0]).isDirectory());
            if (fDirectoriesEmpty)
            {
                // Only directories are tested, and a directory whose listing fails counts as
                // empty. Example: an empty folder plus a file passes; a folder holding one entry
                // fails.
                final boolean valid = Arrays.stream(selection).filter(File.class::isInstance).map(File.class::cast).filter(File::isDirectory)
                        .map(File::listFiles).filter(Objects::nonNull).allMatch(files -> files.length == 0);
                if (!valid)
                {
                    // The singular or plural message depends on how many items are selected, not
                    // on how many folders are non-empty.
                    final String message = (1 == selection.length) ? Messages.FileSelectionDialog_FolderNotEmpty : Messages.FileSelectionDialog_FoldersNotEmpty;
                    return new Status(IStatus.ERROR, "com.velrator.smc.common.ui", message);
                }
            }
            if (fNonRoot)
            {
                // Roots are read from the data of the visible top-level tree items, that is, after
                // the filters have run.
                final Set<Object> rootElements = Arrays.stream(getTreeViewer().getTree().getItems()).map(Widget::getData).collect(Collectors.toSet());
                if (Arrays.stream(selection).anyMatch(rootElements::contains))
                {
                    return new Status(IStatus.ERROR, "com.velrator.smc.common.ui", Messages.FileSelectionDialog_SelectionNotValid);
                }
            }
            // An OK status with no message lets the dialog enable its OK button.
            return new Status(IStatus.OK, "com.velrator.smc.common.ui", null);
        }
    }

    public FileSelectionDialog(Shell parent, boolean directoriesOnly, boolean directoriesEmpty, boolean nonRoot, boolean hideDotPrefixNames)
    {
        // Each dialog gets its own provider instances.
        super(parent, new FileLabelProvider(), new FileContentProvider());
        if (directoriesOnly)
        {
            addFilter(new DirectoriesOnlyFilter());
        }
        if (hideDotPrefixNames)
        {
            addFilter(new HideDotPrefixNamesFilter());
        }
        // Installed even when both flags are false, because the validator also drives the New
        // Folder button.
        setValidator(new FileSelectionValidator(directoriesEmpty, nonRoot));
    }

    @Override
    public File getFirstResult()
    {
        final File[] result = getResult();
        // Null when the dialog was cancelled or `getResult` yields no `File`.
        return (result != null) && (result.length != 0) ? result[0] : null;
    }

    @Override
    public File[] getResult()
    {
        final Object[] result = super.getResult();
        if (result != null)
        {
            // Non-`File` elements are dropped, so the array can be shorter than the base result.
            return Arrays.stream(result).filter(File.class::isInstance).map(File.class::cast).toArray(File[]::new);
        }
        return null;
    }

    @Override
    protected void createButtonsForButtonBar(Composite parent)
    {
        // Created before the standard buttons so it sits to their left; `false` keeps it from
        // being the default button.
        fNewFolderButton = createButton(parent, NEW_FOLDER_ID, Messages.FileSelectionDialog_NewFolder + "...", false);
        super.createButtonsForButtonBar(parent);
    }

    @Override
    protected void buttonPressed(int buttonId)
    {
        // Handling this id here keeps the dialog open; other ids go to the base class, which
        // closes on OK or Cancel.
        if (NEW_FOLDER_ID == buttonId)
        {
            doNewFolder();
        }
        else
        {
            super.buttonPressed(buttonId);
        }
    }

    private void doNewFolder()
    {
        ISelection selection = getTreeViewer().getSelection();
        // Acts only on a single-element tree selection; anything else makes the press do nothing.
        if (selection instanceof TreeSelection && 1 == ((TreeSelection) selection).size())
        {
            Object element = ((TreeSelection) selection).getFirstElement();
            if (element instanceof File)
            {
                final String newFolderName = doNewFolderDialog((File) element);
                if (newFolderName != null)
                {
                    File newFolder = new File((File) element, newFolderName);
                    // The name validator already rejects existing names; if one appears between
                    // validation and the click, the press does nothing.
                    if (!newFolder.exists())
                    {
                        if (newFolder.mkdirs())
                        {
                            // The parent is refreshed first so the new child is read from disk;
                            // selecting and revealing it then reruns the validator.
                            getTreeViewer().refresh(element);
                            getTreeViewer().setSelection(new StructuredSelection(newFolder), true);
                        }
                        else
                        {
                            MessageDialog.openError(getShell(), Messages.FileSelectionDialog_NewFolder, Messages.FileSelectionDialog_CannotCreateFolder);
                        }
                    }
                }
            }
        }
    }

    private String doNewFolderDialog(File parentFolder)
    {
        // The validator lambda runs on every keystroke, and the null initial value leaves the
        // field empty.
        InputDialog dialog = new InputDialog(getShell(), Messages.FileSelectionDialog_NewFolder, Messages.FileSelectionDialog_NewFolderPrompt, null,
                name -> isValidFolderName(parentFolder, name));
        if (dialog.open() == InputDialog.OK)
        {
            return dialog.getValue();
        }
        return null;
    }

    private String isValidFolderName(File parentFolder, String name)
    {
        if (name.isEmpty())
        {
            // `InputDialog` treats any non-null return as invalid.
            return ""; // empty string disables the OK button without showing an error message
        }
        // Workspace folder-name rules are applied even though the target is a plain filesystem
        // path, so names a workspace folder could not take are refused.
        IStatus status = ResourcesPlugin.getWorkspace().validateName(name, IResource.FOLDER);
        if (!status.isOK())
        {
            return status.getMessage();
        }
        // Blocks OK when a file or folder of that name already exists in the parent.
        if (new File(parentFolder, name).exists())
        {
            return Messages.FileSelectionDialog_FileExists;
        }
        // Null tells `InputDialog` the name is valid.
        return null;
    }
}

/*
 * Lets the user choose the code-generation folder inside the project and keeps it in the model as
 * a path relative to the project. The constructor sets a default folder, save and load persist the
 * whole model, and editLocation opens a folder dialog rooted at the project.
 */
package com.velrator.smc.tools.summary.page.codesetting;

import com.velrator.smc.common.ui.file.FileSelectionDialog;
import com.velrator.smc.content.ContentUtility;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.service.serialize.Memento;
import com.velrator.smc.tools.summary.Messages;
import com.velrator.smc.tools.summary.page.SummaryPage;

import java.io.File;
import java.nio.file.Paths;

import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerFilter;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.forms.widgets.FormToolkit;

public class NormalCodeSetting implements ICodeSetting {

    private ISMCProject smcProject;

    private CodeSettingModel model;


    public NormalCodeSetting(ISMCProject smcProject, CodeSettingModel model) {
        this.model = model;
        this.smcProject = smcProject;
        model.setResourceType("Normal Folder");
        // Default location, used until load() replaces it with a saved path or editLocation
        // changes it.
        model.setGeneratedPath(ContentUtility.getDefaultGenerationPath().toOSString());
    }

    @Override
    public void save(Memento rootMemento) {
        model.serialize(rootMemento);
    }

    @Override
    public void load(Memento rootMemento) {
        model.deserialize(rootMemento);
    }

    @Override
    public void createComposite(Composite parent, FormToolkit toolkit, SummaryPage page) {
        CodeSettingComposite composite = new CodeSettingComposite(smcProject);
        composite.insertToComposite(parent, toolkit, page);
        composite.updateGeneratedLoc(model.getGeneratedPath());
    }

    @Override
    public String editLocation(Shell shell) {
        FileSelectionDialog dialog = new FileSelectionDialog(shell, true, true, true, true);
        dialog.setTitle(Messages.SummaryPage_FolderSelection);
        dialog.setMessage(Messages.SummaryPage_SelectFolder);
        dialog.setInput(new File[] {smcProject.getPath().toFile()});
        dialog.setAllowMultiple(false);
        dialog.setHelpAvailable(false);
        // The stored relative path is appended to the project path so the dialog opens on the
        // current folder.
        dialog.setInitialSelection(smcProject.getPath().append(model.getGeneratedPath()).toFile());
        dialog.addFilter(new HideTrashFilter());
        if (dialog.open() == Window.OK) {
            // For example, project C:\ws\p and chosen folder C:\ws\p\src\gen give "src\gen". If
            // the dialog is cancelled, the previous path is returned unchanged.
            String newPath = Paths.get(smcProject.getPath().toOSString()).relativize(
                Paths.get(dialog.getFirstResult().toString())).toString();
            model.setGeneratedPath(newPath);
        }
        return model.getGeneratedPath();
    }

    private class HideTrashFilter extends ViewerFilter {

        @Override
        public boolean select(Viewer viewer, Object parentElement, Object element) {
            // Anything that is not a File is hidden, and so is any File named "trash", at any
            // depth.
            if (element instanceof File) {
                return !((File) element).getName().equals("trash");
            }
            return false;
        }

    }

}

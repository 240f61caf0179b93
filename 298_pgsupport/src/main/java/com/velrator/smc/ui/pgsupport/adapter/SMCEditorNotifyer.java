/*
 * Reacts to editor events using the editor page passed to the constructor, which supplies the
 * input, the project and the SMC project for every step. On save, it refreshes the edited file in
 * the workspace. On open, it installs a content builder on the project and copies the C++ language
 * and dual settings from the launch service's generation-setting helper into the toolchain. It
 * then schedules a perspective switch tied to one new-wizard contribution.
 */
package com.velrator.smc.ui.pgsupport.adapter;

import com.velrator.smc.service.launch.IGenerationSettingHelper;
import com.velrator.smc.service.launch.ILaunchService;
import com.velrator.smc.service.toolchain.ToolchianUtility;
import com.velrator.smc.ui.page.IEditorPageSupport;
import com.velrator.smc.ui.page.ISMCEditorNotifyer;
import com.velrator.smc.ui.pgsupport.Activator;
import com.velrator.smc.ui.pgsupport.build.SCContentBuilder;
import com.velrator.smc.utility.ServiceReader;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.Platform;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IFileEditorInput;
import org.eclipse.ui.wizards.newresource.BasicNewProjectResourceWizard;

public class SMCEditorNotifyer implements ISMCEditorNotifyer {
    /**
     * The editor page this notifier serves; it is never null-checked, so every method assumes a
     * non-null page.
     */
    private IEditorPageSupport editorSupport;

    public SMCEditorNotifyer(IEditorPageSupport editorSupport) {
        this.editorSupport = editorSupport;
    }

    @Override
    public void editorSaved() {
        // The cast assumes a file-based input; any other input type throws ClassCastException
        // here, while a null input passes the cast and returns early below.
        IFileEditorInput editorInput = (IFileEditorInput) editorSupport.getInput();
        if (editorInput == null) {
            return;
        }

        IFile file = editorInput.getFile();
        if (file == null) {
            return;
        }

        try {
            // Refreshing brings the workspace in line with the file as written by the save; a
            // failure is only logged, and the handler returns normally.
            file.refreshLocal(IResource.DEPTH_ONE, null);
        } catch (CoreException e) {
            Activator.logException(e);
        }
    }

    @Override
    public void editorOpened() {
        // A failed builder installation is logged inside addSCBuilder, so the settings and
        // perspective steps still run afterwards.
        addSCBuilder();
        setCPPLanguage();
        setDual();

        showPerspectiveDialog();
    }

    private void setDual() {
        // Asks the launch service's generation-setting helper for the dual flag; when the service
        // has no such helper, the answer is false and the toolchain is set to non-dual.
        ServiceReader<ILaunchService, Boolean> getDual = new ServiceReader<ILaunchService, Boolean>(ILaunchService.class) {
            @Override
            protected Boolean operation(ILaunchService service) {
                IGenerationSettingHelper helper = service.getAdapter(IGenerationSettingHelper.class);
                if (helper != null) {
                    return helper.getDual(editorSupport.getSMCProject());
                }
                return false;
            }
        };
        ToolchianUtility.setDual(editorSupport.getSMCProject(), getDual.run());
    }

    private void addSCBuilder() {
        // The cast assumes the page's project is a workspace IProject.
        IProject refProject = (IProject) editorSupport.getProject();
        try {
            SCContentBuilder.installContentBuilder(refProject);
        } catch (CoreException e) {
            Activator.logException(e);
        }
    }

    /**
     * 将生成设置中的C++语言设定反映到工具链
     */
    private void setCPPLanguage() {
        ServiceReader<ILaunchService, Boolean> getCPPLanguage = new ServiceReader<ILaunchService, Boolean>(ILaunchService.class) {
            @Override
            protected Boolean operation(ILaunchService service) {
                IGenerationSettingHelper helper = service.getAdapter(IGenerationSettingHelper.class);
                if (helper != null) {
                    return helper.getCPPLanguage(editorSupport.getSMCProject());
                }
                return false;
            }
        };
        // As with the dual flag, a missing helper yields false, which turns the C++ language
        // setting off in the toolchain.
        ToolchianUtility.setCPPLanguage(editorSupport.getSMCProject(), getCPPLanguage.run());
    }

    private void showPerspectiveDialog() {
        // Scans every new-wizard contribution for the one with the given id; each match is handed
        // to updatePerspective through asyncExec, so the switch runs on the display thread after
        // this method returns.
        IConfigurationElement[] extensions = Platform.getExtensionRegistry().getConfigurationElementsFor("org.eclipse.ui.newWizards");
        IConfigurationElement[] configurationElements = extensions;
        for (IConfigurationElement element : configurationElements) {
            if ("com.velrator.smc.ui.wizardPerspectiveProvider".equals(element.getAttribute("id"))) {
                Display.getDefault().asyncExec(() -> BasicNewProjectResourceWizard.updatePerspective(element));
            }
        }
    }
}

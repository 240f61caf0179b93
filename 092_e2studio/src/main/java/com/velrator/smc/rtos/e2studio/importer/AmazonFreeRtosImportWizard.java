/*
 * Runs a two-page import: the first page picks a FreeRTOS version and a destination folder, and
 * leaving that page copies the version's folder tree into the destination before the projects page
 * appears. getNextPage does this work. It asks before writing into a non-empty folder and runs the
 * copy in a cancelable progress dialog. On failure it stays on the setting page; on success it
 * primes the projects page with the folder and the workbench selection. The isCopying flag is
 * shared by the cancel button on the UI thread, the file filter on the copy thread and the copy's
 * return value. Finish can only be enabled on the projects page, and it hands over to that page's
 * project creation.
 */
package com.velrator.smc.rtos.e2studio.importer;

import com.velrator.cdt.managedbuild.core.rtos.IRtosVersion;
import com.velrator.smc.rtos.e2studio.LogUtils;
import com.velrator.smc.rtos.e2studio.Messages;
import com.velrator.smc.rtos.e2studio.utility.PGSupportUtility;

import java.io.File;
import java.io.FileFilter;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.text.MessageFormat;
import java.util.concurrent.atomic.AtomicBoolean;

import org.apache.commons.io.FileUtils;
import org.eclipse.cdt.ui.CUIPlugin;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.IDialogSettings;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.dialogs.ProgressMonitorDialog;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.window.Window;
import org.eclipse.jface.wizard.IWizardPage;
import org.eclipse.jface.wizard.Wizard;
import org.eclipse.ui.IImportWizard;
import org.eclipse.ui.IWorkbench;

@SuppressWarnings("restriction")
public class AmazonFreeRtosImportWizard extends Wizard implements IImportWizard
{

    /**
     * Created in addPrerequisitePages; getNextPage and the copy read the chosen version and
     * destination folder from it.
     */
    private AmazonFreeRtosSettingPage rtosVersionPage;

    /**
     * Name of the dialog settings section; the setting page's remembered browse folder is stored
     * in it as well, because wizard pages read their wizard's settings.
     */
    private final static String IMPORT_AWS_FREERTOS_WIZARD = "IMPORT_AWS_FREERTOS_WIZARD";

    /**
     * Assigned only in getNextPage after a successful copy, so performFinish depends on the user
     * having advanced past the setting page, which canFinish enforces.
     */
    private AmazonFreeRtosWizardProjectsImportPage importPage;

    /**
     * Workbench selection from init, handed to the projects page together with the copied folder.
     */
    private IStructuredSelection currentSelection = null;

    /**
     * Cleared by the progress dialog's cancel button on the UI thread and read by the file filter
     * on the copy thread, hence atomic; after a copy it tells whether the copy finished without
     * cancel or error.
     */
    private final AtomicBoolean isCopying = new AtomicBoolean(true);

    public AmazonFreeRtosImportWizard()
    {
        setNeedsProgressMonitor(true);
        // Reuses the named section of the CDT UI plugin's settings, creating it on first use, so
        // values kept there survive between wizard runs.
        IDialogSettings workbenchSettings = CUIPlugin.getDefault().getDialogSettings();
        IDialogSettings wizardSettings = workbenchSettings.getSection(IMPORT_AWS_FREERTOS_WIZARD);
        if (wizardSettings == null)
        {
            wizardSettings = workbenchSettings.addNewSection(IMPORT_AWS_FREERTOS_WIZARD);
        }
        setDialogSettings(wizardSettings);
    }

    @Override
    public void init(IWorkbench workbench, IStructuredSelection selection)
    {
        this.currentSelection = selection;
    }

    @Override
    public boolean performFinish()
    {
        return importPage.createProjects();
    }

    @Override
    public IWizardPage getNextPage(IWizardPage page)
    {
        // Fetched before the copy; because the setting page is added before the projects page,
        // this is the projects page when leaving the setting page.
        IWizardPage nextPage = super.getNextPage(page);
        boolean isCopySuccess = true;
        if (page instanceof AmazonFreeRtosSettingPage) {

            IRtosVersion version = rtosVersionPage.getSelectedVersion();

            if (this.needConfirmOverrideContent(version))
            {
                // MessageDialog.open returns the index of the pressed button, so Yes (index 0)
                // matches Window.OK; choosing No leaves isCopySuccess true and the wizard moves on
                // without copying.
                if (MessageDialog.open(MessageDialog.CONFIRM, getShell(), Messages.ImportWizard_CopyResources,
                        MessageFormat.format(Messages.ImportWizard_CopyResourcesContent, version.getDisplayString()), MessageDialog.NONE,
                        new String[] { IDialogConstants.YES_LABEL, IDialogConstants.NO_LABEL }) == Window.OK)
                {
                        isCopySuccess = this.copySelectedAmazonFreeRtos(version);
                }
            }
            else
            {
                isCopySuccess = this.copySelectedAmazonFreeRtos(version);
            }

            if (!isCopySuccess) {
                // A canceled or failed copy keeps the user on the setting page.
                return rtosVersionPage;
            } else {
                // The deprocessed path, the same folder the copy wrote to, becomes the projects
                // page's search location.
                StringBuilder location = new StringBuilder(rtosVersionPage.getFormattedPathField());
                if (nextPage instanceof AmazonFreeRtosWizardProjectsImportPage) {
                    importPage = (AmazonFreeRtosWizardProjectsImportPage) nextPage;
                    // Set initial values and update UI
                    importPage.setTitle(Messages.ImportPage_ImportProjectsTitle);
                    importPage.setInitial(location.toString(), currentSelection);
                    importPage.restoreWidgetValues();
                }
            }
        }
        return nextPage;
    }

    private boolean needConfirmOverrideContent(IRtosVersion version)
    {
        File[] destFiles = new File(rtosVersionPage.getFormattedPathField()).listFiles();
        // Any existing entry in the destination, file or folder, triggers the overwrite
        // confirmation; a destination that is no folder has none.
        if (destFiles != null && destFiles.length != 0) {
            return true;
        }
        return false;
    }

    @Override
    public void addPages()
    {
        super.addPages();
        addPrerequisitePages();
        addPage(new AmazonFreeRtosWizardProjectsImportPage("wizardExternalProjectsPage")); //$NON-NLS-1$
    }

    private void addPrerequisitePages()
    {
        rtosVersionPage = new AmazonFreeRtosSettingPage(Messages.ImportWizard_MenuImportAmazonFreeRtosVelratorGithub);
        rtosVersionPage.setTitle(Messages.ImportWizard_MenuImportAmazonFreeRtosVelratorGithub);
        addPage(rtosVersionPage);
    }

    /**
     * Copies the folder that PGSupportUtility gives for the version string into the chosen
     * destination inside a cancelable progress dialog, and returns the final isCopying value.
     */
    private boolean copySelectedAmazonFreeRtos(IRtosVersion version)
    {
        final IPath rtosPath = PGSupportUtility.getAFRRoot(version.getVersionString());
        final File srcDir = rtosPath.toFile();

        final String selectedPath = rtosVersionPage.getFormattedPathField();
        final File destDir = new File(selectedPath);

        ProgressMonitorDialog dialog = new ProgressMonitorDialog(getShell()) {

            // Only clears the flag and does not call super, so cancel works through the file
            // filter below rather than through the progress monitor, which the runnable never
            // polls.
            @Override
            protected void cancelPressed()
            {
                isCopying.set(false);
            }
        };
        try
        {
            // Fork is true, so the copy runs off the UI thread while run waits for it to complete.
            dialog.run(true, true, new IRunnableWithProgress()
            {

                @Override
                public void run(IProgressMonitor pm) throws InvocationTargetException, InterruptedException
                {
                    // Reset at the start so a cancel from an earlier run does not stop this copy.
                    isCopying.set(true);

                    pm.beginTask(MessageFormat.format(Messages.ImportWizard_CopyAmazonVersion, version.getVersionString(), selectedPath),
                            IProgressMonitor.UNKNOWN);
                    try
                    {

                        // Once cancel clears the flag, the filter rejects every entry it is asked
                        // about, so copyDirectory skips what is left instead of being interrupted.
                        FileFilter txtFilterer = new FileFilter()
                        {

                            @Override
                            public boolean accept(File file)
                            {
                                return isCopying.get();
                            }
                        };
                        FileUtils.copyDirectory(srcDir, destDir, txtFilterer);
                    }
                    catch (IOException e)
                    {
                        LogUtils.logException(e);
                        // An I/O failure is reported to the caller as false, the same as a cancel.
                        isCopying.set(false);
                    }

                    pm.done();
                }
            });
        }
        catch (InvocationTargetException | InterruptedException e)
        {
            LogUtils.logException(e);
            isCopying.set(false);
        }
        dialog.close();

        // True only when neither a cancel nor an exception cleared the flag during this run.
        return isCopying.get();
    }

    @Override
    public boolean canFinish()
    {
        // Finish can be enabled only while the projects page is showing, which is where importPage
        // has been set.
        IWizardPage currentPage = getContainer().getCurrentPage();

        if (currentPage instanceof AmazonFreeRtosWizardProjectsImportPage)
        {
            return super.canFinish();
        }

        return false;
    }

}

/*
 * Reacts to the editor-initialized event with checks on the opened project. For RX projects in e2
 * studio whose FIT module repository holds no zip file, it queues UI work that may offer the RDP
 * package download and then runs the missing-FIT-module check; other RX projects run that check at
 * once. Missing modules are prompted for according to a stored preference, with every dialog run
 * through Display.asyncExec. Finally, for any project using an RTC component, it prints a console
 * notice when the BSP version is below the minimum.
 */
package com.velrator.smc.tools.swcomponent.fit.rx.events;

import com.velrator.smc.service.launch.ILaunchService;
import com.velrator.smc.service.launch.LauncherType;
import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.service.platform.PlatformUtility;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.component.IComponentService;
import com.velrator.smc.tools.swcomponent.component.IComponentServiceEntry;
import com.velrator.smc.tools.swcomponent.component.IConfiguration;
import com.velrator.smc.tools.swcomponent.fit.component.FitConfiguration;
import com.velrator.smc.tools.swcomponent.fit.component.ModuleRegistry;
import com.velrator.smc.tools.swcomponent.fit.rx.BundleUtils;
import com.velrator.smc.tools.swcomponent.fit.rx.Messages;
import com.velrator.smc.tools.swcomponent.fit.serialize.ComponentNotFoundConfiguration;
import com.velrator.smc.tools.swcomponent.fit.utility.PlatformInfoUtil;
import com.velrator.smc.tools.swcomponent.fit.utility.VersionUtil;
import com.velrator.smc.tools.swcomponent.ui.extension.ISwComponentDownloadLinkProvider;
import com.velrator.smc.tools.swcomponent.ui.extension.service.ReadComponentDownloadRegistryService;
import com.velrator.smc.tools.swcomponent.ui.page.service.ComponentPageService;
import com.velrator.smc.tools.swcomponent.ui.page.service.ProvideTreeViewerService;
import com.velrator.smc.ui.page.event.AsynEditorInitializedEvent;
import com.velrator.smc.ui.utils.ConsoleUtility;
import com.velrator.smc.utility.ServiceReader;

import java.io.File;
import java.io.IOException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.dialogs.MessageDialogWithToggle;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.console.MessageConsoleStream;
import org.eclipse.ui.preferences.ScopedPreferenceStore;
import org.osgi.service.component.annotations.Component;
import org.osgi.service.event.Event;
import org.osgi.service.event.EventHandler;

/**
 * Registered as an OSGi EventHandler for this one topic, so handleEvent receives only
 * editor-initialized events.
 */
@Component(property = { "event.topics:String=com/velrator/smc/asyn/EditorInitialized" })
public class AsynEditorInitializedEventHandler implements EventHandler {

    // Preference key for the RDP download answer. Empty means ask; otherwise it holds always
    // joined with the chosen button label.
    private static final String ASK_FOR_RDP_DOWNLOAD = "askForRdpDownload";
    // Preference key shared with the confirm dialog, which stores always or never here when its
    // toggle is checked.
    private static final String DOWNLOAD_MISSING_FIT_DRIVER_KEY = "smcFitMissingDownload";
    private static final String BSP_MIN_VERSION = "7.52";

    @Override
    public void handleEvent(Event event) {
        // The cast through Object treats the OSGi Event as the editor event subtype; any other
        // event object on this topic would throw ClassCastException.
        AsynEditorInitializedEvent editorEvent = (AsynEditorInitializedEvent) (Object) event;
        ISMCProject smcProject = editorEvent.getProject();

        // Set when the queued UI task will run the missing-module check, so it is not run a second
        // time below.
        boolean isRDPDriverChecked = false;
        if (PlatformInfoUtil.isRxProject(smcProject) && isE2Studio()) {
            String path = ModuleRegistry
                    .getRepositoryLocation(ModuleRegistry.PackageType.FITMODULE.toString(), "");
            boolean hasZipFile = false;
            // listFiles returns null when the folder is absent or unreadable. That case counts as
            // having no zip, so the RDP prompt follows.
            File folder = new File(path);
            File[] files = folder.listFiles();
            for (File file : files != null ? files : new File[0]) {
                if (file.isFile() && file.getName().endsWith(".zip")) {
                    hasZipFile = true;
                    break;
                }
            }
            if (!hasZipFile) {
                isRDPDriverChecked = true;
                // The prompt blocks inside this task, so the missing-module dialogs are queued
                // only after the RDP question is answered.
                Display.getDefault().asyncExec(() -> {
                    if (proceedDownloadingRDPPackage()) {
                        downloadRDPPackage(smcProject);
                    }

                    handleDownloadMissingFitModule(smcProject);
                });
            }
        }

        // Reached for RX projects outside e2 studio, or when a zip exists. The check runs on the
        // calling thread, but any dialogs it opens are still queued to the UI thread.
        if (PlatformInfoUtil.isRxProject(smcProject) && !isRDPDriverChecked) {
            handleDownloadMissingFitModule(smcProject);
        }

        // Runs for every project, whatever its family, without waiting for the queued UI work.
        recommendMinimumBspVersionAdaptRtc(smcProject);
    }

    // Does nothing when no ComponentNotFoundConfiguration exists. Otherwise, never suppresses the
    // prompt, always skips straight to the download dialog, and any other value, including the
    // empty default, asks first.
    private void handleDownloadMissingFitModule(ISMCProject smcProject) {
        if (!collectFitComponentNotFoundConfiguration(smcProject).isEmpty()) {
            final String downloadMissingPrefKey = BundleUtils.getPreferenceStore()
                    .getString(DOWNLOAD_MISSING_FIT_DRIVER_KEY);
            switch (downloadMissingPrefKey) {
            case "never": /* User choose never for all projects. */
                break;
            case "always": /* User choose always for all projects. */
                openDownloadMissingDialog(smcProject);
                break;
            default:
                openConfirmDialog(smcProject);
                break;
            }
        }
    }

    // With no stored answer, shows a Yes/No dialog with a do-not-ask toggle; 2 and 3 are
    // IDialogConstants.YES_ID and NO_ID, which this dialog returns for those labels. A checked
    // toggle stores always plus the chosen label. Closing the dialog without a button gives
    // neither code, so nothing is stored and the result is false.
    private boolean proceedDownloadingRDPPackage() {
        IPreferenceStore store = BundleUtils.getPreferenceStore();
        String pref = store.getString(ASK_FOR_RDP_DOWNLOAD);
        // getString yields an empty string for a key never set, so the first launch asks.
        if (pref == null || pref.isEmpty()) {
            MessageDialogWithToggle dialog = new MessageDialogWithToggle(
                    PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell(),
                    Messages.DownloadRDPPackage_Title,
                    null,
                    Messages.DownloadRDPPackage + "\r\n\r\n"
                            + Messages.DownloadRDPPackage_Question,
                    MessageDialog.QUESTION, new String[] { IDialogConstants.YES_LABEL, IDialogConstants.NO_LABEL }, 0,
                    Messages.DownloadRDPPackage_DoNotAsk, false);
            int code = dialog.open();
            if (dialog.getToggleState()) {
                if (code == 2) {
                    store.setValue(ASK_FOR_RDP_DOWNLOAD, "always" + IDialogConstants.YES_LABEL);
                } else if (code == 3) {
                    store.setValue(ASK_FOR_RDP_DOWNLOAD, "always" + IDialogConstants.NO_LABEL);
                }
            }

            // Saved even when nothing changed, so the store is written after every prompt.
            savePreferenceStore();
            if (code == 2) {
                return true;
            } else {
                return false;
            }
        } else {
            // A stored No answer fails this comparison, so it returns false without asking again.
            if (pref.equals("always" + IDialogConstants.YES_LABEL)) {
                return true;
            }
            return false;
        }

    }

    // Asks every registered provider to download for the project's family and device id, ignoring
    // each result; with no providers it does nothing.
    private void downloadRDPPackage(ISMCProject smcProject) {
        List<ISwComponentDownloadLinkProvider> providers =
                ReadComponentDownloadRegistryService.getRegisteredExtension();
        if (providers == null || providers.isEmpty()) {
            return;
        }
        IPlatform platform = PlatformUtility.getPlatform(smcProject);
        String family = platform.getFamily();
        String device = platform.getId();
        for (ISwComponentDownloadLinkProvider provider : providers) {
            provider.downloadModule(family, device);
        }
    }

    // True when the launch service reports the E2STUDIO launcher type.
    private boolean isE2Studio() {
        ServiceReader<ILaunchService, Boolean> noneWorkbench = new ServiceReader<ILaunchService, Boolean>(
                ILaunchService.class) {

            @Override
            protected Boolean operation(ILaunchService svc) {
                return LauncherType.E2STUDIO.equals(svc.getType());
            }
        };
        return noneWorkbench.run();
    }

    /**
     * Collect and count components which cannot be found.
     *
     * @param smcProject
     *            smcProject object to be check
     * @return list of {@link ComponentNotFoundConfiguration}
     */
    private Collection<ComponentNotFoundConfiguration> collectFitComponentNotFoundConfiguration(
            ISMCProject smcProject) {
        // Filled only inside the service callback and returned directly, so if the callback never
        // runs, the caller gets an empty list.
        Collection<ComponentNotFoundConfiguration> list = new ArrayList<>();
        ServiceReader<IComponentService, Collection<ComponentNotFoundConfiguration>> configurations = new ServiceReader<IComponentService, Collection<ComponentNotFoundConfiguration>>(
                IComponentService.class) {
            /**
             * {@inheritDoc}
             *
             * @see
             * com.velrator.smc.utility.ServiceReader#operation(java.lang.Object)
             */
            @Override
            protected Collection<ComponentNotFoundConfiguration> operation(IComponentService service) {
                IComponentServiceEntry componentServiceEntry = service.getServiceEntry(smcProject);
                componentServiceEntry.getConfigurations().forEach(config -> {
                    if (config instanceof ComponentNotFoundConfiguration) {
                        ComponentNotFoundConfiguration notFoundConfig = (ComponentNotFoundConfiguration) config;
                        list.add(notFoundConfig);
                    }
                });
                return list;
            }
        };
        configurations.run();
        return list;
    }

    // The store and key passed in let the dialog itself record always or never when its toggle is
    // checked, which handleDownloadMissingFitModule reads on later events. Yes opens the download
    // dialog before the store is saved.
    private void openConfirmDialog(ISMCProject smcProject) {
        Display.getDefault().asyncExec(() -> {

            MessageDialogWithToggle dialog = MessageDialogWithToggle.openYesNoQuestion(Display.getDefault().getActiveShell(),
                    Messages.DownloadMissingFit_Title, Messages.DownloadMissingFit_Message, null /*toggleMessage*/,
                    false/*toggleState*/, BundleUtils.getPreferenceStore(), DOWNLOAD_MISSING_FIT_DRIVER_KEY);

            if (IDialogConstants.YES_ID == dialog.getReturnCode()) {
                openDownloadMissingDialog(smcProject);
            }

            // Saves only when the toggle was checked, since only then did the dialog write the
            // key.
            if (dialog.getToggleState()) {
                savePreferenceStore();
            }
        });
    }

    // Collects the not-found configurations again and queues a download dialog for the first one's
    // source only; with none, nothing opens.
    private void openDownloadMissingDialog(ISMCProject smcProject) {
        for (ComponentNotFoundConfiguration notConfig : collectFitComponentNotFoundConfiguration(smcProject)) {
            final ComponentPageService componentService = getComponentPageService(smcProject);
            Display.getDefault().asyncExec(
                    () -> componentService.openDownloadMissingComponentDialog(smcProject,
                            Display.getDefault().getActiveShell(), notConfig.getSource()));
            return; /* Show only one dialog. */
        }
    }

    private ComponentPageService getComponentPageService(ISMCProject project) {
        ServiceReader<ProvideTreeViewerService, ComponentPageService> treeViewerService =
                new ServiceReader<ProvideTreeViewerService, ComponentPageService>(ProvideTreeViewerService.class) {

                    /**
                     * {@inheritDoc}
                     *
                     * @see com.velrator.smc.utility.ServiceReader#operation(java.lang.Object)
                     */
                    @Override
                    protected ComponentPageService operation(ProvideTreeViewerService service) {
                        return service.getComponentPageService(project);
                    }
                };
        return treeViewerService.run();
    }

    // Casts the store to ScopedPreferenceStore to call save. An IOException is logged, not
    // rethrown.
    private void savePreferenceStore() {
        try {
            ((ScopedPreferenceStore) BundleUtils.getPreferenceStore()).save();
        } catch (IOException e) {
            BundleUtils.logException(e);
        }
    }

    /**
     * Check condition to recommend minimum version BSP adapt RTC Condition: RTC component is in-use and BSP version less
     * than 7.52 then report message to console view
     *
     * @param smcProject
     *            : SmcProject need to check condition
     */
    private void recommendMinimumBspVersionAdaptRtc(ISMCProject smcProject) {
        if (!isRtcComponentInuse(smcProject)) {
            return;
        }
        // Stays empty when no r_bsp FIT configuration exists, and the empty string is then passed
        // to the comparison.
        String bspVersion = "";
        Collection<IConfiguration> configurations = getConfigurations(smcProject);
        for (IConfiguration configuration : configurations) {
            if (configuration instanceof FitConfiguration) {
                FitConfiguration fitConfig = (FitConfiguration) configuration;
                // Only the first FitConfiguration named r_bsp is used.
                if (fitConfig.getName().equals("r_bsp")) {
                    bspVersion = fitConfig.getComponentVersion();
                    break;
                }
            }
        }
        // The major number is compared numerically and the rest character by character. For
        // example, "7.40" is below "7.52", so the message is printed, and "10.00" is not.
        if (VersionUtil.compareBspVersion(bspVersion, BSP_MIN_VERSION) < 0) {
            MessageConsoleStream out = ConsoleUtility.getMessageConsoleStream(Messages.Console_Name);

            // The second line is indented by the prefix length so it aligns under the first line's
            // text; a prefix of seven characters gives seven spaces.
            String prefixID = Messages.AsynEditorInitializedEventHandler_MinVersionAvaiableID + ": ";
            out.println(prefixID + MessageFormat.format(Messages.AsynEditorInitializedEventHandler_MinVersionAvaiable1st, BSP_MIN_VERSION));
            out.println(" ".repeat(prefixID.length()) + Messages.AsynEditorInitializedEventHandler_MinVersionAvaiable2nd);
        }
    }

    // Matches by substring, so any component id containing either RTC id counts as in use.
    private boolean isRtcComponentInuse(ISMCProject smcProject) {
        Collection<IConfiguration> configurations = getConfigurations(smcProject);
        String scRtcComponent = "com.velrator.smc.tools.swcomponent.codegenerator.rtc"; // SC ID
        String fitRtcComponent = "r_rtc_rx"; // FIT ID
        for (IConfiguration configuration : configurations) {
            /* Return true if RTC component is in-use */
            if (configuration.getComponent().contains(scRtcComponent) || configuration.getComponent().contains(fitRtcComponent)) {
                return true;
            }
        }
        return false;
    }

    // Returns the project's configurations from the component service. isRtcComponentInuse and the
    // BSP check each call it, so the service is queried twice per check.
    private Collection<IConfiguration> getConfigurations(ISMCProject smcProject) {
        ServiceReader<IComponentService, Collection<IConfiguration>> getConfigurations = new ServiceReader<IComponentService, Collection<IConfiguration>>(
                IComponentService.class) {
            /**
             * {@inheritDoc}
             *
             * @see
             * com.velrator.smc.utility.ServiceReader#operation(java.lang.Object)
             */
            @Override
            protected Collection<IConfiguration> operation(IComponentService service) {
                return service.getServiceEntry(smcProject).getConfigurations();
            }
        };
        return getConfigurations.run();
    }
}

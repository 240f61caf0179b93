/*
 * Shows a link for an RTOS configuration whose package is missing or, for FreeRTOS LTS, not
 * supported, and acts on the anchor that is clicked. The constructor reads the project's stored
 * RTOS name and version, which decide the link text, the download provider and dialog, and the
 * lookup after download. A download click fetches revisions under a progress dialog, matches the
 * stored version, pre-checks it and opens the dialog; on OK it reloads RTOS data, prunes sources,
 * notifies CDT support extensions and reinitializes components. openDownloadDialog sets the
 * provider and dialog fields that the later helpers read, so it must run first.
 */
package com.velrator.smc.tools.swcomponent.rtosconfigurator.composite;

import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.component.IConfiguration;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.Messages;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.RTOSConfiguratorPlugin;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.allocatable.AbstractAllocatable;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.component.ComponentNotSupportedConfiguration;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.component.RTOSSource;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.event.ChangeRTOSLocationHandler;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.model.RTOS;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.model.RTOSManager;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.serialize.RTOSVersionInfo;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.ui.tree.action.ChangeVersionAction;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.utility.ExtensionUtility;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.utility.FileUtility;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.utility.IRTOSSupportProcess;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.utility.PlatformUtils;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.utility.RTOSConfigDataUtility;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.utility.RTOSType;
import com.velrator.tools.freertosdownload.ui.dialogs.FreeRtosDownloadDialog;
import com.velrator.tools.freertosdownload.ui.dialogs.FreeRtosLtsDownloadDialog;
import com.velrator.tools.github.common.azurertos.AzureRtosDownloadProvider;
import com.velrator.tools.github.freertos.download.FreeRtosDownloadProvider;
import com.velrator.tools.moduledownload.core.model.IModuleDownloadProvider;
import com.velrator.tools.moduledownload.core.model.ModuleItemModel;
import com.velrator.tools.moduledownload.ui.dialogs.AbstractModuleDownloadDialog;
import com.velrator.tools.rtosdownload.ui.azurertos.AzureRtosDownloadDialog;

import java.lang.reflect.InvocationTargetException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Dictionary;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.LinkedList;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Pattern;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.dialogs.ProgressMonitorDialog;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.jface.preference.PreferenceDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Link;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.dialogs.PreferencesUtil;
import org.osgi.framework.FrameworkUtil;
import org.osgi.framework.ServiceRegistration;
import org.osgi.service.event.EventHandler;

public class ComponentNotFoundCompositeSource implements ICompositeSource {

    private ISMCProject project;
    private IConfiguration selectedConfiguration;
    private static final String DEVICE_ALL = "all"; //$NON-NLS-1$
    private static final String DEVICE_REVISION_PATTERN = "-%s"; //$NON-NLS-1$
    private static final String RTOS = "RTOS"; //$NON-NLS-1$
    private static final String MODULE_DOWNLOAD_EXTENSION_ID = "com.velrator.tools.moduledownload.ui.moduleDownloadPreferencePage"; //$NON-NLS-1$
    private static final String PREFERENCE_EVENT_TOPIC = "com/velrator/smc/tools/swcomponent/ui/onpreferenceupdate"; //$NON-NLS-1$
    private static final String RELATIVE_FREERTOS_XML_FILE_PATH = "Configuration/freertos.xml";
    /**
     * Revisions returned by the provider on the latest fetch; it is cleared before each fetch so
     * repeated clicks do not pile up entries.
     */
    private Collection<String> fetchedList = new ArrayList<>();
    /**
     * Both stay empty unless the stored info has a non-empty name and version; an empty type
     * selects no provider or dialog branch.
     */
    private String rtosVersion = "";
    private String rtosType = "";
    private IModuleDownloadProvider provider;
    private AbstractModuleDownloadDialog dialog;

    public ComponentNotFoundCompositeSource(ISMCProject project, IConfiguration selectedConfiguration) {
        this.project = project;
        this.selectedConfiguration = selectedConfiguration;
        if (RTOSConfigDataUtility.getRTOSVersionBasedOnRTOSId(project) != null) {
            RTOSVersionInfo rtosVersionInfo = RTOSConfigDataUtility.getRTOSVersionBasedOnRTOSId(project);
            // Both fields are set together or not at all, so a name is never kept without its
            // version.
            if (rtosVersionInfo != null && !rtosVersionInfo.getRtosName().isEmpty()
                    && !rtosVersionInfo.getRtosVersion().isEmpty()) {
                this.rtosVersion = rtosVersionInfo.getRtosVersion();
                this.rtosType = rtosVersionInfo.getRtosName();
            }
        }

    }

    @Override
    public Composite createComposite(final Composite parent, int style) {

        Composite container = new Composite(parent, SWT.NONE);
        container.setLayout(new GridLayout(1, false));
        GridData gridData = new GridData(SWT.FILL, SWT.FILL, true, true);
        gridData.heightHint = 120;
        gridData.widthHint = 500;

        Link link = new Link(container, SWT.NONE);
        link.setLayoutData(gridData);
        // The change-version text is used only when the type is FreeRTOS LTS, the configuration is
        // a ComponentNotSupportedConfiguration and an AWS root for change-version exists; any
        // other case gets the missing-package text.
        if (RTOSType.FREERTOSLTS.equals(RTOSType.getType(rtosType))
                && selectedConfiguration instanceof ComponentNotSupportedConfiguration
                && !FileUtility.getAWSRootForChangeVersion(project).isEmpty()) {
            link.setText(Messages.changePackageVersion);
        } else {
            link.setText(Messages.missingPackageAndChangeRTOSLocation);
        }

        link.addSelectionListener(new SelectionAdapter() {
            @Override
            public void widgetSelected(SelectionEvent e) {
                if (parent.getShell() == null) {
                    return;
                }

                Shell shell = parent.getShell();
                // e.text is the clicked anchor's href or text; the "RTOS" test runs first, so an
                // anchor containing "RTOS" always opens preferences even if it is also part of the
                // missing-package message.
                if (e.text.contains(RTOS)) {
                    PreferenceDialog preferenceDialog = PreferencesUtil.createPreferenceDialogOn(shell,
                            MODULE_DOWNLOAD_EXTENSION_ID, null, null);
                    ChangeRTOSLocationHandler eventHandler = new ChangeRTOSLocationHandler(preferenceDialog.getShell(),
                            project, rtosType, rtosVersion);
                    Dictionary<String, String> properties = new Hashtable<>();
                    properties.put("event.topics", PREFERENCE_EVENT_TOPIC); //$NON-NLS-1$
                    // The handler is registered for the preference-update topic only while the
                    // dialog is open; open blocks until it closes, and then the registration is
                    // removed.
                    ServiceRegistration<EventHandler> serviceRegistration = FrameworkUtil.getBundle(this.getClass())
                            .getBundleContext().registerService(EventHandler.class, eventHandler, properties);
                    preferenceDialog.open();
                    serviceRegistration.unregister();
                } else if (Messages.missingPackageAndChangeRTOSLocation.contains(e.text)) {

                    // The scroller is refreshed only when the download finished and the RTOS was
                    // reloaded.
                    if (openDownloadDialog(shell, getDeviceName(project), getDeviceFamily(project))) {
                        RTOSConfigDataUtility.getComponentPageService(project).refreshScrollerBar();
                    }
                } else {
                    ChangeVersionAction changeVersionAction = new ChangeVersionAction(
                            RTOSConfigDataUtility.getComponentPageService(project));
                    changeVersionAction.run();
                }
                // Runs after every branch: the tree is expanded and focus moves to the current
                // configuration.
                RTOSConfigDataUtility.getComponentPageService(project).getComponetPageTreeViewer().expandAll();
                RTOSConfigDataUtility.setFocus(project,
                        RTOSConfigDataUtility.getComponentPageService(project).getCurrentConfigration().getName());
            }
        });

        return parent;
    }

    @Override
    public AbstractAllocatable getAllocatable() {
        return null;
    }

    /**
     * Returns true only when the user confirms the download dialog and the stored type and version
     * resolve after reloading; a missing revision shows a warning and returns false.
     */
    private boolean openDownloadDialog(Shell shell, String device, String familyName) {
        if ("AzureRTOS".equals(rtosType)) {
            this.provider = new AzureRtosDownloadProvider();
            dialog = new AzureRtosDownloadDialog(shell, DEVICE_ALL, provider);
        } else  if ("AmazonFreeRTOS".equals(rtosType)) {
            this.provider = new FreeRtosDownloadProvider("AmazonFreeRTOS");
            dialog = new FreeRtosDownloadDialog(shell, DEVICE_ALL, provider);
            ((FreeRtosDownloadDialog) dialog).addFreeRtosType("AmazonFreeRTOS");
        } else  if ("FreeRTOSLTS".equals(rtosType)) {
            this.provider = new FreeRtosDownloadProvider("FreeRTOSLTS");
            dialog = new FreeRtosLtsDownloadDialog(shell, DEVICE_ALL, provider);
            ((FreeRtosLtsDownloadDialog) dialog).addFreeRtosType("FreeRTOSLTS");
            Collection<String> filterPattern = new ArrayList<>();
            filterPattern.add(RELATIVE_FREERTOS_XML_FILE_PATH);
            ((FreeRtosLtsDownloadDialog) dialog).setRevisionFilter(filterPattern);
        }
        // The fetch below needs the provider chosen above.
        fetchedList.clear();
        getPackageVersionListFromGitHub(shell, device);

        String formattedRtosVersion = ""; //$NON-NLS-1$
        // A fetched revision equal to the stored version wins; otherwise the first fetched revision
        // that contains it is used, so list order decides. An empty stored version matches the
        // first entry.
        for (String version : fetchedList) {
            // Example: stored "10.4" and fetched ["v10.4.3", "10.4"] picks "v10.4.3" first, then
            // replaces it with the exact match "10.4" and stops.
            if (version.contains(rtosVersion) && (formattedRtosVersion.isEmpty() || version.equals(rtosVersion))) {
                formattedRtosVersion = version;
                if (version.equals(rtosVersion)) {
                    break;
                }
            }
        }

        // When the fetch fails or nothing matches, the result stays "", which the list normally
        // does not contain, so the user is warned.
        if (!fetchedList.contains(formattedRtosVersion)) {
            MessageDialog.openWarning(shell, Messages.rtosDialogTitle,
                    MessageFormat.format(Messages.rtosDialogMessage, rtosType, rtosVersion));
            return false;
        }
        addCheckedRevision(device, familyName, formattedRtosVersion);
        return processingDownload(shell);
    }

    // Fetch the available package versions
    private void getPackageVersionListFromGitHub(Shell shell, String device) {
        ProgressMonitorDialog progressDialog = new ProgressMonitorDialog(shell);
        try {
            // Runs in a forked, non-cancelable thread and blocks until done; provider failures
            // arrive wrapped in InvocationTargetException and are only logged, leaving the list
            // empty or partly filled.
            progressDialog.run(true, false, new IRunnableWithProgress() {
                @Override
                public void run(IProgressMonitor pm) throws InvocationTargetException {
                    pm.beginTask("", 100); //$NON-NLS-1$
                    // Get the versions to show
                    for (ModuleItemModel item : provider.downloadModulesList(device, pm)) {
                        fetchedList.add(item.getRev());
                    }
                    pm.done();
                }
            });
        } catch (InvocationTargetException e) {
            RTOSConfiguratorPlugin.logException(e);
        } catch (InterruptedException e) {
            RTOSConfiguratorPlugin.logException(e);
            // Restores the interrupt flag that catching InterruptedException cleared.
            Thread.currentThread().interrupt();
        }
    }

    // Add checked revision
    private void addCheckedRevision(String device, String familyName, String formattedRtosVersion) {
        // The revision filter applies only to a specific device id; for family "rx" it is the
        // literal, quoted text "-rx".
        if (!device.isEmpty() && !DEVICE_ALL.equals(device)) {
            String deviceRevisionSubstring = familyName;
            String deviceRevisionRegex = Pattern.quote(String.format(DEVICE_REVISION_PATTERN, deviceRevisionSubstring));
            dialog.setRevisionFilter(Pattern.compile(deviceRevisionRegex));
        }
        // Pre-checks the resolved revision in whichever dialog type openDownloadDialog built for
        // this RTOS type.
        if ("AzureRTOS".equals(rtosType)) {
            ((AzureRtosDownloadDialog) dialog).addCheckedRevision(formattedRtosVersion);
        } else if ("AmazonFreeRTOS".equals(rtosType)) {
            ((FreeRtosDownloadDialog) dialog).addCheckedRevision(formattedRtosVersion);
        } else if ("FreeRTOSLTS".equals(rtosType)) {
            ((FreeRtosDownloadDialog) dialog).addCheckedRevision(formattedRtosVersion);
        }
    }

    private boolean processingDownload(Shell shell) {
        // All follow-up work runs only on OK; cancel returns false.
        if (dialog.open() == IDialogConstants.OK_ID) {
            RTOSManager.reloadRtos();
            RTOS reLoadRtos = RTOSManager.getRtosByType(rtosType, rtosVersion);
            // The stored type and version must exist after the reload; otherwise cleanup and
            // notification are skipped.
            if (reLoadRtos == null) {
                return false;
            }
            // Stays empty when the type matches no branch, so no RTOS is collected or logged.
            Collection<String> downloadedVersions = new LinkedList<>();
            if ("AzureRTOS".equals(rtosType)) {
                downloadedVersions = ((AzureRtosDownloadProvider) provider).getDownloadedVersion();
            } else if ("AmazonFreeRTOS".equals(rtosType)) {
                downloadedVersions = ((FreeRtosDownloadProvider) provider).getDownloadedVersion();
            } else if ("FreeRTOSLTS".equals(rtosType)) {
                downloadedVersions = ((FreeRtosDownloadProvider) provider).getDownloadedVersion();
            }
            Collection<RTOS> rtoses = new ArrayList<>();
            // Versions that do not resolve to a loaded RTOS are dropped before source pruning.
            for (String version : downloadedVersions) {
                RTOS rtos = RTOSManager.getRtosByType(rtosType, version);
                if (rtos != null) {
                    rtoses.add(rtos);
                }
            }
            /*
             * Remove unnecessary sources in RTOS directory.
             */
            FileUtility.removeUnnecessarySources(dialog.getShell(), rtoses);
            // Runs before RTOSSource.reinitialize, so CDT supports see the reloaded RTOS first.
            updateAfrHome(shell, reLoadRtos);
            /*
             * Re initialize components.
             */
            RTOSSource.reinitialize();

            // Log each downloaded version through every CDT support
            for (IRTOSSupportProcess cdtSupport : ExtensionUtility.getCdtSupports()) {
                // Every CDT support receives one log call per downloaded version.
                downloadedVersions.forEach(version -> cdtSupport.logRtosBigDataInfo(project,this.rtosType,version));
            }
            return true;
        }
        return false;
    }

    // Notify CDT supports of the reloaded RTOS (FreeRTOS types only).
    private void updateAfrHome(Shell shell, RTOS reLoadRtos) {
        // The map carries the shell under "SHELL" and the reloaded RTOS under "LinkedSymbolCmd" to
        // every CDT support's postPreferenceUpdate.
        if ("AmazonFreeRTOS".equals(rtosType) || "FreeRTOSLTS".equals(rtosType)) {
            Map<String, Object> inputMap = new HashMap<>();
            inputMap.put("SHELL", shell); //$NON-NLS-1$
            // add rtos into input map
            inputMap.put("LinkedSymbolCmd", reLoadRtos); //$NON-NLS-1$

            for (IRTOSSupportProcess cdtSupport : ExtensionUtility.getCdtSupports()) {
                cdtSupport.postPreferenceUpdate(project, inputMap);
            }
        }
    }

    /**
     * Get device name
     */
    private String getDeviceName(ISMCProject project) {
        IPlatform platform = PlatformUtils.getPlatformService(project);
        // The platform id serves as the device name that the fetch and revision filter receive.
        return (platform.getId());
    }

    /**
     * Get device family
     */
    private String getDeviceFamily(ISMCProject project) {
        IPlatform platform = PlatformUtils.getPlatformService(project);
        // Lowercased with the default locale before it builds the revision filter.
        return (platform.getFamily().toLowerCase(Locale.getDefault()));
    }
}

/*
 * Static helpers that turn project-generator and code-generator attribute maps into the plain
 * strings the RTOS configurator works with: toolchain, board, RTOS type and version, and device.
 * Most getters try an older string key first and a newer typed object second, and fall back to an
 * empty string. filterXMLData combines getToolChainFromAttribute, getBoardId and the platform from
 * getPlatform to test each node model. Other helpers delete the paths a package lists for removal
 * under a progress dialog. They also upgrade FIT component entries in a saved configuration
 * memento and register an Eclipse project with the project service.
 */
package com.velrator.smc.rtos.e2studio.utility;

import com.velrator.cdt.managedbuild.core.rtos.IRtosInstance;
import com.velrator.cdt.managedbuild.core.rtos.IRtosVersion;
import com.velrator.cdt.newtoolchainmanagement.IToolchainInstance;
import com.velrator.smc.rtos.e2studio.LogUtils;
import com.velrator.smc.rtos.e2studio.Messages;
import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.service.platform.IPlatformService;
import com.velrator.smc.service.project.IProjectService;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.service.serialize.Memento;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.model.AbstractBaseNodeModel;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.model.RTOS;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.model.XmlNodeModel;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.model.setting.Application;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.model.setting.RemoveNode;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.model.setting.SettingNode;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.utility.ComponentUtility;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.utility.FileUtility;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.utility.ModelUtility;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.utility.PlatformUtils;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.utility.RTOSConfigDataUtility;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.utility.RTOSPathUtility;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.utility.RTOSPropertySettingUtility;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.utility.RTOSType;
import com.velrator.smc.tools.swcomponent.utility.ServiceWriter;
import com.velrator.smc.ui.pgsupport.utility.PGSupportUtils;
import com.velrator.smc.utility.ServiceReader;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.lang.reflect.InvocationTargetException;
import java.nio.charset.StandardCharsets;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.stream.Collectors;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.SubMonitor;
import org.eclipse.jface.dialogs.ProgressMonitorDialog;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.swt.widgets.Shell;

/**
 * Not instantiable; every member is static, and the only shared state is mapRtosType, which is
 * filled only in the static initializer.
 */
public class PGSupportUtility {

    /**
     * e2 Board default value
     */
    private static final String DEFAULT_BOARD = "Default";

    /**
     * Attribute key for the version string in the older code-generation attribute map;
     * getRTOSVersion reads it before the newer "rtosVersion" key.
     */
    protected static final String RTOS_VERSION = "Version";

    /**
     * Maps project-generator RTOS ids to RTOS type names and is read only by convertRTOSType.
     * Several ids share one name; for example, both the plain and the GCC FreeRTOS ids yield
     * "FreeRTOS".
     */
    private static Map<String, String> mapRtosType = new HashMap<>();

    static {
        // e2studio RI600V4
        mapRtosType.put("com.velrator.e2s.rtos", "RI600V4"); //$NON-NLS-1$ //$NON-NLS-2$
        // e2studio freeRTOS
        mapRtosType.put("com.velrator.smc.rtos.e2studio.pgRtos", "FreeRTOS"); //$NON-NLS-1$ //$NON-NLS-2$
        // e2studio GCC freeRTOS
        mapRtosType.put("com.velrator.smc.rtos.e2studio.pgGCCRtos", "FreeRTOS"); //$NON-NLS-1$ //$NON-NLS-2$
        // e2studio amazon freeRTOS
        mapRtosType.put("com.velrator.smc.rtos.e2studio.pgAmazonFreeRtos", "Amazon FreeRTOS"); //$NON-NLS-1$ //$NON-NLS-2$
        // e2studio GCC amazon freeRTOS
        mapRtosType.put("com.velrator.smc.rtos.e2studio.pgGCCAmazonFreeRtos", "Amazon FreeRTOS"); //$NON-NLS-1$ //$NON-NLS-2$
        //freertos lts
        mapRtosType.put("com.velrator.smc.rtos.e2studio.pgFreeRTOSLTS", "FreeRTOSLTS"); //$NON-NLS-1$ //$NON-NLS-2$
        //azure rtos
        mapRtosType.put("com.velrator.smc.rtos.e2studio.pgAzureRtos", "AzureRTOS"); //$NON-NLS-1$ //$NON-NLS-2$
    }

    private PGSupportUtility() {
    }

    public static String convertToolchainId(String toolchainId) {
        // Checks run in order on the lower-cased id and the first match wins: "rxc", then
        // "gcc_rx"/"gccrx", then "gcc-arm"/"gnuarm". For example, an id ending in "GCCRX"
        // lowercases to contain "gccrx" and yields "GNURX". A null id throws NullPointerException.
        if (toolchainId.toLowerCase(Locale.ENGLISH).contains("rxc")) { //$NON-NLS-1$
            // CC-RX toolchain
            return "RXC"; //$NON-NLS-1$
        } else if (toolchainId.toLowerCase(Locale.ENGLISH).contains("gcc_rx") || toolchainId //$NON-NLS-1$
                .toLowerCase(Locale.ENGLISH).contains("gccrx")) { //$NON-NLS-1$
            // GCC for RX toolchain
            return "GNURX"; //$NON-NLS-1$
        } else if (toolchainId.toLowerCase(Locale.ENGLISH).contains("gcc-arm") //$NON-NLS-1$
                || toolchainId.toLowerCase(Locale.ENGLISH).contains("gnuarm")) { //$NON-NLS-1$
            // GCC for ARM toolchain
            return "GNUARM"; //$NON-NLS-1$
        }
        // An id matching none of the patterns passes through unchanged, so callers may get either
        // a short toolchain name or the raw id.
        return toolchainId;
    }

    public static IPlatform getPlatform(final String deviceName) {
        // Get Velrator device platform
        ServiceReader<IPlatformService, IPlatform> platformService = new ServiceReader<IPlatformService, IPlatform>(
                IPlatformService.class) {
            @Override
            protected IPlatform operation(IPlatformService service) {
                // Every "_DUAL" is removed from the device name before the lookup, so the dual and
                // single variants resolve to the same platform.
                return service.getPlatform(convertDeviceName(deviceName));
            }
        };
        // Executes the lookup through the platform service and returns its result.
        return platformService.run();
    }

    /**
     * Removes "_DUAL" from the device name.
     *
     * @param deviceName device name
     * @return device name without "_DUAL"
     */
    public static String convertDeviceName(String deviceName) {
        // String.replace removes every occurrence, so "ABC_DUAL" becomes "ABC"; the match is
        // case-sensitive, so "_dual" is kept.
        deviceName = deviceName.replace("_DUAL", ""); //$NON-NLS-1$ //$NON-NLS-2$
        return deviceName;
    }

    public static String convertToolchainVersion(String toolchainVersion) {
        String version;
        // The prefix test ignores case, so both "v1.2" and "V1.2" become "1.2". Only one leading
        // character is dropped, and an empty string is returned unchanged.
        if (toolchainVersion.toLowerCase(Locale.ENGLISH).startsWith("v")) {
            version = toolchainVersion.substring(1);
        } else {
            version = toolchainVersion;
        }
        return version;

    }

    public static boolean isSupport(Collection<String> toolchains, String currentToolchain) {
        // An empty current toolchain or an empty supported list means no restriction and returns
        // true. Only a non-empty selection missing from a non-empty list returns false: with list
        // {"RXC"}, "GNURX" gives false and "" gives true.
        if (!currentToolchain.isEmpty() && !toolchains.isEmpty()) {
            if (!toolchains.contains(currentToolchain)) {
                return false;
            }
        }
        return true;
    }

    public static String getBoardId(Map<String, Object> attributes) {

        String boardId = PGSupportUtils.getBoardId(attributes);

        // An empty id, or either custom-board label compared ignoring case, falls back to the
        // default board value.
        if (boardId.isEmpty() || "Custom User Board".equalsIgnoreCase(boardId) || "カスタムユーザボード".equalsIgnoreCase(boardId)) {
            boardId = DEFAULT_BOARD;
        }

        return boardId;
    }

    public static <T> Collection<T> filterXMLData(Collection<T> xmlData, Collection<String> supportedBoards,
            String deviceId, Map<String, Object> attributes) {
        Collection<T> filtered = new ArrayList<>();

        // The selections are computed once before the loop. The device's platform supplies the
        // series, the group and the SC product version number used for version filtering.
        String selectedToolchain = getToolChainFromAttribute(attributes);
        String selectedBoard = getBoardId(attributes);
        String selectedSeries = getPlatform(deviceId).getSeries();
        String selectedGroup = getPlatform(deviceId).getGroup();
        String scversion = PlatformUtils.getSCProductVersionNum(getPlatform(deviceId));

        // A board missing from the supported list is replaced by the default board value before
        // any model is tested.
        if (!supportedBoards.contains(selectedBoard)) {
            selectedBoard = DEFAULT_BOARD;
        }

        for (T data : xmlData) {
            // Only AbstractBaseNodeModel instances are examined; any other element is left out of
            // the result.
            if (data instanceof AbstractBaseNodeModel) {
                AbstractBaseNodeModel nodeModel = (AbstractBaseNodeModel) data;

                // All selection criteria, including the raw device id for part-number filters, are
                // checked in one ModelUtility.isSupport call.
                if (ModelUtility.isSupport(nodeModel.getToolchains(), nodeModel.getSeries(), nodeModel.getGroups(),
                        nodeModel.getBoards(), nodeModel.getFilterPartNumbers(), selectedToolchain, selectedSeries,
                        selectedGroup, selectedBoard, deviceId)) {
                    // A model with an SC version is not added here; it is passed with the result
                    // collection to filterResourceWithSCversion, which makes the decision from the
                    // SC version number.
                    if (nodeModel.getScVersion() != null) {
                        ModelUtility.filterResourceWithSCversion(nodeModel, scversion, filtered, data);
                    } else {
                        filtered.add(data);
                    }
                }
            }
        }

        // Returns a new list; an empty input gives an empty list.
        return filtered;
    }

    public static String getRTOSType(Map<String, Object> attributes) {
        // The older "RTOSType" key wins over the newer "rtosInstance" object. If neither is set,
        // the result is the empty string rather than null.
        String rtosType = "";
        // old method --- SMC Code Gen
        if (attributes.get("RTOSType") != null) {
            rtosType = attributes.get("RTOSType").toString();
        }
        // new method --- PG support
        else if (attributes.get("rtosInstance") != null) {
            // The instance id is mapped through mapRtosType, so the pgAzureRtos id becomes
            // "AzureRTOS". The stored value must be an IRtosInstance or the cast fails.
            rtosType = convertRTOSType(((IRtosInstance) attributes.get("rtosInstance")).getId());
        }
        return rtosType;
    }

    public static String convertRTOSType(String rtosId) {
        //real RTOS id from project generator
        if (mapRtosType.get(rtosId) != null) {
            return mapRtosType.get(rtosId);
        }
        return rtosId;
    }

    public static String getRTOSVersion(Map<String, Object> attributes) {
        // Same priority as getRTOSType: the "Version" key first, then the IRtosVersion's version
        // string, otherwise an empty string.
        String rtosVersion = "";
        // old method  -- SMC Code Gen
        if (attributes.get(RTOS_VERSION) != null) {
            rtosVersion = attributes.get(RTOS_VERSION).toString();
        }
        // new method -- PG Support
        else if (attributes.get("rtosVersion") != null) {
            rtosVersion = ((IRtosVersion) attributes.get("rtosVersion")).getVersionString();
        }
        return rtosVersion;
    }

    public static List<IRtosVersion> sortRtosVersionInAscendingOrder(List<IRtosVersion> versionList) {
        // Sorts the caller's list in place by comparing the formatted display strings with
        // String.compareTo. It returns the same list object, not a copy.
        Collections.sort(versionList, (version1, version2) -> {
            return RTOSConfigDataUtility.getRtosVersionFormat(version2.getDisplayString())
                    .compareTo(RTOSConfigDataUtility.getRtosVersionFormat(version1.getDisplayString()));
        });

        return versionList;
    }

    public static String getDevice(Map<String, Object> attributes) {
        // Only the "device" key is read; if it is missing, the result is an empty string.
        String device = "";
        // old method  -- SMC Code Gen
        if (attributes.get("device") != null) {
            device = attributes.get("device").toString();
        }
        return device;
    }

    public static String getToolChainFromAttribute(Map<String, Object> attributes) {
        String toolchainName = "";

        // Priority order: the "ToolchainId" string first, then the toolchainInstance's type id,
        // both normalised by convertToolchainId. A plain "toolchain" value is used verbatim
        // without conversion.
        if (attributes.get("ToolchainId") != null) {
            toolchainName = convertToolchainId(attributes.get("ToolchainId").toString());
        } else if (attributes.get("toolchainInstance") != null) {
            toolchainName = convertToolchainId(
                    ((IToolchainInstance) attributes.get("toolchainInstance")).getTypeId());
        } else if (attributes.get("toolchain") != null) {
            toolchainName = attributes.get("toolchain").toString();
        }
        return toolchainName;
    }

    public static IPath getAFRRoot(String rtosVersion) {
        // Both candidate folders sit in the RTOS download directory and differ only in their
        // prefix.
        IPath newPath = RTOSPathUtility.getRTOSDownloadedDirectory().append("afr-" + rtosVersion); //$NON-NLS-1$
        IPath oldPath = RTOSPathUtility.getRTOSDownloadedDirectory().append("amazon-freertos-" + rtosVersion); //$NON-NLS-1$

        // The "afr-" folder is returned only if it exists; otherwise the "amazon-freertos-" path
        // is returned whether or not it exists.
        if (newPath.toFile().exists()) {
            return newPath;
        }

        return oldPath;
    }

    public static void removeUnnecessarySources(Shell shell, final Collection<RTOS> rtoses) {
        // Returns before opening any dialog when there is nothing to remove.
        if (rtoses.isEmpty()) {
            return;
        }

        ProgressMonitorDialog removeDialog = new ProgressMonitorDialog(shell);
        try {
            // Runs forked and cancelable. Each RTOS gets one unit of the overall progress, which
            // the private overload splits into per-path work.
            removeDialog.run(true, true, new IRunnableWithProgress() {
                @Override
                public void run(final IProgressMonitor pm) throws InvocationTargetException, InterruptedException {
                    SubMonitor subMonitor = SubMonitor.convert(pm, Messages.RemoveProvider_Label, rtoses.size());
                    for (RTOS rtos : rtoses) {
                        removeUnnecessarySources(rtos, subMonitor.split(1));
                    }
                }
            });
        } catch (InvocationTargetException e) {
            // Exceptions thrown inside the runnable arrive wrapped in this exception and are only
            // logged, so the caller sees no failure.
            LogUtils.logException(e);
        } catch (InterruptedException e) {
            // Cancellation surfaces as InterruptedException, and the thread's interrupt flag is
            // restored rather than dropped.
            Thread.currentThread().interrupt();
        }
    }

    private static void removeUnnecessarySources(RTOS rtos, IProgressMonitor monitor) throws InterruptedException {
        // Removal paths are relative to the RTOS root, and the sub-monitor gets one tick per path.
        final IPath pkgLocation = rtos.getRTOSRoot();
        final Collection<String> removePaths = getRelativeRemovedPath(rtos);
        final SubMonitor subMonitor = SubMonitor.convert(monitor, removePaths.size());

        for (String relativePath : removePaths) {
            subMonitor.subTask(MessageFormat.format(Messages.RemoveProvider_Task, relativePath, rtos.getVersion()));

            // Each listed path is resolved against the package root before it is deleted.
            FileUtility.deleteDirectory(pkgLocation.append(relativePath).toFile());
            subMonitor.worked(1);
            // Cancellation is checked only after a deletion finishes, so the current path is fully
            // processed before the loop stops. The thrown exception reaches the dialog as a
            // cancellation.
            if (subMonitor.isCanceled()) {
                throw new InterruptedException();
            }
        }
    }

    private static Collection<String> getRelativeRemovedPath(RTOS rtos) {
        Collection<String> files = new LinkedList<>();
        // A package without a setting node contributes no paths, so the list is empty and nothing
        // is deleted.
        SettingNode node = rtos.getPackage().getSettingNode();
        if (node != null) {
            final RemoveNode removeNode = node.getRemoveNode();
            files.addAll(removeNode.getPaths());
        }
        return files;
    }

    public static String getVarRTOSTypeDisplay(Map<String, Object> attributes) {
        // it case rtostype from SDK RTOS, it has " space" => remove space
        String rtosType = getRTOSType(attributes).replaceAll("\\s+", ""); //$NON-NLS-1$ //$NON-NLS-2$
        String varRTOSTypeDisplay = "";
        if (rtosType.contains("FreeRTOS")) // $NON-NLS-1$ //$NON-NLS-2$
        {
            varRTOSTypeDisplay = "FreeRTOS";
        } else if (rtosType.contains("AzureRTOS")) // $NON-NLS-1$ //$NON-NLS-2$
        {
            varRTOSTypeDisplay = "AzureRTOS";
        }
        return varRTOSTypeDisplay;
    }

    public static XmlNodeModel getXMLLinkedSymbol(IPath path, RTOS rtos, String rtosType,
            Map<String, Object> attributes) {
        // A linked package root is looked up only for FreeRTOS LTS with a resolved RTOS; every
        // other case returns null.
        if (rtos == null) {
            return null;
        }
        if (!RTOSType.FREERTOSLTS.toString().equals(rtosType)) {
            return null;
        }
        // Get device file path from application's XML or RTOS's XML
        // Step 1: Search from application's XML
        if (rtos.getPackage() != null && rtos.getPackage().getAppNode() != null) {
            // The selected application value is read from the properties stored at the given path
            // and matched against the package's application list under the "application" id.
            String selectedAppValue = RTOSPropertySettingUtility.getValue(path, "application");

            // Search application of selected application value
            Application selectApp = ModelUtility.getApp(rtos.getPackage().getAppNode().getAppList(), "application",
                    selectedAppValue);

            // Search Device configuration file from application's XML
            if (selectApp != null && !selectApp.getLinkedResources().isEmpty()) {
                // The linked resources are filtered against the attribute map first. The first
                // remaining package-root item wins, so an application's entry takes precedence
                // over the package's.
                Collection<XmlNodeModel> model = ModelUtility.filterXMLData(selectApp.getLinkedResources(), attributes);

                for (XmlNodeModel item : model) {
                    if (item.isPackageRoot()) {
                        return item;
                    }
                }
            }
        }

        // Step 2: Search Device configuration file from RTOS's XML
        if (rtos.getPackage() != null && !rtos.getPackage().getLinkedResources().isEmpty()) {
            // Reached when no application is selected or it has no package-root resource. The
            // package-level linked resources are then filtered and searched the same way.
            Collection<XmlNodeModel> model = ModelUtility.filterXMLData(rtos.getPackage().getLinkedResources(),
                    attributes);
            for (XmlNodeModel item : model) {
                if (item.isPackageRoot()) {
                    return item;
                }
            }
        }

        // Null when neither level has a package root among its filtered resources.
        return null;
    }

    /**
     * Searches the package root linked resource, first in the application
     * model, then in the package model.
     * @param pkgModel: model from the RTOS package
     * @param appModel: model from the selected application
     * @param rtosType : FreeRTOS LTS only
     * @return the first package root item, or null if none is found
     */
    public static XmlNodeModel getLinkedResourceFromXML(Collection<XmlNodeModel> pkgModel,
            Collection<XmlNodeModel> appModel, String rtosType) {
        // Unlike getXMLLinkedSymbol, no attribute filtering is applied; both collections are
        // searched as given, the application first. Non-LTS types return null without reading
        // either collection.
        if (!RTOSType.FREERTOSLTS.toString().equals(rtosType)) {
            return null;
        }

        // Step 1: Search Device configuration file from application's XML
        for (XmlNodeModel item : appModel) {
            if (item.isPackageRoot()) {
                return item;
            }
        }

        // Step 2: Search Device configuration file from SDK RTOS's XML
        for (XmlNodeModel item : pkgModel) {
            if (item.isPackageRoot()) {
                return item;
            }
        }

        // Step 3: can not search anything => return null
        return null;
    }

    public static void updateLatestFitVersionComponentMemento(Memento root) {
        // Only the "tool" child keyed "SWComponent" is examined; without it the memento is left
        // unchanged.
        Memento swTool = root.getChild("tool", "SWComponent");
        if (swTool != null) {
            Collection<Memento> configuration = swTool.getChildren("configuration");
            // The matching configurations are collected into a separate list before any edits.
            // Selected configurations have a FIT source child and a component whose
            // uselatestversion is "true", ignoring case.
            Collection<Memento> latestConfiguration = configuration.stream()
                    .filter(config -> config
                            .getChild("source", "com.velrator.smc.tools.swcomponent.fit.source") != null)
                    .filter(config -> config.getChild("component") != null
                            && "true".equalsIgnoreCase(config.getChild("component").getString("uselatestversion")))
                    .collect(Collectors.toList());

            latestConfiguration.forEach(config -> {
                Memento oldComponent = config.getChild("component");
                // The children and the display name are read before the old component is removed,
                // so they can be copied onto the replacement.
                Collection<Memento> children = oldComponent.getChildren();
                String displayName = oldComponent.getString("display");
                Map<String, String> latestFitComponentMap = ComponentUtility.getLatestFitComponent(displayName);
                if (!latestFitComponentMap.isEmpty()) {
                    // Only the first key of the returned map is used as the new component id, and
                    // its value as the version.
                    String id = latestFitComponentMap.keySet().iterator().next();
                    // String.compareTo compares the ids character by character. An equal id also
                    // passes, so that entry is rewritten with the latest version string.
                    if (id.compareTo(oldComponent.getId()) >= 0) {
                        Memento latestComponent = new Memento("component", id);
                        latestComponent.putString("display", displayName);
                        latestComponent.putString("version", latestFitComponentMap.get(id));
                        latestComponent.putChildren(children);
                        // All "component" children are removed before the new one is added, so the
                        // old entry is not kept alongside the replacement.
                        config.cleanChildren("component");
                        config.putChild(latestComponent);
                    }
                }
            });
        }
    }

    public static ISMCProject createISMCProject(IProject project) {
        // A minimal ISMCProject backed by the Eclipse project's location and name;
        // ISMCProject.getFullPath derives the configuration file path from it.
        ISMCProject smcProject = new ISMCProject() {

            @Override
            public IPath getPath() {
                return project.getLocation();
            }

            public String getName() {
                return project.getName();
            }
        };

        final IPath scfgFile = ISMCProject.getFullPath(smcProject);

        ServiceWriter<IProjectService> projectWriter = new ServiceWriter<IProjectService>(IProjectService.class) {

            @Override
            protected void operation(IProjectService service) {
                Memento rootMemento = null;
                // The configuration file is read as UTF-8. If reading fails, the exception is
                // logged and setProject is still called with a null memento.
                try (Reader reader = new InputStreamReader(new FileInputStream(scfgFile.toFile()),
                        StandardCharsets.UTF_8)) {
                    rootMemento = Memento.load(reader);
                } catch (IOException e) {
                    LogUtils.logException(e);
                }
                service.setProject(smcProject, rootMemento, scfgFile, project, false);
            }
        };

        // Performs the registration with the project service before the project object is returned
        // to the caller.
        projectWriter.run();

        return smcProject;
    }
}

/*
 * Wraps one RefInfo package description as an IComponent, deriving its id, display text, source
 * id, configuration limits and project support from the first entry of its packages list. The
 * static helpers build instances from RefInfo collections and load or add them into an
 * IComponentService, or remove FitComponents that ModuleRegistry no longer lists. Support is
 * decided in order: the project's active toolchain, then the platform family, series, group and
 * device id matched against the target lists, then a rule for r_bsp versions. The last result is
 * cached in isFITXMLSupport. Nearly every accessor reads packages.get(0), so a RefInfo with no
 * packages throws IndexOutOfBoundsException.
 */
package com.velrator.smc.tools.swcomponent.fit.component;

import com.velrator.smc.common.utility.SmcDebug;
import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.service.platform.IPlatformService;
import com.velrator.smc.service.platform.IPlatformServiceEntry;
import com.velrator.smc.service.project.IProjectService;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.service.toolchain.IToolchainService;
import com.velrator.smc.service.toolchain.IToolchainServiceEntry;
import com.velrator.smc.tools.swcomponent.component.IComponent;
import com.velrator.smc.tools.swcomponent.component.IComponentContext;
import com.velrator.smc.tools.swcomponent.component.IComponentService;
import com.velrator.smc.tools.swcomponent.component.IComponentServiceEntry;
import com.velrator.smc.tools.swcomponent.component.IConfiguration;
import com.velrator.smc.tools.swcomponent.fit.Activator;
import com.velrator.smc.tools.swcomponent.fit.Messages;
import com.velrator.smc.tools.swcomponent.fit.model.categories.BlockedInfo;
import com.velrator.smc.tools.swcomponent.fit.model.mdf.ChannelInfo;
import com.velrator.smc.tools.swcomponent.fit.model.mdf.ModuleInfo;
import com.velrator.smc.tools.swcomponent.fit.model.mdf.PinInfo;
import com.velrator.smc.tools.swcomponent.fit.model.packs.DepInfo;
import com.velrator.smc.tools.swcomponent.fit.model.packs.FamilyInfo;
import com.velrator.smc.tools.swcomponent.fit.model.packs.PackageInfo;
import com.velrator.smc.tools.swcomponent.fit.model.packs.PackageType;
import com.velrator.smc.tools.swcomponent.fit.model.packs.RefInfo;
import com.velrator.smc.tools.swcomponent.fit.model.packs.SeriesInfo;
import com.velrator.smc.tools.swcomponent.fit.model.packs.TCInfo;
import com.velrator.smc.tools.swcomponent.fit.pin.PinUtil;
import com.velrator.smc.tools.swcomponent.fit.serialize.ComponentNotFoundConfiguration;
import com.velrator.smc.tools.swcomponent.fit.serialize.SupportType;
import com.velrator.smc.tools.swcomponent.fit.ui.panel.GridCompositeWrapper;
import com.velrator.smc.tools.swcomponent.fit.utility.PlatformInfoUtil;
import com.velrator.smc.utility.ServiceWriter;

import java.io.File;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

public class FitComponent implements IComponent {
    /**
     * r_bsp versions that parse to a double at or above this are not blocked on the RX family. For
     * example, "7.20" parses to 7.2 and passes, while "3.50" is blocked.
     */
    private final static double BSP_BASELINE_VERSION = 3.80;
    /**
     * Fallback source id returned by getSource when the package type is none of rl78, assp_riscv
     * or generic.
     */
    private static final String SOURCE_ID = "com.velrator.smc.tools.swcomponent.fit.source";//$NON-NLS-1$
    private static final String RESOURCE_PATH = "icons/package_obj.gif";//$NON-NLS-1$
    private static final String COMMA = ", ";//$NON-NLS-1$
    private static final String NEW_LINE = "\n"; //$NON-NLS-1$

    private RefInfo refInfo;
    /**
     * Set once in the constructor from the block registry and read by isDeprecated.
     */
    private boolean isBlocked;
    /**
     * Overwritten by every isSupport or isFITXMLSupport call with a non-null project, so it holds
     * only the most recent result.
     */
    private boolean isFITXMLSupport;

    /**
     * Created lazily by getModuleInfo and reused by later calls.
     */
    private GridCompositeWrapper gridWrapper;

    /**
     * Fetches the block registry and rebuilds it once if absent; if there is still none, the
     * component is not blocked. Blocking is keyed by the first package's name alone, so every
     * version of a module shares one blocked status.
     */
    public FitComponent(RefInfo refoInfo) {
        this.refInfo = refoInfo;
        BlockedInfo blockedInfo = ModuleRegistry.getInstance().getBlockRegistry();
        if (blockedInfo == null) {
            blockedInfo = ModuleRegistry.getInstance().reinitializeBlockedList();
        }
        if (blockedInfo != null) {
            this.isBlocked = blockedInfo.isBlocked(refoInfo.packages.get(0).name);
        } else {
            this.isBlocked = false;
        }
    }

    /**
     * Load components into the container.
     * @param container component container.
     * @param componentList componentList.
     */
    public static void parseComponent(IComponentService container, Collection<RefInfo> componentList) {

        // Each component is handed to loadComponent one by one, whereas addComponent collects them
        // and passes the whole list to addComponents in one call.
        for (RefInfo refInfo : componentList) {
            FitComponent component = new FitComponent(refInfo);
            container.loadComponent(component);
        }
    }

    public static void addComponent(IComponentService container, Collection<RefInfo> componentList) {
        List<IComponent> components = new ArrayList<IComponent>();
        for (RefInfo refInfo : componentList) {
            FitComponent component = new FitComponent(refInfo);
            components.add(component);
        }
        container.addComponents(components);
    }
	/**
	 * removeComponent.
	 *
	 * @param componentService componentService
	 * @param backupComponentList backupComponentList
	 */
    public static void removeComponent(IComponentService componentService, Set<String> backupComponentList) {

        // Builds ids in the same name+version form as getId so they can be compared directly; the
        // contains check keeps each id once.
        List<String> availableComponentList = new ArrayList<>();
        for (RefInfo refInfo : ModuleRegistry.getInstance().getComponentList()) {
            String componentId = refInfo.packages.get(0).name + refInfo.packages.get(0).version;
            if (!availableComponentList.contains(componentId)) {
                availableComponentList.add(componentId);
            }
        }
        List<IComponent> removedComponentList = new ArrayList<>();
        for (IComponent component : componentService.getComponents()) {
            // Only FitComponents are candidates; any other IComponent kind is left in the service,
            // as is a FitComponent whose id is still in the registry or listed in
            // backupComponentList.
            if ((component instanceof FitComponent) && !availableComponentList.contains(component.getId())) {
                if (!backupComponentList.contains(component.getId())) {
                    removedComponentList.add(component);
                }
            }
        }
        componentService.removeComponents(removedComponentList);
        // After removal, the not-found configurations still held by projects are reported back to
        // the registry.
        retainComponentNotFoundInfo(componentService);
    }

    /**
     * retainComponentNotFoundInfo
     * @param componentService
     */
    private static void retainComponentNotFoundInfo(IComponentService componentService) {
        // The anonymous operation receives the project service. run() is invoked at the end of
        // this method to carry it out.
        ServiceWriter<IProjectService> projectService = new ServiceWriter<IProjectService>(IProjectService.class) {

            @Override
            protected void operation(IProjectService service) {
                List<RefInfo> componentNotFoundRefInfos = new ArrayList<>();
                // Gathers the RefInfo of every ComponentNotFoundConfiguration across all projects
                // into one list before a single registry call.
                service.getProjects().forEach(project -> {
                    IComponentServiceEntry entry = componentService.getServiceEntry(project);

                    // Projects with no component service entry contribute nothing.
                    if (entry != null) {
                        entry.getConfigurations().forEach(config -> {
                            if (config instanceof ComponentNotFoundConfiguration) {
                                componentNotFoundRefInfos.add(((ComponentNotFoundConfiguration) config).getRefInfo());
                            }
                        });
                    }
                });
                ModuleRegistry.getInstance().addComponentNotFoundInfo(componentNotFoundRefInfos);
            }
        };

        projectService.run();
    }

    /*
     * (non-Javadoc)
     * @see com.velrator.smc.tools.swcomponent.component.IComponent#getId()
     */
    @Override
    public String getId() {
        // id : module name + version
        return refInfo.packages.get(0).name + refInfo.packages.get(0).version;
    }

    /**
     * Shows the original name only when hasAliase finds one that differs from the package name;
     * otherwise shows the package name. getShortDisplay returns the same text.
     */
    @Override
    public String getDisplay() {
        return hasAliase() ? refInfo.packages.get(0).getOriginalName() : refInfo.packages.get(0).name;
    }

    public String getShortDisplay() {
        return hasAliase() ? refInfo.packages.get(0).getOriginalName() : refInfo.packages.get(0).name;
    }

    public String getFullDisplay() {
        // Targets that include RX, RL78, RH850 or ASSP_RISCV show the detail description instead
        // of the name.
        if (isFITChangeDetailDisplay()) {
            return getDetailDescription();
        } else {
            return hasAliase() ? refInfo.packages.get(0).getOriginalName() : refInfo.packages.get(0).name;
        }
    }

    @Override
    public String getDescription() {
        // The dependency text from getDepString comes first, then the package details.
        return getDepString() + refInfo.packages.get(0).details;
    }

    @Override
    public String getDetailDescription() {
        return refInfo.packages.get(0).desc;
    }

    @Override
    public String getSource() {
        // The package type value is compared case-insensitively against each known type.
        if ("rl78".equalsIgnoreCase(refInfo.packages.get(0).pkgType.getValue())) { //$NON-NLS-1$
            return "com.velrator.smc.tools.swcomponent.rl78.sis.source"; //$NON-NLS-1$
        } else if ("assp_riscv".equalsIgnoreCase(refInfo.packages.get(0).pkgType.getValue())) { //$NON-NLS-1$
            return "com.velrator.smc.tools.swcomponent.riscv.sis.source"; //$NON-NLS-1$
        } else if ("generic".equalsIgnoreCase(refInfo.packages.get(0).pkgType.getValue())) { //$NON-NLS-1$
            return "com.velrator.smc.tools.swcomponent.generic.source"; //$NON-NLS-1$
        } else {
            return SOURCE_ID;
        }

    }

    @Override
    public String getVersion() {
        return refInfo.packages.get(0).version;
    }

    public URL getIcon() {
        return Activator.getEntry("com.velrator.smc.tools.swcomponent.fit", RESOURCE_PATH); //$NON-NLS-1$
    }

    @Override
    public boolean isSupport(ISMCProject project) {

        // In projects that support multiple configurations, the component is unsupported unless
        // its source zip exists under the repository location for its package type and id. This
        // check runs before the project null check.
        if (PlatformInfoUtil.isMultipleConfigSupported(project)) {
            String repoLocation = ModuleRegistry.getRepositoryLocation(getPackageType(), getId());
            File zipFile = new File(repoLocation, getRefInfo().packages.get(0).srcZip);
            if (!zipFile.exists()) {
                return false;
            }
        }

        if (project != null) {
            // Caches the boolean form of the full support check.
            isFITXMLSupport = checkSupport(project).getSupported();
            return isFITXMLSupport;
        }
        return false;
    }

    public boolean isDeprecated(ISMCProject project) {
        // RTOS projects never report a component as deprecated, whatever the block list says.
        if (PlatformInfoUtil.isRTOSProject(project))
            return false;
        else
            return this.isBlocked;
    }

    public SupportType isFITXMLSupport(ISMCProject project) {
        if (project != null) {
            // Returns the detailed SupportType, so callers can tell toolchain and BSP rejections
            // apart. A null project yields UNSUPPORTED and leaves the cached flag unchanged.
            SupportType supportType = checkSupport(project);

            isFITXMLSupport = supportType.getSupported();
            return supportType;
        }
        return SupportType.UNSUPPORTED;
    }

    /**
     * Family names are compared case-sensitively, both against target families and against the
     * platform family in checkSupport.
     */
    private static final String RX = "RX";
    private static final String RL78 = "RL78";
    private static final String RH850 = "RH850";
    private static final String ASSP_RISCV = "ASSP_RISCV";

    private boolean isFITChangeDetailDisplay() {

        boolean isFITChangeDisplayProject = false;
        // Stops at the first target family equal to one of the four names.
        for (FamilyInfo family : refInfo.target.families) {
            if (RX.contentEquals(family.value) ||
                    RL78.contentEquals(family.value) ||
                    RH850.contentEquals(family.value) ||
                    ASSP_RISCV.contentEquals(family.value)) {
                isFITChangeDisplayProject = true;
                break;
            }
        }
        return isFITChangeDisplayProject;
    }

    private boolean hasAliase() {

        // A null alias field means no alias, even if getOriginalName would return something.
        if (refInfo.packages.get(0).aliase == null) {
            return false;
        }
        final String origName = refInfo.packages.get(0).getOriginalName();
        // True only for a non-empty original name that differs from the package name, e.g. name
        // "r_a" with original name "r_b".
        if (!origName.isEmpty() && !origName.equals(refInfo.packages.get(0).name)) {
            return true;
        }
        return false;
    }

    public RefInfo getRefInfo() {
        return refInfo;
    }

    public String getPackageType() {
        // Upper-cases with the English locale, then trims, e.g. " rl78 " becomes "RL78".
        return this.refInfo.packages.get(0).pkgType.getValue().toUpperCase(Locale.ENGLISH).trim();
    }

    public ModuleInfo getModuleInfo() {

        // The wrapper is built on first use, and the module info is read from that same wrapper
        // afterwards.
        if (gridWrapper == null) {
            this.gridWrapper = new GridCompositeWrapper(this);
        }
        return gridWrapper.getModuleInfo();
    }

    public String getFileName() {
        PackageInfo pack = refInfo.packages.get(0);
        // Drops the last four characters of the source zip name, e.g. "r_bsp_v7.20.zip" becomes
        // "r_bsp_v7.20". A name shorter than four characters throws
        // StringIndexOutOfBoundsException.
        return pack.srcZip.substring(0, pack.srcZip.length() - 4);
    }

    public List<String> getCIncludeDirs() {
        PackageInfo pack = refInfo.packages.get(0);
        // Returns the list held by the first package itself.
        return pack.incdirs;
    }

    public List<String> getAsmIncludeDirs() {
        PackageInfo pack = refInfo.packages.get(0);
        return pack.asmincdirs;
    }

    public List<String> getDocuments() {

        // A missing RefInfo, appnotes or documents list yields an empty immutable list instead of
        // null.
        if (refInfo != null && refInfo.appnotes != null && refInfo.appnotes.documents != null) {
            return refInfo.appnotes.documents;
        }
        return Collections.emptyList();

    }

    public PackageInfo getDefaultPackInfo() {
        return refInfo.packages.get(0);
    }

    public PackageType.ConfigurationType getConfigurationType() {
        // A non-zero maximum number of configurations decides the type
        int maxNumberOfConfig = this.getDefaultPackInfo().pkgType.getMaxNumberOfConfig();
        // A maximum of 1 gives SINGLE, and any other non-zero value (e.g. 4) gives MULTIPLE. A
        // maximum of 0 falls through to the package type's own setting.
        if (maxNumberOfConfig != 0) {
            if (maxNumberOfConfig == 1) {
                return PackageType.ConfigurationType.SINGLE;
            } else {
                return PackageType.ConfigurationType.MULTIPLE;
            }
        }

        PackageInfo pack = this.getRefInfo().packages.get(0);
        PackageType.ConfigurationType type = pack.pkgType.getConfigurationType();

        // With no explicit type, RSCD packages default to MULTIPLE and everything else to SINGLE.
        if (type == null) {
            if (ModuleRegistry.PackageType.RSCD.getType().equalsIgnoreCase(pack.pkgType.getValue())) {
                return PackageType.ConfigurationType.MULTIPLE;
            } else {
                return PackageType.ConfigurationType.SINGLE;
            }
        } else {
            return type;
        }
    }

    /**
     * Despite its name, returns true when no further configuration may be added: a SINGLE
     * component with one or more existing, or a MULTIPLE component whose non-zero maximum is
     * reached. For example, a maximum of 3 with 3 existing returns true. A MULTIPLE component with
     * maximum 0 is never full.
     */
    public boolean hasEnoughConfiguration(Collection<IConfiguration> configurationListOfComponent) {

        PackageType.ConfigurationType configType = getConfigurationType();
        int maxNumberOfConfig = this.getDefaultPackInfo().pkgType.getMaxNumberOfConfig();
        boolean isExceeded = false;
        if (PackageType.ConfigurationType.SINGLE.equals(configType)) {
            if (!configurationListOfComponent.isEmpty()) {
                isExceeded = true;
            }
        } else if (PackageType.ConfigurationType.MULTIPLE.equals(configType)) {
            if (maxNumberOfConfig != 0 && configurationListOfComponent.size() >= maxNumberOfConfig) {
                isExceeded = true;
            }
        }

        return isExceeded;
    }


    // return a list of supported channels
    public List<String> getSupportedChannels(ISMCProject project, ModuleInfo moduleInfo) {

        List<String> channelList = new ArrayList<>();

        // A null moduleInfo yields an empty list. Channels keep the order returned by getChannels.
        if (moduleInfo != null) {
            for (ChannelInfo channelInfo : moduleInfo.getChannels()) {
                // Channels without pins are always listed; channels with pins need at least one
                // pin function the project supports.
                if (!channelInfo.hasPins()) {
                    channelList.add(channelInfo.getChannelNumber());
                } else {
                    // a channel is supported if any of its pins is supported
                    for (PinInfo pinInfo : channelInfo.getPinInfo()) {
                        if (PinUtil.isPinFuncSupported(project, pinInfo.getName())) {
                            channelList.add(channelInfo.getChannelNumber());
                            // Stops after the first supported pin so a channel is added only once.
                            break;
                        }
                    }
                }
            }
        }
        return channelList;
    }

    /**
     * foundMatchOmitSubGroup
     * if given list contains the given target (e.g. RX23W) with the omit flag set,
     * and given subtarget (e.g. RX231) startswith the first endIndex characters (e.g. RX23) of the target,
     * return true, otherwise false
     * @param target
     * @param subtarget
     * @param list
     * @param endIndex
     * @return
     */
    private boolean foundMatchOmitSubGroup(String target, String subtarget, List<? extends Object> list,
            int endIndex) {

        Boolean isFound = false;
        String omitMask = "";
        // Only items whose class is exactly FamilyInfo or SeriesInfo are examined; any other item
        // leaves itemVal null and is skipped.
        for (Object item : list) {
            String itemVal = null;
            boolean omitVal = false;
            if (item.getClass().equals(FamilyInfo.class)) {
                itemVal = ((FamilyInfo) item).value;
                if (((FamilyInfo) item).familyOmitSeries != null) {
                    omitVal = true;
                } else {
                    omitVal = false;
                }
            }else if (item.getClass().equals(SeriesInfo.class)) {
                itemVal = ((SeriesInfo) item).value;
                if (((SeriesInfo) item).seriesOmitGroup != null) {
                    omitVal = true;
                } else {
                    omitVal = false;
                }
            }

            // The first item that equals the target and carries an omit attribute supplies the
            // mask. Its value must be at least endIndex characters long, or substring throws.
            if (itemVal != null && itemVal.equals(target) && omitVal) {
                omitMask = itemVal.substring(0, endIndex);
                break;
            }
        }
        // An empty mask means no flagged item was found. As a trace from checkSupport's third
        // check: series "RX23W" with endIndex 3 gives mask "RX2", and group "RX231" starts with
        // it, so the result is true.
        if (!omitMask.isEmpty() && subtarget.startsWith(omitMask)) {
            isFound = true;
        }
        return isFound;
    }
    private boolean foundPackageExpressionMatch(String deviceId, List<String> partNumExpression) {
        // Each expression is compiled on every call. find() accepts a match anywhere in the device
        // id, so an expression without anchors matches as a substring.
        for (String expression : partNumExpression) {
            try {
                Pattern pattern = Pattern.compile(expression);
                Matcher matcher = pattern.matcher(deviceId);
                if (matcher.find())
                    return true;
            }
            catch (PatternSyntaxException ex) {
                Activator.log(String.format("<partnumber> regular expression, \"%s\", for %s v%s is invalid.",expression,
                        refInfo.packages.get(0).name, refInfo.packages.get(0).version));
            }
        }
        return false;
    }

    /**
     * Matches by exact, case-sensitive equality against FamilyInfo or SeriesInfo values or plain
     * strings; items of other classes never match, and an empty list returns false.
     */
    private boolean foundMatch(String target, List<? extends Object> list) {
        for (Object item : list) {
            String itemVal = null;
            if (item.getClass().equals(FamilyInfo.class)) {
                itemVal = ((FamilyInfo) item).value;
            } else if (item.getClass().equals(SeriesInfo.class)) {
                itemVal = ((SeriesInfo) item).value;
            } else if (item.getClass().equals(String.class)) {
                itemVal = (String) item;
            }
            if (itemVal != null && itemVal.equals(target)) {
                return true;
            }
        }
        return false;
    }

    private SupportType checkSupport(ISMCProject project) {

        // The platform for the project supplies the family, series, group and device id that are
        // matched against the target lists below.
        IPlatformService platformService = Activator.getInstance().getService(IPlatformService.class);

        IPlatformServiceEntry platformEntry = platformService.getServiceEntry(project);
        IPlatform platform = platformEntry.getPlatform();
        String family = platform.getFamily();
        String series = platform.getSeries();
        String group = platform.getGroup();
        String id = platform.getId();

        // 1. If this module does not support current project's TC
        // it would be unsupported module
        if (isSupportedTC(project) == false) {
            return SupportType.TC_UNSUPPORTED;
        }

        // RX651 is treated as RX65N
        if ("RX651".equals(group)) {
            group = "RX65N";
        }

        Boolean condition1, condition2, condition3, isBlockedBSP = false;
        condition1 = condition2 = condition3 = false;

        /* this checks the <partnumber> tag.
         * If the part is not supported the module is considered not supported.
         * */
        if (foundMatch(family, refInfo.target.families) && foundMatch(series, refInfo.target.series)
                && foundMatch(group, refInfo.target.groups))
        {
            // When part number expressions are listed, the device id must also match one of them.
            // An empty list accepts any device in the matched family, series and group.
            if (!refInfo.target.partnumbers.isEmpty()) {
                if (foundPackageExpressionMatch(id, refInfo.target.partnumbers)) {
                    condition1 = true;
                }
            } else {
                condition1 = true;
            }
        }
        // condition2
        if (foundMatchOmitSubGroup(family, series, refInfo.target.families, 2)) {
            condition2 = true;
        }
        // condition3
        if (foundMatch(family, refInfo.target.families)
                && foundMatchOmitSubGroup(series, group, refInfo.target.series, 3)) {
            condition3 = true;
        }

        // 2. Not supported BSP's case
        boolean isBSP = "r_bsp".equals(refInfo.packages.get(0).name);
        if (isBSP) {
            // Versions containing the generic pattern, after lower-casing, are never blocked.
            if (refInfo.packages.get(0).version.toLowerCase().contains(Messages.BSP_Generic_Pattern)) {
                isBlockedBSP = false;
            } else {
                double version = 0;
                try {
                    version = Double.parseDouble(refInfo.packages.get(0).version);
                } catch (NumberFormatException e) {
                    // An unparsable version leaves version at 0 and is logged. It is then blocked
                    // on RX but still allowed on RL78 and ASSP_RISCV.
                    Activator.log(String.format("Invalid version string for %s %s", refInfo.packages.get(0).name, refInfo.packages.get(0).version));
                }
                if (version >= BSP_BASELINE_VERSION && RX.equals(family)) {
                    isBlockedBSP = false;
                } else if (RL78.equals(family) || ASSP_RISCV.equals(family)) {
                    isBlockedBSP = false;
                } else {
                    // Any other family, e.g. RH850, blocks every non-generic r_bsp version.
                    isBlockedBSP = true;
                }
            }
        }

        // Any one of the three target conditions is enough, provided the BSP rule did not block
        // the package.
        if (!isBlockedBSP && (condition1 || condition2 || condition3)) {
            if (isBSP) {
                return SupportType.BSP_SUPPORTED;
            } else {
                return SupportType.SUPPORTED;
            }
        }
        // not supported
        SmcDebug.printf("%s %s module is omitted because it does not support %s\n",//$NON-NLS-1$
                refInfo.packages.get(0).name, refInfo.packages.get(0).version, group);

        // A blocked BSP and a target mismatch both end here and are not told apart in the result.
        return isBSP ? SupportType.BSP_UNSUPPORTED : SupportType.UNSUPPORTED;
    }

    /**
     * Check if the component supports current project's toolchain
     */
    private boolean isSupportedTC(ISMCProject project) {

        // Get Current Toolchain name
        IToolchainService toolchainService = Activator.getInstance().getService(IToolchainService.class);
        // The project's active toolchain name is matched case-insensitively against the name
        // mapped from each listed product. A product the map yields null for never matches, and an
        // empty tcs list means unsupported.
        IToolchainServiceEntry tcServiceEntry = toolchainService.getServiceEntry(project);
        final String activeToolchain = tcServiceEntry.getActive().getToolchain().getName();

        for (TCInfo toolchain : refInfo.tcs) {
            if (activeToolchain.equalsIgnoreCase(PlatformInfoUtil.getToolchainMap().get(toolchain.product))) {
                return true;
            }
        }

        return false;
    }



    private String getDepString() {

        // With no dependencies, the result is just this message. Otherwise the first dependency
        // replaces it rather than appending to it.
        String depStr = Messages.FitComponent_0;
        PackageInfo info = refInfo.packages.get(0);

        List<DepInfo> depInfoList = info.getAllDepList();

        for (int j = 0; j < depInfoList.size(); j++) {
            DepInfo dep = depInfoList.get(j);
            if (j == 0) {
                depStr = Messages.FitComponent_1 + dep.module;
            } else {
                depStr = depStr.concat(Messages.FitComponent_1 + dep.module);
            }

            // Each line is module, separator, then the versions joined by ", " and ended by a
            // newline. For example, module "a" with versions 1.0 and 1.1 gives "a" + separator +
            // "1.0, 1.1\n" after the leading message. A dependency with no versions makes get(0)
            // throw.
            depStr = depStr.concat(Messages.FitComponent_3 + dep.versions.get(0));
            for (int k = 1; k < dep.versions.size(); k++) {
                depStr = depStr.concat(COMMA + dep.versions.get(k));
            }

            depStr = depStr.concat(NEW_LINE);
        }

        return depStr;
    }

    public IComponentContext createContext(ISMCProject project) {
        // Each call creates a new context bound to this component and the given project.
        return new FitComponentContext(this, project);
    }

    /**
     * Pairs a component with one project. getAdapter always returns null, and isSupport delegates
     * to the component, which also updates its cached support flag.
     */
    private class FitComponentContext implements IComponentContext {
        private FitComponent component;
        private ISMCProject project;

        public FitComponentContext(FitComponent fitComponent, ISMCProject project) {
            this.component = fitComponent;
            this.project = project;
        }

        public <T> T getAdapter(Class<T> adapter) {
            return null;
        }

        @Override
        public ISMCProject getProject() {
            return this.project;
        }

        @Override
        public IComponent getComponent() {
            return this.component;
        }

        public boolean isSupport() {
            return component.isSupport(project);
        }
    }

}

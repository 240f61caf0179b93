/*
 * Keeps one in-memory catalog of software component descriptions read from XML files, along with
 * the category table, the blocked module list and per-project backup descriptions. Construction
 * loads categories, then the blocked list, then package files, in this order: the FIT and RZ
 * download folders, the shared, RL78 and RISC-V generic folders, and each bundle that contributes
 * to the zip data extension point. A component whose name-plus-version id is already loaded is
 * skipped, so earlier sources win. Two static maps record the directory each shared or
 * plugin-supplied component came from, and the location lookups read them. A refresh after
 * downloads clears the component lists and caches, then reloads packages before backups.
 */
package com.velrator.smc.tools.swcomponent.fit.component;

import com.velrator.smc.common.utility.PathUtility;
import com.velrator.smc.common.utility.SmcDebug;
import com.velrator.smc.common.utility.XmlParser;
import com.velrator.smc.service.project.IProjectService;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.fit.Activator;
import com.velrator.smc.tools.swcomponent.fit.model.categories.BlockedInfo;
import com.velrator.smc.tools.swcomponent.fit.model.categories.CategoryInfo;
import com.velrator.smc.tools.swcomponent.fit.model.categories.RecordInfo;
import com.velrator.smc.tools.swcomponent.fit.model.packs.PackageInfo;
import com.velrator.smc.tools.swcomponent.fit.model.packs.RefInfo;
import com.velrator.smc.tools.swcomponent.fit.source.ICodeGenExtend;
import com.velrator.smc.tools.swcomponent.fit.utility.PlatformInfoUtil;
import com.velrator.smc.tools.swcomponent.fit.utility.VersionUtil;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.Vector;

import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;
import javax.xml.stream.events.XMLEvent;

import org.apache.commons.io.FileUtils;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Platform;

/**
 * Lazily created singleton. Instances only come from getInstance, and the constructor does all the
 * file loading, so the first call carries the disk and XML work.
 */
public class ModuleRegistry {
    
    private static final String SCHEMA_PATH = "schemas/schema_xml_1.00.xsd"; //$NON-NLS-1$
    
    private static final String CATEGORY_ID_PATH = "xml/component_id.xml"; //$NON-NLS-1$

    private static final String CATEGORY_SCHEMA_PATH = "schemas/component_id.xsd"; //$NON-NLS-1$
    
    private static final String BLOCKEDLIST_INTERNAL_PATH = "xml/blockedlist.xml"; //$NON-NLS-1$
    
    private static final String BLOCKEDLIST_SCHEMA_PATH = "schemas/blockedlist.xsd"; //$NON-NLS-1$
    
    private static final String FIT_DIRNAME = "FITModules"; //$NON-NLS-1$
    
    private static final String BLOCKEDLIST_NAME = "blockedlist.xml"; //$NON-NLS-1$
    
    private static final String RSCD_DIRNAME = "RZ_Modules"; //$NON-NLS-1$
    
    private static final String RL78_DIRNAME = "RL78_Modules";//$NON-NLS-1$
    
    private static final String GENERIC_DIRNAME = "SharedModules";//$NON-NLS-1$
    
    private static final String RL78_GENERIC_DIRNAME = "GenericModules";//$NON-NLS-1$
    
    /** Id of component downloadable plugin */
    private static final String COMPONENT_DOWNLOAD_PREFERENCE = "com.velrator.tools.moduledownload.ui"; //$NON-NLS-1$
    /** File extension of xml files */
    private static final String XML_FILE_EXTENSION = "XML"; //$NON-NLS-1$

    /** Categories list xml file relative path */
    private static final String CATEGORIES_XML_PATH = "FITModules/component_id.xml"; //$NON-NLS-1$
    
    private static final String RISCV_DIRNAME = "RISCV_Modules"; //$NON-NLS-1$
    
    private static final String RISCV_GENERIC_DIRNAME = "GenericModules";//$NON-NLS-1$
    
    private static ModuleRegistry instance;
    
    /**
     * Category records built once in the constructor from the bundled file, overlaid by the
     * downloaded one. refreshComponentList does not rebuild it.
     */
    private CategoryInfo categoryRegistry;
    
    /**
     * Parsed blocked list. It is set at construction and replaced only by reinitializeBlockedList.
     */
    private BlockedInfo blockRegistry;
    
    /**
     * All components from repositories and single-file loads, in load order. getComponentList
     * hands out this list itself, not a copy.
     */
    private List<RefInfo> componentList;
    
    /**
     * Ids (first package name after alias substitution, plus version) of every entry in
     * componentList, used to skip duplicates across sources. It must be cleared together with
     * componentList.
     */
    private Set<String> componentIdSet = new HashSet<>();
    
    /**
     * Components reported as not found, keyed by name plus version. The first description added
     * for an id is kept, and loading a project backup with the same id removes the entry.
     */
    private Map<String, RefInfo> componentNotFoundMap;
    
    /**
     * For each multi-configuration project, the backup component descriptions read from its
     * settings folder, keyed by name plus version.
     */
    private Map<ISMCProject, Map <String, RefInfo>> backupComponentMap;

    // cache <componentName, <version, ref_info>>
    private Map<String, Map<String, RefInfo>> componentVersionMap;
    
    /**
     * Download-area path of the categories file, computed on first use by getCategoriesListPath.
     */
    private IPath fCategoriesListPath;
    
    /**
     * Static map from the id of each component loaded from a plugin bundle to that bundle's
     * modules directory. getSecretLocation reads it.
     */
    private static Map<String, String> refToBundleIDMap = new HashMap<String, String>();
    
    /**
     * Static map from the id of each shared generic component to the directory it was loaded from.
     * While it is empty, getGenericRepoLocation returns the base shared folder; once it has
     * entries, that method looks keys up here instead.
     */
    private static Map<String, String> shareModulesMap = new HashMap<String, String>();
    
    private ModuleRegistry() {
        this.componentList = new ArrayList<>();
        this.componentNotFoundMap = new HashMap<>();
        this.backupComponentMap = new HashMap<>();
        this.componentVersionMap = new HashMap<>();
        // Categories and the blocked list are read only here. refreshComponentList reloads
        // packages and backups but leaves these two untouched.
        categoryRegistry = initializeCategoryDatabase();
        blockRegistry = initializeBlockedList();
        // Backups are not loaded at construction. They arrive only through refreshComponentList or
        // a direct loadBackupXMLByProject call.
        loadPackagesFromRepos();
    }
    
    /**
     * Repository kinds accepted by getRepositoryLocation. That method resolves them with valueOf,
     * so callers pass the constant name such as RL78, not the lowercase string held in type.
     */
    public enum PackageType {
        FITMODULE("fitmodule"), //$NON-NLS-1$
        RSCD("rscd"),//$NON-NLS-1$
        RL78("rl78"),//$NON-NLS-1$
        ASSP_RISCV("assp_riscv"),//$NON-NLS-1$
        GENERIC("generic");//$NON-NLS-1$

        private String type;

        PackageType(String type) {
            this.type = type;
        }

        /**
         * @return the type
         */
        public String getType() {
            return type;
        }
    }

    /**
     * Fills componentList from every source in a fixed priority order. Because duplicate ids are
     * skipped, a component in the FIT folder hides the same name and version in any later source.
     */
    private void loadPackagesFromRepos() {
        // Load fit modules
        loadXMLPackages(getFitRepoLocation());

        // Load rz modules
        loadXMLPackages(getRscdRepoLocation());

        // Cleared before the first shared scan so that getGenericRepoLocation("") sees an empty
        // map and returns the base shared folder rather than a per-component entry.
        shareModulesMap.clear();
        // Load shared generic modules first
        analyzeShareModules(getGenericRepoLocation(""));
        // Load rl78 generic modules
        analyzeShareModules(getVelratorGenericRepoLocation(""));
        // Load riscv generic modules
        analyzeShareModules(getVelratorGenericRepoLocation("ASSP_RISCV")); //$NON-NLS-1$
        // Load other packages
        this.refToBundleIDMap.clear();
        // Each contributor's resources/modules folder is scanned with isPluginLocation set. This
        // records the ids it adds in refToBundleIDMap, which was cleared just above.
        for (String id : getRegisteredZipData()) {
            loadXMLPackages(getBSPPluginLocation(id), true);
        }
    }

    /**
     * Creates the registry on the first call, and every later call returns that same object.
     */
    public static ModuleRegistry getInstance() {
        if (instance == null) {
            instance = new ModuleRegistry();
        }
        return instance;
    }
    
    /**
     * Returns the category registry's full list, whose order comes from
     * initializeCategoryDatabase.
     */
    public List<RecordInfo> getCategoryList() {
        return categoryRegistry.getFullList();
    }
    
    public List<RefInfo> getComponentList() {
        // Returns the live list, so a later refresh empties what callers hold.
        return componentList;
    }
    
    /**
     * @return The <code>List</code> of <code>RefInfo</code>, which contains all component information.
     */
    public List<RefInfo> getComponentListForOrganization() {
        // merge original, not found etc component info.
        List<RefInfo> mergedList = new ArrayList<>();
        // Order is loaded components, then not-found entries, then backups from all projects.
        // Nothing is de-duplicated here.
        mergedList.addAll(componentList);
        mergedList.addAll(componentNotFoundMap.values());
        mergedList.addAll(getAllBackupComponents().values());
        return mergedList;
    }
    
    /**
     * Concat all backup component into one place, this is used when build tree model
     * @return
     * All {@link ISMCProject}'s component information back up
     */
    public Map<String, RefInfo> getAllBackupComponents(){
        // Projects are visited in HashMap order. When two projects back up the same id, which
        // RefInfo survives is not fixed.
        Map<String, RefInfo> allBackupComponentMap = new HashMap<>();
        for (Map<String, RefInfo> refInfoMap : backupComponentMap.values()) {
            allBackupComponentMap.putAll(refInfoMap);
        }
        return allBackupComponentMap;
    }
    
    /**
     * Get backup information of components sorted as multiple configuration model
     */
    public Map<ISMCProject, Map<String, RefInfo>> getBackupComponentMap() {
        // Returns the live map, so changes made through it affect later lookups.
        return backupComponentMap;
    }

    /**
     * The function will return the {@link RecordInfo} with the category for the <code>RefInfo</code> passed as an argument.
     * @param refInfo - The abstract representation of smc component model
     * @return - {@link RecordInfo} with the valid category and categoryId
     */
    public RecordInfo getComponentRecord(RefInfo refInfo) {
        // The key is the first package's name, which for aliased packages is already the alias
        // after updateRefInfoAliase.
        String key = refInfo.packages.get(0).name;
        RecordInfo recInfo = categoryRegistry.getRecord(key);
        if (recInfo == null) 
        {
            // Fallback takes the first record, in list order, whose moduleKey is a prefix of the
            // key. That order comes from a HashMap, so when several keys are prefixes the winner
            // is not fixed. For example, key r_sci_iic_rx matches both r_sci and r_sci_iic if both
            // exist.
            for(RecordInfo tempRec : categoryRegistry.getFullList())
            {
                if(key.startsWith(tempRec.moduleKey))
                {
                    recInfo = tempRec;
                    break;
                }
            }
            
            if(recInfo == null)
            {
                // Last resort builds a record from the first listed peripheral. Without
                // peripherals the method returns null.
                if (refInfo.packages.get(0).peripherals != null && !refInfo.packages.get(0).peripherals.isEmpty()) {
                    recInfo = new RecordInfo();
                    recInfo.category = refInfo.packages.get(0).peripherals.get(0);
                    // Example: family "RX" and peripheral "ADC" give category "ADC" and id
                    // "com.velrator.smc.tools.swcomponent.rx.adc". Locale.US keeps the lower-casing
                    // independent of the default locale.
                    recInfo.categoryID = "com.velrator.smc.tools.swcomponent." //$NON-NLS-1$
                            + refInfo.target.families.get(0).value.toLowerCase(Locale.US) + "." + recInfo.category.toLowerCase(Locale.US); //$NON-NLS-1$
                }
            }
        }
        return recInfo;
    }

    /**
     * @param packageType
     * @return repository location
     */
    public static String getRepositoryLocation(String packageType, String aliase) {
        // valueOf throws IllegalArgumentException for any string that is not an exact constant
        // name. The default branch is reached only if a constant has no case.
        PackageType type = PackageType.valueOf(packageType);
        switch (type) {
        case FITMODULE:
            return getFitRepoLocation();
        case RSCD:
            return getRscdRepoLocation();
        case RL78:
            // RL78, ASSP_RISCV and GENERIC all go through getGenericRepoLocation. Once shared
            // modules are loaded, aliase is treated as a name-plus-version key into
            // shareModulesMap and can yield null for an unknown id.
            return getGenericRepoLocation(aliase);
        case ASSP_RISCV:
            return getGenericRepoLocation(aliase);
        case GENERIC:
            return getGenericRepoLocation(aliase);
        default:
            return getFitRepoLocation();
        }
    }

    /**
     * @return {@link String} contains path to fit auto download location
     */
    private static String getFitRepoLocation() {
        // FIT_DIRNAME is appended directly to the download area directory. A componentLocation
        // preference overrides this default.
        String defaultPath = PathUtility.getDownloadAreaDirectory() + FIT_DIRNAME + "/"; //$NON-NLS-1$

        String fitmodulePath = Platform.getPreferencesService().getString(COMPONENT_DOWNLOAD_PREFERENCE,
                "componentLocation", //$NON-NLS-1$
                defaultPath, null);
        // Guarantees a trailing slash because the loaders build file paths by plain concatenation
        // with the file name.
        if (fitmodulePath.charAt(fitmodulePath.length() - 1) != '/') {
            fitmodulePath = fitmodulePath + '/';
        }

        return fitmodulePath;
    }
    
    /**
     * @return Repository location for RZ modules
     */
    private static String getRscdRepoLocation() {
        // Default is the RZ folder under the download area. The rzcomponentLocation preference
        // overrides it.
        String defaultPath = PathUtility.getDownloadAreaDirectory() + "/" + RSCD_DIRNAME + "/"; //$NON-NLS-1$//$NON-NLS-2$
        
        String modulePath = Platform.getPreferencesService().getString(COMPONENT_DOWNLOAD_PREFERENCE,
                "rzcomponentLocation", //$NON-NLS-1$
                defaultPath, null);
        if(modulePath.charAt(modulePath.length()-1) != '/')
            modulePath += '/';
        
        return modulePath;
    }
    
    /**
     * @return Repository location for RL78 modules
     */
    public static String getRL78RepoLocation() {
	    // Default is GenericModules inside the RL78 folder, overridden by the
	    // rl78componentLocation preference. loadXMLSISPackage joins file names directly onto this
	    // value.
	    String defaultPath = PathUtility.getDownloadAreaDirectory() + "/" + RL78_DIRNAME + "/" + RL78_GENERIC_DIRNAME + "/"; //$NON-NLS-1$
	    
	    String modulePath = Platform.getPreferencesService().getString(COMPONENT_DOWNLOAD_PREFERENCE, 
	            "rl78componentLocation", //$NON-NLS-1$
	            defaultPath, null);
	    if(modulePath.charAt(modulePath.length()-1) != '/')
	        modulePath += '/';
	    
	    return modulePath;
    }

    /**
     * @return Repository location for RISCV modules
     */
    public static String getRISCVRepoLocation() {
        // Same scheme as the RL78 location, using the RISC-V folder and the riscvcomponentLocation
        // preference.
        String defaultPath = PathUtility.getDownloadAreaDirectory() + "/" + RISCV_DIRNAME + "/" + RISCV_GENERIC_DIRNAME + "/"; //$NON-NLS-1$
        
        String modulePath = Platform.getPreferencesService().getString(COMPONENT_DOWNLOAD_PREFERENCE, 
                "riscvcomponentLocation", //$NON-NLS-1$
                defaultPath, null);
        if(modulePath.charAt(modulePath.length()-1) != '/')
            modulePath += '/';
        
        return modulePath;
    }

    /**
     * @return Repository location for shared generic modules
     */
    private static String getGenericRepoLocation(String key) {
        // The base path is computed on every call, even when the map lookup below is returned
        // instead.
        String defaultPath = PathUtility.getDownloadAreaDirectory() + "/" + GENERIC_DIRNAME + "/"; //$NON-NLS-1$
        
        String modulePath = Platform.getPreferencesService().getString(COMPONENT_DOWNLOAD_PREFERENCE,
                "genericComponentLocation", //$NON-NLS-1$
                defaultPath, null);
        if (modulePath.charAt(modulePath.length() - 1) != '/') {
            modulePath += '/';
        }
        // The map's state chooses the mode. An empty map gives the base folder for any key;
        // otherwise the key is a component id. For example, after r_foo 1.00 is loaded from the
        // shared folder, key r_foo1.00 returns that folder and "" returns null.
        if (shareModulesMap.isEmpty()) {
            return modulePath;
        } else {
            return shareModulesMap.get(key);
        }
    }

    /**
     * @param key
     * @return RL78 or RISCV generic modules location, or the shared module location registered for the key
     */
    private static String getVelratorGenericRepoLocation(String key) {
        // An empty key selects the RL78 generic folder and ASSP_RISCV selects the RISC-V generic
        // folder. Any other key is looked up in shareModulesMap and may be null.
        if (key.isEmpty()) {
            return getRL78RepoLocation() + "/"; //$NON-NLS-1$
        } else if (key.equals("ASSP_RISCV")) { //$NON-NLS-1$
            return getRISCVRepoLocation() + "/"; //$NON-NLS-1$
        } else {
            return shareModulesMap.get(key);
        }
    }

    /**
     * @return list of registered extension client for com.velrator.smc.tools.swcomponent.fit.codeGenExtend
     */
    public static List<ICodeGenExtend> getRegisteredExtensionPoint() {
        // Each call instantiates fresh objects from the class attribute of every contribution. A
        // contribution that fails to instantiate is logged and left out, so the list can be
        // shorter than the declarations.
        final IConfigurationElement[] decls = Platform.getExtensionRegistry().getConfigurationElementsFor("com.velrator.smc.tools.swcomponent.fit.codeGenExtend"); //$NON-NLS-1$
        Vector<ICodeGenExtend> extensionPointClients = new Vector<ICodeGenExtend>();
        for (int i = 0; i < decls.length; i++) {
            try {
                ICodeGenExtend extensionClient = (ICodeGenExtend) decls[i].createExecutableExtension("class"); //$NON-NLS-1$
                extensionPointClients.add(extensionClient);
            } catch (CoreException e) {
                Activator.logException(e);
            }
        }
        return extensionPointClients;
    }
    /**
     * @param componentId id of component
     * @return location for secret file for this component
     */
    public static String getSecretLocation(String componentId) {
        // Only components loaded from a contributing bundle have an entry. All others get an empty
        // string.
        if (refToBundleIDMap.containsKey(componentId)) {
            return refToBundleIDMap.get(componentId);
        }
        return ""; //$NON-NLS-1$
    }

    /**
     * @param pluginId plugin id
     * @return location of BSP resource plugin
     */
    private static String getBSPPluginLocation(String pluginId) {
        // Contributing bundles are read from their resources/modules folder.
        String path = "resources/modules"; //$NON-NLS-1$
        return PathUtility.getBundlePath(pluginId, path);
    }

    /**
     * Get list of id which is registered for extend point "com.velrator.smc.tools.swcomponent.fit.zipdataExtend"
     * @return list of id
     */
    private List<String> getRegisteredZipData() {
        IExtensionPoint extensionPoints = Platform.getExtensionRegistry()
                .getExtensionPoint("com.velrator.smc.tools.swcomponent.fit.zipdataExtend"); //$NON-NLS-1$
        List<String> zipDataIdList = new ArrayList<>();

        for (int i = 0; i < extensionPoints.getExtensions().length; i++) {
            // Collects the contributor name of each extension, so a bundle with two extensions
            // appears twice. Its second scan adds nothing, since every id from that folder is
            // already present.
            zipDataIdList.add(extensionPoints.getExtensions()[i].getContributor().getName());
        }
        return zipDataIdList;
    }
    
    /**
     * This function will refresh the component list after downloading
     */
    public void refreshComponentList() {
        // Every component cache is emptied before reloading. shareModulesMap and refToBundleIDMap
        // are cleared inside loadPackagesFromRepos.
        componentIdSet.clear();
        componentList.clear();
        componentNotFoundMap.clear();
        backupComponentMap.clear();
        componentVersionMap.clear();
        loadPackagesFromRepos();
        // Backups must load after packages, because getBackupComponentInfo skips files that match
        // an already loaded component.
        loadBackupXMLPackages();
    }
    
    private void loadBackupXMLPackages() {
        IProjectService projectService = Activator.getInstance().getService(IProjectService.class);
        for (ISMCProject project : projectService.getProjects()) {
            // Skip projects without multi configurations
            if (!PlatformInfoUtil.isMultipleConfigSupported(project)) {
                continue;
            }
            loadBackupXMLByProject(project);
        }
    }
    
    /**
     * Load backup XML by a certain <code>ISMCProject</code>
     * @param project <code>ISMCProject</code>
     */
    public Collection<RefInfo> loadBackupXMLByProject(ISMCProject project) {
        // Skip if backup location does not exists
        String backupFolderLocation = project.getPath()
                .append(".settings").append("smartconfigurator").toString(); //$NON-NLS-1$, //$NON-NLS-2$
        // Backups live in .settings/smartconfigurator under the project. A missing folder yields
        // an empty list and leaves backupComponentMap unchanged.
        File backupFolder = new File(backupFolderLocation);
        if (!backupFolder.exists()) {
            return new ArrayList<>();
        }

        // iterate for backup xml folder
        Map<String, RefInfo> backupInfo = new HashMap<>();
        for (File file : backupFolder.listFiles()) {
            RefInfo refInfo = getBackupComponentInfo(file);
            if (refInfo != null) {
                PackageInfo pgkInfo = refInfo.packages.get(0);
                // Backup ids use the parsed name, since updateRefInfoAliase is not applied to
                // backups. For example, name r_foo with version 1.00 gives id r_foo1.00.
                String id = pgkInfo.name + pgkInfo.version;
                backupInfo.put(id, refInfo);
                // Check if backup component is not in not found list
                if (this.componentNotFoundMap.containsKey(id)) {
                    // A backup found for an id means the component is no longer reported as not
                    // found.
                    this.componentNotFoundMap.remove(id);
                }
            }
        }

        // When no backup file parses, any earlier entry for this project stays in
        // backupComponentMap.
        if (!backupInfo.isEmpty()) {
            // if backup info is exists, add to map
            backupComponentMap.put(project, backupInfo);
        }
        
        // Returns the values of the local map, which is also the map stored for the project.
        return backupInfo.values();
    }
    
    /**
     * Add some <code>RefInfo</code>'s component information to {@link #componentNotFoundMap}
     */
    public void addComponentNotFoundInfo(Collection<RefInfo> componentInfos) {
        for (RefInfo refInfo : componentInfos) {
            PackageInfo pgkInfo = refInfo.packages.get(0);
            String id = pgkInfo.name + pgkInfo.version;
            // First description wins: an id already in the map keeps its earlier RefInfo.
            if (!this.componentNotFoundMap.containsKey(id)) {
                this.componentNotFoundMap.put(id, refInfo);
            }
        }
    }

    public RefInfo getComponentNotFoundInfoById(String id) {
        // The id is the first package name followed directly by its version.
        return this.componentNotFoundMap.get(id);
    }
    
    /**
     * 
     * @param file
     * @return file pass this will contain ref info of component
     */
    private RefInfo getBackupComponentInfo(File file) {
        // The extension test is a case-insensitive suffix match on XML, so both .xml and .XML
        // files qualify.
        if (file.getName().toUpperCase(Locale.ENGLISH).endsWith(XML_FILE_EXTENSION)) {
            // first check if it is a already loaded component. is so, then do not analyze
            boolean isNewXmlFile = true;
            for (RefInfo curRefInfo : componentList) {
                PackageInfo packageInfo = curRefInfo.packages.get(0);
                // A file counts as already loaded when its name contains both the package name and
                // the version of any loaded component. For example, r_foo_1.00.xml matches a
                // loaded r_foo 1.00 and is skipped.
                if (file.getName().contains(packageInfo.name) && file.getName().contains(packageInfo.version)) {
                    isNewXmlFile = false;
                    break;
                }
            }
            if (isNewXmlFile) {
                // Backup files are parsed without a schema, unlike repository files. A null parse
                // result makes the method return null.
                RefInfo refInfo = XmlParser.parseXml(file, RefInfo.class);
                if (refInfo != null) {
                    return refInfo;
                }
            }
        }
        return null;
    }
    
    /**
     * Works like loadXMLPackages, but also records in shareModulesMap the folder each new
     * component came from. getGenericRepoLocation later resolves ids through those entries.
     */
    private void analyzeShareModules(String repositoryLocation) {
        if (repositoryLocation == null) {
            // Ignore if location is null
            return;
        }
        File folder = new File(repositoryLocation);
        if (!folder.exists()) {
            // Ignore if folder doesn't exist
            SmcDebug.println(repositoryLocation + " directory does not exist!"); //$NON-NLS-1$
            return;
        }
        
        // Get schema 
        String schemaPath = PathUtility.getBundlePath("com.velrator.smc.tools.swcomponent.fit", SCHEMA_PATH); //$NON-NLS-1$
        File xmlSchema = new File(schemaPath);

        File[] listOfFiles = folder.listFiles();
        for (int i = 0; i < listOfFiles.length; i++) {
            if (listOfFiles[i].isFile()) {
                String filename = listOfFiles[i].getName();
                // blockedlist.xml sits in the same folder but is not a package description.
                if (filename.toUpperCase(Locale.ENGLISH).endsWith(XML_FILE_EXTENSION)
                        && !filename.equalsIgnoreCase(BLOCKEDLIST_NAME)) {
                    // The path is built by concatenation, so repositoryLocation must end with a
                    // separator.
                    File xmlFile = new File(repositoryLocation + filename);
                    RefInfo refInfo = XmlParser.parseXml(xmlFile, xmlSchema, RefInfo.class);
                    if (refInfo != null) {
                        updateRefInfoAliase(refInfo);
                        // Ids are taken after alias substitution, so an aliased package is
                        // de-duplicated under its alias.
                        if (this.componentIdSet.contains(getComponentId(refInfo))) {
                            // Current ref info was added
                            continue;
                        }
                        this.componentList.add(refInfo);
                        this.componentIdSet.add(getComponentId(refInfo));
                        // Only newly added components are recorded. A duplicate id keeps the
                        // folder of the earlier source.
                        shareModulesMap.put(refInfo.packages.get(0).name + refInfo.packages.get(0).version,
                                repositoryLocation);
                    } else {
                        Activator.log(
                                String.format("Unkown XML format detected!%n  File : %s", //$NON-NLS-1$
                                        xmlFile.getName()));
                    }
                }
            }
        }
        SmcDebug.println("Total package: " + componentList.size()); //$NON-NLS-1$
    }
    
    /**
     * @param repositoryLocation
     */
    private void loadXMLPackages(String repositoryLocation) {
        loadXMLPackages(repositoryLocation, false);
    }
    
    /**
     * @param repositoryLocation
     * @param isPluginLocation
     */
    private void loadXMLPackages(String repositoryLocation, boolean isPluginLocation) {
        if (repositoryLocation == null) {
            // Ignore if location is null
            return;
        }
        File folder = new File(repositoryLocation);
        if (!folder.exists()) {
            // Ignore if folder doesn't exist
            SmcDebug.println(repositoryLocation + " directory does not exist!"); //$NON-NLS-1$
            return;
        }
        
        // Get schema 
        String schemaPath = PathUtility.getBundlePath("com.velrator.smc.tools.swcomponent.fit", SCHEMA_PATH); //$NON-NLS-1$
        File xmlSchema = new File(schemaPath);

        File[] listOfFiles = folder.listFiles();
        for (int i = 0; i < listOfFiles.length; i++) {
            if (listOfFiles[i].isFile()) {
                String filename = listOfFiles[i].getName();
                if (filename.toUpperCase(Locale.ENGLISH).endsWith(XML_FILE_EXTENSION)
                        && !filename.equalsIgnoreCase(BLOCKEDLIST_NAME)) {
                    File xmlFile = new File(repositoryLocation + filename);
                    RefInfo refInfo = XmlParser.parseXml(xmlFile, xmlSchema, RefInfo.class);
                    // hasRef turns true only for a newly added component. Parse failures and
                    // duplicates never reach refToBundleIDMap.
                    boolean hasRef = false;
                    if (refInfo != null) {
                        updateRefInfoAliase(refInfo);
                        if (this.componentIdSet.contains(getComponentId(refInfo))) {
                            // Current ref info was added
                            continue;
                        }
                        this.componentList.add(refInfo);
                        this.componentIdSet.add(getComponentId(refInfo));
                        hasRef = true;
                    } else {
                        Activator.log(
                                String.format("Unkown XML format detected!%n  File : %s", //$NON-NLS-1$
                                        xmlFile.getName()));
                    }
                    // Stores the bundle's modules folder so getSecretLocation can return it for
                    // this id.
                    if (isPluginLocation && hasRef) {
                        String id = refInfo.packages.get(0).name + refInfo.packages.get(0).version;
                        this.refToBundleIDMap.put(id, repositoryLocation);
                    }
                }
            }
        }
        // Prints the running total across all sources loaded so far, not the count for this
        // folder.
        SmcDebug.println("Total package: " + componentList.size()); //$NON-NLS-1$
    }
    
    /**
     * @param filename
     */
    public RefInfo loadXMLFitPackage(String filename) {
        // Loads one file from the FIT folder. Returns null for non-XML names, for blockedlist.xml
        // and for an id already loaded. A parse failure is logged and also returns null.
        if (filename.toUpperCase(Locale.ENGLISH).endsWith(XML_FILE_EXTENSION)
                && !filename.equalsIgnoreCase(BLOCKEDLIST_NAME)) {
            File xmlFile = new File(getFitRepoLocation() + filename);
            RefInfo refInfo = XmlParser.parseXml(xmlFile, 
                    new File(PathUtility.getBundlePath("com.velrator.smc.tools.swcomponent.fit", SCHEMA_PATH)), RefInfo.class); //$NON-NLS-1$
            if (refInfo != null) {
                updateRefInfoAliase(refInfo);
                if (this.componentIdSet.contains(getComponentId(refInfo))) {
                    return null;
                }
                this.componentList.add(refInfo);
                this.componentIdSet.add(getComponentId(refInfo));
                // The version cache is cleared because earlier getAvailableVersions results do not
                // include this component.
                this.componentVersionMap.clear();
            } else {
                Activator.log(
                        String.format("Unkown XML format detected!%n  File : %s", //$NON-NLS-1$
                                xmlFile.getName()));
            }
            return refInfo;
        } else {
            return null;
        }
    }
    
    /**
     * @param filename
     */
    public RefInfo loadXMLSISPackage(String filename) {
        if (filename.toUpperCase(Locale.ENGLISH).endsWith(XML_FILE_EXTENSION)
                && !filename.equalsIgnoreCase(BLOCKEDLIST_NAME)) {
            // Same flow as loadXMLFitPackage, but reading from the RL78 folder.
            File xmlFile = new File(getRL78RepoLocation() + filename);
            RefInfo refInfo = XmlParser.parseXml(xmlFile, 
                    new File(PathUtility.getBundlePath("com.velrator.smc.tools.swcomponent.fit", SCHEMA_PATH)), RefInfo.class); //$NON-NLS-1$
            if (refInfo != null) {
                updateRefInfoAliase(refInfo);
                if (this.componentIdSet.contains(getComponentId(refInfo))) {
                    return null;
                }
                this.componentList.add(refInfo);
                this.componentIdSet.add(getComponentId(refInfo));
                // Registering the folder makes shareModulesMap non-empty, which switches
                // getGenericRepoLocation to per-id lookups from then on.
                shareModulesMap.put(refInfo.packages.get(0).name + refInfo.packages.get(0).version,
                        getRL78RepoLocation());
                this.componentVersionMap.clear();
            } else {
                Activator.log(
                        String.format("Unkown XML format detected!%n  File : %s", //$NON-NLS-1$
                                xmlFile.getName()));
            }
            return refInfo;
        } else {
            return null;
        }
    }
    
    /**
     * This function will invoke the categories to initialize the data 
     */
    private CategoryInfo initializeCategoryDatabase()
    {
      // The bundled category file and schema are read first. The downloaded file, when present and
      // valid, then overrides records that share a moduleKey and adds new ones.
      String xmlPath = PathUtility.getBundlePath("com.velrator.smc.tools.swcomponent.fit", CATEGORY_ID_PATH); //$NON-NLS-1$
      String schemaPath = PathUtility.getBundlePath("com.velrator.smc.tools.swcomponent.fit", CATEGORY_SCHEMA_PATH); //$NON-NLS-1$
      File xmlFile = new File(xmlPath);
      File xmlSchema = new File(schemaPath); 
      Map<String, RecordInfo> categoryMap = new HashMap<>();
      CategoryInfo internalCategoryInfo = XmlParser.parseXml(xmlFile, xmlSchema, CategoryInfo.class);
      // Keying by moduleKey means a later record with the same key replaces an earlier one, within
      // a file and across files.
      internalCategoryInfo.getFullList().forEach(r -> categoryMap.put(r.moduleKey, r));
      // We should read from the downloaded xml file
      File downloadedFile = getCategoriesListPath().toFile();
      if (downloadedFile.isFile()) {
          CategoryInfo downLoadedCategoryInfo = XmlParser.parseXml(downloadedFile, 
                  xmlSchema, CategoryInfo.class);
          if (downLoadedCategoryInfo != null) {
              // A downloaded file that fails to parse is ignored, leaving the bundled records.
              downLoadedCategoryInfo.getFullList().forEach(r -> categoryMap.put(r.moduleKey, r));
          }
      }
      // The resulting list follows HashMap iteration order, not file order.
      return new CategoryInfo(new ArrayList<>(categoryMap.values()));
    }
    
    /**
     * This function will initialize the fit repository to keep the blocked list
     * for FIT modules
     */
    private BlockedInfo initializeBlockedList(){
         // Uses the fixed FIT folder in the download area, not the componentLocation preference
         // that getFitRepoLocation honours.
         final Path defaultPath = Paths.get(PathUtility.getDownloadAreaDirectory(),
                 FIT_DIRNAME, BLOCKEDLIST_NAME);
         File defaultFile = new File(defaultPath.toString());
         String xmlPath = PathUtility.getBundlePath("com.velrator.smc.tools.swcomponent.fit", //$NON-NLS-1$
                 BLOCKEDLIST_INTERNAL_PATH);
         String schemaPath = PathUtility.getBundlePath("com.velrator.smc.tools.swcomponent.fit", //$NON-NLS-1$
                 BLOCKEDLIST_SCHEMA_PATH);  
         File internalFile = new File(xmlPath);
         File xmlSchema = new File(schemaPath);
         // First use copies the bundled list into place. A failed copy is logged, and parsing then
         // proceeds on whatever file exists.
         if(!defaultFile.exists()) {
             try {
                 FileUtils.copyFile(internalFile, defaultFile);
             } catch (IOException e) {
                 Activator.logException(e);
             }
         } else if (isDeprecatedVersion(defaultFile)) {
             // An existing file that still lists a deprecated module is replaced with the bundled
             // copy, discarding its local content.
             try {
                 // overwrite local version with internal version
                 FileUtils.copyFile(internalFile, defaultFile);
             } catch (IOException e) {
                 Activator.logException(e);
             }
         }
         // Returns whatever the parser yields for the local file. No fallback to the bundled file
         // is made here.
         return XmlParser.parseXml(defaultFile, xmlSchema,
                 BlockedInfo.class);
    }
    
    /**
     * Streams the local blocked list and returns true at the first record whose first attribute
     * names one of four modules, compared ignoring case.
     */
    private boolean isDeprecatedVersion(File localBlockedFile) {
        try (FileReader fileReader = new FileReader(localBlockedFile)) {
            XMLInputFactory inputFactory = XMLInputFactory.newInstance();
            // DTD support is turned off before the reader is created.
            inputFactory.setProperty(XMLInputFactory.SUPPORT_DTD, false);
            XMLStreamReader xmlStreamReader = inputFactory.createXMLStreamReader(fileReader);
            while (xmlStreamReader.hasNext()) {
                int event = xmlStreamReader.next();
                if (event == XMLEvent.START_ELEMENT) {
                    if ("record".equals(xmlStreamReader.getLocalName())) { //$NON-NLS-1$
                       // The attribute is read by position, so the module name must be the record
                       // element's first attribute.
                       String module = xmlStreamReader.getAttributeValue(0);
                       if ("r_rspi_rx".equalsIgnoreCase(module)
                               || "r_lpc_rx".equalsIgnoreCase(module)
                               || "r_sci_rx".equalsIgnoreCase(module)
                               || "r_sci_iic_rx".equalsIgnoreCase(module)) { //$NON-NLS-1$
                           // if deprecated module is detected, it means the local file is an old version
                           return true;
                       }
                    }
                }
            }
        } catch (IOException | XMLStreamException | NumberFormatException e) {
            // Read or parse errors are logged and treated as not deprecated, so the local file is
            // kept.
            Activator.logException(e);
        }
        return false;
    }
    
    /**
     * Reinitialize blocked list
     */
    public BlockedInfo reinitializeBlockedList(){
        // Unlike initializeBlockedList, this goes through getFitRepoLocation, so a
        // componentLocation preference redirects it. It also skips the deprecation check.
        final Path defaultPath = Paths.get(getFitRepoLocation(),
                BLOCKEDLIST_NAME);
        File defaultFile = new File(defaultPath.toString());
        String xmlPath = PathUtility.getBundlePath("com.velrator.smc.tools.swcomponent.fit", //$NON-NLS-1$
                BLOCKEDLIST_INTERNAL_PATH);
        String schemaPath = PathUtility.getBundlePath("com.velrator.smc.tools.swcomponent.fit", //$NON-NLS-1$
                BLOCKEDLIST_SCHEMA_PATH);  
        File internalFile = new File(xmlPath);
        File xmlSchema = new File(schemaPath);
        if(!defaultFile.exists()){
            try {
                FileUtils.copyFile(internalFile, defaultFile);
            } catch (IOException e) {
                Activator.logException(e);
            }
        }
        // Replaces the stored blockRegistry, so later getBlockRegistry calls see the reparsed
        // list.
        blockRegistry =  XmlParser.parseXml(defaultFile, xmlSchema,
                BlockedInfo.class);
        return blockRegistry;
    }
   
    /**
     * Reinitialize the blocked list if the local blocked list file does not exist
     */
    public void updateBlockList() {
        // Existence is checked at the download-area path, while reinitializeBlockedList uses the
        // getFitRepoLocation path. The two name the same folder only when no componentLocation
        // preference is set.
        final Path defaultPath = Paths.get(PathUtility.getDownloadAreaDirectory(),
                FIT_DIRNAME, BLOCKEDLIST_NAME);
       File defaultFile = new File(defaultPath.toString());
        if(!defaultFile.exists()){
            reinitializeBlockedList();
        }
   
    }

    public BlockedInfo getBlockRegistry() {
        return blockRegistry;
    }
   
    public void removeBackupComponent(ISMCProject project) {
        // Drops one project's backups. A project with no entry is ignored.
        if(this.backupComponentMap.containsKey(project)) {
            this.backupComponentMap.remove(project);
        }
    }    
    
    public boolean hasBackupComponent(ISMCProject project, String componentId) {
        // Active if and only if exists more than 1 configuration (in multiple model)
        if (!PlatformInfoUtil.isMultipleConfigSupported(project)) {
            return false;
        }
        
        // componentId must be name plus version, matching the keys built in
        // loadBackupXMLByProject.
        boolean hasBackup = false;
        if (this.backupComponentMap.containsKey(project)
                && this.backupComponentMap.get(project).containsKey(componentId)) {
            hasBackup = true;
        }
        return hasBackup;
    }
    
    /**
     * Give a component name, return all versions of it in repository.<br/>
     * The format of version, <alisase_version> or <actual versioin>. For example: r_adc, 1.10, 1.11, 1.12, 1.13, 2.0, 2.1<br/>
     * 
     * @param componentName - package name
     * @return map with key is version, and value is refInfo of this version.
     */
    public Map<String, RefInfo> getAvailableVersions(String componentName) {
        // Results are cached per name until refreshComponentList or a single-file load clears the
        // cache.
        if (this.componentVersionMap.containsKey(componentName)) {
            return this.componentVersionMap.get(componentName);
        }
        
        // A TreeMap ordered by VersionUtil's comparator, so iteration follows that comparator
        // rather than load order.
        Map<String, RefInfo> versionMap = new TreeMap<>(VersionUtil.getComparator());
        String version = ""; //$NON-NLS-1$
        for (RefInfo refInfo : ModuleRegistry.getInstance().getComponentList()) {
            PackageInfo packageInfo = refInfo.packages.get(0);
            // Aliased packages are matched by their pre-alias name, so every alias of one module
            // is listed under that name.
            String packageName = (packageInfo.originalName == null) ? packageInfo.name : packageInfo.originalName;
            if (!componentName.equals(packageName)) {
                continue;
            }
            
            // Aliased entries are keyed by alias, underscore, version. For example, originalName
            // r_foo with aliase r_foo_x and version 1.00 gives key r_foo_x_1.00, while a plain
            // r_foo 1.00 gives key 1.00.
            if (packageInfo.aliase != null) {
                version = packageInfo.aliase + "_" + packageInfo.version; //$NON-NLS-1$
            } else {
                version = packageInfo.version;
            }
            versionMap.put(version, refInfo);
        }
        
        // The cached map is read-only, so callers cannot change what later callers receive.
        Map<String, RefInfo> unmodifiableMap = Collections.unmodifiableMap(versionMap);
        this.componentVersionMap.put(componentName, unmodifiableMap);
        return unmodifiableMap;
    }
    
    /**
     * @param project
     * @param componentName
     * @param componentVersion
     * @return highest supported version exists in repository. If not exists, return its self.
     */
    public String getHighestSupportedVersion(ISMCProject project, String componentName, String componentVersion) {
        // Takes the version of the first entry, in comparator order, that FitComponent reports as
        // supported by the project. It stays empty if none is supported.
        String highestVersionInRepo = ""; //$NON-NLS-1$
        for (RefInfo refInfo : getAvailableVersions(componentName).values()) {
            FitComponent component = new FitComponent(refInfo);
            if (component.isSupport(project)) {
                highestVersionInRepo = component.getVersion();
                break;
            }
        }
        
        // Returns the repository version only when VersionUtil ranks it strictly above the given
        // one. Ties and lower ranks return componentVersion.
        return VersionUtil.compare(highestVersionInRepo, componentVersion) > 0 ? highestVersionInRepo : componentVersion;
    }

    /**
     * @param refInfo - {@link RefInfo}
     * @return component id
     */
    private String getComponentId(RefInfo refInfo) {
        // For aliased packages the name is already the alias. Name and version are joined with no
        // separator.
        return refInfo.packages.get(0).name + refInfo.packages.get(0).version;
    }

    /**
     * @return Path to categories list xml file
     */
    private synchronized IPath getCategoriesListPath() {
        // Built once under the instance lock and reused afterwards.
        if (this.fCategoriesListPath == null) {
            this.fCategoriesListPath = new org.eclipse.core.runtime.Path(PathUtility.getDownloadAreaDirectory())
                .append(CATEGORIES_XML_PATH);
        }
        return fCategoriesListPath;
    }

    /**
     * Get name of component from aliase
     * @param refInfo
     */
    private void updateRefInfoAliase(RefInfo refInfo) {
        // Mutates the parsed object: the alias becomes name and the old name moves to
        // originalName. It must run once per freshly parsed RefInfo and before getComponentId, or
        // de-duplication uses the wrong name.
        PackageInfo packageInfo = refInfo.packages.get(0);
        if (packageInfo.aliase != null) {
            packageInfo.originalName = packageInfo.name;
            packageInfo.name = packageInfo.aliase;
        }
    }
    
    /** Check whether an FIT components has new version in respository or not
     * @param project
     * @param componentName
     * @return true/false
     */
    public boolean hasNewVersionSupport(ISMCProject project, String componentName) {
        // Returns true as soon as any repository version of the component is supported by the
        // project. The project's current version is not compared.
        for (RefInfo refInfo : getAvailableVersions(componentName).values()) {
            FitComponent component = new FitComponent(refInfo);
            if (component.isSupport(project)) {
                return true;
            }
        }
        return false;
    }

}

package com.velrator.smc.tools.pins.sbd;

import com.velrator.smc.service.message.IMessageService;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.pins.international.Messages;
import com.velrator.smc.tools.pins.model.info.ModelInfo;

import java.io.IOException;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

import org.eclipse.core.runtime.IPath;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

/**
 * The class to read SBD file and convert data from sbd data.
 * 
 *
 */
public class SbdSupport {

    /** Attribute of AZONE_ELEMENT_NAME */
    public static final String AZONE_ELEMENT_NAME = "azone";
    /** Attribute of ZONES */
    public static final String ZONES = "zones";
    /** Attribute of ZONE */
    public static final String ZONE = "zone";
    /** Attribute of ASSIGN */
    public static final String ASSIGN = "assign";
    /** Attribute of P_NAME */
    public static final String P_NAME = "Pname";
    /** Attribute of ATTRIBUTE_PERIPHERAL */
    public static final String ATTRIBUTE_PERIPHERAL = "peripheral";
    /** Attribute of ATTRIBUTE_GROUP */
    public static final String ATTRIBUTE_GROUP = "group";
    /** Attribute of CONFIG_ELEMENT_NAME */
    public static final String CONFIG_ELEMENT_NAME = "raPinConfiguration";
    /** Attribute of GENERAL_SETTINGS */
    public static final String GENERAL_SETTINGS = "generalSettings";
    /** Attribute of PINCFG */
    public static final String PINCFG = "pincfg";
    /** Attribute of TARGET_NAME */
    public static final String TARGET_NAME = "#TargetName#";
    /** Attribute of ATTRIBUTE_CONFIG_ID */
    public static final String ATTRIBUTE_CONFIG_ID = "configurationId";
    /** Attribute of ATTRIBUTE_ALT_ID */
    public static final String ATTRIBUTE_ALT_ID = "altId";
    /** Attribute of ATTRIBUTE_IS_USED_BY_DRIVER */
    public static final String ATTRIBUTE_IS_USED_BY_DRIVER = "isUsedByDriver";
    /** Attribute of CHILD_ELEMENT_CONFIG */
    public static final String CHILD_ELEMENT_CONFIG = "configSetting";
    /** Attribute of OPTION */
    public static final String OPTION = "option";
    /** Attribute of KEY */
    public static final String KEY = "key";
    /** Attribute of VALUE */
    public static final String VALUE = "value";

    /** Port Function Pattern */
    private static final Pattern PORT_FUNC_PATTERN = Pattern.compile("P[A-B0-9]\\d|P\\d_\\d|GP\\d_\\d|P\\d");

    /** Security pin information of the imported SBD, one map per project */
    private static Map<ISMCProject, Map<String, SbdInfo>> securePinMap = new HashMap<ISMCProject, Map<String, SbdInfo>>();

    /** Core list of the imported SBD, one set per project */
    private static Map<ISMCProject, Set<String>> coreListMap = new HashMap<ISMCProject, Set<String>>();

    /**
     * Initialize the SBD information, import to list
     *
     * @param smcProject ISMCProject
     * @param modelInfo ModelInfo
     * @param file IPath
     * @param messageService IMessageService
     * @throws IOException If an I/O error occurs
     * @throws SAXException If a SAX error occurs
     */
    public static void initialize(ISMCProject smcProject, ModelInfo modelInfo, IPath file, IMessageService messageService)
        throws IOException, SAXException {
        // The map is stored only at the end. If the bundle read throws or an early return is
        // taken, the project's earlier entry in securePinMap stays in place.
        Map<String, SbdInfo> securePinSettings = new HashMap<String, SbdInfo>();
        Document secureDocument = null, secureAzoneDocument = null;

        // Both documents are read before the zip is closed by try-with-resources. All DOM work
        // below runs on the parsed documents after that.
        try (DDSCInterlockBundleReader bundleReader = new DDSCInterlockBundleReader(file);) {
            secureDocument = bundleReader.getSecureDoc();
            secureAzoneDocument = bundleReader.getSecureAzone();
        }
        if (secureDocument == null) {
            return;
        }
        // Only the first raPinConfiguration element is used.
        Node raPinConfiguration = secureDocument.getElementsByTagName(CONFIG_ELEMENT_NAME).item(0);
        if (raPinConfiguration == null) {
            return;
        }
        NodeList pincfgs = getElement(raPinConfiguration, PINCFG);
        for (int i = 0; i < pincfgs.getLength(); i++) {
            Node pincfg = pincfgs.item(i);
            NodeList configSettings = getElement(pincfg, CHILD_ELEMENT_CONFIG);
            loadSecurePinSettings(configSettings, modelInfo, messageService, securePinSettings);
        }
        // This must run after every pin is loaded, because core names are only set on entries
        // already in securePinSettings.
        getCoreAssignments(smcProject, modelInfo, secureAzoneDocument, securePinSettings);

        // This replaces any earlier import for the same project. The static HashMap is shared by
        // all callers and has no locking.
        securePinMap.put(smcProject, securePinSettings);
    }

    /**
     * Convert PortFunction format
     *
     * @param convertStr PortFunction to Convert
     * @return get result string of converted format
     */
    public static String convertFormat(String convertStr) {
        // The pattern match is case-sensitive, so only upper-case port names are reshaped, e.g.
        // "P10" gives "P1_0" and "PA1" gives "PA_1". Null and non-port strings are returned
        // unchanged.
        if (convertStr != null && convertStr.length() == 3 && isPortFunc(convertStr)) {
            // insert underbar
            return convertStr.toUpperCase().substring(0, 2) + "_" + convertStr.charAt(2);
        }
        else {
            return convertStr;
        }
    }

    /**
     * Load SBD settings
     *
     * @param configSettings NodeList
     * @param modelInfo ModelInfo
     * @param messageService IMessageService
     * @param securePinSettings Map of SbdInfo
     */
    private static void loadSecurePinSettings(NodeList configSettings, ModelInfo modelInfo, IMessageService messageService,
        Map<String, SbdInfo> securePinSettings) {
        // Each node is cast to Element. getAttribute returns "" for an absent attribute, never
        // null.
        for (int j = 0; j < configSettings.getLength(); j++) {
            Element config = (Element) configSettings.item(j);
            String configurationId = config.getAttribute(ATTRIBUTE_CONFIG_ID);
            String peripheral = config.getAttribute(ATTRIBUTE_PERIPHERAL);
            String altId = config.getAttribute(ATTRIBUTE_ALT_ID);
            String isUsedByDriver = config.getAttribute(ATTRIBUTE_IS_USED_BY_DRIVER);
            String portFunction = "";
            // get pin number
            if (isPortFunc(configurationId.toUpperCase())) {
                portFunction = configurationId.toUpperCase();
            }
            else {
                portFunction = altId.replace(configurationId + ".", "").toUpperCase();
            }
            String pinNum = getPinNamebyDefaultFunc(modelInfo, portFunction);
            // With no dot, indexOf returns -1 and the whole id is kept, upper-cased.
            String fun = configurationId.substring(configurationId.indexOf(".") + 1).toUpperCase();
            // A function with no pin in the model is reported and skipped, so it is never stored.
            if ("".equals(pinNum)) {
                messageService.sendMessage(Messages.pinAllocator_MessageSpaceforImport + Messages.PinAllocator_FunNotFound0
                    + portFunction + Messages.PinAllocator_FunNotFound1);
                continue;
            }
            SbdInfo info = new SbdInfo(configurationId, altId, peripheral, isUsedByDriver, fun);
            // Entries are keyed by pin number, so a later setting for the same pin replaces the
            // earlier one.
            securePinSettings.put(pinNum, info);
        }
    }

    /**
     * Check port function or not
     *
     * @param portStr PortFunction to check
     * @return true of not false.
     */
    private static boolean isPortFunc(String portStr) {
        // matches() needs the whole string to fit the pattern, e.g. "P10", "P1_0", "GP1_0" and
        // "P1" match but "P100" does not.
        return PORT_FUNC_PATTERN.matcher(portStr).matches();
    }

    /**
     * Get endpoint core name assignment
     *
     * @param smcProject ISMCProject
     * @param modelInfo ModelInfo
     * @param secureAzoneDocument Document
     * @param securePinSettings Map of SbdInfo
     */
    private static void getCoreAssignments(ISMCProject smcProject, ModelInfo modelInfo, Document secureAzoneDocument,
        Map<String, SbdInfo> securePinSettings) {
        Set<String> coreList = new HashSet<String>();
        // Only the first azone and first zones element are read. If either is missing, this
        // returns before the core list is stored, and every pin keeps "Unknown".
        Node azone = secureAzoneDocument.getElementsByTagName(AZONE_ELEMENT_NAME).item(0);
        if (azone == null) {
            return;
        }
        Node zonesNode = getElement(azone, ZONES).item(0);
        if (zonesNode == null) {
            return;
        }
        NodeList zones = getElement(zonesNode, ZONE);
        for (int i = 0; i < zones.getLength(); i++) {
            Element zone = (Element) zones.item(i);
            String coreName = zone.getAttribute(P_NAME);
            // getElementsByTagName searches all descendants, not only direct children.
            NodeList assignments = getElement(zones.item(i), ASSIGN);
            for (int j = 0; j < assignments.getLength(); j++) {
                Element assignment = (Element) assignments.item(j);
                String peripheral = assignment.getAttribute(ATTRIBUTE_PERIPHERAL);
                String group = assignment.getAttribute(ATTRIBUTE_GROUP);
                // For a PORT group assignment, the text after the first dot names one pin, e.g.
                // "PORT.P10" gives "P10". Other groups match stored settings by their peripheral
                // name.
                if ("PORT".equals(group)) {
                    String funName = peripheral.substring(peripheral.indexOf(".") + 1);
                    // get pin number
                    String pinNum = getPinNamebyDefaultFunc(modelInfo, funName);
                    // Pins not loaded from secure.xml are ignored. When several zones assign the
                    // same pin, the last zone read sets its core.
                    if (securePinSettings.containsKey(pinNum)) {
                        securePinSettings.get(pinNum).setCoreName(coreName);
                    }
                }
                else if (!"".equals(peripheral)) {
                    // Set coreName for peripherals reference in import sbd
                    for (SbdInfo sbdInfo : securePinSettings.values()) {
                        if (sbdInfo.getPeripheral() != null && sbdInfo.getPeripheral().equals(peripheral)) {
                            sbdInfo.setCoreName(coreName);
                        }
                    }
                }
            }
        }
        // The core list is built from the final core names, so it includes "Unknown" whenever some
        // pin received no assignment.
        for (SbdInfo pinFunction : securePinSettings.values()) {
            String core = pinFunction.getCoreName();
            if (!coreList.contains(core)) {
                coreList.add(core);
            }
        }
        coreListMap.put(smcProject, coreList);
    }

    /**
     * Get pin number by default function
     *
     * @param modelInfo ModelInfo
     * @param func FunctionName to check
     * @return get the pin number
     */
    private static String getPinNamebyDefaultFunc(ModelInfo modelInfo, String func) {
        // Looks up the name as given first, then its underscore form. An empty result means the
        // pin was not found.
        String pinNum = modelInfo.getPinNamebyPort(func);
        if (pinNum.equals("")) { //$NON-NLS-1$
            pinNum = modelInfo.getPinNamebyPort(convertFormat(func));
        }
        return pinNum;
    }

    /**
     * getImportedId
     *
     * @param secureDocument
     * @return the device ID, or null if no target name option exists
     */
    public static String getImportedId(Document secureDocument) {
        // get device ID from name("#TargetName#").
        Node generalSettings = secureDocument.getElementsByTagName(GENERAL_SETTINGS).item(0);
        // Returns the value of the first option whose key is "#TargetName#", cut at its first
        // underscore, e.g. "ABC_DEF" gives "ABC". Returns null if no such option exists.
        NodeList optionList = getElement(generalSettings, OPTION);
        for (int i = 0; i < optionList.getLength(); i++) {
            Element option = (Element) optionList.item(i);
            if (option.getAttribute(KEY).equals(TARGET_NAME)) {
                String deviceGroup = option.getAttribute(VALUE);
                if (deviceGroup.contains("_")) {
                    // Remove the suffix starting at the first underscore
                    deviceGroup = deviceGroup.substring(0, deviceGroup.indexOf("_"));
                }
                return deviceGroup;
            }
        }
        return null;
    }

    /**
     * Check whether the pin is a security pin
     *
     * @param pinNum pin number
     * @param smcProject ISMCProject
     * @return get result of security pin .
     */
    public static boolean isSecurePin(String pinNum, ISMCProject smcProject) {
        // A project never initialized, or already released, has no secure pins.
        if (securePinMap.containsKey(smcProject)) {
            Map<String, SbdInfo> securePinSettings = securePinMap.get(smcProject);
            return securePinSettings.containsKey(pinNum);
        }
        return false;
    }

    /**
     * Get security pin information
     *
     * @param smcProject ISMCProject
     * @return securePinSettings Map
     */
    public static Map<String, SbdInfo> getSecurePinSettings(ISMCProject smcProject) {
        if (securePinMap.containsKey(smcProject)) {
            // This is the stored map itself, so a caller's changes affect later isSecurePin
            // results.
            return securePinMap.get(smcProject);
        }
        // For an unknown project a new empty map is returned, and writes to it are not kept.
        return new HashMap<String, SbdInfo>();
    }

    /**
     * Get security core list
     *
     * @param smcProject ISMCProject
     * @return coreList Set
     */
    public static Set<String> getCoreList(ISMCProject smcProject) {
        if (coreListMap.containsKey(smcProject)) {
            // Like getSecurePinSettings, this returns the stored set itself, or a new empty set
            // for an unknown project.
            return coreListMap.get(smcProject);
        }
        return new HashSet<String>();
    }

    /**
     * Release security pin information and core list
     *
     * @param smcProject ISMCProject
     */
    public static void releaseImportedSbd(ISMCProject smcProject) {
        // Removes both entries, so later queries return empty results. Calling this for a project
        // with no import changes nothing.
        if (coreListMap.containsKey(smcProject)) {
            coreListMap.remove(smcProject);
        }
        if (securePinMap.containsKey(smcProject)) {
            securePinMap.remove(smcProject);
        }
    }

    private static NodeList getElement(Node n, String tagname) {
        NodeList nl = null;
        // Only element and document nodes are searched. Any other node type yields an empty list
        // instead of an exception.
        switch (n.getNodeType()) {
            case Node.ELEMENT_NODE:
                nl = getElement((Element) n, tagname);
                break;
            case Node.DOCUMENT_NODE:
                nl = getElementFromDocument((Document) n, tagname);
                break;
            default:
                nl = new EmptyNodeList();
        }
        return nl;

    }

    private static NodeList getElement(Element e, String tagname) {
        return e.getElementsByTagName(tagname);
    }

    private static NodeList getElementFromDocument(Document document, String tagname) {
        return document.getElementsByTagName(tagname);
    }

    /**
     * A NodeList with no items, used for nodes that cannot hold elements.
     */
    protected static class EmptyNodeList implements NodeList {
        @Override
        public Node item(int index) {
            return null;
        }

        @Override
        public int getLength() {
            return 0;
        }
    }
}

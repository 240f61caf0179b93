/*
 * Builds lookup tables from a parsed XML DOM. The tables relate function IDs to pin groups, PFC
 * groups, channels, ports, pin sets, device-tree nodes and operation modes, and also hold
 * sibling-group lists. The constructor allocates the lookup maps and then runs three scans, one
 * each over PinGroup, FunctionPfcGroup and SiblingGroup elements. Each scan fills only its own
 * maps. The document is read only during construction, so later edits to it are not seen here.
 * Getters hand out the live maps, so a caller that edits one changes what every other caller sees.
 * The two tag maps are filled only through their setters.
 */
package com.velrator.smc.tools.pins.model.info;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class GroupFeatureInfo {
    /**
     * Function ID to the pin group that listed it last; functionListGroupMap keeps all such
     * groups.
     */
    private Map<String, String> functionGroupMap;
    /**
     * Function ID to every pin group listing it, in document order and without duplicates.
     */
    private Map<String, List<String>> functionListGroupMap;
    private Map<String, String> functionPfcGroupMap;
    /**
     * Function ID to one channel per FunctionPfcGroup element with that ID, with duplicates kept;
     * the same list objects are also stored in operationModePfcChannelMap.
     */
    private Map<String, List<String>> functionPfcChannelMap;
    /**
     * Function ID to a map from pin number to port string, where underscores in the port are
     * already replaced by commas.
     */
    private Map<String, Map<String, String>> functionPfcPortMap;

    /**
     * Operation mode to (function ID to PFC group); filled only for elements whose OpMode
     * attribute is non-empty.
     */
    private Map<String, Map<String, String>> operationModePfcGroupMap;
    private Map<String, Map<String, List<String>>> operationModePfcChannelMap;
    private Map<String, List<String>> groupFunctionMap;
    private Map<String, List<String>> siblingGroupMap;
    private Map<String, Set<String>> siblingGroupTrackList;
    private Map<String, String> siblingGroupStringNameMap;
    private Map<String, Map<String, List<String>>> channelPinNumberListMap;
    private Map<String, String> functionWithoutGroupPinNumberMap;
    /**
     * Function ID to (comma-form port to PFC channel); the pin-set and device-tree maps are
     * written in the same step with the same keys.
     */
    private Map<String, Map<String, String>> portPfcChannelMap;
    private Map<String, Map<String, String>> portPfcPinSetupMap;
    private Map<String, Map<String, String>> portPfcDeviceTreeMap;
    /**
     * Operation mode to (port to channel); keyed by port alone, so when two functions use the same
     * port in one mode, only the later channel is kept.
     */
    private Map<String, Map<String, String>> opModePortPfcChannelMap;
    private static final String PIN_GROUP = "PinGroup";
    private static final String FUNCTION_PFC_GROUP = "FunctionPfcGroup";
    private static final String ID = "Id";
    private static final String PFC_GROUP = "PfcGroup";
    private static final String PFC_CHANNEL = "PfcChannel";
    private static final String SIBLING_GROUP = "SiblingGroup";
    private static final String STRING_NAME = "StringName";
    private static final String OPERATION_MODE = "OpMode";
    private static final String PORT = "Port";
    private static final String PFC_PORT = "PfcPort";
    private static final String PFC_PINSET = "PfcPinSet";
    private static final String PFC_DEVICE_NODE = "PfcDeviceTree";
    private static final String PIN_NUMBER = "PinNumber";
    /**
     * Set only from outside through setDTSITags; the constructor leaves it empty.
     */
    private Map<String, List<String>> tags = new HashMap<>();
    private Map<String, Map<String, String>> periPortTags = new HashMap<>();

    public GroupFeatureInfo(Document document) {
        functionGroupMap = new HashMap<String, String>();
        functionPfcGroupMap = new HashMap<String, String>();
        functionPfcChannelMap = new HashMap<String, List<String>>();
        functionPfcPortMap = new HashMap<String, Map<String, String>>();
        operationModePfcGroupMap = new HashMap<String, Map<String, String>>();
        operationModePfcChannelMap = new HashMap<String, Map<String, List<String>>>();
        groupFunctionMap = new HashMap<String, List<String>>();
        functionListGroupMap = new HashMap<String, List<String>>();
        siblingGroupMap = new HashMap<String, List<String>>();
        siblingGroupTrackList = new HashMap<String, Set<String>>();
        siblingGroupStringNameMap = new HashMap<String, String>();
        channelPinNumberListMap = new HashMap<String, Map<String, List<String>>>();
        functionWithoutGroupPinNumberMap = new HashMap<String, String>();
        portPfcPinSetupMap = new HashMap<String, Map<String, String>>();
        portPfcDeviceTreeMap = new HashMap<String, Map<String, String>>();
        opModePortPfcChannelMap = new HashMap<String, Map<String, String>>();
        portPfcChannelMap = new HashMap<String, Map<String, String>>();
        // The maps must exist before these scans run, because the scans write into them; no scan
        // reads another's results, so their order does not change the outcome.
        altPinGroupInfo(document);
        altFunctionPfcGroup(document);
        altSiblingGroup(document);
    }

    /**
     * Walks every PinGroup element in document order and indexes its direct child elements as
     * function IDs, skipping non-element children such as whitespace text. Example: G1 holding F1
     * and F2, followed by G2 holding F1, gives functionGroupMap F1→G2, functionListGroupMap
     * F1→[G1, G2], and groupFunctionMap G1→[F1, F2], G2→[F1]. If a group ID appears twice, only
     * the later function list is kept.
     */
    private void altPinGroupInfo(Document document) {
        NodeList pinNodes = document.getElementsByTagName(PIN_GROUP);
        if(pinNodes == null || pinNodes.getLength() == 0) {
            return;
        }
        for(int i = 0; i < pinNodes.getLength(); i++) {
            Node pinNode = pinNodes.item(i);
            String groupId = ((Element)pinNode).getAttribute(ID);
            NodeList functionNodes = pinNode.getChildNodes();
            ArrayList<String> functionList = new ArrayList<String>();
            for (int j = 0; j < functionNodes.getLength(); j++) {
                Node functionNode = functionNodes.item(j);
                if (functionNodes.item(j).getNodeType() == Node.ELEMENT_NODE) {
                    String functionId = ((Element) functionNode).getAttribute(ID);
                    functionGroupMap.put(functionId, groupId);
                    // The list is created the first time a function is seen, so its groups
                    // accumulate across all PinGroup elements.
                    if (functionListGroupMap.get(functionId) == null) {
                        functionListGroupMap.put(functionId, new ArrayList<String>());
                    }
                    if (!functionListGroupMap.get(functionId).contains(groupId)) {
                        functionListGroupMap.get(functionId).add(groupId);
                    }
                    functionList.add(functionId);
                }
            }
            groupFunctionMap.put(groupId, functionList);
        }
    }

    /**
     * Reads the attributes of each FunctionPfcGroup element. A missing attribute reads as an empty
     * string, which is how the OpMode and port checks below detect absence. The same function ID
     * can occur on several elements: its PFC group is overwritten each time, while its channel
     * list grows by one entry per element.
     */
    private void altFunctionPfcGroup(Document document) {
        NodeList pfcNodes = document.getElementsByTagName(FUNCTION_PFC_GROUP);
        if(pfcNodes == null || pfcNodes.getLength() == 0) {
            return;
        }
        for(int i = 0; i < pfcNodes.getLength(); i++) {
            Node pfcNode = pfcNodes.item(i);
            String id = ((Element)pfcNode).getAttribute(ID);
            String pfcGroup = ((Element)pfcNode).getAttribute(PFC_GROUP);
            String pfcChannel = ((Element)pfcNode).getAttribute(PFC_CHANNEL);
            String opMode = ((Element)pfcNode).getAttribute(OPERATION_MODE);
            String pfcPort = ((Element)pfcNode).getAttribute(PFC_PORT);
            String pfcDeviceNode = ((Element)pfcNode).getAttribute(PFC_DEVICE_NODE);
            String pfcPinSet = ((Element)pfcNode).getAttribute(PFC_PINSET);
            String pinNum = ((Element)pfcNode).getAttribute(PIN_NUMBER);
            functionPfcGroupMap.put(id, pfcGroup);
            if(functionPfcChannelMap.containsKey(id)) {
                functionPfcChannelMap.get(id).add(pfcChannel);
            }
            else {
                List<String> channelList = new ArrayList<String>();
                channelList.add(pfcChannel);
                functionPfcChannelMap.put(id, channelList);
            }
            if(!opMode.isEmpty()) {
                if(!operationModePfcGroupMap.containsKey(opMode)) {
                    operationModePfcGroupMap.put(opMode,
                            new HashMap<String, String>());
                }
                if(!operationModePfcChannelMap.containsKey(opMode)) {
                    operationModePfcChannelMap.put(opMode, 
                            new HashMap<String, List<String>>());
                }
                operationModePfcGroupMap.get(opMode).put(id, 
                        functionPfcGroupMap.get(id));
                // The channel list is stored by reference, not copied, so channels added later for
                // this ID under any mode also appear in this mode's entry.
                operationModePfcChannelMap.get(opMode).put(id,functionPfcChannelMap.get(id));
            }
            // PfcPort takes precedence; Port is read only when PfcPort is absent or empty.
            if(pfcPort.isEmpty()) {
                pfcPort = ((Element)pfcNode).getAttribute(PORT);
            }
            if(!pfcPort.isEmpty()) {
                // Example: "P1_P2" becomes "P1,P2", and that comma form is the key in the port
                // maps below.
                pfcPort = pfcPort.replace("_", ",");
                if(!functionPfcPortMap.containsKey(id)) {
                    functionPfcPortMap.put(id, new HashMap<String, String>());
                }
                // Keyed by the PinNumber attribute, so elements for one function that lack it all
                // land on the same key and overwrite each other.
                functionPfcPortMap.get(id).put(pinNum, pfcPort);
                if(!portPfcChannelMap.containsKey(id)) {
                    portPfcChannelMap.put(id,new HashMap<String, String>());
                }
                portPfcChannelMap.get(id).put(pfcPort,pfcChannel);
                if(!portPfcPinSetupMap.containsKey(id)) {
                    portPfcPinSetupMap.put(id,new HashMap<String, String>());
                }
                portPfcPinSetupMap.get(id).put(pfcPort, pfcPinSet);
                if(!portPfcDeviceTreeMap.containsKey(id)) {
                    portPfcDeviceTreeMap.put(id,new HashMap<String, String>());
                }
                portPfcDeviceTreeMap.get(id).put(pfcPort, pfcDeviceNode);
                if(!opMode.isEmpty()) {
                    if(!opModePortPfcChannelMap.containsKey(opMode)) {
                        opModePortPfcChannelMap.put(opMode, new HashMap<>());
                    }
                    // Reads back the channel just stored for this ID and port, which is pfcChannel
                    // itself.
                    opModePortPfcChannelMap.get(opMode).put(pfcPort, portPfcChannelMap.get(id).get(pfcPort));
                }
            }

        }
    }

    /**
     * Turns each SiblingGroup element into a list by splitting its PfcGroup attribute on
     * semicolons, so "A;B;C" gives [A, B, C]. String.split drops trailing empty parts, so "A;B;"
     * gives [A, B]. StringName is stored separately under the same ID. If an ID is repeated, the
     * later element's values are kept.
     */
    private void altSiblingGroup(Document document) {
        NodeList siblingNodes = document.getElementsByTagName(SIBLING_GROUP);
        if(siblingNodes == null || siblingNodes.getLength() == 0) {
            return;
        }
        for(int i = 0; i < siblingNodes.getLength(); i++) {
            Node usageNode = siblingNodes.item(i);
            String id = ((Element)usageNode).getAttribute(ID);
            String pfcGroup = ((Element)usageNode).getAttribute(PFC_GROUP);
            String stringName = ((Element)usageNode).getAttribute(STRING_NAME);
            String[] groups = pfcGroup.split(";");
            ArrayList<String> groupsList = new ArrayList<String>();
            for(int j = 0; j < groups.length; j++) {
                groupsList.add(groups[j]);
            }
            siblingGroupMap.put(id, groupsList);
            siblingGroupStringNameMap.put(id, stringName);
        }
    }

    /**
     * Returns the live map, not a copy; every getter in this class does the same.
     */
    public Map<String, String> getFunctionGroupMap() {
        return functionGroupMap;
    }

    public Map<String, List<String>> getFunctionListGroupMap() {
        return functionListGroupMap;
    }

    public Map<String, List<String>> getGroupFunctionMap() {
        return groupFunctionMap;
    }

    public Map<String, String> getFunctionPfcGroupMap() {
        return functionPfcGroupMap;
    }

    public Map<String, List<String>> getFunctionPfcChannelMap() {
        return functionPfcChannelMap;
    }

    public Map<String, Map<String, String>> getOperationPfcGroupMap(){
        return this.operationModePfcGroupMap;
    }

    public Map<String, Map<String, List<String>>> getOperationPfcChannelMap(){
        return this.operationModePfcChannelMap;
    }

    public Map<String, List<String>> getSiblingGroupMap(){
        return this.siblingGroupMap;
    }

    public Map<String, Set<String>> getSiblingGroupTrackList(){
        return this.siblingGroupTrackList;
    }

    public Map<String, String> getSiblingGroupStringNameMap(){
        return this.siblingGroupStringNameMap;
    }

    public Map<String, String> getFunctionWithoutGroupPinNumberMap() {
        return this.functionWithoutGroupPinNumberMap;
    }

    public Map<String, List<String>> getDTSITags() {
        return tags;
    }

    public Map<String, Map<String, List<String>>> getChannelPinNumberListMap() {
        return channelPinNumberListMap;
    }

    /**
     * Replaces the whole map reference rather than merging, so a map obtained earlier from
     * getDTSITags no longer reflects this object's state.
     */
    public void setDTSITags(Map<String, List<String>> tags) {
        this.tags = tags;
    }

    public Map<String, Map<String, String>> getPortPfcChannelMap() {
        return portPfcChannelMap;
    }

    public Map<String, Map<String, String>> getFunctionPfcPortMap() {
        return functionPfcPortMap;
    }

    public Map<String, Map<String, String>> getPortPinSetupMap() {
        return portPfcPinSetupMap;
    }

    public Map<String, Map<String, String>> getPortDeviceTreeMap() {
        return portPfcDeviceTreeMap;}

    public Map<String, Map<String, String>> getOpModePortPfcChannelMap() {return opModePortPfcChannelMap;}

    /**
     * Paired with setPeriPortTags despite the different names; both read or write the periPortTags
     * field.
     */
    public Map<String, Map<String, String>> getPortTags() {
        return periPortTags;
    }

    public void setPeriPortTags(Map<String, Map<String, String>> tags) {
        this.periPortTags = tags;
    }
}

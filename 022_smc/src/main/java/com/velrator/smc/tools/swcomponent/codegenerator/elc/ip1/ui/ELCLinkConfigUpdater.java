/*
 * Keeps the option choices of one event-link child consistent with the project's current
 * configurations and with its parent's tables of sources, destinations and operations. The
 * constructor takes the parent's source, destination and operation maps and builds the full source
 * and destination module lists. It then binds the link's options and, depending on the tab type,
 * either the parent's interrupt options or the enabled-pin socket. synLinkSetting recomputes the
 * options in dependency order: source configuration feeds source resource and event, and
 * destination configuration feeds resource, then operation and priority. On the port tab,
 * destination port feeds pin and operation instead. Each step reads selections written by earlier
 * steps, so the order of calls matters.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.elc.ip1.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Configuration;
import com.velrator.smc.tools.swcomponent.codegenerator.elc.Constants;
import com.velrator.smc.tools.swcomponent.codegenerator.elc.ip1.AbstractELC;
import com.velrator.smc.tools.swcomponent.codegenerator.elc.ip1.AbstractELCLink;
import com.velrator.smc.tools.swcomponent.codegenerator.elc.ip1.ElcDesInfo;
import com.velrator.smc.tools.swcomponent.codegenerator.elc.ip1.ElcDesOperation;
import com.velrator.smc.tools.swcomponent.codegenerator.elc.ip1.ElcSrcInfo;
import com.velrator.smc.tools.swcomponent.codegenerator.elc.rx651.RX651ELCLink;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.component.IComponentServiceEntry;
import com.velrator.smc.tools.swcomponent.component.IConfiguration;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.SortedMap;

/**
 * One instance serves one link allocatable. The tab type read at construction decides which
 * options are ever bound and updated: "ELCTAB" uses the interrupt options, and "PORTTAB" uses the
 * port and pin options.
 */
public class ELCLinkConfigUpdater {
    private AbstractELC elcAlloc;
    private AbstractELCLink linkAlloc;
    private IComponentServiceEntry serviceEntry;
    private String tabType;

    // output
    private IOption optSrcCfg;
    private IOption optSrcRes;
    private IOption optSrcEvt;
    private IOption optDesCfg;
    private IOption optDesRes;
    private IOption optDesOp;
    private IOption optPri;
    private IOption optDesPort;
    private IOption optDesPin;

    // input
    private IInputSocket portEnList;

    // internal
    private List<String> valsSrcCfg = new ArrayList<>();
    private List<String> valsDesCfg = new ArrayList<>();
    /**
     * Keyed by source module name, in sorted key order; each list holds the events that module can
     * raise, read by getSrcEvents.
     */
    private SortedMap<String, List<ElcSrcInfo>> srcInfo;

    private List<String> valsSrcEvt = new ArrayList<>();

    private List<String> allElcSources = new ArrayList<>();

    /**
     * The "ELC" list describes destination modules, where one peripheral field may name several
     * modules separated by ';'. The "Port" list is read only by updatePortGrp.
     */
    private SortedMap<String, List<ElcDesInfo>> desInfo;
    private List<String> valsDesRes = new ArrayList<>();
    private List<String> allElcDests = new ArrayList<>();

    /**
     * Keyed by the operation type that getDesOpType returns for a destination module id.
     */
    private SortedMap<String, List<ElcDesOperation>> desOps;
    private List<String> valsDesOp = new ArrayList<>();

    private List<String> valsDesPort = new ArrayList<>();
    private List<String> valsDesPin = new ArrayList<>();
    /**
     * Maps each DesPort item id to the type string paired with its name prefix; it is filled only
     * on the port tab.
     */
    private Map<String, String> portTypes = new HashMap<>();

    private List<String> outGrp1Pins = new ArrayList<>();
    private List<String> outGrp2Pins = new ArrayList<>();
    private List<String> inGrp1Pins = new ArrayList<>();
    private List<String> inGrp2Pins = new ArrayList<>();
    /**
     * Union of the four group lists, sorted, used when the destination is a single port pin.
     */
    private List<String> allEnabledPins = new ArrayList<>();
    /**
     * A pin spec belongs to a group when it starts with that group's prefix. updatePortGrp sets
     * portGrp2 to "NA" when the MCU has no second group.
     */
    private String portGrp1 = "PB";
    private String portGrp2 = "PE";

    private static final String PORTGROUP2 = "port group 2";

    /**
     * Semicolon-separated pin specs, each ending in "_O" for output or "_I" for input, for example
     * "PB0_O;PB3_I".
     */
    private String pinString;

    // interrupts
    private IOption optInt1,optPri1,optInt2,optPri2;
    /**
     * These stay null on the port tab, so updateIntOption and updatePriOption skip them there.
     */
    protected IOption optIntL,optPriL;

    /**
     * The allocatable must be an AbstractELCLink whose parent is an AbstractELC, or the casts
     * throw ClassCastException.
     */
    public ELCLinkConfigUpdater(Allocatable allocatable) {
        this.linkAlloc = (AbstractELCLink) allocatable;
        this.elcAlloc = (AbstractELC) linkAlloc.getParent();
        this.serviceEntry = Constants.getServiceEntry(elcAlloc.getProject());
        this.tabType = linkAlloc.getTabType();

        // The maps must be assigned before the two list builders below, because both iterate them.
        this.srcInfo = elcAlloc.getSrcInfo();
        this.desInfo = elcAlloc.getDesInfo();
        this.desOps = elcAlloc.getDesOps();

        // create the full list of elc sources and dests for the mcu
        getAllElcSources();
        getAllElcDests();

        // Runs before initPortEnList so that the group 2 prefix is settled before the pin string
        // is parsed.
        updatePortGrp();

        // get output
        IAllocatableOptionSource options = linkAlloc
                .getAdapter(IAllocatableOptionSource.class);
        this.optSrcCfg = options.getOption("SrcCfg");
        this.optSrcRes = options.getOption("SrcRes");
        this.optSrcEvt = options.getOption("SrcEvt");
        this.optDesCfg = options.getOption("DesCfg");
        this.optDesRes = options.getOption("DesRes");
        this.optDesOp = options.getOption("DesOp");
        this.optPri = options.getOption("Priority");
        this.optDesPort = options.getOption("DesPort");
        this.optDesPin = options.getOption("DesPin");

        IAllocatableOptionSource parentOptions = elcAlloc.getAdapter(IAllocatableOptionSource.class);
        // The ELC tab binds the parent's interrupt and priority options. Every other tab reads the
        // enabled-pin socket and parses it into the group lists.
        if( tabType.equals("ELCTAB") ) {
            getIntOptions(parentOptions);
        }
        else {
            // get input socket options
            this.portEnList = parentOptions.getInputSocket("PORT_ENLIST");
            initPortEnList();
        }

        // initPortTypes needs optDesPort bound above, and getDesPorts needs both portTypes and the
        // pin lists filled in the else branch.
        if (this.tabType.equals("PORTTAB")) {
            initPortTypes();
            getDesPorts();
        }
    }

    public void synLinkSetting() {
        // The source configuration runs first and again near the end, because getSourceList
        // depends on the destination resource (isDesInterrupt) and on the port selection
        // (isSinglePort). Those selections are only settled by the steps in between.
        updateSrcConfig();

        if( tabType.equals("ELCTAB") ) {
            updateDesConfig();
            updateDesResource();
            updateDesOperation();
            updateDesOperation();
            updatePriority();
            updateSrcConfig();
            updateIntOptions();
            // Copies this link's priority into the parent's priority option for each interrupt
            // this link enables, after updatePriority has set optPri.
            updatePriOptions(optPri.getSelection().getId());
        } else {
            updateDesPort();
            updateDesPin();
            updateDesOperation();
            updateSrcConfig();
        }
    }

    /**
     * Because srcInfo is a SortedMap, the source modules are listed in key order.
     */
    private void getAllElcSources() {
        // add all MCU's ELC sources
        for (String module : srcInfo.keySet()) {
            allElcSources.add(module);
        }
    }

    /**
     * Requires an "ELC" entry in desInfo. Each peripheral field is split on ';', and duplicates
     * are skipped, so "MTU;TPU" followed by "TPU" yields [MTU, TPU].
     */
    private void getAllElcDests() {
        // add all MCU's ELC destinations
        for (ElcDesInfo info : desInfo.get("ELC")) {
            String[] modules = info.getPeripheral().split(";");
            for (String module : modules) {
                if (!allElcDests.contains(module)) {
                    allElcDests.add(module);
                }
            }
        }
    }

    private void getIntOptions(IAllocatableOptionSource parentOptions) {
        this.optInt1 = parentOptions.getOption("ELSR18");
        this.optPri1 = parentOptions.getOption("PriInt1");
        this.optInt2 = parentOptions.getOption("ELSR19");
        this.optPri2 = parentOptions.getOption("PriInt2");
        this.optIntL = parentOptions.getOption("ELSR8");
        this.optPriL = parentOptions.getOption("PriIntL");
    }

    private void initPortEnList() {
        if (this.portEnList.getValue() != null) {
            this.pinString = (String) this.portEnList.getValue();
        } else {
            this.pinString = (String) this.portEnList.getDefaultValue();
        }
        getEnabledPins();
    }

    /**
     * All five lists are cleared first, so when the project has no port configuration they stay
     * empty. For example, "PB0_O;PB3_I;PE1_O" with portGrp2 "PE" gives outGrp1 [PB0], inGrp1 [PB3]
     * and outGrp2 [PE1]. Specs ending in neither suffix are ignored.
     */
    private void getEnabledPins() {

        outGrp1Pins.clear();
        outGrp2Pins.clear();
        inGrp1Pins.clear();
        inGrp2Pins.clear();
        allEnabledPins.clear();

        Collection<IConfiguration> configList = this.serviceEntry.getConfigurations("com.velrator.smc.tools.swcomponent.codegenerator.port");
        if (configList.isEmpty()) {
            return;
        }

        // parse pin string to get available pins
        String[] pinSubString = pinString.split(";");
        for (String pinSpec : pinSubString) {
            if (pinSpec.startsWith(this.portGrp1)) {
                if (pinSpec.endsWith("_O")) {
                    outGrp1Pins.add(pinSpec.replace("_O", ""));
                } else if (pinSpec.endsWith("_I")) {
                    inGrp1Pins.add(pinSpec.replace("_I", ""));
                }
            }

            if (pinSpec.startsWith(this.portGrp2)) {
                if (pinSpec.endsWith("_O")) {
                    outGrp2Pins.add(pinSpec.replace("_O", ""));
                } else if (pinSpec.endsWith("_I")) {
                    inGrp2Pins.add(pinSpec.replace("_I", ""));
                }
            }
        }

        // fill list contents of all enabled pins, both directions
        allEnabledPins.addAll(outGrp1Pins);
        allEnabledPins.addAll(outGrp2Pins);
        allEnabledPins.addAll(inGrp1Pins);
        allEnabledPins.addAll(inGrp2Pins);

        // sort the pins
        outGrp1Pins.sort(Constants.stringComparator);
        outGrp2Pins.sort(Constants.stringComparator);
        inGrp1Pins.sort(Constants.stringComparator);
        inGrp2Pins.sort(Constants.stringComparator);
        allEnabledPins.sort(Constants.stringComparator);
    }

    /**
     * PORT_MODULES and PORT_TYPES are paired by index. When more than one prefix matches an item
     * name, the last match overwrites the earlier type.
     */
    private void initPortTypes() {
        for (IItem item : optDesPort.getItems()) {
            for (int i = 0; i < IP1Constants.PORT_TYPES.length; i++) {
                if (item.getName().startsWith(IP1Constants.PORT_MODULES[i])) {
                    this.portTypes.put(item.getId(), IP1Constants.PORT_TYPES[i]);
                }
            }
        }
    }

    /**
     * Returns the display names selectable now, while valsSrcCfg receives the id of every
     * configuration that uses any ELC source. Each of those is also registered as an option item,
     * so the option can still show a configuration that the current source list excludes.
     */
    private List<String> getSrcConfigs() {
        valsSrcCfg.clear();
        List<String> items = new ArrayList<>();

        List<String> sourceList = getSourceList();

        // "Clocks" is a pseudo-configuration that stands for the CGC source, offered only when CGC
        // is allowed.
        if (sourceList.contains("CGC")) {
            String item = optSrcCfg.getItem("Clocks").getName();
            items.add(item);
            this.valsSrcCfg.add("Clocks");
        }

        Collection<IConfiguration> configList = this.serviceEntry.getConfigurations();
        for (IConfiguration cfg : configList) {
            if (!(cfg instanceof Configuration)) {
                continue;
            }

            Configuration config = (Configuration) cfg;
            Allocatable allocator = config.getAllocatable();

            if (Constants.contains(allElcSources, allocator)) {
                String cfgId = config.getId();
                String cfgName = config.getName();

                this.valsSrcCfg.add(cfgId);
                Constants.addOptItem(optSrcCfg, cfgId, cfgName);

                if (Constants.contains(sourceList, allocator)) {
                    // add this configuration to the selectable items
                    items.add(cfgName);
                }
            }
        } // end for all allocators

        return items;
    }

    /**
     * For an interrupt destination, ELSR8 allows only LPT, and the other interrupts allow Port,
     * ELC and DOC. Otherwise every source is allowed, except DOC when the destination is a single
     * port pin.
     */
    private List<String> getSourceList() {
        List<String> sourceList = new ArrayList<>();
        if (isDesInterrupt()) {
            if (optDesRes.isActive("ELSR8")) {
                sourceList.add("LPT");
            } else {
                sourceList.add("Port");
                sourceList.add("ELC");
                sourceList.add("DOC");
            }
        } else {
            sourceList.addAll(this.allElcSources);
            if (isSinglePort()) {
                // DOC event cannot be selected as single port output
                sourceList.remove("DOC");
            }
        }
        return sourceList;
    }

    /**
     * Unlike the source side, every configuration that uses an ELC destination is both registered
     * and selectable.
     */
    private List<String> getDesConfigs() {
        valsDesCfg.clear();
        List<String> items = new ArrayList<>();

        if (this.allElcDests.contains("CGC")) {
            String item = this.optDesCfg.getItem("Clocks").getName();
            items.add(item);
            this.valsDesCfg.add("Clocks");
        }

        Collection<IConfiguration> configList = this.serviceEntry.getConfigurations();
        for (IConfiguration cfg : configList) {
            if (!(cfg instanceof Configuration)) {
                continue;
            }

            Configuration config = (Configuration) cfg;
            Allocatable allocator = config.getAllocatable();

            if (Constants.contains(allElcDests, allocator)) {
                String cfgId = config.getId();
                String cfgName = config.getName();
                items.add(cfgName);
                this.valsDesCfg.add(cfgId);

                Constants.addOptItem(optDesCfg, cfgId, cfgName);
            }
        } // end for all allocators

        return items;
    }

    /**
     * Each group type is offered only when its pin list is non-empty. Within one type, the ids
     * follow the iteration order of the portTypes HashMap. The list is built once here, and
     * updateDesPort only checks against it.
     */
    private void getDesPorts() {
        valsDesPort.clear();

        // add Port Group Out1 to combo if available
        this.getDesPortType(this.outGrp1Pins, "PortGrpOut1");

        // add Port Group Out2 to combo if available
        this.getDesPortType(this.outGrp2Pins, "PortGrpOut2");

        // add Port Group In1 to combo if available
        this.getDesPortType(this.inGrp1Pins, "PortGrpIn1");

        // add Port Group In2 to combo if available
        this.getDesPortType(this.inGrp2Pins, "PortGrpIn2");

        // add all enabled Port Pins to combo
        this.getDesPortType(this.allEnabledPins, "PortPin");
    }

    /**
     * Adds every DesPort item id whose port type equals the given type; nothing is added for an
     * empty pin list.
     */
    private void getDesPortType(List<String> pinList, String type) {
        if (!pinList.isEmpty()) {
            for (Map.Entry<String, String> entry : portTypes.entrySet()) {
                if (entry.getValue().equals(type)) {
                    String itemId = entry.getKey();
                    valsDesPort.add(itemId);
                }
            }
        }
    }

    /**
     * restoreCfgSelection may reset the selection to NIL first. If a kept selection is not among
     * the selectable names, it is disabled and put at the front of both lists. Its name is then in
     * newItems, so the second check re-selects it. The resource and event are then derived from
     * the final selection.
     */
    private void updateSrcConfig() {
        List<String> newItems = getSrcConfigs();
        restoreCfgSelection(optSrcCfg);

        String oldValue = optSrcCfg.getSelection().getId();
        String oldItem = optSrcCfg.getSelection().getName();
        if (!oldValue.equals("NIL") && !newItems.contains(oldItem)) {
            // add this non-ELC configuration name to combo
            optSrcCfg.getSelection().setEnabled(false);

            this.valsSrcCfg.add(0, oldValue);
            newItems.add(0, oldItem);
        }

        if (!oldValue.equals("NIL") && newItems.contains(oldItem)) {
            optSrcCfg.setSelection(oldValue);
        }

        updateSrcResource();
        updateSrcEvent();
    }

    /**
     * Follows the same steps as updateSrcConfig but leaves the resource to be updated by the
     * caller.
     */
    private void updateDesConfig() {
        List<String> newItems = this.getDesConfigs();
        restoreCfgSelection(optDesCfg);

        String oldValue = optDesCfg.getSelection().getId();
        String oldItem = optDesCfg.getSelection().getName();
        if (!oldValue.equals("NIL") && !newItems.contains(oldItem)) {
            // add this non-ELC configuration name to combo
            optDesCfg.getSelection().setEnabled(false);

            this.valsDesCfg.add(0, oldValue);
            newItems.add(0, oldItem);
        }

        if (!oldValue.equals("NIL") && newItems.contains(oldItem)) {
            optDesCfg.setSelection(oldValue);
        }
    }

    /**
     * name stays empty unless the id is "Clocks" or matches a configuration id, and an unmatched
     * selection becomes NIL. For a matched configuration that uses no ELC source, the selected
     * item's name is rewritten to the configuration's current name. When several configurations
     * match, the last one sets name.
     */
    private void restoreCfgSelection(IOption opt) {
        String id = opt.getSelection().getId();
        String name = "";
        if( id.equals("Clocks") ) {
            name = opt.getItem("Clocks").getName();
        }

        Collection<IConfiguration> configList = this.serviceEntry.getConfigurations();
        for (IConfiguration cfg : configList) {
            if (!(cfg instanceof Configuration)) {
                continue;
            }

            Configuration config = (Configuration) cfg;
            if (config.getId().equals(id)) {
                name = config.getName();
                if (!Constants.contains(allElcSources, config.getAllocatable())) {
                    // set a copy of non-ELC item(configuration)
                    opt.getSelection().setName(name);
                }
            }
        }

        if (name.isEmpty()) {
            opt.setSelection("NIL");
        }
    }

    /**
     * Splits the resource on '_' and reports whether any part is in the list. For example,
     * "MTU_TPU" against [TPU] is true; null or empty input is false.
     */
    private boolean contains(List<String> list, String resource) {
        if (resource == null || resource.isEmpty()) {
            return false;
        }
        String[] parts = resource.split("_");
        for (String item : parts) {
            if (list.contains(item)) {
                return true;
            }
        }
        return false;
    }

    /**
     * The configuration is looked up by its display name, not its id. The resource string from
     * Constants.usedResources becomes the name of the single "SrcRes" item, and an empty result
     * selects NIL.
     */
    private void updateSrcResource() {
        String resource = "";
        if (!optSrcCfg.isActive("NIL")) {
            if (optSrcCfg.isActive("Clocks")) {
                resource = "CGC";
            } else {
                String cfgName = optSrcCfg.getSelection().getName();
                Configuration config = (Configuration) this.serviceEntry.getConfiguration(cfgName);
                if (config != null) {
                    resource = Constants.usedResources(config.getAllocatable(), allElcSources);
                }
            }
        }

        if (resource.isEmpty()) {
            optSrcRes.setSelection("NIL");
        } else {
            optSrcRes.getItem("SrcRes").setName(resource);
            optSrcRes.setSelection("SrcRes");
        }
    }

    /**
     * Events are rebuilt from scratch on each call, so a stale event is replaced through
     * refreshSelection.
     */
    private void updateSrcEvent() {
        valsSrcEvt.clear();

        if (!optSrcRes.isActive("NIL")) {
            getSrcEvents();
        }

        refreshSelection(optSrcEvt, valsSrcEvt);
    }

    /**
     * The resource name is '_'-joined module names, and at least one part must be a srcInfo key.
     * Events of each part are collected with duplicates dropped, keeping the order in which they
     * first appear.
     */
    private void getSrcEvents() {
        String resource = optSrcRes.getSelection().getName();
        String[] parts = resource.split("_");
        boolean validResource = false;

        for (String item : parts) {
            if (srcInfo.containsKey(item)) {
                validResource = true;
                break;
            }
        }
        if (validResource) {
            // add this peripheral's event source to the selection
            List<ElcSrcInfo> infos = new ArrayList<>();
            for (String item : resource.split("_")) {
                infos.addAll(srcInfo.get(item));
            }
            for (ElcSrcInfo info : infos) {
                if (isInvalidSrcEvt(info.getItemId())) {
                    // LPT compare match 1 is not allowed when the
                    // destination is ELSR8, don't add it
                    continue;
                }
                if (!valsSrcEvt.contains(info.getItemId())) {
                    valsSrcEvt.add(info.getItemId());
                }
            }
        }
    }

    /**
     * Only the "_LPT_MATCH1" event is rejected, and only while the destination resource is ELSR8.
     */
    private boolean isInvalidSrcEvt(String evtID) {
        if (optDesRes.isActive("ELSR8") && "_LPT_MATCH1".equals(evtID)) {
            return true;
        }
        return false;
    }

    /**
     * The Clocks pseudo-configuration maps to "CGC" through the string-based getDesModules. A real
     * configuration goes through its allocatable.
     */
    private void updateDesResource() {
        valsDesRes.clear();

        if (!optDesCfg.isActive("NIL")) {
            String resource = "";
            if (optDesCfg.isActive("Clocks")) {
                resource = "CGC";
                getDesModules(resource);
            } else {
                String cfgName = optDesCfg.getSelection().getName();
                Configuration config = (Configuration) this.serviceEntry.getConfiguration(cfgName);
                if (config != null) {
                    getDesModules(config.getAllocatable());
                }
            }
        }

        refreshSelection(optDesRes, valsDesRes);
    }

    /**
     * Prefers to keep the old choice, and NIL is selected only when no ids are offered. For
     * example, [A, B] with old B keeps B, with old C selects A, and a single-element list always
     * selects its one id.
     */
    private void refreshSelection(IOption opt, List<String> optValues) {
        // refresh the selection if possible to avoid NIL
        String oldValue = opt.getSelection().getId();
        if (optValues.isEmpty()) {
            opt.setSelection("NIL");
        } else if (optValues.size() == 1) {
            opt.setSelection(optValues.get(0));
        } else {
            String value;
            if (optValues.contains(oldValue)) {
                value = oldValue;
            } else {
                value = optValues.get(0);
            }
            opt.setSelection(value);
        }
    }

    /**
     * For example, resource "CGC" against a peripheral field "CGC;LOCO" matches on CGC, and that
     * entry's module id is added once.
     */
    private void getDesModules(String resource) {
        if (resource.isEmpty()) {
            return;
        }
        String[] resources = resource.split("_");
        for (ElcDesInfo info : desInfo.get("ELC")) {
            String[] modules = info.getPeripheral().split(";");
            for (String module : modules) {
                if (contains(Arrays.asList(resources), module)) {
                    if (!valsDesRes.contains(info.getModuleId())) {
                        valsDesRes.add(info.getModuleId());
                    }
                }
            }
        }
    }

    /**
     * Adds the module id of each "ELC" destination whose peripheral names a resource the
     * allocatable uses, judged by Constants.resourceUsed, with no duplicates.
     */
    private void getDesModules(Allocatable allocator) {
        if (allocator == null) {
            return;
        }

        for (ElcDesInfo info : desInfo.get("ELC")) {
            String[] modules = info.getPeripheral().split(";");
            for (String resource : modules) {
                if (Constants.resourceUsed(allocator, resource)) {
                    if (!this.valsDesRes.contains(info.getModuleId())) {
                        this.valsDesRes.add(info.getModuleId());
                    }
                }
            }
        }
    }

    /**
     * Only clears a selection that is no longer offered; valsDesPort itself is fixed after
     * construction.
     */
    private void updateDesPort() {
        // clear the selection if it is no longer available
        String id = optDesPort.getSelection().getId();

        if (!this.valsDesPort.contains(id)) {
            optDesPort.setSelection("NIL");
        }
    }

    /**
     * The pin option's behaviour follows the port type. Group types keep a multi-pin selection,
     * and "PortPin" keeps a single-pin selection. Any other type leaves valsDesPin empty and the
     * pin option unchanged.
     */
    private void updateDesPin() {
        valsDesPin.clear();

        if (optDesPort.isActive("NIL")) {
            optDesPin.setSelection("NIL");
        } else {
            String portType = portTypes.get(optDesPort.getSelection().getId());
            switch (portType) {
            case "PortGrpOut1":
                setPinCheckItems(this.outGrp1Pins);
                break;
            case "PortGrpOut2":
                setPinCheckItems(this.outGrp2Pins);
                break;
            case "PortPin":
                setPinTextItems(this.allEnabledPins);
                break;
            case "PortGrpIn1":
                setPinCheckItems(this.inGrp1Pins);
                break;
            case "PortGrpIn2":
                setPinCheckItems(this.inGrp2Pins);
                break;
            }
        }
    }

    /**
     * The selection name is a comma-separated pin list, and its id is the same list joined by '_'.
     * Pins that are no longer enabled are removed; for example, "PB0,PB1,PB2" with [PB0, PB2]
     * becomes "PB0,PB2", id "PB0_PB2". That id is registered and selected. When no pin is left,
     * NIL is selected. A NIL name is left as is.
     */
    private void setPinCheckItems(List<String> itemList) {
        if (itemList.isEmpty()) {
            optDesPin.setSelection("NIL");
            return;
        }
        String name;
        String id = optDesPin.getSelection().getId();
        name = optDesPin.getSelection().getName();

        if (!name.equals("NIL")) {
            // A name equal to its id is still in the '_' form, so it is converted to commas before
            // splitting.
            if (name.equals(id)) {
                name = id.replaceAll("_", ",");
            }

            for (String pin : name.split(",")) {
                if (!itemList.contains(pin)) {
                    name = name.replace(pin + ",", "");
                    name = name.replace("," + pin, "");
                    name = name.replace(pin, "");
                }
            }
            // update the item ID again
            id = name.replaceAll(",", "_");
            if (id.isEmpty()) {
                optDesPin.setSelection("NIL");
            } else {
                Constants.addOptItem(optDesPin, id, name);
                this.valsDesPin.add(id);
                optDesPin.setSelection(id);
            }
        }
    }

    /**
     * A single pin stays selected only while it is still enabled; otherwise NIL is selected.
     */
    private void setPinTextItems(List<String> itemList) {
        if (itemList.isEmpty()) {
            optDesPin.setSelection("NIL");
        } else {
            this.valsDesPin.addAll(itemList);
            String id = optDesPin.getSelection().getId();
            if (!valsDesPin.contains(id)) {
                optDesPin.setSelection("NIL");
            }
        }
    }

    /**
     * valsDesOp is cleared on each call, and the tab decides whether operations come from the
     * destination resource or from the port.
     */
    private void updateDesOperation() {
        valsDesOp.clear();

        if (tabType.equals("ELCTAB")) {
            updateElcOperations();
        } else {
            updatePortOperations();
        }

        refreshSelection(optDesOp, valsDesOp);
    }

    /**
     * The operation type of the selected module keys desOps, so every non-NIL module id needs a
     * matching type entry there.
     */
    private void updateElcOperations() {
        if (!optDesRes.isActive("NIL")) {
            String moduleId = optDesRes.getSelection().getId();
            String opType = this.getDesOpType(moduleId);
            for (ElcDesOperation info : this.desOps.get(opType)) {
                valsDesOp.add(info.getItemId());
            }
        }
    }

    /**
     * A single-pin port is filtered further by pin direction; group ports take every operation of
     * their type.
     */
    private void updatePortOperations() {
        if (!optDesPort.isActive("NIL")) {
            String moduleId = optDesPort.getSelection().getId();
            String opType = this.getDesOpType(moduleId);
            if (opType.equals("PortPin")) {
                this.updatePinOperations();
            } else {
                for (ElcDesOperation info : this.desOps.get(opType)) {
                    valsDesOp.add(info.getItemId());
                }
            }
        }
    }

    /**
     * Any pin that is not in an output group is treated as input, including a NIL pin. Operations
     * are kept by the "PortPinOut" or "PortPinIn" prefix of their item id.
     */
    private void updatePinOperations() {
        String pinType;

        String pin = optDesPin.getSelection().getId();
        if (this.outGrp1Pins.contains(pin) || this.outGrp2Pins.contains(pin)) {
            pinType = "PortPinOut";
        } else {
            pinType = "PortPinIn";
        }
        for (ElcDesOperation info : this.desOps.get("PortPin")) {
            if (info.getItemId().startsWith(pinType)) {
                valsDesOp.add(info.getItemId());
            }
        }
    }

    /**
     * Searches every desInfo list and returns the first matching module's operation type, or ""
     * when none matches.
     */
    private String getDesOpType(String moduleId) {
        for (Map.Entry<String, List<ElcDesInfo>> dest : desInfo.entrySet()) {
            for (ElcDesInfo info : dest.getValue()) {
                if (info.getModuleId().equals(moduleId)) {
                    return info.getOpType();
                }
            }
        }
        return "";
    }

    /**
     * Only interrupt destinations carry a priority; every other destination selects NIL.
     */
    private void updatePriority() {
        if (isDesInterrupt()) {
            String value = getDefaultPriority();
            optPri.setSelection(value);
        } else {
            optPri.setSelection("NIL");
        }
    }

    /**
     * Uses the parent's current priority for ELSR18, ELSR19 or ELSR8, and "Level15" for any other
     * interrupt destination.
     */
    private String getDefaultPriority() {
        String value = "Level15";
        if (this.optDesRes.isActive("ELSR18")) {
            value = this.optPri1.getSelection().getId();
        } else if (this.optDesRes.isActive("ELSR19")) {
            value = this.optPri2.getSelection().getId();
        } else if (this.optDesRes.isActive("ELSR8")) {
            value = this.optPriL.getSelection().getId();
        }

        return value;
    }

    private void updateIntOptions() {
        updateIntOption("ELSR18",this.optInt1);
        updateIntOption("ELSR19",this.optInt2);
        updateIntOption("ELSR8",this.optIntL);
    }

    /**
     * The parent's interrupt is enabled when any child link, this one included, enables it, so one
     * link cannot disable an interrupt that a sibling still uses. Every child is cast to
     * RX651ELCLink.
     */
    private void updateIntOption( String intId, IOption optInt ) {
        if( optInt == null ) {
            return;
        }
        boolean enInt = false;
        for( Allocatable child: elcAlloc.getChildren() ) {
            RX651ELCLink link = (RX651ELCLink) child;
            if( link.isEnableInt(intId)) {
                enInt = true;
                break;
            }
        }
        if( enInt ) {
            optInt.setSelection("Enable");
        } else {
            optInt.setSelection("Disable");
        }
    }

    private void updatePriOptions( String priId ) {
        updatePriOption("ELSR18",this.optPri1,priId);
        updatePriOption("ELSR19",this.optPri2,priId);
        updatePriOption("ELSR8",this.optPriL,priId);
    }

    /**
     * Only a link that enables this interrupt writes the shared parent priority, so the last such
     * link to sync sets it.
     */
    private void updatePriOption( String intId, IOption optPri, String priId ) {
        if( optPri != null ) {
            RX651ELCLink thislink = (RX651ELCLink) linkAlloc;
            if( thislink.isEnableInt(intId)) {
                optPri.setSelection(priId);
            }
        }
    }

    /**
     * A destination counts as an interrupt when its "ELC" entry has an operation type starting
     * with "Interrupt".
     */
    private boolean isDesInterrupt() {
        if (tabType.equals("PORTTAB")) {
            // port destination never has interrupt
            return false;
        }
        String resource = optDesRes.getSelection().getId();
        for (ElcDesInfo info : desInfo.get("ELC")) {
            if (resource.equals(info.getModuleId())) {
                if (info.getOpType().startsWith("Interrupt")) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * True only on a non-ELC tab with a port selected whose type starts with "PortPin"; this
     * removes DOC from the source list.
     */
    private boolean isSinglePort() {
        if (tabType.equals("ELCTAB")) {
            return false;
        }

        if (optDesPort.isActive("NIL")) {
            return false;
        }

        String resource = optDesPort.getSelection().getId();
        String portType = portTypes.get(resource);
        if (portType != null && portType.startsWith("PortPin")) {
            return true;
        }

        return false;
    }

    /**
     * Requires a "Port" entry in desInfo. The second group counts as present when any port entry's
     * English name contains "port group 2".
     */
    private void updatePortGrp() {
        boolean hasGrp2 = false;
        for (ElcDesInfo info : desInfo.get("Port")) {
            if (info.getEnName().contains(PORTGROUP2)) {
                hasGrp2 = true;
                break;
            }
        }
        if (!hasGrp2) {
            // don't use portE pins
            this.portGrp2 = "NA";
        }
    }
}

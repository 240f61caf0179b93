/*
 * Restores the link children of an ELC allocatable from a saved memento and reloads their dynamic
 * option values. recoverChild recreates a missing link child from its memento ID through the
 * subclass's addChildAllocatable. Then, for each stored option whose ID is in linkDynamicOpts, it
 * adds the stored value as an item if the option lacks it, and selects it. Display names come from
 * the project's scfg file for configuration options and from an underscore-to-comma form for pins;
 * otherwise they equal the value. Stored source event IDs are first mapped to current item IDs
 * using the parent's source information.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.elc.ip1;

import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.service.serialize.Memento;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.elc.ELCPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.serialize.AbstractAllocatableDeserializer;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.StaticItem;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.SortedMap;

/**
 * @file AbstractELCDeserializer.java
 * @brief AbstractELCDeserializer.
 */
public abstract class AbstractELCDeserializer extends AbstractAllocatableDeserializer {
    
    /**
     * @brief Constructor.
     * @param alloc ELC allocator.
     */
    public AbstractELCDeserializer(final Allocatable alloc) {
        super(alloc);
        // recoverChild restores only stored options with these eight IDs and skips any other
        // option in a link memento. The field initializer runs after super(alloc) and before this
        // body, so the list already exists here.
        linkDynamicOpts.add("SrcCfg");
        linkDynamicOpts.add("SrcRes");
        linkDynamicOpts.add("SrcEvt");
        linkDynamicOpts.add("DesCfg");
        linkDynamicOpts.add("DesRes");
        linkDynamicOpts.add("DesOp");
        linkDynamicOpts.add("DesPort");
        linkDynamicOpts.add("DesPin");

        // The project file is read once here. The resulting memento is used later to map
        // configuration IDs to names.
        String scfgPath = ISMCProject.getFullPath(alloc.getProject()).toString();
        this.rootMemento = getRootMemento(scfgPath);
    }

    /** save link option.*/
    protected List<String> linkDynamicOpts = new ArrayList<String>();
    /** save Memento .*/
    private Memento rootMemento;

    /**
     * @brief Retrieve memento .
     * @param scfgPath scfgPath.
     * @return root root memento.
     */
    private Memento getRootMemento(final String scfgPath) {
        Memento root = null;
        // The file is read as UTF-8, and try-with-resources closes the reader.
        try (Reader reader = new InputStreamReader(
                new FileInputStream(scfgPath), StandardCharsets.UTF_8)) {
            root = Memento.load(reader);
        } catch (IOException exception) {
            // On a read failure the error is logged and null is returned, so getConfigName then
            // returns an empty string for every ID.
            ELCPlugin.logException(exception);
        }
        return root;
    }

    /**
     * @brief Retrieve configuration name.
     * @param configId configuration ID.
     * @return configuration name.
     */
    private String getConfigName(final String configId) {
        // With no loaded project file, every configuration name resolves to the empty string.
        if (this.rootMemento == null) {
            return "";
        }
        Memento swMemento = this.rootMemento.getChild("tool", "SWComponent");
        // Searches the SWComponent tool's configurations for the matching ID. When none matches,
        // the ID itself is returned as the name.
        for (Memento configMemento : swMemento.getChildren("configuration")) {
            if (configMemento.getId().equals(configId)) {
                return configMemento.getString("name");
            }
        }
        return configId;
    }
    

    /**
     * @brief recover link.
         * @param parentAllocatable  parent Allocatable inustance.
         * @param childMemento child memento.
     */
    protected void recoverChild(final Allocatable parentAllocatable,
            final Memento childMemento) {
        String childKey = childMemento.getId();

        // The child is looked up first to decide whether the link must be recreated.
        Allocatable childAllocatable = parentAllocatable
                .getChild(childKey);

        // An empty ID is never recreated. The ID has the form tab type + "ELCLINK" + channel, so
        // "ELCTABELCLINK3" gives tab type ELCTAB and channel "3". Any ID without "ELCTAB" is
        // treated as a port tab, so "PORTTABELCLINK2" gives channel "2".
        if (!childKey.isEmpty() && childAllocatable == null) {
            String tabType;
            if (childKey.contains("ELCTAB")) {
                tabType = "ELCTAB";
            } else {
                tabType = "PORTTAB";
            }
            String childChan = childKey.replace(tabType + "ELCLINK",
                    "");

            this.addChildAllocatable(parentAllocatable, childChan, tabType);
        }

        for (Memento opt : childMemento.getChildren()) {
            if (linkDynamicOpts.contains(opt.getId())) {
                // The child is fetched again rather than reusing childAllocatable, because it may
                // have just been created above.
                IAllocatableOptionSource options = parentAllocatable
                        .getChild(childKey).getAdapter(
                                IAllocatableOptionSource.class);

                IOption option = options.getOption(opt.getId());
                String value = opt.getString("selection");

                if (opt.getId().equals("SrcEvt")) {
                    // Only source events are converted, so a stored event ID that matches a
                    // current source entry is replaced before it is looked up or selected.
                    value = convertEventID(parentAllocatable, value);
                }

                String name = value;
                if (opt.getId().equals("SrcCfg")
                        || opt.getId().equals("DesCfg")) {
                    name = this.getConfigName(value);
                } else if (opt.getId().equals("DesPin")) {
                    // Pin values store separators as underscores, so "P1_2" is shown as "P1,2"
                    // while the item ID stays "P1_2".
                    name = value.replace("_", ",");
                }

                // The item is added first so that setSelection finds the value even when the
                // current option list no longer offers it.
                if (!option.containsItem(value)) {
                    this.addOptItem(option, value, name);
                }

                option.setSelection(value);
            }
        }
    }

    /**
     * @brief Convert a stored source event ID to the current item ID.
     * @param parentAllocatable Allocatable.
     * @param eventID  stored event ID.
     * @return converted event ID, or the given one if no match.
     */
    private String convertEventID(final Allocatable parentAllocatable,
            String eventID) {
        // IDs starting with an underscore, and parents that are not AbstractELC, are returned
        // unchanged. Otherwise each register value is checked: if its characters 1 to 16, or 1 to
        // 2, equal the stored ID, the text from index 17 onward is returned. The first match in
        // map key order wins.
        if (!eventID.startsWith("_") && parentAllocatable instanceof AbstractELC) {
            SortedMap<String, List<ElcSrcInfo>> srcInfo = ((AbstractELC) parentAllocatable)
                    .getSrcInfo();
            for (List<ElcSrcInfo> infos : srcInfo.values()) {
                for (ElcSrcInfo info : infos) {
                    if (info.getRegValue().substring(1, 17).equals(eventID)
                            || (info.getRegValue().substring(1, 3)
                                    .equals(eventID))) {
                        return info.getRegValue().substring(17);
                    }
                }
            }
        }
        return eventID;
    }
    
    /**
     * @brief add option item.
     * @param opt option.
     * @param itemId itemId.
     * @param itemName itemName.
     */
    private void addOptItem(final IOption opt, final String itemId, final String itemName) {
        // Items built here are enabled, and the cast requires the option to be an Option.
        StaticItem optItem = new StaticItem();
        optItem.setEnabled(true);
        optItem.setId(itemId);
        optItem.setName(itemName);
        ((Option) opt).addValue(optItem);
    }

    /**
     * @brief add Allocatable child.
     * @param parent parent.
     * @param channel channel.
     * @param type type.
     */
    protected abstract void addChildAllocatable(final Allocatable parent,
            final String channel, final String type);
}

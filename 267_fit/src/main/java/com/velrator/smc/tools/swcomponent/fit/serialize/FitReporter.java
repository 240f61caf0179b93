package com.velrator.smc.tools.swcomponent.fit.serialize;

import com.velrator.smc.report.AbstractElement;
import com.velrator.smc.report.IReporter;
import com.velrator.smc.report.Paragraph;
import com.velrator.smc.report.Section;
import com.velrator.smc.report.Table;
import com.velrator.smc.report.TableBody;
import com.velrator.smc.report.TableData;
import com.velrator.smc.report.TableHead;
import com.velrator.smc.report.TableRow;
import com.velrator.smc.tools.swcomponent.fit.Messages;
import com.velrator.smc.tools.swcomponent.fit.model.mdf.Option;
import com.velrator.smc.tools.swcomponent.fit.model.mdf.Property;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * Builds the migration report for one configuration, with a before and after value and a status
 * for each setting. getElements rewrites oldMap and newMap in place and adds to the merged maps,
 * so a second call starts from the already converted maps.
 */
class FitReporter implements IReporter {
    
    /**
     * Replaced by the constructor. mergeMap, configMap and resourceMap are filled only by
     * getElements.
     */
    private Map<String, String> newMap = new LinkedHashMap<>();
    private Map<String, String> oldMap = new LinkedHashMap<>();
    private Map<String, String> mergeMap = new LinkedHashMap<>();
    private Map<String, String> configMap = new LinkedHashMap<>();
    private Map<String, String> resourceMap = new LinkedHashMap<>();
    private ConfigurationSerializeTracker configurationSerializeTracker;
    
    /**
     * Functional constructor tha initializes the old and new map settings and the serialize tracker
     * 
     * @param newMap new settings
     * 
     * @param oldMap old settings
     * 
     * @param configurationSerializeTracker tracker for configuration settings
     */
    public FitReporter(Map<String, String> newMap, Map<String, String> oldMap, ConfigurationSerializeTracker configurationSerializeTracker) {
        this.newMap = newMap;
        this.oldMap = oldMap;
        this.configurationSerializeTracker = configurationSerializeTracker;
    }
    
    /**
     * Changes the settings from property ID display name to formal property name and option name
     * in the configuration table
     * Input Map(Property ID , options selected index)
     * Output Map(property name, option name)
     * 
     * @param map map containing the property name and Id of the settings in the table
     * 
     * @return a modified hashmap
     */
    private Map<String, String> changeDisplay(Map<String, String> map) {
        // These keep their values across loop passes; each pass sets them before the put below.
        String tempkey = null;
        String tempvalue = null;

        // The loop runs over the property list, not over the map, so putting and removing keys
        // here does not disturb the iteration.
        for (Property property : configurationSerializeTracker.getConfiguration().getConfigInfo().getPropertyList()) {
            // The new name key is added at the end of the LinkedHashMap, so renamed entries follow
            // the untouched keys, in property-list order.
            if (map.containsKey(property.getId())) {
                tempkey = property.getName();
                if (!property.getOptionList().isEmpty()) {
                    tempvalue = null;
                    for (Option option : property.getOptionList()) {
                        String optionvalue = option.getValue();
                        if (isValueMatch(property, map.get(property.getId()), optionvalue)) {
                            tempvalue = option.getName();
                            break;
                        }
                    }
                }
                else
                {
                	tempvalue = map.get(property.getId());
                }
            } else {
                // When the id is absent, this puts id with null and the remove below takes it out
                // again, so the map is left as it was.
                tempkey = property.getId();
                tempvalue=map.get(property.getId());
            }
            // The value was read under the id before this remove, so it is carried over to the
            // name key.
            map.put(tempkey,tempvalue);
            map.remove(property.getId());
        }
        return map;
    }
    
    /**
     * Checks if the option value matches the property value or the map value
     * @param property property for the parameter
     * @param mapstring map string for the parameter
     * @param optionvalue option value string for the parameter
     * @return returns a boolean deeming whether the settings were a match or not
     */
    private boolean isValueMatch(Property property, String mapstring, String optionvalue) {
        // The property's current value and mapstring must be non-null, or contentEquals throws.
        // Example: index 2 and current value "2" with mapstring "3" match the option whose value
        // is "3". Current value "A" at index 0 with mapstring "B" ignores "B" and matches the
        // option valued "A".
        if(Integer.toString(property.getCurrentSelectedIndex()).contentEquals(property.getCurrentValue())
                || property.getCurrentValue().contentEquals(mapstring)) {
            if (mapstring.contentEquals(optionvalue)) {
                return true;
            }
        }
        else if(property.getCurrentValue().contentEquals(optionvalue)) {
            return true;
        }
        return false;
    }
    

    /**
     * Updates the map value depending on the conditional default valid parameter
     * 
     * @param map map containing the settings
     */
    private void updateMapValue(Map<String, String> map) {
        // Works on property ids, so it must run before changeDisplay renames the keys to display
        // names.
        for(Property property : configurationSerializeTracker.getConfiguration().getConfigInfo().getPropertyList()) {
            if(configurationSerializeTracker.getSourceInitializer().isPropertyConditionalDefaultValid(property)) {
                // Entries that are absent or mapped to null keep their value.
                if(map.get(property.getId()) != null) {
                    map.replace(property.getId(), property.getDefault());
                }
            }
        }
    }
    
    /**
     * gets the tables to report out to the user 
     */
    public List<AbstractElement> getElements() {
        List<AbstractElement> rootElements = new LinkedList<AbstractElement>();

        Section settingSection = new Section();
        rootElements.add(settingSection);
        settingSection.setData(configurationSerializeTracker.getConfigurationName());
        Paragraph paragraph = new Paragraph();
        settingSection.addChild(paragraph);

        if (configurationSerializeTracker.getSucess()) {
            if (configurationSerializeTracker.getConfiguration().getConfigInfo() != null) {
                // Only newMap receives conditional defaults, and they must be applied while its
                // keys are still ids.
                oldMap = changeDisplay(oldMap);
                updateMapValue(newMap);
                newMap = changeDisplay(newMap);

                // Old first, then new, so the new value wins when both maps have the same key.
                mergeMap.putAll(oldMap);
                mergeMap.putAll(newMap);

                // resourceMap keeps only keys that are not property names, meaning ids left
                // unrenamed. configMap then drops those same entries, leaving only property names.
                resourceMap.putAll(mergeMap);
                configMap.putAll(mergeMap);

                for (Property property : configurationSerializeTracker.getConfiguration().getConfigInfo().getPropertyList()) {
                    resourceMap.remove(property.getName());
                }
                // removeAll on entry sets matches on key and value together. Both maps were copied
                // from mergeMap, so every resource entry matches.
                configMap.entrySet().removeAll(resourceMap.entrySet());
            }
            paragraph.setData(Messages.ConfigurationSerializeTracker_Succeed + configurationSerializeTracker.getStatus());
            if (configurationSerializeTracker.getConfiguration().getConfigInfo() != null) {
                // r_bsp reports the whole merged map, resource keys included, in its configuration
                // table.
                if ("r_bsp".equals(configurationSerializeTracker.getConfigurationName())) {
                	Table configurationTable = createSettingTable(
                			Messages.ConfigurationSerializeTracker_SettingsMigrationStatus, true, mergeMap);
                	settingSection.addChild(configurationTable);
                } else {
                	Table configurationTable = createSettingTable(
                			Messages.ConfigurationSerializeTracker_SettingsMigrationStatus, true, configMap);
                	settingSection.addChild(configurationTable);
                }    
            }
            // If getConfigInfo was null, resourceMap is still empty here and the table has only
            // its header.
            if (configurationSerializeTracker.getConfiguration().getResourceInfo() != null) {
            	Table resourceTable = createSettingTable(
            			Messages.ConfigurationSerializeTracker_ResourcesMigrationStatus, false, resourceMap);
            	settingSection.addChild(resourceTable);
            }
        } else {
            paragraph.setData(Messages.ConfigurationSerializeTracker_Fails + configurationSerializeTracker.getStatus());
        }
        return rootElements;
    }
    
    /**
     * Create a table for the report
     * 
     * @param tableName the name of the table to display
     * @param isConfig true if the table is for configuration settings
     * @param map the map to construct the table with
     * @return returns a Table object built with the input param values
     */
    private Table createSettingTable(String tableName, boolean isConfig, Map<String, String> map) {
        Table table = new Table();
        table.setData(tableName);
        TableHead tableHead = new TableHead();
        table.addChild(tableHead);
        TableRow headRow = new TableRow();
        tableHead.addChild(headRow);
        TableData headData = new TableData();
        if(isConfig) {
            headData.setData(Messages.ConfigurationSerializeTracker_ConfigurationSettings);          
        } else {
            headData.setData(Messages.ConfigurationSerializeTracker_ResourcesSettings);
        }
        headRow.addChild(headData);
        headData = new TableData();
        headData.setData(Messages.ConfigurationSerializeTracker_BeforeDeviceValue);
        headRow.addChild(headData);
        headData = new TableData();
        headData.setData(Messages.ConfigurationSerializeTracker_AfterDeviceValue);
        headRow.addChild(headData);
        headData = new TableData();
        headData.setData(Messages.ConfigurationSerializeTracker_MigrationStatus);
        headRow.addChild(headData);

        TableBody tableBody = new TableBody();
        table.addChild(tableBody);
        // Each row has four columns: the setting name, the old value, the new value and the
        // status.
        Iterator<Map.Entry<String, String>> entries = map.entrySet().iterator();
        while (entries.hasNext()) {
            Map.Entry<?, ?> entry = (Map.Entry<?, ?>) entries.next();
            boolean oldsettingmismatchflag = false;
            boolean newsettingmismatchflag = false;
            TableRow bodyRow = new TableRow();
            tableBody.addChild(bodyRow);
            TableData bodyData = new TableData();
            // In configuration tables, a key missing from newMap is labelled as a #define.
            if(!newMap.containsKey(entry.getKey()) && isConfig) {
                bodyData.setData("#define " + (String)entry.getKey()); //$NON-NLS-1$
            }
            else {
                bodyData.setData((String)entry.getKey());
            }
            bodyRow.addChild(bodyData);
            bodyData = new TableData();
            if (oldMap.containsKey(entry.getKey())) {
                bodyData.setData(oldMap.get(entry.getKey()));
            } 
            else {
                bodyData.setData("-"); //$NON-NLS-1$
                oldsettingmismatchflag = true;
            }
            bodyRow.addChild(bodyData);
            bodyData = new TableData();
            if (newMap.containsKey(entry.getKey())) {
                bodyData.setData(newMap.get(entry.getKey()));
            } 
            else {
                bodyData.setData("-"); //$NON-NLS-1$
                newsettingmismatchflag = true;
            }
            bodyRow.addChild(bodyData);
            bodyData = new TableData();
            // A key missing from oldMap is reported as succeeded. This check comes before the
            // newMap check.
            if(oldsettingmismatchflag)
            {
                bodyData.setData(Messages.ConfigurationSerializeTracker_Succeed);
            }
            else if(newsettingmismatchflag)
            {
                bodyData.setData(Messages.OptionMismatchTracker_NotExist);
            }
            else
            {
                // Both keys are present here. Null values are compared safely.
                if(!Objects.equals(newMap.get(entry.getKey()), oldMap.get(entry.getKey())))
                {
                    bodyData.setData(Messages.OptionItemMismatchTracker_NotExist);
                }
                else
                {
                    bodyData.setData(Messages.ConfigurationSerializeTracker_Succeed);
                }
            }
            bodyRow.addChild(bodyData);
        }
        return table;
    }
}

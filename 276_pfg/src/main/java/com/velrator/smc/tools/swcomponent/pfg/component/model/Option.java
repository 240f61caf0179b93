/*
 * Models one configurable option of a software component, loaded from XML through JAXB field
 * binding. It keeps selectable items by id, the selected item id, an enabled state and an optional
 * condition. analyseOptionItem rebuilds the items from the project's common data for the option's
 * register numbers. While doing so it drops items whose pin or interrupt the project lacks,
 * generates JavaScript condition formulas, and shares pin and interrupt Bindings through the
 * caller's map. initialize must run before selection or enable changes. Those changes notify
 * listeners and then re-evaluate the conditions and bindings of every option in the setting
 * service.
 */
package com.velrator.smc.tools.swcomponent.pfg.component.model;

import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.service.serialize.Memento;
import com.velrator.smc.tools.swcomponent.pfg.PFGPlugin;
import com.velrator.smc.tools.swcomponent.pfg.PFGUtility;
import com.velrator.smc.tools.swcomponent.pfg.component.DataModel;
import com.velrator.smc.tools.swcomponent.pfg.component.model.common.CommonData.CommonItem;
import com.velrator.smc.tools.swcomponent.pfg.component.model.listener.ConditionEvent;
import com.velrator.smc.tools.swcomponent.pfg.component.model.listener.ConditionIsValidListener;
import com.velrator.smc.tools.swcomponent.pfg.component.model.listener.OptionEnableListener;
import com.velrator.smc.tools.swcomponent.pfg.component.model.listener.OptionEvent;
import com.velrator.smc.tools.swcomponent.pfg.component.model.listener.OptionSelectionListener;
import com.velrator.smc.tools.swcomponent.pfg.component.service.CommonDataEntry;
import com.velrator.smc.tools.swcomponent.pfg.component.service.SettingService;
import com.velrator.smc.tools.swcomponent.pfg.issue.ConfigurationPfgInputIssue;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

import javafx.beans.property.BooleanProperty;
import javafx.beans.property.SimpleBooleanProperty;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlRootElement(name = "option")
public class Option extends Parent<Object>
{

    @XmlAttribute
    private String id;
    @XmlAttribute
    private String name;
    @XmlAttribute
    private String jaName;
    @XmlAttribute
    private String defaultSelection;
    @XmlAttribute
    private String localVariable;
    @XmlAttribute
    private boolean defaultEnabled;
    /**
     * The enabled state is stored inverted: true means disabled. getEnabled, setEnabled,
     * initialize and the deserializers all read or write this property.
     */
    private BooleanProperty disabledProperty = new SimpleBooleanProperty();
    @XmlAttribute
    private Boolean editable;
    @XmlElement
    private Condition condition;
    @XmlAttribute
    private String tooltip;
    @XmlAttribute
    private String shareOtherOptions;

    @XmlElement(name = "item")
    private List<Item> items;

    @XmlAttribute
    private String type;

    @XmlAttribute
    private String regNum;
    /**
     * Holds the id of the selected item, not the Item itself. getSelection resolves it through
     * itemMaps and returns null if the id is absent.
     */
    private String selection;
    private boolean masked = false;

    /**
     * Re-entrancy guard. While enable listeners run, setEnabled returns at once, so a listener
     * cannot start a nested enable cycle.
     */
    private boolean inNotifyEnableChanged;

    /**
     * Re-entrancy guard for selection notification. setSelection is ignored while it is true, so
     * listeners cannot change the selection mid-broadcast.
     */
    private boolean inNotifySelectionChanged;

    private Set<OptionEnableListener> enableListeners;

    private Set<OptionSelectionListener> selectionListeners;

    private DataModel dataModel;

    private ConfigurationPfgInputIssue issue;

    /**
     * Holds at most one listener per Condition or Binding, because the add methods keep the first
     * listener registered for a key.
     */
    private HashMap<Condition, OptionSelectionListener> conditionRelatedSelectionlisteners;

    private HashMap<Binding, OptionSelectionListener> bindingRelatedSelectionlisteners;

    /**
     * Formula template. replace("otherOptionName", id) turns "#otherOptionName" into "#<id>", and
     * "#itemValue" is swapped for the item id. For example, option "A" and item "X" give
     * "(ValueOfOption(#A) == 'X')".
     */
    private static String valueofFormual = "(ValueOfOption(#otherOptionName) == '#itemValue')";

    private static String itemSelfFormual = "(ActrualOfOption(#otherOptionName) == '#itemValue')";

    private static String vaildOfFormual = "(ValidOfOption(#otherOptionName))";

    /**
     * This is the placeholder without its leading '#', so the '#' from the template survives in
     * the generated reference.
     */
    private static String otehrOptionName = "otherOptionName";

    private static String itemValue = "#itemValue";

    /**
     * Both tables are indexed by the register number parsed as an int, so only register numbers 0
     * to 11 can be substituted. For example, regNum "3" maps "#m" to nums[3] = "4" and "#l" to
     * lnums[3] = "0".
     */
    public static String[] nums = { "1", "2", "3", "4", "5", "6", "7", "8", "9", "A", "B", "C" };

    public static String[] lnums = { "0", "0", "0", "0", "0", "0", "1", "2", "3", "4", "5", "6" };

    private static String groupValue = "#group";

    /**
     * Group clause. getFormualValue adds it for other options of type UPEO when a group is given,
     * with "#group" replaced by that group.
     */
    private static String groupFormual = "(GroupOfOption(#otherOptionName) == '#group')";

    /**
     * Wraps a generated script body. "xxxx" is replaced by an if/else that returns true or false,
     * and the script calls getOutputValue itself so its last value is that result.
     */
    private static String jsFunctionTamplate = "getOutputValue(); function getOutputValue(){    xxxx 	}";

    // Markers that delimit a condition inside the generated formula script.
    public static final String condtionStart = "/* Start condition */";

    public static final String conditionEnd = "/* End condition */";

    /**
     * Map from item id to item. Insertion order matters: initialize selects the first key when no
     * selection was loaded.
     */
    private Map<String, Item> itemMaps = new LinkedHashMap<>();

    public Option()
    {
        this.issue = new ConfigurationPfgInputIssue();
    }

    public DataModel getDataModel()
    {
        return this.dataModel;
    }

    public boolean getMasked()
    {
        return this.masked;
    }

    public void setMasked(boolean masked)
    {
        this.masked = masked;
    }

    /**
     * When the editable attribute is missing from the XML, the option counts as editable.
     */
    public boolean getEditable()
    {
        if (this.editable == null)
        {
            return true;
        }

        return this.editable.booleanValue();
    }

    public String getJaName()
    {
        return jaName;
    }

    public void setJaName(String janame)
    {
        this.jaName = janame;
    }

    public String getShareOtherOptionsString()
    {
        return this.shareOtherOptions;
    }

    /**
     * Splits on commas without trimming, so "a, b" yields "a" and " b". The result is an immutable
     * list, and it is empty when the attribute is absent.
     */
    public List<String> getShareOtherOptions()
    {
        if (this.shareOtherOptions == null)
        {
            return Collections.emptyList();
        }
        String[] otherOptions = this.shareOtherOptions.split(",");
        return List.of(otherOptions);
    }

    public void setShareOtherOptions(String options)
    {
        this.shareOtherOptions = options;
    }

    /**
     * Manages an item-level issue. If the option is disabled or the item is not the current
     * selection, the issue is removed. If there is no error, the condition issues of every item
     * are removed. Only an error on the selected item of an enabled option adds the issue.
     */
    public void addIssueForOptionItem(boolean error, Item item, ConfigurationPfgInputIssue issue)
    {
        if (getDataModel() == null)
        {
            return;
        }

        // getSelection() must not be null here: with no valid selection this dereference fails.
        if (!getEnabled() || !getSelection().equals(item))
        {
            getDataModel().removeIssue(issue);
            return;
        }

        if (!error)
        {
            for (Item subitem : getItems())
            {
                if (subitem.getCondition() != null)
                {
                    getDataModel().removeIssue(subitem.getCondition().getIIssue());
                }
            }

            return;
        }

        getDataModel().addIssue(issue);
    }

    /**
     * The option's own issue is always removed first, so repeated calls never stack it. It is
     * re-added only when there is an error and the action is "error". Calls such as (false, null),
     * made on disable, therefore just clear it.
     */
    public void addIssueForOption(boolean error, String action)
    {
        if (getDataModel() == null)
        {
            return;
        }

        getDataModel().removeIssue(this.issue);
        if (!error)
        {
            return;
        }

        if ("error".equals(action))
        {
            getDataModel().addIssue(this.issue);
        }
    }

    public void setType(String type)
    {
        this.type = type;
    }

    public void setRegNum(String reg)
    {
        this.regNum = reg;
    }

    public String getType()
    {
        return this.type;
    }

    public String getRegNum()
    {
        return this.regNum;
    }

    public String getLocalVariable()
    {
        return this.localVariable;
    }

    public void setLocalVariable(String local)
    {
        this.localVariable = local;
    }

    /**
     * Requires initialize to have stored the data model; before that, dataModel is null.
     */
    @Override
    protected void notifyIsDirty()
    {
       dataModel.getConfiguraiton().setDirty(true);
    }

    /**
     * Expands regNum into the register numbers it names. "3-5" becomes ["3","4","5"] (both ends
     * included), "1,4" becomes ["1","4"], and a plain "2" becomes ["2"]. Range bounds must parse
     * as ints.
     */
    private String[] getRegNums()
    {
        if (this.regNum.contains("-"))
        {
            List<String> conts = new ArrayList<>();
            String[] range = this.regNum.split("-");
            int first = Integer.parseInt(range[0]);
            int end = Integer.parseInt(range[1]);

            for (int i = first; i <= end; i++)
            {
                conts.add(String.valueOf(i));
            }

            return conts.toArray(new String[0]);
        }
        else
        {
            String[] numbers = this.regNum.split(",");
            return numbers;
        }

    }

    /**
     * Rebuilds the item set from common data. Untyped and "static_*" items are refreshed in place
     * by the static handlers. Type "static" items are kept as they are. Every other item is
     * removed and replaced by the common items of its category for each register number. New items
     * pass through addItemToOption, which filters them by pin count and interrupt support and
     * never overwrites an existing id.
     */
    public void analyseOptionItem(Map<String, Binding> bindingMap)
    {
        List<Item> newItems = new ArrayList<>();
        List<Item> deletItems = new ArrayList<>();
        List<Item> currentValues = new ArrayList<>();
        // Iterates over a copy because the static handlers remove and re-put entries in itemMaps
        // during the loop.
        currentValues.addAll(this.itemMaps.values());
        List<CommonItem> listCommonItems = new ArrayList<>();
        for (Item item : currentValues)
        {
            // If neither the option nor the item names a register number, the whole analysis stops
            // here. Items already collected for deletion or replacement are left untouched.
            if (this.regNum == null && item.getRegNum() == null)
            {
                return;
            }

            // An item's own regNum overrides the option's. Note that item.getRegNums() is the
            // item's own expansion.
            String[] regNums = this.regNum == null ? new String[0] : getRegNums();
            if (item.getRegNum() != null && !item.getRegNum().isEmpty())
            {
                regNums = item.getRegNums();
            }

            // A null type or a "static_" prefix goes to anaylsisStaticItem. When that reports the
            // item as handled it stays in the map. An unrecognised "static_x" type falls through
            // and is replaced like a dynamic item.
            if (item.getType() == null || item.getType().contains("static_"))
            {
                if (anaylsisStaticItem(item, bindingMap, deletItems))
                {
                    continue;
                }
            }
            else if ("static".equals(item.getType()))
            {
                continue;
            }

            // Replaced items are collected here and removed after the loop, so removal does not
            // disturb the iteration.
            deletItems.add(item);
            for (String num : regNums)
            {
                // Common items are looked up by category (the item type) and then by key type plus
                // number. For an option of type "UPEI" and register "2", the key is "UPEI2".
                // Numbers with no entry are skipped.
                if (CommonDataEntry.getOriginalOptions(context.getProject()).getItemMapByCategory(item.getType()) != null)
                {
                    Collection<CommonItem> commonItems = CommonDataEntry.getOriginalOptions(context.getProject()).getItemMapByCategory(item.getType()).get(getType() + num);
                    if (commonItems == null)
                    {
                        continue;
                    }

                    addAllComonItems(listCommonItems, commonItems);
                }
            }
        }

        for (Item item : deletItems)
        {
            this.itemMaps.remove(item.getId());
        }

        // restructItems may reject a common item whose pin or interrupt is unsupported. Accepted
        // items get their conditions and bindings here, before they are added to the option.
        for (CommonItem commonItem : listCommonItems)
        {
            restructItems(newItems, commonItem, commonItem.getCategoryId(), bindingMap);
        }

        for (Item item : newItems)
        {
            addItemToOption(item);
        }
    }

    /**
     * Keeps first-seen order and drops common items already collected (by equals), so the same
     * common item reached through two register numbers becomes one item.
     */
    private void addAllComonItems(List<CommonItem> listCommonItems, Collection<CommonItem> commonItems)
    {
        for (CommonItem commonItem : commonItems)
        {
            if (listCommonItems.contains(commonItem))
            {
                continue;
            }

            listCommonItems.add(commonItem);
        }
    }

    /**
     * Dispatches a static item by type to the matching refresh routine. Returning true means the
     * item was handled and stays; handlers may still list it in deleteItems when its pin or
     * interrupt is unsupported. A null type is treated as handled without any change.
     */
    private boolean anaylsisStaticItem(Item item, Map<String, Binding> bindingMap, List<Item> deleteItems)
    {
        if (item.getType() == null)
        {
            return true;
        }

        if (item.getType().equals("static_port"))
        {
            restructItemsForPort(item, bindingMap, deleteItems);
            return true;
        }

        if (item.getType().equals("static_interrupt") || item.getType().equals("static_clock"))
        {
            restructItemsForInterruptAndClock(item, deleteItems);
            return true;
        }

        if (item.getType().equals("static_timer") || item.getType().equals("static_serial") || item.getType().equals("static_trigger") || item.getType().equals("static_trigger_t") || item.getType().equals("static_clamp"))
        {
            restructItemsForTimerOrSerial(item, bindingMap, deleteItems);
            return true;
        }

        if (item.getType().equals("static_comparator"))
        {
            restructItemsForComparator(item);
            return true;
        }

        if (item.getType() != null && item.getType().equals("static") && getType().contains("UPE"))
        {
            getItemCode(item, deleteItems);
            return true;
        }

        // Reached for any other type, including plain "static" on non-UPE options. The caller then
        // treats the item as replaceable.
        return false;

    }

    /**
     * Fallback when the project has no comparator category data. The item keeps its own id, which
     * also becomes its actual id, and its group becomes the register number.
     */
    private void analysisOriginItemsForComparator(Item item)
    {
        String regNumString = getRegNum();
        if (item.getRegNum() != null && !item.getRegNum().isEmpty())
        {
            regNumString = item.getRegNum();
        }
        // An id that already contains the type and register (for example "UPEI2" inside the id) is
        // taken as already processed and left alone.
        if(item.getId().contains(getType() + regNumString))
        {
           return;
        }
        item.setActrualId(item.getId());
        this.itemMaps.remove(item.getId());
        item.setId(item.getId());
        this.itemMaps.put(item.getId(), item);
        item.setGroup(regNumString);

        Condition itemCondition = item.getCondition();
        // An item that already has a condition is not touched further, so its code placeholders
        // are not substituted in this case.
        if (itemCondition != null)
        {
            return;
        }
        Condition newCondition = new Condition();
        newCondition.setContext(context);
        newCondition.setParent(item);
        newCondition.setFormula(getFormualValue(null, item.getActrualId(), null));
        // Substitutes code placeholders: "#n" becomes the register number, "#m" and "#l" come from
        // the index tables, and "#j" comes from getInputNumber. The register number must be a
        // single int from 0 to 11.
        item.setCode(item.getCode().replace("#n", regNumString).replace("#m", nums[Integer.parseInt(regNumString)]).replace("#l", lnums[Integer.parseInt(regNumString)])
                .replace("#j", getInputNumber(getName())));
        item.setCondition(newCondition);
    }

    /**
     * Turns a name such as "input3" into the zero-based "2". A name without "input" is returned
     * unchanged. If the rest is not numeric, the failure is logged and the text left after
     * removing "input" is returned.
     */
    private String getInputNumber(String name)
    {
        String inputNumber = name.replace("input", "");

        if (!name.contains("input"))
        {
            return inputNumber;
        }
        try
        {
            int jNumber = Integer.parseInt(inputNumber);
            jNumber = jNumber - 1;
            return Integer.toString(jNumber);
        }
        catch (Exception e)
        {
            PFGPlugin.logException(e);
        }

        return inputNumber;

    }

    /**
     * Refreshes a "static_comparator" item from the "comparator" category under key type plus
     * register number. The first common item whose id matches case-insensitively supplies group,
     * code and condition, and the loop stops there.
     */
    private void restructItemsForComparator(Item item)
    {
        String regNumString = getRegNum();
        if (item.getRegNum() != null && !item.getRegNum().isEmpty())
        {
            regNumString = item.getRegNum();
        }

        // With no comparator category at all, the item is handled by
        // analysisOriginItemsForComparator instead, which builds its formula without common data.
        if (CommonDataEntry.getOriginalOptions(context.getProject()).getItemMapByCategory(item.getType().replace("static_", "")) == null)
        {
            analysisOriginItemsForComparator(item);
            return;
        }
        Collection<CommonItem> commonItems = null;

        commonItems = CommonDataEntry.getOriginalOptions(context.getProject()).getItemMapByCategory(item.getType().replace("static_", "")).get(getType() + regNumString);

        if (commonItems == null)
        {
            return;
        }

        for (CommonItem commonItem : commonItems)
        {
            if (!commonItem.getId().equalsIgnoreCase(item.getId()))
            {
                continue;
            }

            this.itemMaps.remove(item.getId());
            item.setId(item.getId());
            this.itemMaps.put(item.getId(), item);

            item.setName(item.getName());
            item.setActrualId(item.getId());

            // UPEI options group items by register number; other types take the group from the
            // common data.
            if ("UPEI".equals(this.getType()))
            {
                item.setGroup(regNumString);
            }
            else
            {
                item.setGroup(commonItem.getGroup());
            }

            // Code from the XML is kept. Common-data code is used only when the item has none,
            // with the same placeholder substitution.
            if (item.getCode() == null || item.getCode().isEmpty())
            {
                item.setCode(commonItem.getCode().replace("#n", regNumString).replace("#m", nums[Integer.parseInt(regNumString)]).replace("#l", lnums[Integer.parseInt(regNumString)])
                        .replace("#j", getInputNumber(getName())));
            }

            Condition itemCondition = item.getCondition();
            item.setActrualId(commonItem.getId());

            if (itemCondition != null)
            {
                itemCondition.setFormula(itemCondition.getFormula());
            }
            else
            {
                Condition newCondition = new Condition();
                newCondition.setContext(context);
                newCondition.setParent(item);
                newCondition.setFormula(getFormualValue(commonItem, item.getActrualId(), commonItem.getGroup()));
                item.setCondition(newCondition);
            }

            break;
        }
    }

    /**
     * Same refresh as the comparator routine for timer, serial, trigger and clamp types. It
     * returns quietly when the category is missing, and every matched item also gets an interrupt
     * binding if its id contains INTELCL.
     */
    private void restructItemsForTimerOrSerial(Item item, Map<String, Binding> bindingMap, List<Item> deleteItems)
    {
        String regNumString = getRegNum();
        if (item.getRegNum() != null && !item.getRegNum().isEmpty())
        {
            regNumString = item.getRegNum();
        }

        if (CommonDataEntry.getOriginalOptions(context.getProject()).getItemMapByCategory(item.getType().replace("static_", "")) == null)
        {
            return;
        }
        Collection<CommonItem> commonItems = CommonDataEntry.getOriginalOptions(context.getProject()).getItemMapByCategory(item.getType().replace("static_", "")).get(getType() + regNumString);

        if (commonItems == null)
        {
            return;
        }

        for (CommonItem commonItem : commonItems)
        {
            if (!commonItem.getId().equalsIgnoreCase(item.getId()))
            {
                continue;
            }

            this.itemMaps.remove(item.getId());
            item.setId(item.getId());
            this.itemMaps.put(item.getId(), item);
            item.setName(item.getName());
            item.setActrualId(item.getId());

            if ("UPEI".equals(this.getType()))
            {
                item.setGroup(regNumString);
            }
            else
            {
                item.setGroup(commonItem.getGroup());
            }

            if (item.getCode() == null || item.getCode().isEmpty())
            {
                item.setCode(commonItem.getCode().replace("#n", regNumString).replace("#m", nums[Integer.parseInt(regNumString)]).replace("#l", lnums[Integer.parseInt(regNumString)])
                        .replace("#j", getInputNumber(getName())));
            }

            Condition itemCondition = item.getCondition();
            item.setActrualId(commonItem.getId());
            if (itemCondition != null)
            {
                addInterruptBindingForItem(item, bindingMap);

            }
            else
            {
                Condition newCondition = new Condition();
                newCondition.setContext(this.context);
                newCondition.setParent(item);
                newCondition.setFormula(getFormualValue(commonItem, item.getActrualId(), commonItem.getGroup()));
                item.setCondition(newCondition);
                addInterruptBindingForItem(item, bindingMap);
            }

            break;
        }

    }

    /**
     * Only ids containing "INTELCL" take part. If a binding under type plus "INTELCL" already
     * exists in the map, this item's clause is ORed into its formula and the item shares it.
     */
    private void addInterruptBindingForItem(Item item, Map<String, Binding> bindingMap)
    {
        if (item.getId().contains("INTELCL"))
        {
            String bindingId = getType() + "INTELCL";

            if (bindingMap.containsKey(bindingId))
            {
                Binding binding = bindingMap.get(bindingId);

                // The appended clause has the form "||((ValueOfOption(#opt) ==
                // 'item')&&(ValidOfOption(#opt)))". The binding's condition therefore holds when
                // any contributing item is selected in a valid option.
                String newFormula = binding.getCondition().getFormula() + "||(" + valueofFormual.replace(otehrOptionName, getId()).replace(itemValue, item.getId())
                        + "&&" + vaildOfFormual.replace(otehrOptionName, getId()) + ")";

                binding.getCondition().setFormula(newFormula);
                item.setBinding(binding);
            }
            else
            {
                // Otherwise a new binding with key "ELCL_INTELCL" is created, and it is stored
                // under its id followed by the item's hash code.
                Binding binding = createBinding(item, "ELCL_INTELCL", "interrupt");
                bindingMap.put(binding.getId() + item.hashCode(), binding);
            }
        }
    }

    /**
     * Handles plain "static" items of UPE options through a single common item, looked up under
     * "<type><reg>_<itemId>". An unsupported interrupt or port pin puts the item on the delete
     * list; otherwise the item receives its group (UPEI only) and its code if it had none.
     */
    private void getItemCode(Item item, List<Item> deleteItems)
    {
        String regNumString = getRegNum();
        if (item.getRegNum() != null && !item.getRegNum().isEmpty())
        {
            regNumString = item.getRegNum();
        }
        CommonItem commonItem = CommonDataEntry.getOriginalOptions(context.getProject()).getItem(getType() + regNumString + "_" + item.getId());
        if (commonItem == null)
        {
            return;
        }

        if (commonItem.getInterruptNum() != null)
        {
            if (!isSupportInterruptNum(commonItem))
            {
                deleteItems.add(item);
                return;
            }
        }

        if (commonItem.getCategoryId().contains("port"))
        {
            if (!isSupportPin(commonItem))
            {
                deleteItems.add(item);
                return;
            }
        }
        item.setName(item.getName());
        item.setActrualId(item.getId());

        if ("UPEI".equals(this.getType()))
        {
            item.setGroup(regNumString);
        }

        if (item.getCode() == null || item.getCode().isEmpty())
        {
            item.setCode(commonItem.getCode().replace("#n", regNumString).replace("#m", nums[Integer.parseInt(regNumString)]).replace("#l", lnums[Integer.parseInt(regNumString)])
                    .replace("#j", getInputNumber(getName())));
        }

    }

    /**
     * Refreshes a "static_port" item from the "port" category. The id must match exactly, unlike
     * the case-insensitive match for comparator and timer items. An unsupported pin puts the item
     * on the delete list and stops processing.
     */
    private void restructItemsForPort(Item item, Map<String, Binding> bindingMap, List<Item> deleteItems)
    {
        String regNumString = getRegNum();
        if (item.getRegNum() != null && !item.getRegNum().isEmpty())
        {
            regNumString = item.getRegNum();
        }
        if (CommonDataEntry.getOriginalOptions(context.getProject()).getItemMapByCategory("port") == null)
        {
            return;
        }
        Collection<CommonItem> commonItems = CommonDataEntry.getOriginalOptions(context.getProject()).getItemMapByCategory("port").get(getType() + regNumString);

        if (commonItems == null)
        {
            return;
        }

        for (CommonItem commonItem : commonItems)
        {
            if (!commonItem.getId().equals(item.getId()))
            {
                continue;
            }
            if (!isSupportPin(commonItem))
            {
                deleteItems.add(item);
                return;
            }

            this.itemMaps.remove(item.getId());
            item.setId(item.getId());
            this.itemMaps.put(item.getId(), item);
            item.setName(item.getName());
            item.setActrualId(item.getId());

            if ("UPEI".equals(this.getType()))
            {
                item.setGroup(regNumString);

            }
            else
            {
                item.setGroup(commonItem.getGroup());
            }

            if (item.getCode() == null || item.getCode().isEmpty())
            {
                item.setCode(commonItem.getCode().replace("#n", regNumString).replace("#m", nums[Integer.parseInt(regNumString)]).replace("#l", lnums[Integer.parseInt(regNumString)])
                        .replace("#j", getInputNumber(getName())));
            }

            Condition itemCondition = item.getCondition();
            item.setActrualId(commonItem.getId());

            if (itemCondition != null)
            {
                itemCondition.setFormula(itemCondition.getFormula());
            }
            else
            {
                Condition newCondition = new Condition();
                newCondition.setContext(this.context);
                newCondition.setParent(item);
                newCondition.setFormula(getFormualValue(commonItem, item.getActrualId(), commonItem.getGroup()));
                item.setCondition(newCondition);
            }

            // Pin bindings are shared per binding key. createBinding stores new ones under type
            // plus key, which is exactly the id looked up here, so later items with the same key
            // OR their clause into the first binding.
            String bindingId = getType() + commonItem.getBindingKey();
            if (bindingMap.containsKey(bindingId))
            {
                Binding binding = bindingMap.get(bindingId);

                String newFormula = binding.getCondition().getFormula() + "||(" + valueofFormual.replace(otehrOptionName, getId()).replace(itemValue, item.getId())
                        + "&&" + vaildOfFormual.replace(otehrOptionName, getId()) + ")";

                binding.getCondition().setFormula(newFormula);
                item.setBinding(binding);
            }
            else
            {
                Binding binding = createBinding(item, commonItem.getBindingKey(), "pin");
                bindingMap.put(binding.getId(), binding);
            }

            break;
        }
    }

    /**
     * Refreshes "static_interrupt" and "static_clock" items. Interrupt items whose interrupt
     * number the project lacks are put on the delete list. The group is always the register
     * number, whatever the option type.
     */
    private void restructItemsForInterruptAndClock(Item item, List<Item> deleteItems)
    {
        String regNumString = getRegNum();
        if (item.getRegNum() != null && !item.getRegNum().isEmpty())
        {
            regNumString = item.getRegNum();
        }
        if (CommonDataEntry.getOriginalOptions(context.getProject()).getItemMapByCategory(item.getType().replace("static_", "")) == null)
        {
            return;
        }
        Collection<CommonItem> commonItems = CommonDataEntry.getOriginalOptions(context.getProject()).getItemMapByCategory(item.getType().replace("static_", "")).get(getType() + regNumString);

        if (commonItems == null)
        {
            return;
        }

        for (CommonItem commonItem : commonItems)
        {
            if (!commonItem.getId().equals(item.getId()))
            {
                continue;
            }

            if (commonItem.getInterruptNum() != null)
            {
                if (!isSupportInterruptNum(commonItem))
                {
                    deleteItems.add(item);
                    return;
                }
            }

            this.itemMaps.remove(item.getId());
            item.setId(item.getId());
            this.itemMaps.put(item.getId(), item);

            item.setName(item.getName());
            item.setActrualId(item.getId());
            item.setGroup(regNumString);

            if (item.getCode() == null || item.getCode().isEmpty())
            {
                item.setCode(commonItem.getCode().replace("#n", regNumString).replace("#m", nums[Integer.parseInt(regNumString)]).replace("#l", lnums[Integer.parseInt(regNumString)])
                        .replace("#j", getInputNumber(getName())));
            }

            Condition itemCondition = item.getCondition();
            item.setActrualId(commonItem.getId());

            // A clock item that already has a condition keeps it, but its formula is replaced by
            // the common item's formula. Every other case gets a fresh condition, which replaces
            // any existing one for interrupt items.
            if (itemCondition != null && "clock".equals(commonItem.getCategoryId()))
            {
                itemCondition.setFormula(commonItem.getFormual());
            }
            else
            {
                Condition newCondition = new Condition();
                newCondition.setContext(this.context);
                newCondition.setParent(item);

                // Clock formulas join the generated script and the common item's formula with "$"
                // as separator.
                if ("clock".equals(commonItem.getCategoryId()))
                {
                    newCondition.setFormula(getFormualValue(commonItem, item.getActrualId(), null) + "$" + commonItem.getFormual());
                }
                else
                {
                    newCondition.setFormula(getFormualValue(commonItem, item.getActrualId(), null));
                }

                item.setCondition(newCondition);
            }

            break;
        }
    }

    /**
     * Builds a fresh Item from one common item, or does nothing if its port pin or interrupt is
     * unsupported. The code comes verbatim, or with "#n" filled in for UPEO, and may then be
     * overridden by the comparator or local-variable rules below. The condition and any interrupt
     * or pin binding are attached before the item is added to newItems.
     */
    private void restructItems(List<Item> newItems, CommonItem commonItem, String type, Map<String, Binding> bindingMap)
    {
        if ("port".equals(type))
        {
            if (!isSupportPin(commonItem))
            {
                return;
            }
        }

        if ("interrupt".equals(type))
        {
            if (!isSupportInterruptNum(commonItem))
            {
                return;
            }

        }

        Item newitem = new Item();
        // For UPEO, getRegNum() is substituted as-is, so here it is expected to be one number
        // rather than a range or list.
        if ("UPEO".equals(this.getType()))
        {
            newitem.setGroup(commonItem.getGroup());
            newitem.setCode(commonItem.getCode().replace("#n", getRegNum()));
        }
        else
        {
            newitem.setCode(commonItem.getCode());
        }

        newitem.setContext(context);
        newitem.setParent(this);
        newitem.setEnabled(true);
        newitem.setId(commonItem.getId());
        newitem.setName(commonItem.getName());
        // For comparator items "#k" becomes the eighth character (index 7) of localVariable, so a
        // non-empty localVariable must have at least 8 characters. Without a localVariable it
        // becomes "0".
        if ("comparator".equals(commonItem.getCategoryId()))
        {
           if(this.localVariable!=null&&!this.localVariable.isEmpty())
           {
              newitem.setCode(commonItem.getCode().replace("#k",String.valueOf(this.localVariable.toCharArray()[7])));
           }
           else
           {
              newitem.setCode(commonItem.getCode().replace("#k","0"));
           }
        }
        else
        {
           // For other non-interrupt items with a localVariable, the code is rebuilt from common
           // data with "#n" and "#m" filled in, and the localVariable text (its "#m" filled in the
           // same way) is appended. This overrides the UPEO code set above.
           if(this.localVariable != null && !this.localVariable.isEmpty()&&!"interrupt".equals(commonItem.getCategoryId()))
          {
           newitem.setCode(commonItem.getCode().replace("#n", getRegNum()).replace("#m", nums[Integer.parseInt(getRegNum())]) + this.localVariable.replace("#m",nums[Integer.parseInt(getRegNum())]));
          }
        }

        Condition newCondition = new Condition();
        newitem.setActrualId(commonItem.getId());
        newCondition.setContext(this.context);
        newCondition.setParent(newitem);

        // A "$" joined formula is used only for clock items whose common formula is non-empty.
        if (commonItem.getFormual() != null && !commonItem.getFormual().isEmpty() && "clock".equals(commonItem.getCategoryId()))
        {
            newCondition.setFormula(getFormualValue(commonItem, newitem.getActrualId(), commonItem.getGroup()) + "$" + commonItem.getFormual());
        }
        else
        {
            newCondition.setFormula(getFormualValue(commonItem, newitem.getActrualId(), commonItem.getGroup()));
        }

        // Called before the condition is attached; the interrupt binding logic only needs the item
        // id.
        addInterruptBindingForItem(newitem, bindingMap);
        if ("port".equals(type))
        {

            String bindingId = getType() + commonItem.getBindingKey();

            if (bindingMap.containsKey(bindingId))
            {
                Binding binding = bindingMap.get(bindingId);

                String newFormula = binding.getCondition().getFormula() + "||(" + valueofFormual.replace(otehrOptionName, getId()).replace(itemValue, newitem.getId())
                        + "&&" + vaildOfFormual.replace(otehrOptionName, getId()) + ")";

                binding.getCondition().setFormula(newFormula);
                newitem.setBinding(binding);
            }
            else
            {
                Binding binding = createBinding(newitem, commonItem.getBindingKey(), "pin");
                bindingMap.put(binding.getId(), binding);
            }
        }

        newitem.setCondition(newCondition);
        newItems.add(newitem);
    }

    /**
     * Creates a binding with id type plus key, for example "UPEI" plus key. Its condition holds
     * when this option selects the given item and the option is valid. The new binding is also
     * attached to the item.
     */
    private Binding createBinding(Item item, String key, String type)
    {
        Binding binding = new Binding();

        binding.setContext(this.context);
        binding.setId(getType() + key);
        binding.setType(type);
        binding.setKey(key);
        Condition bindingCondition = new Condition();
        bindingCondition.setContext(context);
        bindingCondition.setParent(binding);
        String bindingformual = "(" + valueofFormual.replace(otehrOptionName, getId()).replace(itemValue, item.getId()) + "&&" + vaildOfFormual.replace(otehrOptionName, getId()) + ")";
        bindingCondition.setFormula(bindingformual);
        binding.setCondition(bindingCondition);
        item.setBinding(binding);

        return binding;
    }

    /**
     * Only the part of the common item id before the first "/" is checked; an id "A/B" is checked
     * as "A".
     */
    private boolean isSupportPin(CommonItem item)
    {
        String[] pinName = item.getId().split("/");
        if (!PFGUtility.getPinInformationServiceEntry(context.getProject()).containsFun(pinName[0]))
        {
            return false;
        }

        return true;
    }

    /**
     * A missing or empty interrupt number counts as supported; only a named interrupt absent from
     * the project is rejected.
     */
    private boolean isSupportInterruptNum(CommonItem item)
    {
        if (item.getInterruptNum() != null && !item.getInterruptNum().isEmpty())
        {
            if (!PFGUtility.getInterruptInformationServiceEntry(context.getProject()).containsInterrupt(item.getInterruptNum()))
            {
                return false;
            }
        }

        return true;
    }

    /**
     * Builds the item's condition script. The base is an OR of clauses: any other option actually
     * having this value, any UPEO option with this group, or the controller holding an unsupported
     * register. When this option shares resources through a controller, extra branches compare
     * controller values and actual values of the sharing options. The script returns true or
     * false.
     */
    private String getFormualValue(CommonItem commonItem, String itemActValue, String upeOGroup)
    {

        Collection<Option> options = SettingService.getSettingService(this.context).getComponentOptions();
        StringBuilder sBuilder = new StringBuilder();

        // Actual values containing "clamp" get a constant false expression with no script wrapper.
        if (itemActValue.contains("clamp"))
        {
            return "1!=1";
        }

        for (Option option : options)
        {
            if (!getId().equals(option.getId()))
            {
                // Every option other than this one contributes a clause, each followed by "||".
                // The trailing separator is stripped afterwards.
                sBuilder.append(itemSelfFormual.replace(otehrOptionName, option.getId()).replace(itemValue, itemActValue)).append("||");

                if ("UPEO".equals(option.getType()) && upeOGroup != null)
                {
                    sBuilder.append(groupFormual.replace(otehrOptionName, option.getId()).replace(groupValue, upeOGroup)).append("||");
                }
            }

            // For this option's "<id>_controller" option, each register number the common item
            // does not support adds "(ValueOfOption(#<id>_controller) == '<type><num>')||". This
            // branch is skipped when there is no commonItem.
            if (commonItem != null && option.getId().equals(getId() + "_controller"))
            {
                for (String num : getRegNums())
                {
                    if (commonItem.isSupportRegNum(num))
                    {
                        continue;
                    }
                    sBuilder.append(valueofFormual.replace(otehrOptionName, option.getId()).replace(itemValue, getType() + num)).append("||");
                }
            }
        }

        StringBuilder additinalConditionBuilder = new StringBuilder();
        String controllerOrString = "";

        // Sharing logic is added only when this option lists shared options, is not itself a
        // controller, and has a registered "<id>_controller" option. Each shared id must also have
        // its own "_controller" option, since that option is dereferenced below.
        if (!getShareOtherOptions().isEmpty() && !getId().contains("_controller") && SettingService.getSettingService(context).getOption(getId() + "_controller") != null)

        {
            Option controllerOption = SettingService.getSettingService(context).getOption(getId() + "_controller");

            StringBuilder controllerAndBuilder = new StringBuilder("if(" + condtionStart);
            StringBuilder controllerOrBuilder = new StringBuilder("if(" + condtionStart);

            StringBuilder partSameParser = new StringBuilder();

            // The controller builders use the controller's own share list, while the option
            // builders further down use this option's list.
            for (String shareId : controllerOption.getShareOtherOptions())
            {
                controllerAndBuilder.append("(ValueOfOption(#" + shareId + ") == ValueOfOption(#" + controllerOption.getId() + ") )").append("&&");
                controllerOrBuilder.append("(ValueOfOption(#" + shareId + ") == ValueOfOption(#" + controllerOption.getId() + ") )").append("||");
            }

            StringBuilder optionAndBuilder = new StringBuilder("if(" + condtionStart);
            StringBuilder optionOrBuilder = new StringBuilder("if(" + condtionStart);

            for (String shareId : getShareOtherOptions())
            {
                optionAndBuilder.append("(ActrualOfOption(#" + shareId + ") == ActrualOfOption(#" + getId() + ") )").append("&&");
                optionOrBuilder.append("(ActrualOfOption(#" + shareId + ") == ActrualOfOption(#" + getId() + ") )").append("||");
                Option otherControllerOption = SettingService.getSettingService(this.context).getOption(shareId + "_controller");
                // Each term compares the pair "controller value % actual value" of a sharing
                // option with the same pair of this option; the terms are joined with "*".
                partSameParser.append("ValueOfOption(#" + otherControllerOption.getId() + ")%ActrualOfOption(#" + shareId + ") == ValueOfOption(#" + controllerOption.getId() + ")%ActrualOfOption(#" + getId() + ") ").append("*");

            }

            // The last two characters remove the trailing "&&" or "||" before the end marker and
            // the closing parenthesis.
            controllerAndBuilder.delete(controllerAndBuilder.length() - 2, controllerAndBuilder.length()).append(conditionEnd + ")");
            controllerOrBuilder.delete(controllerOrBuilder.length() - 2, controllerOrBuilder.length()).append(conditionEnd + ")");

            optionAndBuilder.delete(optionAndBuilder.length() - 2, optionAndBuilder.length()).append(conditionEnd + ")");
            optionOrBuilder.delete(optionOrBuilder.length() - 2, optionOrBuilder.length()).append(conditionEnd + ")");

            // The nested script reads: if all controllers match, return false when all actual
            // values match and true when any does. If any controller matches, call partSameParser.
            // Otherwise return true exactly when any actual value matches.
            additinalConditionBuilder.append(controllerAndBuilder).append("{  ").append(optionAndBuilder).append("{ return false; } ").append(optionOrBuilder).append("{ return true; }} ").append(controllerOrBuilder).append("{ partSameParser(" + partSameParser.toString() + "); } else {").append(optionOrBuilder).append(" { return true; } else { return false; }}");

            // Negates the controller OR test, so the result reads "if(!" followed by the start
            // marker and "(...)" around the terms.
            controllerOrString = controllerOrBuilder.toString().replace("if(" + condtionStart, "if(!" + condtionStart + "(") + ")";

        }

        // Removes the trailing "||" left by the loop above.
        sBuilder.delete(sBuilder.length() - 2, sBuilder.length());

        if (additinalConditionBuilder.length() <= 0)
        {
            // Without sharing, the result is "if(!(c1||c2))  { return false; } else { return true;
            // }", so the script returns true only when a base clause holds.
            String resultString = "if(!(" + sBuilder.toString() + "))  { return false; } else { return true; }";

            return jsFunctionTamplate.replace("xxxx", resultString);

        }

        // With sharing, when no base clause holds the result depends only on whether any
        // controller matches. When a base clause holds, the nested sharing script decides.
        String resultString = "if(!(" + condtionStart + sBuilder.toString() + conditionEnd + "))  { " + controllerOrString + "{ return false; }else { return true;} } else { " + additinalConditionBuilder.toString() + " }";

        return jsFunctionTamplate.replace("xxxx", resultString);
    }

    /**
     * Must run once before the option is used and again after deInitialize. It stores the data
     * model and picks a default selection. It then registers a listener that marks the
     * configuration dirty, initializes every item and the option's condition, and links that
     * condition to the enabled state.
     */
    public void initialize(DataModel dataModel)
    {
        this.inNotifyEnableChanged = false;
        this.inNotifySelectionChanged = false;
        this.dataModel = dataModel;

        // Falls back to the first item in insertion order. The option must therefore have at least
        // one item, or this call fails.
        if (getSelection() == null)
        {
            setSelection(this.itemMaps.entrySet().iterator().next().getKey());
        }

        // Each call adds a new dirty-marking listener. deInitialize drops the whole set, so a
        // later initialize starts with just one.
        addSelectionListener(new OptionSelectionListener()
        {
            @Override
            public void selectionChanged(OptionEvent event)
            {
                if (event == null)
                {
                    return;
                }
                notifyIsDirty();

            }
        });

        for (Entry<String, Item> item : this.itemMaps.entrySet())
        {
            item.getValue().initialize();
        }

        if (this.condition != null)
        {
            this.condition.initialize();
            // A change in the condition's validity drives setEnabled only when the condition's
            // action is "disable"; a null event counts as valid.
            this.condition.addIsValidListener(new ConditionIsValidListener()
            {
                @Override
                public void isValidChanged(ConditionEvent event)
                {
                    boolean isValid = true;
                    if (event != null)
                    {
                        isValid = event.getCondition().getIsValid();
                    }

                    if (condition.getAction().equals("disable"))
                    {
                        setEnabled(isValid);
                    }
                }
            });

            // The initial state is written straight to the property from the current validity,
            // whatever the action. This bypasses setEnabled, so no issues are touched and no
            // listeners fire.
            this.disabledProperty.set(!this.condition.getIsValid());
        }
        else
        {
            // If the condition is null, do not disable the option.
            this.disabledProperty.set(false);
        }
    }

    /**
     * Clears the binding and condition listener maps, drops both listener sets, and deinitializes
     * every item and the condition. Listeners registered later by other code are not restored.
     */
    public void deInitialize()
    {
        clearSelectionListener();
        this.enableListeners = null;
        this.selectionListeners = null;

        for (Entry<String, Item> item : this.itemMaps.entrySet())
        {
            item.getValue().deInitialize();
        }

        if (this.condition != null)
        {
            this.condition.deInitialize();
        }
    }

    /**
     * Adds an item only if the platform's pin count is not in its comma-separated unsupported list
     * and its interrupt, if any, exists in the project. An id already present keeps the earlier
     * item.
     */
    public void addItemToOption(Item item)
    {
        ISMCProject project = context.getProject();
        // Pin count is compared as text, so an unsupported list "48,64" rejects the item on a
        // platform with 64 pins.
        String pinNum = String.valueOf(PFGUtility.getPlatform(project).getPinCount());
        if (item.getUnsupportPin() != null && !item.getUnsupportPin().isEmpty())
        {
            String[] itemunSupportPins = item.getUnsupportPin().split(",");
            if (!isSupport(pinNum, itemunSupportPins))
            {
                return;
            }
        }

        if (item.getInterruptNum() != null && !item.getInterruptNum().isEmpty())
        {
            if (!PFGUtility.getInterruptInformationServiceEntry(project).containsInterrupt(item.getInterruptNum()))
            {
                return;
            }
        }

        if (!this.itemMaps.containsKey(item.getId()))
        {
            this.itemMaps.put(item.getId(), item);
        }
    }

    /**
     * Same id rule as addItemToOption but without the pin or interrupt checks.
     */
    public void addStructureItem(Item item)
    {
        if (!this.itemMaps.containsKey(item.getId()))
        {
            this.itemMaps.put(item.getId(), item);
        }
    }

    private boolean isSupport(String pinConut, String[] unSupportPin)
    {
        for (String pin : unSupportPin)
        {
            if (pin.equals(pinConut))
            {
                return false;
            }
        }

        return true;
    }

    public String getId()
    {
        return this.id;
    }

    public void setId(String id)
    {
        this.id = id;
    }

    /**
     * In a Japanese environment a non-empty jaName takes priority over name.
     */
    public String getName()
    {
        if (PFGUtility.isJaEnv() && jaName != null && !jaName.isEmpty())
        {
            return jaName;
        }
        return this.name;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    public boolean containsItem(String itemId)
    {
        return this.itemMaps.containsKey(itemId);
    }

    public Item getItem(String itemId)
    {
        return this.itemMaps.get(itemId);
    }

    /**
     * Read-only but live view: later changes to itemMaps show through it.
     */
    public Collection<Item> getItems()
    {
        return Collections.unmodifiableCollection(this.itemMaps.values());
    }

    public Item getSelection()
    {
        return getItem(this.selection);
    }

    /**
     * Ignored while selection listeners are being notified, for null, and when the id is
     * unchanged. Only a real change triggers notification, and the id is not checked against the
     * items.
     */
    public void setSelection(String itemId)
    {
        if (this.inNotifySelectionChanged)
        {
            return;
        }

        if (itemId == null)
        {
            return;
        }

        if (itemId.equals(this.selection))
        {
            return;
        }

        this.selection = itemId;
        notifySelectionChanged();
    }

    /**
     * Restores a UPEI option from a memento. Saved ids carry a "UPEI<reg>_" prefix, which is
     * stripped before lookup: with regNum "2", "UPEI2_X" becomes "X".
     */
    public void deserializeUPEI(Memento optionMemento)
    {
        String selectionId = optionMemento.getString("selection").replace("UPEI" + this.regNum + "_", "");
        // The selection is written directly, so no listeners fire and no conditions are
        // re-evaluated.
        this.selection = selectionId;
        boolean enabled = optionMemento.getBoolean("enabled");
        this.disabledProperty.set(!enabled);
        if (!enabled)
        {
            addIssueForOption(false, null);
            // A disabled state requires the restored selection id to name an existing item, since
            // getSelection() is dereferenced here.
            if (getSelection().getCondition() != null)
            {
                getSelection().getCondition().addIssue(false);
            }
        }

        for (Memento itemMemento : optionMemento.getChildren("item"))
        {
            // Items are restored only for saved ids that still exist after the prefix is stripped;
            // unknown ids are skipped.
            Item item = getItem(itemMemento.getId().replace("UPEI" + this.regNum + "_", ""));
            if (item == null)
            {
                continue;
            }
            item.deserialize(itemMemento.getBoolean("enabled"));
        }

    }

    /**
     * With a null memento only the given selection id is stored, without notification;
     * controllerDeserialize relies on this form.
     */
    public void deserialzieOption(Memento optionMemento, String selectionId)
    {

        if (optionMemento == null)
        {
            this.selection = selectionId;
            return;
        }

        this.selection = optionMemento.getString("selection");

        boolean enabled = optionMemento.getBoolean("enabled");
        this.disabledProperty.set(!enabled);
        if (!enabled)
        {
            addIssueForOption(false, null);

            if (getSelection().getCondition() != null)
            {
                getSelection().getCondition().addIssue(false);
            }
        }

        for (Memento itemMemento : optionMemento.getChildren("item"))
        {
            Item item = getItem(itemMemento.getId());
            if (item == null)
            {
                continue;
            }
            item.deserialize(itemMemento.getBoolean("enabled"));
        }

    }

    /**
     * Unlike deserializeUPEI, this goes through setSelection, so a changed selection notifies
     * listeners and re-evaluates conditions.
     */
    public void deserializeUPEO(Memento optionMemento)
    {
        String selectionId = optionMemento.getString("selection").replace("UPEO" + this.regNum + "_", "");
        setSelection(selectionId);
        boolean enabled = optionMemento.getBoolean("enabled");
        this.disabledProperty.set(!enabled);

        if (!enabled)
        {
            addIssueForOption(false, null);

            if (getSelection().getCondition() != null)
            {
                getSelection().getCondition().addIssue(false);
            }
        }

        for (Memento itemMemento : optionMemento.getChildren("item"))
        {
            Item item = getItem(itemMemento.getId().replace("UPEO" + this.regNum + "_", ""));
            if (item == null)
            {
                continue;
            }
            item.deserialize(itemMemento.getBoolean("enabled"));
        }

    }

    /**
     * Splits a combined saved selection between this controller option and the given option. For
     * "UPEI2_X", an item "UPEI2" here is selected and "X" goes to the other option if it has that
     * item. If several item ids occur in the string, each is applied in turn and the last one
     * stays selected.
     */
    public void controllerDeserialize(Memento optionMemento, Option option)
    {
        if (optionMemento.getString("selection").contains("UPE"))
        {
            for (Item item : getItems())
            {
                if (optionMemento.getString("selection").contains(item.getId()))
                {
                    String selectionId = item.getId();
                    String selectId = optionMemento.getString("selection").replace(item.getId() + "_", "");

                    if (option.containsItem(selectId))
                    {
                        option.deserialzieOption(null, selectId);
                    }
                    deserialzieOption(null, selectionId);
                }
            }

            return;
        }

        // A selection without "UPE" goes wholly to the other option; this option's selection is
        // left unchanged.
        option.deserialzieOption(null, optionMemento.getString("selection"));

    }

    /**
     * Re-evaluates, for every option in the setting service, its own condition, its selected
     * item's condition and the related binding. Each option must have a valid selection.
     */
    public void optionStatusChange()
    {
        for (Option option : getSettingServiceEntry().getOptions())
        {
            if (option.getCondition() != null)
            {
                option.getCondition().setIsValid(option.getCondition().checkIsValided());
            }

            Condition condition = option.getSelection().getCondition();
            if (condition != null)
            {
                condition.setIsValid(condition.checkIsValided());
            }

            refreshBindingStatus(option);
        }
    }

    private void refreshBindingStatus(Option option)
    {
        // The common item key is type, the selection's group, "_" and the selection's id; UPEI
        // type, group "2" and item "X" give "UPEI2_X".
        CommonItem commonItem = CommonDataEntry.getOriginalOptions(this.context.getProject()).getItem(option.getType() + option.getSelection().getGroup() + "_" + option.getSelection().getId());
        if (commonItem != null)
        {
            // The binding is looked up under type plus binding key, the same id createBinding
            // assigns.
            Binding binding = SettingService.getSettingService(context).getBinding(option.getType() + commonItem.getBindingKey());
            if (binding != null)
            {
                Condition conditionBinding = binding.getCondition();

                if (conditionBinding != null)
                {
                    conditionBinding.setIsValid(conditionBinding.checkIsValided());
                }
            }
        }
    }

    public Item getDefaultSelection()
    {
        return getItem(this.defaultSelection);
    }

    public void setDefaultSelection(String defaultSelection)
    {
        this.defaultSelection = defaultSelection;
    }

    public Condition getCondition()
    {
        return condition;
    }

    public void setCondition(Condition condition)
    {
        this.condition = condition;
    }

    public String getTooltip()
    {
        return tooltip;
    }

    public void setTooltip(String tooltip)
    {
        this.tooltip = tooltip;
    }

    /**
     * Nothing is notified when no ordinary selection listener was ever added; the binding and
     * condition listeners are skipped too. Otherwise the order is: ordinary listeners,
     * re-evaluation of all options (only if that set is non-empty), then binding-related and
     * condition-related listeners. Each listener's exception is logged and does not stop the
     * others.
     */
    private void notifySelectionChanged()
    {
        if (this.selectionListeners != null)
        {
            OptionEvent event;
            try
            {
                // Set before any listener runs so nested setSelection calls are ignored. The
                // finally block clears it even if the broadcast fails.
                this.inNotifySelectionChanged = true;
                event = new OptionEvent(this);
                for (OptionSelectionListener listener : this.selectionListeners)
                {
                    try
                    {
                        listener.selectionChanged(event);
                    }
                    catch (Exception e)
                    {
                        PFGPlugin.logException(e);
                    }
                }
                if (this.selectionListeners != null && !this.selectionListeners.isEmpty())
                {
                    optionStatusChange();
                }

                if (this.bindingRelatedSelectionlisteners != null)
                {
                    for (OptionSelectionListener listener : this.bindingRelatedSelectionlisteners.values())
                    {
                        try
                        {
                            listener.selectionChanged(event);
                        }
                        catch (Exception e)
                        {
                            PFGPlugin.logException(e);
                        }
                    }
                }
                if (this.conditionRelatedSelectionlisteners != null)
                {
                    for (OptionSelectionListener listener : this.conditionRelatedSelectionlisteners.values())
                    {
                        try
                        {
                            listener.selectionChanged(event);
                        }
                        catch (Exception e)
                        {
                            PFGPlugin.logException(e);
                        }
                    }
                }
            }
            finally
            {
                this.inNotifySelectionChanged = false;
            }
        }
    }

    /**
     * Compares the stored id directly, so a selection must have been set first.
     */
    public boolean isActive(String itemId)
    {
        return this.selection.equals(itemId);
    }

    public boolean getEnabled()
    {
        return !this.disabledProperty.get();
    }

    public BooleanProperty getDisabledProperty()
    {
        return this.disabledProperty;
    }

    /**
     * Returns when a notification is running or the state is unchanged. Disabling also clears the
     * option's issue and marks the selected item's condition issue as not an error, so the
     * selection must exist.
     */
    public void setEnabled(boolean enabled)
    {
        if (inNotifyEnableChanged)
        {
            return;
        }

        if (this.disabledProperty.get() == !enabled)
        {
            return;
        }

        this.disabledProperty.set(!enabled);

        if (!enabled)
        {
            addIssueForOption(false, null);

            if (getSelection().getCondition() != null)
            {
                getSelection().getCondition().addIssue(false);
            }
        }
        notifyEnableChanged();
    }

    /**
     * Once any enable listener was ever added, listeners run and then all options are
     * re-evaluated, even if the set is now empty. Listener exceptions are logged, and the guard
     * flag is reset in finally.
     */
    private void notifyEnableChanged()
    {
        if (enableListeners != null)
        {
            OptionEvent event;
            try
            {
                this.inNotifyEnableChanged = true;
                event = new OptionEvent(this);
                for (OptionEnableListener listener : enableListeners)
                {
                    try
                    {
                        listener.enableChanged(event);
                    }
                    catch (Exception e)
                    {
                        PFGPlugin.logException(e);
                    }
                }

                optionStatusChange();
            }
            finally
            {
                this.inNotifyEnableChanged = false;
            }
        }
    }

    /**
     * Stored in a HashSet: adding the same listener twice has no effect and the call order is not
     * defined.
     */
    public void addEnableListener(OptionEnableListener listener)
    {
        if (enableListeners == null)
        {
            enableListeners = new HashSet<OptionEnableListener>();
        }

        enableListeners.add(listener);
    }

    public void removeEnableListener(OptionEnableListener listener)
    {
        if (enableListeners == null)
        {
            return;
        }

        enableListeners.remove(listener);
    }

    public void addSelectionListener(OptionSelectionListener listener)
    {
        if (selectionListeners == null)
        {
            selectionListeners = new HashSet<OptionSelectionListener>();
        }
        selectionListeners.add(listener);
    }

    /**
     * Only the first listener registered for a condition is kept; later ones for the same key are
     * ignored.
     */
    public void addConditionSelectionListener(Condition callable, OptionSelectionListener listener)
    {
        if (this.conditionRelatedSelectionlisteners == null)
        {
            this.conditionRelatedSelectionlisteners = new HashMap<>();
        }

        if (!this.conditionRelatedSelectionlisteners.containsKey(callable))
        {
            this.conditionRelatedSelectionlisteners.put(callable, listener);
        }
    }

    public void addBindingSelectionListener(Binding callable, OptionSelectionListener listener)
    {
        if (this.bindingRelatedSelectionlisteners == null)
        {
            this.bindingRelatedSelectionlisteners = new HashMap<>();
        }

        if (!this.bindingRelatedSelectionlisteners.containsKey(callable))
        {
            this.bindingRelatedSelectionlisteners.put(callable, listener);
        }
    }

    public void removeSelectionListener(OptionSelectionListener listener)
    {
        if (this.selectionListeners == null)
        {
            return;
        }

        this.selectionListeners.remove(listener);
    }

    /**
     * Empties all three selection listener collections but keeps the objects, unlike deInitialize,
     * which then drops the ordinary set.
     */
    public void clearSelectionListener()
    {
        if (this.bindingRelatedSelectionlisteners != null)
        {
            this.bindingRelatedSelectionlisteners.clear();
        }

        if (this.conditionRelatedSelectionlisteners != null)
        {
            this.conditionRelatedSelectionlisteners.clear();
        }

        if (this.selectionListeners == null)
        {
            return;
        }

        this.selectionListeners.clear();
    }

    /**
     * True only when the option has exactly one item and its type is "dynamic".
     */
    public boolean onlyContainOneDynamicItem()
    {

        if (this.itemMaps.size() != 1)
        {
            return false;
        }

        for (Entry<String, Item> entry : this.itemMaps.entrySet())
        {
            if (entry.getValue().getType().equals("dynamic"))
            {
                return true;
            }
        }

        return false;
    }

}

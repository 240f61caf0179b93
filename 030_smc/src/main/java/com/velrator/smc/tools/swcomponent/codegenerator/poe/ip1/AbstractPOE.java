package com.velrator.smc.tools.swcomponent.codegenerator.poe.ip1;

import com.velrator.smc.service.device.pininformation.IPinFunction;
import com.velrator.smc.service.device.pininformation.IPinInformation;
import com.velrator.smc.service.device.pininformation.IPinInformationService;
import com.velrator.smc.service.device.pininformation.IPinInformationServiceEntry;
import com.velrator.smc.service.pin.IPinBinding;
import com.velrator.smc.service.pin.IPinService;
import com.velrator.smc.service.pin.IPinServiceEntry;
import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.service.platform.IPlatformService;
import com.velrator.smc.service.platform.IPlatformServiceEntry;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatableeditor.EditorGeneratedAllcatable;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.AndCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.OrCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.poe.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.poe.ip1.ui.POECompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.StaticItem;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.IAllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.IConfiguraitonTagCustomize;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

import java.util.Collection;
import java.util.Map;

/**
 * POE allocatable whose id, type and name are all the fixed string "POE"; the helpers below edit
 * its options and tag bindings.
 */
public abstract class AbstractPOE extends EditorGeneratedAllcatable {
    //Collect all need modified tag
    private POEConfiguraitonTagCustomize customTagCollection;

    @Override
    @SuppressWarnings("unchecked")
    public <T> T getAdapter(Class<T> adapterType) {
        // The tag customizer is created on first request and then reused, so every caller for this
        // instance gets the same object.
        if (adapterType == IConfiguraitonTagCustomize.class) {
            if (customTagCollection == null) {
                customTagCollection = new POEConfiguraitonTagCustomize(this);
            }
            return (T) customTagCollection;
        }

        // Any other adapter type is resolved by the base class.
        return super.getAdapter(adapterType);
    }

    @Override
    protected AbstractCompositeSource initializeComposite() {
        return new POECompositeSource(this);
    }

    protected void initializeOptionSource(AllocatableOptionSource optionSource) {

        IP1POEConstants.hideOption(optionSource, "oei1Condition", "oei2Condition",
                "mtioc0aValue", "mtioc0bValue", "mtioc0cValue", "mtioc0dValue",
                "mtioc3bValue", "mtioc3dValue", "mtioc4aValue",
                "mtioc4bValue", "mtioc4cValue", "mtioc4dValue");
    }

    protected IPlatform getPlatform(ISMCProject project) {
        ServiceReader<IPlatformService, IPlatformServiceEntry> getPlatforService = new ServiceReader<IPlatformService, IPlatformServiceEntry>(
                IPlatformService.class) {
            @Override
            protected IPlatformServiceEntry operation(IPlatformService service) {
                return service.getServiceEntry(project);
            }
        };
        // Each call looks the platform service up again; nothing is cached between calls.
        return getPlatforService.run().getPlatform();
    }

    protected IPinServiceEntry getPinService(ISMCProject project) {
        ServiceReader<IPinService, IPinServiceEntry> getPinService = new ServiceReader<IPinService, IPinServiceEntry>(
                IPinService.class) {
            @Override
            protected IPinServiceEntry operation(IPinService service) {
                return service.getServiceEntry(project);
            }
        };
        return getPinService.run();
    }

    protected IPinInformationServiceEntry getPinInfoService(
            ISMCProject project) {
        ServiceReader<IPinInformationService, IPinInformationServiceEntry> getPinInfoService = new ServiceReader<IPinInformationService, IPinInformationServiceEntry>(
                IPinInformationService.class) {
            @Override
            protected IPinInformationServiceEntry operation(
                    IPinInformationService service) {
                return service.getServiceEntry(project);
            }
        };
        return getPinInfoService.run();
    }

    /**
     * Replace the Localized Channel by the real Channel value
     * @param string - Current Id which will be replaced
     * @return - New Id which is applied the real Channel Value
     */
    protected String parseChannel(String string) {
        // String.replace swaps every occurrence of the Level0 placeholder for the channel value,
        // not only the first.
        return string.replace(ChannelLevel.Level0.subSequence(), getChannel(ChannelLevel.Level0));
    }

    @Override
    public String getId() {
        return "POE";
    }

    @Override
    public String getType() {
        return "POE";
    }

    public String getName() {
        return "POE";
    }

    /**
     * Set the Pin Function Tab Option which is displayed in GUI.
     * The Value of the Options is filled by the Pin Function Tab Selection details
     * @param opt -Id of the Option displaying in  GUI
     * @param tagOpt - Id of the Option which is not displayed For Pin Function Tag
     * @param funId - Id of the Selected Pin Function Tab ID
     * @param tagId - Id of the Selected Pin Tab ID
     */
    protected void setPinTagOptionSetting(String opt, String tagOpt,String funId,String tagId) {
        IAllocatableOptionSource options = this
                .getAdapter(IAllocatableOptionSource.class);
        IOption cbOpt = options.getOption(opt);
        IOption cbtagOpt = options.getOption(tagOpt);
        // If either option id is unknown, nothing changes.
        if( null != cbOpt && null != cbtagOpt ){
            IItem srcItem = cbOpt.getSelection();
            // Any selection other than "uncheck" counts as checked.
            if (!srcItem.getId().equals("uncheck")) {
                String allocatedPin = getAllocatedPinNum(funId);
                // With no pin allocated, the tag shows "empty" and the tag option keeps its
                // current selection.
                if(null == allocatedPin){
                    refreshTag(tagId, "empty");
                    return;
                }
                // Only an item whose id equals the allocated pin is selected, and its display name
                // is written to the tag. If no item matches, the option and tag stay unchanged.
                for(IItem item : cbtagOpt.getItems()){
                    if(item.getId().equals(allocatedPin)){
                        cbtagOpt.setSelection(allocatedPin);
                        refreshTag(tagId, item.getName());
                    }
                }           
            }else
            {
                // Unchecking resets only the tag option; the tag value itself is left as it was.
                cbtagOpt.setSelection("empty");
            }
        }
    }

    /**
     * Get the AllocantedPin Information from the Pin Function List
     * @param functId - Pin Function Tab Value
     * @return - Allocated Pin Service Information
     */
    protected String getAllocatedPinNum(String functId) {
        // The services are looked up from the project of the current allocator on every call.
        ISMCProject smcProject = this.getAllocator().getContext().getProject();

        IPinInformationServiceEntry pinInfoServiceEntry = this.getPinInfoService(smcProject);

        IPinServiceEntry pinServiceEntry = this.getPinService(smcProject);
        Collection<IPinBinding> bindings = pinServiceEntry
                .getEffectiveBindings(functId);

        // Bindings are tried in the order the pin service returns them. The first effective
        // binding whose function is known and allocated decides the result.
        for (IPinBinding binding : bindings) {
            if (binding.getEffective()
                    && pinInfoServiceEntry.containsFun(binding.getFunctionId())) {
                IPinFunction function = pinInfoServiceEntry.getFun(binding
                        .getFunctionId());
                IPinInformation pinInformation = function.getAllocate();
                if (pinInformation != null) {
                    IPinFunction portFunction = pinInformation
                            .getPortFunction();
                    // A port function name takes precedence over the raw pin number.
                    if (portFunction != null) {
                        return portFunction.getName();
                    }

                    return pinInformation.getNumber();
                }
            }
        }
        // Returns null when no effective binding has an allocated pin; callers treat that as
        // "empty".
        return null;
    }
    
    /**
     * Add the given items to the option when it does not contain them yet
     * @param items - New Values for options
     * @param opt - Option Way To be Updated
     */
    protected void addOptionItem(
            Map<String, String> items, Option opt) {
        // Ids already in the option keep their current names. New items are enabled and added in
        // the map's iteration order.
        for(Map.Entry<String, String> item : items.entrySet()){
            if(!opt.containsItem(item.getKey())){
                StaticItem optItem = new StaticItem();
                optItem.setEnabled(true);
                optItem.setId(item.getKey());
                optItem.setName(item.getValue());
                opt.addValue(optItem);
            }
        } 
    }

    /**
     * Refresh the Tag value
     * @param tagId - New Tag Id
     * @param value - Change the Tag Name information to the value passed
     */
    public void refreshTag(String tagId, String value) {
        IAllocatableTagSource tags = this.getAdapter(IAllocatableTagSource.class);
        TagBinding tag = (TagBinding) tags.getTag(tagId);
        // An unknown tag id is ignored silently. The cast assumes every tag in the source is a
        // TagBinding.
        if (tag != null) {
            tag.setValue(value);
        }
    }

    /**
     * Set the Tag Status When the Option Status Changed In GUI
     * @param tagId - Tag id
     * @param setEnable - Enable status: true Enable, false Disable
     */
    public void setTagStatus(String tagId, boolean setEnable) {
        IAllocatableTagSource tags = this.getAdapter(IAllocatableTagSource.class);
        TagBinding tag = (TagBinding) tags.getTag(tagId);
        // Same lookup as refreshTag; an unknown tag id leaves every tag untouched.
        if (tag != null) {
            tag.setEnable(setEnable);
        }
    }

    protected String getSettingId() {
        return "com.velrator.smc.tools.swcomponent.codegenerator.poe.65n";
    }

    protected String getBindingId() {
        return "com.velrator.smc.tools.swcomponent.codegenerator.poe.ip1.65n";
    }

    /**
     * Set Macro Condition for SimpleCheckBoxCondition
     * @param binding -  Current Tag Binding
     * @param id - Tag which need set Condition
     * @param condStr - Condition String
     */
    protected void addPIEEnableCondition(TagBinding binding, String id, String condStr) {
        // Callers can pass every binding through here; only the one whose id matches is changed.
        if (!binding.getId().equals(id))
        {
            return;
        }

        // Replaces any condition the binding already had.
        SimpleCheckBoxCondition condition = new SimpleCheckBoxCondition();
        condition.initialize(condStr);

        binding.setCondition(condition);
    }

    /**
     * Set the Macro Condition for Disabled Status
     * @param binding - Current Tag Binding
     * @param id - Tag which need set Condition
     * @param con1 - Condition which must be unchecked
     * @param con2 - Condition which must be checked, may be null
     */
    protected void addPIEdisableCondition(TagBinding binding, String id, String con1, String con2) {
        if (!binding.getId().equals(id))
        {
            return;
        }

        // Example: con1 "cbA", con2 "cbB" gives the condition cbA is "uncheck" and cbB is "check".
        // With con2 null, only the first check applies.
        AndCondition disabledCondition = new AndCondition();
        disabledCondition.addChild(con1, "uncheck");
        if (con2 != null) {
            disabledCondition.addChild(con2, "check");
        }

        binding.setCondition(disabledCondition);
    }

    /**
     * Add a new tag when no tag with the id exists
     * @param tags - Current Tags
     * @param id - Tag Id
     * @param key - Tag Key
     * @param value - Tag Value
     */
    protected void addNewTag(AllocatableTagSource tags,String id,String key,String value) {
        // An existing tag is left unchanged, so repeated calls neither duplicate nor overwrite it.
        if(tags.containsTag(id)){
            return;
        }

        TagBinding tag = new TagBinding();
        tag.setValue(value);
        tag.setId(id);
        tag.setKey(key);
        tags.addBinding(tag);
    }

    /**
     * Reset the Default MIE Macro Name
     * @param binding - Current Tag Binding
     * @param id - Tag Id
     * @param value - New Tag Value
     */
    protected void replaceTagValue( TagBinding binding,String id,String value) {
        // Unlike the other helpers, a null binding is accepted here and ignored.
        if (binding == null || !(binding.getId().equals(id))) {
            return;
        }
        binding.setValue(value);
    }

    /**
     * Check whether the binding's id is one of the given tag ids
     * @param binding - Current Tag Binding
     * @param tags - Tag ids
     * @return true if the binding's id is in the list
     */
    protected boolean inRemovedTagList(TagBinding binding, String... tags) {
        // Comparison is exact and case-sensitive. With no ids given, the result is false.
        for (String tagId : tags) {
            if (binding.getId().equals(tagId)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Set the condition "precon AND (conds[0] OR conds[1] ...)"
     * @param binding - Current Tag Binding
     * @param id - Tag which need set Condition
     * @param precon - Condition which must always hold
     * @param conds - Conditions of which one must hold
     */
    protected void modifyPIEEnableAndOrCondition(TagBinding binding, String id, String precon, String... conds) {
        if (!binding.getId().equals(id))
        {
            return;
        }

        // Each string becomes its own check-box condition inside the OR. The precondition is added
        // to the AND before the OR group.
        OrCondition or = new OrCondition();
        for (String cond : conds) {
            SimpleCheckBoxCondition condition = new SimpleCheckBoxCondition();
            condition.initialize(cond);
            or.addChild(condition);
        }

        AndCondition and = new AndCondition();
        SimpleCheckBoxCondition precondition = new SimpleCheckBoxCondition();
        precondition.initialize(precon);
        and.addChild(precondition);
        and.addChild(or);

        binding.setCondition(and);
    }

    /**
     * Set the condition "con1 AND con2"
     * @param binding - Current Tag Binding
     * @param id - Tag which need set Condition
     * @param con1 - First Condition
     * @param con2 - Second Condition
     */
    protected void modifyPIEEnableAndCondition(TagBinding binding, String id, String con1, String con2) {
        if (!binding.getId().equals(id))
        {
            return;
        }

        // Same result as modifyOIEEnableCondition; both set con1 AND con2 on the matching binding.
        andCondition(binding, con1, con2);
    }

    private void andCondition(TagBinding binding, String... conditions) {
        // Children are added in argument order, and any earlier condition on the binding is
        // replaced.
        AndCondition and = new AndCondition();
        for (String condition : conditions) {
            SimpleCheckBoxCondition con = new SimpleCheckBoxCondition();
            con.initialize(condition);
            and.addChild(con);
        }

        binding.setCondition(and);
    }

    /**
     * Set the condition "con1 AND con2" for an OEI tag
     * @param binding - Current Tag Binding
     * @param id - Tag which need set Condition
     * @param con1 - First Condition
     * @param con2 - Second Condition
     */
    protected void modifyOIEEnableCondition(TagBinding binding, String id, String con1, String con2) {
        if (!binding.getId().equals(id))
        {
            return;
        }

        andCondition(binding, con1, con2);
    }

    protected void updateGrpPrtyName(Option option) {
        // Every option whose id contains "Priority" (case-sensitive) is given the group BL1
        // interrupt label.
        if (option.getId().contains("Priority")) {
            option.setName(Messages.grpBL1Int);
        }
    }
}

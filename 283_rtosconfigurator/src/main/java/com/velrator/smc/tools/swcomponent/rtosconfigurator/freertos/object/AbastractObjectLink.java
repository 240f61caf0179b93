/*
 * One configured object under a tab, holding its id, tab type, read-only flag and setting id. At
 * generation time it copies its option values into the matching tag bindings.
 * AbastractObject.initializeCode calls updateChildTags with a shared map. For the TaskCode option,
 * the link stores current value → old value in that map. When the option has no old value, it
 * falls back to a per-project mapping keyed by this link's id. It then clears the option's old
 * value.
 */
package com.velrator.smc.tools.swcomponent.rtosconfigurator.freertos.object;

import com.velrator.smc.tools.swcomponent.rtosconfigurator.allocatableeditor.EditorGeneratedAllocatable;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.setting.IOption;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.tag.IAllocatableTagSource;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.tag.TagBinding;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.utility.FileUtility;

import java.util.Collection;
import java.util.Map;

public abstract class AbastractObjectLink extends EditorGeneratedAllocatable {

    protected TabType tabType;
    protected String id;
    protected boolean readOnly = false;
    protected String settingId;
    protected IAllocatableOptionSource option;
    protected AllocatableTagSource tagSource;
    
    public void setTabType(TabType tabType) {
        this.tabType = tabType;
    }

    @Override
    public String getId() {
        return id;
    }
    
    public void setId(String id){
        this.id = id;
    }

    @Override
    public boolean isReadOnly(){
        return readOnly;
    }
    
    public void setReadOnly(boolean readOnly){
        this.readOnly = readOnly;
    }

    @Override
    public String getName() {
        // setTabType must have been called first, or toString on a null tabType throws
        // NullPointerException.
        return tabType.toString();
    }

    protected String getSettingId() {
        return settingId;
    }

    public void setSettingId(String settingId) {
        this.settingId = settingId;
    }

    protected String getBindingId() {
        return Constants.PLUGIN_ID + ".tagBiding";
    }

    @Override
    protected void initializeTag(AllocatableTagSource tagSource, TagBinding binding) {
        // The binding's own value is written back through setValue before the superclass
        // initializes the tag.
        binding.setValue(binding.getValue());
        super.initializeTag(tagSource, binding);
    }

    public void updateChildTags(Map<String,String> mapTaskCode){

        // A read-only link returns here, so its tags are left unwritten and none of its TaskCode
        // values reach the map.
        if(isReadOnly()){
            return;
        }

        option = getAdapter(IAllocatableOptionSource.class);
        Collection<IOption> options = option.getOptions();

        tagSource = (AllocatableTagSource) getAdapter(IAllocatableTagSource.class);

        for (IOption optionsource : options) {
            String optionId = optionsource.getId();
            // Every option id must have a tag of the same id in the tag source, since the result
            // is cast and used without a null check.
            TagBinding tagBinding = (TagBinding)(Object)tagSource.getTag(optionId);
            String value = optionsource.getValue();
            tagBinding.setValue(value);
            tagBinding.setWrite(true);
            // The TaskCode id is matched case-insensitively.
            if (Constants.OPT_TASKCODE.equalsIgnoreCase(optionId)){
                String oldValue = optionsource.getOldValue();
                if(oldValue == null){  // fall back to the value stored for this project
                    String old = FileUtility.getMapValues(this.getConfiguration().getProject().getName()).get(this.getId());
                    if(old!= null){
                        oldValue = old;
                    }
                }

                // The entry is keyed by the new value. oldValue can still be null if neither the
                // option nor the project mapping had one.
                mapTaskCode.put(value,oldValue);
                // Clearing the old value means a later call finds null and falls back to the
                // project mapping.
                optionsource.setOldValue(null);

            }
        }
    }
}

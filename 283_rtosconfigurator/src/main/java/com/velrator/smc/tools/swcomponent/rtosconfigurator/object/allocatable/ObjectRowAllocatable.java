/*
 * Models one row of an object tab, whose columns come from the parent tab's RTOS definition.
 * Options and tags are both created with one entry per column, identified by column id, so
 * initializeCode can pair each option with the tag of the same id and copy the user's value into
 * it. The parent must be an ObjectTabAllocatable, since the initializers cast it.
 */
package com.velrator.smc.tools.swcomponent.rtosconfigurator.object.allocatable;

import com.velrator.smc.tools.swcomponent.rtosconfigurator.allocatableeditor.EditorGeneratedAllocatable;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.code.IAllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.composite.ICompositeSource;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.object.RtosColumn;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.setting.IOption;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.setting.Option;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.tag.IAllocatableTagSource;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.tag.TagBinding;

import java.util.Collection;

public class ObjectRowAllocatable extends EditorGeneratedAllocatable {
    
    /**
     * Row key given at creation; it serves as both the id and the display name, and
     * ObjectAllocatable uses it as the prefix of this row's skeleton-name keys.
     */
    protected String id;
    
    /**
     * Filled from the adapter by initializeCode and checkContrain rather than at construction.
     */
    protected IAllocatableOptionSource optionSrc;
    
    protected AllocatableTagSource tagSrc; 
    
    public ObjectRowAllocatable(String id) {
        this.id = id;
    }
    
    protected String getSettingId() {
        return null;
    }

    protected String getBindingId() {
        return null;
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public String getName() {
        return id;
    }

    /**
     * The deserializer matches this string to decide that a saved child is a row.
     */
    public String getType() {
        return "ROWALLOCATABLE";
    }

    @Override
    protected ICompositeSource initializeComposite() {
        return null;
    }

    @Override
    protected AllocatableOptionSource initializeOptions() {
        AllocatableOptionSource optionSource = new AllocatableOptionSource(this);
        ObjectTabAllocatable tabAllocatable = (ObjectTabAllocatable)getParent();
        // With no matching tab in the RTOS definition, the row has no options.
        if (tabAllocatable.getRtosTab() == null) {
            return optionSource;
        }
        Collection<RtosColumn> columnList = tabAllocatable.getRtosTab().getColumnList();
        // Each column becomes an option with the column's default value and constraints but an
        // empty current value, so a new row starts blank.
        for (RtosColumn rtosColumn : columnList) {
            Option option = new Option();
            option.setId(rtosColumn.getColumnId());
            option.setName(rtosColumn.getColumnId());
            option.setDefaultValue(rtosColumn.getDefaultValue());
            option.setValue("");
            option.addConstraint(rtosColumn.getConstrains());
            
            optionSource.addOption(option);
        }
        return optionSource;
    }
    
    @Override
    protected AllocatableTagSource initializeTags() {
        // One binding per column, with the column id as its id and the upper-cased column id as
        // its key, e.g. column stackSize gives key STACKSIZE; the binding holds the column default
        // until initializeCode overwrites it.
        AllocatableTagSource tagSource = new AllocatableTagSource(this);
        ObjectTabAllocatable tabAllocatable = (ObjectTabAllocatable)getParent();
        Collection<RtosColumn> columnList = tabAllocatable.getRtosTab().getColumnList();
        TagBinding tagBinding;
        for (RtosColumn rtosColumn : columnList) {
            tagBinding = new TagBinding();
            tagBinding.setId(rtosColumn.getColumnId());
            tagBinding.setKey(rtosColumn.getColumnId().toUpperCase());
            tagBinding.setValue(rtosColumn.getDefaultValue());
            tagSource.addBinding(tagBinding);
        }
        return tagSource;
    }
    
    /**
     * Copies each option's current value into the tag with the same id and flags that tag as
     * written; every option id must have a matching tag, because the lookup result is used
     * directly.
     */
    public void initializeCode(IAllocatableCodeSource codeSource) {
        optionSrc = getAdapter(IAllocatableOptionSource.class);
        Collection<IOption> options = optionSrc.getOptions();
        tagSrc = (AllocatableTagSource) getAdapter(IAllocatableTagSource.class);
        for (IOption option : options) {
            String optionId = option.getId();
            TagBinding tagBinding = (TagBinding)tagSrc.getTag(optionId);
            String value = option.getValue();
            tagBinding.setValue(value);
            tagBinding.setWrite(true);
        }
    }

    @Override
    public void checkContrain() {
        // Each option of this row is validated in turn.
        optionSrc = getAdapter(IAllocatableOptionSource.class);
        for (IOption option : optionSrc.getOptions()) {
            option.validate();
        }
    }
}

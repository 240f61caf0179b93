/*
 * Groups the rows of one tab of an RTOS object and finds its tab definition through the parent
 * ObjectAllocatable, using its own id. It builds tag bindings for the tab's columns. Code
 * initialization and constraint checks are passed down to each row in child order.
 */
package com.velrator.smc.tools.swcomponent.rtosconfigurator.object.allocatable;

import com.velrator.smc.tools.swcomponent.rtosconfigurator.allocatable.AbstractAllocatable;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.allocatableeditor.EditorGeneratedAllocatable;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.code.IAllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.composite.ICompositeSource;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.object.RtosColumn;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.object.RtosTab;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.tag.TagBinding;

import java.util.Collection;

public class ObjectTabAllocatable extends EditorGeneratedAllocatable {
    
    /**
     * Tab key; also the display name and the lookup key into the RTOS object's tabs.
     */
    String id;

    public ObjectTabAllocatable(String id) {
        this.id = id;
    }
    
    /**
     * Creates a row with the given id and attaches it; the deserializer calls this for
     * ROWALLOCATABLE children.
     */
    public ObjectRowAllocatable addChildRow(String id) {
        ObjectRowAllocatable row = new ObjectRowAllocatable(id);
        addChild(row);
        return row;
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
     * Any type other than ROWALLOCATABLE makes the deserializer create a tab.
     */
    public String getType() {
        return "TABALLOCATABLE";
    }

    @Override
    protected ICompositeSource initializeComposite() {
        return null;
    }
    
    /**
     * Looked up again on each call rather than cached; the parent must be an ObjectAllocatable
     * whose getRtosObject returns non-null.
     */
    public RtosTab getRtosTab() {
        ObjectAllocatable objectAllocatable = (ObjectAllocatable)getParent();
        return objectAllocatable.getRtosObject().getTab(id);
    }
    
    @Override
    protected AllocatableTagSource initializeTags() {
        // Builds the same per-column bindings as a row, holding the column defaults;
        // ObjectAllocatable gathers these tab bindings into its own tag source.
        AllocatableTagSource tagSource = new AllocatableTagSource(this);
        Collection<RtosColumn> columnList = getRtosTab().getColumnList();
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

    public void initializeCode(IAllocatableCodeSource codeSource) {
        // Every child is cast to a row, so a tab may only hold ObjectRowAllocatable children.
        for (AbstractAllocatable child : this.getChildren()) {
            ObjectRowAllocatable row = (ObjectRowAllocatable)child;
            row.initializeCode(codeSource);
        }
    }
    
    @Override
    public void checkContrain() {
        for (AbstractAllocatable row : this.getChildren()) {
            row.checkContrain();
        }
    }
}

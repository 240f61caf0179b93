/*
 * Wraps an allocatable as an ITagCollection. Id, type and channel come straight from the
 * allocatable. getBindings starts from the allocatable's tag source and, for allocatables that
 * have a parent, adds one enabled tag per option that has a selection. getChildrenCollection wraps
 * each child in a new instance, so nested collections mirror the allocatable tree level by level.
 */
package com.velrator.smc.tools.swc.cg.riscv.dma.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.IAllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.ITagBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.ITagCollection;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

import java.util.Collection;
import java.util.LinkedList;

/**
 * Tag collection of the DTC: its own bindings, with each DTC item as a child collection whose
 * tags also hold the item's settings, keyed by option id (a typed value as input, a choice as the
 * selected item's id), such as the source address and the packed count register fields.
 */
public class DTCTagCollectionCustomize implements ITagCollection {

    /**
     * The wrapped allocatable; every method reads it, none replaces it.
     */
    private Allocatable allocatable;

    public DTCTagCollectionCustomize(Allocatable allocatalbe) {
        this.allocatable = allocatalbe;
    }

    public String getId() {
        return allocatable.getId();
    }

    public String getType() {
        return allocatable.getType();
    }

    public String getChannel(ChannelLevel level) {
        return allocatable.getChannel(level);
    }

    /**
     * Builds a new list on each call, so callers may change the result without touching the tag
     * source.
     */
    public Collection<ITagBinding> getBindings() {
        Collection<ITagBinding> results = new LinkedList<ITagBinding>();
        IAllocatableTagSource tagSource = allocatable.getAdapter(IAllocatableTagSource.class);
        results.addAll(tagSource.getBindings());
        // Only allocatables with a parent get option tags; one without a parent returns just its
        // tag-source bindings.
        if (allocatable.hasParent()) {
            IAllocatableOptionSource options = allocatable.getAdapter(IAllocatableOptionSource.class);
            for (IOption option : options.getOptions()) {
                IItem selection = option.getSelection();
                // Options with no selection produce no tag, so their key is absent rather than
                // empty.
                if (selection != null) {
                    TagBinding tag = new TagBinding();
                    tag.setKey(option.getId());
                    // An address option whose dynamic item holds the input 0x1000 yields the value
                    // 0x1000; a choice option yields the selected item's id.
                    tag.setValue(selection instanceof IDynamicItem ? selection.getInput() : selection.getId());
                    // Every option tag added here is enabled.
                    tag.setEnable(true);
                    results.add(tag);
                }
            }
        }
        return results;
    }

    /**
     * Recursion ends at allocatables without children; each call creates fresh wrappers rather
     * than reusing earlier ones.
     */
    public Collection<ITagCollection> getChildrenCollection() {
        Collection<ITagCollection> results = new LinkedList<ITagCollection>();
        for (Allocatable child : allocatable.getChildren()) {
            results.add(new DTCTagCollectionCustomize(child));
        }
        return results;
    }

    /**
     * Returns the wrapped allocatable, under the method name as it is spelled.
     */
    public Allocatable getAllocatalbe() {
        return allocatable;
    }
}

/*
 * Exposes one allocatable and its direct children as a tag collection for code generation. The
 * identity getters forward to the allocatable. getBindings merges the parent's tag bindings with
 * those of each direct child into one flat list. getChildrenCollection wraps each child in a
 * generic TagCollection, so child bindings are reachable both flattened here and through the child
 * collections.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip3;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.IAllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.ITagBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.ITagCollection;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagCollection;

import java.util.Collection;
import java.util.LinkedList;

public class PWMTagCustomize implements ITagCollection {


    private Allocatable allocatable;

    @Override
    public String getId() {
        return allocatable.getId();
    }
    @Override
    public String getType() {
        return allocatable.getType();
    }
    @Override
    public String getChannel(ChannelLevel level) {
       return allocatable.getChannel(level);
    }
    
    public PWMTagCustomize(Allocatable allocatable) {
        this.allocatable = allocatable;
    }

    @Override
    public Collection<ITagBinding> getBindings() {
        Collection<ITagBinding> results = new LinkedList<>();
        // Expects the allocatable and every child to adapt to IAllocatableTagSource. The parent's
        // bindings come first, then each child's bindings in getChildren order.
        IAllocatableTagSource tagSource = allocatable.getAdapter(IAllocatableTagSource.class);
        results.addAll(tagSource.getBindings());

        // Only direct children are visited; grandchildren are not reached by this loop.
        for (Allocatable child : allocatable.getChildren()) {
            IAllocatableTagSource childTagSource = child
                    .getAdapter(IAllocatableTagSource.class);
            results.addAll(childTagSource.getBindings());
        }
        return results;
    }

    @Override
    public Collection<ITagCollection> getChildrenCollection() {
        Collection<ITagCollection> results = new LinkedList<>();
        for (Allocatable child : allocatable.getChildren()) {
            results.add(new TagCollection(child));
        }
        return results;
    }

    public Allocatable getAllocatalbe() {
        return this.allocatable;
    }
}

/*
 * Presents one allocatable as a tag collection. Its id, type and channels come straight from the
 * allocatable. Its bindings merge the allocatable's own tag source with those of its direct
 * children, and each child is exposed again as a generic TagCollection.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip2;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.IAllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.ITagBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.ITagCollection;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagCollection;

import java.util.Collection;
import java.util.LinkedList;

/**
 * The tag customization for the IP2 The class only collects all tags which are
 * used for the code generation.
 *
 */
public class PWMTagCustomize implements ITagCollection {
    private Allocatable allocatable;

    @Override
    public String getId() {
        // Id, type and channels are passed through from the wrapped allocatable unchanged.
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
        // The parent's bindings come first, then each child's bindings in getChildren order;
        // grandchildren are not visited here.
        Collection<ITagBinding> results = new LinkedList<ITagBinding>();

        // The adapter is used without a null check, so the allocatable and every child
        // must provide an IAllocatableTagSource.
        IAllocatableTagSource tagSource = allocatable
                .getAdapter(IAllocatableTagSource.class);

        results.addAll(tagSource.getBindings());
        for (Allocatable child : allocatable.getChildren()) {
            IAllocatableTagSource childTagSource = child
                    .getAdapter(IAllocatableTagSource.class);

            results.addAll(childTagSource.getBindings());
        }
        return results;
    }

    @Override
    public Collection<ITagCollection> getChildrenCollection() {
        // Children are wrapped in the generic TagCollection, not in PWMTagCustomize, so this
        // class's binding merge does not apply to them; an empty child list gives an empty
        // collection.
        Collection<ITagCollection> results = new LinkedList<ITagCollection>();

        for (Allocatable child : allocatable.getChildren()) {
            results.add(new TagCollection(child));
        }

        return results;
    }

    @Override
    public Allocatable getAllocatalbe() {
        return allocatable;
    }
}

package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip4;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.ITagBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagCollection;

import java.util.Collection;

/**
 * Implement abstract functions to customize the tag bindings
 *
 */
public abstract class AbstractTagCollectionCustomize extends TagCollection {

    /**
     * Constructor
     * @param allocatable the allocatable owning the tags
     */
    public AbstractTagCollectionCustomize(Allocatable allocatable) {
        super(allocatable);
    }

    /**
     * Get tag bindings and add customized tag bindings
     * @return tag bindings
     */
    @Override
    public Collection<ITagBinding> getBindings() {
        // The collection returned by the base class is extended in place and returned. Virtual
        // channel bindings are appended before scan group bindings, and each group follows the
        // order of the children.
        Collection<ITagBinding> tagBindings = super.getBindings();
        addVirtualChanTagBinding(tagBindings);
        addScanGrpTagBinding(tagBindings);
        return tagBindings;
    }

    /**
     * Add customized limit interrupt enable/disable tag bindings for each virtual channel
     * @param tagBindings tag bindings
     */
    private void addVirtualChanTagBinding(Collection<ITagBinding> tagBindings) {
        // Only children whose type is exactly "ADCJ_VIRTUAL_CHANNEL" get bindings; the match is
        // case-sensitive. Each matching child gets its enable binding before its disable binding.
        for (Allocatable child : getAllocatalbe().getChildren()) {
            if (!child.getType().equals("ADCJ_VIRTUAL_CHANNEL")) {
                continue;
            }
            // Create the tag binding class for virtual channel limit interrupt enable
            addLimitIntEnableTagBinding(tagBindings, child);
            // Create the tag binding class for virtual channel limit interrupt disable
            addLimitIntDisableTagBinding(tagBindings, child);
        }
    }

    /**
     * Add customized valid edge and GTM entry enable tag bindings for each scan group
     * @param tagBindings tag bindings
     */
    private void addScanGrpTagBinding(Collection<ITagBinding> tagBindings) {
        // The type must equal "Scan group" exactly, including the space. For each scan group the
        // valid edge binding is added before the GTM entry enable binding.
        for (Allocatable child : getAllocatalbe().getChildren()) {
            if (!child.getType().equals("Scan group")) {
                continue;
            }
            // Create the tag binding class for Scan group valid edge
            addValidEdgeTagBinding(tagBindings, child);
            // Create the tag binding class for Scan group GTM entry enable
            addGTMEntryEnableTagBinding(tagBindings, child);
        }
    }

    /**
     * Create tag binding class for virtual channel limit interrupt enable
     * @param tagBindings tag bindings
     * @param virtualChan virtual channel
     */
    abstract protected void addLimitIntEnableTagBinding(Collection<ITagBinding> tagBindings, Allocatable virtualChan);

    /**
     * Create tag binding class for virtual channel limit interrupt disable
     * @param tagBindings tag bindings
     * @param virtualChan virtual channel
     */
    abstract protected void addLimitIntDisableTagBinding(Collection<ITagBinding> tagBindings, Allocatable virtualChan);

    /**
     * Create tag binding class for Scan group GTM entry enable
     * @param tagBindings tag bindings
     * @param scanGrp  - Scan group
     */
    abstract protected void addGTMEntryEnableTagBinding(Collection<ITagBinding> tagBindings, Allocatable scanGrp);

    /**
     * Create tag binding class for Scan group valid edge
     * @param tagBindings tag bindings
     * @param scanGrp - Scan group
     */
    abstract protected void addValidEdgeTagBinding(Collection<ITagBinding> tagBindings, Allocatable scanGrp);

}

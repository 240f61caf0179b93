/*
 * Root object of the RX Amazon FreeRTOS object configuration, tying together its UI source, its
 * deserializer and the creation of tab children. initializeComposite builds an
 * RXAmazonCompositeSource and keeps it in a field so getCompositeSource can return the typed
 * source. getAdapter hands out a new RXAmazonDeserializer for each IDeserializer request.
 */
package com.velrator.smc.tools.swcomponent.rtosconfigurator.freertos.amazon.object.rx;

import com.velrator.smc.tools.swcomponent.rtosconfigurator.allocatable.AbstractAllocatable;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.freertos.amazon.object.rx.ui.RXAmazonCompositeSource;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.freertos.object.AbastractObject;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.freertos.object.TabType;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.serialize.IDeserializer;

public class RXObjectAmazonFreeRTOS extends AbastractObject {

    @Override
    protected AbstractCompositeSource initializeComposite() {
        compositeSource = new RXAmazonCompositeSource(this);
        return compositeSource;
    }

    /**
     * Null until initializeComposite runs, so getCompositeSource returns null before then.
     */
    private RXAmazonCompositeSource compositeSource;

    @Override
    public RXAmazonCompositeSource getCompositeSource() {
        return compositeSource;
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T> T getAdapter(Class<T> adapterType) {
        // Compared by identity, so only a request for exactly IDeserializer.class gets the RX
        // deserializer, and any other type goes to the base class.
        if (adapterType == IDeserializer.class) {
            return (T) new RXAmazonDeserializer();
        } else {
            return super.getAdapter(adapterType);
        }
    }

    /**
     * Adds a tab child of the given tab type.
     */
    public static void addChildTab(AbstractAllocatable parentAllocatable, TabType tabType) {
        RXAmazonTab tab = new RXAmazonTab();
        tab.setTabType(tabType);
        parentAllocatable.addChild(tab);
    }

}

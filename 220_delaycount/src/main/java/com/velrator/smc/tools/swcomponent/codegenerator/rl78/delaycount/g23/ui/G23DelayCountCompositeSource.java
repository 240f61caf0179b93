package com.velrator.smc.tools.swcomponent.codegenerator.rl78.delaycount.g23.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.delaycount.ip1.ui.DelayCountCompositeSource;

import org.eclipse.swt.widgets.Composite;

/**
 * init and set the g23 delay Count composite component for usage.
 * 
 */
public class G23DelayCountCompositeSource extends DelayCountCompositeSource {

    /**
     * The construct init the G23DelayCountCompositeSource.
     */
    public G23DelayCountCompositeSource(Allocatable allocatalbe) {
        // The allocatable is passed on unchanged; this subclass only changes which composite gets
        // built.
        super(allocatalbe);
    }

    /**
     * G23DelayCountCompositeSource abstract method
     * 
     * @param parent
     *            the parent's composite
     * @param style
     *            the composite style
     * @return the delaycount Composite
     * 
     * @see com.velrator.smc.tools.swcomponent.codegenerator.rl78.delaycount.ip1.ui.DelayCountCompositeSource#createCompositeInternal(org.eclipse.swt.widgets.Composite,
     *      int)
     */
    protected AbstractComposite createCompositeInternal(Composite parent,
            int style) {
        // Overrides the base factory so the G23 composite is shown, with its groups disposed by
        // unit and channel.
        return new G23DelayCountComposite(parent,style);
                
    }
}

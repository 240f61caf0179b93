/*
 * Connects an allocatable to the G16 TAU interval-timer panel. The base class keeps the
 * allocatable and uses the factory method below for the widget.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.intervaltimer.g16.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class G16TAUCompositeSource extends AbstractCompositeSource {

    public G16TAUCompositeSource(Allocatable allocatable) {
        super(allocatable);
    }

    /**
     * Returns a fresh G16TAUIntervaltimerComposite for each call, with the given parent and style.
     */
    protected AbstractComposite createCompositeInternal(Composite parent, int style) {
        return new G16TAUIntervaltimerComposite(parent, style);
    }

}

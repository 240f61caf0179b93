/*
 * Links an allocatable to its settings UI. The superclass holds the allocatable passed to the
 * constructor, and the createCompositeInternal hook decides which widget is built, here an
 * F22TAUComposite.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.intervaltimer.f22.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class F22TAUCompositeSource extends AbstractCompositeSource {

    public F22TAUCompositeSource(Allocatable allocatable) {
        super(allocatable);
    }

    /**
     * Each call creates a new composite from the given parent and style, and this class keeps no
     * reference to it.
     */
    @Override
    protected AbstractComposite createCompositeInternal(Composite parent, int style) {
        return new F22TAUComposite(parent, style);
    }
}

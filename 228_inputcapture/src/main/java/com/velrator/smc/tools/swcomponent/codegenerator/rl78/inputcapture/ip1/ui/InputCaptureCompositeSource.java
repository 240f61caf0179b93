/*
 * Supplies the input capture settings panel for an allocatable: the base source keeps the
 * allocatable passed to the constructor and calls createCompositeInternal to build the widget,
 * which here is an InputCaptureComposite under the given parent and style.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.inputcapture.ip1.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class InputCaptureCompositeSource extends AbstractCompositeSource {

    public InputCaptureCompositeSource(Allocatable allocatable) {
        super(allocatable);
    }

    @Override
    protected AbstractComposite createCompositeInternal(Composite parent, int style) {
        return new InputCaptureComposite(parent, style);
    }

}

/*
 * Builds the row widget for one link selector by returning a new G24ELSELRComposite in the given
 * parent with the given style; G24ELSELR uses it as its composite source.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.elc.g24.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class G24ELSELRCompositeSource extends AbstractCompositeSource{
    
    public G24ELSELRCompositeSource(Allocatable allocatalbe) {
        super(allocatalbe);
    }
    
    @Override
    protected AbstractComposite createCompositeInternal(Composite parent, int style) {
        return new G24ELSELRComposite(parent, style);
    }
    
}

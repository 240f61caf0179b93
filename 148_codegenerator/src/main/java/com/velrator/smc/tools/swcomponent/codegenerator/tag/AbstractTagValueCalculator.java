/*
 * Base for value calculators: attachTo stores the binding, and subclasses read it through getTag
 * when computing getValue.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.tag;

public abstract class AbstractTagValueCalculator implements ITagValueCalculator {
    
    private ITagBinding tag;
    
    public AbstractTagValueCalculator() {
    
    }
    
    @Override
    public void attachTo(ITagBinding tag) {
        this.tag = tag;
    }
    
    protected ITagBinding getTag() {
        return tag;
    }
    
}

/*
 * Computes a tag's value on demand once it has been attached to its binding.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.tag;

public interface ITagValueCalculator {
    
    public void attachTo(ITagBinding tag);
    
    public String getValue();
    
}

/*
 * Single no-argument callback, modelChanged, for implementers receiving change notices.
 */
package com.velrator.smc.rl78.clocks.services;

public interface IModelChangeListener
{
    public void modelChanged();
}

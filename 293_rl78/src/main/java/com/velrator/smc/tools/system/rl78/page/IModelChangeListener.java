/*
 * Single no-argument callback; implementers get no event data and must query the model themselves.
 */
package com.velrator.smc.tools.system.rl78.page;

public interface IModelChangeListener {

    public void modelChanged();
}

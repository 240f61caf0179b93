/*
 * Called by the formula binding when an option its formula names changes.
 */
package com.velrator.smc.tools.system.rl78.model.service;

public interface ICallable {
    public void optionStatusChange();
}

/*
 * Callbacks that recompute a binding's effective state; refreshPriority does nothing by default.
 */
package com.velrator.smc.tools.swcomponent.faa.ui.mdf.module;

public interface IBindingRefresh {
    public void updateBindingEffectvie(boolean byItself);

    public void refreshBindingEffective(boolean mustUpdate);

    public default void refreshPriority() {
    }
}

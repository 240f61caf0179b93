/*
 * Lets a page report whether pseudo RRM is used and which debugger it targets; by default it
 * reports "NO", and putPseudoRRMUsedToGlobals adds that value to the collection as a Global keyed
 * PseudoRRMUsed under the given namespace.
 */
package com.velrator.smc.tools.system.rl78.page;

import com.velrator.smc.content.Global;

import java.util.Collection;

public interface ICheckPseudoRRM
{
    final String PseudoRRMUsed = "PseudoRRMUsed";
    final String debugger = "Debugger";
    /**
     * @return the pseudoRRMUsed;
     */
    public default String getPseudoRRMUsed()
    {
        return "NO";
    }

    public default void putPseudoRRMUsedToGlobals(Collection<Global> globles,String namespace) {
        globles.add(new Global(namespace, PseudoRRMUsed, getPseudoRRMUsed()));
    }
    public String getDebugger();
}

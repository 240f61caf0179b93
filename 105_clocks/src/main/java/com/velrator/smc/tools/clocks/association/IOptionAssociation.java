/*
 * Contract for option links that can be refreshed and then disposed.
 */
package com.velrator.smc.tools.clocks.association;

public interface IOptionAssociation {

    public void refresh();

    public void dispose();
}

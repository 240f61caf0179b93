/*
 * A single start hook with no arguments and no result.
 */
package com.velrator.smc.ui.page;

public interface IStartPlugin
{
    public void start( );
}

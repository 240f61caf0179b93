package com.velrator.smc.content;

import java.util.Collection;

import org.eclipse.core.runtime.SubMonitor;

/**
 * Supplies generated files and global tags; generate receives the collected Globals and a progress
 * monitor.
 */
public interface IFileSource
{
    public abstract void initialize( IGenerationSetting option );

    public abstract Collection<Global> getGlobals();

    public abstract Collection<IFile> getFiles();

    public abstract void generate( Globals globles, SubMonitor subMon );

    /**
     * Runs after every file source has generated; a source with nothing more to write does nothing.
     */
    public default void postGenerateCode( Globals globals )
    {
    }

}

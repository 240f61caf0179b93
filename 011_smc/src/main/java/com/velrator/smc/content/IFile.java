package com.velrator.smc.content;

import org.eclipse.core.runtime.IPath;

/**
 * A file to be generated. The defaults describe a file that is not generated, not overwritten and
 * without conflicts, and they ignore the encoding.
 */
public interface IFile
{
    /**
     * Return the name of file.
     * 
     * @return name of file
     */
    public String getFileName();

    /**
     * Return extend name of file.
     * 
     * @return extend name of file
     */
    public String getFileExtend();

    /**
     * Get generated path.
     * 
     * @return generated path
     */
    public IPath getGeneratePath();

    public default boolean getGenerate()
    {
        return false;
    }

    public default void setEncode( String encode )
    {
    }

    public default boolean isOverwrited()
    {
        return false;
    }

    public default boolean hasConfliction()
    {
        return false;
    }

    public default IPath getPreGeneratePath()
    {
        return null;
    }

    public default void generate( Globals globles )
    {
    }

    /**
     * Get full path of file.
     * 
     * @return full path
     */
    public static IPath getFullPath( IFile file )
    {
        // Name and extension are always joined with a dot. Example: "src" with "main" and "c"
        // gives "src/main.c"; an empty extension leaves "main.".
        IPath fullPath = file.getGeneratePath().append( file.getFileName() + "." + file.getFileExtend() );
        return fullPath;
    }

}

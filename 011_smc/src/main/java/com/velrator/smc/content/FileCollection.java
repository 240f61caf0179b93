package com.velrator.smc.content;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Files keyed by the OS form of their full path; adding a file with the same path replaces the
 * earlier one.
 */
public class FileCollection
{
    private Map<String, IFile> filesMap = new HashMap<String, IFile>();

    /**
     * Add a file into collection.
     * 
     * @param file
     *            file to be added.
     */
    public void addFile( IFile file )
    {
        // Key example: generate path "src/gen", name "main" and extension "c" give
        // "src/gen/main.c" in OS form.
        filesMap.put( IFile.getFullPath( file ).toOSString(), file );
    }

    /**
     * Add files into collection.
     * 
     * @param files
     *            files to be added.
     */
    public void addFiles( Collection<IFile> files )
    {
        for ( IFile file : files )
        {
            filesMap.put( IFile.getFullPath( file ).toOSString(), file );
        }

    }

    /**
     * Return <code>true<code> if this collection contains file.
     * 
     * @param fullpath
     *            full path of file.
     * @return <code>true<code> if this collection contains file.
     */
    public boolean containsFile( String fullpath )
    {
        // Lookups must use the same OS-string form that addFile stores.
        return filesMap.containsKey( fullpath );
    }

    /**
     * Get file with file path.
     * 
     * @param fullpath
     *            full path of file.
     * @return file with file path.
     */
    public IFile getFile( String fullpath )
    {
        return filesMap.get( fullpath );
    }

    /**
     * All files in collection.
     * 
     * @return all files in collection.
     */
    public Collection<IFile> getFiles()
    {
        // A read-only view that still reflects files added later.
        return Collections.unmodifiableCollection( filesMap.values() );
    }
}

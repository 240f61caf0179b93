/*
 * Holds one generation outcome: a file collection and a globals collection. The no-argument
 * constructor leaves both fields null until the setters fill them.
 */
package com.velrator.smc.content;

public class GenerationResult
{
    private FileCollection files;
    private Globals globals;

    public GenerationResult()
    {
    }

    public GenerationResult( FileCollection files, Globals globals )
    {
        this.files = files;
        this.globals = globals;
    }

    public FileCollection getFiles()
    {
        return files;
    }

    public void setFiles( FileCollection files )
    {
        this.files = files;
    }

    public Globals getGlobals()
    {
        return globals;
    }

    public void setGlobals( Globals globals )
    {
        this.globals = globals;
    }
}

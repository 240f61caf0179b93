package com.velrator.smc.tools.pins.codes.riscv;

import com.velrator.smc.content.IFile;

import org.eclipse.core.runtime.IPath;

/**
 * Produces Pin.h. The "h" extension makes the base class add port and pin tags for each symbolic
 * pin name.
 */
public class RISCVPinHeadCode extends AbstractRISCVPinCode implements IFile
{
    /**
     * The generate path.
     */
    protected IPath generatePath;
    
    /**
     * Constructor
     */
    public RISCVPinHeadCode()
    {
        super();
    }
    
    /**
     * Get the file name without extention, such as Pin
     * @return the file name without extention
     */
    @Override
    public String getFileName()
    {
        return "Pin";
    }

    /**
     * Get the file extention, such as h
     * @return the file extention (without dot)
     */
    @Override
    public String getFileExtend()
    {
        return "h";
    }

    /**
     * Get the generate path.
     * @return the generate parent path
     */
    public IPath getGeneratePath()
    {
        // Returns the stored parent path with r_pincfg appended. setGeneratePath must be called
        // first.
        return this.generatePath.append("r_pincfg");
    }

    /**
     * Set the generate path.
     * @param generatePath the generate parent path
     */
    public void setGeneratePath(IPath generatePath)
    {
        this.generatePath = generatePath;
    }
}

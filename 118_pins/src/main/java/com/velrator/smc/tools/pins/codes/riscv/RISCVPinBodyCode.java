package com.velrator.smc.tools.pins.codes.riscv;

import com.velrator.smc.content.IFile;

import org.eclipse.core.runtime.IPath;

/**
 * Produces Pin.c. The "c" extension makes the base class add a sub-tag with register values for
 * each allocated function.
 */
public class RISCVPinBodyCode extends AbstractRISCVPinCode implements IFile
{
    /**
     * The generate path.
     */
    protected IPath generatePath;
    
    /**
     * Constructor
     */
    public RISCVPinBodyCode()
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
     * Get the file extention, such as c
     * @return the file extention (without dot)
     */
    @Override
    public String getFileExtend()
    {
        return "c";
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

package com.velrator.smc.content;

import com.velrator.smc.service.project.ISMCProject;

import org.eclipse.core.runtime.IPath;

/**
 * A read-only view of one generation run: the project, output, previous-output and trash
 * locations, trash stamp and count, source encoding, and the switches for date output, PDF output,
 * unused-file removal, automatic generation, C++ output, first generation, overwriting and dual
 * generation.
 */
public interface IGenerationSetting
{

    /**
     * Get project.
     * 
     * @return project.
     */
    public ISMCProject getProject();

    /**
     * Get pre generated path.
     * 
     * @return pre generated path.
     */
    public IPath getPreGeneratePath();

    /**
     * Get generated path.
     * 
     * @return generated path.
     */
    public IPath getGeneratePath();

    /**
     * Get root trash path.
     * 
     * @return root trash path.
     */
    public IPath getRootTrashPath();

    /**
     * Get trash stamp.
     * 
     * @return trash stamp.
     */
    public String getTrashStamp();

    /**
     * Get internal trash path
     * 
     * @return trash path of current generation.
     */
    public IPath getInternalTrashPath();

    /**
     * Get trash count of project.
     * 
     * @return trash count of project.
     */
    public int getTrashCount();

    /**
     * Get encode for source file.
     * 
     * @return encode for source file.
     */
    public String getEncode();

    /**
     * Output generated date in code or not.
     * 
     * @return <code>true<code> if output generated date in code.
     */
    public boolean getOutputGenDate();

    /**
     * Output PDF?
     * 
     * @return <code>true<code> if output PDF.
     */
    public boolean getOutputPdf();

    /**
     * Remove files not used?
     * 
     * @return <code>true<code> if remove unused files.
     */
    public boolean getRemoveUnusedFiles();

    /**
     * Generated automatically?
     * 
     * @return <code>true<code> if generate automatically.
     */
    public boolean getAutoGenerate();

    /**
     * Generated files using C++ language?
     * 
     * @return <code>true<code> if generate files using C++ language.
     */
    public boolean getCPPLanguage();

    /**
     * First generation for project.
     * 
     * @return <code>true<code> if first generation.
     */
    public boolean getFirstGeneration();

    /**
     * Overwrite generated files?
     * 
     * @return <code>true<code> if overwriting generated files.
     */
    public boolean getCodeOverwrite();

    /**
     * Dual generation?
     * 
     * @return <code>true<code> if dual generation.
     */
    public boolean getIsDual();

}

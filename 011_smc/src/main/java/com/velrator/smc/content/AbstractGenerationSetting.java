/*
 * Holds one project's code-generation options in a mutable object. They cover the output and
 * previous-output directories, trash locations with a stamp and count, the file encoding, and
 * boolean switches. A subclass fills it in through initialize.
 * ContentUtility.createGenerateSetting calls initialize, passes the object to the project service,
 * then sets firstGeneration when the output and previous-output paths differ.
 */
package com.velrator.smc.content;

import com.velrator.smc.service.project.ISMCProject;

import org.eclipse.core.runtime.IPath;

public abstract class AbstractGenerationSetting implements IGenerationSetting {
	
	/**
	 * Has no public setter, so it stays null unless a subclass calls setProject.
	 */
	private ISMCProject project;
	
	/**
	 * Compared with generatePath by createGenerateSetting; unequal paths mark a first generation.
	 */
	private IPath preGeneratePath;
	
	private IPath generatePath;
	
	private IPath rootTrashPath;

	private IPath internalTrashPath;

	/**
	 * Charset name, exposed through getEncode and setEncode.
	 */
	private String encodeType;

	private String trashStamp;

	private int trashCount;

	private boolean outputGenDate;

	private boolean outputPdf;

	private boolean removeUnusedFiles;

	private boolean autoGenerate;

	private boolean cppLanguage;

	/**
	 * createGenerateSetting sets this to true when generatePath differs from preGeneratePath and
	 * never resets it there.
	 */
	private boolean firstGeneration;
	
	private boolean codeOverwrite;
	
	private boolean isDual;
		
	/**
	 * Called by createGenerateSetting right after construction, before the project service
	 * receives the setting.
	 */
	public abstract void initialize(ISMCProject project) ;

	@Override
	public ISMCProject getProject() {
		return project;
	}

	protected void setProject(ISMCProject project) {
		this.project = project;
	}
	
	@Override
	public IPath getPreGeneratePath() {
		return preGeneratePath;
	}


	public void setPreGeneratePath(IPath preGeneratePath) {
		this.preGeneratePath = preGeneratePath;
	}
	
	@Override
	public IPath getGeneratePath() {
		return generatePath;
	}


	public void setGeneratePath(IPath generatePath) {
		this.generatePath = generatePath;
	}

	@Override
	public IPath getRootTrashPath() {
		return rootTrashPath;
	}

	public void setRootTrashPath(IPath rootTrashPath) {
		this.rootTrashPath = rootTrashPath;
	}

	@Override
	public String getTrashStamp() {
		return trashStamp;
	}

	public void setTrashStamp(String trashStamp) {
		this.trashStamp = trashStamp;
	}

	@Override
	public IPath getInternalTrashPath() {
		return internalTrashPath;
	}

	public void setInternalTrashPath(IPath internalTrashPath) {
		this.internalTrashPath = internalTrashPath;
	}

	@Override
	public int getTrashCount() {
		return trashCount;
	}

	public void setTrashCount(int trashCount) {
		this.trashCount = trashCount;
	}

	@Override
	public String getEncode() {
		return encodeType;
	}

	public void setEncode(String encodeType) {
		this.encodeType = encodeType;
	}

	@Override
	public boolean getOutputGenDate() {
		return outputGenDate;
	}

	public void setOutputGenDate(boolean outputGenDate) {
		this.outputGenDate = outputGenDate;
	}

	@Override
	public boolean getRemoveUnusedFiles() {
		return removeUnusedFiles;
	}

	public void setRemoveUnusedFiles(boolean removeUnusedFiles) {
		this.removeUnusedFiles = removeUnusedFiles;
	}

	@Override
	public boolean getAutoGenerate() {
		return autoGenerate;
	}

	public void setAutoGenerate(boolean autoGenerate) {
		this.autoGenerate = autoGenerate;
	}

	@Override
	public boolean getOutputPdf() {
		return outputPdf;
	}

	public void setOutputPdf(boolean outputPdf) {
		this.outputPdf = outputPdf;
	}

	@Override
	public boolean getCPPLanguage() {
		return cppLanguage;
	}

	public void setCppLanguage(boolean cppLanguage) {
		this.cppLanguage = cppLanguage;
	}

	@Override
	public boolean getFirstGeneration() {
		return firstGeneration;
	}

	public void setFirstGeneration(boolean firstGeneration) {
		this.firstGeneration = firstGeneration;
	}

	@Override
	public boolean getCodeOverwrite() {
		return codeOverwrite;
	}

	public void setCodeOverwrite(boolean codeOverwrite) {
		this.codeOverwrite = codeOverwrite;
	}

	@Override
	public boolean getIsDual() {
		return isDual;
	}

	public void setIsDual(boolean isDual) {
		this.isDual = isDual;
	}
}

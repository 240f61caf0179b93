package com.velrator.smc.ui.page;

import java.io.File;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IStorage;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.ui.IFileEditorInput;
import org.eclipse.ui.IPersistableElement;

/**
 * Input of the SMC editor for a project file outside the workspace: it has no workspace file, and
 * getNormalFile gives the file itself.
 */
public class SmcEditorInput implements IFileEditorInput
{
	private File file;

	public SmcEditorInput(File file)
	{
		this.file = file;
	}

	public File getNormalFile()
	{
		return file;
	}

	@Override
	public IFile getFile()
	{
		return null;
	}

	@Override
	public IStorage getStorage()
	{
		return null;
	}

	@Override
	public boolean exists()
	{
		return file.exists();
	}

	@Override
	public ImageDescriptor getImageDescriptor()
	{
		return null;
	}

	@Override
	public String getName()
	{
		return file.getName();
	}

	@Override
	public IPersistableElement getPersistable()
	{
		return null;
	}

	@Override
	public String getToolTipText()
	{
		return file.getAbsolutePath();
	}

	@Override
	public <T> T getAdapter(Class<T> adapter)
	{
		return null;
	}

	/**
	 * The workbench finds an open editor by an equal input, so inputs of the same file are equal.
	 */
	@Override
	public boolean equals(Object obj)
	{
		return obj instanceof SmcEditorInput && ((SmcEditorInput) obj).file.equals(file);
	}

	@Override
	public int hashCode()
	{
		return file.hashCode();
	}
}

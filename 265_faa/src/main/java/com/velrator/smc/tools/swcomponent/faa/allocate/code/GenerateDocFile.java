package com.velrator.smc.tools.swcomponent.faa.allocate.code;

import com.velrator.smc.content.Globals;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.code.AbstractSWCFile;
import com.velrator.smc.tools.swcomponent.faa.FAAPlugin;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import org.eclipse.core.runtime.IPath;

public class GenerateDocFile extends AbstractSWCFile implements IFAACode {

	private File file;
	private String relatviePath;

	public GenerateDocFile(File file, String relativePath) {
		this.file = file;
		// Keeps only the folder part, so /a/b.txt for file b.txt becomes /a/, which
		// ConfigurationFileSource places under doc.
		this.relatviePath = relativePath.substring(0, relativePath.lastIndexOf(file.getName()));
	}

	public String getRelativePath() {
		return relatviePath;
	}

	@Override
	public void generate(Globals globles) {
		// Creates the target folder first. An existing target is left untouched, and a failed copy
		// is logged, not thrown.
		IPath generatePath = this.getGeneratePath();
		generatePath.toFile().mkdirs();

		generatePath = generatePath.append(File.separator).append(file.getName());
		File generateFile = generatePath.toFile();
		if (generateFile.exists()) {
			setOverwrited(false);
			return;
		}

		try {
			Files.copy(file.toPath(), generateFile.toPath());
			setOverwrited(true);
		} catch (IOException e) {
			setOverwrited(false);
			FAAPlugin.logException("copy doc failed", e);
		}
	}

	@Override
	public void setVersion(String version) {

	}

	@Override
	public void setCopyright(String copyright) {

	}

	@Override
	public void setEncode(String encode) {

	}

	@Override
	public ISMCProject getProject() {
		return null;
	}

	/**
	 * Returns the name without its last extension: a.b.txt gives a.b and README gives README.
	 */
	public String getFileName() {
		String fileName = file.getName();
		int dotIndex = fileName.lastIndexOf(".");
		if (dotIndex < 0) {
			return fileName;
		}
		return fileName.substring(0, dotIndex);
	}

	/**
	 * Returns the text after the last dot. With no dot, lastIndexOf gives -1, so the start index
	 * is 0 and the whole name is returned.
	 */
	public String getFileExtend() {
		String fileName = file.getName();
		String extension = fileName.substring(fileName.lastIndexOf(".")+1, fileName.length());
		return extension;
	}
}

/*
 * Base class for one generated output file. It holds the file name, extension, output directory,
 * the previous output directory, the encoding and state flags. generate creates
 * <generatePath>/<fileName>.<extend>, takes the text from generateContent and compares it with the
 * same-named file under preGeneratePath. When the two texts differ it passes both to mergeContent.
 * It skips the write when both locations are the same file and the text is unchanged. Subclasses
 * supply the content and may override the merge; overwrited and hasConflict report the outcome of
 * the last call.
 */
package com.velrator.smc.content;

import com.velrator.smc.SMCPlugin;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;

import org.eclipse.core.runtime.IPath;

public abstract class AbstractFile implements IFile {

	private String fileName;

	private String extend;

	private IPath generatePath;

	private IPath preGeneratePath;

	/**
	 * Defaults to true and is only exposed through getGenerate; generate itself does not read it.
	 */
	private boolean generate = true;

	/**
	 * Cleared at the start of every generate call and set only after a successful write, so it
	 * tells whether that call changed the file on disk.
	 */
	private boolean overwrited = true;

	private String encode;
	
	/**
	 * Set by mergeContent; the base implementation always clears it.
	 */
	private boolean hasConflict;

	public String getFileName() {
		return fileName;
	}

	public void setFileName(String fileName) {
		this.fileName = fileName;
	}

	public String getFileExtend() {
		return extend;
	}

	public void setFileExtend(String extend) {
		this.extend = extend;
	}

	public IPath getGeneratePath() {
		return generatePath;
	}

	public void setGeneratePath(IPath path) {
		generatePath = path;
	}

	public IPath getPreGeneratePath() {
		return preGeneratePath;
	}

	public void setPreGeneratePath(IPath path) {
		preGeneratePath = path;
	}

	@Override
	public boolean getGenerate() {
		return generate;
	}

	public void setGenerate(boolean generate) {
		this.generate = generate;
	}

	@Override
	public void setEncode(String encode) {
		this.encode = encode;
	}

	protected String getEncode() {
		return encode;
	}

	public boolean isOverwrited() {
		return overwrited;
	}

	protected void setOverwrited(boolean overwrited) {
		this.overwrited = overwrited;
	}
	
	public boolean hasConfliction() {
		return hasConflict;
	}

	protected void setConfliction(boolean conflict) {
		hasConflict = conflict;
	}

	@Override
	public void generate(Globals globles) {
		// Reset first so that every early return below leaves it false.
		setOverwrited(false);

		IPath generatePath = getGeneratePath();

		// mkdirs runs on the directory alone, before the file name is appended.
		generatePath.toFile().mkdirs();

		generatePath = generatePath.append(getFileName());

		// For example, file name "main" with extension "c" gives <generatePath>/main.c.
		generatePath = generatePath.addFileExtension(getFileExtend());

		File generateFile = generatePath.toFile();

		// If file is not exist, create it.
		try {
			// Only creates an empty file when none exists. An existing file keeps its text until
			// the final write, so it can still be read as the previous code when both paths are
			// the same.
			if (!generateFile.exists()) {
				generateFile.createNewFile();
			}
		} catch (IOException e) {
			SMCPlugin.logException(e);
			return;
		}

		String result = "";
		String preResult = "";
		// generate code into file
		try {
			result = generateContent(globles);
			// The previous text comes from the pre-generation location; an absent file yields an
			// empty string.
			preResult = getOldCode(getPreGenerateFile()).toString();
			// The merge runs only when the texts differ, and the write decision below uses the
			// merged result.
			if(!this.isSameText(result,preResult)){
				result = mergeContent(result,preResult);
			}
			if (!shouldOutputToFile(result, preResult)) {
				return;
			}
		} catch (Exception e) {
			SMCPlugin.logException("Fail to generate code for file", e);
			return;
		}

		// FileOutputStream truncates the file before the new text is written in the configured
		// encoding.
		try (Writer writer = new OutputStreamWriter(new FileOutputStream(generateFile), getEncode())) {
			writer.write(result);
			writer.flush();
			setOverwrited(true);
		} catch (IOException e) {
			SMCPlugin.logException("Fail to write file context to disk", e);
		}
	}

	/**
	 * The default merge keeps the new text and reports no conflict. Overrides can combine it with
	 * the previous text and call setConfliction.
	 */
	protected String mergeContent(String generationResult, String preGenerationResult) {
		setConfliction(false);
		return generationResult;
	}

	/**
	 * If the output has moved to another location, the file is always written, even with identical
	 * text. Otherwise it is written only when the text changed; for example, same directory and
	 * equal text gives false and the file is left untouched.
	 */
	private boolean shouldOutputToFile(String generationResult, String preGenerationResult) {
		File preGenerateFile = getPreGenerateFile();
		File generateFile = getGenerateFile();

		if (!generateFile.equals(preGenerateFile))
			return true;

		return !isSameText(generationResult, preGenerationResult);
	}
	private File getPreGenerateFile() {
		IPath preGenerateFilePath = getPreGeneratePath();
		preGenerateFilePath = preGenerateFilePath.append(getFileName());
		preGenerateFilePath = preGenerateFilePath.addFileExtension(getFileExtend());
		return preGenerateFilePath.toFile();
	}
	private File getGenerateFile() {
		IPath generateFilePath = getGeneratePath();
		generateFilePath = generateFilePath.append(getFileName());
		generateFilePath = generateFilePath.addFileExtension(getFileExtend());
		return generateFilePath.toFile();
	}

	/**
	 * Encodes and decodes the new text with the file encoding, so characters that encoding cannot
	 * hold are replaced just as they would be after a write and read. This keeps the comparison
	 * with text read from disk fair. If the round trip fails, the raw text is compared.
	 */
	private boolean isSameText(String generationResult, String preGenerationResult) {
		try {
			generationResult = new String(generationResult.getBytes(getEncode()), getEncode());
		} catch (Exception e) {
			SMCPlugin.logException("Fail to get generation result", e);
		}
		
		if (preGenerationResult.equals(generationResult))
			return true;

		return false;
	}
	/**
	 * Returns an empty builder for an absent file. After a read error it logs the error and
	 * returns whatever was read so far.
	 */
	protected final StringBuilder getOldCode(File generateFile) {
		StringBuilder oldCode = new StringBuilder();
		if (!generateFile.exists()) {
			return oldCode;
		}
		try (InputStreamReader reader = new InputStreamReader(new FileInputStream(generateFile), getEncode())) {
			while (reader.ready()) {
				oldCode.append((char) reader.read());
			}
		} catch (IOException e) {
			SMCPlugin.logException(e);
		}
		return oldCode;
	}

	/** generate Content */
	protected String generateContent(Globals globles) {
		// The base content is empty, so a subclass that does not override this writes an empty
		// file.
		return "";
	}

}

/*
 * Renders one template into a file under the "general" folder of the generation path and merges it
 * with the text from the previous generation. The constructor reads and parses the template.
 * Callers then fill the template's top tag dictionary through addTopTag and updateCodeHeaderFile,
 * and finally call generate. generate reads the earlier output from the pre-generation folder,
 * merges when the texts differ, writes the result and records whether the merge conflicted.
 */
package com.velrator.smc.riscv.clocks.code;

import com.velrator.smc.content.IGenerationSetting;
import com.velrator.smc.content.merge.ConflictDocumentParser;
import com.velrator.smc.content.merge.DocumentMerger;
import com.velrator.smc.parser.tagstrategy.TagDictionary;
import com.velrator.smc.parser.template.Template;
import com.velrator.smc.riscv.clocks.utils.Utils;
import com.velrator.smc.service.project.ISMCProject;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.eclipse.core.internal.filebuffers.SynchronizableDocument;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Platform;
import org.eclipse.jface.text.IDocument;
import org.osgi.framework.Version;

public class ClockCode {
	private String fileName;
	private String encode;
	private IPath generatePath;
	private IPath preGeneratePath;
	private URL templateUrl;
	private Template template = null;
	private TagDictionary toptag = null;
	private ISMCProject smcProject;
	private boolean isConflicted;

	public ClockCode(URL templateUrl, String fileName, IGenerationSetting generationSetting, ISMCProject smcProject) {
		this.smcProject = smcProject;
		this.fileName = fileName;
		encode = generationSetting.getEncode();
		// Both paths get the "general" segment appended, so the generated and previous files are
		// looked up in that subfolder.
		generatePath = generationSetting.getGeneratePath().append("general");
		preGeneratePath = generationSetting.getPreGeneratePath().append("general");
		this.templateUrl = templateUrl;
		template = getTemplate(smcProject);
		template.setMainTemplate(true);
		toptag = template.getSymbolTable().getTopTag();
	}

	public boolean generate() {
		File preGenerateFile = getPreGenerateFile();
		boolean iscreate = true;
		generatePath.toFile().mkdirs();
		final File generateFile = getGenerateFile();
		// When a previous file exists, its text becomes the template's old code. Otherwise an
		// empty output file is created; if createNewFile returns false because the file already
		// exists, generate returns false without writing.
		if (preGenerateFile.exists()) {
			getOldCode(template, preGenerateFile);
		} else {
			try {
				iscreate = generateFile.createNewFile();
			} catch (IOException e) {
				Utils.logExceptionWithMessage(e, "Failed to create code file.");
			}
		}

		if (iscreate) {
			String result = template.getCode().toString();
			String preResult = template.getOldCode().toString();
			// Texts that differ go through mergeContent, which also sets the conflict flag. The
			// result is written when the output and previous files differ in path or the final
			// text differs from the previous one, and true is returned only after a successful
			// write.
			if (!isSameText(result, preResult)) {
				result = mergeContent(result, preResult);
			}
			if (!generateFile.equals(preGenerateFile) || !isSameText(result, preResult)) {
				try (OutputStreamWriter OSWriter = new OutputStreamWriter(new FileOutputStream(generateFile),
						encode)) {
					OSWriter.write(result);
					OSWriter.flush();
					return true;
				} catch (IOException e) {
					Utils.logExceptionWithMessage(e, "Failed to write code file.");
					return false;
				}
			}
			return false;
		}
		return iscreate;
	}

	/**
	 * Compares the generation result, round-tripped through the output
	 * encoding, with the previous generation result.
	 * 
	 * @param generationResult
	 * @param preGenerationResult
	 * @return true if both texts are equal
	 */
	private boolean isSameText(String generationResult,
			String preGenerationResult) {
		try {
			// Encoding and then decoding with the output encoding replaces characters that
			// encoding cannot represent, so the comparison matches what would reach the disk. If
			// the encoding is unsupported, the original text is compared.
			generationResult = new String(generationResult.getBytes(encode), encode);
		} catch (Exception e) {
			Utils.logExceptionWithMessage(e, "Fail to get generation result");
		}
		return preGenerationResult.equals(generationResult);
	}

	protected String mergeContent(final String result, final String preResult) {
		final IDocument conflictDocument = new SynchronizableDocument();
		conflictDocument.set(preResult);
		final IDocument thisDocument = new SynchronizableDocument();
		thisDocument.set(result);
		DocumentMerger merger = new DocumentMerger(new DocumentMerger.IDocumentMergerInput() {
			@Override
			public IDocument getDocument(char contributor) {
				// Contributor 'L' gets the previous text after ConflictDocumentParser has
				// processed it into a new document; every other contributor gets the freshly
				// generated text.
				if ('L' == contributor) {
					ConflictDocumentParser conflictDocumentParser = new ConflictDocumentParser(
							conflictDocument);
					IDocument lastDocument = new SynchronizableDocument();
					conflictDocumentParser.parseDocument(lastDocument, true);
					return lastDocument;
				} else {
					return thisDocument;
				}
			}
		});
		this.setConflicted(merger.hasConflict());
		return merger.getMergeResult();
	}

	boolean isConflicted()
	{
		return isConflicted;
	}
	private void setConflicted(boolean conflicted)
	{
		this.isConflicted = conflicted;
	}

	/**
	 * Read old file generated body
	 * 
	 * @param codeTemplate
	 * @param generateFile
	 */
	private void getOldCode(Template codeTemplate, File generateFile) {
		if (generateFile.exists()) {
			try (InputStreamReader inReader = new InputStreamReader(new FileInputStream(generateFile), encode)) {
				// Characters are appended one at a time while the reader reports ready, decoded
				// with the output encoding.
				while (inReader.ready()) {
					codeTemplate.getOldCode().append((char) inReader.read());
				}
			} catch (IOException e) {
				Utils.logExceptionWithMessage(e, "Failed to read code file.");
			}
		}
	}

	public Template geTemplate() {
		return template;
	}

	/**
	 * The call is ignored when the template has no top tag dictionary.
	 */
	public void addTopTag(String key, String value) {
		if (toptag != null) {
			toptag.addTag(key, value);
		}
	}

	public void updateCodeHeaderFile() {
		addTopTag("copyright", "2023 Example Corporation");
		addTopTag("filename", this.fileName);
		// The version tag is major.minor.micro of the clocks bundle, so bundle version 1.2.3 with
		// any qualifier gives "1.2.3". The date uses yyyy-MM-dd, and pincount is the platform's
		// pin count.
		Version version = Platform.getBundle("com.velrator.smc.tools.clocks.riscv").getVersion();
		addTopTag("version",
				String.format("%d.%d.%d", version.getMajor(), version.getMinor(), version.getMicro()));
		addTopTag("chipname", Utils.getPlatform(smcProject).getId());
		addTopTag("today", getDate());
		addTopTag("pincount", String.valueOf(Utils.getPlatform(smcProject).getPinCount()));
	}

	private String getDate() {
		Date date = new Date();
		SimpleDateFormat from = new SimpleDateFormat("yyyy-MM-dd");
		return from.format(date);
	}

	private Template getTemplate(ISMCProject smcProject) {
		StringBuilder content_temp = new StringBuilder();
		// The template is always read as UTF-8, whatever the output encoding. On a read error, the
		// text read so far, possibly empty, is still parsed.
		try (InputStreamReader isReader = new InputStreamReader(templateUrl.openStream(), "UTF-8")) {
			int ch;
			while ((ch = isReader.read()) != -1) {
				content_temp.append((char) ch);
			}
		} catch (IOException e) {
			Utils.logException(e);
		}
		return new Template(content_temp.toString().toCharArray(), smcProject);
	}

	private File getPreGenerateFile() {
		IPath preGenerateFilePath = preGeneratePath.append(fileName);
		File preGenerateFile = preGenerateFilePath.toFile();
		return preGenerateFile;
	}

	private File getGenerateFile() {
		IPath generateFilePath = generatePath.append(fileName);
		File generateFile = generateFilePath.toFile();
		return generateFile;
	}
}

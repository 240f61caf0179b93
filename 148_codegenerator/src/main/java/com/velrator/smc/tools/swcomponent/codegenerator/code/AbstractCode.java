package com.velrator.smc.tools.swcomponent.codegenerator.code;

import com.velrator.smc.common.utility.EncodeType;
import com.velrator.smc.content.Globals;
import com.velrator.smc.content.merge.ConflictDocumentParser;
import com.velrator.smc.content.merge.DocumentMerger;
import com.velrator.smc.parser.tagstrategy.TagDictionary;
import com.velrator.smc.parser.template.Template;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.code.AbstractTemplateFile;
import com.velrator.smc.tools.swcomponent.codegenerator.CGPlugin;

import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;

import org.eclipse.core.internal.filebuffers.SynchronizableDocument;
import org.eclipse.jface.text.IDocument;

public abstract class AbstractCode extends AbstractTemplateFile implements ICode {

	private String version;

	private String copyright;

	private URL template;

	private ISMCProject project;

	/**
	 * Defaults that subclasses may overwrite; ConfigurationCode replaces the version with its
	 * component's version.
	 */
	public AbstractCode() {
		setCopyright("2022 Example Vendor Inc.");
		setVersion("1.0.0.0");
		setEncode(EncodeType.SYSTEM.getKey());
	}

	protected String getVersion() {
		return version;
	}

	@Override
	public void setVersion(final String version) {
		this.version = version;
	}

	protected String getCopyright() {
		return copyright;
	}

	@Override
	public void setCopyright(final String copyright) {
		this.copyright = copyright;
	}

	@Override
	public void setTempleate(final URL template) {
		this.template = template;
	}

	protected URL getTemplate() {
		return this.template;
	}

	protected ISMCProject getProject() {
		return project;
	}

	@Override
	public void setProject(final ISMCProject project) {
		this.project = project;
	}

	protected String generate(final Template codeTemplate, final Globals globals) {

		final TagDictionary topTag = codeTemplate.getSymbolTable().getTopTag();

		// For file name "Config_UART0" and extension "c" the filename tag is "Config_UART0.c".
		topTag.addTag("filename", getFileName() + "." + getFileExtend());

		if (getOutputGenDate()) {
			topTag.addTag("today", getDate());
		}

		topTag.addTag("copyright", getCopyright());

		topTag.addTag("version", getVersion());

		// These flag tags are added only as "true"; when off they are absent rather than "false".
		if (getInitAPIMode()) {
			topTag.addTag("APIInitMode", "true");
		}

		if (getRawDataAPIStyle()) {
			topTag.addTag("RawDataAPIStyle", "true");
		}

		generatePlatformTags(codeTemplate, globals);
		generateToolchainTags(codeTemplate, globals);
		generateGlobalTags(codeTemplate, globals.getGlobals());
		// The subclass hook runs after all shared tags, and generateCode then reads the finished
		// dictionary.
		generateTags(codeTemplate, globals);

		return generateCode(codeTemplate);
	}

	protected void generateTags(final Template codeTemplate, final Globals globals) {
	}

	protected abstract String generateCode(final Template codeTemplate);

	protected String mergeContent(final String result, final String preResult) {

		// The earlier output feeds the 'L' side of the merge and the new result the other side.
		final IDocument conflictDocument = new SynchronizableDocument();
		conflictDocument.set(preResult);

		final IDocument thisDocument = new SynchronizableDocument();
		thisDocument.set(result);

		final DocumentMerger merger = new DocumentMerger(new DocumentMerger.IDocumentMergerInput() {

			@Override
			public IDocument getDocument(final char contributor) {
				// 'L' is the previously generated content side
				if ('L' == contributor) {
					// A fresh parsed copy of the earlier output is built each time the merger asks
					// for this side.
					final ConflictDocumentParser conflictDocumentParser = new ConflictDocumentParser(conflictDocument);
					final IDocument lastDocument = new SynchronizableDocument();
					conflictDocumentParser.parseDocument(lastDocument, true);
					return lastDocument;
				} else {
					return thisDocument;
				}
			}
		});

		// The conflict flag is set before the merged text is returned, so callers can check it
		// right after.
		setConfliction(merger.hasConflict());

		return merger.getMergeResult();
	}

	protected Template readTemplate() {

		final StringBuilder builder = new StringBuilder();

		try (InputStreamReader reader = new InputStreamReader(template.openStream(), "UTF-8");) {

			int c;
			while ((c = reader.read()) != -1) {
				builder.append((char) c);
			}

		} catch (final IOException e) {
			// On a read error the text read so far, possibly empty, still becomes the template.
			CGPlugin.logException(e);
		}

		return new Template(builder.toString().toCharArray(), project);
	}

}

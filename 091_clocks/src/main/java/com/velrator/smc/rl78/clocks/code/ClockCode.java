/*
 * Renders one template-based source file. The constructor reads the template from a URL, the
 * caller then adds tags to its top dictionary, and generate writes the rendered code. Before
 * rendering, generate passes any file already at the output path to the template as old code. Tags
 * must be added before generate, because the code text is taken from the template at that point.
 */
package com.velrator.smc.rl78.clocks.code;

import com.velrator.smc.parser.tagstrategy.TagDictionary;
import com.velrator.smc.parser.template.Template;
import com.velrator.smc.rl78.clocks.utils.Utils;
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

import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Platform;
import org.osgi.framework.Bundle;
import org.osgi.framework.Version;

public class ClockCode {

	private String fileName;
	private String encode;
	private IPath generatePath;
	private URL templateUrl;

	private Template template = null;
	private TagDictionary toptag = null;
	private ISMCProject smcProject;

	public ClockCode(URL bspPath, String fileName, String encode, IPath generatePath, ISMCProject smcProject) {
		this.smcProject = smcProject;
		this.fileName = fileName;
		this.encode = encode;
		this.generatePath = generatePath;
		this.templateUrl = bspPath;

		// The template is read here, so an unreadable URL gives a logged exception and a template
		// built from an empty text rather than a failing constructor.
		this.template = getTemplate(smcProject);
		this.template.setMainTemplate(true);
		this.toptag = template.getSymbolTable().getTopTag();
	}

	public void generate() {
		generatePath.toFile().mkdirs();
		IPath output = generatePath.append(fileName);

		getOldCode(template);

		// The output is written in the encoding passed to the constructor; write errors are
		// logged, not thrown.
		try (final OutputStreamWriter writer = new OutputStreamWriter(new FileOutputStream(output.toFile()), this.encode)) {
			String result = template.getCode().toString();
			writer.write(result);
		} catch (IOException e) {
			Utils.logException(e);
		}
	}

	public Template geTemplate() {
		return this.template;
	}

	/**
	 * Without a top dictionary every tag call does nothing.
	 */
	public void addTopTag(String name, String value) {
		if (toptag != null) {
			toptag.addTag(name, value);
		}
	}

	public void updateCodeHeaderFile() {
		this.addTopTag("copyright", "2020 Sample Vendor Inc.");
		this.addTopTag("filename", this.fileName);
		Bundle bundle = Platform.getBundle("com.velrator.smc.tools.clocks.rl78");
		Version version = bundle.getVersion();
		// Only the major, minor and micro parts of the bundle version are used, so version
		// 2.4.1.qualifier becomes "2.4.1".
		this.addTopTag("version",
				String.format("%d.%d.%d", version.getMajor(), version.getMinor(), version.getMicro()));
		this.addTopTag("chipname", Utils.getPlatform(smcProject).getId());
		this.addTopTag("today", getDate());
		this.addTopTag("pincount", String.valueOf(Utils.getPlatform(smcProject).getPinCount()));
	}

	private String getDate() {
		Date date = new Date();
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		return sdf.format(date);
	}

	private Template getTemplate(ISMCProject smcProject) {
		StringBuilder sb = new StringBuilder();
		// The template is always decoded as UTF-8, whatever the output encoding is.
		try (final InputStreamReader reader = new InputStreamReader(this.templateUrl.openStream(), "UTF-8")) {
			while (reader.ready()) {
				sb.append((char) reader.read());
			}
		} catch (IOException e) {
			Utils.logException(e);
		}
		return new Template(sb.toString().toCharArray(), smcProject);

	}

	/**
	 * Loads the existing output file, decoded with the output encoding, into the template's
	 * old-code buffer; nothing is loaded when the file does not exist yet.
	 */
	private void getOldCode(Template template) {
		IPath oldCodePath = generatePath.append(fileName);
		File trashFile = oldCodePath.toFile();
		if (trashFile.exists()) {
			try (final InputStreamReader reader = new InputStreamReader(new FileInputStream(trashFile), this.encode)) {
				while (reader.ready()) {
					template.getOldCode().append((char) reader.read());
				}
			} catch (IOException e) {
				Utils.logException(e);
			}
		}
	}

}

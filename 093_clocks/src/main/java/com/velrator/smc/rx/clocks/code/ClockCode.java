/*
 * Renders one template into a file in the "general" folder under the generation path. The
 * constructor reads the template from a URL and takes its top-level tag table. Callers then add
 * tags with addTopTag or updateCodeHeaderFile, call generate, and ask isOverwritten whether the
 * file was written. generate loads the file from the previous generation path as old code. It
 * writes only when the new text differs from that old code or the two generation paths differ.
 */
package com.velrator.smc.rx.clocks.code;

import com.velrator.smc.content.IGenerationSetting;
import com.velrator.smc.parser.tagstrategy.TagDictionary;
import com.velrator.smc.parser.template.Template;
import com.velrator.smc.rx.clocks.utils.Utils;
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

public class ClockCode {

	private Template template = null;
	private IPath generatePath;
	private URL templateUrl;
	private TagDictionary toptag = null;
	private String fileName;
	private IGenerationSetting setting;

	/**
	 * Reads true until generate runs. generate resets it to false and sets it back only after a
	 * successful write.
	 */
	private boolean isOverwritten = true;

	public ClockCode(URL templateUrl, String fileName, IGenerationSetting setting) {
		this.setting = setting;
		this.fileName = fileName;
		this.generatePath = setting.getGeneratePath().append("general");
		this.templateUrl = templateUrl;
		// The template is read at construction. If reading fails, the exception is logged and the
		// template is built from whatever characters were read, possibly none.
		this.template = getTemplate(setting.getProject());
		this.template.setMainTemplate(true);
		// Tags added later are stored in this top-level table. When it is null, addTopTag does
		// nothing.
		this.toptag = template.getSymbolTable().getTopTag();
	}

	public void generate() {
		this.isOverwritten = false;
		this.generatePath.toFile().mkdirs();
		IPath toFile = generatePath.append(fileName);

		// Fills the template's old-code buffer from the previous output. The buffer gets nothing
		// from disk if that file does not exist.
		getOldCode(this.template);
		String oldSource = this.template.getOldCode().toString();
		String newSource = this.template.getCode().toString();

		// With an unchanged generation path and identical text the write is skipped, so the file
		// keeps its timestamp and isOverwritten stays false.
		if (isGenLocationChanged() || !newSource.equals(oldSource)) {
			try (OutputStreamWriter fileWriter = new OutputStreamWriter(new FileOutputStream(toFile.toFile()),
					this.setting.getEncode())) {
				fileWriter.write(newSource);
				// Set only after write returns without an exception. A failed write is logged and
				// leaves the flag false.
				this.isOverwritten = true;
			} catch (IOException e) {
				Utils.logException(e);
			}
		}
	}

	public void addTopTag(String key, String value) {
		if (this.toptag != null) {
			this.toptag.addTag(key, value);
		}
	}

	public void updateCodeHeaderFile() {
		addTopTag("copyright", "2019 Velrator Electronics Corporation");
		addTopTag("filename", this.fileName);
		addTopTag("version", "2.1.0");
		addTopTag("chipname", Utils.getPlatform(this.setting.getProject()).getId());
		// The date tag is added only when the setting asks for it. Without it, regenerating
		// identical settings on another day still produces identical text, so the write can be
		// skipped.
		if (this.setting.getOutputGenDate()) {
			addTopTag("today", getDate());
		}
	}

	private String getDate() {
		Date timeNow = new Date();
		SimpleDateFormat dateform = new SimpleDateFormat("yyyy-MM-dd");
		return dateform.format(timeNow);
	}

	private Template getTemplate(ISMCProject smcProject) {
		StringBuilder sb = new StringBuilder();
		// The template is always decoded as UTF-8, whereas the old and new output files use the
		// project encoding from the setting.
		try (InputStreamReader in = new InputStreamReader(this.templateUrl.openStream(), "UTF-8")) {
			int c;
			while ((c = in.read()) != -1) {
				sb.append((char) c);
			}
		} catch (IOException e) {
			Utils.logException(e);
		}
		return new Template(sb.toString().toCharArray(), smcProject);
	}

	private void getOldCode(Template template) {
		IPath fullpath = setting.getPreGeneratePath().append("general").append(fileName);
		File oldCodeFile = fullpath.toFile();
		if (oldCodeFile.exists()) {
			try (InputStreamReader in = new InputStreamReader(new FileInputStream(oldCodeFile),
					this.setting.getEncode())) {
				while (in.ready()) {
					template.getOldCode().append((char) in.read());
				}
			} catch (IOException e) {
				Utils.logException(e);
			}
		}
	}

	public boolean isOverwritten() {
		return isOverwritten;
	}

	/**
	 * Compares the string forms of the current and previous generation paths. A null setting
	 * counts as unchanged.
	 */
	private boolean isGenLocationChanged() {
		if (this.setting != null
				&& !setting.getGeneratePath().toString().equals(setting.getPreGeneratePath().toString()))
			return true;
		return false;
	}
}

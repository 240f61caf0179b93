package com.velrator.smc.tools.clocks.code;

import com.velrator.smc.content.CustomPathUtil;
import com.velrator.smc.parser.tagstrategy.TagDictionary;
import com.velrator.smc.parser.template.Template;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.clocks.ClockPlugin;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;

/**
 * The Class ClockCode.
 */
public class ClockCode {

	private Template template = null;

	private TagDictionary toptag = null;

	private String relativePath;

	private String fileName;
	private URL templateUrl;

	private ISMCProject smcProject;

	/**
	 * Instantiates a new clock code.
	 * 
	 * @param earlyUrl
	 *            the template URL
	 * @param filename
	 *            the filename
	 * @param project
	 *            the project
	 */
	public ClockCode(URL earlyUrl, String filename, ISMCProject project) {
		fileName = filename;
		templateUrl = earlyUrl;
		smcProject = project;

		// Loading and parsing happen here, so templateUrl must be assigned first. A read failure
		// is only logged, and whatever text was read is still parsed.
		template = getTemplate(project);
		
		template.setMainTemplate(true);		
		toptag = template.getSymbolTable().getTopTag();
	}

	/**
	 * Generate.
	 * 
	 * @param outputdir
	 *            the base output directory
	 */
	public void generate(IPath outputdir) {
		// setRelativePath must be called before generating.
		IPath path = outputdir.append(relativePath);

		// A custom generated path replaces outputdir entirely, but relativePath is still appended
		// to it.
		if (CustomPathUtil.hasCustomPath(smcProject)) {
			IPath hoPath = Path.fromOSString(CustomPathUtil
					.getGeneratedPath(smcProject));
			path = hoPath.append(relativePath);
		}

		// Directories are created before the file name is appended, so the file itself does not
		// become a directory.
		path.toFile().mkdirs();
		
		path = path.append(fileName);

		File file = path.toFile();

		// An existing file is overwritten. Write errors are logged, not rethrown.
		try (FileWriter fw = new FileWriter(file)) {
			String data = template.getCode().toString();
			fw.write(data);
			fw.flush();
		} catch (IOException e) {
			ClockPlugin.logException(e);
		}
	}

	public void setRelativePath(String path) {
		relativePath = path;
	}

	public String getRelativePath() {
		return relativePath;
	}

	public void addTopTag(String key, String value) {
		// Ignored when the parsed template has no top tag.
		if (toptag != null) {
			toptag.addTag(key, value);
		}
	}
	
	/**
	 * Adds the header tags of the generated file.
	 * 
	 * @param platformid
	 *            the platform id
	 */
	public void updateCodeHeaderFile(String platformid) {
		addTopTag("filename", fileName); //$NON-NLS-1$
		addTopTag("today", getDate()); //$NON-NLS-1$
		addTopTag("copyright", ClockPlugin.getCopyright()); //$NON-NLS-1$
		addTopTag("version", ClockPlugin.getVersion()); //$NON-NLS-1$

		 addTopTag("chipname", platformid); //$NON-NLS-1$

	}

	/**
	 * Gets the template.
	 * 
	 * @param smart
	 *            the smart
	 * 
	 * @return the template
	 */
	private Template getTemplate(ISMCProject smart) {

		StringBuilder sb = new StringBuilder();

		try (InputStreamReader in = new InputStreamReader(templateUrl.openStream(), "UTF-8")) { //$NON-NLS-1$
			while (in.ready()) {
				sb.append((char) in.read());
			}
		} catch (Exception e) {
			ClockPlugin.logException(e);
		}

		// Start to parse
		Template temp = new Template(sb.toString().toCharArray(), smart);
		return temp;

	}

	private String getDate() {
		Date date = new Date();
		// Year-month-day in the default time zone. A new formatter is made per call because
		// SimpleDateFormat is not thread-safe.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd"); //$NON-NLS-1$
		return sdf.format(date);
	}

}

/*
 * Turns a page table into one generated source file built from a template read from disk. The
 * constructor reads the template with the configured encoding and refills the shared map from
 * attribute display text to tag names. Callers then set the relative path, add header tags with
 * updateCodeHeaderFile, optionally add one sub-tag group per entry with updateCodeCentent, and
 * call generate last, which merges in the earlier output, writes the result and removes the backup
 * folder.
 */
package com.velrator.smc.tools.mmu.code;

import com.velrator.smc.common.utility.EncodeType;
import com.velrator.smc.content.CustomPathUtil;
import com.velrator.smc.parser.tagstrategy.TagDictionary;
import com.velrator.smc.parser.template.Template;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.mmu.BundleUtils;
import com.velrator.smc.tools.mmu.model.PageTable;
import com.velrator.smc.tools.mmu.model.PageTableEntry;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.math.BigInteger;
import java.net.MalformedURLException;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.io.FileUtils;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.preferences.IEclipsePreferences;
import org.eclipse.core.runtime.preferences.InstanceScope;
import org.osgi.framework.Version;

public class MmuCode {

	/**
	 * Name of the template file, reused unchanged as the output file name.
	 */
	private String fileName;
	private String relativePath;
	private URL templateUrl;
	private Template template = null;
	private TagDictionary toptag = null;
	private ISMCProject smcProject;

	private static final String MMU_VIRTUAL_ADDRESS_TAG = "MMU_VIRTUAL_ADDRESS";
	private static final String MMU_PHYSICAL_ADDRESS_TAG = "MMU_PHYSICAL_ADDRESS";
	private static final String MMU_SIZE_TAG = "MMU_SIZE";
	private static final String MMU_ATTRIBUTES_TAG = "MMU_ATTRIBUTES";

	/**
	 * Static, so every instance shares it; each constructor puts the same entries again, keyed by
	 * the attribute's display text.
	 */
	private static Map<String, String> attributeNoMap = new HashMap<String, String>();
	private PageTable fPageTable;
	/**
	 * Sub-tag map taken from the template's symbol table; updateCodeCentent puts one entry per
	 * page table entry into it.
	 */
	private Map<String, TagDictionary> subTags = null;

	private static final String SMC_PREFS_PLUGIN_ID = "com.velrator.smc.prefs";
	private static final String CODE_ENCODING_KEY = "txtEncode";
	/**
	 * Charset for reading the template, reading the old output and writing the new one;
	 * getTemplate replaces this default before any of them.
	 */
	private String encode = "UTF-8";

	public MmuCode(ISMCProject project, File templateFile, PageTable pageTable) {

		this.smcProject = project;
		this.fileName = templateFile.getName();
		try {
			// templateUrl must be set before getTemplate runs, since getTemplate opens it; if
			// conversion fails, the read error is logged and the template is built from empty
			// text.
			templateUrl = templateFile.toURI().toURL();
		} catch (MalformedURLException e) {
			BundleUtils.logException(e);
		}

		this.template = this.getTemplate(project);
		template.setMainTemplate(true);
		this.toptag = template.getSymbolTable().getTopTag();
		this.fPageTable = pageTable;

		subTags = template.getSymbolTable().getSubTag();

		// Several labels share a tag: the plain and Non-secure Normal labels map to the same
		// MMU_ATTR_NORMAL names, while the Secure labels get the _S variants.
		attributeNoMap.put("Strongly-ordered (Secure)", "MMU_ATTR_STRONGLY");
		attributeNoMap.put("Strongly-ordered (Non-secure)", "MMU_ATTR_STRONGLY_NS");
		attributeNoMap.put("Strongly-ordered (Non-secure, Executable)", "MMU_ATTR_STRONGLY_NS_EXECUTABLE");
		attributeNoMap.put("Device (Secure)", "MMU_ATTR_DEVICE");
		attributeNoMap.put("Device (Non-secure)", "MMU_ATTR_DEVICE_NS");
		attributeNoMap.put("Normal (L1-cacheable)", "MMU_ATTR_NORMAL_L1CACHE");
		attributeNoMap.put("Normal (L2-cacheable)", "MMU_ATTR_NORMAL_L2CACHE");
		attributeNoMap.put("Normal (L1/L2-cacheable)", "MMU_ATTR_NORMAL_L1L2CACHE");
		attributeNoMap.put("Normal (Non-cacheable)", "MMU_ATTR_NORMAL");
		attributeNoMap.put("Reserved", "MMU_ATTR_RESERVED");
		attributeNoMap.put("Normal (Non-secure, L1-cacheable)", "MMU_ATTR_NORMAL_L1CACHE");
		attributeNoMap.put("Normal (Non-secure, L2-cacheable)", "MMU_ATTR_NORMAL_L2CACHE");
		attributeNoMap.put("Normal (Non-secure, L1/L2-cacheable)", "MMU_ATTR_NORMAL_L1L2CACHE");
		attributeNoMap.put("Normal (Non-secure, Non-cacheable)", "MMU_ATTR_NORMAL");
		attributeNoMap.put("Normal (Secure, L1-cacheable)", "MMU_ATTR_NORMAL_S_L1CACHE");
		attributeNoMap.put("Normal (Secure, L2-cacheable)", "MMU_ATTR_NORMAL_S_L2CACHE");
		attributeNoMap.put("Normal (Secure, L1/L2-cacheable)", "MMU_ATTR_NORMAL_S_L1L2CACHE");
		attributeNoMap.put("Normal (Secure, Non-cacheable)", "MMU_ATTR_NORMAL_S");
	}

	public void generate() {
		// The output folder is the project path plus relativePath, or the custom generated path
		// plus relativePath when custom paths are on, so setRelativePath must be called first.
		IPath output = smcProject.getPath().append(relativePath);

		// Use Custom Paths if they are enabled.
		if (CustomPathUtil.hasCustomPath(smcProject)) {
			IPath customBasePath = Path.fromOSString(CustomPathUtil.getGeneratedPath(smcProject));
			// Construct the complete custom path.
			output = customBasePath.append(relativePath);
		}

		output.toFile().mkdirs();
		output = output.append(fileName);
		File file = output.toFile();

		// The old file is read into the template before FileOutputStream truncates it.
		addOldCodeToTemplate(file, template);
		// Writes with encode, the same charset used for reading.
		try (OutputStreamWriter writer = new OutputStreamWriter(new FileOutputStream(file), encode);) {
			String result = template.getCode().toString();
			writer.write(result);
			writer.flush();
		} catch (IOException e) {
			BundleUtils.logException(e);
		}

		// Runs after the write, whether or not the write succeeded.
		deleteBackup();
	}

	public void setRelativePath(String relativePath) {
		this.relativePath = relativePath;
	}

	public String getRelativePath() {
		return relativePath;
	}

	public void addTopTag(String key, String value) {
		if (this.toptag != null) {
			this.toptag.addTag(key, value);
		}
	}

	public void updateCodeHeaderFile() {
		// today is the current date as yyyy-MM-dd, and version is the bundle's major.minor.micro.
		addTopTag("filename", fileName);
		addTopTag("today", getDate());
		addTopTag("copyright", "2018 Example Vendor Inc.");
		addTopTag("version", getVersion());
	}

	public void updateCodeCentent() {
		List<PageTableEntry> pagelist = this.fPageTable.getTable();

		for (int i = 0; i < pagelist.size(); i++) {
			// Only the first attribute of each entry picks the attribute tag, so every entry needs
			// at least one attribute.
			String attribteValue = pagelist.get(i).getAttributes().get(0).getSelectedValue();
			String attribteTagValue = getAttributeTag(attribteValue);

			BigInteger virtualAddress = pagelist.get(i).getVirtualAddress();
			BigInteger physicalAddress = pagelist.get(i).getPhysicalAddress();
			String size = pagelist.get(i).getSize().toString();

			// The sub-tag is keyed by the decimal virtual address, so two entries with the same
			// virtual address leave only the later one in subTags.
			TagDictionary subTag = new TagDictionary(pagelist.get(i).getVirtualAddress().toString());
			// Addresses print as eight-digit uppercase hex, e.g. 4096 becomes 0x00001000, and
			// larger values print more digits; size is kept as its toString text.
			subTag.addTag(MMU_VIRTUAL_ADDRESS_TAG, String.format("0x%08X", virtualAddress.longValue()));
			subTag.addTag(MMU_PHYSICAL_ADDRESS_TAG, String.format("0x%08X", physicalAddress.longValue()));
			subTag.addTag(MMU_SIZE_TAG, size);
			subTag.addTag(MMU_ATTRIBUTES_TAG, attribteTagValue);
			subTag.setParent(toptag);
			subTags.put(subTag.getName(), subTag);
		}
	}

	private Template getTemplate(ISMCProject smcProject) {
		StringBuilder builder = new StringBuilder();

		// The encoding starts as the system key and is replaced by the txtEncode preference from
		// the shared preferences node when that node exists.
		encode = EncodeType.SYSTEM.getKey();
		IEclipsePreferences preference = InstanceScope.INSTANCE.getNode(SMC_PREFS_PLUGIN_ID);
		if (preference != null) {
			encode = preference.get(CODE_ENCODING_KEY, encode);
		}

		try (InputStreamReader reader = new InputStreamReader(templateUrl.openStream(), encode);) {
			// Read the template from the file using the configured encoding
			while (reader.ready()) {
				builder.append((char) reader.read());
			}
		} catch (Exception e) {
			BundleUtils.logException(e);
		}

		// Put the new template in a Template object.
		return new Template(builder.toString().toCharArray(), smcProject);
	}

	private String getDate() {
		Date date = new Date();
		SimpleDateFormat from = new SimpleDateFormat("yyyy-MM-dd");
		return from.format(date);
	}

	private void addOldCodeToTemplate(File generatedFile, Template codeTemplate) {
		// With no earlier output there is nothing to merge, and the template's old code is left
		// untouched.
		if (!generatedFile.exists()) {
			return;
		}
		try (InputStreamReader reader = new InputStreamReader(new FileInputStream(generatedFile), encode);) {
			while (reader.ready()) {
				// The earlier output is appended to the template's old-code buffer using the same
				// charset the new file is written with.
				codeTemplate.getOldCode().append((char) reader.read());
			}
		} catch (IOException e) {
			BundleUtils.logException(e);
		}
	}

	private String getAttributeTag(String attribteValue) {
		// Exact, case-sensitive match on the display text, e.g. "Device (Secure)" yields
		// MMU_ATTR_DEVICE; an unknown or null value falls through to "0".
		for (Map.Entry<String, String> entry : attributeNoMap.entrySet()) {
			Object key = entry.getKey();
			if (key.equals(attribteValue)) {
				return entry.getValue();
			}
		}
		return "0";
	}

	/**
	 * Deletes the previous backup files
	 *
	 */
	private void deleteBackup() {
		IPath location;
		// The backup folder sits under the project's .settings tree; it is removed recursively
		// only when it exists as a directory, and a deletion failure is only logged.
		location = smcProject.getPath().append(".settings").append("smartconfigurator").append("generate");

		File backupFolder = location.toFile();
		if (backupFolder.isDirectory()) {
			try {
				FileUtils.deleteDirectory(backupFolder);
			} catch (final IOException e) {
				BundleUtils.logException(e);
			}
		}
	}

	private String getVersion() {
		// Only major, minor and micro are used, so any qualifier is dropped from the version tag.
		Version bundleVersion = BundleUtils.getBundle().getVersion();
		int major = bundleVersion.getMajor();
		int minor = bundleVersion.getMinor();
		int micro = bundleVersion.getMicro();
		return String.format("%d.%d.%d", major, minor, micro);
	}
}

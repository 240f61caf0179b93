/*
 * Extracts a component's packaged zip from the module repository into the generation location,
 * then passes control to CodeGen post-processing. generate decides whether to extract from the
 * file-control preference and from whether the destination already exists. unzipPackage walks the
 * zip entries, creating folders and copying files through copyZipEntryFile, and sendMessage
 * reports each copied file to the message service.
 */
package com.velrator.smc.tools.swcomponent.fit.rz.code;

import com.velrator.smc.content.Globals;
import com.velrator.smc.service.message.IMessageService;
import com.velrator.smc.tools.swcomponent.component.IConfiguration;
import com.velrator.smc.tools.swcomponent.fit.Activator;
import com.velrator.smc.tools.swcomponent.fit.Messages;
import com.velrator.smc.tools.swcomponent.fit.component.FitConfiguration;
import com.velrator.smc.tools.swcomponent.fit.component.ModuleRegistry;
import com.velrator.smc.tools.swcomponent.fit.source.Code;
import com.velrator.smc.tools.swcomponent.fit.utility.SmcServiceUtil;
import com.velrator.smc.tools.swcomponent.utility.ServiceWriter;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.Platform;

@SuppressWarnings("restriction")
public class UnzipPackageCode extends Code {

	/** preferences name used by Code Generator */
	private static final String GEN_FILE_CONTROL = "genFileControl";
	/**
	 * This is the default preference value, and any value other than "overwrite" turns overwriting
	 * off.
	 */
	private static final String GEN_FILE_DO_NOTHING = "donothing";
	private static final String GEN_FILE_OVERWRITE = "overwrite";

	/** Prefs Id **/
	private static final String SWCOMPONENT_PREFS_ID = "com.velrator.smc.tools.swcomponent.prefs";

	/**
	 * The file name comes from the component and the extension is fixed to zip. generatedLocation
	 * is used as the destination folder.
	 */
	public UnzipPackageCode(FitConfiguration config, IPath generatedLocation) {
		super(config);
		this.setFileName(configuration.getFitComponent().getFileName());
		this.setFileExtend("zip");
		this.setGeneratePath(generatedLocation);
	}

	@Override
	public void generate(Globals globles) {
		File destinationFileLoc = new File(this.getGeneratePath().toOSString());
		// Extraction runs only when overwriting applies or the destination does not exist yet.
		if (isOverwriteSetting() || !destinationFileLoc.exists()) {
			String xmlPath = ModuleRegistry.getRepositoryLocation(configuration.getFitComponent()
					.getPackageType(), configuration.getFitComponent().getId());

			// The repository location is joined without a separator, so it must end with one
			// itself. For example, ".../pkg/" with file name "comp" gives ".../pkg/comp.zip".
			String zipSource = xmlPath + this.getFileName() + "." + this.getFileExtend();

			File fSourceZip = new File(zipSource);
			if (fSourceZip.exists()) {
				unzipPackage(fSourceZip, destinationFileLoc);
			}
		}

		// Post-processing runs whether or not anything was extracted.
		CodeGen.getInstance().postSourceGeneration(configuration,
			configuration.getFitComponent().getDisplay(),
			configuration.getFitComponent().getVersion());
	}

	/*
	 * Un-zip from sourceZip to destDir
	 */
	private void unzipPackage(File sourceZip, File destDir) {

		try {
			destDir.mkdirs();

			try (ZipFile zipFile = new ZipFile(sourceZip)) {
				Enumeration<? extends ZipEntry> entries = zipFile.entries();

				while (entries.hasMoreElements()) {
					ZipEntry entry = entries.nextElement();
					String entryName = entry.getName();
					// The check below appends a separator to the canonical destination, so a
					// sibling folder such as "out2" next to "out" does not pass the prefix test.
					File destinationFileLoc = new File(destDir.getPath(), entryName);

					// skip entries that would land outside the destination folder
					if (!destinationFileLoc.getCanonicalPath().startsWith(destDir.getCanonicalPath() + File.separator)) {
						continue;
					}

					if (!entry.isDirectory()) {
						if (copyZipEntryFile(zipFile, entry, destinationFileLoc)) {
							// A message is sent only for files that copied successfully.
							sendMessage(new Path(this.getRelativePath()).append(entryName).toOSString());
						}
					} else {
						// File entries create their own parent folders, so zips without directory
						// entries still extract.
						destinationFileLoc.mkdirs();
					}
				}
			}
		} catch (IOException ioe) {
			// An IOException stops the remaining entries, and files already extracted stay on
			// disk.
			Activator.logException(ioe);
		}
	}

	private boolean copyZipEntryFile(ZipFile zipFile, ZipEntry entry, File destinationFileLoc) {
		int bufferSize = 1024;
		destinationFileLoc.getParentFile().mkdirs();
		try (BufferedOutputStream bos = new BufferedOutputStream(
				new FileOutputStream(destinationFileLoc), bufferSize);) {

			BufferedInputStream bis = new BufferedInputStream(zipFile.getInputStream(entry));
			byte[] buffer = new byte[bufferSize];
			int b;
			// Each read returns up to 1024 bytes, or -1 at the end, and only the bytes actually
			// read are written.
			while ((b = bis.read(buffer, 0, bufferSize)) != -1) {
				bos.write(buffer, 0, b);
			}
			bis.close();
			return true;
		} catch (Exception e) {
			Activator.logException(e);
			return false;
		}
	}

	protected boolean isOverwriteSetting() {
		String codegenSetting = Platform.getPreferencesService().getString(SWCOMPONENT_PREFS_ID,
			GEN_FILE_CONTROL, GEN_FILE_DO_NOTHING, null);

		// overwrite only for the first configuration of this component.
		if (GEN_FILE_OVERWRITE.equalsIgnoreCase(codegenSetting)) {
			// Only the overwrite setting reaches this lookup. If the component has no
			// configurations, next() throws NoSuchElementException.
			IConfiguration firstConfiguration = SmcServiceUtil.getComponentServiceEntry(
				configuration.getProject()).getConfigurations(
				configuration.getFitComponent().getId()).iterator().next();

			// Later configurations of the same component never overwrite existing output.
			if (this.configuration.equals(firstConfiguration)) {
				return true;
			}
		}

		return false;
	}

	private void sendMessage(String relativePath) {
		final String message = "M04020001: " + Messages.CodeGen_FileGenerated;
		final String fullPath = configuration.getProject().getPath().append(relativePath).toOSString();
		ServiceWriter<IMessageService> sendFileGeneratedMessage = new ServiceWriter<IMessageService>(
				IMessageService.class) {

			@Override
			protected void operation(IMessageService service) {
				// The service receives the message text with the relative path appended, the
				// lengths of both parts, and the full path inside the project.
				service.sendMessage(message + relativePath, message.length(), relativePath.length(),
						fullPath);
			}
		};
		sendFileGeneratedMessage.run();
	}
}

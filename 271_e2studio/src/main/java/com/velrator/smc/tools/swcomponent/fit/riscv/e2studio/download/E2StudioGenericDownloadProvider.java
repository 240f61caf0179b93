/*
 * Lists the application-note documents for a device whose sample code is tagged as generic
 * software, then downloads and unpacks the chosen ones into a base folder. downloadModulesList
 * filters the download service's list through isGenericDocument. downloadModules rebuilds a
 * Document for each selected model and fetches its zip into the Downloaded subfolder unless the
 * zip is already there. extractFolder then copies only the entries under the GenericModules path
 * into the base folder. Each module costs two progress units: one for the download and one for
 * extraction.
 */
package com.velrator.smc.tools.swcomponent.fit.riscv.e2studio.download;

import com.velrator.smc.tools.swcomponent.fit.riscv.e2studio.BundleUtils;
import com.velrator.tools.moduledownload.core.model.IModuleDownloadProvider;
import com.velrator.tools.moduledownload.core.model.ModuleItemModel;
import com.velrator.tools.smartbrowser.Activator;
import com.velrator.tools.smartbrowser.SBCoreException;
import com.velrator.tools.smartbrowser.docs.Document;
import com.velrator.tools.smartbrowser.region.RegionManager;
import com.velrator.tools.smartbrowser.support.FitSupport;
import com.velrator.tools.smartbrowser.ui.dialogs.Prompt;
import com.velrator.tools.smartbrowser.utils.UtilDocInfo;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.Locale;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.OperationCanceledException;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.SubMonitor;
import org.eclipse.jface.preference.IPreferenceStore;

public class E2StudioGenericDownloadProvider implements IModuleDownloadProvider {
	/**
	 * Marker that an entry path must contain, with a slash on each side, to be extracted;
	 * everything up to and including its first occurrence is cut from the destination name.
	 */
	private static final String GENERIC_FOLDER = "/GenericModules/"; //$NON-NLS-1$
	/**
	 * Subfolder of the base folder that holds downloaded zips; a zip already present there is
	 * reused instead of being fetched again.
	 */
	private static final String DOWNLOAD_FOLDER = "Downloaded"; //$NON-NLS-1$
	/**
	 * Vital info in the document for recognition
	 * Software Integration System
	 */
	private static final String GENERIC_SW_INFO = "Software Integration System"; //$NON-NLS-1$

	/**
	 * Asks the download service for application-note documents of the "ASSP_RISCV" group for this
	 * device and keeps only the Document objects that isGenericDocument accepts. Other objects are
	 * skipped silently, and an empty service list gives an empty result.
	 */
	@Override
	public List<ModuleItemModel> downloadModulesList(String deviceName, IProgressMonitor monitor)
			throws InvocationTargetException {
		List<ModuleItemModel> list = new ArrayList<>();

		int index = 0;
		List<Object> documents = BundleUtils.getDownloadService().getDocumentList(Document.DocumentType.DTYPE_AN.name(), deviceName,
				"ASSP_RISCV", monitor); //$NON-NLS-1$
		for (Object obj : documents) {
			if (obj instanceof Document) {
				Document document = (Document) obj;
				if (this.isGenericDocument(document)) {
					// index advances only for accepted documents, so the third match gets index 2
					// however many documents were skipped before it.
					list.add(new ModuleItemModel(document.getTitle(), document.getDocumentNo(), document.getRevisionNo(),
							document.getIssueDate(), document.getSampleCodeZipURL(), index++));
				}
			}
		}
		return list;
	}

	/**
	 * Works in two passes: first it builds a Document and a zip path for each model, keeping both
	 * lists aligned by position; then it downloads and extracts them in that order. The first
	 * failure stops the loop, leaving earlier modules already extracted, and is rethrown inside an
	 * InvocationTargetException.
	 */
	@Override
	public void downloadModules(String deviceName, String baseFolder, List<ModuleItemModel> moduleList,
			IProgressMonitor monitor) throws InvocationTargetException {

		List<Document> documents = new ArrayList<>();
		List<File> zipFiles = new ArrayList<>();
		FitSupport fitSupport = new FitSupport();
		for (ModuleItemModel model : moduleList) {
			Document doc = new Document(Document.DocumentType.DTYPE_AN);
			doc.setDocumentNo(model.getDocumentNo());
			doc.setRevisionNo(model.getRev());
			doc.setIssueDate(model.getIssueDate());
			doc.setTitle(model.getTitle());
			doc.setSampleCodeZipURL(model.getSampleCodeZipUrl());
			// The region index is read once per model, and RegionManager turns it into the region
			// data stored on the document.
			int regionIndex = new Prompt().isCheckRegionSetting();
			doc.setRegion(RegionManager.getRegionData(regionIndex));
			// The zip path is baseFolder/Downloaded/<name UtilDocInfo derives from the document>,
			// so a later run for the same document finds the same file.
			String zipFileName = new Path(baseFolder).append(DOWNLOAD_FOLDER)
					.append(UtilDocInfo.getSampleCodeZipFileName(doc)).toOSString();
			zipFiles.add(new File(zipFileName));
			documents.add(doc);

		}
		// Two units per zip: three modules give a total of 6, one split for the download (or
		// worked(1) when the zip is cached) and one for extraction.
		SubMonitor subMonitor = SubMonitor.convert(monitor, Messages.DownloadProvider_Label, zipFiles.size() * 2);
		try {
			for(int i = 0; i < zipFiles.size(); i++) {
				File zipFile = zipFiles.get(i);
				Document document = documents.get(i);

				// Only a missing zip is downloaded; an existing file is reused as is.
				if (!zipFile.exists()) {
					subMonitor.subTask(String.format(Messages.DownloadBinFilesWithProgress_Task, zipFile.getName()));
					fitSupport.downloadFitModule2(subMonitor.split(1), document, zipFile.getAbsolutePath(), deviceName);
				} else {
					// consume the progress even though we are not doing anything
					subMonitor.worked(1);
				}
				// Extraction runs for every module, cached or newly downloaded, and replaces files
				// that already exist in baseFolder.
				this.extractFolder(subMonitor.split(1), zipFile.getAbsolutePath(), baseFolder);
			}
		} catch (OperationCanceledException e) {
			BundleUtils.logException("", e); //$NON-NLS-1$
			throw new InvocationTargetException(new InterruptedException(e.getMessage()));
		} catch (SBCoreException e) {
			// Credential and account errors become a CoreException whose status code ORs 0x10000
			// with the exception's error code (code 3 gives 0x10003), with the invalid-credential
			// hint added after a blank line; any other SBCoreException is wrapped unchanged.
			if (SBCoreException.SBCoreExceptionType.INVALID_CREDENTIAL_INFO == e.getExceptionType()
					|| SBCoreException.SBCoreExceptionType.INVALID_MYVELRATOR_ACCOUNT == e.getExceptionType()) {
				throw new InvocationTargetException(new CoreException(new Status(IStatus.ERROR,
						"com.velrator.smc.tools.swcomponent.fit.riscv.e2studio", //$NON-NLS-1$
						0x10000 | e.getExceptionType().getErrorCode(),
						e.getMessage() + "\n\n" + Messages.E2StudioInvalidCredentialInfo, e))); //$NON-NLS-1$
			} else {
				throw new InvocationTargetException(e);
			}
		} catch (InterruptedException | IOException e) {
			throw new InvocationTargetException(e);
		}
	}

	@Override
	public boolean isCancelable() {
		return true;
	}

	@Override
	public boolean isCachable() {
		return true;
	}

	@Override
	public String getRegion() {
		// Returns whatever string is stored under "Setting.Region" in the smart browser plugin's
		// preference store.
		IPreferenceStore store = Activator.getDefault().getPreferenceStore();
		String region = store.getString("Setting.Region"); //$NON-NLS-1$
		return region;
	}

	private void extractFolder(IProgressMonitor monitor, String zipFile, String baseFolder) throws IOException {
		// try-with-resources closes the zip even when extraction throws.
		try (ZipFile file = new ZipFile(new File(zipFile))) {
			this.extractZip(monitor, file, baseFolder);
		}
	}

	private void extractZip(IProgressMonitor monitor, ZipFile file, String baseFolder) throws IOException {
		Enumeration<? extends ZipEntry> zipFileEntries = file.entries();
		// One unit per entry, directories and skipped entries included, because split(1) runs at
		// the end of every iteration.
		SubMonitor subMonitor = SubMonitor.convert(monitor, file.size());
		// Canonical form of baseFolder, against which each destination is checked before anything
		// is written.
		java.nio.file.Path baseDir = new File(baseFolder, "").getCanonicalFile().toPath(); //$NON-NLS-1$
		// Process each entry
		while (zipFileEntries.hasMoreElements()) {
			// grab a zip file entry
			ZipEntry entry = zipFileEntries.nextElement();
			String currentEntry = entry.getName();
			// We are only interested in GenericModule folder content
			// So extract the files in the GenericModule folder
			if (!entry.isDirectory() && currentEntry.contains(GENERIC_FOLDER)) {
				// Example: "pkg/GenericModules/r_foo/src/a.c" trims to "r_foo/src/a.c" and is
				// written to baseFolder/r_foo/src/a.c.
				int trimIndex = currentEntry.indexOf(GENERIC_FOLDER) + GENERIC_FOLDER.length();
				currentEntry = currentEntry.substring(trimIndex);
				subMonitor.subTask(String.format(Messages.DownloadBinFilesWithProgress_Extracting, currentEntry));

				File destFile = new File(baseFolder, currentEntry);
				// A destination whose canonical path leaves the base directory, for example
				// through ".." segments, aborts the whole extraction with an IOException; files
				// already copied stay in place.
				if (!destFile.getCanonicalFile().toPath().startsWith(baseDir)) {
					throw new IOException("Entry is outside of the target folder: " + entry.getName()); //$NON-NLS-1$
				}
				// Parent folders are created here because directory entries are never processed on
				// their own.
				destFile.getParentFile().mkdirs();
				try (BufferedInputStream is = new BufferedInputStream(file.getInputStream(entry))) {
					Files.copy(is, destFile.toPath(), StandardCopyOption.REPLACE_EXISTING);
				}
			}
			subMonitor.split(1);
		}
	}

	/**
	 * True only for a sample-code document where some function info string contains "Software
	 * Integration System", ignoring case; Locale.ROOT keeps the lowercasing independent of the
	 * default locale.
	 */
	private boolean isGenericDocument(Document doc) {
		if (doc.getIsSampleCode()) {
			for (String functionInfo : doc.getFunctionInfoList()) {
				if (functionInfo.toLowerCase(Locale.ROOT).contains(GENERIC_SW_INFO.toLowerCase(Locale.ROOT))) {
					return true;
				}

			}
		}
		return false;
	}
}

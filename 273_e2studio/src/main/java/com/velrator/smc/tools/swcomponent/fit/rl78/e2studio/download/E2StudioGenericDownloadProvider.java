/*
 * Lists the RL78 application-note documents offered by the download service and, when asked,
 * downloads and unpacks the chosen ones into a target folder. downloadModulesList keeps only
 * sample-code documents whose function info names the generic integration system, and turns each
 * into a numbered ModuleItemModel. downloadModules rebuilds a Document from each chosen model and
 * works out its zip path under the "Downloaded" subfolder. It fetches only zips that are not
 * already on disk, then extracts just the entries under "/GenericModules/" into the target folder
 * and skips any entry that would resolve outside it. Every failure reaches the caller as an
 * InvocationTargetException, and credential failures are first turned into a CoreException.
 */
package com.velrator.smc.tools.swcomponent.fit.rl78.e2studio.download;

import com.velrator.smc.tools.swcomponent.fit.rl78.e2studio.BundleUtils;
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
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import org.apache.commons.io.FileUtils;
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
     * Only zip entries whose path contains this segment are extracted, and everything up to and
     * including it is stripped, so "pkg/GenericModules/r_x/a.c" lands at targetPath/r_x/a.c.
     */
    private static final String GENERIC_FOLDER = "/GenericModules/"; //$NON-NLS-1$
    /**
     * Subfolder of the target path that holds the downloaded zips; a zip already present there is
     * reused instead of being fetched again.
     */
    private static final String DOWNLOAD_FOLDER = "Downloaded"; //$NON-NLS-1$
    /**
     * Substring that isGenericDocument looks for in each entry of a document's function info list.
     */
    private static final String GENERIC_SW_INFO = "RL78 Software Integration System"; //$NON-NLS-1$

    /**
     * Device family passed to the download service when listing documents; the constructor fixes
     * it to RL78.
     */
    private final String fDeviceFamily;

    public E2StudioGenericDownloadProvider() {
        fDeviceFamily = "RL78"; //$NON-NLS-1$
    }

    @Override
    public List<ModuleItemModel> downloadModulesList(String device, IProgressMonitor pm)
            throws InvocationTargetException {
        List<ModuleItemModel> uiModuleItems = new ArrayList<>();
        List<Object> documentList = BundleUtils.getDownloadService().getDocumentList(
                Document.DocumentType.DTYPE_AN.name(), device, fDeviceFamily, pm);
        // The index counts only the documents that are kept, so items are numbered 0, 1, 2 with no
        // gaps, even when non-Document or non-generic entries are skipped.
        int index = 0;
        for (Object dataSource : documentList) {
            if (!(dataSource instanceof Document)) {
                continue;
            }
            Document doc = (Document) dataSource;
            if (!isGenericDocument(doc)) {
                continue;
            }
            uiModuleItems.add(new ModuleItemModel(doc.getTitle(), doc.getDocumentNo(), doc.getRevisionNo(), doc
                    .getIssueDate(), doc.getSampleCodeZipURL(), index));
            index++;
        }
        return uiModuleItems;
    }

    @Override
    public void downloadModules(String device, String path, List<ModuleItemModel> modules, IProgressMonitor monitor)
            throws InvocationTargetException {
        // documents and zipFiles are parallel lists filled in the same order, so index i in the
        // second loop pairs each document with its zip.
        List<Document> documents = new ArrayList<Document>();
        List<File> zipFiles = new ArrayList<File>();
        FitSupport fitSupport = new FitSupport();

        for (ModuleItemModel module : modules) {
            Document doc = new Document(Document.DocumentType.DTYPE_AN);
            doc.setDocumentNo(module.getDocumentNo());
            doc.setRevisionNo(module.getRev());
            doc.setIssueDate(module.getIssueDate());
            doc.setTitle(module.getTitle());
            doc.setSampleCodeZipURL(module.getSampleCodeZipUrl());
            // The region index is read again for every module, and its region data is set on the
            // document before the zip file name is worked out from it.
            int regionIndex = new Prompt().isCheckRegionSetting();
            doc.setRegion(RegionManager.getRegionData(regionIndex));
            // The zip path is path/Downloaded/<name from UtilDocInfo>, turned into the platform's
            // own separator form.
            String zipFileName  = new Path(path).append(DOWNLOAD_FOLDER).append(UtilDocInfo.getSampleCodeZipFileName(doc)).
            		toOSString();
            File file = new File(zipFileName);
            zipFiles.add(file);
            documents.add(doc);
        }

        // Each module gets two work units, one for the download and one for extraction, so 3
        // modules give 6 units.
        SubMonitor subMonitor = SubMonitor.convert(monitor, Messages.DownloadProvider_Label, zipFiles.size() * 2);
        try {
            for (int i = 0; i < zipFiles.size(); i++) {
                File zipFile = zipFiles.get(i);
                Document document = documents.get(i);
                // When the zip already exists, its download unit is consumed directly so that the
                // progress total still adds up.
                if (zipFile.exists()) {
                    subMonitor.worked(1);
                }
                else {
                    subMonitor.subTask(String.format(Messages.DownloadBinFilesWithProgress_Task, zipFile.getName()));
                    fitSupport.downloadFitModule2(subMonitor.split(1), document, zipFile.getAbsolutePath(), device);
                }
                // Extraction runs for both reused and newly downloaded zips, and it unpacks into
                // the root path rather than into the Downloaded folder.
                extractFolder(subMonitor.split(1), zipFile.getAbsolutePath(), path);
            }
        }
        catch (OperationCanceledException e) {
            // Cancellation raised by split() is passed up as an InterruptedException wrapped in
            // InvocationTargetException.
            throw new InvocationTargetException(new InterruptedException(e.getMessage()));
	    } catch(SBCoreException e) {
	          // Only the two credential-related exception types get the special status; any other
	          // SBCoreException is wrapped unchanged. The code ORs 0x10000 with the type's error
	          // code, so a code of 5 becomes 0x10005.
	          if ((SBCoreException.SBCoreExceptionType.INVALID_CREDENTIAL_INFO != e.getExceptionType())
	           && (SBCoreException.SBCoreExceptionType.INVALID_MYVELRATOR_ACCOUNT != e.getExceptionType()))
	        	  throw new InvocationTargetException(e);
	       
	          // Credential errors are reported with this plug-in's id and a combined error code.
	          throw new InvocationTargetException(new CoreException(new Status(IStatus.ERROR, 
	                "com.velrator.smc.tools.swcomponent.fit.rl78.e2studio", //$NON-NLS-1$
	                (0x10000 | e.getExceptionType().getErrorCode()),
	                e.getMessage()+"\n\n"+Messages.E2StudioInvalidCredentialInfo, e)));
        }catch (InterruptedException | IOException e) {
            // I/O errors from extraction and interruptions are wrapped unchanged.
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
        // The region is read from the smart browser plug-in's preference store under
        // "Setting.Region", and the store's default is returned when the key is unset.
        IPreferenceStore store = Activator.getDefault().getPreferenceStore();
        return store.getString("Setting.Region"); //$NON-NLS-1$
    }

    private void extractFolder(IProgressMonitor pm, String zipFile, String targetPath) throws IOException {
        File zipfile = new File(zipFile);
        // try-with-resources closes the ZipFile even when extraction throws part way through.
        try (ZipFile zfile = new ZipFile(zipfile)) {
            extractZip(pm, zfile, targetPath);
        }
    }

    private void extractZip(IProgressMonitor pm, ZipFile zipFile, String targetPath) throws IOException {
        Enumeration<? extends ZipEntry> zipFileEntries = zipFile.entries();

        SubMonitor subMonitor = SubMonitor.convert(pm, zipFile.size());
        while (zipFileEntries.hasMoreElements()) {
            ZipEntry entry = zipFileEntries.nextElement();
            String entryName = entry.getName();
            if (!entry.isDirectory() && entryName.contains(GENERIC_FOLDER)) {
                // The cut is made after the first occurrence of the segment, so
                // "demo/GenericModules/r_bsp/r_bsp.h" becomes "r_bsp/r_bsp.h".
                int index = entryName.indexOf(GENERIC_FOLDER) + GENERIC_FOLDER.length();
                entryName = entryName.substring(index);
                subMonitor.subTask(String.format(Messages.DownloadBinFilesWithProgress_Extracting, entryName));
                File destFile = new File(targetPath, entryName);
                // An entry whose canonical destination falls outside targetPath, for example
                // through "..", is skipped without any error.
                if (isInsideFolder(destFile, targetPath)) {
                    // Directory entries are never processed, so parent folders have to be created
                    // here before each file is written.
                    destFile.getParentFile().mkdirs();

                    try (BufferedInputStream is = new BufferedInputStream(zipFile.getInputStream(entry))) {
                        // An existing file at the destination is overwritten; the enclosing try
                        // closes the entry stream.
                        FileUtils.copyInputStreamToFile(is, destFile);
                    }
                }
            }
            subMonitor.split(1);
        }
    }

    private static boolean isInsideFolder(File file, String folder) throws IOException {
        // Appending "." and then canonicalizing gives the resolved form of the folder itself.
        // Path.startsWith compares whole name elements, so "/a/bc" does not count as inside
        // "/a/b".
        java.nio.file.Path base = new File(folder, ".").getCanonicalFile().toPath(); //$NON-NLS-1$
        return file.getCanonicalFile().toPath().startsWith(base);
    }

    private boolean isGenericDocument(Document doc) {
        // Only sample-code documents qualify; the first function-info entry that contains the
        // marker returns true.
        if (doc.getIsSampleCode()) {
            for (String functionInfo : doc.getFunctionInfoList()) {
                if (functionInfo.contains(GENERIC_SW_INFO)) {
                    return true;
                }
            }
        }
        return false;
    }
}

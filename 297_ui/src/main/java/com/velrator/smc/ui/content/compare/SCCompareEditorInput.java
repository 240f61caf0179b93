/*
 * Builds a three-way compare input from one file that contains conflict markers. The file is read
 * and split by ConflictDocumentParser into a left and a right document, and the unsplit text
 * serves as the ancestor. A path inside the workspace is handled through IFile; any other path is
 * handled through java.io, with an encoding taken from the launch service. prepareInput hands the
 * three items to the compare framework as one conflicting DiffNode, and saveChanges writes only
 * the right item back to the file.
 */
package com.velrator.smc.ui.content.compare;

import com.velrator.smc.common.utility.EncodeType;
import com.velrator.smc.content.merge.ConflictDocumentParser;
import com.velrator.smc.service.launch.IGenerationSettingHelper;
import com.velrator.smc.service.launch.ILaunchService;
import com.velrator.smc.service.launch.LauncherType;
import com.velrator.smc.ui.Activator;
import com.velrator.smc.utility.ServiceReader;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.InvocationTargetException;

import org.eclipse.compare.CompareConfiguration;
import org.eclipse.compare.CompareEditorInput;
import org.eclipse.compare.structuremergeviewer.DiffNode;
import org.eclipse.compare.structuremergeviewer.Differencer;
import org.eclipse.core.internal.filebuffers.SynchronizableDocument;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IWorkspaceRoot;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.Path;
import org.eclipse.jface.text.IDocument;

public class SCCompareEditorInput extends CompareEditorInput {

	private AbstractSCCompareItem leftItem;
	private AbstractSCCompareItem rightItem;
	private AbstractSCCompareItem ancesterItem;

	/**
	 * Both branches parse the same way; they differ only in how the file is read and which item
	 * type later writes it back.
	 */
	public SCCompareEditorInput(String fullPath, CompareConfiguration configuration) {
		super(configuration);
		Path conflictFilePath = new Path(fullPath);
		// getFileForLocation returns null for a path outside any workspace project, which selects
		// the plain-file branch below.
		IResource fileResource = getFileResource(conflictFilePath);
		if (fileResource != null) {
			String fileContent = getConflictContent(fileResource);
			IDocument conflictDocument = new SynchronizableDocument();
			conflictDocument.set(fileContent);
			ConflictDocumentParser documentParser = new ConflictDocumentParser(conflictDocument);
			IDocument leftDocument = new SynchronizableDocument();
			// The boolean picks the side: true fills the left (existing) document and false the
			// right, each from the same parsed conflict text.
			documentParser.parseDocument(leftDocument, true);
			IDocument rightDocument = new SynchronizableDocument();
			documentParser.parseDocument(rightDocument, false);
			// Forces left read-only and right editable on the given configuration, whatever the
			// caller set.
			configuration.setLeftEditable(false);
			configuration.setRightEditable(true);
			leftItem = new SCResourceCompareItem(leftDocument.get(), fileResource, false);
			rightItem = new SCResourceCompareItem(rightDocument.get(), fileResource, true);
			// The ancestor keeps the raw text, conflict markers included.
			ancesterItem = new SCResourceCompareItem(fileContent, fileResource, false);
		} else {
			String fileContent = getConflictContent(conflictFilePath);
			IDocument conflictDocument = new SynchronizableDocument();
			conflictDocument.set(fileContent);
			ConflictDocumentParser documentParser = new ConflictDocumentParser(conflictDocument);
			IDocument leftDocument = new SynchronizableDocument();
			documentParser.parseDocument(leftDocument, true);
			IDocument rightDocument = new SynchronizableDocument();
			documentParser.parseDocument(rightDocument, false);
			configuration.setLeftEditable(false);
			configuration.setRightEditable(true);
			// Fetched once and passed to all three items, so writeFile encodes with the same
			// source of encoding that reading used.
			String encode = getEncode();
			leftItem = new SCFileCompareItem(leftDocument.get(), conflictFilePath, false, encode);
			rightItem = new SCFileCompareItem(rightDocument.get(), conflictFilePath, true, encode);
			ancesterItem = new SCFileCompareItem(fileContent, conflictFilePath, false, encode);
		}
	}

	private String getConflictContent(IResource fileResource) {
		IFile file = (IFile) fileResource;
		StringBuilder buffer = new StringBuilder();
		if (file.exists()) {
			// Decodes with the file's workspace charset. A missing file yields an empty string,
			// and a read error is logged while keeping whatever was read so far.
			try (InputStreamReader reader = new InputStreamReader(file.getContents(), file.getCharset())) {
				while (reader.ready()) {
					buffer.append((char) reader.read());
				}
			} catch (IOException | CoreException e) {
				Activator.getDefault().logException("Fail to read file content", e);
			}
		}
		return buffer.toString();
	}

	private IResource getFileResource(Path conflictFilePath) {
		IWorkspaceRoot root = ResourcesPlugin.getWorkspace().getRoot();
		return root.getFileForLocation(conflictFilePath);
	}

	private String getConflictContent(Path conflictFilePath) {
		File conflictFile = conflictFilePath.toFile();
		StringBuilder buffer = new StringBuilder();
		if (conflictFile.exists()) {
			try (InputStreamReader reader = new InputStreamReader(new FileInputStream(conflictFile), getEncode())) {
				while (reader.ready()) {
					buffer.append((char) reader.read());
				}
			} catch (IOException e) {
				Activator.getDefault().logException("Fail to read file content", e);
			}
		}
		return buffer.toString();
	}

	/**
	 * E2STUDIO launchers always get UTF-8. Other launchers use the encoding from their adapted
	 * generation setting helper, falling back to UTF-8 when no helper is adapted.
	 */
	private String getEncode() {
		ServiceReader<ILaunchService, String> getEncoding = new ServiceReader<ILaunchService, String>(
				ILaunchService.class) {

			@Override
			protected String operation(ILaunchService service) {
				if (service.getType() == LauncherType.E2STUDIO) {
					return EncodeType.UTF8.getKey();
				} else {
					IGenerationSettingHelper encode = service
							.getAdapter(IGenerationSettingHelper.class);
					if (encode != null) {
						return encode.getEncode(null);
					}
					return EncodeType.UTF8.getKey();
				}
			}
		};
		return getEncoding.run();
	}

	@Override
	protected Object prepareInput(IProgressMonitor monitor) throws InvocationTargetException, InterruptedException {
		// Arguments follow DiffNode's order of ancestor, left, right; the CONFLICTING kind makes
		// the viewer present the pair as a conflict.
		return new DiffNode(null, Differencer.CONFLICTING, ancesterItem, leftItem, rightItem);
	}

	@Override
	public void saveChanges(IProgressMonitor pm) throws CoreException {
		// super flushes the viewers' edits into the items first, so writeFile then reads the
		// edited right-hand content.
		super.saveChanges(pm);
		this.rightItem.writeFile();
	}
}

/*
 * Generates one file from a bundled template for a page table and reports it to the message
 * service. It locates the template in this plug-in's bundle, drives MmuCode through header tags,
 * optional page table content and generation, then sends a message carrying the output path.
 */
package com.velrator.smc.tools.mmu.code;

import com.velrator.smc.common.utility.PathUtility;
import com.velrator.smc.content.CustomPathUtil;
import com.velrator.smc.service.message.IMessageService;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.mmu.BundleUtils;
import com.velrator.smc.tools.mmu.model.PageTable;
import com.velrator.smc.tools.mmu.page.Messages;
import com.velrator.smc.utility.ServiceWriter;

import java.io.File;

import org.eclipse.core.runtime.Path;

public class MmuTemplateCode {

	private MmuTemplateCode() {
	}

	public static void generateCode(String templateFilePath, String outputPath, ISMCProject iSMCProject,
			PageTable pageTable) {
		String templateFullPath = PathUtility.getBundlePath(BundleUtils.PLUGIN_ID, templateFilePath);
		File template = new File(templateFullPath);
		// A missing template ends the call silently: nothing is generated and no message is sent.
		if (!template.exists()) {
			return;
		}

		MmuCode mmuCode = new MmuCode(iSMCProject, template, pageTable);
		mmuCode.setRelativePath(outputPath);
		mmuCode.updateCodeHeaderFile();

		// Only header templates get the page table entries
		String fileExtend = templateFullPath.substring(templateFullPath.lastIndexOf('.') + 1);
		if ("h".equals(fileExtend)) {
			mmuCode.updateCodeCentent();
		}

		mmuCode.generate();

		final String fileRelativePath = outputPath + File.separator + template.getName();
		final String fileGeneratedMessage = Messages.mmuKeycodegenerate + ": " + //$NON-NLS-1$
				Messages.mmuCodeGeneration;

		// Send the output message
		ServiceWriter<IMessageService> sendFileGeneratedMessage = new ServiceWriter<IMessageService>(
				IMessageService.class) {
			@Override
			protected void operation(IMessageService service) {
				// Message to pass to message service
				String outputFile = "";
				String absolutePath = "";

				// Generated Files; Set the file path.
				if (CustomPathUtil.hasCustomPath(iSMCProject)) {
					absolutePath = Path.fromOSString(CustomPathUtil.getGeneratedPath(iSMCProject))
							.append(fileRelativePath).toOSString();

					if (CustomPathUtil.isLinked(iSMCProject)) {
						outputFile = Path.fromOSString(CustomPathUtil.getLinkedRelativePath(iSMCProject))
								.append(fileRelativePath).toOSString();
					} else {
						outputFile = Path.fromOSString(absolutePath).makeRelativeTo(iSMCProject.getPath()).toOSString();
					}
				} else {
					outputFile = fileRelativePath;
					absolutePath = iSMCProject.getPath().append(outputFile).toOSString();
				}

				// The text is the prefix followed by the shown path; the two lengths passed are
				// those of the prefix and of that path.
				service.sendMessage(fileGeneratedMessage + outputFile, fileGeneratedMessage.length(),
						outputFile.length(), absolutePath);
			}
		};

		sendFileGeneratedMessage.run();

	}

}

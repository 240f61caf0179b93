/*
 * Supplies the interrupt tool's generated files and global flags to the code-generation framework.
 * initialize stores the generation setting, getFiles builds the list of file generators from it,
 * and generate then runs that same list, so the framework must call them in that order. The
 * fast-interrupt vector chosen in the controller is copied into the shared InterruptModel just
 * before generation, because the C and H generators read it from there.
 */
package com.velrator.smc.tools.interrupt.code;

import com.velrator.smc.common.utility.PathUtility;
import com.velrator.smc.content.Global;
import com.velrator.smc.content.Globals;
import com.velrator.smc.content.IFile;
import com.velrator.smc.content.IFileSource;
import com.velrator.smc.content.IGenerationSetting;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.interrupt.international.Messages;
import com.velrator.smc.tools.interrupt.model.Interrupt;
import com.velrator.smc.tools.interrupt.model.InterruptModel;
import com.velrator.smc.tools.interrupt.model.InterruptType;
import com.velrator.smc.tools.interrupt.page.FastInterruptHelper;
import com.velrator.smc.tools.interrupt.page.InterruptController;
import com.velrator.smc.tools.interrupt.util.Utils;

import java.util.Collection;
import java.util.LinkedList;
import java.util.List;

import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.SubMonitor;

public class InterruptFileSource implements IFileSource {
	private List<IInterruptCode> codes = new LinkedList<IInterruptCode>();
	private InterruptModel interruptModel;
	private List<IInterruptCode> generateFileList;
	private InterruptController interruptController;
	private IGenerationSetting setting;

	public InterruptFileSource(InterruptController interruptController, ISMCProject project) {
		this.interruptController = interruptController;
		this.interruptModel = interruptController.getInterruptModel();
	}
	
	public void addInterruptCode(IInterruptCode code) {
		codes.add(code);
	}

	@Override
	public void initialize(IGenerationSetting setting) {
		this.setting = setting;
	}

	@Override
	public Collection<Global> getGlobals() {
		Collection<Global> globals = new LinkedList<>();
		FastInterruptHelper fastInterruptHelper = interruptController.getFastInterruptHelper();
		// The vector number is a string, with "0" meaning no fast interrupt is set.
		String fastIntNo = fastInterruptHelper.getFastInterruptVectNum();
		
		String namespace = "FastInterrupt";
		globals.add(new Global(namespace, "Type", namespace));
		globals.add(new Global(namespace, "FastVector", fastIntNo));
		
		namespace = "Interrupt_Create";
		// Interrupt creation counts as empty only when no fast interrupt is set and no group
		// interrupt is in use.
		boolean isEmpty = ("0".equals(fastIntNo)) && !hasGroupInterrupt();
		globals.add(new Global(namespace, "Type", namespace));
		globals.add(new Global(namespace, "isEmpty", isEmpty ? "true" : "false"));		
		return globals;
	}

	private boolean hasGroupInterrupt() {
		for(Interrupt interrupt: interruptModel.getOriginalInterruptList()) {
			if(interrupt.getInterruptType() == InterruptType.GROUP && interrupt.isInUsed()) {
				return true;
			}
		}
		return false;
	}

	@Override
	public Collection<IFile> getFiles() {		
		List<IFile> files = new LinkedList<>();
		// Rebuilt on every call with the current setting; generate reuses this list, so getFiles
		// must run after initialize and before generate.
		generateFileList = new LinkedList<>();
		generateFileList.add(new SmcInterruptCCode(interruptModel, setting));
		generateFileList.add(new SmcInterruptHCode(interruptModel, setting));
		IInterruptCode code = new BspInterruptConfigCode(interruptModel, setting);
		// The BSP config header is listed only when a template exists for this device's type, so
		// unsupported devices just skip that file.
		if(PathUtility.getBundlePath("com.velrator.smc.tools.interrupt", code.getTemplatePath()) != null) {
			generateFileList.add(code);
		}
		files.addAll(generateFileList);
		return files;
	}

	@Override
	public void generate(Globals globals, SubMonitor subProgress) {
		FastInterruptHelper fastInterruptHelper = interruptController.getFastInterruptHelper();
		// Must happen before the loop, because the C and H generators turn this value into their
		// fast-interrupt tags.
		interruptModel.setFastInterrupt(fastInterruptHelper.getFastInterruptVectNum());
		generateFileList.forEach(file -> {
			subProgress.subTask(IFile.getFullPath(file).toOSString());
			if (file.generate(setting.getEncode())) {
				IPath fullPath = IFile.getFullPath(file);
				// The message shows the path relative to the project, and the two lengths passed
				// mark where the text and the file name sit within the combined string.
				String outputfile = fullPath.makeRelativeTo(setting.getProject().getPath()).toOSString();
				String msg = "M06000002: " + Messages.InterruptPage_Code_Generation;
				Utils.sendMessage(msg + outputfile, msg.length(), outputfile.length(), fullPath.toOSString());
			}
			// Progress advances one unit per file, whether it was rewritten or left unchanged.
			subProgress.worked(1);
		});
	}

}

/*
 * Drives the interrupt codes in registration order. Codes must be added before initialize, or they
 * get no root path or encoding. initialize must run before generate, which reads the stored
 * setting for the project path. getGlobals derives bank data from the model independently of the
 * codes.
 */
package com.velrator.smc.tools.interrupt.rl78.code;

import com.velrator.smc.content.Global;
import com.velrator.smc.content.Globals;
import com.velrator.smc.content.IFile;
import com.velrator.smc.content.IFileSource;
import com.velrator.smc.content.IGenerationSetting;
import com.velrator.smc.service.message.IMessageService;
import com.velrator.smc.tools.interrupt.rl78.international.Messages;
import com.velrator.smc.tools.interrupt.rl78.model.FunctionItem;
import com.velrator.smc.tools.interrupt.rl78.model.GroupInterruptItem;
import com.velrator.smc.tools.interrupt.rl78.model.IInterruptItem;
import com.velrator.smc.tools.interrupt.rl78.model.InterruptItem;
import com.velrator.smc.tools.interrupt.rl78.model.InterruptConstants;
import com.velrator.smc.tools.interrupt.rl78.model.InterruptModel;
import com.velrator.smc.utility.ServiceWriter;

import java.util.Collection;
import java.util.LinkedList;
import java.util.List;

import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.SubMonitor;

/**
 * Contributes the bank globals and the interrupt codes that the tool adds (r_smc_interrupt.c/.h);
 * initialize hands the codes the generation path and encoding.
 */
public class InterruptFileSource implements IFileSource {
	/**
	 * Kept in the order added; getFiles and generate both follow this order.
	 */
	private List<IInterruptCode> codes = new LinkedList<IInterruptCode>();
	private InterruptModel interruptModel;
	private IGenerationSetting setting;

	public InterruptFileSource(InterruptModel interruptModel) {
		this.interruptModel = interruptModel;
	}

	public void addInterruptCode(IInterruptCode code) {
		this.codes.add(code);
	}

	public void initialize(IGenerationSetting setting) {
		this.setting = setting;
		for (IInterruptCode code : this.codes) {
			code.setRootPath(setting.getGeneratePath());
			code.setEncode(setting.getEncode());
		}
	}

	public Collection<Global> getGlobals() {
		List<Global> globals = new LinkedList<>();
		// Only plain and group items contribute, and any other item type yields no globals. A
		// plain item uses its own function name, while a group item adds one pair per function,
		// each with the group's bank.
		List<IInterruptItem> interrupts = this.interruptModel.getOriginalInterruptList();
		for (IInterruptItem interruptItem : interrupts) {
			if (interruptItem instanceof InterruptItem) {
				InterruptItem item = (InterruptItem) interruptItem;
				putBankInfo(globals, item.getFunName(), interruptItem);
			}
			if (interruptItem instanceof GroupInterruptItem) {
				for (FunctionItem subItem : ((GroupInterruptItem) interruptItem).getFunctionItems()) {
					putBankInfo(globals, subItem.getFunctionName(), interruptItem);
				}
			}
		}
		return globals;
	}

	private void putBankInfo(List<Global> globals, String interruptName, IInterruptItem interruptItem) {
		// Two globals share the name Interrupt_Bank joined directly to the function name, e.g.
		// Interrupt_Bankr_x. One is under Type and repeats that name; the other is under Bank and
		// holds the bank as text.
		Global global = new Global("Interrupt_Bank" + interruptName, "Type", "Interrupt_Bank" + interruptName);
		globals.add(global);
		Global subGlobal = new Global("Interrupt_Bank" + interruptName, "Bank", interruptItem.getBank() + "");
		globals.add(subGlobal);

	}

	public Collection<IFile> getFiles() {
		// A new list, so callers cannot change the registered codes through it.
		List<IFile> files = new LinkedList<IFile>(this.codes);
		return files;
	}

	/**
	 * Writes each code and reports the written file, as a path relative to the project.
	 */
	public void generate(Globals galobals, SubMonitor subProgress) {
		for (IInterruptCode code : this.codes) {
			IPath fullPath = IFile.getFullPath(code);
			subProgress.subTask(fullPath.toOSString());
			// A message is sent only for codes that generated successfully. Its text is the prefix
			// followed by the project-relative path, and the service also gets both lengths and
			// the absolute path.
			if (code.generate(galobals, this.setting)) {
				String msg = InterruptConstants.INTERRUPT_KEY2 + " " + Messages.InterruptPage_Code_Generation;
				String outputfile = fullPath.makeRelativeTo(this.setting.getProject().getPath()).toOSString();
				new ServiceWriter<IMessageService>(IMessageService.class) {
					@Override
					protected void operation(IMessageService service) {
						service.sendMessage(msg + outputfile, msg.length(), outputfile.length(), fullPath.toOSString());
					}
				}.run();
			}
			// One unit per code whether or not it succeeded, so the monitor should be sized to the
			// number of codes.
			subProgress.worked(1);
		}
	}

}

/*
 * Supplies the interrupt step of code generation. initialize builds three code writers from the
 * interrupt controller's model and gives each the encoding and output roots. getGlobals turns the
 * interrupt model into namespace/key/value Global entries for the templates. generate runs each
 * writer and reports each written file to the message service. initialize must run before the
 * other calls: it fills the shared codes list and sets project, generationSetting and
 * interruptController, which getFiles, generate and getGlobals all read.
 */
package com.velrator.smc.tools.interrupt.code;

import com.velrator.smc.content.Global;
import com.velrator.smc.content.Globals;
import com.velrator.smc.content.IFile;
import com.velrator.smc.content.IFileSource;
import com.velrator.smc.content.IGenerationSetting;
import com.velrator.smc.service.interrupt.IInterruptBinding;
import com.velrator.smc.service.message.IMessageService;
import com.velrator.smc.service.message.NoticeMessagePieceProcess;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.interrupt.international.Messages;
import com.velrator.smc.tools.interrupt.model.CPUMultiData;
import com.velrator.smc.tools.interrupt.model.CPUSingleData;
import com.velrator.smc.tools.interrupt.model.FunctionsItem;
import com.velrator.smc.tools.interrupt.model.GroupInterruptItem;
import com.velrator.smc.tools.interrupt.model.ICPUMultiInterruptItem;
import com.velrator.smc.tools.interrupt.model.ICPUSingleInterruptItem;
import com.velrator.smc.tools.interrupt.model.IInterruptItem;
import com.velrator.smc.tools.interrupt.model.InterruptConstants;
import com.velrator.smc.tools.interrupt.model.InterruptController;
import com.velrator.smc.tools.interrupt.model.InterruptControllerService;
import com.velrator.smc.tools.interrupt.model.InterruptItem;
import com.velrator.smc.tools.interrupt.model.InterruptModel;
import com.velrator.smc.tools.interrupt.model.JudgementSupport;
import com.velrator.smc.utility.ServiceReader;

import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.SubMonitor;

public class InterruptFileSource implements IFileSource {

	/**
	 * Code writers owned by this source. initialize clears and rebuilds the list on every call, so
	 * repeated initialization does not pile up duplicates. getFiles exposes the list and generate
	 * walks it in order.
	 */
	private List<IInterruptCode> codes = new LinkedList<IInterruptCode>();
	/**
	 * Looked up per project in initialize. Its model feeds the code writers and the per-function
	 * item maps. The interruptModel passed to the constructor feeds the original interrupt lists.
	 */
	private InterruptController interruptController;
	private ISMCProject project;
	private InterruptModel interruptModel;
	private IGenerationSetting generationSetting;

	public InterruptFileSource(InterruptModel interruptModel) {
		this.interruptModel = interruptModel;
	}

	public void initialize(IGenerationSetting setting) {
		// initialize files for conditions
		this.project = setting.getProject();
		this.generationSetting = setting;
		// The controller must be set before addInterruptCode, which reads its model to build the
		// writers.
		this.interruptController = InterruptControllerService.getEntry(this.project);
		clearInterruptCode();
		addInterruptCode();
		IPath generatePath = setting.getGeneratePath();
		project = setting.getProject();
		// Every writer gets the same encoding, the current generation root and the previous
		// generation root.
		for (IInterruptCode iInterruptCode : codes) {
			iInterruptCode.setEncode(setting.getEncode());
			iInterruptCode.setRootPath(generatePath);
			iInterruptCode.setPreRootPath(setting.getPreGeneratePath());
		}

	}

	private void clearInterruptCode() {
		this.codes.clear();
	}

	/**
	 * The writers are added in a fixed order (C source, header, intprg C source), and generate
	 * processes and reports them in that order.
	 */
	private void addInterruptCode() {
		this.codes.add(new SmcInterruptCCode(this.interruptController.getInterruptModel(),this.project));
		this.codes.add(new SmcInterruptHCode(this.interruptController.getInterruptModel(),this.project));
		this.codes.add(new IntprgCCode(this.interruptController.getInterruptModel(),this.project));
	}

	/**
	 * Each original interrupt yields a Type entry whose value repeats its namespace, plus a Used
	 * flag. For example, id "5" gives
	 * ("OS_Management_Interrupt5","Type","OS_Management_Interrupt5") and
	 * ("OS_Management_Interrupt5","Used","true") when it is OS-managed, otherwise "false".
	 */
	public Collection<Global> getGlobals() {
		List<Global> globals = new LinkedList<Global>();
		List<IInterruptItem> interrupts = this.interruptModel.getOriginalInterruptList();
		for(IInterruptItem interruptItem : interrupts)
		{
			Global global =  new Global("OS_Management_Interrupt"+interruptItem.getInterruptId(),"Type","OS_Management_Interrupt"+interruptItem.getInterruptId());
			globals.add(global);
			if (interruptItem.isOsManageInterrupt()) {
				Global used =  new Global("OS_Management_Interrupt"+interruptItem.getInterruptId(),"Used","true");
				globals.add(used);
			}else {
				Global used =  new Global("OS_Management_Interrupt"+interruptItem.getInterruptId(),"Used","false");
				globals.add(used);
			}
		}
		// Multi-core binding entries are added on top of the special-group or user-defined entries
		// below, not in place of them.
		if (InterruptController.isSupportMulitCore(project)) {
			setGlobalForInterruptBinding(globals);
		}
		// A special group string g selects the per-CPU path with CPU name "PE"+g. That path writes
		// its own CPU-prefixed user-defined entries, so the plain Userdefined_Info entries are
		// written only in the other branch.
		String specialDeviceGroup = JudgementSupport.getInstance().JudgeSpecialDeviceGroup(project);
		if (specialDeviceGroup != "") {
			setDefualtCPUInfoGlobalForInterruptBinding(globals,"PE"+specialDeviceGroup);
		}else {
			setGlobalForUserInterrupt(globals);
		}
		return globals;
	}

	/**
	 * Only items flagged with a handler name contribute. The key is the item's function name, or
	 * for a group the name of its first function item. The value is the handler name. The key
	 * variable lives outside the loop, so a group with no function items reuses the previous key,
	 * or "" if it comes first.
	 */
	private void setGlobalForUserInterrupt(List<Global> globals) {
		List<IInterruptItem> interrupts = this.interruptModel.getOriginalInterruptList();
		String userdefinedNamespace = "Userdefined_Info";
		String userdefinedKey = "";
		for (IInterruptItem interruptItem : interrupts) {
			if (interruptItem.isInterruptHandlerNameFlag()) {
				if (interruptItem instanceof InterruptItem) {
					userdefinedKey = ((InterruptItem) interruptItem).getInterruptFunName();
				}else if(interruptItem instanceof GroupInterruptItem) {
					Iterator iterator = ((GroupInterruptItem) interruptItem).getFunctionItems().iterator();
					if (iterator.hasNext()) {
						FunctionsItem functionItem = (FunctionsItem) iterator.next();
						userdefinedKey = functionItem.getFunctionName();
					}
				}
				String userdefinedValue = interruptItem.getInterruptHanderName();
				globals.add(new Global(userdefinedNamespace, userdefinedKey, userdefinedValue));
			}
		}

	}

	/**
	 * Writes a System_Info marker and then, for each used interrupt, Type, Number, Name, Priority
	 * and (for multi or single items) Mode under "<cpu>_INTERRUPT.<number>". CPU-prefixed
	 * user-defined entries come last. For example, "PE1" gives
	 * ("PE1_System_Info","Used","PE1_true").
	 */
	private void setDefualtCPUInfoGlobalForInterruptBinding(List<Global> globals, String defaultCPU) {

		String systemNamespace = defaultCPU+"_"+"System_Info";
		String systemkey = "Used";
		String systemvalue = defaultCPU+"_"+"true";
		globals.add(new Global(systemNamespace, systemkey, systemvalue));

        // The TreeMap orders items by function-id string, so output order is stable. A group item
        // reached from several function ids is emitted once per id.
        Map<String, IInterruptItem> sortInterruptItems = new TreeMap<>();
        for(String functionId : this.interruptController.getInterruptModel().getCgUsedFunctions().keySet()){
            IInterruptItem item = this.interruptController.getInterruptModel().getInterruptByFuncId(functionId);
            sortInterruptItems.put(functionId, item);
        }
		//device group
		String namespace = defaultCPU+"_"+"INTERRUPT";
		String key = "Type";
		String value =  defaultCPU+"_"+"INTERRUPT";
		globals.add(new Global(namespace, key, value));
		for(IInterruptItem item : sortInterruptItems.values()){
            if(!item.isInUsed())
                continue;
			// For example, number "12" under "PE1" gives namespace "PE1_INTERRUPT.12".
			String newnamespace = namespace+"."+item.getNumber();
			key = "Type";
			value = defaultCPU+"CREATE";
			globals.add(new Global(newnamespace, key, value));

			key = "Number";
			value = item.getNumber();
			globals.add(new Global(newnamespace, key, value));
			if (item instanceof InterruptItem) {
				key = "Name";
				value = ((InterruptItem) item).getInterruptFunName();
				globals.add(new Global(newnamespace, key, value));
			}else if(item instanceof GroupInterruptItem){
				key = "Name";
				value = "";
				for(FunctionsItem functionItem : ((GroupInterruptItem)item).getFunctionItems()){
					Set<IInterruptBinding> bindings = this.interruptModel.getCgUsedFunctions().get(functionItem.getFunctionId());
					if(bindings == null)
						continue;
					for(IInterruptBinding binding : bindings){
						if(binding.getEffective()){
							value = functionItem.getFunctionName();
						}
					}
				}
				globals.add(new Global(newnamespace, key, value));
			}
			key = "Priority";
			// The priority is written as macro text from InterruptConstants, not as the raw value.
			value = InterruptConstants.getPriorityMacroList(item.getPriority());
			globals.add(new Global(newnamespace, key, value));

			// Items that implement neither the multi nor the single interface get no Mode entry.
			if (item instanceof ICPUMultiInterruptItem) {

				key = "Mode";
				value = "Multi";
				globals.add(new Global(newnamespace, key, value));
			} else if (item instanceof ICPUSingleInterruptItem) {

				key = "Mode";
				value = "Single";
				globals.add(new Global(newnamespace, key, value));
			}
		}

        /* Datas for userdefined intc handler */
        List<IInterruptItem> interrupts = this.interruptModel.getOriginalInterruptList();
        // Same rules as setGlobalForUserInterrupt, but under a namespace prefixed by the CPU name.
        String userdefinedNamespace = defaultCPU+"_"+"Userdefined_Info";
        String userdefinedKey = "";
        for (IInterruptItem interruptItem : interrupts) {
            if (interruptItem.isInterruptHandlerNameFlag()) {
                if (interruptItem instanceof InterruptItem) {
                    userdefinedKey = ((InterruptItem) interruptItem).getInterruptFunName();
                }else if(interruptItem instanceof GroupInterruptItem) {
                    Iterator iterator = ((GroupInterruptItem) interruptItem).getFunctionItems().iterator();
                    if (iterator.hasNext()) {
                        FunctionsItem functionItem = (FunctionsItem) iterator.next();
                        userdefinedKey = functionItem.getFunctionName();
                    }
                }
                String userdefinedValue = interruptItem.getInterruptHanderName();
                globals.add(new Global(userdefinedNamespace, userdefinedKey, userdefinedValue));
            }
        }

	}

	/**
	 * Returns a new list holding the same writer objects, so changing the returned list leaves
	 * codes untouched.
	 */
	public Collection<IFile> getFiles() {
		List<IFile> files = new LinkedList<IFile>();
		files.addAll(codes);
		return files;
	}

	/**
	 * Progress and a message are produced only for writers whose generate returns true. The
	 * message is "M06000002: " plus the localized text plus the file path relative to the project.
	 * The two lengths mark where that path starts in the text and how long it is, and the full OS
	 * path is passed alongside.
	 */
	public void generate(Globals galobals, SubMonitor subProgress) {
		subProgress.subTask("Generating interrupt code.");
		for (IInterruptCode iInterruptCode : codes) {
			IPath fullPath = IFile.getFullPath(iInterruptCode);
			subProgress.subTask(fullPath.toOSString());
			if (iInterruptCode.generate(galobals,generationSetting)) {
				subProgress.worked(1);
				final String msg = "M06000002: "
						+ Messages.InterruptPage_Code_Generation;
				final String outputfile = fullPath
						.makeRelativeTo(project.getPath()).toOSString();
				ServiceReader<IMessageService, Boolean> outputMessage = new ServiceReader<IMessageService, Boolean>(
						IMessageService.class) {

					@Override
					protected Boolean operation(IMessageService service) {
						// A writer that reports a conflict is announced as a notice piece rather
						// than a plain message.
						if (iInterruptCode.hasConfliction()) {
							service.sendMessage(new NoticeMessagePieceProcess(msg
									+ outputfile, msg.length(),
									outputfile.length(),
									fullPath.toOSString()));
						} else {
							service.sendMessage(msg + outputfile, msg.length(),
									outputfile.length(), fullPath.toOSString());

						}
						return true;

					}

				};
				outputMessage.run();
			}
		}
	}

	/**
	 * For each CPU from getMultiCores, writes a "<cpu>_INTERRUPT" Type entry, then five entries
	 * for each used item enabled on that CPU. For example, with CPUs PE0 and PE1 and a multi item
	 * numbered "7" checked and enabled only on PE1, only "PE1_INTERRUPT.7" entries appear.
	 */
	private void setGlobalForInterruptBinding(List<Global> globals) {
		String[] cpus = InterruptController.getMultiCores(this.project);

        Map<String, IInterruptItem> sortInterruptItems = new TreeMap<>();
        for(String functionId : this.interruptController.getInterruptModel().getCgUsedFunctions().keySet()){
            IInterruptItem item = this.interruptController.getInterruptModel().getInterruptByFuncId(functionId);
            sortInterruptItems.put(functionId, item);
        }
		for(String cpu : cpus){
			String namespace = cpu+"_"+"INTERRUPT";
			String key = "Type";
			String value =  cpu+"_"+"INTERRUPT";
			globals.add(new Global(namespace, key, value));
			for(IInterruptItem item : sortInterruptItems.values()){
                if(!item.isInUsed())
                    continue;
				if(item instanceof ICPUMultiInterruptItem){
					ICPUMultiInterruptItem multiCoreInterruptItem = (ICPUMultiInterruptItem)item;

						CPUMultiData data = multiCoreInterruptItem.getMultiData(cpu);
						// Missing per-CPU data means the item has no setting for this CPU, so it
						// is skipped just like an unchecked or disabled one.
						if(data==null || !data.isCheck() || !data.isEnable())
							continue;
						String newnamespace = namespace+"."+item.getNumber();
						key = "Type";
						value = cpu+"CREATE";
						globals.add(new Global(newnamespace, key, value));

						key = "Number";
						value = item.getNumber();
						globals.add(new Global(newnamespace, key, value));

						key = "Name";
						value = item.getInterruptFunName();
						globals.add(new Global(newnamespace, key, value));

						key = "Priority";
						value = InterruptConstants.getPriorityMacroList(item.getPriority());
						globals.add(new Global(newnamespace, key, value));

						key = "Mode";
						value = "Multi";
						globals.add(new Global(newnamespace, key, value));
					}else if(item instanceof ICPUSingleInterruptItem){
					ICPUSingleInterruptItem singleInterruptItem = (ICPUSingleInterruptItem)item;
						CPUSingleData data = singleInterruptItem.getCPUSingleData();
						// Single items are emitted for this CPU only when both the data flag and
						// the enable flag for that CPU are true.
						if(data.getDataValue(cpu) && data.getEnableValue(cpu)){
							String newnamespace = namespace+"."+item.getNumber();
							key = "Type";
							value = cpu+"CREATE";
							globals.add(new Global(newnamespace, key, value));

							key = "Number";
							value = item.getNumber();
							globals.add(new Global(newnamespace, key, value));

							key = "Name";
							value = ((InterruptItem)item).getInterruptFunName();
							globals.add(new Global(newnamespace, key, value));

							key = "Priority";
							value = InterruptConstants.getPriorityMacroList(item.getPriority());
							globals.add(new Global(newnamespace, key, value));

							key = "Mode";
							value = "Single";
							globals.add(new Global(newnamespace, key, value));
						}
					}
				}
			}

	}


}

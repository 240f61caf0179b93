/*
 * Builds the list of clock code generators for a project and drives code generation for them.
 * initializeClockCode creates up to four generators from bundle template files in the device
 * group's folder: the body, the header, the user code, and an info header for devices that support
 * it. initialize must run before getFiles or generate. It stores the setting and the project, and
 * it gives each generator its encoding and paths. generate then writes each file and reports the
 * written ones through the message service.
 */
package com.velrator.smc.tools.clocks.page;

import com.velrator.smc.common.utility.PathUtility;
import com.velrator.smc.content.Global;
import com.velrator.smc.content.Globals;
import com.velrator.smc.content.IFile;
import com.velrator.smc.content.IFileSource;
import com.velrator.smc.content.IGenerationSetting;
import com.velrator.smc.service.message.IMessageService;
import com.velrator.smc.service.message.NoticeMessagePieceProcess;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.clocks.ClockPlugin;
import com.velrator.smc.tools.clocks.code.AbstractClockCode;
import com.velrator.smc.tools.clocks.code.CClockBodyCode;
import com.velrator.smc.tools.clocks.code.CClockHeaderCode;
import com.velrator.smc.tools.clocks.code.CClockInfoHeaderCode;
import com.velrator.smc.tools.clocks.code.CClockUserCode;
import com.velrator.smc.tools.clocks.code.IClockCode;
import com.velrator.smc.tools.clocks.common.model.service.OptionEntryService;
import com.velrator.smc.tools.clocks.components.common.DeviceType;
import com.velrator.smc.utility.ServiceReader;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedList;
import java.util.List;

import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.SubMonitor;

public class ClockFileSource implements IFileSource 
{
	/**
	 * Filled by initializeClockCode in the order body, header, user code, then the optional info
	 * header. getFiles and generate both walk this list, so it reflects the most recent initialize
	 * call.
	 */
	private List<IClockCode> codes = new LinkedList<IClockCode>();
	private ISMCProject project;
	private IPath generatePath;
	private static final String DEVICE_FOLDER="device";//$NON-NLS-1$
	private static final String CONFIG_FOLDER="general/";//$NON-NLS-1$
	private static final String TEMPLATE_FOLDER="template";//$NON-NLS-1$
	private IGenerationSetting generationSetting;
	
	/**
	 * The list is cleared before refilling, so a repeat call replaces the entries instead of
	 * appending. The platform's device group picks the template folder. The info header is added
	 * only when its initializer returns non-null; the other three results are added as returned.
	 */
	public List<IClockCode> initializeClockCode(ISMCProject project){
		codes.clear();
		String device = ClockPlugin.getPlatform(project).getGroup();
				
		codes.add(initializeCCode(device,project));
		codes.add(initializeHCode(device,project));	
		codes.add(initializeUserCode(device,project));	
		IClockCode infoHCode = initializeInfoHCode(device,project);
		if(infoHCode != null){
			codes.add(infoHCode);
		}
		return codes;
	}
	
	@Override
	public void initialize(IGenerationSetting setting) {
		generationSetting = setting;
		generatePath = setting.getGeneratePath();
		project = setting.getProject();
				
		for(IClockCode iClockCode:initializeClockCode(setting.getProject())){
			iClockCode.setEncode(setting.getEncode());
			iClockCode.setPrePath(setting.getPreGeneratePath());
			iClockCode.setRootPath(this.generatePath);
		}
	}
	

	/**
	 * Builds the bundle-relative template folder; for example, device group "abc" gives
	 * "/device/abc/template/".
	 */
	private String getLocalFolder(String device) {
		return '/'+DEVICE_FOLDER+'/'+
				device+'/'+TEMPLATE_FOLDER+'/';
	}
	
	/**
	 * Copies the project's dynamic macro and pin tag from the option base service into the
	 * generator, looking the service up once for each value.
	 */
	private void setCodeTagValue(ISMCProject project,AbstractClockCode codegenerator){
		codegenerator.setDynamicMarco(OptionEntryService.getOptionService(project).getBaseService().getDynamicMarco());
		codegenerator.setPinTag(OptionEntryService.getOptionService(project).getBaseService().getPinTag());
		
	}
	
	/**
	 * Loads the cgc_user.c template from the device folder and places its output under the
	 * general/ relative path. It returns null when the template file is absent or the project is
	 * null. Any exception is logged at error level and also gives null.
	 */
	private IClockCode initializeUserCode(String device, ISMCProject smcProject) {
		try {
			String path = getLocalFolder(device)
					+"cgc_user.c";//$NON-NLS-1$
			String  filePth = PathUtility.getBundlePath("com.velrator.smc.tools.clocks.rh850", path);//$NON-NLS-1$
			File codeFile = new File(filePth);
			if (!codeFile.exists())
				return null;
			
			CClockUserCode clockUserCode = new CClockUserCode(
					codeFile.toURI().toURL(),smcProject);
			clockUserCode.setRelativePath(CONFIG_FOLDER);
			if(null==smcProject) return null;
			
			setCodeTagValue(smcProject,clockUserCode);
			return clockUserCode;
		} catch (Exception e) {
			ClockPlugin.log(new Status(Status.ERROR,"com.velrator.smc.tools.clocks.rh850",e.getMessage(),e));//$NON-NLS-1$
		}
		return null;
	}

	/**
	 * Same steps as initializeUserCode, applied to the cgc.c body template.
	 */
	private IClockCode initializeCCode(String device, ISMCProject smcProject) {
		try {
			String path = getLocalFolder(device)
					+"cgc.c";//$NON-NLS-1$
			String  filePth = PathUtility.getBundlePath("com.velrator.smc.tools.clocks.rh850", path);//$NON-NLS-1$
			File codeFile = new File(filePth);
			if (!codeFile.exists())
				return null;
			
			CClockBodyCode clockBodyCode = new CClockBodyCode(
					codeFile.toURI().toURL(),smcProject);
			clockBodyCode.setRelativePath(CONFIG_FOLDER);
			if(null==smcProject) return null;
			setCodeTagValue(smcProject,clockBodyCode);
			return clockBodyCode;
		} catch (Exception e) {
			ClockPlugin.log(new Status(Status.ERROR,"com.velrator.smc.tools.clocks.rh850",e.getMessage(),e));//$NON-NLS-1$
		}
		return null;
	}

	/**
	 * Same steps as initializeUserCode, applied to the cgc.h header template.
	 */
	private IClockCode initializeHCode(String device,ISMCProject smcProject) {
		try {
			String path = getLocalFolder(device)
					+"cgc.h";//$NON-NLS-1$
			String  filePth = PathUtility.getBundlePath("com.velrator.smc.tools.clocks.rh850", path);//$NON-NLS-1$
			File codeFile = new File(filePth);
			if (!codeFile.exists())
				return null;
			
			CClockHeaderCode clockHCode = new CClockHeaderCode(
					codeFile.toURI().toURL(),smcProject);
			clockHCode.setRelativePath(CONFIG_FOLDER);
			if(null==smcProject) return null;
			setCodeTagValue(smcProject,clockHCode);
			return clockHCode;
		} catch (Exception e) {
			ClockPlugin.log(new Status(Status.ERROR,"com.velrator.smc.tools.clocks.rh850",e.getMessage(),e));//$NON-NLS-1$
		}
		return null;
	}

	/**
	 * Tried only when the platform maps to a DeviceType that reports clock info support.
	 * Otherwise, or when clock_info.h is missing, the result is null and the caller leaves it out
	 * of the list.
	 */
	private IClockCode initializeInfoHCode(String device, ISMCProject smcProject) {
		DeviceType deviceType = DeviceType.findMatchType(ClockPlugin.getPlatform(smcProject));
		if (deviceType != null && deviceType.getClockInfoSupported()){
			try {
						String path = getLocalFolder(device)
								+"clock_info.h";//$NON-NLS-1$
						String  filePth = PathUtility.getBundlePath("com.velrator.smc.tools.clocks.rh850", path);//$NON-NLS-1$
						File codeFile = new File(filePth);
						if (!codeFile.exists())
							return null;
						
						CClockInfoHeaderCode clockInfoHCode = new CClockInfoHeaderCode(
						codeFile.toURI().toURL(),smcProject);
						clockInfoHCode.setRelativePath(CONFIG_FOLDER);
						if(null==smcProject) return null;
						setCodeTagValue(smcProject,clockInfoHCode);
						return clockInfoHCode;
					} catch (Exception e) {
						ClockPlugin.log(new Status(Status.ERROR,"com.velrator.smc.tools.clocks.rh850",e.getMessage(),e));//$NON-NLS-1$
					}
					return null;
			}else{
				return null;
			}
	}

	@Override
	public Collection<Global> getGlobals() {
		String namespace = "Init";//$NON-NLS-1$
		String key = "Type";//$NON-NLS-1$
		String value = "Init";//$NON-NLS-1$
		Collection<Global> globals = new ArrayList<Global>();
		globals.add(new Global(namespace, key, value));

		namespace = "Init.cgc";//$NON-NLS-1$
		key = "Type";//$NON-NLS-1$
		value = "Clock_Create";//$NON-NLS-1$
		globals.add(new Global(namespace, key, value));

		key = "Function";//$NON-NLS-1$
		value = "R_CGC_Create";//$NON-NLS-1$
		globals.add(new Global(namespace, key, value));
		return globals;
	}

	@Override
	public Collection<IFile> getFiles() {
		List<IFile> files = new LinkedList<IFile>();
		files.addAll(codes);
		return files;
	}

	@Override
	public void generate(final Globals galobals, SubMonitor subProgress) {
		subProgress.setTaskName("Generating clock code.");//$NON-NLS-1$

		for (final IClockCode iClockCode : codes) {
			subProgress.subTask(IFile.getFullPath(iClockCode).toOSString());
			boolean generated = iClockCode.generate(galobals,
					generationSetting);
			subProgress.worked(1);
			if (generated) {
				final IPath fullPath = IFile.getFullPath(iClockCode);
				final String msg = "M03000002: " + Messages.ClockPage_Code_Generation;//$NON-NLS-1$
				final String outputfile = fullPath.makeRelativeTo(
						project.getPath()).toOSString();
				// The file path follows msg in the text, so msg.length() and outputfile.length()
				// give its start and its length. For example, a 20-character msg and "src/cgc.c"
				// give start 20 and length 9. When the code object reports a conflict, the text is
				// sent as a notice piece.
				ServiceReader<IMessageService, Boolean> outputMessage = 
						new ServiceReader<IMessageService, Boolean>(IMessageService.class){
					@Override
					protected Boolean operation(IMessageService service) {
						if(iClockCode.hasConfliction()){
							service.sendMessage(new NoticeMessagePieceProcess(
									msg + outputfile, msg.length(), outputfile.length(), fullPath.toOSString()));
						}else{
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

}

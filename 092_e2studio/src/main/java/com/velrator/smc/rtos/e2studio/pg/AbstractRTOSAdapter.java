/*
 * Abstract base for RTOS project-generation adapters. Its support checks send wizard attribute
 * values through overridable convert hooks and then ask RTOSManager. doProjectSetup converts the
 * device, calls initGlobalParameters and then setup, which runs the subclass's setup tasks and,
 * when a workbench is running, schedules the open tasks in a second progress dialog. It also
 * writes the project's .scfg file, either by copying one from the AFR package or by rendering a
 * FreeMarker template, and its nested memento contributors add platform, BSP and toolchain nodes
 * to a settings tree.
 */
package com.velrator.smc.rtos.e2studio.pg;

import com.velrator.cdt.build.core.codeassist.ICodeAssistProjectType;
import com.velrator.smc.rtos.e2studio.LogUtils;
import com.velrator.smc.rtos.e2studio.Messages;
import com.velrator.smc.rtos.e2studio.utility.PGSupportUtility;
import com.velrator.smc.service.serialize.Memento;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.model.RTOS;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.model.RTOSManager;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.model.ScfgFile;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.model.ScfgTemplate;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.model.setting.Application;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.utility.ModelUtility;
import com.velrator.smc.ui.pgsupport.utility.PGSupportUtils;

import freemarker.template.Configuration;
import freemarker.template.Template;
import freemarker.template.TemplateException;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.SubMonitor;
import org.eclipse.jface.dialogs.ProgressMonitorDialog;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.PlatformUI;
import org.osgi.framework.Bundle;
import org.osgi.framework.FrameworkUtil;
import org.w3c.dom.Document;

public abstract class AbstractRTOSAdapter implements IRTOSAdapter {
	/**
	 * Keys read from the wizard attribute map (RTOS type and version, toolchain id and version,
	 * device family, series and group) by the support checks below.
	 */
	public static final String RTOS_TYPE = "RTOSType";
	public static final String RTOS_VERSION = "Version";
	public static final String TOOLCHAIN_ID = "ToolchainId";
	public static final String TOOLCHAIN_VERSION = "ToolchainVersion";
	public static final String DEVICE_FAMILY = "Family";
	public static final String DEVICE_SERIES = "Series";
	public static final String DEVICE_GROUP = "Group";
	public static final String RTOS_INSTANCE = "rtosInstance";
	public static final String RTOSVERSION_INSTANCE = "rtosVersion"; 
	public static final String TOOLCHAIN_INSTANCE = "toolchainInstance";
	
	/**
	 * Attribute key for the C++ project flag; no method here reads it.
	 */
	public static final String IS_CPP_PROJECT = "isCPPProject";
	
	
	public static final String PROPERTYVALUE_RTOS_FREERTOS = "FreeRTOS";
	public static final String AMAZON_FREERTOS = "Amazon FreeRTOS";
	public static final String PROPERTY_AMAZON_FREERTOS = "AmazonFreeRTOS";
	/**
	 * Relative folder under an RTOS package root.
	 */
	public static final String RTOS_CONFIGURATION_DIR = "vendors/velrator/configuration"; //$NON-NLS-1$
	
	public static final String AWS_OLD_PREFIX = "amazon-freertos-"; //$NON-NLS-1$
	public static final String AWS_NEW_PREFIX = "afr-"; //$NON-NLS-1$
	
	/**
	 * Tag names handed to the FreeMarker template in createScfgFromTemplate as the data model for
	 * rendering the .scfg file.
	 */
	public static final String TARGET_DEVICE = "targetDevice"; //$NON-NLS-1$
	public static final String AFR_PACKAGE_VERSION = "packageVersion"; //$NON-NLS-1$
	public static final String ATT_TOOLCHAIN_ID = "toolChainID"; //$NON-NLS-1$
	public static final String CONFIGURATION_ID = "configurationTypeReleaseID"; //$NON-NLS-1$
	
	/**
	 * GENERATE_RESOURCE_TYPE is written as the value of the option whose id is
	 * GENERATE_RESOURCE_TYPE_ID when an AFR .scfg file is copied into a project.
	 */
	public static final String GENERATE_RESOURCE_TYPE = "Normal Folder";  //$NON-NLS-1$
	public static final String GENERATE_RESOURCE_TYPE_ID = "com.velrator.smc.code.type"; //$NON-NLS-1$
	
	/**
	 * XML paths built from segments: PLATFORM resolves to /smc/general/platform and
	 * OPTION_RESOURCE to /smc/tool/option; copyScfgFromAFRPackage uses them to locate the nodes it
	 * rewrites.
	 */
	public static final String PLATFORM =  "/" + "smc" + "/" + "general" + "/" + "platform"; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
	public static final String OPTION_RESOURCE = "/" + "smc" + "/" + "tool" + "/" + "option";  //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
	public static final String TAG_VALUE = "value";  //$NON-NLS-1$
	public static final String TAG_ID = "id"; //$NON-NLS-1$
	
	/**
	 * Full toolchain ids that getToolchainId returns for short toolchain names containing RXC,
	 * GNURX or GNUARM.
	 */
	public static final String RXC_TOOLCHAIN_ID = "com.velrator.smc.toolchain.rxc.toolchain.rxc"; //$NON-NLS-1$
	public static final String GCCRX_TOOLCHAIN_ID = "com.velrator.smc.toolchain.gccrx.toolchain.gccrx";  //$NON-NLS-1$
	public static final String GCCRZ_TOOLCHAIN_ID = "com.velrator.smc.toolchain.gnuarm.noneeabi"; //$NON-NLS-1$

	/**
	 * Release configuration ids chosen per toolchain by getConfigurationReleaseID and
	 * ToolchainStuff.
	 */
	public static final String RX_CONFIGURATIONTYPE_RELEASE_ID = "com.velrator.smc.toolchain.rxc.configuration.release"; //$NON-NLS-1$
	public static final String GCCRX_CONFIGURATIONTYPE_RELEASE_ID = "com.velrator.smc.toolchain.gccrx.configuration.release"; //$NON-NLS-1$
	public static final String RZ_CONFIGURATIONTYPE_RELEASE_ID = "com.velrator.smc.toolchain.gnuarm.configuration.release"; //$NON-NLS-1$

	/**
	 * Template file names chosen by getRTOSTemplateFileName; both RX toolchains share the RX
	 * template.
	 */
	public static final String RX_SCFG_TEMPLATE_FILE ="rx_scfg.ftl"; //$NON-NLS-1$
	public static final String RZ_SCFG_TEMPLATE_FILE ="rz_scfg.ftl"; //$NON-NLS-1$

	public static final String DUAL_DEVICE = "_DUAL"; //$NON-NLS-1$
	
	/**
	 * The checks run in order and the first failure returns false: the project type id must be
	 * accepted by the subclass, the converted RTOS type must be non-empty and equal this adapter's
	 * getRTOSType(), and the isSupportRTOSType(String) hook must accept it. With the default hook,
	 * that last check is RTOSManager.isSupportType.
	 */
	@Override
	public boolean isSupportRTOSType(ICodeAssistProjectType projectType, Map<String, Object> attributes) {
		if(!supportProjectTypeId(projectType.getId())){
			return false;
		}
		
		String rtosType = convertRTOSType(PGSupportUtility.getRTOSType(attributes));
		if(rtosType == null || rtosType.isEmpty() || !rtosType.equals(getRTOSType())){
			return false;
		}

		if(!isSupportRTOSType(rtosType)){
			return false;
		}
		return true;
	}

	/**
	 * Identifies the RTOS this adapter serves; it is compared with the converted type from the
	 * attributes and used to look up the RTOS model in isSupportBoard.
	 */
	protected abstract String getRTOSType();
	
	protected abstract boolean supportProjectTypeId(String projectTypeId);

	/**
	 * Collects every RTOS model of the converted type and asks RTOSManager whether any of them
	 * supports the converted toolchain id.
	 */
	@Override
	public boolean isSupportToolchain(ICodeAssistProjectType projectType, Map<String, Object> attributes) {
		String toolchainId = PGSupportUtility.convertToolchainId((String) attributes.get(TOOLCHAIN_ID));
		String rtosType = convertRTOSType((String) attributes.get(RTOS_TYPE));
		Collection<RTOS> typeRTOS = RTOSManager.getRtosByType(rtosType);
		if (RTOSManager.isSupportToolchain(typeRTOS,toolchainId)) {
			return true;
		}
		return false;
	}
	
	/**
	 * Works like isSupportToolchain but also passes the toolchain version, after it goes through
	 * convertToolchainVersion, so the decision can depend on the installed compiler version.
	 */
	@Override
	public boolean isSupportToolchainVersion(ICodeAssistProjectType projectType, Map<String, Object> attributes) {
		String toolchainId = PGSupportUtility.convertToolchainId((String) attributes.get(TOOLCHAIN_ID));
		String toolchainVersion = convertToolchainVersion((String) attributes.get(TOOLCHAIN_VERSION));
		String rtosType = convertRTOSType((String) attributes.get(RTOS_TYPE));
		Collection<RTOS> typeRTOS = RTOSManager.getRtosByType(rtosType);
		if (RTOSManager.isSupportToolchain(typeRTOS, toolchainId, toolchainVersion)) {
			return true;
		}
		return false;
	}
	
	/**
	 * No RTOS model for this adapter's type and the selected version counts as supported, so an
	 * unknown version does not block any board. Otherwise the candidate boards come from the
	 * target that matches the toolchain. If no target matches, the list stays empty and the
	 * decision rests on ModelUtility with that empty list; a custom user board is accepted in
	 * every case.
	 */
	@Override
	public boolean isSupportBoard(ICodeAssistProjectType projectType,String device, Map<String, Object> attributes) {
		String toolchain = PGSupportUtility.getToolChainFromAttribute(attributes);
		String rtosVersion = PGSupportUtility.getRTOSVersion(attributes);
		RTOS rtos = RTOSManager.getRtosByType(getRTOSType(), rtosVersion);
		if (rtos  == null){
			return true;
		}
		// getTargetByToolchain is called twice, once for the null check and once to read the
		// boards.
		Collection<String> targetBoard = new LinkedList<String>();

		if (rtos.getTargetByToolchain(toolchain) != null){
			targetBoard.addAll(rtos.getTargetByToolchain(toolchain).getBoard());
		}
		
		String selectedBoard = PGSupportUtility.getBoardId(attributes);
		if(!ModelUtility.isCustomUserBoard(selectedBoard) && !ModelUtility.isSupportBoard(selectedBoard, targetBoard)){
			return false;
		}
		return true;
	}

	/**
	 * Family, series and group are each converted and checked in that order against the RTOS
	 * models for the toolchain; the first level that RTOSManager rejects ends the check with
	 * false.
	 */
	@Override
	public boolean isSupportDevice(ICodeAssistProjectType projectType, String device, Map<String, Object> attributes) {
		String rtosType = convertRTOSType((String) attributes.get(RTOS_TYPE));
		Collection<RTOS> typeRTOS = RTOSManager.getRtosByType(rtosType);
		String deviceFamily = convertFamily((String) attributes.get(DEVICE_FAMILY));

	    String toolchainID = PGSupportUtility.convertToolchainId((String) attributes.get(TOOLCHAIN_ID));
		if(!RTOSManager.isSupportFamily(typeRTOS, toolchainID,deviceFamily)) {
			return false;
		}
		String deviceSerries = convertSeries((String) attributes.get(DEVICE_SERIES));
		if(!RTOSManager.isSupportSeries(typeRTOS, toolchainID,deviceSerries)) {
			return false;
		}
		String deviceGroup = convertGroup((String) attributes.get(DEVICE_GROUP));
		if(!RTOSManager.isSupportGroup(typeRTOS, toolchainID,deviceGroup)) {
			return false;
		}
		return true;
	}

	/**
	 * Returns whatever RTOSManager reports as the lowest toolchain version among all RTOS models
	 * of the converted type for the converted toolchain id.
	 */
	@Override
	public String getLowestToolchainVersion(ICodeAssistProjectType projectType, String device, Map<String, Object> attributes) {
		String toolchainId = PGSupportUtility.convertToolchainId((String) attributes.get(TOOLCHAIN_ID));
		String rtosType = convertRTOSType((String) attributes.get(RTOS_TYPE));
		Collection<RTOS> typeRTOS = RTOSManager.getRtosByType(rtosType);
		return RTOSManager.getLowestToolchainVersion(typeRTOS, toolchainId);
	}

	/**
	 * Identity hooks by default: subclasses override them to map wizard attribute values onto the
	 * names RTOSManager uses. convertToolchainVersion and convertDevice instead delegate to
	 * PGSupportUtility.
	 */
	protected String convertRTOSType(String rtosType) {
		return rtosType;
	}
	
	protected String convertToolchainVersion(String toolchainVersion) {
		return PGSupportUtility.convertToolchainVersion(toolchainVersion);
	}
	
	protected String convertFamily(String family) {
		return family;
	}

	protected String convertSeries(String series) {
		return series;
	}

	protected String convertGroup(String group) {
		return group;
	}

	protected String convertDevice(String device) {
		return PGSupportUtility.convertDeviceName(device);
	}
	
	/**
	 * Maps the toolchain name from the attributes to a full toolchain id by substring, tested in
	 * the order RXC, GNURX, GNUARM. For example, "GNURX" becomes GCCRX_TOOLCHAIN_ID. Any other
	 * value is returned unchanged.
	 */
	public static final String getToolchainId(Map<String, Object> cproperties) {
		String toolchainID = PGSupportUtility.getToolChainFromAttribute(cproperties);
		if (toolchainID.contains("RXC")) { //$NON-NLS-1$
			toolchainID = RXC_TOOLCHAIN_ID;
		}
		else if (toolchainID.contains("GNURX")) { //$NON-NLS-1$
			toolchainID = GCCRX_TOOLCHAIN_ID;
		}
		else if (toolchainID.contains("GNUARM")) { //$NON-NLS-1$
			toolchainID = GCCRZ_TOOLCHAIN_ID;
		}
		return toolchainID;
	}
	
	/**
	 * The device name is converted once and that id goes to both steps. initGlobalParameters runs
	 * before setup, so any state a subclass sets there is in place before the tasks execute.
	 */
	@Override
	public void doProjectSetup(IProject project,
			ICodeAssistProjectType projectType, String device,
			Map<String, Object> attributes) {
		String deviceId = convertDevice(device);
		initGlobalParameters(deviceId, attributes);
		setup(project, deviceId, attributes);
	}
	
	/**
	 * Task that prepares the project for its first code generation. Its weight of 0 adds nothing
	 * to a progress total, and it is executed directly rather than through a task list.
	 */
	private class SetupFirstGeneration implements ITask{

		@Override
		public void execute(IProject project, String deviceId, Map<String, Object> attributes) {
			PGSupportUtils.setupFirstGeneration(project);
		}
		
		@Override
		public int getWeight() {
			return 0;
		}
	}
	
	/**
	 * Posted asynchronously to the UI thread. ProgressMonitorDialog.run with fork=false runs the
	 * work in the UI thread itself, and the dialog is cancelable. The first-generation task runs
	 * first, then each open task in list order.
	 */
	private void open(final IProject project, final String deviceId, final Map<String, Object> attributes) {

		Display.getDefault().asyncExec(new Runnable() {

			@Override
			public void run() {
				ProgressMonitorDialog progressDialog = new ProgressMonitorDialog(Display.getCurrent().getActiveShell());

				try {

					progressDialog.run(false, true, new IRunnableWithProgress() {

						@Override
						public void run(IProgressMonitor monitor) {
							SetupFirstGeneration firstGeneration = new SetupFirstGeneration();
							
							firstGeneration.execute(project, deviceId, attributes);

							Collection<ITask> openTasks = getOpenTasks();

							// The total is the sum of the task weights, and each task claims its
							// own weight through split. For example, weights 2, 3 and 5 give a
							// total of 10, and the second task's split covers 3 of those 10 units.
							final int total = getAllTaskWeight(openTasks);
							
							SubMonitor subMonitor = SubMonitor.convert(monitor, total);
							
							subMonitor.setTaskName(Messages.PGSmcSetting_MainTask);
							
							for (ITask open : openTasks) {
								// Cancellation is checked only between tasks, so a task already
								// running finishes and the remaining ones are skipped.
								if (monitor.isCanceled()) {
									return;
								}
								
								IProgressMonitor pm = subMonitor.split(open.getWeight());
								
								try {
									// Only a non-blank task name is shown as a sub-task.
									// getTaskName must not return null here, because isBlank is
									// called on it.
									if (!open.getTaskName().isBlank()) {
										monitor.subTask(open.getTaskName());
									}
									open.execute(project, deviceId, attributes);
								} catch (Exception e) {
									LogUtils.logException(e);
								} finally {
									pm.worked(open.getWeight());
								}
								
							}
						}

						private int getAllTaskWeight(Collection<ITask> openTasks) {
							return openTasks.stream().mapToInt(t -> t.getWeight()).sum();
						}
					});
				} catch (Exception e) {
					LogUtils.logException(e);
				}
			}
		});
	}

	/**
	 * The workbench check selects the path. Without a workbench, first generation and then every
	 * setup task run inline on the caller's thread, with no per-task catch, so an exception stops
	 * the remaining tasks and reaches the caller; open tasks are not run on this path. With a
	 * workbench, the work is posted to the UI thread instead.
	 */
	private void setup(final IProject project, final String deviceId, final Map<String, Object> attributes) {
		if (!isWorkbenchRunning()) {

			SetupFirstGeneration firstGeneration = new SetupFirstGeneration();

			firstGeneration.execute(project, deviceId, attributes);
			
			Collection<ITask> setupTasks = getSetupTasks();
			
			for(ITask setup : setupTasks) {
				setup.execute(project, deviceId, attributes);
			}

		} else {
			Display.getDefault().asyncExec(new Runnable() {

				@Override
				public void run() {
					ProgressMonitorDialog progressDialog = new ProgressMonitorDialog(Display.getCurrent().getActiveShell());

					try {
						// fork=true runs the setup tasks off the UI thread in a cancelable dialog.
						// On this path the first-generation task is not run here; it runs later
						// inside open.
						progressDialog.run(true, true, new IRunnableWithProgress() {

							@Override
							public void run(IProgressMonitor monitor) {
								Collection<ITask> setupTasks = getSetupTasks();
								
								final int total = getAllTaskWeight(setupTasks);
								
								SubMonitor subMonitor = SubMonitor.convert(monitor, total);
								
								subMonitor.setTaskName(Messages.RTOS_Progress_Dialog_Message);
								for(ITask setup : setupTasks) {
									if (monitor.isCanceled()) {
										return;
									}
									
									IProgressMonitor pm = subMonitor.split(setup.getWeight());
									
									try {
										if (!setup.getTaskName().isBlank()) {
											monitor.subTask(setup.getTaskName());
										}
										setup.execute(project, deviceId, attributes);
									} catch (Exception e) {
										LogUtils.logException(e);
									} finally {
										pm.worked(setup.getWeight());
									}
								};
							}

							private int getAllTaskWeight(Collection<ITask> setupTasks) {
								return setupTasks.stream().mapToInt(t ->  t.getWeight()).sum();
							}
						});
					} catch (Exception e) {
						LogUtils.logException(e);
					} finally {
						open(project, deviceId, attributes);
					}
				}
			});
		}
	}

	/**
	 * Lists are fetched fresh on each call, and their iteration order is the order in which the
	 * tasks execute.
	 */
	protected abstract LinkedList<ITask> getSetupTasks();

	protected abstract LinkedList<ITask> getOpenTasks();
	
	/**
	 * skipSourceGeneration, getRTOSRootPath and getDefaultTemplatePath are subclass hooks.
	 * createScfgFromTemplate resolves template paths against getRTOSRootPath and falls back to
	 * getDefaultTemplatePath when the RTOS model names no template.
	 */
	protected abstract boolean skipSourceGeneration(Map<String, Object> attributes);
	
	protected abstract IPath getRTOSRootPath(Map<String, Object> attributes);
	
	protected abstract IPath getDefaultTemplatePath(Map<String, Object> attributes);   
	
	/**
	 * Overridable lookup of the RTOS model that createScfgFromTemplate renders from; by default it
	 * is read from RTOSManager's XML data model.
	 */
	protected RTOS getRTOS(String rtosType, String rtosVersion){
		return RTOSManager.getXmlDataModel(rtosType, rtosVersion);
	}

	protected boolean isSupportRTOSType(String rtosType){
		return RTOSManager.isSupportType(rtosType);
	}

	/**
	 * Empty by default; doProjectSetup calls it before any setup task runs.
	 */
	protected void initGlobalParameters(String deviceName, Map<String, Object> attributes) {
		
	}

	/**
	 * Contributor that adds nodes to a project settings memento m. toolchainName and targetDevice
	 * select the content, and fslp carries string properties such as the RTOS type and version.
	 */
	protected interface IMementoStuff {
		void fillMemento(Memento m, String toolchainName, String targetDevice, Map<String, String> fslp);
	}
	
	protected final class PlatformMementoStuff implements IMementoStuff{

		@Override
		public void fillMemento(Memento m, String toolchainName, String targetDevice, Map<String, String> fslp) {
			
			Memento platformMemento = new 
					Memento("platform", targetDevice); //$NON-NLS-1$

			Memento generalMemento = m.getChild("general"); //$NON-NLS-1$
			if (generalMemento == null) {
				generalMemento = new Memento("general"); //$NON-NLS-1$
				generalMemento.putString("version", "2.0.0.0"); //$NON-NLS-1$ //$NON-NLS-2$
				
				m.putChild(generalMemento);
			}
			
			generalMemento.putChild(platformMemento);
		}
		
	}
	
	protected final class BSPMementoStuff implements IMementoStuff{

		@Override
		public void fillMemento(Memento m, String toolchainName, String targetDevice, Map<String, String> fslp) {

			Memento toolSettingMementoRoot = m.getChild("tool","SWComponent"); //$NON-NLS-1$ //$NON-NLS-2$
			if (toolSettingMementoRoot == null) {
				toolSettingMementoRoot = new
						Memento("tool", "SWComponent"); //$NON-NLS-1$ //$NON-NLS-2$
				toolSettingMementoRoot.putString("version", "1.0.0.0"); //$NON-NLS-1$ //$NON-NLS-2$
				
				m.putChild(toolSettingMementoRoot);
			}
			
			Memento configurationMemento = new Memento("configuration"); //$NON-NLS-1$
			configurationMemento.putBoolean("inuse", true); //$NON-NLS-1$
			configurationMemento.putString("name", "r_bsp"); //$NON-NLS-1$ //$NON-NLS-2$
			
			Memento sourceMemento = new Memento("source", "com.velrator.smc.tools.swcomponent.fit.source"); //$NON-NLS-1$ //$NON-NLS-2$
			
			Memento componentMemento = null;
			String mementoValueString = null;
			
			// The converted toolchain id is lower-cased and tested with "rxc" before "gnurx", so
			// the first match picks the RXC or the GCC RX BSP memento and version.
			if (PGSupportUtility.convertToolchainId(toolchainName).toLowerCase().contains("rxc")) //$NON-NLS-1$
			{
				mementoValueString = PGSupportUtils.getRXCBspMemento();
				componentMemento = new Memento("component", mementoValueString); //$NON-NLS-1$
				componentMemento.putString("display", "r_bsp"); //$NON-NLS-1$ //$NON-NLS-2$
				componentMemento.putString("version", PGSupportUtils.getRXCBspVersion()); //$NON-NLS-1$

			}
			else if (PGSupportUtility.convertToolchainId(toolchainName).toLowerCase().contains("gnurx")) { //$NON-NLS-1$
				mementoValueString = PGSupportUtils.getGCCRXBspMemento();
				componentMemento = new Memento("component", mementoValueString); //$NON-NLS-1$
				componentMemento.putString("display", "r_bsp"); //$NON-NLS-1$ //$NON-NLS-2$
				componentMemento.putString("version", PGSupportUtils.getGCCRXBspVersion()); //$NON-NLS-1$
			}
			
						
			configurationMemento.putChild(sourceMemento);
			configurationMemento.putChild(componentMemento);
			toolSettingMementoRoot.putChild(configurationMemento);
		}
		
	}
	
	protected final class ToolchainStuff implements IMementoStuff {

		@Override
		public void fillMemento(Memento m, String toolchainName, String targetDevice, Map<String, String> fslp) {
			Memento optionMemento = new Memento("option", //$NON-NLS-1$
					"com.velrator.smc.toolchain.option.buildArtefactType"); //$NON-NLS-1$
			optionMemento.putString("key", "com.velrator.smc.toolchain.option.buildArtefactType.exe"); //$NON-NLS-1$ //$NON-NLS-2$
			
			Memento toolchainMemento = new Memento("toolchain", toolchainName); //$NON-NLS-1$
			toolchainMemento.putChild(optionMemento);
			
			//RTOS
			String rtosType = fslp.get(RTOS_TYPE);
			// An RTOS option is added only when the type is exactly "FreeRTOS" or "AzureRTOS".
			// Each gets an item whose value is the RTOS version from fslp; any other type adds no
			// option.
			if(rtosType != null){
				Memento rtosOptionMemento = null;
				if(rtosType.equals("FreeRTOS")){ //$NON-NLS-1$
					String rtosVersion = fslp.get(RTOS_VERSION);
					rtosOptionMemento = new Memento("option", "com.velrator.smc.toolchain.option.rtos"); //$NON-NLS-1$ //$NON-NLS-2$
					rtosOptionMemento.putString("key", "com.velrator.smc.toolchain.option.rtos.freertos.kernel"); //$NON-NLS-1$ //$NON-NLS-2$
					
					Memento itemMemento = new Memento("item", "com.velrator.smc.toolchain.option.rtos.freertos.kernel"); //$NON-NLS-1$ //$NON-NLS-2$
					itemMemento.putString(TAG_VALUE, rtosVersion);
					
					rtosOptionMemento.putChild(itemMemento);
				}else if(rtosType.equals("AzureRTOS")){ //$NON-NLS-1$
					String rtosVersion = fslp.get(RTOS_VERSION);
					rtosOptionMemento = new Memento("option", "com.velrator.smc.toolchain.option.rtos"); //$NON-NLS-1$ //$NON-NLS-2$
					rtosOptionMemento.putString("key", "com.velrator.smc.toolchain.option.rtos.azurertos"); //$NON-NLS-1$ //$NON-NLS-2$
					
					Memento itemMemento = new Memento("item", "com.velrator.smc.toolchain.option.rtos.azurertos"); //$NON-NLS-1$ //$NON-NLS-2$
					itemMemento.putString(TAG_VALUE, rtosVersion);
					
					rtosOptionMemento.putChild(itemMemento);
				}

				if(rtosOptionMemento != null){
					toolchainMemento.putChild(rtosOptionMemento);
				}
			}
			
			Memento propertyMemento = new Memento("property", "com.velrator.smc.service.project.buildArtefactType"); //$NON-NLS-1$ //$NON-NLS-2$
			propertyMemento.putString("values", "com.velrator.smc.service.project.buildArtefactType.exe"); //$NON-NLS-1$ //$NON-NLS-2$
			
			// Unlike BSPMementoStuff, this compares the converted name exactly with "RXC" and
			// "GNURX". For example, a name that converts to "GNURX" selects
			// GCCRX_CONFIGURATIONTYPE_RELEASE_ID.
			String toolChain = PGSupportUtility.convertToolchainId(toolchainName).toString();
			
			Memento configurationMemento = null;
			
			if (toolChain.equals("RXC")){ //$NON-NLS-1$
				configurationMemento = new Memento("configuration", RX_CONFIGURATIONTYPE_RELEASE_ID); //$NON-NLS-1$
			}
			else if (toolChain.equals("GNURX")){ //$NON-NLS-1$
				configurationMemento = new Memento("configuration", GCCRX_CONFIGURATIONTYPE_RELEASE_ID); //$NON-NLS-1$
			}
			
			configurationMemento.putString("active",  "true"); //$NON-NLS-1$ //$NON-NLS-2$
			configurationMemento.putChild(toolchainMemento);
			configurationMemento.putChild(propertyMemento);

			
			Memento generalmemento = m.getChild("general"); //$NON-NLS-1$
			if (generalmemento == null) {
				generalmemento = new Memento("general"); //$NON-NLS-1$
				generalmemento.putString("version", "2.0.0.0"); //$NON-NLS-1$ //$NON-NLS-2$
				
				m.putChild(generalmemento);
			}
			generalmemento.putChild(configurationMemento);
		}

	}
	
	/**
	 * Maps the raw toolchain name from the attributes by exact match: "RXC", "GNURX" and "GNUARM"
	 * give their release configuration ids, and any other name gives an empty string.
	 */
	protected final String getConfigurationReleaseID(Map<String, Object> attributes){
		String toolchainName = PGSupportUtility.getToolChainFromAttribute(attributes);
		String configuration = ""; //$NON-NLS-1$
		switch(toolchainName){
		case "RXC": //$NON-NLS-1$
			configuration = RX_CONFIGURATIONTYPE_RELEASE_ID;
			break;
		case "GNURX": //$NON-NLS-1$
			configuration = GCCRX_CONFIGURATIONTYPE_RELEASE_ID;
			break;
		case "GNUARM": //$NON-NLS-1$
			configuration = RZ_CONFIGURATIONTYPE_RELEASE_ID;
			break;
		default:
			break;
		}
		return configuration;
	}

	/**
	 * Same matching as getConfigurationReleaseID. An empty result means no template is known for
	 * the toolchain, and createScfgFromTemplate then skips the default-template fallback.
	 */
	protected final String getRTOSTemplateFileName(Map<String, Object> attributes){
		String toolchainName = PGSupportUtility.getToolChainFromAttribute(attributes);
		String configuration = ""; //$NON-NLS-1$
		switch(toolchainName){
		case "RXC": //$NON-NLS-1$
			configuration = RX_SCFG_TEMPLATE_FILE;
			break;
		case "GNURX": //$NON-NLS-1$
			configuration = RX_SCFG_TEMPLATE_FILE;
			break;
		case "GNUARM": //$NON-NLS-1$
			configuration = RZ_SCFG_TEMPLATE_FILE;
			break;
		default:
			break;
		}
		return configuration;
	}

	/**
	 * Writes <project location>/<project name>.scfg; for a project named demo, the file is
	 * demo.scfg. The RTOS model is always looked up under the Amazon FreeRTOS type for the
	 * selected version, and source files are found under that version's AFR root.
	 */
	protected boolean copyScfgFromAFRPackage(IProject project, String deviceId, Map<String, Object> attributes) {
		IPath projectfileName = project.getLocation().append(project.getName() + ".scfg");//$NON-NLS-1$

		String rtosVersion = PGSupportUtility.getRTOSVersion(attributes);

		IPath afrRootPath = PGSupportUtility.getAFRRoot(rtosVersion);
		RTOS rtos = RTOSManager.getXmlDataModel(PROPERTY_AMAZON_FREERTOS, rtosVersion);

		boolean isSkipAWSCommonFlow = false;

		// An application attribute that is present, non-empty and not "bare" (case-insensitive)
		// leaves the list empty, so nothing is copied and the method returns false.
		if (attributes.get("com.velrator.smc.rtos.e2studio.rtosAssit.application") != null
				&& !attributes.get("com.velrator.smc.rtos.e2studio.rtosAssit.application").toString().equalsIgnoreCase("bare")
				&& !attributes.get("com.velrator.smc.rtos.e2studio.rtosAssit.application").toString().isEmpty()) {
			isSkipAWSCommonFlow = true;
		}

		Collection<ScfgFile> filteredList = new ArrayList<ScfgFile>();
		if (!isSkipAWSCommonFlow) {
			filteredList = PGSupportUtility.filterXMLData(rtos.getPackage().getScfgFile(), rtos.getPackage().getSupportedBoards(),
					deviceId, attributes);
		}

		for (ScfgFile fileToCopy : filteredList) {
			IPath awsFilePath = afrRootPath.append(Path.fromOSString(fileToCopy.getFile()));
			
			String[] listname = PGSupportUtils.getTargetFiles(awsFilePath.toFile());
			String awsname = null;
			// Each folder must hold exactly one target file; any other count returns false at
			// once, without trying the remaining entries.
			if (listname.length == 1) {
				awsname = listname[0];
			} else {
				return false;
			}

			File awsProjectFile = afrRootPath.append(Path.fromOSString(fileToCopy.getFile())).append(awsname).toFile();
			// The first entry whose file exists is used. The option's value becomes "Normal
			// Folder" and the platform id becomes deviceId before the document is streamed to the
			// project file. Entries whose file is missing are skipped.
			if (awsProjectFile.exists()) {
				try {

					Document xmldoc = PGSupportUtils.getDoc(awsProjectFile);

					PGSupportUtils.replaceScfgContentMatchID(xmldoc, OPTION_RESOURCE, GENERATE_RESOURCE_TYPE_ID, TAG_VALUE, GENERATE_RESOURCE_TYPE);
					PGSupportUtils.replaceScfgContentMatchID(xmldoc, PLATFORM, "", TAG_ID, deviceId); //$NON-NLS-1$

					PGSupportUtils.streamFile(xmldoc, projectfileName);
					return true;

				} catch (Exception e) {
					LogUtils.logException(e);
					return false;
				}
			}
		}

		return false;

	}

	/**
	 * Renders <project name>.scfg in the project folder from a FreeMarker template, then reloads
	 * it as a Memento to insert the board and bring FIT component versions up to date. Returns
	 * false when no template is found, the template folder cannot be set, rendering fails or the
	 * reload fails.
	 */
	protected boolean createScfgFromTemplate(IProject project, String toolchainId, String deviceId,
			Map<String, Object> attributes) {

		IPath fileName = project.getLocation().append(project.getName() + ".scfg");//$NON-NLS-1$

		Configuration config = new Configuration(Configuration.VERSION_2_3_22);
		String rtosType = convertRTOSType(PGSupportUtility.getRTOSType(attributes));			
		String rtosVersion = PGSupportUtility.getRTOSVersion(attributes);			

		boolean isSkipCommon = false;
		// Common package templates are left out only for the Amazon FreeRTOS type combined with a
		// non-bare, non-empty application.
		if (rtosType.equalsIgnoreCase(PROPERTY_AMAZON_FREERTOS)
				&& attributes.get("com.velrator.smc.rtos.e2studio.rtosAssit.application") != null
				&& !attributes.get("com.velrator.smc.rtos.e2studio.rtosAssit.application").toString().equalsIgnoreCase("bare")
				&& !attributes.get("com.velrator.smc.rtos.e2studio.rtosAssit.application").toString().isEmpty()) {
			isSkipCommon = true;
		}

		IPath rootPath = getRTOSRootPath(attributes);	

		RTOS rtos = getRTOS(rtosType, rtosVersion);
		IPath templateFile = null;
		
		
		Collection<ScfgTemplate> list = new LinkedList<ScfgTemplate>();
		Application app = null;
		if (rtos.getPackage().getAppNode() != null) {
			// A missing application attribute is treated as "bare" when the application entry is
			// looked up in the package's app list.
			String application = attributes.get("com.velrator.smc.rtos.e2studio.rtosAssit.application") != null ?
					attributes.get("com.velrator.smc.rtos.e2studio.rtosAssit.application").toString() : "bare";
			app = ModelUtility.getApp(rtos.getPackage().getAppNode().getAppList(), "application", application); //$NON-NLS-1$
		}
		
		// Application templates are added before common ones, so after board and device filtering
		// an application template with a path wins in the loop below.
		if (app != null) {
			list.addAll(app.getScfgTemplate());
		}
		
		if (!isSkipCommon) {
			list.addAll(rtos.getPackage().getScfgTemplate());
		}	
	
		Collection<ScfgTemplate> filteredList = PGSupportUtility.filterXMLData(list, rtos.getPackage().getSupportedBoards(),
				deviceId, attributes);
		
		
		// Takes the first filtered template that declares a path and ignores the rest.
		for (ScfgTemplate t: filteredList) {
			
			if (t.getTemplatePath() != null) {
				templateFile = new Path(t.getTemplatePath());
				break;
			}
			

		}
		
		// The default template path is used only when the toolchain maps to a known template file
		// name.
		if (templateFile == null && !getRTOSTemplateFileName(attributes).isEmpty()) {
			templateFile = getDefaultTemplatePath(attributes);
		}
		
		if (templateFile == null)
			return false;
		
		// The template path is resolved against the RTOS root path. FreeMarker loads from the
		// template's parent folder and then fetches the template by its file name.
		templateFile = rootPath.append(templateFile);	
		try {
			config.setDirectoryForTemplateLoading(templateFile.removeLastSegments(1).toFile());
		} catch (IOException e) {
			LogUtils.logException(e);
			return false;
		}

		// Data model for the template: the device id, the RTOS version, the toolchain id passed in
		// and the toolchain's release configuration id.
		Map<String, Object> tags = new HashMap<String, Object>();
		tags.put(TARGET_DEVICE, deviceId);
		tags.put(AFR_PACKAGE_VERSION, rtosVersion);
		tags.put(ATT_TOOLCHAIN_ID, toolchainId);
		tags.put(CONFIGURATION_ID, getConfigurationReleaseID(attributes));

		try (Writer writer = new OutputStreamWriter(new FileOutputStream(fileName.toOSString()), "UTF-8")) { //$NON-NLS-1$

			if (templateFile.toFile().exists()) {
				Template template = config.getTemplate(templateFile.toFile().getName());
				template.process(tags, writer);
				// The rendered file is flushed and closed before it is read back, so the Memento
				// parser sees the complete output.
				writer.flush();
				writer.close();

				try (Reader reader = new InputStreamReader(new FileInputStream(fileName.toOSString()), "UTF-8")) { //$NON-NLS-1$
					Memento m = Memento.load(reader);
					PGSupportUtils.insertBoardMemento(m, attributes);
					
					PGSupportUtility.updateLatestFitVersionComponentMemento(m);
					            
					// The updated memento is saved over the same .scfg file, replacing the raw
					// template output.
					Writer writermemento = new OutputStreamWriter(new FileOutputStream(fileName.toOSString()), "UTF-8"); //$NON-NLS-1$
					
					Memento.save(writermemento, m);
					writermemento.flush();
					writermemento.close();
					reader.close();
					
				} catch (Exception e) {
					// A failure here is logged and the method returns false, since the file may
					// already have been truncated.
					LogUtils.logException(e);
					return false;
				}

			} else {
				writer.close();
				return false;
			}

		} catch (IOException | TemplateException e) {
			LogUtils.logException(e);
			return false;
		}

		return true;
	}
	
	/**
	 * True only when the bundle that holds PlatformUI is found and ACTIVE and PlatformUI reports a
	 * running workbench; setup uses this to choose between inline execution and progress dialogs.
	 */
	protected static boolean isWorkbenchRunning()
	{
		Bundle bundleForClass = FrameworkUtil.getBundle(PlatformUI.class);
		if (null != bundleForClass && Bundle.ACTIVE == bundleForClass.getState()
				&& PlatformUI.isWorkbenchRunning())
			return true;
		return false;
	}
}

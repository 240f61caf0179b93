/*
 * Contract for one project's pin allocator. It exposes the project's pin model info and settings,
 * lookups of pins and functions by name or id, assignment and release of functions on pins,
 * highlighting, import and export of settings, dirty-state tracking for the editor, and generation
 * of pin source files. Callers reach an implementation through PinAllocatorService, which keeps
 * one instance per project. That instance is a plain PinAllocator unless a registered provider
 * supplies one.
 */
package com.velrator.smc.tools.pins.allocator;

import com.velrator.smc.content.Global;
import com.velrator.smc.content.IFile;
import com.velrator.smc.service.message.IMessageService;
import com.velrator.smc.service.pin.IPinIO;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.pins.model.info.ModelInfo;
import com.velrator.smc.tools.pins.model.info.PinDir;
import com.velrator.smc.tools.pins.model.info.component.ComponentModel;
import com.velrator.smc.tools.pins.model.info.component.HwCategory;
import com.velrator.smc.tools.pins.model.info.pin.FunInfoBase;
import com.velrator.smc.tools.pins.model.info.pin.PinInfoBase;
import com.velrator.smc.tools.pins.model.setting.FunSettingBase;
import com.velrator.smc.tools.pins.model.setting.ModelSetting;
import com.velrator.smc.tools.pins.model.setting.PinSettingBase;
import com.velrator.smc.tools.pins.util.PinSerializer;
import com.velrator.smc.ui.page.IEditorPageSupport;

import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.core.runtime.IPath;

/**
 * The pin allocator interface provides model import/export methods and many methods
 * to control the pin model and its allocations.
 */
@SuppressWarnings("restriction")
public interface IPinAllocator {

	ISMCProject getProject();

	ModelInfo getModelInfo();

	ModelSetting getModelSetting();

	String getPkgPinName(String pinName);

	String getPinLabel(String pinName);

	String getMutexPinFunc(String pinName);

	PinDir getPinIO(String pinName);

	boolean isPinHighlighed(String pinName);

	boolean isPinEditable(String pinName);

	boolean isFunEditable(String funName);

	PinInfoBase getPinInfoByName(String pinName);

	FunInfoBase getFunInfoByName(String funName);

	FunInfoBase getFunInfoById(String funId);

	Collection<FunInfoBase> getPinInfoCollection();

	PinSettingBase getPinSettingByName(String pinName);

	FunSettingBase getFunSettingByName(String funName);

	FunSettingBase getFunSettingById(String funId);

	String getFunGroupByName(String funName);

	List<String> getAllocatedFuns(String imInstId);

	void highlightPins(List<String> pinList);

	void highlightFun(String funId);

	void clearHightlightPins();

	Boolean getPinHighlightedStatus(String pinName);

	PinSerializer getPinSerializer();

	IMessageService getConsoleUtility();

	void setFunOnPin(String pinName, String funName);

	void setFunOnPinNoCheck(String pinName, String funName);

	void setFunOnPinNoCheck(String pinName, String funName, String imInstId);

	void setFunsOnPins(Map<String, String> funsOnPins);

	void setFunOnPin(String pinName, String funName, String imInstId);

	void setIsUsedBySoftware(String imInstId, boolean isUsedBySoftware);

	void releaseAllocatedFun(String imInstId);

	void releaseAllocatedFuns(List<String> imInstIds);

	void releaseAllocatedFunsOnPin(String inType);

	void pinAllocation(String pinName, boolean isDeallocate);

	void nextGroupAssignment();

	void resolveComponentConflict(ComponentModel component);

	String getProjectPath();

	boolean isExceptionCase(String inType);

	void updatePinIO(String pinName, IPinIO.IODirection ioDir);

	void pinVoltageUpdate(String pinName, boolean isVoltageHigh);

	void notifyUIRefresh();

	void notifyHightLignted(Set<String> allocatedFunsList);

	HwCategory getResourceTree(String groupName);

	void filterResourcePins(ComponentModel component);

	void importSetting(String filePath);

	void exportSetting(String filePath);

	String getImportDeviceId(String filePath);

	boolean isDirty();

	void setDirty(boolean isDirty);

	void setDirtyCallBack(IEditorPageSupport callBack);

	IEditorPageSupport getDirtyCallBack();

	/**
	 * The RCar implementation walks the file list built by the last genPinCodeFiles call, so that
	 * call has to come first. There, globalMap goes to the body-code file and encode to every
	 * generated file, and nothing happens when the project, platform or list is null.
	 */
	void generatePinCodes(Map<String, Global> globalMap, IPath stcCGHLDPath, IPath smcGenPath, String encode);

	/**
	 * The RCar implementation replaces its stored file list on each call and returns a separate
	 * list with the same entries. It chooses the set by getCodeGenOption and the project's group
	 * name.
	 */
	Collection<IFile> genPinCodeFiles(IPath outputPath);

	Collection<Global> genPinGlobals();

	void setOutputGenDate(boolean outputGenDate);

	boolean getOutputGenDate();

	/**
	 * The RCar implementation compares this value with an IPL message constant to pick between its
	 * standard port files and a device-specific init pair, so set it before genPinCodeFiles.
	 */
	void setCodeGenOption(String mode);

	String getCodeGenOption();
}

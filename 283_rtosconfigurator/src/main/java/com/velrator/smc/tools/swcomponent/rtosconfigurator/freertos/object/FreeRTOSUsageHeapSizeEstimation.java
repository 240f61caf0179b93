/*
 * Estimates how many heap bytes the configured FreeRTOS objects will take, by repeating the
 * allocation arithmetic of the heap scheme the project builds. The constructor first finds the
 * single active heap_N.c source. It then loads heap data from the project's kernel XML or a
 * bundled fallback: control-block sizes, alignment, block-link size, initial overhead and
 * predefined kernel objects. getHeapSize walks the allocatable tree recursively: groups sum their
 * children, leaf objects are costed from their options, and kernel predefined objects are costed
 * from the XML. Each per-type method adds a payload to a control-block size and passes it to
 * computeMalloc, which rounds according to the active heap, and any negative intermediate value
 * spreads as NA_VAL.
 */
package com.velrator.smc.tools.swcomponent.rtosconfigurator.freertos.object;

import com.velrator.smc.service.launch.LauncherType;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.allocatable.AbstractAllocatable;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.freertos.xml.ConditionEvaluator;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.freertos.xml.Heap;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.freertos.xml.KernelPreDefineObject;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.freertos.xml.XmlParser;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.utility.ExtensionUtility;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.utility.FileUtility;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.utility.IRTOSSupportProcess;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.utility.PlatformUtils;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.utility.RTOSConfigDataUtility;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.util.Collection;
import java.util.LinkedList;

import org.eclipse.core.runtime.FileLocator;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.Platform;
import org.osgi.framework.Bundle;

public class FreeRTOSUsageHeapSizeEstimation implements IUsageHeapSizeEstimation {
	/**
	 * Ids of control-block entries in the heap XML; computeCBSize maps each TabType to one of
	 * these.
	 */
	private static final String TASK_CONTROL_BLOCK = "TaskControlBlock";
	private static final String QUEUE_CONTROL_BLOCK = "QueueControlBlock";
	private static final String SEMAPHORE_CONTROL_BLOCK = "SemaphoreControlBlock";
	private static final String STREAM_BUFFER_CONTROL_BLOCK = "StreamBufferControlBlock";
	private static final String MESSAGE_BUFFER_CONTROL_BLOCK = "MessageBufferControlBlock";
	private static final String SOFTWARE_TIMER_CONTROL_BLOCK = "SoftwareTimerControlBlock";
	private static final String EVENT_GROUP_CONTROL_BLOCK = "EventGroupControlBlock";
	/**
	 * Config section name passed to RTOSConfigDataUtility when reading configUSE_TIMERS and
	 * configUSE_MUTEXES.
	 */
	private static final String KERNEL_CONFIG = "FreeRTOS_Kernel";
	
	private XmlParser xml;
	private Heap heapNode;
	/**
	 * Bytes per stack entry: task stack sizes are given in words, so a stack of 128 becomes 512
	 * bytes before rounding.
	 */
	private static final int WORD_SIZE = 4;
	/**
	 * Set by checkActiveHeap; NONE when zero or several heap sources are found, which makes
	 * computeMalloc and getInitValue return NA_VAL.
	 */
	private Constants.heapType activeHeap;
	private AbstractAllocatable objectAllocatable;

	/**
	 * Values read from the heap XML in loadHeapData; all are set to NA_VAL together if any lookup
	 * fails, and the heap_1 and heap_4 rounding checks treat negatives as unavailable.
	 */
	private int xBlockAllocatedBit, sizeOfBlockLink, portBYTE_ALIGNMENT_MASK, portBYTE_ALIGNMENT, initHeap1, initHeap2, initHeap4;

	public FreeRTOSUsageHeapSizeEstimation(AbstractAllocatable objectAllocatable) {
		this.objectAllocatable = objectAllocatable;
		// Loading here makes estimates usable right after construction; loadHeapData may be called
		// again later to re-read the heap choice and the XML.
		loadHeapData();
	}

	@Override
	public void loadHeapData() {
		// Cleared so that if neither XML yields a heap node, getHeapSize and
		// getKernelPreDefineObjectList report no data rather than values from an earlier load.
		heapNode = null;
		// Heap detection runs first, so activeHeap is set whether or not the XML loads.
		checkActiveHeap();
		ISMCProject project = objectAllocatable.getConfiguration().getProject();
		// Load the FreeRTOS_Kernel.xml file first.
		File xmlFile = getXmlFile(project);
		// Fallback XML bundled under 'resource/xml'.
		File backupXmlFile = null;
		String rtosVer = RTOSConfigDataUtility.getRTOSVersion(project);
		// A bundled fallback exists only for this one RTOS version; for any other version only the
		// project XML is tried.
		if(rtosVer.equalsIgnoreCase("FreeRTOS_RX_V10.0.00")) {
			String path = "resource/xml/FreeRTOS_RX_V10.0.00.xml";
			backupXmlFile = getInternalXmlFile(path);
		}
		if (xmlFile != null && xmlFile.exists()) {
			try (Reader xmlReader = new InputStreamReader(new FileInputStream(xmlFile), "UTF-8")) {
				xml = XmlParser.load(xmlReader);
				heapNode = xml.getHeap();
			} catch (Exception e) {
				FreeRTOSObject.logException(e);
			}
		}
		// The fallback is read only when the project XML was missing, failed to parse, or had no
		// heap node.
		if (heapNode == null && backupXmlFile != null && backupXmlFile.exists()) {
			try (Reader xmlReader = new InputStreamReader(new FileInputStream(backupXmlFile), "UTF-8")) {
				xml = XmlParser.load(xmlReader);
				heapNode = xml.getHeap();
			} catch (Exception e) {
				FreeRTOSObject.logException(e);
			}
		}
		if (xml != null && heapNode != null) {
			try {
				// Run against the project before any define or property is read below.
				xml.initialize(project);
				sizeOfBlockLink = heapNode.getDefineById("sizeOfBlockLink").getIntegerValue();
				xBlockAllocatedBit = heapNode.getDefineById("xBlockAllocatedBit").getIntegerValue();
				initHeap1 = heapNode.getDefineById("initHeap1").getIntegerValue();
				initHeap2 = heapNode.getDefineById("initHeap2").getIntegerValue();
				initHeap4 = heapNode.getDefineById("initHeap4").getIntegerValue();
				portBYTE_ALIGNMENT = heapNode.getPropertyById("portBYTE_ALIGNMENT").getValue();
				portBYTE_ALIGNMENT_MASK = heapNode.getPropertyById("portBYTE_ALIGNMENT_MASK").getValue();
			} catch (Exception e) {
				FreeRTOSObject.logException(e);
				sizeOfBlockLink = Constants.NA_VAL;
				xBlockAllocatedBit = Constants.NA_VAL;
				initHeap1 = Constants.NA_VAL;
				initHeap2 = Constants.NA_VAL;
				initHeap4 = Constants.NA_VAL;
				portBYTE_ALIGNMENT = Constants.NA_VAL;
				portBYTE_ALIGNMENT_MASK = Constants.NA_VAL;
			}
		}
	}

	@Override
	public int getHeapSize(String id) {
		if (heapNode == null) {
			return Constants.NA_VAL;
		}
		try {
			// heap_3 and heap_5 are not modelled, so every id yields NA_VAL for them.
			if (activeHeap == Constants.heapType.HEAP3 || activeHeap == Constants.heapType.HEAP5) {
				return Constants.NA_VAL;
			}
			int heapSize = 0, heap;
			// Kernel predefined objects are looked up first, so an id defined in the XML wins over
			// an allocatable with the same id.
			if (heapNode.getKernelPreDefineById(id) != null) {
				return getHeapSizeOfKernelPreDefineObject(id);
			}
			AbstractAllocatable allocatable = getAllocatable(id);
			if (allocatable == null) {
				return Constants.NA_VAL;
			}
			// Groups sum their children recursively; a single negative child makes the whole sum
			// NA_VAL through plusHeapSize.
			if (allocatable.hasChild()) {
				for (AbstractAllocatable child : allocatable.getChildren()) {
					heap = getHeapSize(child.getId());
					heapSize = plusHeapSize(heapSize, heap);
				}
				// Only the root OBJECT group also includes the enabled kernel predefined objects
				// and the heap's fixed initial overhead, so these are counted once at the top.
				if (id.equalsIgnoreCase("OBJECT")) {
					heapSize = plusHeapSize(heapSize, getTotalHeapOfKernelPreDefineObject(), getInitValue());
				}
			} else if (id.contains("OBJECTLINK")) {
				heapSize = getHeapSizeOfOneObject(allocatable);
			}
			return heapSize;
		} catch (Exception e) {
			FreeRTOSObject.logException(e);
		}
		return Constants.NA_VAL;
	}

	/**
	 * Costs an XML-defined object from its type and integer data; an unknown type string gives 0.
	 */
	private int getHeapSizeOfKernelPreDefineObject(String id) {
		int heapSize = 0;
		KernelPreDefineObject preDefine = heapNode.getKernelPreDefineById(id);
		if (preDefine == null) {
			return heapSize;
		}
		switch (preDefine.getType()) {
		case "TASK":
			heapSize = getHeapSizeForTask(preDefine.getIData());
			break;
		case "SWTIMER":
			String useTimer = RTOSConfigDataUtility.getConfigValue("configUSE_TIMERS", objectAllocatable.getConfiguration().getProject(), KERNEL_CONFIG);
			// With configUSE_TIMERS set to 0 the timer costs nothing.
			if (useTimer.equalsIgnoreCase("0")) {
				heapSize = 0;
			} else {
				heapSize = getHeapSizeForSWTimer();
			}
			break;
		case "SEMAPHORE":
			heapSize = getHeapSizeForSemaphore();
			break;
		case "QUEUE":
			heapSize = getHeapSizeForQueue(preDefine.getIData());
			break;
		case "STREAMBUFFER":
			heapSize = getHeapSizeForStreamBff(preDefine.getIData());
			break;
		case "MESSAGEBUFFER":
			heapSize = getHeapSizeForMsgBff(preDefine.getIData());
			break;
		case "EVENTGROUP":
			heapSize = getHeapSizeForEventGroup();
			break;
		}
		return heapSize;
	}

	private int getTotalHeapOfKernelPreDefineObject() {
		int heapSize = 0;
		// Disabled entries are skipped; each enabled entry goes back through getHeapSize, which
		// takes the kernel predefined branch.
		for (KernelPreDefineObject kernelPreDefine : heapNode.getKernelPreDefines()) {
			if (kernelPreDefine.isEnable()) {
				heapSize = plusHeapSize(heapSize, getHeapSize(kernelPreDefine.getId()));
			}
		}
		return heapSize;
	}

	/**
	 * Dispatches on the allocatable's name and reads its options by id; unknown names cost 0.
	 */
	private int getHeapSizeOfOneObject(AbstractAllocatable allocatable) {
		int heapSize = 0;
		switch (allocatable.getName()) {
		case "TASK":
			// A task whose Initialize option is 0 is given no heap cost.
			if (getOption(allocatable, "Initialize") == 0) {
				heapSize = 0;
			} else {
				heapSize = getHeapSizeForTask(getOption(allocatable, "StackSize"));
			}
			break;
		case "SWTIMER":
			String useTimer = RTOSConfigDataUtility.getConfigValue("configUSE_TIMERS", allocatable.getConfiguration().getProject(), KERNEL_CONFIG);
			if (useTimer.equalsIgnoreCase("0")) {
				heapSize = 0;
			} else {
				heapSize = getHeapSizeForSWTimer();
			}
			break;
		case "SEMAPHORE":
			int semType = getOption(allocatable, "SemaphoreType");
			String useMutex = RTOSConfigDataUtility.getConfigValue("configUSE_MUTEXES", allocatable.getConfiguration().getProject(), KERNEL_CONFIG);
			// SemaphoreType 1 is given no heap cost when configUSE_MUTEXES is 0.
			if (semType == 1 && useMutex.equalsIgnoreCase("0")) {
				heapSize = 0;
			} else {
				heapSize = getHeapSizeForSemaphore();
			}
			break;
		case "QUEUE":
			heapSize = getHeapSizeForQueue(getOption(allocatable, "QueueItemSize"),
					getOption(allocatable, "QueueLength"));
			break;
		case "STREAMBUFFER":
			heapSize = getHeapSizeForStreamBff(getOption(allocatable, "StmBufferSize"));
			break;
		case "MESSAGEBUFFER":
			heapSize = getHeapSizeForMsgBff(getOption(allocatable, "MsgBuffersSize"));
			break;
		case "EVENTGROUP":
			heapSize = getHeapSizeForEventGroup();
			break;
		}
		return heapSize;
	}

	/**
	 * Control block and stack are separate allocations, so each is rounded on its own; with heap_1
	 * and 8-byte alignment, a 100-byte block and a 128-word stack give 104 + 512 = 616.
	 */
	public int getHeapSizeForTask(int stackSize) {
		int cBSize = computeCBSize(TabType.TASK);
		if (!(cBSize < 0 || stackSize < 0)) {
			return computeMalloc(cBSize) + computeMalloc(stackSize * WORD_SIZE);
		}
		return Constants.NA_VAL;
	}

	public int getHeapSizeForQueue(int itemSize, int queueLeng) {
		int cBSize = computeCBSize(TabType.QUEUE);
		if (!(cBSize < 0 || itemSize < 0 || queueLeng < 0)) {
			// Control block and storage area form one allocation: for example, 10 items of 4 bytes
			// add 40 bytes to the block before rounding.
			return computeMalloc(cBSize + itemSize * queueLeng);
		}
		return Constants.NA_VAL;
	}
	
	/**
	 * Variant for predefined queues whose total storage size is already known as one number.
	 */
	public int getHeapSizeForQueue(int queueSize) {
		int cBSize = computeCBSize(TabType.QUEUE);
		if (!(cBSize < 0 || queueSize < 0)) {
			return computeMalloc(cBSize + queueSize);
		}
		return Constants.NA_VAL;
	}

	public int getHeapSizeForSemaphore() {
		int cBSize = computeCBSize(TabType.SEMAPHORE);
		if (cBSize < 0) {
			return Constants.NA_VAL;
		}
		return computeMalloc(cBSize);
	}

	public int getHeapSizeForSWTimer() {
		int cBSize = computeCBSize(TabType.SWTIMER);
		if (cBSize < 0) {
			return Constants.NA_VAL;
		}
		return computeMalloc(cBSize);
	}

	public  int getHeapSizeForEventGroup() {
		int cBSize = computeCBSize(TabType.EVENTGROUP);
		if (cBSize < 0) {
			return Constants.NA_VAL;
		}
		return computeMalloc(cBSize);
	}

	public  int getHeapSizeForMsgBff(int bufferSize) {
		int cBSize = computeCBSize(TabType.MESSAGEBUFFER);
		if (!(cBSize < 0 || bufferSize < 0)) {
			// One byte is added to the requested size before rounding; the stream buffer method
			// below does the same.
			return computeMalloc(cBSize + bufferSize + 1);
		}
		return Constants.NA_VAL;
	}

	public  int getHeapSizeForStreamBff(int bufferSize) {
		int cBSize = computeCBSize(TabType.STREAMBUFFER);
		if (!(cBSize < 0 || bufferSize < 0)) {
			return computeMalloc(cBSize + bufferSize + 1);
		}
		return Constants.NA_VAL;
	}

	/**
	 * The root itself is matched first, then its descendants.
	 */
	private AbstractAllocatable getAllocatable(String id) {
		if (objectAllocatable.getId().equalsIgnoreCase(id)) {
			return objectAllocatable;
		}
		return getAllocatable(objectAllocatable, id);
	}

	/**
	 * Searches only the children and grandchildren of the parent, returning the first
	 * case-insensitive id match; deeper nodes are not found and give null.
	 */
	private AbstractAllocatable getAllocatable(AbstractAllocatable parentAllocatable, String id) {
		for (AbstractAllocatable childAllocatable : parentAllocatable.getChildren()) {
			if (childAllocatable.getId().equalsIgnoreCase(id)) {
				return childAllocatable;
			}
			for (AbstractAllocatable grandchildAllocatable : childAllocatable.getChildren()) {
				if (grandchildAllocatable.getId().equalsIgnoreCase(id)) {
					return grandchildAllocatable;
				}
			}
		}
		return null;
	}

	private int computeCBSize(TabType type) {
		String id = null;
		switch (type) {
		case TASK:
			id = TASK_CONTROL_BLOCK;
			break;
		case SEMAPHORE:
			id = SEMAPHORE_CONTROL_BLOCK;
			break;
		case QUEUE:
			id = QUEUE_CONTROL_BLOCK;
			break;
		case SWTIMER:
			id = SOFTWARE_TIMER_CONTROL_BLOCK;
			break;
		case EVENTGROUP:
			id = EVENT_GROUP_CONTROL_BLOCK;
			break;
		case STREAMBUFFER:
			id = STREAM_BUFFER_CONTROL_BLOCK;
			break;
		case MESSAGEBUFFER:
			id = MESSAGE_BUFFER_CONTROL_BLOCK;
			break;
		}
		// The XML control-block value is returned as is; callers treat a negative value as
		// unavailable.
		return heapNode.getControlBlockById(id).getCbValue();
	}

	/**
	 * Dispatches on activeHeap; HEAP3, HEAP5 and NONE give NA_VAL.
	 */
	private int computeMalloc(int memorySize) {
		if (activeHeap == Constants.heapType.HEAP1) {
			return computeMallocFollowHeap1(memorySize);
		} else if (activeHeap == Constants.heapType.HEAP2) {
			return computeMallocFollowHeap2(memorySize);
		} else if (activeHeap == Constants.heapType.HEAP4) {
			return computeMallocFollowHeap4(memorySize);
		}
		return Constants.NA_VAL;
	}

	private int computeMallocFollowHeap1(int memorySize) {
		if (portBYTE_ALIGNMENT < 0 || portBYTE_ALIGNMENT_MASK < 0) {
			return Constants.NA_VAL;
		}
		// Rounds up to the next multiple of portBYTE_ALIGNMENT with no header: with alignment 8
		// and mask 7, 100 has remainder 4 and becomes 104; alignment 1 leaves sizes unchanged.
		if (portBYTE_ALIGNMENT != 1) {
			if ((memorySize & portBYTE_ALIGNMENT_MASK) != 0) {
				memorySize += (portBYTE_ALIGNMENT - (memorySize & portBYTE_ALIGNMENT_MASK));
			}
		}
		return memorySize;
	}

	private int computeMallocFollowHeap2(int memorySize) {
		// Block header size rounded up to the alignment: with a block link of 8 bytes and
		// alignment 8, (8 + 7) & ~7 = 8.
		int xHeapStructSize = (sizeOfBlockLink + portBYTE_ALIGNMENT - 1) & ~portBYTE_ALIGNMENT_MASK;
		// A zero request stays zero; otherwise the header is added and the total rounded, e.g. 100
		// + 8 = 108, remainder 4, becomes 112.
		if (memorySize > 0) {
			memorySize += xHeapStructSize;
			if ((memorySize & portBYTE_ALIGNMENT_MASK) != 0) {
				memorySize = memorySize + (portBYTE_ALIGNMENT - (memorySize & portBYTE_ALIGNMENT_MASK));
			}
		}
		return memorySize;
	}

	private int computeMallocFollowHeap4(int memorySize) {
		if (portBYTE_ALIGNMENT < 0 || portBYTE_ALIGNMENT_MASK < 0 || sizeOfBlockLink < 0) {
			return Constants.NA_VAL;
		}
		int xHeapStructSize = (sizeOfBlockLink + portBYTE_ALIGNMENT - 1) & ~portBYTE_ALIGNMENT_MASK;
		// A size that already has xBlockAllocatedBit set is returned unchanged, with no header or
		// rounding.
		if ((memorySize & xBlockAllocatedBit) == 0) {
			if (memorySize > 0) {
				memorySize += xHeapStructSize;
				if ((memorySize & portBYTE_ALIGNMENT_MASK) != 0) {
					memorySize = memorySize + (portBYTE_ALIGNMENT - (memorySize & portBYTE_ALIGNMENT_MASK));
				}
			}
		}
		return memorySize;
	}

	/**
	 * The option text is passed through ConditionEvaluator.replaceData with heapNode, then
	 * evaluated and cast to Integer; any failure, including a non-Integer result, and any negative
	 * value give NA_VAL.
	 */
	private int getOption(AbstractAllocatable allocatable, String optionID) {
		int intValue;
		String dataValue, value;
		try {
			IAllocatableOptionSource source = allocatable.getAdapter(IAllocatableOptionSource.class);
			value = source.getOption(optionID).getValue();
			ConditionEvaluator evaluator = ConditionEvaluator.getInstance();
			dataValue = evaluator.replaceData(value, heapNode);
			intValue = (Integer) evaluator.evaluate(dataValue);
		} catch (Exception e) {
			FreeRTOSObject.log("");
			intValue = Constants.NA_VAL;
		}
		return intValue < 0 ? Constants.NA_VAL : intValue;
	}

	/**
	 * Fixed overhead of the active heap, read from the XML defines; it is added only for the root
	 * OBJECT total.
	 */
	private int getInitValue() {
		switch (activeHeap) {
		case HEAP1:
			return initHeap1;
		case HEAP2:
			return initHeap2;
		case HEAP4:
			return initHeap4;
		default:
			return Constants.NA_VAL;
		}
	}

	/**
	 * Detection depends on the launcher: under the E2STUDIO launcher build-path exclusions decide,
	 * otherwise the presence of files under src/RTOS decides.
	 */
	public void checkActiveHeap() {
		ISMCProject smcProject = objectAllocatable.getConfiguration().getProject();
		if (PlatformUtils.getLauncherType() == LauncherType.E2STUDIO) {
			checkActiveHeapForE2s(smcProject);
		} else {
			checkActiveHeapForRCP(smcProject);
		}
	}

	private void checkActiveHeapForE2s(ISMCProject smcProject) {
		int numberOfActiveHeap = 0;
		// The count adds up over every CDT support, so exactly one inclusion across all supports
		// is needed for a heap to be chosen.
		for (IRTOSSupportProcess cdtsupport : ExtensionUtility.getCdtSupports()) {
			if (!cdtsupport.isExcludedBuildPath(smcProject, "FreeRTOS/Source/portable/MemMang/heap_1.c")) {
				activeHeap = Constants.heapType.HEAP1;
				numberOfActiveHeap++;
			}
			if (!cdtsupport.isExcludedBuildPath(smcProject, "FreeRTOS/Source/portable/MemMang/heap_2.c")) {
				activeHeap = Constants.heapType.HEAP2;
				numberOfActiveHeap++;
			}
			if (!cdtsupport.isExcludedBuildPath(smcProject, "FreeRTOS/Source/portable/MemMang/heap_3.c")) {
				activeHeap = Constants.heapType.HEAP3;
				numberOfActiveHeap++;
			}
			if (!cdtsupport.isExcludedBuildPath(smcProject, "FreeRTOS/Source/portable/MemMang/heap_4.c")) {
				activeHeap = Constants.heapType.HEAP4;
				numberOfActiveHeap++;
			}
			if (!cdtsupport.isExcludedBuildPath(smcProject, "FreeRTOS/Source/portable/MemMang/heap_5.c")) {
				activeHeap = Constants.heapType.HEAP5;
				numberOfActiveHeap++;
			}
		}
		// Zero or several active heaps leave no single scheme to model.
		if (numberOfActiveHeap != 1) {
			activeHeap = Constants.heapType.NONE;
		}
	}

	private void checkActiveHeapForRCP(ISMCProject smcProject) {
		String RTOS_LOC = "src/RTOS";
		int numberOfActiveHeap = 0;
		File heap1 = smcProject.getPath().append(RTOS_LOC).append("FreeRTOS/Source/portable/MemMang/heap_1.c")
				.toFile();
		File heap2 = smcProject.getPath().append(RTOS_LOC).append("FreeRTOS/Source/portable/MemMang/heap_2.c")
				.toFile();
		File heap3 = smcProject.getPath().append(RTOS_LOC).append("FreeRTOS/Source/portable/MemMang/heap_3.c")
				.toFile();
		File heap4 = smcProject.getPath().append(RTOS_LOC).append("FreeRTOS/Source/portable/MemMang/heap_4.c")
				.toFile();
		File heap5 = smcProject.getPath().append(RTOS_LOC).append("FreeRTOS/Source/portable/MemMang/heap_5.c")
				.toFile();
		// Each present file overwrites activeHeap, but the result is kept only when the count is
		// exactly one.
		if (heap1.exists()) {
			activeHeap = Constants.heapType.HEAP1;
			numberOfActiveHeap++;
		}
		if (heap2.exists()) {
			activeHeap = Constants.heapType.HEAP2;
			numberOfActiveHeap++;
		}
		if (heap3.exists()) {
			activeHeap = Constants.heapType.HEAP3;
			numberOfActiveHeap++;
		}
		if (heap4.exists()) {
			activeHeap = Constants.heapType.HEAP4;
			numberOfActiveHeap++;
		}
		if (heap5.exists()) {
			activeHeap = Constants.heapType.HEAP5;
			numberOfActiveHeap++;
		}
		if (numberOfActiveHeap != 1) {
			activeHeap = Constants.heapType.NONE;
		}
	}

	private File getXmlFile(ISMCProject project) {
		return FileUtility.getFreeRTOSKernelXMLFile(project);
	}
	
	private File getInternalXmlFile(String path) {
		IPath fullPath = null;
		// The fallback XML is read from this bundle; a missing bundle, a missing entry, a failed
		// conversion or an absent file gives null.
		final Bundle bundle = Platform.getBundle("com.velrator.smc.tools.swcomponent.rtosconfigurator.freertos.object");
		try {
			if (bundle != null) {
				URL entry = bundle.getEntry(path);
				if (entry != null) {
					URL locatedURL = null;
					// Converted to a file-system URL so the entry can be opened as a File.
					locatedURL = FileLocator.toFileURL(entry);
					fullPath = new Path(locatedURL.getPath());
				}
			}
		} catch (IOException e) {
			FreeRTOSObject.logException(e);
		}
		if (fullPath == null) {
			return null;
		}
		File internelXmlFile = fullPath.toFile();
		if (!internelXmlFile.exists()) {
			return null;
		}
		return internelXmlFile;
	}

	@Override
	public Collection<KernelPreDefineObject> getKernelPreDefineObjectList() {
		if (heapNode == null) {
			// A new empty list when no heap data is loaded, so callers can iterate without a null
			// check.
			return new LinkedList<>();
		} else {
			return heapNode.getKernelPreDefines();
		}
	}

	/**
	 * Sums its arguments but returns NA_VAL as soon as any is negative: for example, (104, 512)
	 * gives 616, while any negative operand marks the whole total unavailable.
	 */
	private int plusHeapSize(int... heap) {
		int result = 0;
		for (int i : heap) {
			if (i < 0) {
				return Constants.NA_VAL;
			}
			result += i;
		}
		return result;
	}
}

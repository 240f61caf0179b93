/*
 * Validates values typed into the editing controls for RTOS tasks, semaphores, queues, software
 * timers, event groups, stream buffers and message buffers. Each failed rule adds a bulleted line
 * to the returned error text and also sends the message through MessageUtility. Maps keyed by
 * object ID remember the last value seen for each object, so names and handlers can be checked for
 * duplicates across objects. checkConstrain writes into these maps before comparing, removeItem
 * drops an object's entries, and checkAllData runs checkConstrain over a whole allocatable tree to
 * set each option's error flag.
 */
package com.velrator.smc.tools.swcomponent.rtosconfigurator.freertos.object.rx.ui;

import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.allocatable.AbstractAllocatable;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.freertos.object.FreeRTOSObject;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.issue.ICheckConstrain;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.setting.IOption;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.utility.MessageUtility;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.utility.RTOSConfigDataUtility;

import java.util.HashMap;
import java.util.Map;

/**
 *
 * This class is used to check constrain of control in UI
 *
 */
public class CheckConstrain implements ICheckConstrain {

	/**
	 * Lower bound for identifier and name lengths, and for most numeric fields; TimerID and
	 * Priority use 0 instead.
	 */
	private static final int MIN = 1;
	/**
	 * Upper bound on the length in characters of identifiers and names.
	 */
	private static final int MAX = 32766;
	// new line
	private static final String NEW_LINE = "\n";
	// prefix bullet for message
	private static final String BULLET = "- ";

	/**
	 * Section and macro used to read the kernel's configured priority count, which sets the upper
	 * limit of the Priority check.
	 */
	private static final String KERNEL_CONFIG = "FreeRTOS_Kernel";
	private static final String TASK_PRIO_MACRO = "configMAX_PRIORITIES";

	// check regex
	private static final String NUMBER_REGEX = "^\\d+$";

	/**
	 * Registry from object ID to that object's current task code; the other maps below follow the
	 * same pattern for their own control kind and are only filled by checkConstrain.
	 */
	protected HashMap<String, String> listTaskCode;
	protected HashMap<String, String> listTaskName;
	protected HashMap<String, String> listTaskHandler;
	protected HashMap<String, String> listSemHandler;

	protected HashMap<String, String> listQueueHandler;
	protected HashMap<String, String> listTimerName;
	protected HashMap<String, String> listTimerHandler;
	protected HashMap<String, String> listEventHandler;

	protected HashMap<String, String> listStrhandler;
	protected HashMap<String, String> listMsghandler;

	public CheckConstrain() {
		listTaskCode = new HashMap<String, String>();
		listTaskName = new HashMap<String, String>();
		listTaskHandler = new HashMap<String, String>();
		listSemHandler = new HashMap<String, String>();

		listQueueHandler = new HashMap<String, String>();
		listTimerName = new HashMap<String, String>();
		listTimerHandler = new HashMap<String, String>();
		listEventHandler = new HashMap<String, String>();

		listStrhandler = new HashMap<String, String>();
		listMsghandler = new HashMap<String, String>();
	}

	/**
	 * Chooses which registries to clear by substring of the object ID, so a task ID clears code,
	 * name and handler together. An ID containing none of the markers is ignored.
	 */
	@Override
	public void removeItem(final String objectID) {
		if (objectID.contains("TASKOBJECTLINK")) {
			listTaskCode.remove(objectID);
			listTaskName.remove(objectID);
			listTaskHandler.remove(objectID);
		} else if (objectID.contains("SEMAPHOREOBJECTLINK")) {
			listSemHandler.remove(objectID);
		} else if (objectID.contains("QUEUEOBJECTLINK")) {
			listQueueHandler.remove(objectID);
		} else if (objectID.contains("SWTIMEROBJECTLINK")) {
			listTimerName.remove(objectID);
			listTimerHandler.remove(objectID);
		} else if (objectID.contains("EVENTGROUPOBJECTLINK")) {
			listEventHandler.remove(objectID);
		} else if (objectID.contains("STREAMBUFFEROBJECTLINK")) {
			listStrhandler.remove(objectID);
		} else if (objectID.contains("MESSAGEBUFFEROBJECTLINK")) {
			listMsghandler.remove(objectID);
		}
	}

	/**
	 * Check same data exist in dataList
	 * 
	 * @param dataList
	 * @param checkValue
	 * @param excludeID
	 * @return true if have contain. Otherwise is false
	 */
	public boolean checkContains(HashMap<String, String> dataList, String checkValue, String excludeID) {
		// Scans every entry except the object's own, so an object never counts as a duplicate of
		// itself. Example: with {A="t1", B="t1"}, checking "t1" for A skips A, matches B and
		// returns true.
		for (Map.Entry<String, String> map : dataList.entrySet()) {
			if (map.getKey().equals(excludeID)) {
				continue;
			}
			if (map.getValue().equals(checkValue)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * The check value of control when edit control.
	 * 
	 * @param controlId
	 * @param currentData
	 * @param objectID
	 * @param project
	 * @return a message content of constraint
	 */
	// return : error content
	@Override
	public String checkConstrain(String controlId, String currentData, String objectID, ISMCProject project) {
		// Accumulates every failed rule for the control into one string; an empty result means the
		// value is valid, and checkAllData relies on exactly that. Controls not listed in the
		// switch pass unchecked.
		String result = "";
		// Returns before any registry is updated, so a field left empty keeps its previous value
		// for later duplicate checks. Returning here also keeps charAt(0) below from running on an
		// empty string.
		if (currentData.isEmpty()) {
			result += MessageUtility.getMsgErrEmpty();
			MessageUtility.sendMessage(MessageUtility.getMsg("0004", "E"));
			return result;
		}

		// Check data conditional
		switch (controlId) {
		// Task code and handlers: input 1 to 32766 characters, not only digits.
		// First character is not number. Must not be duplicated
		case "TaskCode":
		case "TaskHandler":
		case "SemaphoreHandler":
		case "QueueHandler":
		case "TimerHandler":
		case "EvtGrpHandler":
		case "StmBufferHandler":
		case "MsgBuffersHandler":
			// Check Duplicate data
			if (controlId.equals("TaskCode")) {
				// The value is stored before the duplicate scan so the registry always holds the
				// latest text for this object, even when the check then reports an error.
				listTaskCode.put(objectID, currentData);
				// Duplicate check for task code in create new task option
				if (this.checkContains(listTaskCode, currentData, objectID)) {
					result += BULLET + MessageUtility.getMsgErrDuplicateChar() + NEW_LINE;
					MessageUtility.sendMessage(MessageUtility.getMsg("0007", "E"));
				}
			}
			if (controlId.equals("TaskHandler")) {
				listTaskHandler.put(objectID, currentData);
				// Duplicate check for task handler in create new task option
				if (this.checkContains(listTaskHandler, currentData, objectID)) {
					// A handler spelled NULL in any case may be shared by several tasks without a
					// duplicate error.
					if (!currentData.equalsIgnoreCase("NULL")) {
						result += BULLET + MessageUtility.getMsgErrDuplicateChar() + NEW_LINE;
						MessageUtility.sendMessage(MessageUtility.getMsg("0007", "E"));
					}
				}
			}
			if (controlId.equals("SemaphoreHandler")) {
				listSemHandler.put(objectID, currentData);
				// Duplicate check for semaphore handler in create new semaphore
				// option
				if (this.checkContains(listSemHandler, currentData, objectID)) {
					result += BULLET + MessageUtility.getMsgErrDuplicateChar() + NEW_LINE;
					MessageUtility.sendMessage(MessageUtility.getMsg("0007", "E"));
				}
			}
			if (controlId.equals("QueueHandler")) {
				listQueueHandler.put(objectID, currentData);
				// Duplicate check for queue handler in create new queue option
				if (this.checkContains(listQueueHandler, currentData, objectID)) {
					result += BULLET + MessageUtility.getMsgErrDuplicateChar() + NEW_LINE;
					MessageUtility.sendMessage(MessageUtility.getMsg("0007", "E"));
				}
			}
			if (controlId.equals("TimerHandler")) {
				listTimerHandler.put(objectID, currentData);
				// Duplicate check for timer handler in create new timer option
				if (this.checkContains(listTimerHandler, currentData, objectID)) {
					result += BULLET + MessageUtility.getMsgErrDuplicateChar() + NEW_LINE;
					MessageUtility.sendMessage(MessageUtility.getMsg("0007", "E"));
				}
			}
			if (controlId.equals("EvtGrpHandler")) {
				listEventHandler.put(objectID, currentData);
				// Duplicate check for event handler in create new event group
				// option
				if (this.checkContains(listEventHandler, currentData, objectID)) {
					result += BULLET + MessageUtility.getMsgErrDuplicateChar() + NEW_LINE;
					MessageUtility.sendMessage(MessageUtility.getMsg("0007", "E"));
				}
			}
			if (controlId.equals("StmBufferHandler")) {
				listStrhandler.put(objectID, currentData);
				// Duplicate check for stream buffer handler in create new stream
				// buffer option
				if (this.checkContains(listStrhandler, currentData, objectID)) {
					result += BULLET + MessageUtility.getMsgErrDuplicateChar() + NEW_LINE;
					MessageUtility.sendMessage(MessageUtility.getMsg("0007", "E"));
				}
			}
			if (controlId.equals("MsgBuffersHandler")) {
				listMsghandler.put(objectID, currentData);
				// Duplicate check for message handler in create new message option
				if (this.checkContains(listMsghandler, currentData, objectID)) {
					result += BULLET + MessageUtility.getMsgErrDuplicateChar() + NEW_LINE;
					MessageUtility.sendMessage(MessageUtility.getMsg("0007", "E"));
				}
			}
			// Identifier rules shared by all handler controls and task code: not starting with a
			// digit, not digits only, and a length between MIN and MAX. A value such as "123"
			// fails both of the first two checks and gets two bullets.
			if (checkFirstCharacterIsDigit(currentData)) {
				result += BULLET + MessageUtility.getMsgErrFirstChar() + NEW_LINE;
				MessageUtility.sendMessage(MessageUtility.getMsg("0001", "E"));
			}
			if (isDigits(currentData)) {
				result += BULLET + MessageUtility.getMsgErrCharacter() + NEW_LINE;
				MessageUtility.sendMessage(MessageUtility.getMsg("0003", "E"));
			}
			// The length check is independent, so a long value starting with a digit can collect
			// three errors at once.
			if (!checkRange(MIN, MAX, currentData, false)) {
				result += BULLET + getMsgErrCheckRange(MIN, MAX, false);
				MessageUtility.sendMessage(getMsgErrCheckRange(MIN, MAX, false));
			}
			break;

		// Task name and timer name: input 1 to 32766 characters. Must not be
		// duplicated
		case "TaskName":
		case "TimerName":
			// Names only get the length and duplicate rules, so digits and a leading digit are
			// accepted here.
			if (!checkRange(MIN, MAX, currentData, false)) {
				result += BULLET + getMsgErrCheckRange(MIN, MAX, false) + NEW_LINE;
				MessageUtility.sendMessage(getMsgErrCheckRange(MIN, MAX, false));
			}

			if (controlId.equals("TaskName")) {
				// Check duplicate data for Task name
				listTaskName.put(objectID, currentData);
				if (this.checkContains(listTaskName, currentData, objectID)) {
					result += BULLET + MessageUtility.getMsgErrDuplicateChar() + NEW_LINE;
					MessageUtility.sendMessage(MessageUtility.getMsg("0007", "E"));
				}
			}

			if (controlId.equals("TimerName")) {
				// Check duplicate data for Timer name
				listTimerName.put(objectID, currentData);
				if (this.checkContains(listTimerName, currentData, objectID)) {
					result += BULLET + MessageUtility.getMsgErrDuplicateChar();
					MessageUtility.sendMessage(MessageUtility.getMsg("0007", "E"));
				}
			}
			break;

		// Input value in range 0 to maxPriority-1
		case "Priority":
			// The range check parses the text as a number, so non-digit input stops here with only
			// the number error.
			if (!isDigits(currentData)) {
				result += BULLET + MessageUtility.getMsgErrNumber() + NEW_LINE;
				MessageUtility.sendMessage(MessageUtility.getMsg("0002", "E"));
				break;
			} else {
				// If the kernel setting is absent (null), no range check is made and any digit
				// string passes.
				String maxPrio = RTOSConfigDataUtility.getConfigValue(TASK_PRIO_MACRO, project, KERNEL_CONFIG);
				try {
					if (maxPrio != null) {
						// Example: configMAX_PRIORITIES "5" gives the range 0..4, so "7" fails and
						// the message shows 0 and 4.
						if (!checkRange(0, Double.parseDouble(maxPrio) - 1, currentData, true)) {
							result += BULLET
									+ getMsgErrCheckRange(0, Double.parseDouble(maxPrio) - 1, true);
							MessageUtility.sendMessage(
									getMsgErrCheckRange(0, Double.parseDouble(maxPrio) - 1, true));
						}
					}
				} catch (Exception e) {
					// A value that does not parse as a number is only logged; no text is added, so
					// the field is not marked in error.
					FreeRTOSObject.logException(e);
				}

			}
			break;

		// Input value in range 1 to 65535
		case "StackSize":
			if (!isDigits(currentData)) {
				result += BULLET + MessageUtility.getMsgErrNumber() + NEW_LINE;
				MessageUtility.sendMessage(MessageUtility.getMsg("0002", "E"));
			} else {
				// Stack size is a numeric range check, 1 to 65535 inclusive.
				if (!checkRange(MIN, 65535, currentData, true)) {
					result += BULLET + getMsgErrCheckRange(MIN, 65535, true);
					MessageUtility.sendMessage(getMsgErrCheckRange(MIN, 65535, true));
				}
			}
			break;

		// Input value in range 1 (0 for timer ID) to 2^32-1
		case "QueueLength":
		case "StmBufferSize":
		case "StmBufferTriggerLevel":
		case "MsgBuffersSize":
		case "TimerID":
		case "TimerPeriod":
		// Timer ID may be 0; the other fields in this group must be at least 1.
		int min = MIN;
		if("TimerID".equalsIgnoreCase(controlId)){
			min = 0;
		}
			if (!isDigits(currentData)) {
				result += BULLET + MessageUtility.getMsgErrNumber() + NEW_LINE;
				MessageUtility.sendMessage(MessageUtility.getMsg("0002", "E"));
			} else {
				// The upper limit 2^32-1 = 4294967295 is exact as a double, and "%.0f" prints it
				// without decimals in the message.
				if (!checkRange(min, Math.pow(2.0, 32.0) - 1, currentData, true)) {
					result += BULLET + getMsgErrCheckRange(min, Math.pow(2.0, 32.0) - 1, true);
					MessageUtility.sendMessage(
							getMsgErrCheckRange(min, Math.pow(2.0, 32.0) - 1, true));
				}
			}
			break;

		// Same identifier rules as the handlers, without a duplicate check.
		case "TimerCallBackFunction":
			if (isDigits(currentData)) {
				result += BULLET + MessageUtility.getMsgErrCharacter() + NEW_LINE;
				MessageUtility.sendMessage(MessageUtility.getMsg("0003", "E"));
			}
			if (checkFirstCharacterIsDigit(currentData)) {
				result += BULLET + MessageUtility.getMsgErrFirstChar() + NEW_LINE;
				MessageUtility.sendMessage(MessageUtility.getMsg("0001", "E"));
			}
			if (!checkRange(MIN, MAX, currentData, false)) {
				result += BULLET + getMsgErrCheckRange(MIN, MAX, false);
				MessageUtility.sendMessage(getMsgErrCheckRange(MIN, MAX, false));
			}
			break;

		// Identifier rules as above, but the length limit is 1 to 100 characters.
		case "Parameter":
			if (isDigits(currentData)) {
				result += BULLET + MessageUtility.getMsgErrCharacter() + NEW_LINE;
				MessageUtility.sendMessage(MessageUtility.getMsg("0003", "E"));
			}
			if (checkFirstCharacterIsDigit(currentData)) {
				result += BULLET + MessageUtility.getMsgErrFirstChar() + NEW_LINE;
				MessageUtility.sendMessage(MessageUtility.getMsg("0001", "E"));
			}
			if (!checkRange(MIN, 100, currentData, false)) {
				result += BULLET + getMsgErrCheckRange(MIN, 100, false);
				MessageUtility.sendMessage(getMsgErrCheckRange(MIN, 100, false));
			}
			break;

		}
		return result;
	}

	/**
	 * True only for a non-empty run of ASCII digits; leading zeros such as "007" are accepted and
	 * parsed as 7.
	 */
	private boolean isDigits(String data) {
		return data.matches(NUMBER_REGEX);
	}

	/**
	 * Requires a non-empty string; checkConstrain ensures this by returning early on empty input.
	 */
	private boolean checkFirstCharacterIsDigit(String data) {
		return Character.isDigit(data.charAt(0));
	}

	// Check range: MIN<=characters<=MAX or MIN<=number<=MAX
	private boolean checkRange(int min, double max, String data, boolean isDigits) {
		// With isDigits true, the text is compared as a number, both bounds inclusive; otherwise
		// its length is compared. Callers pass true only after isDigits has matched, so
		// parseDouble gets digits only.
		if (isDigits) {
			if (Double.parseDouble(data) < min || Double.parseDouble(data) > max) {
				if (isDigits) {
					return false;
				}
			}
		} else {
			if (data.length() < min || data.length() > max) {
				return false;
			}
		}

		return true;
	}

	/**
	 * Picks the length message or the value message and fills in min and max; max is printed with
	 * "%.0f", so 65535.0 appears as 65535.
	 */
	private String getMsgErrCheckRange(int min, double max, boolean isDigits) {
		if (!isDigits) {
			return formatMessage(MessageUtility.getMsg("0005", "E"), String.valueOf(min),
					String.format("%.0f", max));
		} else {
			return formatMessage(MessageUtility.getMsg("0006", "E"), String.valueOf(min),
					String.format("%.0f", max));
		}
	}

	/**
	 * The message text from MessageUtility is used as the format pattern, so its placeholders take
	 * min and max in order.
	 */
	private String formatMessage(String message, String... param) {
		return String.format(message, param);
	}

	/**
	 * Check All editable data
	 * 
	 * @param allocatable
	 */
	@Override
	public void checkAllData(AbstractAllocatable allocatable) {
		// A null tree is ignored, leaving every option's error flag unchanged.
		if (allocatable == null) {
			return;
		}

		// Walks exactly two levels below the root; options are read only from the grandchildren,
		// and their IDs are the keys for the duplicate registries.
		for (AbstractAllocatable dataTab : allocatable.getChildren()) {
			for (AbstractAllocatable dataContent : dataTab.getChildren()) {
				IAllocatableOptionSource sOptionNode = dataContent
						.getAdapter(IAllocatableOptionSource.class);
				// Each call also records the option's value in the registries, so a full pass
				// fills them for later duplicate checks of single edits.
				for (IOption iOption : sOptionNode.getOptions()) {
					String errorSource = checkConstrain(iOption.getId(), iOption.getValue(), dataContent.getId(),
							allocatable.getConfiguration().getProject());
					// An option is marked in error exactly when checkConstrain returned text,
					// which also clears flags left by earlier passes.
					if (errorSource.isEmpty()) {
						iOption.setError(false);
					} else {
						iOption.setError(true);
					}
				}
			}
		}
	}
}

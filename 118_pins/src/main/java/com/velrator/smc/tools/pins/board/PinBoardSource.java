/*
 * Converts the pin allocator's model settings to and from a board memento tree. fillMemento writes
 * one "pin" element of function entries sorted by pin number, then an optional "altPin" element of
 * alternate functions per pin. readMemento and readDefaultMemento both first call
 * clearDefaultFunction, then restore default pins, default functions and alternates from a
 * memento. readMemento also restores comments and symbolic names, may allocate pins, posts update
 * events and runs the project's problem check. readDefaultMemento does its work only once per
 * instance, guarded by a flag.
 */
package com.velrator.smc.tools.pins.board;

import com.velrator.smc.service.platform.IBoardSource;
import com.velrator.smc.service.problem.IProblemService;
import com.velrator.smc.service.problem.IProblemServiceEntry;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.service.serialize.Memento;
import com.velrator.smc.tools.pins.PAPlugin;
import com.velrator.smc.tools.pins.allocator.IPinAllocator;
import com.velrator.smc.tools.pins.event.BoardChangeEvent;
import com.velrator.smc.tools.pins.event.FunctionUpdateEvent;
import com.velrator.smc.tools.pins.event.PinUpdateEvent;
import com.velrator.smc.tools.pins.event.TreeUpdateEvent;
import com.velrator.smc.tools.pins.international.Messages;
import com.velrator.smc.tools.pins.model.setting.FunSettingBase;
import com.velrator.smc.tools.pins.model.setting.PinSettingBase;
import com.velrator.smc.tools.pins.util.BoardInfoUtil;
import com.velrator.smc.tools.pins.util.PinComparator;
import com.velrator.smc.tools.pins.util.PlatformInfoUtil;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PinBoardSource implements IBoardSource
{

	private static final String GROUP = "group";
	private static final String ID = "id";
	private static final String FUNCTION = "function";
	private static final String PIN = "pin";
	private static final String ALTPIN = "altPin";
	private static final String COMMENTS = "comments";
	private static final String SYMBOLIC = "symbolicname";
	private static final String FUNCTION_COMMENTS = "functioncomments";
	/**
	 * Marks entries for pins that carry only a comment or symbolic name and no function; both
	 * readers skip such entries when updating function settings.
	 */
	private static final String UNASSIGNED_PREFIX = "UNASSIGNED_";
	private IPinAllocator allocator;
	/**
	 * Set only after readDefaultMemento finishes with a non-null root; a null root clears defaults
	 * but leaves this false, so a later call can still load.
	 */
	private boolean defaulBoardIsLoaded = false;

	public PinBoardSource(IPinAllocator allocator)
	{
		this.allocator = allocator;
	}

	/**
	 * A null root returns at once and writes nothing.
	 */
	public void fillMemento(Memento root)
	{
		if (root == null)
		{
			return;
		}
		Memento pinElement = new Memento(PIN);
		List<String> assignedList = new ArrayList<>();
		List<Memento> outputList = new ArrayList<>();

		for (FunSettingBase funSet : this.allocator.getModelSetting().getFunSettingMap().values())
		{
			// A function is written if it is allocated, or if it has a default pin or its own
			// comments.
			if (funSet.getEffective()
					|| (!funSet.getDefaultPin().isEmpty() || !funSet.getComments().isEmpty()))
			{
				Memento child = new Memento(FUNCTION, funSet.getFunName());
				child.putString(ID, funSet.getId());
				String pinId = "";
				String pinGroup = "";
				if (!funSet.getEffective())
				{
					pinId = funSet.getDefaultPin();
					pinGroup = funSet.getDefaultGroup();
					if (!this.allocator.getAllocatedFuns(funSet.getDefaultPin()).isEmpty())
					{
						continue;
					}
				}
				else
				{
					pinId = funSet.getAllocatedPin();
					pinGroup = funSet.getAllocatedGroup();
				}

				child.putString(PIN, pinId);
				child.putString(GROUP, pinGroup);
				// Pin comments and symbolic name come from the chosen pin's setting, not from the
				// function.
				PinSettingBase pinSet = this.allocator.getModelSetting().getPinSetting(pinId);
				child.putString(COMMENTS, pinSet.getComments());
				child.putString(SYMBOLIC, pinSet.getSymbolicName());

				if (!funSet.getComments().isEmpty())
				{
					child.putString(FUNCTION_COMMENTS, funSet.getComments());
				}

				outputList.add(child);
				// Records emitted pins so the next loop does not add a second entry for the same
				// pin.
				assignedList.add(pinId);
			}
		}
		// Pins with a number and a non-empty comment or symbolic name that got no entry above are
		// written with an empty group; for pin "P10" the id becomes "UNASSIGNED_P10".
		for (PinSettingBase pinSet : this.allocator.getModelSetting().getPinSettingMap().values())
		{

			if (pinSet.getPinNum() != null && !pinSet.getPinNum().isEmpty())
			{
				if ((pinSet.getComments() != null && !pinSet.getComments().isEmpty())
						|| (pinSet.getSymbolicName() != null && !pinSet.getSymbolicName().isEmpty()))
				{
					if (!assignedList.contains(pinSet.getPinNum()))
					{
						Memento child = new Memento(FUNCTION, pinSet.getAllocatedFun());
						child.putString(ID, UNASSIGNED_PREFIX + pinSet.getPinNum());
						child.putString(PIN, pinSet.getPinNum());
						child.putString(GROUP, "");
						child.putString(COMMENTS, pinSet.getComments());
						child.putString(SYMBOLIC, pinSet.getSymbolicName());
						outputList.add(child);
					}
				}
			}

		}
		// sort pin
		outputList.sort((entry1, entry2) -> PinComparator.comparePinNumber(entry1.getString(PIN),
				entry2.getString(PIN), 1));
		// Children are appended in the sorted order, so the memento lists entries by pin number.
		for (Memento child : outputList)
		{
			pinElement.putChild(child);
		}
		root.putChild(pinElement);
		fillAlternatePinMemento(root);
	}

	/**
	 * Writes a "pin" child, keyed by pin number, with one "function" child per alternate board
	 * function; the "altPin" element is added only if at least one pin has alternates.
	 */
	private void fillAlternatePinMemento(Memento root)
	{
		Memento altPinElement = new Memento(ALTPIN);

		for (PinSettingBase pinSet : this.allocator.getModelSetting().getPinSettingMap().values())
		{
			if (pinSet.getPinNum() != null && !pinSet.getPinNum().isEmpty())
			{
				if (!pinSet.getAlternateBoardFunctions().isEmpty())
				{
					Memento childPinElement = new Memento(PIN, pinSet.getPinNum());

					List<Memento> outputList = new ArrayList<>();

					for (String function : pinSet.getAlternateBoardFunctions())
					{
						outputList.add(new Memento(FUNCTION, function));
					}
					childPinElement.putChildren(outputList);
					altPinElement.putChild(childPinElement);
				}

			}
		}
		if (!altPinElement.getChildren().isEmpty())
		{
			root.putChild(altPinElement);
		}

	}

	/**
	 * Defaults are cleared even when root is null, so a null root still resets all board defaults,
	 * posts the events and runs the problem check.
	 */
	public void readMemento(Memento root)
	{
		Set<String> updatedPins = new HashSet<String>();
		Set<String> updatedFuns = new HashSet<String>();

		String commentExpression = BoardInfoUtil.getBoardFuncExpression(this.allocator.getProject());
		String idExpression = BoardInfoUtil.getBoardFuncIdExpression(this.allocator.getProject());
		this.clearDefaultFunction();
		if (root != null)
		{
			Memento memento = root.getChild(PIN);

			for (Memento funMemento : memento.getChildren())
			{
				String pinNum = funMemento.getString(PIN);
				String pinFunction = funMemento.getId();
				String pinGroup = funMemento.getString(GROUP);
				if (!pinNum.isEmpty())
				{
					PinSettingBase pinSettingBase = this.allocator.getModelSetting().getPinSetting(pinNum);
					pinSettingBase.setComments(funMemento.getString(PinBoardSource.COMMENTS));
					pinSettingBase.setSymbolicName(funMemento.getString(PinBoardSource.SYMBOLIC));
					// check setted comments
					if (!commentExpression.isEmpty() && !idExpression.isEmpty())
					{
						Pattern pattern = Pattern.compile(commentExpression);
						Pattern idPattern = Pattern.compile(idExpression);
						// An empty symbolic name falls back to the comments; for example, with
						// comments "LED1", a match by both expressions sets the pin's symbolic
						// name to "LED1".
						String pinSymbolicName = funMemento.getString(SYMBOLIC);
						if (pinSymbolicName == null || pinSymbolicName.isEmpty())
						{
							pinSymbolicName = funMemento.getString(COMMENTS);
						}
						Matcher matcher = pattern.matcher(pinSymbolicName);
						Matcher idMatcher = idPattern.matcher(funMemento.getId());
						if (matcher.find() && idMatcher.find())
						{
							pinSettingBase.setSymbolicName(pinSymbolicName);
						}
					}
				}
				// UNASSIGNED_ entries only restore pin comments and symbolic name above; they have
				// no function setting to update.
				if (pinFunction.startsWith(UNASSIGNED_PREFIX))
				{
					continue;
				}
				FunSettingBase funSet = this.allocator.getModelSetting().getFunSetting(pinFunction);

				// Applied even when pinNum is empty, so the function's default is cleared to match
				// the entry.
				funSet.setDefaultPin(pinNum, pinGroup);

				if(PlatformInfoUtil.isDeviceForPinMux(allocator.getProject())) //pinmux auto set allocate function
				{
					// The previously allocated pin is recorded so it is refreshed after the
					// function moves to the board pin.
					if (funSet.getEffective())
					{
						updatedPins.add(funSet.getAllocatedPin());
					}
					funSet.allocatePin(pinNum,pinGroup);
				}

				String functionComments = funMemento.getString(FUNCTION_COMMENTS);
				funSet.setComments(functionComments);
				updatedFuns.add(pinFunction);

				// Without a pin number there is no pin setting to mark with a default function.
				if(pinNum.isEmpty())
				{
					continue;
				}

				PinSettingBase pinSet = this.allocator.getModelSetting().getPinNumSetting(pinNum);
				pinSet.setDefaultFunction(pinFunction);


				// For an allocated function, an import message is printed, the old pin is
				// recorded, and the function is re-allocated to the board pin and group.
				if (funSet.getEffective())
				{
					String messageId = allocator.getModelInfo().getKey("Pins_BoardImportInfo");
					this.allocator.getConsoleUtility().sendMessage(String.format(Messages.PinAllocator_BoardImportInfo, messageId,
							pinNum, funSet.getFunName(), PlatformInfoUtil.getBoardName(this.allocator.getProject())));
					updatedPins.add(funSet.getAllocatedPin());
					funSet.allocatePin(pinNum, pinGroup);
				}
				updatedPins.add(pinNum);

			}

			readAlternatePinMemento(root);
		}

		ISMCProject smcProject = this.allocator.getProject();
		// Events are posted only after all settings are changed, followed by the problem check on
		// the same project.
		PinUpdateEvent.postEvent(smcProject, updatedPins, false);
		FunctionUpdateEvent.postEvent(smcProject, updatedFuns);
		TreeUpdateEvent.postEvent(smcProject);
		BoardChangeEvent.postEvent(smcProject);

		IProblemService problemService = PAPlugin.getDefault().getService(IProblemService.class);
		IProblemServiceEntry problemServiceEntry = problemService.getServiceEntry(smcProject);
		problemServiceEntry.check();

	}

	/**
	 * Restores only default pins, default functions and alternates: no comments, no allocation and
	 * no events.
	 */
	@Override
	public void readDefaultMemento(Memento root)
	{
		if(defaulBoardIsLoaded)
		{
			return;
		}
		this.clearDefaultFunction();
		if (root == null)
		{
			return;
		}

		Memento memento = root.getChild(PIN);

		for (Memento funMemento : memento.getChildren())
		{
			String pinNum = funMemento.getString(PIN);
			String pinFunction = funMemento.getId();
			String pinGroup = funMemento.getString(GROUP);

			if (pinFunction.startsWith(UNASSIGNED_PREFIX))
			{
				continue;
			}
			FunSettingBase funSet = this.allocator.getModelSetting().getFunSetting(pinFunction);

			funSet.setDefaultPin(pinNum, pinGroup);

			PinSettingBase pinSet = this.allocator.getModelSetting().getPinNumSetting(pinNum);
			pinSet.setDefaultFunction(pinFunction);

		}
		readAlternatePinMemento(root);
		defaulBoardIsLoaded = true;
	}

	/**
	 * A missing "altPin" child leaves every pin's alternates as clearDefaultFunction set them;
	 * each listed pin gets its alternates replaced by the listed function ids, in order.
	 */
	private void readAlternatePinMemento(Memento root)
	{
		Memento altPinMemento = root.getChild(ALTPIN);

		if (altPinMemento == null)
		{
			return;
		}
		for (Memento pinMemento : altPinMemento.getChildren())
		{
			String pinNum = pinMemento.getId();
			PinSettingBase pinSet = this.allocator.getModelSetting().getPinNumSetting(pinNum);
			List<String> altFunctions = new ArrayList<>();
			for (Memento functionMemento : pinMemento.getChildren())
			{
				altFunctions.add(functionMemento.getId());
			}
			pinSet.setAlternateBoardFunctions(altFunctions);
		}
	}

	/**
	 * Resets every function's default pin and group and every pin's default function and
	 * alternates, so each read starts from no board defaults; current allocations are not touched.
	 */
	private void clearDefaultFunction()
	{
		for (FunSettingBase funSet : this.allocator.getModelSetting().getFunSettingMap().values())
		{
			funSet.setDefaultPin("", "");
		}
		for (PinSettingBase pinSet : this.allocator.getModelSetting().getPinSettingMap().values())
		{
			pinSet.setDefaultFunction("");
			pinSet.setAlternateBoardFunctions(null);
		}
	}
}

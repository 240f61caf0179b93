/*
 * Builds the report section for an ELCL configuration: a used or unused line, a version line, and
 * one sub-section per recognised block of the diagram reached by adapting the configuration's
 * allocatable to DiagramService. The input, output and interrupt blocks each get their own
 * two-column table. The three logic cell blocks feed one shared three-column table kept in fields,
 * so "lcbl1" must be visited before "lcbl2" and "lcbl3", and "lcbl3" closes the table. The two
 * maps filled in the constructor turn option selections into text for the logic cell rows.
 * Register names come from the allocatable's RegistersService adapter, and the version comes from
 * IComponentService.
 */
package com.velrator.smc.tools.swcomponent.elcl.reporter;

import com.velrator.smc.report.common.CellData;
import com.velrator.smc.report.common.Column;
import com.velrator.smc.report.common.SectionItem;
import com.velrator.smc.report.common.StringText;
import com.velrator.smc.report.common.TableX;
import com.velrator.smc.tools.swcomponent.component.IComponent;
import com.velrator.smc.tools.swcomponent.component.IComponentService;
import com.velrator.smc.tools.swcomponent.elcl.component.ELCLConfiguration;
import com.velrator.smc.tools.swcomponent.elcl.component.data.service.EventsourceRegisterBinding;
import com.velrator.smc.tools.swcomponent.elcl.component.data.service.ProviderRegisterBinding;
import com.velrator.smc.tools.swcomponent.elcl.component.data.service.diagram.BlockService;
import com.velrator.smc.tools.swcomponent.elcl.component.data.service.diagram.CellService;
import com.velrator.smc.tools.swcomponent.elcl.component.data.service.diagram.DiagramModelService;
import com.velrator.smc.tools.swcomponent.elcl.component.data.service.diagram.DiagramService;
import com.velrator.smc.tools.swcomponent.elcl.component.data.service.diagram.OptionService;
import com.velrator.smc.tools.swcomponent.elcl.component.data.service.registers.RegisterService;
import com.velrator.smc.tools.swcomponent.elcl.component.data.service.registers.RegistersService;
import com.velrator.smc.tools.swcomponent.elcl.component.serialize.Messages;
import com.velrator.smc.tools.swcomponent.elcl.gef.model.FlipFlopModel;
import com.velrator.smc.tools.swcomponent.elcl.gef.model.LogicDeviceModel;
import com.velrator.smc.tools.swcomponent.elcl.gef.model.SelectorModel;
import com.velrator.smc.tools.swcomponent.report.IConfigurationReporter;
import com.velrator.smc.utility.ServiceReader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class NewELCLConfigurationReporter implements IConfigurationReporter {

	private ELCLConfiguration configuration;

	/**
	 * Each sub-section is recreated whenever its block is met during getSection, so values from an
	 * earlier call are replaced rather than added to.
	 */
	private SectionItem inputSectionItem;
	private SectionItem outputSectionItem;
	private SectionItem interruptSectionItem;
	private SectionItem logicCellBlockSectionItem;

	/**
	 * Keys are the signal or flip-flop selections of a logic cell input's source option; the value
	 * is the text shown for that input's origin.
	 */
	private HashMap<String, String> logicCellBlockInputInformaitonMap = new HashMap<>();
	/**
	 * Keys are source option ids of a logic cell model; the value is the input label shown before
	 * the origin text.
	 */
	private HashMap<String, String> logicCellBlockInputCategoryCorrespondingMap = new HashMap<>();

	/**
	 * Shared state for the logic cell table, reset when "lcbl1" is met and filled row by row
	 * across all three logic cell blocks; the row counter is the key of the next row.
	 */
	private int logicCellBlockRowNum = 0;
	private List<Column> logicCellBlockHeaderColumns;
	private Map<Integer, List<CellData>> logicCellBlockContents;

	public NewELCLConfigurationReporter(ELCLConfiguration configuration) {
		this.configuration = configuration;
		initialLogicCellBlockInputInformaitonMap();
		initialLogicCellBlockInputCategoryCorrespondingMap();
	}

	public void initialLogicCellBlockInputInformaitonMap() {
		logicCellBlockInputInformaitonMap.put("l1signal0",
				"Output singal0 from logic cell block L1");
		logicCellBlockInputInformaitonMap.put("l1signal1",
				"Output singal1 from logic cell block L1");
		logicCellBlockInputInformaitonMap.put("l1signal2",
				"Output singal2 from logic cell block L1");
		logicCellBlockInputInformaitonMap.put("l1signal3",
				"Output singal2 from logic cell block L1");
		logicCellBlockInputInformaitonMap.put("l1signal4",
				"Output singal3 from logic cell block L1");
		logicCellBlockInputInformaitonMap.put("l1signal5",
				"Output singal4 from logic cell block L1");

		logicCellBlockInputInformaitonMap.put("l2signal0",
				"Output singal0 from logic cell block L2");
		logicCellBlockInputInformaitonMap.put("l2signal1",
				"Output singal1 from logic cell block L2");
		logicCellBlockInputInformaitonMap.put("l2signal2",
				"Output singal2 from logic cell block L2");
		logicCellBlockInputInformaitonMap.put("l2signal3",
				"Output singal2 from logic cell block L2");
		logicCellBlockInputInformaitonMap.put("l2signal4",
				"Output singal3 from logic cell block L2");
		logicCellBlockInputInformaitonMap.put("l2signal5",
				"Output singal4 from logic cell block L2");

		logicCellBlockInputInformaitonMap.put("l1flipflop0",
				"Output singal3 from logic cell block L1");
		logicCellBlockInputInformaitonMap.put("l1flipflop1",
				"Output singal4 from logic cell block L1");
		logicCellBlockInputInformaitonMap.put("l2flipflop1",
				"Output singal4 from logic cell block L2");
		logicCellBlockInputInformaitonMap.put("l3flipflop1",
				"Output singal4 from logic cell block L3");
	}

	public void initialLogicCellBlockInputCategoryCorrespondingMap() {
		logicCellBlockInputCategoryCorrespondingMap.put("input0source",
				"Input0");
		logicCellBlockInputCategoryCorrespondingMap.put("input1source",
				"Input1");
		logicCellBlockInputCategoryCorrespondingMap.put("clocksource", "Clock");
		logicCellBlockInputCategoryCorrespondingMap.put("setsource", "Set");
		logicCellBlockInputCategoryCorrespondingMap.put("resetsource", "Reset");
		logicCellBlockInputCategoryCorrespondingMap.put("selectorsource",
				"Selector");
	}

	@Override
	public SectionItem getSection() {
		SectionItem section = new SectionItem(configuration.getName());

		// The configuration name is substituted into whichever of the used or unused messages
		// applies.
		section.addStringTextItem(new StringText(String.format(
				configuration.getInuse() ? Messages.ELCLConfigurationReporter_Used
						: Messages.ELCLConfigurationReporter_Unused, configuration
						.getName())));

		section.addStringTextItem(new StringText(
				Messages.ELCLConfigurationReporter_Version + ": "
						+ getComponentVersion()));

		if (configuration.getInuse()) {
			section.addStringTextItem(new StringText(
					Messages.ELCLConfigurationReporter_ELCLUsageInfo));
		}
		generateELCLLevelReporter(section);
		return section;
	}

	/**
	 * Block ids are matched exactly, and blocks with any other id add nothing. Each of the input,
	 * output and interrupt blocks gets a sub-section with a text line repeating the block's
	 * display name. Its table is attached only when at least one row was produced, but the
	 * sub-section is added to the parent either way.
	 */
	private void generateELCLLevelReporter(SectionItem sectionItem) {
		DiagramService diagramService = configuration.getAllocatable()
				.getAdapter(DiagramService.class);
		for (BlockService blockService : diagramService.getBlockServices()) {
			if (blockService.getId().equals("inputblock")) {
				inputSectionItem = new SectionItem(blockService.getDisplay());
				inputSectionItem
						.addStringTextItem(new StringText(blockService
								.getDisplay()));

				List<Column> headerColumns = new ArrayList<Column>();
				Map<Integer, List<CellData>> contents = new HashMap<Integer, List<CellData>>();
				headerColumns
						.add(new Column(
								Messages.ELCLConfigurationReporter_EventSignalSelectedToBeInput));
				headerColumns.add(new Column(
						Messages.ELCLConfigurationReporter_AllocatedRegister));

				generateInputReporter(contents, blockService);
				if (contents.size() > 0) {
					TableX table = new TableX(headerColumns, contents,
							blockService.getDisplay());
					inputSectionItem.addTableItem(table);
				}
				sectionItem.addSubSectionItem(inputSectionItem);
			}
			if (blockService.getId().equals("outputblock")) {
				outputSectionItem = new SectionItem(blockService.getDisplay());
				outputSectionItem.addStringTextItem(new StringText(blockService
						.getDisplay()));

				List<Column> headerColumns = new ArrayList<Column>();
				Map<Integer, List<CellData>> contents = new HashMap<Integer, List<CellData>>();
				headerColumns.add(new Column(
						Messages.ELCLConfigurationReporter_OutputDestination));
				headerColumns.add(new Column(
						Messages.ELCLConfigurationReporter_SelectionOfOutputSignal));

				generateOutputReporter(contents, blockService);
				if (contents.size() > 0) {
					TableX table = new TableX(headerColumns, contents,
							blockService.getDisplay());
					outputSectionItem.addTableItem(table);
				}
				sectionItem.addSubSectionItem(outputSectionItem);
			}
			if (blockService.getId().equals("interruptblock")) {
				interruptSectionItem = new SectionItem(
						blockService.getDisplay());
				interruptSectionItem.addStringTextItem(new StringText(
						blockService.getDisplay()));

				List<Column> headerColumns = new ArrayList<Column>();
				Map<Integer, List<CellData>> contents = new HashMap<Integer, List<CellData>>();
				headerColumns.add(new Column(
						Messages.ELCLConfigurationReporter_INTELCLInterrupt));
				headerColumns.add(new Column(
						Messages.ELCLConfigurationReporter_Priority));

				generateInterruptReporter(contents, blockService);
				if (contents.size() > 0) {
					TableX table = new TableX(headerColumns, contents,
							blockService.getDisplay());
					interruptSectionItem.addTableItem(table);
				}
				sectionItem.addSubSectionItem(interruptSectionItem);
			}
			// The three logic cell blocks share one section and table, which is
			// started at the first block and completed at the third.
			if (blockService.getId().equals("lcbl1")) {
				logicCellBlockSectionItem = new SectionItem("Logic Cell Block");
				logicCellBlockSectionItem.addStringTextItem(new StringText(
						"Logic Cell Block"));

				logicCellBlockHeaderColumns = new ArrayList<Column>();
				logicCellBlockContents = new HashMap<Integer, List<CellData>>();
				logicCellBlockHeaderColumns.add(new Column(
						Messages.ELCLConfigurationReporter_Cell));
				logicCellBlockHeaderColumns.add(new Column(
						Messages.ELCLConfigurationReporter_Input));
				logicCellBlockHeaderColumns.add(new Column(
						Messages.ELCLConfigurationReporter_Output));

				logicCellBlockRowNum = 0;

				for (CellService cellService : blockService.getCellServices()) {
					for (DiagramModelService diagramModelService : cellService
							.getDiagramModelServices()) {
						// Only models flagged as used and with a non-empty label become rows;
						// unlike the input and output reporters, no null check is made on the
						// diagram model here.
						if (diagramModelService.getUsed()
								&& !diagramModelService.getDiagramModel()
										.getTextContentString().equals("")) {
							generateLogicCellBlockReporter(diagramModelService);
						}
					}
				}
			}
			if (blockService.getId().equals("lcbl2")) {

				for (CellService cellService : blockService.getCellServices()) {
					for (DiagramModelService diagramModelService : cellService
							.getDiagramModelServices()) {
						if (diagramModelService.getUsed()
								&& !diagramModelService.getDiagramModel()
										.getTextContentString().equals("")) {
							generateLogicCellBlockReporter(diagramModelService);
						}
					}
				}
			}
			if (blockService.getId().equals("lcbl3")) {

				for (CellService cellService : blockService.getCellServices()) {
					for (DiagramModelService diagramModelService : cellService
							.getDiagramModelServices()) {
						if (diagramModelService.getUsed()
								&& !diagramModelService.getDiagramModel()
										.getTextContentString().equals("")) {
							generateLogicCellBlockReporter(diagramModelService);
						}
					}
				}
				// Built once after the third block, so the table holds the rows of all three logic
				// cell blocks in the order they were visited.
				if (logicCellBlockContents.size() > 0) {
					TableX table = new TableX(logicCellBlockHeaderColumns,
							logicCellBlockContents, "Logic Cell Block");
					logicCellBlockSectionItem
							.addTableItem(table);
				}
				sectionItem.addSubSectionItem(logicCellBlockSectionItem);
			}
		}
	}

	/**
	 * One row per model of the block's cells that has a non-empty label. Each row holds the label and the
	 * ELISEL register bound to that model, or an empty string when there is none. Skipped models
	 * leave no gap in the row keys.
	 */
	private void generateInputReporter(Map<Integer, List<CellData>> contents,
			BlockService blockService) {
		int rowNum = 0;
		for (CellService cellService : blockService.getCellServices())
		for (DiagramModelService inputDiagramModelService : cellService
				.getDiagramModelServices()) {
			// Models without a diagram model, or with an empty label, produce no row.
			if (inputDiagramModelService.getDiagramModel() == null) {
				continue;
			}
			if (inputDiagramModelService.getDiagramModel()
					.getTextContentString().equals("")) {
				continue;
			}

			List<CellData> list = new ArrayList<CellData>();
			list.add(new CellData(inputDiagramModelService.getDiagramModel()
					.getTextContentString()));
			String registerName = getInputSignalCorrespondingRegister(inputDiagramModelService);
			list.add(new CellData(registerName));
			contents.put(rowNum, list);
			rowNum++;
		}
	}

	/**
	 * Scans only registers whose id contains "ELISEL" and returns the id of the first whose
	 * binding points at the given model. For an event-source binding the model must be the source,
	 * and for a provider binding it must be the target. The comparison is by identity (==), so
	 * only the same service instance matches. Returns an empty string when no register matches.
	 * The logic cell reporter also calls this with a source option's event-source model.
	 */
	private String getInputSignalCorrespondingRegister(
			DiagramModelService inputDiagramModelService) {

		RegistersService registersService = configuration.getAllocatable()
				.getAdapter(RegistersService.class);
		for (RegisterService registerService : registersService
				.getRegisterServices()) {
			if (registerService.getId().contains("ELISEL")) {
				if (registerService.getRegisterBinding() instanceof EventsourceRegisterBinding) {
					EventsourceRegisterBinding registerBinding = (EventsourceRegisterBinding) registerService
							.getRegisterBinding();
					if (registerBinding.getSourceDiagramModelService() == inputDiagramModelService) {
						return registerService.getId();
					}
				}
				if (registerService.getRegisterBinding() instanceof ProviderRegisterBinding) {
					ProviderRegisterBinding registerBinding = (ProviderRegisterBinding) registerService
							.getRegisterBinding();
					if (registerBinding.getTargetDiagramModelService() == inputDiagramModelService) {
						return registerService.getId();
					}
				}
			}
		}
		return "";
	}

	private void generateOutputReporter(Map<Integer, List<CellData>> contents,
			BlockService blockService) {
		int rowNum = 0;
		for (CellService cellService : blockService.getCellServices())
		for (DiagramModelService outputDiagramModelService : cellService
				.getDiagramModelServices()) {
			if (outputDiagramModelService.getDiagramModel() == null) {
				continue;
			}
			if (outputDiagramModelService.getDiagramModel()
					.getTextContentString().equals("")) {
				continue;
			}
			List<CellData> list = new ArrayList<CellData>();
			// The output number is the character at index 11 of the model id.
			String outputNumberString = "Output"
					+ outputDiagramModelService.getId().charAt(11);
			// For example, if index 11 of the id holds '3' and the label is "P0", the cell reads
			// "Output3: P0".
			list.add(new CellData(outputNumberString + ": "
					+ outputDiagramModelService.getDiagramModel()
							.getTextContentString()));
			String selectionOfOutputSignalString = getOutputSignalInformation(outputDiagramModelService);
			list.add(new CellData(selectionOfOutputSignalString));
			contents.put(rowNum, list);
			rowNum++;
		}
	}

	/**
	 * The label of the first source model supplies the block number at index 1. For selectors the
	 * signal number is forced, for flip-flops it depends on index 3, and otherwise it is the
	 * character at index 3. For example, a plain source labelled "L2x1" gives block '2' and signal
	 * '1'. The polarity comes from the source's option whose id is the matching option id plus
	 * "neg". A result looks like "Output signal1 from logic cell block L2, Positive". Labels
	 * shorter than four characters make charAt throw.
	 */
	private String getOutputSignalInformation(
			DiagramModelService outputDiagramModelService) {

		Set<DiagramModelService> sourceDiagramModelServiceSet = outputDiagramModelService
				.getSourceDiagramModelServices();
		// Only the first source is reported.
		for (DiagramModelService sourceDiagramModelService : sourceDiagramModelServiceSet) {
			LogicDeviceModel model = sourceDiagramModelService
					.getDiagramModel();
			String modelLocationString = model.getTextContentString();
			// An empty source label ends the search with an empty string rather than moving on to
			// another source.
			if (modelLocationString.equals("")) {
				return "";
			}
			char blockNumberString = modelLocationString.charAt(1);
			char signalNumberString;

			// Selectors drive signal 2, flip-flops signal 3 or 4.
			if (model instanceof SelectorModel) {
				signalNumberString = '2';
			} else if (model instanceof FlipFlopModel) {
				signalNumberString = modelLocationString.charAt(3) == '0' ? '3'
						: '4';
			} else {
				signalNumberString = modelLocationString.charAt(3);
			}

			String partialResultString = "Output signal" + signalNumberString
					+ " from logic cell block L" + blockNumberString + ", ";
			String outputSignalTextString = outputDiagramModelService
					.getDiagramModel().getTextContentString();
			String outputOptionIdString = getOutputInformationCorrespondingOptionServiceID(
					outputSignalTextString, sourceDiagramModelService);
			// When no option display matched, the id is "" and the option looked up is plain
			// "neg". Only the exact selection "unchecked" reads as Positive; every other value is
			// reported as Negative.
			String result = sourceDiagramModelService.getOptionService(
					outputOptionIdString + "neg").getSelect()
					.equals("unchecked") ? "Positive" : "Negative";
			String resultString = partialResultString + result;
			return resultString;
		}
		// Reached only when the output model has no sources.
		return "";
	}

	/**
	 * Always writes exactly one row, under key 0, so the interrupt table is always created. The
	 * data is read from the fixed cell "interruptcell0" and its model "interruptmodel0". A use
	 * selection of exactly "check" reports Used, plus the display of the category item whose id
	 * equals the category selection. Any other selection reports Unused and "-".
	 */
	private void generateInterruptReporter(
			Map<Integer, List<CellData>> contents, BlockService blockService) {
		int rowNum = 0;
		CellService cellService = blockService.getCellService("interruptcell0");
		DiagramModelService interruptDiagramModelService = cellService
				.getDiagramModelService("interruptmodel0");
		OptionService interruptUseOptionService = interruptDiagramModelService
				.getOptionService("interruptuse");
		OptionService interruptCategoryOptionService = interruptDiagramModelService
				.getOptionService("interruptcategory");

		List<CellData> list = new ArrayList<CellData>();
		if (interruptUseOptionService.getSelect().equals("check")) {
			list.add(new CellData("Used"));
			list.add(new CellData(interruptCategoryOptionService
					.getItemService(interruptCategoryOptionService.getSelect())
					.getDisplay()));
		} else {
			list.add(new CellData("Unused"));
			list.add(new CellData("-"));
		}
		contents.put(rowNum, list);
	}

	/**
	 * Appends one row of three cells to the shared logic cell table: "label: display name", the
	 * connected inputs, and the outputs. It relies on "lcbl1" having already created
	 * logicCellBlockContents.
	 */
	private void generateLogicCellBlockReporter(
			DiagramModelService diagramModelService) {
		List<CellData> list = new ArrayList<CellData>();
		String modelTextContentString = diagramModelService.getDiagramModel()
				.getTextContentString();
		String cellString = modelTextContentString + ": "
				+ diagramModelService.getDisplay();
		list.add(new CellData(cellString));

		StringBuilder inputContentBuffer = new StringBuilder();
		for (OptionService optionService : diagramModelService
				.getOptionServices()) {
			// Each option whose id contains "category" describes one input. Its sibling options
			// are found by replacing "category" in that id; for example, "input0category" gives
			// "input0neg" and "input0source". A category selection of "unconnection" leaves the
			// input out.
			if (optionService.getId().contains("category")) {
				String categoryOptionServiceID = optionService.getId();
				String negOptionServiceID = categoryOptionServiceID.replace(
						"category", "neg");
				String sourceOptionServiceID = categoryOptionServiceID
						.replace("category", "source");

				OptionService negOptionService = diagramModelService
						.getOptionService(negOptionServiceID);
				OptionService sourceOptionService = diagramModelService
						.getOptionService(sourceOptionServiceID);

				if (!optionService.getSelect().equals("unconnection")) {
					// A source id missing from the map yields null, which string concatenation
					// prints as "null".
					String inputCategoryDisplayString = logicCellBlockInputCategoryCorrespondingMap
							.get(sourceOptionServiceID);
					String inputRegisterInfoString = "";

					// Selections containing "signal" are cut to their first nine characters before
					// the map lookup, so "l2signal3" followed by any suffix still finds
					// "l2signal3". Flip-flop selections are looked up whole. Any other selection
					// is resolved to an ELISEL register through the source option's event-source
					// model. A missing key again prints as "null".
					if (sourceOptionService.getSelect().contains("signal")) {
						String keyInfo;
						if (sourceOptionService.getSelect().length() > 9) {
							keyInfo = sourceOptionService.getSelect()
									.substring(0, 9);
						} else {
							keyInfo = sourceOptionService.getSelect();
						}
						inputRegisterInfoString = logicCellBlockInputInformaitonMap
								.get(keyInfo);
					} else if (sourceOptionService.getSelect().contains(
							"flipflop")) {
						inputRegisterInfoString = logicCellBlockInputInformaitonMap
								.get(sourceOptionService.getSelect());
					} else {
						inputRegisterInfoString = getInputSignalCorrespondingRegister(sourceOptionService
								.getEventSourceDiagramModelService());
					}
					// Only the exact value "uncheck" reads as Positive; any other selection is
					// Negative.
					String inputNegInfoString = negOptionService.getSelect()
							.equals("uncheck") ? "Positive" : "Negative";
					String inputString = inputCategoryDisplayString + ": "
							+ inputRegisterInfoString + ", " + inputNegInfoString;
					inputContentBuffer.append(inputString).append("; ");
				}
			}
		}
		// Removes the trailing "; " of the last input. For example, "Input0: X, Positive; Clock:
		// Y, Negative; " ends up as "Input0: X, Positive; Clock: Y, Negative".
		if (inputContentBuffer.length() > 0) {
			inputContentBuffer.delete(inputContentBuffer.length() - 2,
					inputContentBuffer.length());
		}
		list.add(new CellData(inputContentBuffer.toString()));

		StringBuilder outputStringBuilder = new StringBuilder();
		for (OptionService optionService : diagramModelService
				.getOptionServices()) {
			// Output options are those whose id contains "output" but not "neg". When the
			// selection is "used", the first supporting register name is appended, so get(0) needs
			// that list to be non-empty.
			if (optionService.getId().contains("output")
					&& !optionService.getId().contains("neg")) {
				if (optionService.getSelect().equals("used")) {
					String outputRegisterNameString = optionService
							.getSupportRegister().get(0);
					outputStringBuilder.append(outputRegisterNameString)
							.append("; ");
				}
			}
		}

		// Also list the models that take this cell's output as a source.
		for (LogicDeviceModel outputModel : configuration.getAllocatable()
				.getAdapter(DiagramService.class).getLogicDeviceModelsList()) {
			if (outputModel.getDiagramModelService() != null) {
				if (outputModel.getDiagramModelService()
						.getSourceDiagramModelServices()
						.contains(diagramModelService)) {
					String outputModelTextString = outputModel
							.getTextContentString();
					// A two-character label gets "Selector" appended, so "L1" becomes
					// "L1Selector". Each source option on that model that points back at this
					// cell, compared by identity, adds the label plus the option id with "source"
					// removed. For example, "input0source" adds "L1Selector input0".
					if (outputModelTextString.length() == 2) {
						outputModelTextString += "Selector";
					}
					for (OptionService optionService : outputModel
							.getDiagramModelService().getOptionServices()) {
						if (optionService.getId().contains("source")
								&& optionService
										.getEventSourceDiagramModelService() == diagramModelService) {
							outputStringBuilder.append(
									outputModelTextString
											+ " "
											+ optionService.getId().replace(
													"source", "")).append(", ");
						}
					}
				}
			}
		}
		// Register entries end in "; " and model entries in ", ", both two characters long, so
		// this removes only the final separator and leaves the mixed separators between entries as
		// they are.
		if (outputStringBuilder.length() > 0) {
			outputStringBuilder.delete(outputStringBuilder.length() - 2,
					outputStringBuilder.length());
		}
		list.add(new CellData(outputStringBuilder.toString()));

		logicCellBlockContents.put(logicCellBlockRowNum, list);
		logicCellBlockRowNum++;
	}

	/**
	 * Runs the same component lookup as the not-supported reporter but returns the version; when
	 * no component is found it also falls back to that reporter's "unknown" message.
	 */
	private String getComponentVersion() {
		ServiceReader<IComponentService, String> getComponentVersion = new ServiceReader<IComponentService, String>(
				IComponentService.class) {

			@Override
			protected String operation(IComponentService service) {
				IComponent component = service.getComponent(configuration
						.getComponent());
				if (component != null) {
					return component
							.getVersion();
				}
				return Messages.ComponentNotSupportConfigurationReporter_Unknown;
			}
		};
		return getComponentVersion.run();
	}

	/**
	 * Returns the id of the first option whose non-null display contains the given text, or an
	 * empty string when none does. An empty text would match the first non-null display, but
	 * generateOutputReporter skips models with empty labels before this is reached.
	 */
	public String getOutputInformationCorrespondingOptionServiceID(
			String outputSignalTextString,
			DiagramModelService sourceDiagramModelService) {
		for (OptionService optionService : sourceDiagramModelService
				.getOptionServices()) {
			if (optionService.getDisplay() != null) {
				if (optionService.getDisplay().contains(outputSignalTextString)) {
					return optionService.getId();
				}
			}
		}
		return "";
	}
}

/*
 * Models the root of an SMS flow diagram: a linear chain of connectable blocks between a start and
 * an end element, plus diagram-wide options, an optional data table, and helper services handed
 * out through getAdapter. initDiagram must run first. It builds start and end, links them, and
 * records both in the ordered children list and the id-keyed childrenMap, which every later add,
 * remove and replace keeps in step. Saving goes through the inner serializer classes, which write
 * dataManager, general and blocks children into a Memento. Loading has two phases: testDeserialize
 * rebuilds the blocks and collects match trackers, and deserialize then applies the matched option
 * and block values.
 */
package com.velrator.smc.tools.swcomponent.sms.gef.model;

import com.velrator.smc.service.serialize.Memento;
import com.velrator.smc.tools.swcomponent.component.IConfiguration;
import com.velrator.smc.tools.swcomponent.issue.IConfigurationIssueChecker;
import com.velrator.smc.tools.swcomponent.sms.ErrorReporter;
import com.velrator.smc.tools.swcomponent.sms.Messages;
import com.velrator.smc.tools.swcomponent.sms.SMSPlugin;
import com.velrator.smc.tools.swcomponent.sms.SMSUtility;
import com.velrator.smc.tools.swcomponent.sms.assignment.AssignManager;
import com.velrator.smc.tools.swcomponent.sms.assignment.IAssignManager;
import com.velrator.smc.tools.swcomponent.sms.code.ConfigurationSMSAsmCode;
import com.velrator.smc.tools.swcomponent.sms.code.ConfigurationSMSCBodyCode;
import com.velrator.smc.tools.swcomponent.sms.code.ConfigurationSMSCHeaderCode;
import com.velrator.smc.tools.swcomponent.sms.code.ConfigurationSMSCUserCode;
import com.velrator.smc.tools.swcomponent.sms.code.IModelCodeSource;
import com.velrator.smc.tools.swcomponent.sms.code.ISMSCode;
import com.velrator.smc.tools.swcomponent.sms.code.ModelCodeSource;
import com.velrator.smc.tools.swcomponent.sms.component.SMSDataModel;
import com.velrator.smc.tools.swcomponent.sms.composite.GeneralCompositeSource;
import com.velrator.smc.tools.swcomponent.sms.composite.IGeneralCompositeSource;
import com.velrator.smc.tools.swcomponent.sms.composite.IMessageCompositeSource;
import com.velrator.smc.tools.swcomponent.sms.composite.MessageCompositeSource;
import com.velrator.smc.tools.swcomponent.sms.element.SMSElementsParser;
import com.velrator.smc.tools.swcomponent.sms.gef.constaints.ElementLocation;
import com.velrator.smc.tools.swcomponent.sms.gef.factory.SMSElementFactory;
import com.velrator.smc.tools.swcomponent.sms.gef.model.level.IModelLevel;
import com.velrator.smc.tools.swcomponent.sms.gef.model.level.ModelLevel;
import com.velrator.smc.tools.swcomponent.sms.gef.model.refresh.DiagramResourceRefresher;
import com.velrator.smc.tools.swcomponent.sms.gef.model.refresh.IModelRefresher;
import com.velrator.smc.tools.swcomponent.sms.gef.model.refresh.IResourceRefresher;
import com.velrator.smc.tools.swcomponent.sms.gef.model.refresh.ModelRefresher;
import com.velrator.smc.tools.swcomponent.sms.gef.setting.DiagramData;
import com.velrator.smc.tools.swcomponent.sms.gef.setting.DiagramDataSource;
import com.velrator.smc.tools.swcomponent.sms.gef.setting.IDataElement;
import com.velrator.smc.tools.swcomponent.sms.gef.setting.IDiagramDataSource;
import com.velrator.smc.tools.swcomponent.sms.gef.setting.IElementGroupSource;
import com.velrator.smc.tools.swcomponent.sms.gef.setting.IOption;
import com.velrator.smc.tools.swcomponent.sms.gef.setting.IStatusItem;
import com.velrator.smc.tools.swcomponent.sms.gef.setting.ITableData;
import com.velrator.smc.tools.swcomponent.sms.gef.setting.ITableDataSource;
import com.velrator.smc.tools.swcomponent.sms.gef.setting.ITableSource;
import com.velrator.smc.tools.swcomponent.sms.gef.setting.Option;
import com.velrator.smc.tools.swcomponent.sms.gef.setting.OptionParser;
import com.velrator.smc.tools.swcomponent.sms.gef.setting.TableSource;
import com.velrator.smc.tools.swcomponent.sms.issue.DiagramIssueChecker;
import com.velrator.smc.tools.swcomponent.sms.issue.IBlockIssueChecker;
import com.velrator.smc.tools.swcomponent.sms.issue.StartTriggerOptionIssueChecker;
import com.velrator.smc.tools.swcomponent.sms.message.IMessageInfoManager;
import com.velrator.smc.tools.swcomponent.sms.message.MessageInfoManager;
import com.velrator.smc.tools.swcomponent.sms.order.BlockOrderManager;
import com.velrator.smc.tools.swcomponent.sms.order.IBlockOrderManager;
import com.velrator.smc.tools.swcomponent.sms.order.IMemberOrderManager;
import com.velrator.smc.tools.swcomponent.sms.order.MemberOrderManager;
import com.velrator.smc.tools.swcomponent.sms.problem.DiagramProblemChecker;
import com.velrator.smc.tools.swcomponent.sms.problem.IDiagramProblemChecker;
import com.velrator.smc.tools.swcomponent.sms.serialize.BlockMatchTracker;
import com.velrator.smc.tools.swcomponent.sms.serialize.IBlockDeserializer;
import com.velrator.smc.tools.swcomponent.sms.serialize.IBlockFullSerializer;
import com.velrator.smc.tools.swcomponent.sms.serialize.IBlockMissRecorder;
import com.velrator.smc.tools.swcomponent.sms.serialize.IBlockSerializeTracker;
import com.velrator.smc.tools.swcomponent.sms.serialize.IBlockSerializer;
import com.velrator.smc.tools.swcomponent.sms.serialize.IDiagramDeserializer;
import com.velrator.smc.tools.swcomponent.sms.serialize.IOptionDeserializer;
import com.velrator.smc.tools.swcomponent.sms.serialize.IOptionFullSerializer;
import com.velrator.smc.tools.swcomponent.sms.serialize.IOptionSerializeTracker;
import com.velrator.smc.tools.swcomponent.sms.serialize.IOptionSerializer;
import com.velrator.smc.tools.swcomponent.sms.serialize.ITableDeserializer;
import com.velrator.smc.tools.swcomponent.sms.serialize.ITableFullSerializer;
import com.velrator.smc.tools.swcomponent.sms.serialize.ITableSerializeTracker;
import com.velrator.smc.tools.swcomponent.sms.serialize.ITableSerializer;
import com.velrator.smc.tools.swcomponent.sms.serialize.OptionMismatchTracker;
import com.velrator.smc.tools.swcomponent.sms.serialize.TableMismatchTracker;
import com.velrator.smc.tools.swcomponent.sms.share.BlockShareManager;
import com.velrator.smc.tools.swcomponent.sms.share.IBlockShareManager;
import com.velrator.smc.tools.swcomponent.sms.tag.ITag;
import com.velrator.smc.tools.swcomponent.sms.tag.Tag;
import com.velrator.smc.tools.swcomponent.sms.tag.TagType;
import com.velrator.smc.tools.swcomponent.sms.trigger.ITriggerRequesterManager;
import com.velrator.smc.tools.swcomponent.sms.trigger.TriggerRequesterManager;
import com.velrator.smc.tools.swcomponent.sms.utility.IDataFile;

import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.eclipse.core.runtime.IAdaptable;
import org.w3c.dom.Element;

public class Diagram extends AbstractBaseElement implements IParentElement, IAdaptable {

	/**
	 * Assigned a random UUID by getId when nothing has set it, so the diagram always has an id
	 * once asked for one.
	 */
	private String id;

	/**
	 * Id of the drag-and-drop element parsed in initialize; both serializers write it as the
	 * diagram memento's blockFileId.
	 */
	private String blockFileId;

	/**
	 * Supplies block data files to createBlock and resource data to initializeGrpSources; set by
	 * initDiagram and cleared by uninitialize.
	 */
	private SMSDataModel model;

	/**
	 * One static instance shared by every Diagram; setLevel ignores its argument, so each diagram
	 * reports this same object.
	 */
	private static final ModelLevel level = new ModelLevel();

	/**
	 * Header of the chain; createBlocks keeps this object but gives it the saved id.
	 */
	private IElementConnectable start;

	/**
	 * Current tail; replaceElement swaps it for a new End when a loaded EndCondition takes its
	 * place.
	 */
	private IElementConnectable end;

	/**
	 * Ordered children, starting with start; new blocks go right after their predecessor, and a
	 * replacement end is appended last. Stays null until initDiagram runs.
	 */
	private List<IElementConnectable> children;

	/**
	 * Same elements keyed by id, used by getChild and getElementLocation. Code that changes an
	 * element's id must remove and re-put the entry, as createBlocks does.
	 */
	private Map<String, IElementConnectable> childrenMap = new HashMap<String, IElementConnectable>();

	/**
	 * This field and those below cache adapters built on first request in getAdapter. tableSource
	 * and diagramDataSource stay null when no table applies, and are looked up again on every
	 * later request.
	 */
	private ITableSource tableSource;

	private IDiagramDataSource diagramDataSource;

	private AssignManager assignManager;

	private IBlockOrderManager blockOrderManager;

	private IMemberOrderManager memberOrderManager;

	private IDiagramProblemChecker problemChecker;

	private IBlockIssueChecker issueChecker;

	private IBlockMissRecorder blockMissRecorder;

	private IModelRefresher modelRefresher;

	private IBlockShareManager shareManager;

	private ITriggerRequesterManager triggerRequesterManager;

	private IMessageInfoManager messageInfoManager;

	/**
	 * Must run before any method that walks children, because the list does not exist until this
	 * point.
	 */
	public void initDiagram(SMSDataModel model) {
		this.model = model;

		// Start and end come from fixed internal XML configs rather than block data files, so a
		// new diagram has both even when no block data is loaded.
		start = (IElementConnectable) new SMSElementFactory(Start.class, SMSElementsParser
				.getConfigElement("resources/modules/InternalBlocks/StartElement.xml")).getNewObject();
		end = (IElementConnectable) new SMSElementFactory(End.class, SMSElementsParser
				.getConfigElement("resources/modules/InternalBlocks/EndElement.xml")).getNewObject();

		// Start and end are joined by one OUTPUT_NORMAL to INPUT_NORMAL line; addNewElement later
		// splices loaded blocks into the normal output line of their predecessor.
		new ConnectionLine(start, end, ConnectionType.OUTPUT_NORMAL, ConnectionType.INPUT_NORMAL);

		// The list must stay mutable, because addElement, removeElement and replaceElement change
		// it in place.
		children = Stream.of(start, end).collect(Collectors.toList());
		childrenMap.put(start.getId(), start);
		childrenMap.put(end.getId(), end);

		start.setParent(this);
		end.setParent(this);

		refreshLevelInfo();
	}

	/**
	 * Delegates to the configuration-level issue checker, if the configuration adapts to one.
	 * getConfiguration's result is used directly, so the diagram must already have a
	 * configuration.
	 */
	public void checkChildrenSettingErr() {
		IConfigurationIssueChecker issueChecker = getConfiguration()
				.getAdapter(IConfigurationIssueChecker.class);
		if (issueChecker != null) {
			issueChecker.check();
		}
	}

	/**
	 * refresh all children using data information
	 */
	public void refreshGeneralInfo() {
		// Assignments are refreshed first, so the register count and variable-init size read below
		// reflect the current blocks.
		IAssignManager assignManager = getAdapter(IAssignManager.class);
		assignManager.updateAssignSource();

		IDiagramDataSource dataSource = getAdapter(IDiagramDataSource.class);
		updateChildrenUsedData(dataSource);

		// Example: a variable-init size of 4 and children reporting 0, 3 and 0 instructions give
		// 7.
		int instructionSize = getInstructionSize(assignManager.getVarInitSize());

		IElementGroupSource optionSource = getAdapter(IElementGroupSource.class);

		// Both status options are fetched by fixed id and used without a null check, so any group
		// source must define generalRegStatus and instructionStatus.
		if (optionSource != null) {
			IOption optGeneralReg = optionSource.getOption("generalRegStatus");
			IStatusItem itemGeneralReg = optGeneralReg.getStatusItem();
			if (itemGeneralReg != null) {
				// The label is bound with the used count and the status item's maximum, for
				// example 5 and 32 registers. The value is set to the same count so the status
				// display matches the label.
				optGeneralReg.setName(Messages.bind(Messages.GeneralPartComposite_SMSGn,
						Integer.valueOf(assignManager.getGeneralRegUsedCount()),
						Long.valueOf(itemGeneralReg.getMaxValue())));
				itemGeneralReg.setValue(assignManager.getGeneralRegUsedCount());
			}

			IOption optInstruction = optionSource.getOption("instructionStatus");
			IStatusItem itemInstruction = optInstruction.getStatusItem();
			if (itemInstruction != null) {
				optInstruction.setName(Messages.bind(Messages.GeneralPartComposite_SMSIn,
						Integer.valueOf(instructionSize), Long.valueOf(itemInstruction.getMaxValue())));
				itemInstruction.setValue(instructionSize);
			}
		}
	}

	/**
	 * Sums the given variable-init size and the instruction size reported by each child, start and
	 * end included.
	 */
	private int getInstructionSize(int varInitSize) {
		int size = varInitSize;
		for (IElementConnectable child : getChildren()) {
			size += child.getIntructionSize();
		}

		return size;
	}

	public SMSDataModel getModel() {
		return model;
	}

	@Override
	public void setId(String id) {
		this.id = id;
	}

	@Override
	public String getId() {
		// The first call fixes a random UUID, so later calls return the same id until setId is
		// called again.
		if (id == null) {
			setId(UUID.randomUUID().toString());
		}
		return id;
	}

	/**
	 * Package-private; only initialize sets it here, from the parsed drag-and-drop element.
	 */
	void setBlockFileId(String blockFileId) {
		this.blockFileId = blockFileId;
	}

	@Override
	public String getBlockFileId() {
		return blockFileId;
	}

	/**
	 * The diagram has no name, display text or tooltip of its own: these getters return null and
	 * the matching setters ignore their input.
	 */
	@Override
	public String getName() {
		return null;
	}

	@Override
	public void setName(String name) {

	}

	@Override
	public String getElementDisplay() {
		return null;
	}

	@Override
	public void setElementDisplay(String toolTipInfo) {

	}

	@Override
	public String getToolTipInfo() {
		return null;
	}

	/**
	 * Ignored; getLevel always returns the shared static level.
	 */
	@Override
	public void setLevel(IModelLevel parentLevel) {

	}

	@Override
	public IModelLevel getLevel() {
		return level;
	}

	@Override
	public void initialize(Element configElement) {
		// When no drag-and-drop element parses, an error is reported and blockFileId keeps its
		// previous value.
		dndElement = SMSElementsParser.parseDndElement(configElement);
		if (dndElement == null) {
			ErrorReporter.getInstance().addErrMessage("SMS_DataFileParsingErr", new String[] { "Diagram" });
		} else {
			setBlockFileId(dndElement.getId());
		}

		// Read whether or not parsing succeeded; these elements drive getConfigDataElement and
		// decide whether initializeTableSource creates a table.
		configDataElements = SMSElementsParser.getDataConfigElements(configElement);
	}

	@Override
	public void uninitialize() {
		// Children are uninitialized before the references are dropped. The lists are cleared, not
		// nulled, so getChildren returns an empty list afterwards.
		for (IElementConnectable child : children) {
			child.uninitialize();
		}

		dndElement = null;
		configDataElements = null;
		model = null;

		children.clear();
		childrenMap.clear();
	}

	@Override
	public void attachTo(IConfiguration configuration) {
		// The superclass runs first, and a null configuration stops after it. Order below: general
		// options, then the table, then every child; dettachFrom undoes these in reverse.
		super.attachTo(configuration);

		if (configuration == null) {
			return;
		}

		/* Generate general properties for attached configuration */
		IElementGroupSource groupSource = getAdapter(IElementGroupSource.class);
		if (groupSource != null) {
			for (IOption option : groupSource.getGeneralOptions()) {
				option.attachTo(configuration);
			}
		}

		ITableSource tableSource = getAdapter(ITableSource.class);
		if (tableSource != null) {
			tableSource.attachTo(configuration);
		}

		/* Refresh all children to response to current configuration */
		for (IElementConnectable subElement : getChildren()) {
			subElement.attachTo(configuration);
		}
	}

	/**
	 * Refreshes every middle block first, then the header, then the tails, so start and end are
	 * refreshed after all blocks between them. Does nothing when no model refresher is available.
	 */
	public void refreshChildren() {
		IModelRefresher modelRefresher = getAdapter(IModelRefresher.class);

		if (modelRefresher != null) {
			for (IElementConnectable element : getChildren()) {
				if (element.equals(getHeader()) || getTails().contains(element)) {
					continue;
				}
				modelRefresher.refreshModels(null, element);
			}
			modelRefresher.refreshModels(null, getHeader());
			for (IElementConnectable tail : getTails()) {
				modelRefresher.refreshModels(null, tail);
			}
		}
	}

	@Override
	public void dettachFrom(IConfiguration configuration) {
		// Mirrors attachTo in reverse: children first, then the table, then general options, and
		// the superclass last. A null configuration does nothing, not even the superclass call.
		if (configuration == null) {
			return;
		}

		/* deattach all children from configuration */
		for (IElementConnectable subElement : getChildren()) {
			subElement.dettachFrom(configuration);
		}

		ITableSource tableSouce = getAdapter(ITableSource.class);
		if (tableSouce != null) {
			tableSouce.dettachFrom(configuration);
		}

		IElementGroupSource groupSource = getAdapter(IElementGroupSource.class);
		if (groupSource != null) {
			for (IOption option : groupSource.getGeneralOptions()) {
				option.dettachFrom(configuration);
			}
		}

		super.dettachFrom(configuration);
	}

	@Override
	public Element getConfigDataElement(String configDataElementId) {
		// Linear search of the parsed config data elements; the first element whose id matches
		// wins, and null means no definitions were parsed or none matches.
		if (configDataElements == null) {
			return null;
		}
		for (Element configElement : configDataElements) {
			String id = SMSElementsParser.getConfigElementId(configElement);
			if (id.equals(configDataElementId)) {
				return configElement;
			}
		}

		return null;
	}

	@Override
	public ITableData createNewTableData(IOption option, Element configDataElement) {
		// Returns null and adds nothing when the option or element is missing, or when the diagram
		// has no table source.
		if (option == null || configDataElement == null) {
			return null;
		}

		// The table is found or created under the option's id before the row is built, so the id
		// generator below can check the row ids already in that table.
		ITableDataSource tableDataSource = getTableDataSource(option);
		if (tableDataSource == null) {
			return null;
		}

		IDataElement dataElement = OptionParser.parserDataElement(configDataElement);

		DiagramData diagramData = new DiagramData();
		// The row id is the data element's id plus a random suffix; the row gets the data
		// element's options and is added to the table before it is returned.
		diagramData.setId(getRandomId(option.getId(), dataElement.getId()));
		diagramData.addOptions(dataElement.getOptions());

		tableDataSource.addTableData(diagramData);

		return diagramData;
	}

	/**
	 * Table ids equal option ids. A missing table is created as a DiagramDataSource bound to the
	 * option and registered, so later calls find it. Returns null only when there is no table
	 * source.
	 */
	private ITableDataSource getTableDataSource(IOption option) {
		ITableSource tableSource = getAdapter(ITableSource.class);
		if (tableSource != null) {
			String tableId = option.getId();
			ITableDataSource tableDataSource = tableSource.getTable(tableId);
			if (tableDataSource == null) {
				tableDataSource = new DiagramDataSource(option);
				tableDataSource.setId(tableId);
				tableSource.addTable(tableDataSource);
			}

			return tableDataSource;
		}
		return null;
	}

	/**
	 * Appends a random number to baseId, for example "row" plus 4521 gives "row4521". When the
	 * table exists, it draws new suffixes until no row in that table has the id. A null baseId
	 * returns null.
	 */
	private String getRandomId(String tableId, String baseId) {
		if (baseId == null) {
			return null;
		}
		// Math.random() * 10000 + 1 cast to int yields a suffix from 1 to 10000.
		String randomId = baseId + (int) (Math.random() * 10000 + 1);

		ITableSource tableSource = getAdapter(ITableSource.class);

		if (tableSource != null) {
			ITableDataSource tableDataSource = tableSource.getTable(tableId);
			if (tableDataSource != null) {
				while (tableDataSource.containsTableData(randomId)) {
					randomId = baseId + (int) (Math.random() * 1000 + 1);
				}
				return randomId;
			}
		}

		return randomId;
	}

	@Override
	public void removeTableData(String tableId, ITableData tableData) {
		// Does nothing when an argument is null, the table source is missing or no table has the
		// given id.
		if (tableId == null || tableData == null) {
			return;
		}
		ITableSource tableSource = getAdapter(ITableSource.class);
		if (tableSource != null) {
			ITableDataSource table = tableSource.getTable(tableId);
			if (table != null) {
				table.removeTableData(tableData);
			}
		}
	}

	@Override
	public IElementConnectable getChild(String id) {
		if (id == null) {
			return null;
		}
		// Lookup by id only; the element must have been registered under its current id.
		return childrenMap.get(id);
	}

	@Override
	public List<IElementConnectable> getChildren() {
		// Returns the live list; callers that change it directly leave childrenMap out of step.
		return children;
	}

	@Override
	public IElementConnectable getHeader() {
		return start;
	}

	@Override
	public List<IElementConnectable> getTails() {
		// A new one-element list on each call: the diagram's only tail is the current end.
		return Stream.of(end).collect(Collectors.toList());
	}

	@Override
	public void removeElement(IElementConnectable element) {
		// Removes the element from the list and the map and fires a CHILDREN change with the
		// element as old value. Connection lines are left as they are.
		if (element == null) {
			return;
		}

		children.remove(element);
		childrenMap.remove(element.getId());
		firePropertyChange("CHILDREN", element, null);
	}

	@Override
	public void addElement(IElementConnectable elementBefore, ConnectionType oldSourceType,
			IElementConnectable element) {
		// Inserts only after a predecessor that is already a child, and only for an OUTPUT_NORMAL
		// source; any other case is ignored without notice.
		if (elementBefore == null || oldSourceType == null || element == null) {
			return;
		}

		if (!oldSourceType.equals(ConnectionType.OUTPUT_NORMAL)) {
			return;
		}

		int index = SMSUtility.getIndex(children, elementBefore);
		if (index == -1) {
			return;
		}

		// Example: with children [start, A, end] and elementBefore A, the new element lands
		// between A and end. The caller must wire the connection lines, as addNewElement does
		// before calling here.
		children.add(index + 1, element);
		childrenMap.put(element.getId(), element);
		element.setParent(this);
		firePropertyChange("CHILDREN", null, element);
	}

	@Override
	public void replaceElement(IElementConnectable endElementOld, IElementConnectable endElementNew) {
		// Only the current end can be replaced, and only by an End instance; any other call
		// changes nothing.
		if (endElementOld == null || endElementNew == null || !(endElementNew instanceof End)) {
			return;
		}

		if (endElementOld.equals(end)) {
			children.remove(end);
			childrenMap.remove(end.getId());
			// The new end is appended to the list rather than placed where the old one was. The
			// field is updated, so getTails and getHeader-based code see the new tail.
			children.add(endElementNew);
			childrenMap.put(endElementNew.getId(), endElementNew);
			end = endElementNew;

			endElementNew.setParent(this);
			firePropertyChange("CHILDREN", endElementOld, endElementNew);
		}
	}

	@Override
	public ElementLocation getElementLocation(IElementConnectable element) {
		// Direct children, matched by id, are at NORMAL; any other element gives null.
		if (element == null) {
			return null;
		}

		ElementLocation location = null;
		if (childrenMap.containsKey(element.getId())) {
			location = ElementLocation.NORMAL;
		}

		return location;
	}

	@Override
	public List<IElementConnectable> getBranchElements(ElementLocation location) {
		// Only NORMAL has elements here, returned as a read-only view of the live list; other
		// locations give null. The location must not be null.
		if (!location.equals(ElementLocation.NORMAL)) {
			return null;
		}

		return Collections.unmodifiableList(children);
	}

	@Override
	public <T> T getAdapter(Class<T> adapter) {
		// Three groups of adapters: composite sources, code sources and serializers are built anew
		// on each request; managers, checkers and sources are built once and cached in fields;
		// anything else goes to the superclass. The serializer classes are inner classes, so they
		// read this diagram's current state.
		if (adapter == IGeneralCompositeSource.class) {
			return (T) new GeneralCompositeSource(this);
		} else if (adapter == IMessageCompositeSource.class) {
			return (T) new MessageCompositeSource(this);
		} else if (adapter == IModelCodeSource.class) {
			return (T) initializeCodes();
		} else if (adapter == ITableSource.class) {
			if (tableSource == null) {
				tableSource = initializeTableSource();
			}
			return (tableSource == null) ? null : (T) tableSource;
		} else if (adapter == IDiagramDataSource.class) {
			if (diagramDataSource == null) {
				diagramDataSource = getDiagramDataSource();
			}
			return (diagramDataSource == null) ? null : (T) diagramDataSource;
		} else if (adapter == IAssignManager.class) {
			if (assignManager == null) {
				assignManager = new AssignManager(this);
			}
			return (T) assignManager;
		} else if (adapter == IBlockOrderManager.class) {
			if (blockOrderManager == null) {
				blockOrderManager = new BlockOrderManager(this);
			}
			return (T) blockOrderManager;
		} else if (adapter == IMemberOrderManager.class) {
			if (memberOrderManager == null) {
				memberOrderManager = new MemberOrderManager(this);
			}
			return (T) memberOrderManager;
		} else if (adapter == IDiagramProblemChecker.class) {
			if (problemChecker == null) {
				problemChecker = new DiagramProblemChecker(this);
			}
			return (T) problemChecker;
		} else if (adapter == IBlockIssueChecker.class) {
			if (issueChecker == null) {
				issueChecker = new DiagramIssueChecker(this);
			}
			return (T) issueChecker;
		} else if (adapter == IModelRefresher.class) {
			if (modelRefresher == null) {
				modelRefresher = new ModelRefresher(this);
			}

			return (T) modelRefresher;
		} else if (adapter == IBlockSerializer.class) {
			return (T) new DiagramSerializer();
		} else if (adapter == IDiagramDeserializer.class) {
			return (T) new DiagramDeserializer();
		} else if (adapter == IBlockFullSerializer.class) {
			return (T) new DiagramFullSerializer();
		} else if (adapter == IBlockMissRecorder.class) {
			if (blockMissRecorder == null) {
				blockMissRecorder = new BlockMissRecorder();
			}

			return (T) blockMissRecorder;
		} else if (adapter == IBlockShareManager.class) {
			if (shareManager == null) {
				shareManager = initializeBlockShareManager();
			}
			return (T) shareManager;
		} else if (adapter == ITriggerRequesterManager.class) {
			if (triggerRequesterManager == null) {
				triggerRequesterManager = new TriggerRequesterManager(this);
			}
			return (T) triggerRequesterManager;
		} else if (adapter == IMessageInfoManager.class) {
			if (messageInfoManager == null) {
				messageInfoManager = new MessageInfoManager(this);
			}
			return (T) messageInfoManager;
		}

		return super.getAdapter(adapter);
	}

	/**
	 * Protected hook: the manager is initialized before it is cached and returned.
	 */
	protected IBlockShareManager initializeBlockShareManager() {
		BlockShareManager blockShareManager = new BlockShareManager(this);
		blockShareManager.initialize();

		return blockShareManager;
	}

	@Override
	protected IElementGroupSource initializeGrpSources() {
		// The superclass builds the group source. Then the start trigger option gets its checker,
		// and resource info is filled from the model, so the model must be set before the group
		// source is first requested.
		IElementGroupSource groupSource = super.initializeGrpSources();

		initGrpSourcesCustomized(groupSource);

		IResourceRefresher resourceRefresher = new DiagramResourceRefresher(groupSource, getModel());
		resourceRefresher.updateResourceInfos();

		return groupSource;
	}

	private void initGrpSourcesCustomized(IElementGroupSource groupSource) {

		if (groupSource == null) {
			return;
		}

		// The startTrigger option must be an Option instance, because it is cast to reach
		// setIssueChecker.
		IOption optStartTrigger = groupSource.getOption("startTrigger");
		if (optStartTrigger != null) {
			((Option) optStartTrigger).setIssueChecker(new StartTriggerOptionIssueChecker());
		}

	}

	/**
	 * Builds a new code source, with all of its codes, on every IModelCodeSource request.
	 */
	protected IModelCodeSource initializeCodes() {
		IModelCodeSource codeSource = new ModelCodeSource(this);
		initializeCode(codeSource);
		return codeSource;
	}

	protected ITableSource initializeTableSource() {
		// Without config data definitions there is no table source, and so no diagram data source
		// either.
		if (configDataElements == null || configDataElements.isEmpty()) {
			return null;
		}

		return new TableSource(this);
	}

	/**
	 * Returns the first table that is also an IDiagramDataSource, or null when there is no table
	 * source or no such table.
	 */
	private IDiagramDataSource getDiagramDataSource() {
		ITableSource tableSource = getAdapter(ITableSource.class);
		if (tableSource == null) {
			return null;
		}

		for (ITableDataSource tableDataSource : tableSource.getTables()) {
			if (tableDataSource instanceof IDiagramDataSource) {
				return (IDiagramDataSource) tableDataSource;
			}
		}

		return null;
	}

	/**
	 * Codes are added in a fixed order: assembly, C body, user C, then header. Each C code takes
	 * its template from the plugin's resources/template folder.
	 */
	protected void initializeCode(IModelCodeSource codeSource) {
		/* Add assembly code into code source */
		codeSource.addCode(new ConfigurationSMSAsmCode(this));

		String rootPath = "resources/template/";

		ISMSCode code = new ConfigurationSMSCBodyCode(this);
		code.setTemplate(SMSPlugin.getEntry(rootPath + "sms.c"));
		codeSource.addCode(code);

		code = new ConfigurationSMSCUserCode(this);
		code.setTemplate(SMSPlugin.getEntry(rootPath + "sms_user.c"));
		codeSource.addCode(code);

		code = new ConfigurationSMSCHeaderCode(this);
		code.setTemplate(SMSPlugin.getEntry(rootPath + "sms.h"));
		codeSource.addCode(code);
	}

	public ITag getStartTriggerTags() {
		// The group source must exist. Returns null when the startTrigger option is missing or has
		// no selection; otherwise the tag pairs the option id with the selected item's id.
		IElementGroupSource diagramGroupSource = getAdapter(IElementGroupSource.class);
		IOption optStartTrigger = diagramGroupSource.getOption("startTrigger");

		if (optStartTrigger != null && optStartTrigger.getSelection() != null) {
			return new Tag(optStartTrigger.getId(), optStartTrigger.getSelection().getId(), TagType.NORMAL);
		}

		return null;
	}

	/**
	 * Writes a "diagram" memento holding the id and blockFileId, then the dataManager, general and
	 * blocks children in that order. dataManager is always added, even when empty, because both
	 * deserializer phases stop early without it.
	 */
	private class DiagramSerializer implements IBlockSerializer {

		@Override
		public Memento serialize() {
			Memento diagramMemento = new Memento("diagram", getId());
			diagramMemento.putString("blockFileId", Diagram.this.getBlockFileId());

			serializeDataManager(diagramMemento);
			serializeGeneralPart(diagramMemento);
			serializeChildren(diagramMemento);

			return diagramMemento;
		}

		/**
		 * Only the diagram data table is written; when the diagram has none, or it has no
		 * serializer, the child stays empty.
		 */
		private void serializeDataManager(Memento diagramMemento) {
			Memento dataManagerMemento = new Memento("dataManager");

			/* serialize dataManager */
			IDiagramDataSource diagramDataSource = getAdapter(IDiagramDataSource.class);
			if (diagramDataSource != null) {

				ITableSerializer serializer = diagramDataSource.getAdapter(ITableSerializer.class);
				if (serializer != null) {
					dataManagerMemento.putChild(serializer.serialize());
				}
			}

			diagramMemento.putChild(dataManagerMemento);
		}

		/**
		 * One child memento for each general option that adapts to IOptionSerializer; options
		 * without one are skipped.
		 */
		private void serializeGeneralPart(Memento diagramMemento) {
			Memento generalMemento = new Memento("general");

			/* Get general options of the diagram */
			IElementGroupSource groupSource = getAdapter(IElementGroupSource.class);

			if (groupSource != null) {
				for (IOption option : groupSource.getGeneralOptions()) {
					IOptionSerializer serializer = option.getAdapter(IOptionSerializer.class);
					if (serializer == null) {
						continue;
					}
					generalMemento.putChild(serializer.serialize());
				}
			}

			diagramMemento.putChild(generalMemento);
		}

		/**
		 * Children are written in list order, from start to the tail; a child with no serializer,
		 * or whose serializer returns null, is left out.
		 */
		private void serializeChildren(Memento diagramMemento) {
			Memento blocksMemento = new Memento("blocks");

			for (IElementConnectable child : getChildren()) {
				IBlockSerializer serializer = child.getAdapter(IBlockSerializer.class);
				if (serializer == null) {
					continue;
				}
				Memento childMemento = serializer.serialize();
				if (childMemento != null) {
					blocksMemento.putChild(serializer.serialize());
				}
			}

			diagramMemento.putChild(blocksMemento);
		}

	}

	/**
	 * Loading has two phases. testDeserialize builds the tables and blocks and records how each
	 * saved part matches. deserialize then applies the option and block values held in those
	 * trackers.
	 */
	private class DiagramDeserializer implements IDiagramDeserializer {

		@Override
		public IBlockSerializeTracker testDeserialize(Memento diagramMemento) {
			IBlockSerializeTracker diagramSerializeTracker = new BlockMatchTracker(Diagram.this, diagramMemento);

			initDataManager(diagramMemento);

			Memento dataManagerMemento = diagramMemento.getChild("dataManager");
			if (dataManagerMemento == null) {
				return diagramSerializeTracker;
			}

			testDataManagerDeserialize(dataManagerMemento, diagramSerializeTracker);

			/* deserialize DataManager after cascade test */
			dataManagerDeserialize(diagramSerializeTracker);

			Memento generalMemento = diagramMemento.getChild("general");
			if (generalMemento != null) {
				testGeneralDeserialize(generalMemento, diagramSerializeTracker);
			}

			/* Initialize all children */
			initChildrenBlocks(diagramMemento);

			Memento blocksMemento = diagramMemento.getChild("blocks");
			if (blocksMemento != null) {
				testBlocksDeserialize(blocksMemento, diagramSerializeTracker);
			}

			return diagramSerializeTracker;
		}

		@Override
		public void deserialize(IBlockSerializeTracker blockTracker) {
			Memento dataManagerMemento = blockTracker.getMemento().getChild("dataManager");
			if (dataManagerMemento == null) {
				return;
			}

			/* deserialize child options */
			for (IOptionSerializeTracker optionTracker : blockTracker.getOptionTrackers()) {
				deserializeOption(optionTracker);
			}

			/* deserialize children of diagram */
			deserializeChildBlocks(blockTracker);
		}

		private void initDataManager(Memento diagramMemento) {
			Memento dataManagerMemento = diagramMemento.getChild("dataManager");
			if (dataManagerMemento != null) {
				createDataManager(dataManagerMemento);
			}
		}

		/**
		 * Builds a fresh DiagramDataSource for the saved table. The memento's dataId must name a
		 * config data element, and its id must name an option in the group source, since that
		 * option is used without a null check.
		 */
		private void createDataManager(Memento dataManagerMemento) {
			Memento tableMemento = dataManagerMemento.getChild("table");
			if (tableMemento == null) {
				return;
			}

			ITableSource tableSource = getAdapter(ITableSource.class);
			if (tableSource == null) {
				return;
			}

			Element configDataElement = getConfigDataElement(tableMemento.getString("dataId"));
			if (configDataElement == null) {
				return;
			}

			IOption tableOption = getAdapter(IElementGroupSource.class).getOption(tableMemento.getId());
			IDiagramDataSource diagramDataSource = new DiagramDataSource(tableOption);
			diagramDataSource.setId(tableOption.getId());
			tableSource.addTable(diagramDataSource);

			ITableDeserializer deserializer = diagramDataSource
					.getAdapter(ITableDeserializer.class);
			if (deserializer != null) {
				deserializer.initTable(tableMemento);
			}
		}

		/**
		 * updateChildrenData runs even when no blocks were saved. It calls the outer
		 * getDiagramDataSource directly instead of going through the cached adapter.
		 */
		private void initChildrenBlocks(Memento diagramMemento) {
			Memento blocksMemento = diagramMemento.getChild("blocks");
			if (blocksMemento != null) {
				createBlocks(blocksMemento);
			}

			updateChildrenData(getDiagramDataSource());
		}

		/**
		 * Walks the saved blocks in order. Start and end keep their objects and take the saved
		 * ids, so childrenMap is re-keyed; any other block is built and spliced in after the
		 * previous element. Example: saved s1 (start), p1 (process), e1 (end) renames start to s1,
		 * inserts p1 after it and renames end to e1.
		 */
		private void createBlocks(Memento sequenceMemento) {
			IElementConnectable elementBefore = getHeader();

			IElementConnectable element;
			for (Memento blockMemento : sequenceMemento.getChildren("block")) {
				// Every saved block must carry a blockFileId, because its value is compared
				// without a null check.
				if (blockMemento.getString("blockFileId").equals("start")) {
					element = getHeader();
					childrenMap.remove(element.getId());
					element.setId(blockMemento.getId());
					childrenMap.put(element.getId(), element);
				} else if (blockMemento.getString("blockFileId").equals("end")) {
					element = end;
					childrenMap.remove(element.getId());
					element.setId(blockMemento.getId());
					childrenMap.put(element.getId(), element);
				} else {
					element = createBlock(blockMemento);

					// A block that cannot be built is skipped, and elementBefore keeps its old
					// value, so the next block links to the last one that was built.
					if (element == null) {
						continue;
					} else {
						// An EndCondition replaces the tail instead of being inserted after its
						// predecessor.
						if (element instanceof EndCondition) {
							replaceTailElement(element);
						} else {
							addNewElement(elementBefore, element);
						}
					}

				}

				// Each placed element, start and end included, is then filled from its own
				// memento.
				IBlockDeserializer deserializer = element.getAdapter(IBlockDeserializer.class);
				if (deserializer != null) {
					deserializer.initBlock(blockMemento);
				}

				elementBefore = element;
			}
		}

		/**
		 * Maps the saved type to a model class and builds the element from the saved block's data
		 * file. If the data file is missing, the BlockMissing config is used and the memento is
		 * recorded so it can be looked up by id later.
		 */
		private IElementConnectable createBlock(Memento blockMemento) {
			String type = blockMemento.getString("type");
			Class<?> classType = getElementModelType(type);
			if (classType == null) {
				return null;
			}

			IDataFile dataFile = getModel().getDataFile(blockMemento.getString("blockFileId"));

			Element configElement;

			if (dataFile != null) {
				configElement = dataFile.getConfigElement();
			} else {
				configElement = SMSElementsParser
						.getConfigElement("resources/modules/InternalBlocks/BlockMissing.xml");

				IBlockMissRecorder blockMissRecorder = getAdapter(IBlockMissRecorder.class);
				if (blockMissRecorder != null) {
					blockMissRecorder.addBlockMemento(blockMemento);
				}
			}

			IElementConnectable element = (IElementConnectable) new SMSElementFactory(classType, configElement)
					.getNewObject();

			if (element == null) {
				return null;
			}
			// With the data file gone, the saved name is put back where each kind keeps it: on a
			// Processes itself, on the header of a Condition or EndCondition, and on the spec
			// model of a Loop.
			if (dataFile == null) { // used to restore name of block whose data
									// file is missed
				if (element instanceof Processes) {
					element.setName(blockMemento.getString("name"));
				} else if (element instanceof Condition || element instanceof EndCondition) {
					IParentElement parentElement = (IParentElement) element;
					parentElement.getHeader().setName(blockMemento.getString("name"));
				} else if (element instanceof Loop) {
					IParentElement parentElement = (IParentElement) element;
					parentElement.getSpecModel().setName(blockMemento.getString("name"));
				}
			}

			// The id is set before the element is spliced in, so addElement registers it under the
			// saved id and testBlocksDeserialize can find it by that id.
			element.setId(blockMemento.getId());

			return element;
		}

		/**
		 * Moves every input line of the old end onto the new element, then swaps the tail in the
		 * list and map through replaceElement. The lines are copied first because
		 * removeInputElement changes the list being iterated.
		 */
		private void replaceTailElement(IElementConnectable newElement) {
			IElementConnectable oldTail = end;

			List<ConnectionLine> inputConnectionLines = new LinkedList<>(oldTail.getInputElements());
			for (ConnectionLine connectionLine : inputConnectionLines) {
				oldTail.removeInputElement(connectionLine);
				connectionLine.setTarget(newElement);
				newElement.setInputElement(connectionLine);
			}

			replaceElement(oldTail, newElement);
		}

		/**
		 * Splices the new element into the predecessor's normal output line. Example: A to end
		 * becomes A to new to end. The old line now targets the new element as INPUT_NORMAL, and a
		 * new OUTPUT_NORMAL line carries the old target type on to the old target. Nothing is
		 * inserted when A has no normal output.
		 */
		private void addNewElement(IElementConnectable elementBefore, IElementConnectable newElement) {
			ConnectionLine beforeLine = getBeforeLine(elementBefore);
			if (beforeLine == null) {
				return;
			}

			ConnectionType sourceType = beforeLine.getSourceType();
			ConnectionType targetType = beforeLine.getTargetType();
			IElementConnectable elementAfter = beforeLine.getTarget();

			elementAfter.removeInputElement(beforeLine);
			beforeLine.setTarget(newElement);
			beforeLine.setTargetType(ConnectionType.INPUT_NORMAL);
			newElement.setInputElement(beforeLine);
			new ConnectionLine(newElement, elementAfter, ConnectionType.OUTPUT_NORMAL, targetType);

			addElement(elementBefore, sourceType, newElement);
		}

		/**
		 * Four type names are known; a null, empty or unknown type gives null, and createBlocks
		 * then skips that block.
		 */
		private Class<?> getElementModelType(String type) {
			if (type == null || type.isEmpty()) {
				return null;
			}
			Class<?> clazz = null;
			switch (type) {
			case "process":
				clazz = Processes.class;
				break;
			case "condition":
				clazz = Condition.class;
				break;
			case "endCondition":
				clazz = EndCondition.class;
				break;
			case "loop":
				clazz = Loop.class;
				break;
			}

			return clazz;
		}

		/**
		 * @param elementBefore
		 * @return connection line between elementAfter and elementBefore
		 */
		private ConnectionLine getBeforeLine(IElementConnectable elementBefore) {
			// Returns the first output line of elementBefore whose source type is OUTPUT_NORMAL,
			// or null if it has none.
			ConnectionType sourceType = ConnectionType.OUTPUT_NORMAL;
			for (ConnectionLine line : elementBefore.getOutputElements()) {
				if (line.getSourceType().equals(sourceType)) {
					return line;
				}
			}

			return null;
		}

		private void testDataManagerDeserialize(Memento dataManagerMemento, IBlockSerializeTracker blockTracker) {
			// Each failure path still records a mismatch tracker, so the result always holds one
			// table tracker; in the first case it wraps a null memento.
			Memento tableMemento = dataManagerMemento.getChild("table");
			if (tableMemento == null) {
				blockTracker.addTableTracker(new TableMismatchTracker(tableMemento));
				return;
			}

			ITableSource tableSource = getAdapter(ITableSource.class);
			if (tableSource == null) {
				blockTracker.addTableTracker(new TableMismatchTracker(tableMemento));
				return;
			}
			ITableDataSource diagramDataSource = tableSource.getTable(tableMemento.getId());
			if (diagramDataSource == null) {
				blockTracker.addTableTracker(new TableMismatchTracker(tableMemento));
				return;
			}

			ITableDeserializer deserializer = diagramDataSource
					.getAdapter(ITableDeserializer.class);
			if (deserializer == null) {
				blockTracker.addTableTracker(new TableMismatchTracker(tableMemento));
				return;
			}
			blockTracker.addTableTracker(deserializer.testDeserialize(tableMemento));
		}

		/**
		 * Adds one tracker per saved option. Saved options the group source lacks, or that have no
		 * deserializer, give mismatch trackers. The group source must exist.
		 */
		private void testGeneralDeserialize(Memento generalMemento, IBlockSerializeTracker blockTracker) {
			IElementGroupSource groupSource = getAdapter(IElementGroupSource.class);

			for (Memento optionMemento : generalMemento.getChildren("option")) {
				IOption option = groupSource.getOption(optionMemento.getId());
				if (option == null) {
					blockTracker.addOptionTracker(new OptionMismatchTracker(optionMemento));
					continue;
				}

				IOptionDeserializer deserializer = option.getAdapter(IOptionDeserializer.class);
				if (deserializer == null) {
					blockTracker.addOptionTracker(new OptionMismatchTracker(optionMemento));
					continue;
				}
				blockTracker.addOptionTracker(deserializer.testDeserialize(optionMemento));
			}
		}

		private void dataManagerDeserialize(IBlockSerializeTracker blockTracker) {
			for (ITableSerializeTracker tableTracker : blockTracker.getTableTrackers()) {
				deserializeTable(tableTracker);
			}
		}

		private void deserializeTable(ITableSerializeTracker tableTracker) {
			// Only matched table trackers are applied; the table is looked up again by the
			// tracker's id.
			if (!tableTracker.getMatch()) {
				return;
			}

			ITableSource tableSource = getAdapter(ITableSource.class);
			if (tableSource == null) {
				return;
			}

			ITableDataSource tableDataSource = tableSource.getTable(tableTracker.getTableId());
			if (tableDataSource == null) {
				return;
			}

			ITableDeserializer deserializer = tableDataSource
					.getAdapter(ITableDeserializer.class);
			if (deserializer != null) {
				deserializer.deserialize(tableTracker);
			}
		}

		/**
		 * Skips options that are gone or have no deserializer; the tracker's match state is not
		 * checked here, but passed on to the option deserializer.
		 */
		private void deserializeOption(IOptionSerializeTracker optionTracker) {
			IElementGroupSource groupSource = getAdapter(IElementGroupSource.class);

			IOption option = groupSource.getOption(optionTracker.getOptionId());
			if (option == null) {
				return;
			}
			IOptionDeserializer deserializer = option.getAdapter(IOptionDeserializer.class);
			if (deserializer == null) {
				return;
			}
			deserializer.deserialize(optionTracker);
		}

		/**
		 * Blocks are found by the saved ids that createBlocks gave them; saved blocks that were
		 * never built are skipped, and so they get no tracker.
		 */
		private void testBlocksDeserialize(Memento sequenceMemento, IBlockSerializeTracker blockTracker) {
			for (Memento blockMemento : sequenceMemento.getChildren("block")) {
				IElementConnectable element = getChild(blockMemento.getId());
				if (element == null) {
					continue;
				}

				IBlockDeserializer deserializer = element.getAdapter(IBlockDeserializer.class);
				if (deserializer != null) {
					blockTracker.addBlockTracker(deserializer.testDeserialize(blockMemento));
				}
			}
		}

		/**
		 * Each tracked element is looked up again by id, so it must still be a child when this
		 * phase runs.
		 */
		private void deserializeChildBlocks(IBlockSerializeTracker blockSerializeTracker) {
			for (IBlockSerializeTracker childTracker : blockSerializeTracker.getBlockTrackers()) {
				IElementConnectable element = getChild(childTracker.getElement().getId());

				IBlockDeserializer deserializer = element.getAdapter(IBlockDeserializer.class);
				if (deserializer == null) {
					continue;
				}

				deserializer.deserialize(childTracker);
			}
		}

	}

	/**
	 * Writes the same layout as DiagramSerializer, but asks each table, option and child for its
	 * full-serializer adapter instead.
	 */
	private class DiagramFullSerializer implements IBlockFullSerializer {

		@Override
		public Memento serialize() {
			Memento diagramMemento = new Memento("diagram", getId());
			diagramMemento.putString("blockFileId", Diagram.this.getBlockFileId());

			serializeDataManager(diagramMemento);
			serializeGeneralPart(diagramMemento);
			serializeChildren(diagramMemento);

			return diagramMemento;
		}

		private void serializeDataManager(Memento diagramMemento) {
			Memento dataManagerMemento = new Memento("dataManager");

			/* serialize dataManager */
			IDiagramDataSource diagramDataSource = getAdapter(IDiagramDataSource.class);
			if (diagramDataSource != null) {

				ITableFullSerializer serializer = diagramDataSource
						.getAdapter(ITableFullSerializer.class);
				if (serializer != null) {
					dataManagerMemento.putChild(serializer.serialize());
				}
			}

			diagramMemento.putChild(dataManagerMemento);
		}

		private void serializeGeneralPart(Memento diagramMemento) {
			Memento generalMemento = new Memento("general");

			/* Get general options of the diagram */
			IElementGroupSource groupSource = getAdapter(IElementGroupSource.class);

			if (groupSource != null) {
				for (IOption option : groupSource.getGeneralOptions()) {
					IOptionFullSerializer serializer = option
							.getAdapter(IOptionFullSerializer.class);
					if (serializer == null) {
						continue;
					}
					generalMemento.putChild(serializer.serialize());
				}
			}

			diagramMemento.putChild(generalMemento);
		}

		private void serializeChildren(Memento diagramMemento) {
			Memento blocksMemento = new Memento("blocks");

			for (IElementConnectable child : getChildren()) {
				IBlockFullSerializer serializer = child.getAdapter(IBlockFullSerializer.class);
				if (serializer == null) {
					continue;
				}
				Memento childMemento = serializer.serialize();
				if (childMemento != null) {
					blocksMemento.putChild(serializer.serialize());
				}
			}

			diagramMemento.putChild(blocksMemento);
		}

	}

	/**
	 * Records the mementos of blocks loaded without a data file, so each can be fetched later by
	 * block id.
	 */
	private class BlockMissRecorder implements IBlockMissRecorder {

		/**
		 * Created on the first add. Keyed by memento id, so a later memento with the same id
		 * replaces the earlier one.
		 */
		private Map<String, Memento> missBlockMementos;

		@Override
		public void addBlockMemento(Memento memento) {
			if (memento == null) {
				return;
			}

			if (missBlockMementos == null) {
				missBlockMementos = new HashMap<>();
			}

			missBlockMementos.put(memento.getId(), memento);
		}

		@Override
		public Memento getBlockMemento(String id) {
			// Returns null for a null id, or when nothing has been recorded yet.
			if (id == null || missBlockMementos == null) {
				return null;
			}

			return missBlockMementos.get(id);
		}

		@Override
		public boolean isEmpty() {
			// True both before the first add and when the map holds no entries.
			if (missBlockMementos == null || missBlockMementos.isEmpty()) {
				return true;
			}
			return false;
		}

	}

}

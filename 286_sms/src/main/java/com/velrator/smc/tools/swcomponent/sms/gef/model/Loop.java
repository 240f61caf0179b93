/*
 * Models a loop block in a flow diagram and saves and restores it as a tree of Memento nodes. When
 * a config element is loaded, the loop builds three fixed parts: a header, a condition and an
 * anchor. It links them so that the YES output of the condition leads back to the header and the
 * NO output leads to the anchor. User blocks go into three ordered lists, one each for the do, yes
 * and no branches, and an id map indexes them for lookup. Two inner serializer classes write the
 * loop as a block node with three branch nodes. The inner deserializer rebuilds the branches by
 * splicing new blocks into the existing connection lines.
 */
package com.velrator.smc.tools.swcomponent.sms.gef.model;

import com.velrator.smc.service.serialize.Memento;
import com.velrator.smc.tools.swcomponent.component.IConfiguration;
import com.velrator.smc.tools.swcomponent.sms.SMSUtility;
import com.velrator.smc.tools.swcomponent.sms.element.SMSElementsParser;
import com.velrator.smc.tools.swcomponent.sms.gef.constaints.ElementLocation;
import com.velrator.smc.tools.swcomponent.sms.gef.factory.SMSElementFactory;
import com.velrator.smc.tools.swcomponent.sms.serialize.BlockMatchTracker;
import com.velrator.smc.tools.swcomponent.sms.serialize.IBlockDeserializer;
import com.velrator.smc.tools.swcomponent.sms.serialize.IBlockFullSerializer;
import com.velrator.smc.tools.swcomponent.sms.serialize.IBlockMissRecorder;
import com.velrator.smc.tools.swcomponent.sms.serialize.IBlockSerializeTracker;
import com.velrator.smc.tools.swcomponent.sms.serialize.IBlockSerializer;
import com.velrator.smc.tools.swcomponent.sms.utility.IDataFile;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.w3c.dom.Element;

/**
 * A composite element whose children are the three fixed parts plus the blocks in its branches;
 * the getters for the fixed parts throw or return null until initialize has run.
 */
public class Loop extends AbstractConnectableElement implements IParentElement {

	/**
	 * Marks the start of the do branch; new do-branch blocks are spliced in right after it.
	 */
	private IElementConnectable loopHeader;
	private IElementConnectable loopCondition;
	private IElementConnectable hangingAnchor;

	/**
	 * Each list keeps blocks in flow order, and index 0 is the block directly after the branch's
	 * starting element.
	 */
	private List<IElementConnectable> doElements = new ArrayList<>();
	private List<IElementConnectable> yesElements = new ArrayList<>();
	private List<IElementConnectable> noElements = new ArrayList<>();
	/**
	 * Keyed by element id; holds the condition and every branch block, but not the header or the
	 * anchor, so getChild cannot find those two.
	 */
	private Map<String, IElementConnectable> childrenMap = new HashMap<>();

	@Override
	public void attachTo(IConfiguration configuration) {
		// The loop attaches itself first and then attaches each child, including the fixed parts.
		super.attachTo(configuration);
		for (IElementConnectable subElement : getChildren()) {
			subElement.attachTo(configuration);
		}
	}

	@Override
	public void dettachFrom(IConfiguration configuration) {
		for (IElementConnectable subElement : getChildren()) {
			// Children are detached before the loop itself, which reverses the order used in
			// attachTo.
			subElement.dettachFrom(super.configuration);
		}
		super.dettachFrom(configuration);
	}

	@Override
	public void initialize(Element configElement) {
		super.initialize(configElement);
		// Only the condition receives the config element; the header and anchor are built without
		// one.
		loopHeader = (IElementConnectable) new SMSElementFactory(LoopHeader.class, null).getNewObject();
		loopCondition = (IElementConnectable) new SMSElementFactory(LoopCondition.class, configElement).getNewObject();
		hangingAnchor = (IElementConnectable) new SMSElementFactory(HangingAnchor.class, null).getNewObject();

		// Header NORMAL output goes to condition NORMAL input; these lines are not stored here,
		// and getBeforeLine later finds them through getOutputElements.
		new ConnectionLine(loopHeader, loopCondition, ConnectionType.OUTPUT_NORMAL, ConnectionType.INPUT_NORMAL);
		// The YES result feeds back into the header, which closes the loop; yes-branch blocks are
		// later spliced into this line.
		new ConnectionLine(loopCondition, loopHeader, ConnectionType.OUTPUT_RESULT_YES, ConnectionType.INPUT_RESULT_YES);
		// The NO result leaves the loop through the anchor; no-branch blocks are spliced into this
		// line.
		new ConnectionLine(loopCondition, hangingAnchor, ConnectionType.OUTPUT_RESULT_NO, ConnectionType.INPUT_RESULT_NO);

		childrenMap.put(loopCondition.getId(), loopCondition);
	}

	@Override
	public void uninitialize() {
		super.uninitialize();
		// Runs before the fields are nulled, because getChildren adds the fixed parts and would
		// otherwise hand back null entries.
		for (IElementConnectable element : getChildren()) {
			element.uninitialize();
		}
		this.loopHeader = null;
		this.loopCondition = null;
		this.hangingAnchor = null;

		this.doElements.clear();
		this.yesElements.clear();
		this.noElements.clear();
		this.childrenMap.clear();
	}

	@Override
	public int getIntructionSize() {
		// Adds the loop's own size to the size of every child; e.g. own 1, header 1, two do blocks
		// of 3, condition 2, empty yes and no, anchor 1 gives 11.
		int size = super.getIntructionSize();
		size += this.loopHeader.getIntructionSize();
		for (IElementConnectable child : doElements) {
			size += child.getIntructionSize();
		}
		size += this.loopCondition.getIntructionSize();
		for (IElementConnectable child : yesElements) {
			size += child.getIntructionSize();
		}
		for (IElementConnectable child : noElements) {
			size += child.getIntructionSize();
		}
		size += this.hangingAnchor.getIntructionSize();
		return size;
	}

	@Override
	public IElementConnectable getHeader() {
		return this.loopHeader;
	}

	@Override
	public IElementConnectable getSpecModel() {
		return this.loopCondition;
	}

	@Override
	public List<IElementConnectable> getTails() {
		// Builds a new single-entry list on each call, and the anchor is the only exit point.
		return Stream.of(this.hangingAnchor)
				.collect(Collectors.toList());
	}

	@Override
	public void addElement(IElementConnectable elementBefore, ConnectionType sourceType, IElementConnectable element) {
		// Null input is ignored with no event. addElement updates only the lists and map, so any
		// connection lines must be rewired by the caller.
		if ((elementBefore == null) || (sourceType == null) || (element == null)) {
			return;
		}
		// When the block follows the header it becomes the first block of the do branch.
		if (elementBefore instanceof LoopHeader) {
			this.doElements.add(0, element);
			this.childrenMap.put(element.getId(), element);
			element.setParent(this);
			firePropertyChange("CHILDREN", null, element);
		} else if (this.doElements.contains(elementBefore)) {
			int index = SMSUtility.getIndex(this.doElements, elementBefore);
			this.doElements.add(index + 1, element);
			this.childrenMap.put(element.getId(), element);
			element.setParent(this);
			firePropertyChange("CHILDREN", null, element);
		} else if (elementBefore instanceof LoopCondition) {
			// After the condition, the output type picks the branch; any type other than RESULT_NO
			// or RESULT_YES adds nothing.
			if (sourceType.equals(ConnectionType.OUTPUT_RESULT_NO)) {
				this.noElements.add(0, element);
				this.childrenMap.put(element.getId(), element);
				element.setParent(this);
				firePropertyChange("CHILDREN", null, element);
			} else if (sourceType.equals(ConnectionType.OUTPUT_RESULT_YES)) {
				this.yesElements.add(0, element);
				this.childrenMap.put(element.getId(), element);
				element.setParent(this);
				firePropertyChange("CHILDREN", null, element);
			}
		} else if (this.noElements.contains(elementBefore)) {
			int index = SMSUtility.getIndex(this.noElements, elementBefore);
			this.noElements.add(index + 1, element);
			this.childrenMap.put(element.getId(), element);
			element.setParent(this);
			firePropertyChange("CHILDREN", null, element);
		} else if (this.yesElements.contains(elementBefore)) {
			int index = SMSUtility.getIndex(this.yesElements, elementBefore);
			this.yesElements.add(index + 1, element);
			this.childrenMap.put(element.getId(), element);
			element.setParent(this);
			firePropertyChange("CHILDREN", null, element);
		}
	}

	@Override
	public void removeElement(IElementConnectable element) {
		if (element == null) {
			return;
		}
		// Only the first matching list loses the element. Lines and the element's parent are not
		// touched, and the event fires only if something was removed.
		if (this.doElements.remove(element)) {
			this.childrenMap.remove(element.getId());
			firePropertyChange("CHILDREN", element, null);
		} else if (this.noElements.remove(element)) {
			this.childrenMap.remove(element.getId());
			firePropertyChange("CHILDREN", element, null);
		} else if (this.yesElements.remove(element)) {
			this.childrenMap.remove(element.getId());
			firePropertyChange("CHILDREN", element, null);
		}
	}

	@Override
	public IElementConnectable getChild(String id) {
		if (id == null) {
			return null;
		}
		return this.childrenMap.get(id);
	}

	@Override
	public List<IElementConnectable> getChildren() {
		// Returns a fresh list in the order header, do, condition, no, yes, anchor; attachTo,
		// dettachFrom and uninitialize walk children in this order.
		List<IElementConnectable> children = new ArrayList<>();
		children.add(this.loopHeader);
		children.addAll(this.doElements);
		children.add(this.loopCondition);
		children.addAll(this.noElements);
		children.addAll(this.yesElements);
		children.add(this.hangingAnchor);
		return children;
	}

	@Override
	public ElementLocation getElementLocation(IElementConnectable element) {
		if (element == null) {
			return null;
		}
		ElementLocation location = null;
		// Returns null for an element that does not belong to this loop.
		if (element.equals(this.loopHeader)) {
			location = ElementLocation.LOOP_HEADER;
		} else if (this.doElements.contains(element)) {
			location = ElementLocation.DO;
		} else if (element.equals(this.loopCondition)) {
			location = ElementLocation.LOOP_CONDITION;
		} else if (this.noElements.contains(element)) {
			location = ElementLocation.NO;
		} else if (this.yesElements.contains(element)) {
			location = ElementLocation.YES;
		} else if (element.equals(this.hangingAnchor)) {
			location = ElementLocation.HANGING_ANCHOR;
		}
		return location;
	}

	@Override
	public void showDialog() {
		// A loop has no dialog of its own, so editing opens the condition's dialog.
		if (this.loopCondition != null) {
			this.loopCondition.showDialog();
		}
	}

	@Override
	public List<IElementConnectable> getBranchElements(ElementLocation location) {
		// The location must be non-null. The returned views are read-only but still reflect later
		// edits, and null is returned for the header, condition and anchor locations.
		if (location.equals(ElementLocation.YES)) {
			return Collections.unmodifiableList(this.yesElements);
		}
		if (location.equals(ElementLocation.NO)) {
			return Collections.unmodifiableList(this.noElements);
		}
		if (location.equals(ElementLocation.DO)) {
			return Collections.unmodifiableList(this.doElements);
		}
		return null;
	}

	// serialize -----------------------

	@Override
	protected IBlockSerializer initializeBlockSerializer() {
		return new LoopSerializer();
	}

	@Override
	protected IBlockDeserializer initializeBlockDeserializer() {
		return new LoopDeserializer();
	}

	@Override
	protected IBlockFullSerializer initializeBlockFullSerializer() {
		return new LoopFullSerializer();
	}

	/**
	 * Writes a block node with name, type "loop", blockFileId, the condition's node and then do,
	 * no and yes branch nodes, in that order.
	 */
	private class LoopSerializer implements IBlockSerializer {

		@Override
		public Memento serialize() {
			Memento loopMemento = new Memento("block", getId());
			loopMemento.putString("name", getName());
			loopMemento.putString("type", "loop");
			String blockFileId = getBlockFileId();
			// The "blockMissing" id marks a block whose data file could not be found at load time,
			// so the recorded original memento is used in place of the live condition.
			if (blockFileId.equals("blockMissing")) {
				if (!restoreBackUp(loopMemento)) {
					// A null result makes the parent's branch loop skip this loop entirely.
					return null;
				}
			} else {
				loopMemento.putString("blockFileId", getBlockFileId());
				// The condition is written from the live model only in this case; in the missing
				// case the backup's special node stands in for it.
				serializeLoopCondition(loopMemento);
			}
			serializeDoBranch(loopMemento);
			serializeNoBranch(loopMemento);
			serializeYesBranch(loopMemento);
			return loopMemento;
		}

		/**
		 * Copies the blockFileId and the special condition node from the memento that createBlock
		 * recorded. It returns false when there is no recorder or no backup, when the id is empty,
		 * or when the child type is not "special".
		 */
		private boolean restoreBackUp(Memento conditionMemento) {
			IBlockMissRecorder blockMissRecorder = getDiagram().getAdapter(IBlockMissRecorder.class);
			if (blockMissRecorder == null) {
				return false;
			}
			Memento mementoBackUp = blockMissRecorder.getBlockMemento(getId());
			if (mementoBackUp == null) {
				return false;
			}
			String blockFileId = mementoBackUp.getString("blockFileId");
			Memento specialMemento = mementoBackUp.getChild("block");
			String type = specialMemento.getString("type");
			if (blockFileId.isEmpty() || !type.equals("special")) {
				return false;
			}
			conditionMemento.putString("blockFileId", blockFileId);
			conditionMemento.putChild(specialMemento);
			return true;
		}

		private void serializeDoBranch(Memento loopMemento) {
			if (loopMemento == null) {
				return;
			}
			// An empty branch still produces a branch node with no block children.
			Memento doBranchMemento = new Memento("branch");
			doBranchMemento.putString("type", "doBranch");
			Collection<IElementConnectable> doBranchElements = getBranchElements(ElementLocation.DO);
			for (IElementConnectable element : doBranchElements) {
				IBlockSerializer serializer = element.getAdapter(IBlockSerializer.class);
				if (serializer == null) {
					continue;
				}
				// A child that yields null, such as a nested loop with no usable backup, is
				// dropped from the branch.
				Memento elementMemento = serializer.serialize();
				if (elementMemento == null) {
					continue;
				}
				doBranchMemento.putChild(elementMemento);
			}
			loopMemento.putChild(doBranchMemento);
		}

		private void serializeLoopCondition(Memento loopMemento) {
			// Without a condition serializer no block child is written. initBlock and
			// testDeserialize then read a missing child node.
			IBlockSerializer serializer = getSpecModel().getAdapter(IBlockSerializer.class);
			if (serializer != null) {
				loopMemento.putChild(serializer.serialize());
			}
		}

		private void serializeNoBranch(Memento loopMemento) {
			if (loopMemento == null) {
				return;
			}
			Memento noBranchMemento = new Memento("branch");
			noBranchMemento.putString("type", "noBranch");
			Collection<IElementConnectable> noBranchElements = getBranchElements(ElementLocation.NO);
			for (IElementConnectable element : noBranchElements) {
				IBlockSerializer serializer = element.getAdapter(IBlockSerializer.class);
				if (serializer == null) {
					continue;
				}
				Memento elementMemento = serializer.serialize();
				if (elementMemento == null) {
					continue;
				}
				noBranchMemento.putChild(elementMemento);
			}
			loopMemento.putChild(noBranchMemento);
		}

		private void serializeYesBranch(Memento loopMemento) {
			if (loopMemento == null) {
				return;
			}
			Memento yesBranchMemento = new Memento("branch");
			yesBranchMemento.putString("type", "yesBranch");
			Collection<IElementConnectable> yesBranchElements = getBranchElements(ElementLocation.YES);
			for (IElementConnectable element : yesBranchElements) {
				IBlockSerializer serializer = element.getAdapter(IBlockSerializer.class);
				if (serializer == null) {
					continue;
				}
				Memento elementMemento = serializer.serialize();
				if (elementMemento == null) {
					continue;
				}
				yesBranchMemento.putChild(elementMemento);
			}
			loopMemento.putChild(yesBranchMemento);
		}

	}

	/**
	 * Has the same layout and missing-block handling as LoopSerializer, but every child and the
	 * condition are written through their IBlockFullSerializer adapters.
	 */
	private class LoopFullSerializer implements IBlockFullSerializer {

		@Override
		public Memento serialize() {
			Memento loopMemento = new Memento("block", getId());
			loopMemento.putString("name", getName());
			loopMemento.putString("type", "loop");
			String blockFileId = getBlockFileId();
			if (blockFileId.equals("blockMissing")) {
				if (!restoreBackUp(loopMemento)) {
					return null;
				}
			} else {
				loopMemento.putString("blockFileId", getBlockFileId());
				serializeLoopCondition(loopMemento);
			}
			serializeDoBranch(loopMemento);
			serializeNoBranch(loopMemento);
			serializeYesBranch(loopMemento);
			return loopMemento;
		}

		private boolean restoreBackUp(Memento conditionMemento) {
			IBlockMissRecorder blockMissRecorder = getDiagram().getAdapter(IBlockMissRecorder.class);
			if (blockMissRecorder == null) {
				return false;
			}
			Memento mementoBackUp = blockMissRecorder.getBlockMemento(getId());
			if (mementoBackUp == null) {
				return false;
			}
			String blockFileId = mementoBackUp.getString("blockFileId");
			Memento specialMemento = mementoBackUp.getChild("block");
			String type = specialMemento.getString("type");
			if (blockFileId.isEmpty() || !type.equals("special")) {
				return false;
			}
			conditionMemento.putString("blockFileId", blockFileId);
			conditionMemento.putChild(specialMemento);
			return true;
		}

		private void serializeDoBranch(Memento loopMemento) {
			if (loopMemento == null) {
				return;
			}
			Memento doBranchMemento = new Memento("branch");
			doBranchMemento.putString("type", "doBranch");
			Collection<IElementConnectable> doBranchElements = getBranchElements(ElementLocation.DO);
			for (IElementConnectable element : doBranchElements) {
				// The full-serializer adapter is requested here, so a child that only has
				// IBlockSerializer is skipped.
				IBlockFullSerializer serializer = element.getAdapter(IBlockFullSerializer.class);
				if (serializer == null) {
					continue;
				}
				Memento elementMemento = serializer.serialize();
				if (elementMemento == null) {
					continue;
				}
				doBranchMemento.putChild(elementMemento);
			}
			loopMemento.putChild(doBranchMemento);
		}

		private void serializeLoopCondition(Memento loopMemento) {
			IBlockFullSerializer serializer = getSpecModel()
					.getAdapter(IBlockFullSerializer.class);
			if (serializer != null) {
				loopMemento.putChild(serializer.serialize());
			}
		}

		private void serializeNoBranch(Memento loopMemento) {
			if (loopMemento == null) {
				return;
			}
			Memento noBranchMemento = new Memento("branch");
			noBranchMemento.putString("type", "noBranch");
			Collection<IElementConnectable> noBranchElements = getBranchElements(ElementLocation.NO);
			for (IElementConnectable element : noBranchElements) {
				IBlockFullSerializer serializer = element.getAdapter(IBlockFullSerializer.class);
				if (serializer == null) {
					continue;
				}
				Memento elementMemento = serializer.serialize();
				if (elementMemento == null) {
					continue;
				}
				noBranchMemento.putChild(elementMemento);
			}
			loopMemento.putChild(noBranchMemento);
		}

		private void serializeYesBranch(Memento loopMemento) {
			if (loopMemento == null) {
				return;
			}
			Memento yesBranchMemento = new Memento("branch");
			yesBranchMemento.putString("type", "yesBranch");
			Collection<IElementConnectable> yesBranchElements = getBranchElements(ElementLocation.YES);
			for (IElementConnectable element : yesBranchElements) {
				IBlockFullSerializer serializer = element.getAdapter(IBlockFullSerializer.class);
				if (serializer == null) {
					continue;
				}
				Memento elementMemento = serializer.serialize();
				if (elementMemento == null) {
					continue;
				}
				yesBranchMemento.putChild(elementMemento);
			}
			loopMemento.putChild(yesBranchMemento);
		}

	}

	/**
	 * initBlock rebuilds the tree structure, testDeserialize matches a memento against existing
	 * children, and deserialize forwards to each child tracker.
	 */
	private class LoopDeserializer implements IBlockDeserializer {

		@Override
		public void initBlock(Memento blockMemento) {
			Memento specialMemento = blockMemento.getChild("block");
			// Takes the saved id for the condition. It is removed from the map under its old key
			// before the id changes, so no stale entry is left behind.
			if (specialMemento.getString("type").equals("special")) {
				IElementConnectable header = getSpecModel();
				childrenMap.remove(header.getId());
				header.setId(specialMemento.getId());
				childrenMap.put(header.getId(), header);
			}

			// Branch nodes are handled in saved order, and each one starts from its own fixed
			// element.
			for (Memento branchMemento : blockMemento.getChildren("branch")) {
				createBranch(branchMemento);
			}
		}

		/**
		 * Chains blocks so that each one is inserted after the one before it; e.g. do blocks A, B
		 * give A after the header, then B after A, so doElements ends as [A, B].
		 */
		private void createBranch(Memento branchMemento) {
			String branchType = branchMemento.getString("type");
			IElementConnectable elementBefore = getElementBeforeInit(branchType);
			for (Memento blockMemento : branchMemento.getChildren("block")) {
				IElementConnectable element = createBlock(blockMemento);
				if (element == null) {
					continue;
				}
				// The block is spliced into the lines before its own initBlock runs, so a nested
				// loop fills its branches after it is already connected.
				addNewElement(elementBefore, element, branchType);
				// recursively initialize the block
				IBlockDeserializer deserializer = element.getAdapter(IBlockDeserializer.class);
				if (deserializer != null) {
					deserializer.initBlock(blockMemento);
				}
				// This advances even if addNewElement found no line, in which case the block was
				// never added to any list.
				elementBefore = element;
			}

		}

		/**
		 * Splices the block into the line leaving elementBefore. e.g. condition
		 * YES→header(INPUT_RESULT_YES) becomes condition YES→block(INPUT_NORMAL) plus block
		 * NORMAL→header(INPUT_RESULT_YES).
		 */
		private void addNewElement(IElementConnectable elementBefore, IElementConnectable newElement, String branchType) {
			ConnectionLine beforeLine = getBeforeLine(elementBefore, branchType);
			if (beforeLine == null) {
				return;
			}
			ConnectionType sourceType = beforeLine.getSourceType();
			ConnectionType targetType = beforeLine.getTargetType();

			IElementConnectable elementAfter = beforeLine.getTarget();
			// The old target drops the line before it is retargeted, so the old target no longer
			// lists it as an input.
			elementAfter.removeInputElement(beforeLine);

			beforeLine.setTarget(newElement);
			beforeLine.setTargetType(ConnectionType.INPUT_NORMAL);

			newElement.setInputElement(beforeLine);

			new ConnectionLine(newElement, elementAfter, ConnectionType.OUTPUT_NORMAL, targetType);

			// The line's original source type is passed on, so a RESULT_NO or RESULT_YES line from
			// the condition puts the block at the head of the matching branch.
			addElement(elementBefore, sourceType, newElement);
		}

		private ConnectionLine getBeforeLine(IElementConnectable elementBefore, String branchType) {
			ConnectionType sourceType = getSourceType(branchType, elementBefore);
			// Returns the first output line whose source type matches, or null when elementBefore
			// has no such output.
			for (ConnectionLine line : elementBefore.getOutputElements()) {
				if (line.getSourceType().equals(sourceType)) {
					return line;
				}
			}
			return null;
		}

		private ConnectionType getSourceType(String branchType, IElementConnectable elementBefore) {
			ConnectionType sourceType;
			// Only the first block after the condition in a non-do branch uses a result output;
			// e.g. in noBranch the first block gets RESULT_NO and later blocks get NORMAL.
			if (!elementBefore.equals(getSpecModel()) || branchType.equals("doBranch")) {
				sourceType = ConnectionType.OUTPUT_NORMAL;
			} else {
				// Any branch type other than "noBranch" or "doBranch" is treated as the yes branch
				// here.
				sourceType = branchType.equals("noBranch") ? ConnectionType.OUTPUT_RESULT_NO : ConnectionType.OUTPUT_RESULT_YES;
			}
			return sourceType;
		}

		/**
		 * Builds a tracker tree without changing the model. The condition and each saved block are
		 * matched to existing children by id.
		 */
		@Override
		public IBlockSerializeTracker testDeserialize(Memento memento) {
			IBlockSerializeTracker blockTracker = new BlockMatchTracker(Loop.this, memento);
			Memento headerMemento = memento.getChild("block");
			testHeaderDeserialize(headerMemento, blockTracker);
			for (Memento branchMemento : memento.getChildren("branch")) {
				testBranchDeserialize(branchMemento, blockTracker);
			}
			return blockTracker;
		}

		private void testHeaderDeserialize(Memento headerMemento, IBlockSerializeTracker blockTracker) {
			IElementConnectable header = getSpecModel();
			IBlockDeserializer deserializer = header.getAdapter(IBlockDeserializer.class);
			if (deserializer == null) {
				return;
			}
			String type = headerMemento.getString("type");
			// Only a special condition node is checked; a missing or other header node adds
			// nothing to the tracker.
			if (type.equals("special")) {
				blockTracker.addBlockTracker(deserializer.testDeserialize(headerMemento));
			}
		}

		private void testBranchDeserialize(Memento branchMemento, IBlockSerializeTracker blockTracker) {
			for (Memento blockMemento : branchMemento.getChildren("block")) {
				// Saved blocks with no child of the same id are skipped, so they are left out of
				// the tracker.
				IElementConnectable element = getChild(blockMemento.getId());
				if (element == null) {
					continue;
				}
				IBlockDeserializer deserializer = element.getAdapter(IBlockDeserializer.class);
				if (deserializer == null) {
					continue;
				}
				blockTracker.addBlockTracker(deserializer.testDeserialize(blockMemento));
			}
		}

		private IElementConnectable getElementBeforeInit(String branchType) {
			// The do branch starts at the header, while the yes and no branches both start at the
			// condition.
			return branchType.equals("doBranch") ? getHeader() : getSpecModel();
		}

		private IElementConnectable createBlock(Memento blockMemento) {
			String type = blockMemento.getString("type");
			Class<?> classType = getElementModelType(type);
			// An unknown or empty type gives null, and createBranch skips that block.
			if (classType == null) {
				return null;
			}
			// With no data file for the saved id, the BlockMissing config is used and the memento
			// is recorded so that serialization can later write it back.
			IDataFile dataFile = getDiagram().getModel().getDataFile(blockMemento.getString("blockFileId"));
			Element configElement;
			if (dataFile != null) {
				configElement = dataFile.getConfigElement();
			} else {
				configElement = SMSElementsParser.getConfigElement("resources/modules/InternalBlocks/BlockMissing.xml");

				IBlockMissRecorder blockMissRecorder = getDiagram().getAdapter(IBlockMissRecorder.class);
				if (blockMissRecorder != null) {
					blockMissRecorder.addBlockMemento(blockMemento);
				}
			}
			IElementConnectable element = (IElementConnectable) new SMSElementFactory(classType, configElement).getNewObject();
			if (element != null) {
				if (dataFile == null) {
					// The saved name is applied only in the missing case; with a data file the
					// config element is relied on instead.
					element.setName(blockMemento.getString("name"));
				}
				// The saved id is always kept, which lets testDeserialize and getChild match this
				// block later.
				element.setId(blockMemento.getId());
			}

			return element;
		}

		private Class<?> getElementModelType(String type) {
			if (type == null || type.isEmpty()) {
				return null;
			}
			// Only these three types can be rebuilt; "special" has no mapping because the
			// condition is built by initialize, not here.
			switch (type) {
			case "condition":
				return Condition.class;
			case "process":
				return Processes.class;
			case "loop":
				return Loop.class;
			}
			return null;
		}

		@Override
		public void deserialize(IBlockSerializeTracker blockSerializeTracker) {
			// The loop does no work of its own here; each child tracker's element handles its
			// part, and elements without a deserializer are skipped.
			for (IBlockSerializeTracker childTracker : blockSerializeTracker.getBlockTrackers()) {
				IBlockDeserializer deserializer = childTracker.getElement()
						.getAdapter(IBlockDeserializer.class);
				if (deserializer == null) {
					continue;
				}
				deserializer.deserialize(childTracker);
			}
		}

	}

}

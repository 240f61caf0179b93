/*
 * Builds an Allocatable's option, socket and binding sources from two definitions named by ids
 * that subclasses supply: a setting definition for options and sockets, and a binding definition
 * for peripherals, pins, interrupts, dependences, tags and sync bindings. Each initialize method
 * creates an empty source, returns it at once if hasSetting or hasBinding is false, and otherwise
 * parses the definition. It then passes every parsed item through parseChannel to fill in channel
 * placeholders, hands it to a per-item hook that by default adds it to the source, and finally
 * calls a whole-source hook. Subclasses change the results by overriding these hooks. The checker,
 * relocater and serializer factories return inner classes that keep the base classes' behavior and
 * are tied to this instance.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.allocatableeditor;

import com.velrator.smc.service.serialize.Memento;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.dependence.AllocatableDependenceSource;
import com.velrator.smc.tools.swcomponent.codegenerator.dependence.CapabilityBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.dependence.RequirementBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.interrupt.AllocatableInterruptSource;
import com.velrator.smc.tools.swcomponent.codegenerator.interrupt.InterruptBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.InputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.OutputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.AbstractAllocatableIssueChecker;
import com.velrator.smc.tools.swcomponent.codegenerator.peripheral.AllocatableHookedPeripherals;
import com.velrator.smc.tools.swcomponent.codegenerator.peripheral.AllocatablePeripheralSource;
import com.velrator.smc.tools.swcomponent.codegenerator.peripheral.IAllocatablePeripheralSource;
import com.velrator.smc.tools.swcomponent.codegenerator.peripheral.PeripheralBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.AllocatablePinSource;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.PinBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.problem.AbstractAllocatableProblemChecker;
import com.velrator.smc.tools.swcomponent.codegenerator.register.AllocatableRegisterSource;
import com.velrator.smc.tools.swcomponent.codegenerator.register.RegisterBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.relocate.AbstractAllocatableRelocater;
import com.velrator.smc.tools.swcomponent.codegenerator.serialize.AbstractAllocatableDeserializer;
import com.velrator.smc.tools.swcomponent.codegenerator.serialize.AbstractAllocatableFullSerializer;
import com.velrator.smc.tools.swcomponent.codegenerator.serialize.AbstractAllocatableSerializer;
import com.velrator.smc.tools.swcomponent.codegenerator.serialize.IAllocatableDeserializer;
import com.velrator.smc.tools.swcomponent.codegenerator.serialize.IAllocatableFullDeserializer;
import com.velrator.smc.tools.swcomponent.codegenerator.serialize.IAllocatableSerializeTracker;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Item;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.syn.AllocatableSynSource;
import com.velrator.smc.tools.swcomponent.codegenerator.syn.AsynBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.syn.SynBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

import java.util.Collection;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Base class for an Allocatable whose options and bindings are read from
 * setting and binding definitions.
 */
public abstract class EditorGeneratedAllcatable extends Allocatable{
	/**
	 * Compiled once and shared by every instance. It matches the six literal tokens [#n0] to
	 * [#n5], each in its own group, and nothing else, so every match in parseChannel reaches one
	 * of the six named cases.
	 */
	private static Pattern channelParser = Pattern
			.compile("(\\[#n0\\])|(\\[#n1\\])|(\\[#n2\\])|(\\[#n3\\])|(\\[#n4\\])|(\\[#n5\\])");

	// Returns the id of the setting definition.
	protected abstract String getSettingId();

	// Returns the id of the binding definition.
	protected abstract String getBindingId();

	/**
	 * Returning false makes initializeOptions return an empty option source without calling
	 * getSettingId.
	 */
	protected boolean hasSetting() {
		return true;
	}

	/**
	 * Returning false makes every binding-based initializer return an empty source without calling
	 * getBindingId.
	 */
	protected boolean hasBinding() {
		return true;
	}

	/**
	 * Swaps each channel token in source for the channel of the matching level and leaves other
	 * text as it is. For example, "CH[#n1]_IRQ" becomes "CH2_IRQ" if
	 * getChannel(ChannelLevel.Level1) returns "2". A null source is returned as null, and text
	 * with no tokens comes back unchanged.
	 */
	protected String parseChannel(String source) {
		if (source == null) {
			return source;
		}

		Matcher matcher = channelParser.matcher(source);
		StringBuffer buffer = new StringBuffer();
		// appendReplacement copies the text between matches into buffer along with each
		// replacement, and appendTail below adds whatever follows the last match. Without
		// appendTail, the text after the final token would be lost.
		while (matcher.find()) {
			String group = matcher.group();
			switch (group) {
			case "[#n0]":
				matcher.appendReplacement(buffer,
						getChannel(ChannelLevel.Level0));
				break;
			case "[#n1]":
				matcher.appendReplacement(buffer,
						getChannel(ChannelLevel.Level1));
				break;
			case "[#n2]":
				matcher.appendReplacement(buffer,
						getChannel(ChannelLevel.Level2));
				break;
			case "[#n3]":
				matcher.appendReplacement(buffer,
						getChannel(ChannelLevel.Level3));
				break;
			case "[#n4]":
				matcher.appendReplacement(buffer,
						getChannel(ChannelLevel.Level4));
				break;
			case "[#n5]":
				matcher.appendReplacement(buffer,
						getChannel(ChannelLevel.Level5));
				break;
			default:
				break;
			}
		}

		matcher.appendTail(buffer);
		return buffer.toString();
	}

	@Override
	protected AllocatableOptionSource initializeOptions() {
		// The source is created before the hasSetting check, so callers always get a non-null
		// source, even when it is empty.
		AllocatableOptionSource allocatableOptionSource = new AllocatableOptionSource(
				this);
		if (!hasSetting()) {
			return allocatableOptionSource;
		}

		String settingPath = getSettingId();

		Collection<Option> options = SettingExtensionPoint
				.parseOptions(settingPath);
		// Option names and the names of their items are resolved before initializeOption runs, so
		// the hook sees final names. Socket names are not passed through parseChannel.
		for (Option option : options) {
			option.setName(parseChannel(option.getName()));
			for (Item item : option.getAnyItems()) {
				item.setName(parseChannel(item.getName()));
			}
			this.initializeOption(option);
			allocatableOptionSource.addOption(option);
		}

		Collection<InputSocket> inputSockets = SettingExtensionPoint
				.parseInputSockets(settingPath);

		for (InputSocket inputSocket : inputSockets) {
			this.initializeInputSocket(inputSocket);
			allocatableOptionSource.addInputSocket(inputSocket);
		}

		Collection<OutputSocket> outputSockets = SettingExtensionPoint
				.parseOutputSockets(settingPath);

		for (OutputSocket outputSocket : outputSockets) {
			this.initializeOutputSocket(outputSocket);
			allocatableOptionSource.addOutputSocket(outputSocket);
		}

		// Runs only after all options and sockets have been added, so an override can look at the
		// full set.
		this.initializeOptionSource(allocatableOptionSource);
		return allocatableOptionSource;
	}

	protected void initializeOptionSource(AllocatableOptionSource source) {

	}

	protected void initializeOutputSocket(OutputSocket outputSocket) {

	}

	protected void initializeInputSocket(InputSocket inputSocket) {

	}

	protected void initializeOption(Option option) {

	}

	/**
	 * Reads no definition. The register source stays empty unless initializeRegisterSource adds
	 * bindings to it.
	 */
	protected AllocatableRegisterSource initializeRegisters() {
		AllocatableRegisterSource registerSource = new AllocatableRegisterSource(
				this);

		this.initializeRegisterSource(registerSource);
		return registerSource;
	}

	protected void initializeRegisterSource(AllocatableRegisterSource source) {

	}

	/**
	 * Adds registerBinding to source.
	 */
	protected void initializeRegister(AllocatableRegisterSource source,
			RegisterBinding registerBinding) {
		source.addBinding(registerBinding);
	}

	protected AllocatablePeripheralSource initializePeripherals() {
		AllocatablePeripheralSource source = new AllocatablePeripheralSource(
				this);
		if (!hasBinding()) {
			return source;
		}

		// Only the peripheral id is channel-resolved. Each binding then goes through
		// initializePeripheral, which an override can use to change or drop it.
		Collection<PeripheralBinding> peripherals = BindingExtensionPoint
				.parsePeripheralBindings(getBindingId());
		for (PeripheralBinding peripheralBinding : peripherals) {
			peripheralBinding.setPeripheralId(parseChannel(peripheralBinding
					.getPeripheralId()));

			this.initializePeripheral(source, peripheralBinding);
		}

		initializePeripheralSource(source);
		return source;
	}

	protected void initializePeripheralSource(AllocatablePeripheralSource source) {

	}

	protected void initializePeripheral(AllocatablePeripheralSource source,
			PeripheralBinding peripheralBinding) {
		source.addBinding(peripheralBinding);
	}

	/**
	 * Looks up the peripheral and option sources through this instance's adapters and fills a
	 * fresh hooked-peripherals object by calling the overload below, which subclasses can
	 * override.
	 */
	@Override
	protected AllocatableHookedPeripherals getHookedPeripherals() {
		AllocatableHookedPeripherals peripheralSource = new AllocatableHookedPeripherals();
		IAllocatablePeripheralSource allocatablePeripheralSource = this.getAdapter(IAllocatablePeripheralSource.class);
		IAllocatableOptionSource allocatableOptionSource = this.getAdapter(IAllocatableOptionSource.class);
		this.getHookedPeripherals(peripheralSource,
				allocatablePeripheralSource, allocatableOptionSource);
		return peripheralSource;
	}

	/**
	 * By default, hooks every peripheral binding from peripheralSource. optionSource is passed
	 * along, but this default does not read it.
	 */
	protected void getHookedPeripherals(
			AllocatableHookedPeripherals source,
			IAllocatablePeripheralSource peripheralSource,
			IAllocatableOptionSource optionSource) {
		source.addHookedBinding(peripheralSource.getBindings());
	}

	protected AllocatablePinSource initializePins() {
		AllocatablePinSource source = new AllocatablePinSource(this);
		if (!hasBinding()) {
			return source;
		}

		Collection<PinBinding> pins = BindingExtensionPoint
				.parsePinBindings(getBindingId());

		// Both the function id and the name are resolved before initializePin, so the pin source
		// only ever receives substituted values.
		for (PinBinding pinBinding : pins) {
			pinBinding.setFunctionId(parseChannel(pinBinding.getFunctionId()));
			pinBinding.setName(parseChannel(pinBinding.getName()));
			this.initializePin(source, pinBinding);
		}

		initializePinSource(source);
		return source;
	}

	protected void initializePinSource(AllocatablePinSource source) {

	}

	protected void initializePin(AllocatablePinSource source,
			PinBinding pinBinding) {
		source.addBinding(pinBinding);
	}

	protected AllocatableInterruptSource initializeInterrupts() {
		AllocatableInterruptSource source = new AllocatableInterruptSource(this);
		if (!hasBinding()) {
			return source;
		}

		Collection<InterruptBinding> interruptBindings = BindingExtensionPoint
				.parseIntBindings(getBindingId());

		// The function id and the name are channel-resolved, just as for pins, before each binding
		// is handed to initializeInt.
		for (InterruptBinding interruptBinding : interruptBindings) {
			interruptBinding.setFunctionId(parseChannel(interruptBinding
					.getFunctionId()));
			interruptBinding.setName(parseChannel(interruptBinding.getName()));
			this.initializeInt(source, interruptBinding);
		}

		initializeIntSource(source);
		return source;
	}

	protected void initializeIntSource(AllocatableInterruptSource source) {

	}

	protected void initializeInt(AllocatableInterruptSource allocatableInterruptSource,
			InterruptBinding interruptBinding) {
		allocatableInterruptSource.addBinding(interruptBinding);
	}

	protected AllocatableDependenceSource initializeDependences() {
		AllocatableDependenceSource source = new AllocatableDependenceSource(
				this);
		if (!hasBinding()) {
			return source;
		}

		// Read once and used for both parses below. Requirements are processed and added before
		// capabilities.
		String bindingId = getBindingId();

		Collection<RequirementBinding> inputDependences = BindingExtensionPoint
				.parseRequirementBindings(bindingId);

		// The dependence key and the name of each requirement are resolved before it reaches
		// initializeInputBinding, which adds it as a requirement by default.
		for (RequirementBinding inputDependence : inputDependences) {
			inputDependence.setDependenceKey(parseChannel(inputDependence
					.getDependenceKey()));
			inputDependence.setName(parseChannel(inputDependence.getName()));
			this.initializeInputBinding(source, inputDependence);
		}

		Collection<CapabilityBinding> outputDependences = BindingExtensionPoint
				.parseCapabilityBindings(bindingId);

		// Capabilities get the same key and name substitution, then go to initializeOutputBinding,
		// which adds them as capabilities by default.
		for (CapabilityBinding outputDependence : outputDependences) {
			outputDependence.setDependenceKey(parseChannel(outputDependence
					.getDependenceKey()));
			outputDependence.setName(parseChannel(outputDependence.getName()));
			this.initializeOutputBinding(source, outputDependence);
		}

		// Whole-source hook, called after both requirements and capabilities are in place.
		initilizeDependenceSource(source);
		return source;
	}

	protected void initilizeDependenceSource(AllocatableDependenceSource source) {

	}

	protected void initializeOutputBinding(
			AllocatableDependenceSource allocatableDependenceSource,
			CapabilityBinding outputDependence) {
		allocatableDependenceSource.addCapability(outputDependence);
	}

	protected void initializeInputBinding(
			AllocatableDependenceSource allocatableDependenceSource,
			RequirementBinding inputDependence) {
		allocatableDependenceSource.addRequirement(inputDependence);
	}

	protected AllocatableTagSource initializeTags() {
		AllocatableTagSource source = new AllocatableTagSource(this);
		if (!hasBinding()) {
			return source;
		}

		Collection<TagBinding> tags = BindingExtensionPoint
				.parseTagBindings(getBindingId());

		// Both the key and the value are resolved. The value is read with getValue(false) and
		// written back through setValue after substitution.
		for (TagBinding tag : tags) {
			tag.setKey(parseChannel(tag.getKey()));
			tag.setValue(parseChannel(tag.getValue(false)));
			this.initializeTag(source, tag);
		}

		initializeTagSource(source);
		return source;
	}

	protected void initializeTagSource(AllocatableTagSource source) {

	}

	protected void initializeTag(AllocatableTagSource source, TagBinding tag) {
		source.addBinding(tag);
	}

	protected AllocatableSynSource initializeSyns() {
		AllocatableSynSource source = new AllocatableSynSource(this);
		if (!hasBinding()) {
			return source;
		}

		// Sync bindings are parsed and added before async bindings. For both kinds, only the key
		// is channel-resolved.
		String bindingId = getBindingId();

		Collection<SynBinding> syns = BindingExtensionPoint.parseSynBindings(bindingId);

		for (SynBinding pinBinding : syns) {
			pinBinding.setKey(parseChannel(pinBinding.getKey()));
			this.initializeSyn(source, pinBinding);
		}

		// Async bindings come from the same binding id and go through initializeAsyn, which adds
		// them by default.
		Collection<AsynBinding> asyns = BindingExtensionPoint.parseAsynBindings(bindingId);

		for (AsynBinding asynBinding : asyns) {
			asynBinding.setKey(parseChannel(asynBinding.getKey()));
			this.initializeAsyn(source, asynBinding);
		}

		// Called once after both sync and async bindings have been added.
		initializeSynSource(source);
		return source;
	}

	protected void initializeSyn(AllocatableSynSource source,
			SynBinding synBinding) {
		source.addSynBinding(synBinding);
	}

	protected void initializeAsyn(AllocatableSynSource source,
			AsynBinding asynBinding) {
		source.addAsynBinding(asynBinding);
	}

	protected void initializeSynSource(AllocatableSynSource source) {

	}

	/**
	 * Reads no definition. Any code content comes only from an override of initializeCode.
	 */
	protected AllocatableCodeSource initializeCodes() {
		AllocatableCodeSource source = new AllocatableCodeSource(this);
		initializeCode(source);
		return source;
	}

	protected void initializeCode(AllocatableCodeSource source) {

	}

	/**
	 * Returns an issue checker bound to this allocatable. It relies only on the checks of
	 * AbstractAllocatableIssueChecker.
	 */
	@Override
	protected AbstractAllocatableIssueChecker initializeAllocatableIssueChecker() {
		return new AllocatableIssueChecker(this);
	}

	private class AllocatableIssueChecker extends
			AbstractAllocatableIssueChecker {

		public AllocatableIssueChecker(Allocatable allocatable) {
			super(allocatable);
		}

	}

	/**
	 * Returns a relocater bound to this allocatable, with the behavior of
	 * AbstractAllocatableRelocater.
	 */
	@Override
	protected AbstractAllocatableRelocater initializeAllocatableRelocater() {
		return new AllocatableRelocater(this);
	}

	private class AllocatableRelocater extends AbstractAllocatableRelocater {

		public AllocatableRelocater(Allocatable allocatable) {
			super(allocatable);
		}
	}

	/**
	 * Returns the plain deserializer. The full deserializer below obtains the same role through
	 * this instance's IAllocatableDeserializer adapter.
	 */
	@Override
	protected AbstractAllocatableDeserializer initializeAllocatableDeserializer() {
		return new AllocatableDeserializer(this);
	}

	/**
	 * Returns a full deserializer that forwards both of its operations to the plain deserializer.
	 */
	@Override
	protected IAllocatableFullDeserializer initializeAllocatableFullDeserializer() {
		return new AllocatableFullDeserializer(this);
	}

	/**
	 * The plain and full serializers are separate inner classes, and each takes its behavior
	 * unchanged from its abstract base.
	 */
	@Override
	protected AbstractAllocatableSerializer initializeAllocatableSerializer() {
		return new AllocatableSerializer(this);
	}

	@Override
	protected AbstractAllocatableFullSerializer initializeAllocatableFullSerializer() {
		return new AllocatableFullSerializer(this);
	}

	/**
	 * Returns a problem checker bound to this allocatable, using
	 * AbstractAllocatableProblemChecker's checks.
	 */
	@Override
	protected AbstractAllocatableProblemChecker initializeProblemChecker() {
		return new AllocatableProblemChecker(this);
	}

	private class AllocatableProblemChecker extends
			AbstractAllocatableProblemChecker {

		public AllocatableProblemChecker(Allocatable allocatable) {
			super(allocatable);
		}

	}

	private class AllocatableSerializer extends AbstractAllocatableSerializer {

		public AllocatableSerializer(Allocatable allocatable) {
			super(allocatable);
		}
	}

	private class AllocatableFullSerializer extends
			AbstractAllocatableFullSerializer {

		public AllocatableFullSerializer(Allocatable allocatable) {
			super(allocatable);
		}

	}

	private class AllocatableDeserializer extends
			AbstractAllocatableDeserializer {

		public AllocatableDeserializer(Allocatable allocatable) {
			super(allocatable);

		}

	}

	/**
	 * Has no deserialization logic of its own. It holds the enclosing instance's
	 * IAllocatableDeserializer adapter and passes every call to it.
	 */
	private class AllocatableFullDeserializer implements
			IAllocatableFullDeserializer {

		/**
		 * Set once in the constructor and never changed afterwards.
		 */
		private IAllocatableDeserializer deserializer;

		public AllocatableFullDeserializer(Allocatable allocatable) {
			// Taken from the enclosing EditorGeneratedAllcatable, not from the allocatable
			// parameter. If the adapter lookup returns null, both methods below fail when called.
			deserializer = EditorGeneratedAllcatable.this.getAdapter(IAllocatableDeserializer.class);
		}

		@Override
		public IAllocatableSerializeTracker testDeserialize(
				Memento allocatableMemento) {
			// Returns the tracker produced by the plain deserializer for this memento, unchanged.
			return deserializer.testDeserialize(allocatableMemento);
		}

		@Override
		public void deserialize(IAllocatableSerializeTracker allocatableTracker) {
			// Passes the tracker, typically one returned by testDeserialize, straight to the plain
			// deserializer.
			deserializer.deserialize(allocatableTracker);
		}

	}
}

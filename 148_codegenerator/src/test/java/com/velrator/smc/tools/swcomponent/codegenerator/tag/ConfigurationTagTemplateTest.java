/*
 * Tests two paths. In the first, a stub timer allocatable holds one option and two tag bindings,
 * is attached to a configuration, and has its effective tags poured into a parsed template. In the
 * second, syn bindings are loaded into and unloaded from a service entry. Before all tests, a
 * minimal in-memory extension registry is installed if the platform has none. Inside the first
 * test the order is fixed: the options and tags are filled first, the allocatable is attached,
 * then the bindings are initialized, and only then is the template filled.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.tag;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.velrator.smc.parser.tagstrategy.TagDictionary;
import com.velrator.smc.parser.template.Template;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.ICondition;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.SelectionCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.TrueCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.code.IAllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Configuration;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ICompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.dependence.IAllocatableDependenceSource;
import com.velrator.smc.tools.swcomponent.codegenerator.internal.syn.SynServiceEntry;
import com.velrator.smc.tools.swcomponent.codegenerator.interrupt.IAllocatableInterruptSource;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.IAllocatableIssueChecker;
import com.velrator.smc.tools.swcomponent.codegenerator.peripheral.IAllocatableHookedPeripherals;
import com.velrator.smc.tools.swcomponent.codegenerator.peripheral.IAllocatablePeripheralSource;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.IAllocatablePinSource;
import com.velrator.smc.tools.swcomponent.codegenerator.problem.IAllocatableProblemChecker;
import com.velrator.smc.tools.swcomponent.codegenerator.register.IAllocatableRegisterSource;
import com.velrator.smc.tools.swcomponent.codegenerator.relocate.IAllocatableRelocater;
import com.velrator.smc.tools.swcomponent.codegenerator.serialize.IAllocatableDeserializer;
import com.velrator.smc.tools.swcomponent.codegenerator.serialize.IAllocatableFullDeserializer;
import com.velrator.smc.tools.swcomponent.codegenerator.serialize.IAllocatableFullSerializer;
import com.velrator.smc.tools.swcomponent.codegenerator.serialize.IAllocatableSerializer;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.StaticItem;
import com.velrator.smc.tools.swcomponent.codegenerator.syn.IAllocatableSynSource;
import com.velrator.smc.tools.swcomponent.codegenerator.syn.ISynBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.syn.ISynServiceEntry;
import com.velrator.smc.tools.swcomponent.codegenerator.syn.ISynSource;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;

import org.eclipse.core.runtime.ContributorFactorySimple;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.RegistryFactory;
import org.eclipse.core.runtime.spi.RegistryStrategy;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * A component's code template is filled from its configuration's tags: each tag's calculator reads
 * the option selection, and only tags whose condition holds reach the template.
 */
class ConfigurationTagTemplateTest {

	/**
	 * The template parser reads its built-in statements from the extension registry, which the host
	 * provides; an empty in-memory registry stands in for it here.
	 */
	@BeforeAll
	static void provideRegistry() throws Exception {
		// A registry the host already provides is left in place.
		if (Platform.getExtensionRegistry() != null) {
			return;
		}
		// The same object is passed as both the master token and the user token, and the later
		// addContribution call must present it too.
		Object token = new Object();
		IExtensionRegistry registry = RegistryFactory.createRegistry(new RegistryStrategy(null, null), token, token);
		// The contribution declares the builtinstatement extension point but no extensions, so the
		// parser finds no built-in statements.
		String plugin = "<?xml version=\"1.0\"?><plugin><extension-point id=\"builtinstatement\" name=\"builtinstatement\"/></plugin>";
		// The contributor name becomes the namespace of the extension point, so its full id is the
		// parser bundle name plus .builtinstatement.
		registry.addContribution(new ByteArrayInputStream(plugin.getBytes(StandardCharsets.UTF_8)),
				ContributorFactorySimple.createContributor("com.velrator.smc.parser"), false, null, null, token);
		// The default registry provider can be set only once per JVM, which the early return above
		// also guards.
		RegistryFactory.setDefaultRegistryProvider(() -> registry);
	}

	@Test
	void templateGetsCalculatedValueOfSelectedItemAndOnlyEffectiveTags() {
		TimerAllocatable allocatable = new TimerAllocatable();
		Option clockSource = new Option();
		clockSource.setId("clockSource");
		// The default values become the register values: PCLK is 0 and PCLK_4 is 1, and PCLK_4 is
		// selected.
		clockSource.addValue(item("PCLK", 0));
		clockSource.addValue(item("PCLK_4", 1));
		clockSource.setSelection("PCLK_4");
		allocatable.options.addOption(clockSource);

		// TrueCondition keeps this tag effective. Its calculator reads the selected item's value,
		// which is 1 here.
		allocatable.tags.addBinding(tag("ClockSource", new TrueCondition(), new SelectedItemValueCalculator()));
		// This tag is effective only while clockSource selects PCLK. With PCLK_4 selected it is
		// dropped, even though it carries the value "1".
		TagBinding divideTag = tag("NoDivide", new SelectionCondition("clockSource", "PCLK"), null);
		divideTag.setValue("1");
		allocatable.tags.addBinding(divideTag);

		Configuration configuration = new Configuration("Config_TMR0", true, allocatable);
		// The allocatable is attached before the bindings are initialized, so each binding starts
		// with its allocatable already attached to the configuration.
		allocatable.attachTo(configuration);
		for (ITagBinding binding : allocatable.tags.getBindings()) {
			binding.initialize();
		}

		Template template = new Template("TCR = ${ClockSource};/*${NoDivide}*/".toCharArray(), null);
		TagDictionary topTag = template.getSymbolTable().getTopTag();
		// As ConfigurationCode does: every effective binding of the collection becomes a tag.
		for (ITagBinding binding : configuration.getAdapter(IConfigurationTagSource.class).getTagCollection().getBindings()) {
			// Ineffective bindings never reach the dictionary, so their placeholders expand to
			// nothing.
			if (binding.getEffective()) {
				topTag.addTag(binding.getKey(), binding.getValue());
			}
		}

		assertEquals("TCR = 1;/**/", template.getCode().toString());
	}

	@Test
	void unloadingConfigurationDropsAllItsSynBindingsEvenAfterAKeyNeverLoaded() {
		SynServiceEntry entry = new SynServiceEntry();
		ISynBinding loaded = synBinding("SAU0_CK0");
		entry.loadSynBindings(List.of(loaded));

		// The list starts with a key that was never loaded. The assertion shows the loaded binding
		// after it is still removed.
		entry.unloadSynBindings(List.of(synBinding("SAU1_CK0"), loaded));

		assertTrue(entry.getSynBindings("SAU0_CK0").isEmpty());
	}

	private static ISynBinding synBinding(String key) {
		// The stub returns the key as its id and null for its option and source. Its initialize
		// and deinitialize do nothing, so only the entry's own bookkeeping is exercised.
		return new ISynBinding() {
			public String getId() { return key; }
			public String getKey() { return key; }
			public IOption getOption() { return null; }
			public boolean getEffective() { return true; }
			public ISynSource getSource() { return null; }
			public void initialize(ISynServiceEntry entry) { }
			public void deinitialize(ISynServiceEntry entry) { }
		};
	}

	/**
	 * The default value is what SelectedItemValueCalculator later prints for the selected item.
	 */
	private static StaticItem item(String id, long value) {
		StaticItem item = new StaticItem();
		item.setId(id);
		item.setDefaultValue(value);
		return item;
	}

	/**
	 * The key serves as both id and key. A null calculator is allowed; the NoDivide tag gets a
	 * fixed value through setValue instead.
	 */
	private static TagBinding tag(String key, ICondition condition, ITagValueCalculator calculator) {
		TagBinding binding = new TagBinding();
		binding.setId(key);
		binding.setKey(key);
		binding.setCondition(condition);
		binding.setValueCalculator(calculator);
		return binding;
	}

	/** Writes the register value of the option's selected item, as component tag calculators do. */
	private static class SelectedItemValueCalculator extends AbstractTagValueCalculator {
		@Override
		public String getValue() {
			// The calculator reaches the allocatable through the tag's peers and looks the option
			// up by the literal id "clockSource". It then prints the selected item's value as a
			// decimal string.
			IAllocatableOptionSource options = getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
			return Long.toString(options.getOption("clockSource").getSelection().getValue());
		}
	}

	private static class TimerAllocatable extends Allocatable {
		/**
		 * The test fills these fields directly, and initializeOptions and initializeTags return
		 * them.
		 */
		final AllocatableOptionSource options = new AllocatableOptionSource(this);
		final AllocatableTagSource tags = new AllocatableTagSource(this);

		@Override
		public String getId() {
			return "TMR0";
		}

		@Override
		public String getName() {
			return "TMR0";
		}

		@Override
		public String getType() {
			return "TMR";
		}

		@Override
		protected IAllocatableOptionSource initializeOptions() {
			return options;
		}

		@Override
		protected IAllocatableTagSource initializeTags() {
			return tags;
		}

		@Override
		protected IAllocatableIssueChecker initializeAllocatableIssueChecker() {
			// Every remaining source is null; the tests reach only the options and tags.
			return null;
		}

		@Override
		protected IAllocatableRelocater initializeAllocatableRelocater() {
			return null;
		}

		@Override
		protected IAllocatableDeserializer initializeAllocatableDeserializer() {
			return null;
		}

		@Override
		protected IAllocatableFullDeserializer initializeAllocatableFullDeserializer() {
			return null;
		}

		@Override
		protected IAllocatableSerializer initializeAllocatableSerializer() {
			return null;
		}

		@Override
		protected IAllocatableFullSerializer initializeAllocatableFullSerializer() {
			return null;
		}

		@Override
		protected IAllocatableProblemChecker initializeProblemChecker() {
			return null;
		}

		@Override
		protected ICompositeSource initializeComposite() {
			return null;
		}

		@Override
		protected IAllocatableCodeSource initializeCodes() {
			return null;
		}

		@Override
		protected IAllocatableSynSource initializeSyns() {
			return null;
		}

		@Override
		protected IAllocatableDependenceSource initializeDependences() {
			return null;
		}

		@Override
		protected IAllocatableRegisterSource initializeRegisters() {
			return null;
		}

		@Override
		protected IAllocatablePeripheralSource initializePeripherals() {
			return null;
		}

		@Override
		protected IAllocatableHookedPeripherals getHookedPeripherals() {
			return null;
		}

		@Override
		protected IAllocatableInterruptSource initializeInterrupts() {
			return null;
		}

		@Override
		protected IAllocatablePinSource initializePins() {
			return null;
		}
	}
}

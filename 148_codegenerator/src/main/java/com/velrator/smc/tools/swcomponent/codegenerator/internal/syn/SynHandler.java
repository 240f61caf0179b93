/*
 * Bridges configuration lifecycle events to the project's binding registry. Each method adapts the
 * configuration to IConfigurationSynSource and returns without doing anything if there is none.
 * Otherwise it runs a ServiceWriter on ISynService, whose operation fetches the entry for the
 * configuration's project and applies the source's sync bindings, then its async bindings. The
 * add, remove, load and unload methods each call the entry methods of the matching name.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.internal.syn;

import com.velrator.smc.tools.swcomponent.codegenerator.syn.IConfigurationSynSource;
import com.velrator.smc.tools.swcomponent.codegenerator.syn.ISynService;
import com.velrator.smc.tools.swcomponent.codegenerator.syn.ISynServiceEntry;
import com.velrator.smc.tools.swcomponent.utility.ServiceWriter;
import com.velrator.smc.tools.swcomponent.component.IConfiguration;

public class SynHandler {

	public static void addSyn(final IConfiguration configuration) {
		final IConfigurationSynSource synSource = configuration
				.getAdapter(IConfigurationSynSource.class);
		// Configurations that do not adapt to IConfigurationSynSource carry no bindings and are
		// skipped.
		if (synSource == null) {
			return;
		}
		ServiceWriter<ISynService> addBinding = new ServiceWriter<ISynService>(
				ISynService.class) {

			@Override
			protected void operation(ISynService service) {
				// The entry must already exist. SynService.getServiceEntry returns null for a
				// project whose entry was never loaded or was released, and the next line would
				// then throw.
				ISynServiceEntry serviceEntry = service
						.getServiceEntry(configuration.getProject());
				// Sync bindings are applied before async ones, so a throw from the first call
				// skips the second.
				serviceEntry.addSynBindings(synSource.getSynBindings());
				serviceEntry.addAsynBindings(synSource.getAsynBindings());
			}
		};
		addBinding.run();
	}

	public static void removeSyn(final IConfiguration configuration) {
		final IConfigurationSynSource synSource = configuration
				.getAdapter(IConfigurationSynSource.class);
		if (synSource == null) {
			return;
		}
		ServiceWriter<ISynService> removeBinding = new ServiceWriter<ISynService>(
				ISynService.class) {

			@Override
			protected void operation(ISynService service) {
				ISynServiceEntry serviceEntry = service
						.getServiceEntry(configuration.getProject());
				// Removal uses the same source calls as addSyn, so it relies on the source
				// returning bindings that compare equal to the ones added.
				serviceEntry.removeSynBindings(synSource.getSynBindings());
				serviceEntry.removeAsynBindings(synSource.getAsynBindings());
			}
		};
		removeBinding.run();
	}

	public static void loadSyn(final IConfiguration configuration) {
		final IConfigurationSynSource synSource = configuration
				.getAdapter(IConfigurationSynSource.class);
		if (synSource == null) {
			return;
		}
		ServiceWriter<ISynService> addBinding = new ServiceWriter<ISynService>(
				ISynService.class) {

			@Override
			protected void operation(ISynService service) {
				ISynServiceEntry serviceEntry = service
						.getServiceEntry(configuration.getProject());
				serviceEntry.loadSynBindings(synSource.getSynBindings());
				serviceEntry.loadAsynBindings(synSource.getAsynBindings());
			}
		};
		addBinding.run();
	}

	public static void unloadSyn(final IConfiguration configuration) {
		final IConfigurationSynSource synSource = configuration
				.getAdapter(IConfigurationSynSource.class);
		if (synSource == null) {
			return;
		}
		ServiceWriter<ISynService> removeBinding = new ServiceWriter<ISynService>(
				ISynService.class) {

			@Override
			protected void operation(ISynService service) {
				ISynServiceEntry serviceEntry = service
						.getServiceEntry(configuration.getProject());
				serviceEntry.unloadSynBindings(synSource.getSynBindings());
				serviceEntry.unloadAsynBindings(synSource.getAsynBindings());
			}
		};
		removeBinding.run();
	}
}

/*
 * Binds one CCombo to one IOption so that a change on either side updates the other. For the
 * option with id SrcCfg it also rebuilds the dependent source-resource and timer-counter combos.
 * The constructor takes references to the link composite's source map, MTU source names, service
 * entry, combos, options and counter lists, so these objects are shared with the composite. A
 * SrcCfg refresh runs in a fixed order: configuration items, then resource, then counters, because
 * each step reads the selection the step before it left.
 */
package com.velrator.smc.swc.cg.rx.pcm.mut32bit.ip1.ui;

import com.velrator.smc.swc.cg.rx.pcm.mtu32bit.ip1.MtuSrcInfo;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Configuration;
import com.velrator.smc.tools.swcomponent.codegenerator.phasecountingmode.Constants;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOptionSelectionListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.OptionSelectionEvent;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.StaticItem;
import com.velrator.smc.tools.swcomponent.component.IComponentServiceEntry;
import com.velrator.smc.tools.swcomponent.component.IConfiguration;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Locale;
import java.util.SortedMap;

import org.eclipse.swt.custom.CCombo;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;

public class CComboBindingToOption {
	protected CCombo ccombo;
	protected IOption option;
	protected List<String> cmbitems = new ArrayList<String>();
	protected IOptionSelectionListener optSelectionListener;
	/**
	 * When the default locale's language contains "ja", counter items show their Japanese names;
	 * otherwise they show their English names.
	 */
	protected boolean isJa = Locale.getDefault().getLanguage().contains("ja");
	protected PCM32bitLinkComposite linkComposite;
	/* Internal data */
	protected List<String> allMtuSources = new ArrayList<String>();
	protected SortedMap<String, List<MtuSrcInfo>> srcInfo;
	protected IComponentServiceEntry serviceEntry;
	protected IOption optSrcRes;
	protected CCombo cmbSrcRes;
	protected IOption optTmrCnt;
	protected CCombo cmbTmrCnt;
	protected List<String> valsTmrCnt = new ArrayList<String>();
	protected List<String> itemsTmrCnt = new ArrayList<String>();

	/**
	 * Re-runs refreshOptSelection whenever the bound option's selection changes, so changes made
	 * in code reach the combo.
	 */
	protected class OptionSelection implements IOptionSelectionListener {

		public void selectionChanged(OptionSelectionEvent event) {
			refreshOptSelection();
		}
	}

	/**
	 * getSrcConfigs must run before restoreCfgSelection so that option items exist for the MTU
	 * configurations. The old id and name are read after the restore, which may have reset the
	 * selection to NIL. The old choice is re-selected only when it is not NIL and its name is
	 * still among the new combo items.
	 */
	protected void updateSrcConfig() {
		Constants.optComboSelectionChanged(option, ccombo);
		List<String> newItems = getSrcConfigs();
		restoreCfgSelection(option, ccombo);
		String oldValue = option.getSelection().getId();
		String oldItem = option.getSelection().getName();
		ccombo.setItems(newItems.toArray(new String[0]));

		if (!oldValue.equals("NIL") && newItems.contains(oldItem)) {
			ccombo.select(ccombo.indexOf(oldItem));
			option.setSelection(oldValue);
		}

		updateSrcResource();
		updateTmrCounter();
	}
	/**
	 * Every configuration on an MTU resource gets an option item, and its id is added to cmbitems.
	 * Only configurations whose resource is also in getSourceList get a visible combo name.
	 * cmbitems is the list passed to the constructor, so clearing it rebuilds the caller's list.
	 */
	protected List<String> getSrcConfigs() {
		cmbitems.clear();
		List<String> items = new ArrayList<String>();

		List<String> sourceList = getSourceList();
		Collection<IConfiguration> configList = serviceEntry.getConfigurations();
		for (IConfiguration cfg : configList) {
			// The allocatable is read through the Configuration cast, so other IConfiguration
			// types are skipped.
			if (!(cfg instanceof Configuration)) {
				continue;
			}
			Configuration config = (Configuration) cfg;
			String resource = config.getAllocatable().getName();
			if (contains(allMtuSources, resource)) {
				String cfgId = config.getId();
				String cfgName = config.getName();
				cmbitems.add(cfgId);
				addOptItem(option, cfgId, cfgName);
				if (contains(sourceList, resource)) {
					items.add(cfgName);
				}
			}
		}
		return items;
	}

	protected List<String> getSourceList() {
		List<String> sourceList = new ArrayList<String>();
		sourceList.addAll(allMtuSources);
		return sourceList;
	}

	/**
	 * Matches a resource by each part split on "_": MTU1_MTU2 matches if either MTU1 or MTU2 is
	 * listed. A null or empty resource never matches.
	 */
	protected boolean contains(List<String> list, String resource) {
		if (resource == null || resource.isEmpty()) {
			return false;
		}
		for (String item : resource.split("_")) {
			if (list.contains(item)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * An existing item is re-enabled and renamed, so a renamed configuration keeps its id. Adding
	 * a new item requires opt to be an Option, because of the cast.
	 */
	private void addOptItem(IOption opt, String itemId, String itemName) {
		if (!opt.containsItem(itemId)) {
			StaticItem optItem = new StaticItem();
			optItem.setEnabled(true);
			optItem.setId(itemId);
			optItem.setName(itemName);
			((Option) opt).addValue(optItem);
		} else {
			opt.getItem(itemId).setEnabled(true);
			opt.getItem(itemId).setName(itemName);
		}
	}

	/**
	 * Finds the configuration whose id is the current selection. If none matches, or its name is
	 * empty, the option falls back to NIL and the combo is deselected. The selection's name is
	 * refreshed here only for configurations that are not on an MTU resource.
	 */
	protected void restoreCfgSelection(IOption opt, CCombo cmb) {
		String id = opt.getSelection().getId();
		String name = "";
		Collection<IConfiguration> configs = serviceEntry.getConfigurations();
		for (IConfiguration cfg : configs) {
			if (!(cfg instanceof Configuration)) {
				continue;
			}
			Configuration config = (Configuration) cfg;
			if (config.getId().equals(id)) {
				name = config.getName();
				if (!contains(allMtuSources, config.getAllocatable().getName())) {
					opt.getSelection().setName(name);
				}
			}
		}
		if (name.isEmpty()) {
			opt.setSelection("NIL");
			cmb.select(-1);
		}
	}

	/**
	 * The configuration is looked up by the selected item's name, not by its id. The SrcRes item
	 * is renamed to the resource name, and getSrcEvents later reads it from there.
	 */
	protected void updateSrcResource() {
		String resource = "";
		String cfgName = option.getSelection().getName();
		Configuration config = (Configuration) serviceEntry.getConfiguration(cfgName);
		if (!option.isActive("NIL") && config != null) {
			resource = config.getAllocatable().getName();
		}

		if (contains(allMtuSources, resource) && !resource.isEmpty()) {
			cmbSrcRes.setText(resource);
			optSrcRes.getItem("SrcRes").setName(resource);
			optSrcRes.setSelection("SrcRes");
		} else {
			optSrcRes.setSelection("NIL");
			cmbSrcRes.setEnabled(false);
		}
	}

	/**
	 * These lists are the composite's own, so clearing them also empties the composite's view.
	 * With a NIL resource they stay empty, and refreshComboSelection disables the counter combo.
	 */
	protected void updateTmrCounter() {
		itemsTmrCnt.clear();
		valsTmrCnt.clear();
		if (!optSrcRes.isActive("NIL")) {
			getSrcEvents();
		}
		refreshComboSelection(optTmrCnt, cmbTmrCnt, valsTmrCnt, itemsTmrCnt);
	}

	/**
	 * Gathers counter items for each "_" part of the resource name that has a key in srcInfo, in
	 * part order. For example, MTU1_MTU2 gives MTU1's items followed by MTU2's. Each id goes to
	 * valsTmrCnt and its display name to itemsTmrCnt at the same index.
	 */
	protected void getSrcEvents() {
		String resource = optSrcRes.getSelection().getName();

		boolean validResource = false;
		for (String item : resource.split("_")) {
			if (srcInfo.containsKey(item)) {
				validResource = true;
				break;
			}
		}
		if (validResource) {
			List<MtuSrcInfo> infos = new ArrayList<MtuSrcInfo>();
			for (String item : resource.split("_")) {
				if (srcInfo.get(item) != null) {
					infos.addAll(srcInfo.get(item));
				}
			}

			for (MtuSrcInfo info : infos) {
				String evtID = info.getItemId();
				if (isInvalidTmrCnt(evtID)) {
					continue;
				}

				valsTmrCnt.add(info.getItemId());
				String name = isJa ? info.getJpName() : info.getEnName(); // English as default
				itemsTmrCnt.add(name);
			}
		}
	}

	/**
	 * optValues and cmbItems are parallel lists. With no values the combo is disabled and the
	 * option set to NIL. A single value is selected automatically. With several, the old id is
	 * kept if still offered, else the first value is chosen. The combo index is then found by the
	 * option item's name, so opt must hold an item for every value.
	 */
	protected void refreshComboSelection(IOption opt, CCombo cmb, List<String> optValues, List<String> cmbItems) {
		String oldValue = opt.getSelection().getId();
		cmb.setItems(cmbItems.toArray(new String[0]));

		if (optValues.isEmpty()) {
			cmb.setEnabled(false);
			opt.setSelection("NIL");
		} else if (optValues.size() == 1) {
			cmb.select(0);
			cmb.setEnabled(true);
			opt.setSelection(optValues.get(0));
		} else {
			cmb.setEnabled(true);
			String value = optValues.contains(oldValue) ? oldValue : optValues.get(0);
			String item = opt.getItem(value).getName();
			cmb.select(cmb.indexOf(item));
			opt.setSelection(value);
		}
	}

	/**
	 * Hook returning false here, so getSrcEvents keeps every counter item unless a subclass
	 * overrides it.
	 */
	protected boolean isInvalidTmrCnt(String evtID) {
		return false;
	}

	/**
	 * Constructor.
	 *
	 * @param linkComposite
	 * @param ccombo
	 * @param option
	 * @param cmbitems
	 */
	public CComboBindingToOption(PCM32bitLinkComposite linkComposite, CCombo ccombo, IOption option,
			List<String> cmbitems) {
		// Shared references are taken before the null checks, so even a binding without a combo or
		// option points at the composite's objects.
		this.linkComposite = linkComposite;
		srcInfo = this.linkComposite.srcInfo;
		allMtuSources = this.linkComposite.allMtuSources;
		serviceEntry = this.linkComposite.serviceEntry;
		cmbSrcRes = this.linkComposite.cmbSrcRes;
		optSrcRes = this.linkComposite.optSrcRes;
		optTmrCnt = this.linkComposite.optTmrCnt;
		cmbTmrCnt = this.linkComposite.cmbTmrCnt;
		valsTmrCnt = this.linkComposite.valsTmrCnt;
		itemsTmrCnt = this.linkComposite.itemsTmrCnt;

		// Without both a combo and an option, nothing is bound, no listeners are added, and
		// disconnect does nothing.
		if (ccombo == null) {
			return;
		}
		if (option == null) {
			return;
		}
		this.ccombo = ccombo;
		this.option = option;
		this.cmbitems = cmbitems;
		// The first refresh runs before installListeners, so option changes made during it do not
		// reach this binding's own OptionSelection listener.
		refreshOptSelection();
		installListeners();
	}

	/**
	 * Only the SrcCfg option drives the dependent rows. Any other bound option just hands itself
	 * and its combo to Constants.optComboSelectionChanged.
	 */
	protected void refreshOptSelection() {
		if (option.getId().equals("SrcCfg")) {
			updateSrcConfig();
		} else {
			Constants.optComboSelectionChanged(option, ccombo);
		}
	}

	/**
	 * Removes its connection to the SWT control
	 */
	public void disconnect() {
		if (ccombo == null) {
			return;
		}
		if (option == null) {
			return;
		}

		// Listener removal needs both references, so it happens before they are nulled. The null
		// fields then turn a second disconnect into a no-op.
		unstallListeners();
		this.ccombo = null;
		this.option = null;
	}

	private void installListeners() {
		optSelectionListener = new OptionSelection();
		option.addSelectionListener(optSelectionListener);
		ccombo.addSelectionListener(tableComboSelectionlistener);
		ccombo.addDisposeListener(disposeListener);
	}

	private void unstallListeners() {
		option.removeSelectionListener(optSelectionListener);
		ccombo.removeSelectionListener(tableComboSelectionlistener);
		ccombo.removeDisposeListener(disposeListener);
	}

	/**
	 * Disposing the combo disconnects the binding, which removes its listener from the option.
	 */
	private DisposeListener disposeListener = new DisposeListener() {
		public void widgetDisposed(DisposeEvent e) {
			CComboBindingToOption.this.disconnect();
		}
	};

	/**
	 * A user's pick in the combo is forwarded, with the id list cmbitems, to
	 * Constants.tblCmbSelected.
	 */
	private SelectionAdapter tableComboSelectionlistener = new SelectionAdapter() {
		@Override
		public void widgetSelected(SelectionEvent e) {
			Constants.tblCmbSelected(ccombo, option, cmbitems);
		}
	};

}

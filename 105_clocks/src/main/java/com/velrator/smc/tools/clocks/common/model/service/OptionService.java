/*
 * Holds a project's option model as OptionItems indexed by id and by function id, and hides masked
 * items from most lookups. Each item's selection change is forwarded to registered
 * IModelChangeListeners through notifyIsDirty. It also acts as an IAdaptable that lazily creates
 * and caches the board source, file source and issue checker for this service.
 */
package com.velrator.smc.tools.clocks.common.model.service;

import com.velrator.smc.content.IFileSource;
import com.velrator.smc.issue.IIssueChecker;
import com.velrator.smc.service.platform.IBoardSource;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.clocks.board.ClockBoardSource;
import com.velrator.smc.tools.clocks.common.model.paser.DynamicItem;
import com.velrator.smc.tools.clocks.common.model.paser.OptionItem;
import com.velrator.smc.tools.clocks.common.model.paser.Options;
import com.velrator.smc.tools.clocks.common.model.service.listener.IOptionSelectionListener;
import com.velrator.smc.tools.clocks.common.model.service.listener.OptionSelectionEvent;
import com.velrator.smc.tools.clocks.mode.ClockIssueChecker;
import com.velrator.smc.tools.clocks.page.ClockFileSource;
import com.velrator.smc.tools.clocks.rh850.service.AbstractDeviceBaseService;

import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.core.runtime.IAdaptable;

public class OptionService implements IAdaptable {

	/**
	 * Every option by id, masked ones included; getAnyOptionItem and getAnyOptionItems expose it
	 * unfiltered.
	 */
	private Map<String, OptionItem> optionmMap = new HashMap<String, OptionItem>();
	/**
	 * Only options with a non-empty funId are indexed here; if two share one, the later option
	 * wins.
	 */
	private Map<String, OptionItem> optionFunIdMap = new HashMap<String, OptionItem>();
	private ISMCProject project;
	private Set<IModelChangeListener> modelListners;
	private IBoardSource boardSource;
	private IFileSource fileSource;
	private ClockIssueChecker iIssueChecker;
	private AbstractDeviceBaseService baseService;
	
	
	/**
	 * options must be non-null, since its option list is read immediately.
	 */
	public OptionService(Options options, ISMCProject project) {
		this.project = project;
		initilizOptionItem(options.getOption());
	}

	private void initilizOptionItem(List<Options.Option> options) {
		for (Options.Option option : options) {
			// When ids repeat, the first option is kept and later duplicates are skipped entirely,
			// including from the funId index.
			if (!optionmMap.containsKey(option.getId())) {
				OptionItem item = new OptionItem(option, project);
				// Wires every item so that any selection change with a non-null event marks the
				// model dirty for listeners.
				item.addSelectionListener(new IOptionSelectionListener() {
					@Override
					public void selectionChanged(OptionSelectionEvent event) {
						if(event!=null)
						notifyIsDirty();
					}
				});
				optionmMap.put(option.getId(), item);
				String optFunId = item.getFunId();
				if(optFunId != null && optFunId.isEmpty()==false){
					optionFunIdMap.put(optFunId, item);
				}
			}
		}
	}

	public ISMCProject getProject() {
		return this.project;
	}
	
	public AbstractDeviceBaseService getBaseService() {
		return baseService;
	}

	public void setBaseService(AbstractDeviceBaseService baseService) {
		this.baseService = baseService;
	}

	/**
	 * With no listener ever added the set is still null, so this returns without notifying.
	 */
	public void notifyIsDirty() {
		if (modelListners == null)
			return;
		for (IModelChangeListener listener : modelListners) {
			listener.modelChanged();
		}
	}

	/**
	 * Listeners are kept in a HashSet, so adding the same listener twice registers it once.
	 */
	public void addModleListener(IModelChangeListener listener) {
		if (modelListners == null) {
			modelListners = new HashSet<IModelChangeListener>();
		}
		modelListners.add(listener);
	}

	public void removeModleListener(IModelChangeListener listener) {
		if (modelListners == null)
			return;
		modelListners.remove(listener);
	}

	/**
	 * Returns null both for an unknown funId and for a masked option.
	 */
	public OptionItem getOptionItemByFunId(String funId) {
		OptionItem optionItem = optionFunIdMap.get(funId);

		if (optionItem != null && optionItem.getMasked() == false) {
			return optionItem;
		}

		return null;
	}

	
	public OptionItem getOptionItem(String id) {
		OptionItem optionItem = optionmMap.get(id);
		
		if (optionItem != null && optionItem.getMasked() == false) {
			return optionItem;
		}
		
		return null;
	}

	public OptionItem getAnyOptionItem(String id) {
		return optionmMap.get(id);
	}

	/**
	 * Builds a new list on every call; its order follows the HashMap, so callers and saved files
	 * see no defined option order.
	 */
	public Collection<OptionItem> getOptionItems() {
		Collection<OptionItem> optionItems = new LinkedList<OptionItem>();
		for (OptionItem optionItem : optionmMap.values()) {
			if (optionItem.getMasked() == false) {
				optionItems.add(optionItem);
			}
		}
		return optionItems;
	}

	/**
	 * Returns the map's live values view, masked items included.
	 */
	public Collection<OptionItem> getAnyOptionItems() {
		return optionmMap.values();
	}
	
	/**
	 * Masked options are not reset.
	 */
	public void resetToDefault() {
		for (OptionItem item : this.getOptionItems()) {
			item.resetToDefault();
		}
	}

	/**
	 * Yields the selected item's input value only when the option is visible and its selection is
	 * a DynamicItem; otherwise it returns null.
	 */
	public String getDynamicItemValue(String optionId) {
		OptionItem option = this.getOptionItem(optionId);
		if (option == null) {
			return null;
		}

		Options.Option.Item selectItem = option.getItem(option.getSelection());
		if (selectItem != null && selectItem instanceof DynamicItem) {
			return ((DynamicItem) selectItem).getInputVaule();
		}

		return null;
	}

	/**
	 * Each adapter is created on first request and reused afterwards; adapter types other than
	 * these three yield null.
	 */
	public <T> T getAdapter(Class<T> adapter) {
		if (adapter == IBoardSource.class) {
			if (boardSource == null) {
				boardSource = new ClockBoardSource(this);
			}
			return (T) boardSource;
		} else if (adapter == IFileSource.class) {
			if (fileSource == null) {
				fileSource = new ClockFileSource();
			}
			return (T) fileSource;
		}
		else if (adapter == IIssueChecker.class) {
			if (iIssueChecker == null) {
				iIssueChecker = new ClockIssueChecker(this);
			}
			return (T) iIssueChecker;
		}

		return null;
	}
}

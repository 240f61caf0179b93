/*
 * Device controller whose UI build runs as a fixed sequence of abstract hooks: clock source,
 * divider, switcher and output, then texts, line infos and listeners. Line infos go to a
 * LineInfoManager built from the option service, and the inner hover and selection handlers
 * forward group ids to it to highlight or reset related lines. Control bindings collected by
 * subclasses are disconnected and cleared on dispose.
 */
package com.velrator.smc.tools.clocks.common.controller;

import com.velrator.smc.report.common.SectionItem;
import com.velrator.smc.tools.clocks.common.model.paser.OptionItem;
import com.velrator.smc.tools.clocks.common.model.service.binding.IControlBinding;
import com.velrator.smc.tools.clocks.line.ILineInfoManager;
import com.velrator.smc.tools.clocks.line.LineInfoManager;

import java.util.HashSet;
import java.util.Set;

import javafx.beans.value.ChangeListener;
import javafx.beans.value.ObservableValue;
import javafx.event.Event;
import javafx.event.EventHandler;
import javafx.scene.Group;
import javafx.scene.control.RadioButton;
import javafx.scene.control.Toggle;
import javafx.scene.input.MouseEvent;

public abstract class AbstractDeviceController extends AbstractDeviceBaseController {

	protected Set<IControlBinding> controlBindings = new HashSet<IControlBinding>();
	private ILineInfoManager lineInfoManager;

	@Override
	public void generateReport(SectionItem sectionItem) {
	}

	@Override
	protected void refreshOutPutValue() {
	}

	@Override
	public double getOutPutFrequency() {
		return 0;
	}

	@Override
	protected void initializOptions() {
	}

	@Override
	protected void initialUi() {
		initializeClockSourceGUI();
		initializeClockDividerGUI();
		initializeClockSwitcherGUI();
		initializeClockOutputGUI();
		initializeGUIText();
		initializeLineInfos();
		addUIListener();
	}
	
	private void initializeLineInfos() {
		lineInfoManager = new LineInfoManager(optionService);
		collectLineInfos(lineInfoManager);
	}

	/**
	 * 
	 * initialize GUI layer for the clock source.
	 * 
	 */
	protected abstract void initializeClockSourceGUI();

	/**
	 * 
	 * initialize GUI layer for the clock divider.
	 * 
	 */
	protected abstract void initializeClockDividerGUI();

	/**
	 * 
	 * initialize GUI layer for the clock switcher.
	 * 
	 */
	protected abstract void initializeClockSwitcherGUI();

	/**
	 * 
	 * initialize GUI layer for the clock output.
	 * 
	 */
	protected abstract void initializeClockOutputGUI();

	/**
	 * 
	 * initialize GUI layer for the translated texts.
	 * 
	 */
	protected abstract void initializeGUIText();
	
	/**
	 * collect RadioButton-relation information for concrete usage.
	 */
	protected abstract void collectLineInfos(ILineInfoManager manager);
	

	/**
	 * 
	 * add listen events for the GUI comps.
	 * 
	 */
	protected void addUIListener() {
		// Listener hooks run in the order source, switcher, divider, output, which differs from
		// the initialization order.
		addClockSourceUIListener();
		addClockSwitcherUIListener();
		addClockDividerUIListener();
		addClockOutputUIListener();
	}

	/**
	 * 
	 * add listen events for the GUI comps of clock source.
	 * 
	 */
	protected abstract void addClockSourceUIListener();

	/**
	 * 
	 * add listen events for the GUI comps of clock switcher.
	 * 
	 */
	protected abstract void addClockSwitcherUIListener();

	/**
	 * 
	 * add listen events for the GUI comps of clock divider.
	 * 
	 */
	protected abstract void addClockDividerUIListener();

	/**
	 * 
	 * add listen events for the GUI comps of clock output.
	 * 
	 */
	protected abstract void addClockOutputUIListener();

	@Override
	public void dispose() {
		// Each binding is disconnected before the set is cleared, so calling dispose again finds
		// nothing left to disconnect.
		for (IControlBinding controlBinding : controlBindings) {
			controlBinding.disconnect();
		}
		controlBindings.clear();
	}
	
	protected class MouseEnteredEventHandler implements EventHandler<Event> {

		private String groupId;
		
		public MouseEnteredEventHandler(String groupId) {
			this.groupId = groupId;
		}

		@Override
		public void handle(Event event) {
			// The manager is only set during initialUi, so events that arrive before the option
			// service is set are ignored.
			if(lineInfoManager == null) {
				return;
			}
			lineInfoManager.setRelatedLinesHighLight(groupId);
		}
	}
	
	protected class MouseExitedEventHandler implements EventHandler<Event> {
		
		private String groupId;
		
		public MouseExitedEventHandler(String groupId) {
			this.groupId = groupId;
		}

		@Override
		public void handle(Event event) {
			if(lineInfoManager == null) {
				return;
			}
			lineInfoManager.setRelatedLinesDefault(groupId);
		}
	}
	
	protected class RadioSelectionListener implements ChangeListener<Boolean>{
		
		private String groupId;
		
		public RadioSelectionListener(String groupId) {
			this.groupId = groupId;
		}
	
		@Override
		public void changed(ObservableValue<? extends Boolean> observable,
				Boolean oldValue, Boolean newValue) {
			if(lineInfoManager == null) {
				return;
			}
			// Clears every line before highlighting, so only the group of the newly toggled radio
			// button stays highlighted.
			lineInfoManager.setAllLinesDefault();
			lineInfoManager.setRelatedLinesHighLight(groupId);
		}	
	}
	
	protected class ToggleGroupSelectListener implements ChangeListener<Toggle>{
		
		private Group group;
		private OptionItem optionItem;
		
		public ToggleGroupSelectListener(Group group, OptionItem optionItem) {
			this.group = group;
			this.optionItem = optionItem;
		}

		@Override
		public void changed(ObservableValue<? extends Toggle> observable, Toggle oldValue, Toggle newValue) {
			// A null new toggle happens when the group loses its selection; the option item then
			// keeps its previous selection.
			if(newValue == null) {
				return;
			}
			
			// Uses the group's currently selected toggle, not newValue directly, and casts it, so
			// every toggle in the group must be a RadioButton.
			RadioButton newButton = (RadioButton) newValue.getToggleGroup().getSelectedToggle();
			
			// Exit, update, then enter: the exit handler clears highlights for the old selection,
			// the option item takes the new button id as its selection, and the enter handler
			// highlights lines for the new one. Both handlers are called with a null event.
			EventHandler<? super MouseEvent> mouseExited = group.getOnMouseExited();
			if(mouseExited != null) {
				mouseExited.handle(null);
			}
			
			optionItem.setSelection(newButton.getId());
			
			EventHandler<? super MouseEvent> mouseEntered = group.getOnMouseEntered();
			if(mouseEntered != null) {
				mouseEntered.handle(null);
			}
		}
	}
	
}

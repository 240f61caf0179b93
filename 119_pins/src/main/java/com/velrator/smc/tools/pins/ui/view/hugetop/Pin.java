/*
 * Holds one grid pin's position and name plus the observable display state the controller sets and
 * the view draws. The label starts as the pin name, the colour as blue, the category colour as
 * null, the scheme as 0 and selected as false; the tooltip stays null until set. Options are
 * created on first access as an insertion-ordered set, so duplicate option names are dropped and
 * menus list them in the order they were added.
 */
package com.velrator.smc.tools.pins.ui.view.hugetop;

import java.util.LinkedHashSet;
import java.util.Set;

import javafx.beans.property.SimpleBooleanProperty;
import javafx.beans.property.SimpleIntegerProperty;
import javafx.beans.property.SimpleObjectProperty;
import javafx.beans.property.SimpleStringProperty;
import javafx.scene.paint.Color;

public class Pin {
	private int row;
	private int column;
	
	private String name;
	/**
	 * Function names offered in the pin's context menu; null until getOptions is first called.
	 */
	private Set<String> options;
	
	//Properties
	private SimpleStringProperty label;
	private SimpleObjectProperty<Color> color;
	private SimpleObjectProperty<Color> categoryColor;
	private SimpleIntegerProperty scheme;
	private SimpleBooleanProperty selected;
	private String tooltip;
	
	/*
	 * ===========
	 * 	CONSTR.
	 * ===========
	 */
	
	public Pin(int row, int column, String name) {
		this.row = row;
		this.column = column;
		this.name = name;
		// The label shows the pin name until a function is assigned.
		label = new SimpleStringProperty(name);
		color = new SimpleObjectProperty<>(BgaColorScheme.BLUE);
		categoryColor = new SimpleObjectProperty<>();
		selected = new SimpleBooleanProperty(false);
		scheme = new SimpleIntegerProperty(0);
	}
	
	/*
	 * ===========
	 * 	GETTERS
	 * ===========
	 */
	
	public int getRow() {
		return row;
	}

	public int getColumn() {
		return column;
	}

	public String getName() {
		return name;
	}

	public Set<String> getOptions() {
		// Created on demand so callers can add options without a null check.
		if (options == null) {
			options = new LinkedHashSet<>();
		}
		return options;
	}

	public SimpleStringProperty getLabel() {
		return label;
	}

	public SimpleObjectProperty<Color> getColor() {
		return color;
	}

	public SimpleObjectProperty<Color> getCategoryColor() {
		return categoryColor;
	}
	
	public SimpleIntegerProperty getScheme() {
		return scheme;
	}

	/**
	 * @return the selected property
	 */
	public SimpleBooleanProperty getSelected() {
		return selected;
	}

	/**
	 * Gets the tooltip
	 *
	 * @return the tooltip
	 */
	public String getTooltip() {
		return tooltip;
	}

	/**
	 * Sets the tooltip
	 *
	 * @param tooltip the tooltip to set
	 */
	public void setTooltip(String tooltip) {
		this.tooltip = tooltip;
	}

	
}

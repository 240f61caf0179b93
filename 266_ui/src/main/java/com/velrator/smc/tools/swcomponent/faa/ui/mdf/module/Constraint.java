/*
 * Holds a constraint element: its messages, the action to take when it fails, and a formula.
 * isValid fills the formula's ${...} tokens with property selections, or with a disabled marker,
 * from the shared ModuleInfo and asks JavaScriptEvaluator whether the result holds. Whether a
 * reference counts as disabled depends on the parent: under a Binding the property's action type
 * decides, otherwise the property's own disabled state does. The effective flag is only stored
 * here for callers to set and read.
 */
package com.velrator.smc.tools.swcomponent.faa.ui.mdf.module;

import com.velrator.smc.tools.swcomponent.faa.ui.mdf.service.JavaScriptEvaluator;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.w3c.dom.Element;

public class Constraint extends AbstractNode {
	private String display;
	private String jaDisplay;
	private String actionOnFail;

	private String formula;

	private final static Pattern token = Pattern.compile("\\$\\{.[^\\{\\}]*\\}");
	private static final String getSelectionToken = "getSelection(";

	private boolean isEffective;

	public Constraint(final Element element, final AbstractNode parent) {
		super(parent);
		this.display = element.getAttribute(Constants.attDisplay);
		this.jaDisplay = element.getAttribute(Constants.attJaDisplay);
		this.actionOnFail = element.getAttribute(Constants.attActionOnFail);
		// The formula is the text of the first child node, so the element must have at least one
		// child.
		this.formula = element.getChildNodes().item(0).getTextContent();
	}

	public void setBindingEffective(final boolean bindingEffective) {
		this.isEffective = bindingEffective;
	}

	public boolean getBindingEffective() {
		return this.isEffective;
	}

	public String getDisplay() {
		return this.display;
	}

	public String getJaDisplay() {
		return this.jaDisplay;
	}

	/**
	 * The match is case-sensitive: only "disable" and "error" are recognised, and any other text,
	 * including an absent attribute, gives None.
	 */
	public ActionType getActionOnFail() {
		if ("disable".equals(this.actionOnFail)) {
			return ActionType.Disable;
		} else if ("error".equals(this.actionOnFail)) {
			return ActionType.Error;
		} else {
			return ActionType.None;
		}
	}

	public String getFormula() {
		return this.formula;
	}

	// Substitutes the referenced property selections into the formula and evaluates it.
	public boolean isValid() {
		String scriptText = this.formula;
		final Matcher matcher = token.matcher(formula);
		// A formula that is exactly "true" passes without any property lookups.
		if ("true".equals(formula)) {
			return true;
		}
		while (matcher.find()) {
			String id = matcher.group().substring(2, matcher.group().length() - 1/*
																				 * the
																				 * last
																				 * charactor
																				 */);
			// ${getSelection(p)} is always replaced with p's selection, whether or not p is
			// supported; for example "${getSelection(p)} == 'x'" with selection "x" becomes "x ==
			// 'x'".
			if (id.startsWith(getSelectionToken)) {
				final String propertyId = id.substring(getSelectionToken.length(), id.length() - 1);
				scriptText = scriptText.replace(matcher.group(),
						moduleInfo.getProperty(propertyId).getSelection());
				continue;
			}

			// Any other reference to an unsupported property fails the whole constraint at once.
			if (!moduleInfo.getProperty(id).isSupport()) {
				return false;
			}

			if (getParent() instanceof Binding) {
				if (moduleInfo.getProperty(id).getActionType().equals(ActionType.Disable)) {
					scriptText = scriptText.replaceAll("\\$\\{" + id + "}", "SMC_FAA_DISABLE");
				} else {
					scriptText = scriptText.replaceAll("\\$\\{" + id + "}",
							Matcher.quoteReplacement(moduleInfo.getProperty(id).getSelection()));
				}
			} else {
				// get deisabled state from property by self.
				if (moduleInfo.getProperty(id).isDisabled()) {
					scriptText = scriptText.replaceAll("\\$\\{" + id + "}", "SMC_FAA_DISABLE");
				} else {
					scriptText = scriptText.replaceAll("\\$\\{" + id + "}",
							Matcher.quoteReplacement(moduleInfo.getProperty(id).getSelection()));
				}
			}
		}

		return JavaScriptEvaluator.getInstance().performEvaluator(scriptText);
	}
}

/*
 * Holds one binding element from a module description: its id, type, key, value, priority id and
 * isr attributes, plus at most one constraint. The value may contain ${id} tokens. getActualValue
 * replaces each token with the named property's current selection from the ModuleInfo, then has
 * JavaScriptEvaluator compute the result. setModuleInfo must be called before getActualValue or
 * the constraint is checked, because both read moduleInfo. A refresh callback can be attached for
 * code that tracks whether the binding is in effect.
 */
package com.velrator.smc.tools.swcomponent.faa.ui.mdf.module;

import com.velrator.smc.tools.swcomponent.faa.ui.mdf.service.JavaScriptEvaluator;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class Binding extends AbstractNode {

	private String id;

	private String type;

	private String key;

	private String value;

	private String priorityId;

	private String isr;

	private Constraint constraint;

	private IBindingRefresh bindingRefresh;

	/**
	 * Matches ${...} tokens: a dollar sign and an opening brace, one character of any kind, then
	 * any run without braces up to the closing brace.
	 */
	private final static Pattern token = Pattern.compile("\\$\\{.[^\\{\\}]*\\}");

	public Binding(final Element element, final AbstractNode parent) {
		super(parent);
		this.id = element.getAttribute(Constants.attId);
		this.type = element.getAttribute(Constants.attType);
		this.key = element.getAttribute(Constants.attKey);
		this.value = element.getAttribute(Constants.attValue);
		this.isr = element.getAttribute(Constants.attISR);
		this.priorityId = element.getAttribute(Constants.attPriorityId);

		// getElementsByTagName searches all descendants, so only the first match in document order
		// is taken. It is kept only if it is a direct child of this binding; otherwise the binding
		// has no constraint.
		final NodeList conditionList = element.getElementsByTagName(Constants.eleConstraint);
		if (conditionList != null && conditionList.getLength() > 0) {
			final Element conditionElement = (Element) conditionList.item(0);
			if (conditionElement.getParentNode().equals(element)) {
				constraint = new Constraint(conditionElement, this);
			}
		}
	}

	public void setBindingRefresh(final IBindingRefresh bindingRefresh) {
		this.bindingRefresh = bindingRefresh;
	}

	public IBindingRefresh getBindingRefresh() {
		return this.bindingRefresh;
	}

	/**
	 * Passes the ModuleInfo on to the constraint so that its isValid can look up properties.
	 */
	@Override
	public void setModuleInfo(final ModuleInfo moduleInfo) {
		super.setModuleInfo(moduleInfo);
		if (this.constraint != null) {
			this.constraint.setModuleInfo(moduleInfo);
		}
	}

	public String getPriorityId() {
		return this.priorityId;
	}

	public String getId() {
		return this.id;
	}

	public String getType() {
		return this.type;
	}

	public String getIsr() {
		return this.isr;
	}

	public String getKey() {
		return this.key;
	}

	public String getValue() {
		return this.value;
	}

	public Constraint getConstraint() {
		return this.constraint;
	}

	/**
	 * Example: value "${a}*2" with property a selected as "4" becomes "4*2" before evaluation.
	 * Tokens for properties that are not supported stay in the text as written. Every id
	 * referenced in a token must exist in moduleInfo.
	 */
	public String getActualValue() {
		String scriptText = this.value;
		final Matcher matcher = token.matcher(this.value);
		while (matcher.find()) {
			final String id = matcher.group().substring(2, matcher.group().length() - 1/*
																						 * the
																						 * last
																						 * charactor
																						 */);
			if (moduleInfo.getProperty(id).isSupport()) {
				// quoteReplacement keeps any $ or backslash in the selection from being read as a
				// group reference by replaceAll.
				scriptText = scriptText.replaceAll("\\$\\{" + id + "}", Matcher.quoteReplacement(moduleInfo.getProperty(id).getSelection()));
			}
		}

		return JavaScriptEvaluator.getInstance().getActrualValue(scriptText);
	}

}

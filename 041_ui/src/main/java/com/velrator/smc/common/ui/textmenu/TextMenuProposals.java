/*
 * Acts as a JFace content-assist completion proposal that, when applied, hands its stored model
 * object to a TextMenu widget rather than editing the document. Each getter returns a value fixed
 * at construction.
 */
package com.velrator.smc.common.ui.textmenu;

import org.eclipse.jface.text.IDocument;
import org.eclipse.jface.text.contentassist.ICompletionProposal;
import org.eclipse.jface.text.contentassist.IContextInformation;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Point;

public class TextMenuProposals implements ICompletionProposal {
	private Object model;
	private Image image;
	private String fDisplayString;
	private IContextInformation contextInformation;
	private TextMenu widget;
	private String additionalProposalInfo;

	public TextMenuProposals(Object model, TextMenu widget, Image image,
			String displayString, IContextInformation contextInformation, String addProposalInfo) {
		this.model = model;
		this.image = image;
		this.contextInformation = contextInformation;
		this.widget = widget;
		this.fDisplayString = displayString;
		this.additionalProposalInfo = addProposalInfo;
	}

	public void apply(IDocument document) {
		// The document argument is ignored; the chosen value reaches the UI only through the
		// widget's setValue.
		widget.setValue(model);
	}

	public Point getSelection(IDocument document) {
		// Reports offset 0 with zero length for any document, since apply inserts no text.
		return new Point(0, 0);
	}

	public String getAdditionalProposalInfo() {
		return this.additionalProposalInfo;
	}

	public String getDisplayString() {
		return fDisplayString;
	}

	public Image getImage() {
		return this.image;
	}

	public IContextInformation getContextInformation() {
		return this.contextInformation;
	}

}

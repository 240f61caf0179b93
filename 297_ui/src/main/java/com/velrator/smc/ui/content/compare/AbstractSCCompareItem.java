/*
 * Base class for one side of a text compare. It holds a fixed string as the item's initial content
 * and serves it to the compare framework as a byte stream through BufferedContent. Naming and
 * writing back are left to subclasses. The modification time is taken once at construction, and
 * all instances share one lazily created icon.
 */
package com.velrator.smc.ui.content.compare;

import java.io.ByteArrayInputStream;
import java.io.InputStream;

import org.eclipse.compare.BufferedContent;
import org.eclipse.compare.CompareUI;
import org.eclipse.compare.IEditableContent;
import org.eclipse.compare.IModificationDate;
import org.eclipse.compare.ITypedElement;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.swt.graphics.Image;

abstract class AbstractSCCompareItem extends BufferedContent
		implements ITypedElement, IModificationDate, IEditableContent {
	private String buffer;
	private long time;
	private boolean editable;
	private static Image image;

	AbstractSCCompareItem(String buffer, boolean editable) {
		this.buffer = buffer;
		this.editable = editable;
		this.time = System.currentTimeMillis();
	}

	@Override
	protected InputStream createStream() throws CoreException {
		// BufferedContent calls this only when it holds no content of its own, so edits stored
		// through setContent take precedence over this buffer.
		return new ByteArrayInputStream(buffer.getBytes());
	}

	@Override
	public long getModificationDate() {
		return this.time;
	}

	@Override
	public Image getImage() {
		// The image is static and shared by every item, so it is recreated if some viewer has
		// disposed it.
		if (image == null || image.isDisposed()) {
			image = CompareUI.DESC_CTOOL_NEXT.createImage();
		}
		return image;
	}

	@Override
	public String getType() {
		return "txt";
	}

	@Override
	public boolean isEditable() {
		return this.editable;
	}

	@Override
	public ITypedElement replace(ITypedElement dest, ITypedElement src) {
		return null;
	}

	public abstract void writeFile();
}

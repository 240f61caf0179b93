/*
 * Compare item backed by a file path outside the workspace. It is named after the path's last
 * segment, and writeFile replaces the file's content with the item's current bytes, written with
 * the encoding given at construction.
 */
package com.velrator.smc.ui.content.compare;

import com.velrator.smc.SMCPlugin;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;

import org.eclipse.core.runtime.Path;

class SCFileCompareItem extends AbstractSCCompareItem {
	private Path conflictFilePath;
	private String encode;

	SCFileCompareItem(String buffer, Path conflictFilePath, boolean editable, String encode) {
		super(buffer, editable);
		this.encode = encode;
		this.conflictFilePath = conflictFilePath;
	}

	@Override
	public String getName() {
		return this.conflictFilePath.lastSegment();
	}

	@Override
	public void writeFile() {
		File conflictFile = this.conflictFilePath.toFile();
		// Nothing is written if the file no longer exists, and write errors are logged rather than
		// thrown.
		if (conflictFile.exists()) {
			byte[] bytes = getContent();

			try (Writer writer = new OutputStreamWriter(new FileOutputStream(conflictFile), encode);) {
				writer.write(new String(bytes));
				writer.flush();
			} catch (IOException e) {
				SMCPlugin.logException("Fail to save change", e);
			}
		}
	}

}

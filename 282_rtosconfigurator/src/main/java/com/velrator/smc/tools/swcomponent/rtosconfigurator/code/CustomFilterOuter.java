/*
 * File filters that choose what a backup copies: one matches a file by name, one matches a
 * directory by name, and a composite accepts a path when any of its filters does. Names are
 * compared ignoring case.
 */
package com.velrator.smc.tools.swcomponent.rtosconfigurator.code;

import java.io.File;
import java.io.FileFilter;
import java.util.ArrayList;
import java.util.List;

public class CustomFilterOuter {

	public class IncludeFileFilter implements FileFilter {

		protected final String name;

		public IncludeFileFilter(String name) {
			this.name = name.toLowerCase();
		}

		@Override
		public boolean accept(File pathname) {
			if (pathname.isDirectory()) {
				return false;
			}
			if (pathname.getName().equalsIgnoreCase(this.name)) {
				return true;
			} else {
				return false;
			}
		}
	}

	public class IncludeDirFileFilter implements FileFilter {

		protected final String name;
		/**
		 * Read only by the composite filter, which uses it to let the directory's direct children
		 * through as well.
		 */
		protected final boolean copyAllSub;

		public IncludeDirFileFilter(String name, boolean copyAllSub) {
			this.name = name.toLowerCase();
			this.copyAllSub = copyAllSub;
		}

		@Override
		public boolean accept(File pathname) {
			if (!pathname.isDirectory()) {
				return false;
			}
			if (pathname.getName().equalsIgnoreCase(this.name)) {
				return true;
			} else {
				return false;
			}
		}
	}

	public class CustomFileFilterInner implements FileFilter {

		List<FileFilter> fileFilters = new ArrayList<FileFilter>();

		public CustomFileFilterInner(FileFilter... fileFilters) {
			for (FileFilter fileFilter : fileFilters) {
				// Null entries are skipped, so a composite built only from nulls accepts nothing.
				if (fileFilter != null) {
					this.fileFilters.add(fileFilter);
				}
			}
		}

		@Override
		public boolean accept(File pathname) {
			for (FileFilter fileFilter : this.fileFilters) {

				FileFilter temp = fileFilter;
				if (fileFilter instanceof IncludeDirFileFilter) {
					if (pathname.getName().equalsIgnoreCase(((IncludeDirFileFilter) fileFilter).name)) {
						// When a matching directory allows all its children, a file filter is
						// added for each direct child's name, so files with those names are
						// accepted by later calls wherever they sit.
						if (((IncludeDirFileFilter) fileFilter).copyAllSub && pathname.isDirectory()) {
							// accept every file directly inside this directory as well
							for (File tempFile : pathname.listFiles()) {
								IncludeFileFilter includeFileFilter = new IncludeFileFilter(tempFile.getName());
								this.fileFilters.add(includeFileFilter);
							}
						}
					}
				}

				if (temp.accept(pathname)) {
					return true;
				}

			}

			return false;
		}
	}
}

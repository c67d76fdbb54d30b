package com;

import java.io.File;

import javax.swing.filechooser.FileFilter;

/**
 * File chooser filter that shows folders and text files (*.txt), so the input files can be picked.
 */
public class TextFilter extends FileFilter {

	@Override
	public boolean accept(File f) {
		// Folders stay visible so the user can browse into them.
		return f.isDirectory() || f.getName().toLowerCase().endsWith(".txt");
	}

	@Override
	public String getDescription() {
		return "Text Files (*.txt)";
	}

}

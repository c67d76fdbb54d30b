package com;

import java.io.File;

import javax.swing.filechooser.FileView;

/**
 * File chooser view that names the type of a text file; other files keep the look and feel's type.
 */
public class TextFileView extends FileView {

	@Override
	public String getTypeDescription(File f) {
		if (f.getName().toLowerCase().endsWith(".txt")) {
			return "Text File";
		}
		return null;
	}

}

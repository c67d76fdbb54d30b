/*
 * Opens a packed window, visible at once, whose single label asks the user to accept the terms.
 */
package com;

import javax.swing.JFrame;
import javax.swing.JLabel;

public class ErrorJFrame extends JFrame {
	
	private static final long serialVersionUID = 1L;

	public ErrorJFrame(){
		add(new JLabel("Accept the Terms the Conditions"));
		this.pack();
		this.setVisible(true);
	}
	
}

package com;

import javax.swing.JFrame;
import javax.swing.JLabel;

/**
 * Frame shown when no file is chosen.
 *
 */
public class RejectFrame extends JFrame{
	
	private static final long serialVersionUID = 1L;
	
	public RejectFrame() {
		add(new JLabel("No File Choosen"));
		pack();
		// Shown as soon as it is built. No close operation is set, so closing only hides it.
		setVisible(true);
	}

}

/*
 * Opens a packed window, visible at once, that shows the given message text in one label.
 */
package com;

import javax.swing.JFrame;
import javax.swing.JLabel;

public class ExceptionJFrame extends JFrame {
	
	private static final long serialVersionUID = 1L;

	public ExceptionJFrame(String message){
		add(new JLabel(message));
		this.pack();
		this.setVisible(true);
	}
    
}

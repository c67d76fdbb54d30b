package com;

import java.awt.Desktop;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Creates the JFrame, which will get the link of the report created after Validation of Nach File.
 *
 */
public class SuccessJFrame extends JFrame implements ActionListener{
	
	/**
	 * Set by the constructors; uri2 stays null when only one report is shown.
	 */
	URI uri1,uri2;
	JButton button1;
	JButton button2;
	JPanel myPanel;
	
	private static final long serialVersionUID = 1L;
	JLabel myLabel;
	
	SuccessJFrame(){
	}
	
	/**
	 * Displays the link of a single report in a frame.
	 * 
	 * @param flag
	 * @param file1 Summary Report
	 * @throws URISyntaxException
	 */
	SuccessJFrame(int flag, String file1) throws URISyntaxException{
		
		myLabel = new JLabel("File Validation is Done, refer the files");
		
		// The button label shows "%20" turned back into spaces. The URI is built from the encoded
		// string, because URI rejects a raw space with URISyntaxException.
		String suc = file1;
		if(file1.contains("%20")){
			suc = file1.replace("%20", " ");
		}
		
		uri1=new URI(file1);
		button1= new JButton(suc);
		button1.addActionListener(this);
		myPanel = new JPanel();
		myPanel.add(myLabel);
		myPanel.add(button1);
		// The visible window is a separate JFrame; this object serves only as the buttons'
		// listener.
		JFrame frame=new JFrame("Success");
		frame.add(myPanel);
		frame.pack();
		frame.setVisible(true);
		// setSize replaces the packed size, so the window is always 1000 by 300.
		frame.setSize(1000, 300);
	}
	
	/**
	 * Displays the link of the SummaryReport and DetailedReport in a frame 
	 * 
	 * @param flag
	 * @param file1 Summary Report
	 * @param file2 Detailed Report
	 * @throws URISyntaxException
	 */
	SuccessJFrame(int flag, String file1, String file2) throws URISyntaxException{
		
		myLabel = new JLabel("FIle Validation is Done, refer the files");
		
		// Same decoding as the single-report frame, done for each path.
		String one = file1;
		if(file1.contains("%20")){
			one = file1.replace("%20", " ");
		}
		
		String two = file2;
		if(file2.contains("%20")){
			two = file2.replace("%20", " ");
		}
		
		uri1 = new URI(file1);
		uri2 = new URI(file2);
		
		button1= new JButton(one);
		button1.addActionListener(this);
		
		button2 = new JButton(two);
		button2.addActionListener(this);
		
		myPanel= new JPanel();
		myPanel.add(myLabel);
		myPanel.add(button1);
		myPanel.add(button2);
		
		JFrame frame = new JFrame("Success");
		frame.add(myPanel);
		frame.pack();
		frame.setSize(1000, 300);
		frame.setVisible(true);
	}
	
	/**
	 * Opens the specified link, when clicked on the link.
	 * 
	 * @param e the action event
	 */
	@Override
	public void actionPerformed(ActionEvent e) {
		// Both buttons share this listener, so the event source picks the URI. With one report,
		// button2 is null and never matches.
		if(e.getSource() == button1){
			open(uri1);
		}
		if(e.getSource() == button2){
			open(uri2);
		}		
	}
	
	/**
	 * Opens the URI with the desktop's default application.
	 * 
	 * @param uri URI link
	 */
	public static void open(URI uri) {
	    // Without desktop support nothing opens and nothing is reported. An IOException from the
	    // handler is only printed.
	    if (Desktop.isDesktopSupported()) {
	      try {
	        Desktop.getDesktop().browse(uri);
	      } catch (IOException e) {
	        e.printStackTrace();
	      }
	    }
	  }
}

/*
 * Shows a help window holding a manual image and a button, and opens the bundled PDF user manual
 * in the desktop's default handler when the button is clicked. The constructor builds and shows a
 * separate frame titled "Help" and registers this object as the button's listener. When the manual
 * resource is inside a jar, it is first copied to a temporary file so it has a real file path.
 */
package com;

import java.awt.Color;
import java.awt.Desktop;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

public class HelpJFrame extends JFrame implements ActionListener{

	private static final long serialVersionUID = 1L;
    /**
     * This field initializer runs before the constructor body. If the image is missing, the label
     * gets a null icon and shows no image.
     */
    JLabel newHelpImage = new JLabel("", createImageIcon("/images/User_Manual_Img.PNG", "NACH"), SwingConstants.LEFT);
	JPanel newPanel = new JPanel(new FlowLayout());
	JButton helpButton;
	
 public HelpJFrame() {

    newPanel.setBackground(Color.WHITE);
    helpButton = new JButton("Detailed User Manual");
    helpButton.addActionListener(this);
    newPanel.add(newHelpImage);
    newPanel.add(helpButton);
    JFrame frame = new JFrame("Help");
    frame.add(newPanel);
    frame.pack();
    frame.setVisible(true);
    frame.setSize(1000, 300);
    frame.pack();
    frame.setVisible(true);
 }
 
 /** Returns an ImageIcon, or null if the path was invalid. */
 protected ImageIcon createImageIcon(String path,
                                     String description) {
     URL imgURL = getClass().getResource(path);
     if (imgURL != null) {
         return new ImageIcon(imgURL, description);
     } else {
         System.err.println("Couldn't find file: " + path);
         return null;
     }
 }
 
@Override
public void actionPerformed(ActionEvent e) {
    // Only clicks from the manual button are handled; other sources are ignored.
    if (e.getSource() == helpButton) {
	   		
		String manual = "/images/User Manual - ECS File Validator_V_1.0.pdf";
   		
		try {
		    // A missing resource throws, and the exception is printed.
		    File relativeFile = manualFile(manual);
		   
		    System.out.println("RelativeFile.."+relativeFile.getPath());
            open(relativeFile.toURI());

		} catch (Exception ex) {
		    ex.printStackTrace();
		}
	}
}

/**
 * The manual as a file on disk. Inside a jar the resource is no file of its own, so it is copied
 * to a temporary file first.
 */
static File manualFile(String resource) throws IOException, URISyntaxException {
    URL url = HelpJFrame.class.getResource(resource);
    // A "file" URL means the app is running from a classes directory, so the resource can be used
    // in place.
    if (url.getProtocol().equals("file")) {
        return new File(url.toURI());
    }
    // The ".pdf" suffix lets the desktop pick a PDF viewer. deleteOnExit removes the copy when the
    // JVM ends.
    File copy = File.createTempFile("User Manual", ".pdf");
    copy.deleteOnExit();
    try (InputStream in = url.openStream()) {
        // REPLACE_EXISTING is required because createTempFile has already created the empty file,
        // and Files.copy would otherwise fail.
        Files.copy(in, copy.toPath(), StandardCopyOption.REPLACE_EXISTING);
    }
    return copy;
}

public static void open(URI uri) {
    // When the desktop API is unsupported, nothing opens and no error is reported.
    if (Desktop.isDesktopSupported()) {
      try {
    	  System.out.println("file path is.."+new File(uri).getPath());
        Desktop.getDesktop().browse(uri);
      } catch (IOException e) {
        e.printStackTrace();
      }
    } 
  }
}

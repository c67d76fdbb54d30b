/*
 * Builds a maximized Swing window for checking text files: a header row, a table of up to ten
 * chosen files with a Browse button beside an audit log, and a disclaimer with an accept box and a
 * Validate button. Browse fills column 0 with the chosen files and enables Validate, and Validate
 * runs validateTheFile on each file only while the box is ticked. validateTheFile checks the size,
 * that the path is a file and the dash-separated name, reads the lines into a map keyed from 1,
 * and hands them to HeaderRecordValidation along with the shared table. Status text written into
 * the table decides the HighlightRenderer colours, and a double click on the table passes it to
 * ReportGeneration.
 */
package com;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.BufferedReader;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URISyntaxException;
import java.net.URL;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashMap;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextPane;
import javax.swing.border.EmptyBorder;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;
import javax.swing.text.DefaultStyledDocument;
import javax.swing.text.StyleContext;

/**
 * The java class has responsibility of creating the Graphical User interface
 * and Handling the Error and correct messages.  The layout of the GUI is  
 * The main Grid is an array of 3 * 3 Grid with no visible border.
 */
public class FileValidatorInSwing  implements ActionListener {
	
	
	/**
	 * The multiple generic constrains to create the Grid.
	 */
	private static final Insets insets = new Insets(0, 0, 0, 0);
	/**
	 * The Browse file button to open the JAVA file chooser.
	 */
	private JButton browseFile;
	/**
	 * The Java File chooser Object.
	 */
	private JFileChooser fileChooser;
	/**
	 * The File[] object which would store all the files selected for validation
	 */
	private File[] files;
	
	/**
	 * The user cannot edit or select cells, so every file, status and count cell is written by
	 * this class or by the validators it passes the table to.
	 */
	private JTable table;
	/**
	 * Backs the table with ten rows and six columns; the two trailing columns stay in this model
	 * after they are removed from the view.
	 */
	private Object[][] data;
	/**
	 * accept Box
	 */
	private JCheckBox acceptBox;
	/**
	 * The Submit button. 
	 */
	private JButton validateButton;
	
	/**
	 * Running log beside the table: Browse resets it, and each validation step appends to it.
	 */
	private JTextArea auditDetails;
	
	/**
	 * Must match the literal HighlightRenderer compares against, or the yellow in-progress colour
	 * no longer appears.
	 */
	private String CONSTANT_PROCESSING_FILE = "Processing File";
	
	/**
	 * Must match the literal HighlightRenderer compares against, or finished rows no longer turn
	 * green.
	 */
	private String CONSTANT_PROCESSING_COMPLETE = "Completed";
	
	/**
	 * View column model, taken after two columns are removed, so renderers are installed only on
	 * the four shown columns.
	 */
	TableColumnModel colModel;
	
	JPanel helpPanel;
	
	JLabel nachLabel;
	
	/**
	 * actionPerformed recognises this button by reference to open the help window.
	 */
	JButton newHelpButton;
	
     /**
    	     * The main method which gets invoked first during application start	
    	  */
    	 public static void main(String[] args) {
			FileValidatorInSwing fvInSwing = new FileValidatorInSwing();
			 fvInSwing.createAndShowGUI();
    	}
		
		/**
		 * The method creates the GUI of the FileValidator project.
		 * The out layout is decided to be as below
		 *							Logo || Title || NACH logo and Help button
		 *							file status table with Browse button || audit details
		 *							DISCLAIMER
		 *					accept check box and Validate button
		 */
		private void createAndShowGUI() {
			// Create the Frame to Hold the Input to the Grid.
			// Each grid will hold it's data into rows and coloumns
			JFrame frame = new JFrame("File Validator v4.0");
			// Exit the application when the frame is closed.
			frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
			// use a grid bag layout.
			frame.setLayout(new GridBagLayout());    
			
			// Each row places its parts at its own gridy of 0, 1 or 2, so the grid position comes
			// from those values and not from the order of these calls.
			createFirstLineGrid(frame);
			createSecondLineGrid(frame);
			createThirdLineGrid(frame);
			
			// The logo must be on the classpath: createImageIcon returns null when it is missing,
			// and getImage is then called on that result.
			ImageIcon icon = createImageIcon("/images/LogoWithTCS.png", "Logo");
			frame.setIconImage(icon.getImage());
			frame.setBackground(Color.WHITE);
			frame.getContentPane().setBackground(Color.WHITE);
			// Maximizing before setVisible makes the window open filling the screen.
			frame.setExtendedState( JFrame.MAXIMIZED_BOTH );
			frame.setVisible(true);
			
		}
		
		/**
		 * Weights of 1.0 in both directions let the table, audit and disclaimer panels take the
		 * frame's spare space; no insets or padding are added.
		 */
		private static void addComponent(Container container, Component component, int gridx, int gridy, int gridwidth, int gridheight, int anchor, int fill) {
		    GridBagConstraints gbc = new GridBagConstraints(gridx, gridy, gridwidth, gridheight, 1.0, 1.0, anchor, fill, insets, 0, 0);       
		    container.add(component, gbc);
		   }
		
		    /**
		     * Same as addComponent but with zero weights, so the header parts keep their preferred
		     * size and do not grow with the window.
		     */
		    private static void addComponentForGrid1(Container container, Component component, int gridx, int gridy, int gridwidth, int gridheight, int anchor, int fill) {
		    GridBagConstraints gbc = new GridBagConstraints(gridx, gridy, gridwidth, gridheight, 0.0, 0.0, anchor, fill, insets, 0, 0);       
		    container.add(component, gbc);
		   }
		   
		 protected void createFirstLineGrid(JFrame frame) {
			 helpPanel = new JPanel();
			 nachLabel = new JLabel("", createImageIcon("/images/nachLogo.jpg", "NACH"), JLabel.LEFT);
			 newHelpButton = new JButton("Help");
			 newHelpButton.setBorderPainted(false); 
			 newHelpButton.setOpaque(false);
			 // The same actionPerformed handles this button, Browse and Validate, telling them
			 // apart by event source.
			 newHelpButton.addActionListener(this);
			 newHelpButton.setIcon( createImageIcon("/images/help.jpg", "NACH"));
			 newHelpButton.setBackground(Color.WHITE);
			 
			 helpPanel.add(nachLabel);
			 helpPanel.add(newHelpButton);
			 helpPanel.setBackground(Color.WHITE);
			 // The help panel takes column 2 of row 0, above the audit panel; the logo and title
			 // take columns 0 and 1.
			 addComponentForGrid1(frame, helpPanel, 2, 0, 1, 1, GridBagConstraints.NORTHEAST, GridBagConstraints.FIRST_LINE_START);
			 
			 ImageIcon icon = createImageIcon("/images/Logo.gif", "Logo");
			 JLabel imageLabel = new JLabel(icon, JLabel.LEFT);
			 addComponentForGrid1(frame, imageLabel, 0, 0, 1, 1, GridBagConstraints.NORTHWEST, GridBagConstraints.FIRST_LINE_START);
				
			 JLabel titleLabel = new JLabel("ECS DR / CR File Validator v 4.0");
			 titleLabel.setFont(new Font("Times", Font.BOLD, 26));
			 addComponentForGrid1(frame, titleLabel, 1, 0, 1, 1, GridBagConstraints.CENTER, GridBagConstraints.FIRST_LINE_START);
		 }
		 
		 protected void createSecondLineGrid(JFrame frame) {
			 			
				// Ten rows bound how many files can be shown; ChangeListener trims chooser
				// selections to ten to match.
				data = new Object[10][6];
				 
				String[] columns = new String[] {
		                "File Name", "Status", "Total Records", "Error Records", "files gen1", "files gen2"
		            };
		  
				table = new JTable(data, columns);
				// Disabling blocks only user selection and editing; setValueAt calls still update
				// the cells.
				table.setEnabled(false);
				// After the first removal the former fifth column shifts to index 4, so removing
				// index 4 twice hides both "files gen" columns while the model keeps all six.
				table.removeColumn(table.getColumnModel().getColumn(4));
				table.removeColumn(table.getColumnModel().getColumn(4));
				// Integer division runs first: a preferred width of 300 gives 300 / 4 = 75, then
				// 75 * 6.7 = 502.5, rounded to 503 pixels for the file name column.
				table.getColumnModel().getColumn(0).setPreferredWidth(Math.round(table.getPreferredSize().width / 4 * 6.7f));
				table.addMouseListener(new MouseAdapter() {
								   @Override
								   public void mouseReleased(MouseEvent evt) {
								      // Only a double click acts; the event and table go to a new
								      // ReportGeneration each time.
								      if (evt.getClickCount() == 2){
								    	  
								    	  new ReportGeneration().tableMouseReleased(evt, table);
								      }}});
				table.setBackground(Color.WHITE);
				colModel = table.getColumnModel();
								
				browseFile = new JButton("Browse...");
				browseFile.addActionListener(this);
				
				fileChooser = new JFileChooser();
				// With the accept-all filter turned off, TextFilter is the only filter offered.
				fileChooser.addChoosableFileFilter(new TextFilter());
				fileChooser.setAcceptAllFileFilterUsed(false);
				fileChooser.setMultiSelectionEnabled(true);
				fileChooser.setFileView(new TextFileView());
				// Trims selections larger than ten before the dialog returns them.
				fileChooser.addPropertyChangeListener(new ChangeListener());
				
				JPanel secondGridPanel = new JPanel(new BorderLayout());
				secondGridPanel.setBorder(new EmptyBorder(10,10,10,10));
				secondGridPanel.add(new JScrollPane(table), BorderLayout.CENTER);
				secondGridPanel.setBackground(Color.WHITE);
				secondGridPanel.add(browseFile,BorderLayout.SOUTH);
				
				// The table panel spans columns 0 and 1 of row 1, leaving column 2 for the audit
				// panel.
				addComponent(frame, secondGridPanel, 0, 1, 2, 1, GridBagConstraints.CENTER, GridBagConstraints.BOTH);
				
				auditDetails = new JTextArea();
				auditDetails.setText("Please browse file for validation");
				auditDetails.setEditable(false);
				
				JScrollPane scroll = new JScrollPane (auditDetails);
				scroll.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS); //Horizontal scrollbar we use
				scroll.setVerticalScrollBarPolicy( JScrollPane.VERTICAL_SCROLLBAR_ALWAYS ); 
				
				JPanel thirdGridPanel = new JPanel(new BorderLayout());
				thirdGridPanel.setBorder(new EmptyBorder(10,10,10,10));
				thirdGridPanel.add(scroll, BorderLayout.CENTER);
				thirdGridPanel.setBackground(Color.WHITE);
				addComponent(frame, thirdGridPanel, 2, 1, 1, 1, GridBagConstraints.CENTER, GridBagConstraints.BOTH);
		 }
		 
		 protected void createThirdLineGrid(JFrame frame) {
				JPanel thirdGridPanel = new JPanel(new BorderLayout());
				thirdGridPanel.setPreferredSize(new Dimension(1200, 320));			
				thirdGridPanel.setBackground(Color.WHITE);
				thirdGridPanel.setBorder(new EmptyBorder(10,10,10,10));
				// Create a non-editable JTextPane
				
				StyleContext sc = new StyleContext();
		 		DefaultStyledDocument doc = new DefaultStyledDocument(sc);
				JTextPane textPane = new JTextPane(doc);
				textPane.setBackground(new Color(245, 245, 240));
				textPane.setBorder( BorderFactory.createLineBorder(Color.BLACK));
				textPane.setEditable(false);
				// Setting the HTML content type before setText makes the disclaimer markup render
				// instead of showing as tags.
				textPane.setContentType("text/html");
				
				JScrollPane setScroll = new JScrollPane(textPane);
				setScroll.setSize(new Dimension(1200, 100));
				
				textPane.setText(disclaimerData());
				
				thirdGridPanel.add(setScroll,BorderLayout.CENTER);
				
				JPanel thirdGridInnerPanel = new JPanel(new FlowLayout(FlowLayout.CENTER));
				thirdGridInnerPanel.setBackground(Color.WHITE);
				thirdGridInnerPanel.setBorder(BorderFactory.createLineBorder(Color.YELLOW));
				thirdGridInnerPanel.setPreferredSize(new Dimension(1200, 40));
				
				acceptBox = new JCheckBox("Accept the Terms & Conditions");
				acceptBox.setBackground(Color.WHITE);
				thirdGridInnerPanel.add(acceptBox);
				
				validateButton = new JButton("Validate");
				validateButton.addActionListener(this);
				// Validate stays disabled until Browse returns an approved selection.
				validateButton.setEnabled(false);
				thirdGridInnerPanel.add(validateButton);
				
				thirdGridPanel.add(thirdGridInnerPanel, BorderLayout.SOUTH);
				// The disclaimer block spans all three columns of row 2.
				addComponent(frame,thirdGridPanel, 0, 2, 3, 1, GridBagConstraints.CENTER,GridBagConstraints.BOTH);
		 }
		 
		 /**
		  * Returns fixed HTML for the disclaimer pane: a red heading and a bulleted list in Arial,
		  * independent of any state.
		  */
		 private String disclaimerData(){
			 String data = "<html><h2 style=\"color:red\">DISCLAIMER</h2>"+
			 				"<ul>"+													  
							 		"<li style=\"font-family:Arial\">Bank should understand the process and train all its user Institutions (Government and corporate users). </li>"+
							 		"<li style=\"font-family:Arial\">Post verification in the validator Banks/User Institutions should ensure necessary corrective action is taken in the file, the file validation will be done again in NACH system and incorrect files will be rejected. </li>"+
							 		"<li style=\"font-family:Arial\">If there is any change in the version NPCI will provide the latest version to the member bank who in turn should take care to provide the same to the end users.  It is the responsibility of the member banks and the user institutions for using the latest version of the validator. </li>"+
							 		"<li style=\"font-family:Arial\">It is the sole responsibility of the user institutions / Banks to make the necessary changes correctly.  Consequences of wrongful updation leading incorrect payment has to be borne by the user institution and the member Bank as may be the arrangement. </li>"+
							 		"<li style=\"font-family:Arial\">Getting the file validated in the validator does not tantamount to processing the file in NACH system, they have to process the file in NACH system separately post validation, the same should be notified to all the constituents.</li>"+
							 		"<li style=\"font-family:Arial\">The validator will only do the technical validation part that is file format, business validations are done at NACH application only. The presenting bank should ensure that the acknowledgement given by the system are positive, in case of negative acknowledgement (rejections) the bank should initiate necessary corrective action and re-upload the file.  Banks should take care not to upload duplicate files.</li>"+
			 			    "</ul>";
			 		 
			 return data;
		 }
		   
		  
		    
		    /**Returns an ImageIcon, or null if the path was invalid. */
			protected ImageIcon createImageIcon(String path, String description) {
		    	// A path with a leading slash is resolved from the classpath root, not from this
		    	// class's package.
		    	URL imgURL = this.getClass().getResource(path);
		        if (imgURL != null) {
		            return new ImageIcon(imgURL, description);
		        } else {
		            // A missing image is only reported on stderr; the null result reaches the
		            // caller.
		            System.err.println("Couldn't find file: " + path);
		            return null;
		        }
		    }
		
		    @Override
		    public void actionPerformed(ActionEvent e) {
		    	// The three source checks are separate ifs compared by reference, so an event
		    	// triggers only the branch for the component that fired it.
		    	if(e.getSource() == newHelpButton){
		    		File relativeFile;
		    		try {
		    			 // The manual path is resolved and printed, then HelpJFrame opens; any
		    			 // exception from either is printed and the main window keeps running.
		    			 relativeFile = HelpJFrame.manualFile("/images/User Manual - ECS File Validator_V_1.0.pdf");
		    			System.out.println("RelativeFile.."+relativeFile.getPath());
		    			new HelpJFrame();
		    		} catch (Exception ex) {
		    			ex.printStackTrace();
		    		} 
		    	}
		    	if(e.getSource() == browseFile){
		    		auditDetails.setText("Please browse file for validation");
		        	// getColumnCount counts only the four shown columns, so this pass blanks the
		        	// visible cells.
		        	for(int i = 0; i < table.getRowCount(); i++){
		        		for(int j = 0;j < table.getColumnCount(); j++){
		        			table.setValueAt("", i, j);
		        		}
		        	}
		        	// The model pass covers all six columns, including the two hidden ones, and
		        	// leaves every cell null, whatever the first pass wrote.
		        	for (int i = 0; i < table.getModel().getRowCount(); i++) {
		                for (int j = 0; j < table.getModel().getColumnCount(); j++) {
		                    table.getModel().setValueAt(null, i, j);

		                }

		            }
		        	// The dialog is modal; the code continues once the user approves or closes it.
		        	int returnVal = fileChooser.showOpenDialog(new JPanel());
		        	if(returnVal == JFileChooser.APPROVE_OPTION) {
		        	   files = fileChooser.getSelectedFiles();
		        	   validateButton.setEnabled(true);
		        	   for(int rowIndex = 0; rowIndex < files.length;rowIndex++){
		        		   // Row i holds the File object itself, which the table shows through its
		        		   // toString path.
		        		   table.setValueAt(files[rowIndex], rowIndex, 0);
		        	   }
		    	   }else{
		    		   // Any result other than approval, such as cancel, opens a RejectFrame and
		    		   // leaves files and the Validate button as an earlier Browse left them.
		    		   new RejectFrame();
		    	   }
		    	}
		    	if(e.getSource() == validateButton){
		    		// Validation needs both a selection and the ticked box; otherwise only a
		    		// message is logged, plus an ErrorJFrame when the box is unticked.
		    		if(files != null && files.length > 0){
		    			if(acceptBox.isSelected()){
		    				// Browse is disabled for the run and re-enabled after each file, and
		    				// the box is cleared, so another run needs the box ticked again.
		    				browseFile.setEnabled(false);
		    				int rowIndex = 0;
							try {
								
										for(; rowIndex < files.length; rowIndex++){
										 String status = validateTheFile(files[rowIndex], rowIndex);
										 browseFile.setEnabled(true);
										 acceptBox.setSelected(false);
										 
										 // Each status string from validateTheFile maps to a
										 // message and row status; "success" has no branch because
										 // validateTheFile already wrote "Completed".
										 if(status.equals("xml file")){
											 auditDetails.setText("Please upload the correct file, signed files are not accepted");
											 table.setValueAt("Signed files not accepted", rowIndex, 1);
										 }
										 if(status.equals("fileSize")){
											 auditDetails.setText("The file size should not exceed 9.5MB");
											 table.setValueAt("Error in Processing file", rowIndex, 1);
										 }
										 if(status.equals("failure")){
											 
											 // The red status is written first, then renderers are
											 // installed on every shown column so the new text is
											 // coloured.
											 table.setValueAt("Error in Processing file", rowIndex, 1);
											 Enumeration<TableColumn> colEnum = colModel.getColumns();
												while (colEnum.hasMoreElements()) {
												TableColumn c = colEnum.nextElement();
												c.setCellRenderer(new HighlightRenderer());
												}
										 }
										 if(status.equals("insufficient character")){
											 // Only the audit log changes here; validateTheFile
											 // has already set the row status to the error text.
											 auditDetails.append("\nThere should be atleast 133 characters and not more than 156 characters in each line of the file"); 
										 }
										 if(status.equals("notAFile")){
											 auditDetails.append("\nPlease upload a valid file");
											 table.setValueAt("Error in Processing file", rowIndex, 1);
										 }
										}
										fileChooser.repaint();

							} catch (URISyntaxException e1) {
								
								auditDetails.append(e1.getMessage());
								e1.printStackTrace();
							}
					    	
		    				
		    			}else{
		    				auditDetails.append("\nPlease select the Accept Terms and Conditions for Validation");
		    				new ErrorJFrame();
		    			}
		    		}else{
		    			auditDetails.append("Please select the files to Validate");
		    		}
		    		 
		    	}
		    	
		    }
		    /**
		     * Returns "fileSize", "notAFile", "failure", "xml file", "insufficient character" or
		     * "success", writing this row's status and record count along the way.
		     */
		    private String validateTheFile(File validateFile, int rowIndex) throws URISyntaxException {
				// Maps line number, counted from 1, to line text; it is filled only once the name
				// passes.
				HashMap<Integer, String> lines = new HashMap<Integer, String>();

				// The status cell turns yellow while this row is in progress, once the renderers
				// below are installed.
				table.setValueAt(CONSTANT_PROCESSING_FILE, rowIndex, 1);
				
				Enumeration<TableColumn> colEnum = colModel.getColumns();
				while (colEnum.hasMoreElements()) {
				TableColumn c = colEnum.nextElement();
				c.setCellRenderer(new HighlightRenderer());
				}
				
				auditDetails.append("\n" + validateFile + " picked up for file name validation.");
				try {
					// Files over 10,000,000 bytes (about 9.5 MB) are rejected before any name check or read.
					if(validateFile.length() > 10000000){
						return "fileSize";
					}else if(!validateFile.isFile()){
						return "notAFile";
					}
					// The stream is opened before the name check; the name-failure path and the
					// read path each close the reader.
					FileInputStream fstream = new FileInputStream(validateFile);

					// Get the object of DataInputStream
					DataInputStream in = new DataInputStream(fstream);
					BufferedReader br = new BufferedReader(new InputStreamReader(in));
					String strLine = "";
					// 1) check file name
					String[] fileName = validateFile.getName().split("-");
					int nameErrors =0;

					if (fileName.length == 7) {
						
						if (!(fileName[0].equals("ECS") || fileName[0].equals("NECS"))) {
							nameErrors++;
							auditDetails.append("\nFile name should start with ECS or NECS");
						}
						if (!(fileName[1].equals("CR") || fileName[1].equals("DR"))) {
							nameErrors++;
							auditDetails.append("\nFile can be only Credit / Debit");
						}
						// This pairing is rejected even though each part passes its own check
						// above.
						if (fileName[0].equals("NECS") && fileName[1].equals("DR")) {
							nameErrors++;
							auditDetails.append("\nNECS-DR files are not accepted");
						}
						// Part 2 must be exactly four characters long.
						if(fileName[2].length() != 4){
							nameErrors++;
							auditDetails.append("\nFile name should contain the bank short name");
						}
						// Today's date in the default time zone, in the same dd/MM/yyyy form the
						// name date is reshaped into.
						DateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
						Date date = new Date();
						String today = dateFormat.format(date);
						// Part 4 is taken as ddMMyyyy and reshaped to dd/MM/yyyy so it can be
						// compared with today's date. A part shorter than four characters is compared
						// as it is, and fails.
						String fileDate = fileName[4];
						// A six-character part such as "ddMMyy" becomes "dd/MM/yy", which never
						// equals today's four-digit-year form.
						if (fileDate.length() >= 4) {
						fileDate = fileDate.substring(0, 2) + "/"
								+ fileDate.substring(2, 4) + "/"
								+ fileDate.substring(4, fileDate.length());
						}
						if (!fileDate.equals(today)) {
							auditDetails.append("\nFile date is not the current date");
							nameErrors++;
						}
						// The last part must be exactly "INP.txt", so every accepted name ends in
						// "-INP.txt".
						if (!fileName[6].equals("INP.txt")) {
							auditDetails.append("\nFile should be *INP.txt");
							nameErrors++;
						}
					} else {
					// A wrong part count adds one error with no specific message; only the general
					// failure line is logged.
					nameErrors++;
					}
					// Every check runs before this test, so the log lists all name problems
					// together before the single "failure" result.
					if (nameErrors > 0) {
					auditDetails.append("\nFile Name validation failed.\n");
					br.close();
					return "failure";
					} else {
						auditDetails.append("\nFile Name validation passed.");
					}
					try {
						int i = 1;
						auditDetails.append("\nFile opened for validation.");
						// Keys run from 1 to n in read order; lines.size() later becomes the
						// record count.
						while ((strLine = br.readLine()) != null) {
							lines.put(i, strLine);
							i++;
						}
						br.close();
						
					} catch (IOException e) {
						auditDetails.append(e.toString());
						e.printStackTrace();
					}
				} catch (IOException e) {
					auditDetails.append(e.getMessage());
					e.printStackTrace();
				}
				// A first line starting with an XML declaration is treated as a signed file. An empty
				// file has no first line and goes on to validation, which rejects it.
				if (lines.get(1) != null && lines.get(1).startsWith("<?xml")) {
					return "xml file";
				}
				// HeaderRecordPropertyDetails.initializer is called before each validateFile call.
				HeaderRecordValidation hrv = new HeaderRecordValidation();
				HeaderRecordPropertyDetails.initializer();
				// The validator receives the table and row index, so it can write cells of this
				// row itself.
				String status = hrv.validateFile(lines,validateFile,table, rowIndex);
				auditDetails.append("\nFile validation done.");
				auditDetails.append("\nPlease click on the file to open the reports.\n");
				// The "Total Records" column gets the number of lines read.
				table.setValueAt(lines.size(), rowIndex, 2);
				
				if(status.equals("success")){
					
					table.setValueAt(CONSTANT_PROCESSING_COMPLETE, rowIndex, 1);
					Enumeration<TableColumn> colEnum1 = colModel.getColumns();
					while (colEnum1.hasMoreElements()) {
					TableColumn c = colEnum1.nextElement();
					c.setCellRenderer(new HighlightRenderer());
					}
					return "success";
				}else if(status.equals("insufficient characters")){
					table.setValueAt("Error in Processing file", rowIndex, 1);
					Enumeration<TableColumn> colEnum1 = colModel.getColumns();
					while (colEnum1.hasMoreElements()) {
					TableColumn c = colEnum1.nextElement();
					c.setCellRenderer(new HighlightRenderer());
					}
					return "insufficient character";
				}else{
					table.setValueAt("Error in Processing file", rowIndex, 1);
					Enumeration<TableColumn> colEnum1 = colModel.getColumns();
					while (colEnum1.hasMoreElements()) {
					TableColumn c = colEnum1.nextElement();
					c.setCellRenderer(new HighlightRenderer());
					}
					return "failure";
				}
				
			}
		   
		   /**
		    * Colours a cell from its text: yellow for in progress, green for done, red for errors,
		    * and red for a positive error count.
		    */
		   class HighlightRenderer extends DefaultTableCellRenderer {
				@Override
				public Component getTableCellRendererComponent(JTable table,
						Object value, boolean isSelected, boolean hasFocus, int row, int column) {
					Component comp = super.getTableCellRendererComponent(table, value, isSelected,	hasFocus, row, column);
					// DefaultTableCellRenderer hands back the same label for every cell, so the
					// colours are reset first; otherwise one cell's colour would carry over to the
					// next.
					comp.setBackground(Color.WHITE);
					comp.setForeground(Color.BLACK);
					
					// These literals match the status texts set in validateTheFile and
					// actionPerformed.
					if(value != null && value.toString().equals("Processing File")){
						comp.setBackground(Color.YELLOW);
						comp.setForeground(Color.BLACK);
					}
					if(value != null && value.toString().equals("Completed")){
						comp.setBackground(Color.GREEN);
						comp.setForeground(Color.BLACK);
					}
					if(value != null && value.toString().equals("Error in Processing file")){
						comp.setBackground(Color.RED);
						comp.setForeground(Color.WHITE);
					}
					// The column is a view index, so 3 is "Error Records"; being checked last, a
					// positive count there overrides any status colour.
					if(column == 3){
						 
							if(value != null && value.toString() != ""){
								// Values in this column are read as integers; zero keeps the
								// default white.
								if(Integer.parseInt(value.toString()) > 0){
									comp.setBackground(Color.RED);
									comp.setForeground(Color.WHITE);
								}
							}
						
					}
					
					return comp;
				}
			}


			/**
			 * Keeps at most the first 10 selected files in the file chooser.
			 */
			class ChangeListener implements PropertyChangeListener
	 		{
	 		@Override
	 		public void propertyChange(PropertyChangeEvent evt)
	 		{
	 		// Only changes to the multi-file selection are handled; other chooser properties are
	 		// ignored.
	 		if(JFileChooser.SELECTED_FILES_CHANGED_PROPERTY.equals
	 		(evt.getPropertyName()))
	 		{
	 		final File[] selectedFiles = fileChooser.getSelectedFiles();
	 		final File[] allowedFiles = new File[10];
	 		// Over ten files, the first ten replace the selection; setSelectedFiles fires this
	 		// listener again with ten files, which this test leaves alone.
	 		if(selectedFiles.length > 10){
	 			allowedFiles[0] = selectedFiles[0];
	 			allowedFiles[1] = selectedFiles[1];
	 			allowedFiles[2] = selectedFiles[2];
	 			allowedFiles[3] = selectedFiles[3];
	 			allowedFiles[4] = selectedFiles[4];
	 			allowedFiles[5] = selectedFiles[5];
	 			allowedFiles[6] = selectedFiles[6];
	 			allowedFiles[7] = selectedFiles[7];
	 			allowedFiles[8] = selectedFiles[8];
	 			allowedFiles[9] = selectedFiles[9];
		 		fileChooser.setSelectedFiles(allowedFiles);
	 		}
	 		}
	 		}
	 	}

	
		    
		    public void openDocOnMouseReleased(MouseEvent evt){
		   }

			
}

package com;

import java.awt.event.MouseEvent;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.StringWriter;
import java.net.URISyntaxException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import javax.swing.JTable;

import org.apache.commons.lang3.StringUtils;
import org.apache.velocity.Template;
import org.apache.velocity.VelocityContext;
import org.apache.velocity.app.VelocityEngine;
import org.apache.velocity.runtime.resource.loader.ClasspathResourceLoader;

/**
 * Creates the two Reports of the NACH File Validation.
 * 	1)SummaryReport
 * 	2)DetailedReport
 *
 */
public class ReportGeneration {
	
	/**
	 * Detailed report last written or opened; it stays null when the last input had no error rows.
	 */
	private File detailedReport;
	private File summaryReport;
	
	/**
	 * Creates a Report based on Header and Record Status of the NACH file. The error rows are rendered with the velocity template 'template.vm',
	 * which holds the columns for each value required in the Report.
	 * 
	 * @param headerStatus - List of the HeaderError objects which contains header error details of NACH file.
	 * @param recordStatus - List of the RecordError objects which contains record error details of NACH file.
	 * @param size - Total Number of Records.
	 * @param inputFile - The validated input file.
	 * @param table - The table of the Nach File Validation in which the report paths are stored.
	 * @param row - Row index of the input file in the table.
	 * 
	 * @throws URISyntaxException
	*/
	public void createReport(ArrayList<HeaderError> headerStatus,ArrayList<RecordError> recordStatus,int size,File inputFile, JTable table, int row) throws URISyntaxException {
		
		// Each method builds its own engine. The classpath loader makes template names resource
		// paths, not file paths.
		VelocityEngine ve = new VelocityEngine();
		ve.setProperty("resource.loader", "classpath");
		ve.setProperty("classpath.resource.loader.class", ClasspathResourceLoader.class.getName());
		ve.init();
		
		VelocityContext context = new VelocityContext();
		
		Template t = ve.getTemplate("/templates/template.vm");
		
		StringWriter header = new StringWriter();
		StringWriter record = new StringWriter();
		StringWriter footer = new StringWriter();
		StringWriter summary = new StringWriter();
	
		int status = 0;
		Long creditAmount=0L;
		Long debitAmount=0L;
		String tranStatus = "";
		
		// The heading is built first and takes its settlement date and user name from the last
		// header entry.
		record = columnName(headerStatus);
		
		int recNo = 0;
		
		// When several headers have a numeric total, the last one wins. isNumeric accepts digits
		// only, so a signed or decimal total leaves the debit at 0.
		for(HeaderError temp : headerStatus){
			if(StringUtils.isNumeric(temp.getTotalAmount().trim())){
				debitAmount = Long.parseLong(temp.getTotalAmount().trim());
			}
		}
		
		// Records whose trimmed amount is not all digits are left out of the credit total instead
		// of failing the report.
		for(RecordError temp : recordStatus){
			if(StringUtils.isNumeric(temp.getAmount().trim())){
				creditAmount = creditAmount + Long.parseLong(temp.getAmount().trim());
			}
		}
		// Any difference puts this message in front of the first reported header row.
		if((debitAmount.longValue()-creditAmount.longValue()) != 0){
			tranStatus = "credit and debit amount do not match, ";
		}

		int debitRecord = 0;
		int creditRecord = 1;
		int validCreditRecord = 0;
		
		// With size 11, debitRecord is 10.
		debitRecord = size - 1;
	
		// For debit files the two amounts and the two record counts trade places, and every later
		// use, including the footer and summary, sees the swapped values.
		if(inputFile.getName().contains("ECS-DR")){
			Long tempAmount = debitAmount;
			debitAmount = creditAmount;
			creditAmount = tempAmount;
			int temp = debitRecord;
			debitRecord = creditRecord;
			creditRecord = temp;	
		}
		
		for(HeaderError temp : headerStatus) {
			// tranStatus == "" holds only while it is still the initial literal. Once a header is
			// reported it holds text, so every later header is reported too.
			if(!(temp.getError().equals("") && tranStatus=="") ){
				status++;
				
				recNo++;
				
				// Messages accumulate, so each header row carries the errors of the headers
				// reported before it.
				tranStatus = tranStatus + temp.getError();
				temp.setError(tranStatus);
				
				context.put("tranCode", temp.getAchTransactionCode());
				// Blanks of width 20, 10 and 20 fill the record-only columns, matching the widths
				// the record getters pad to.
				context.put("accountNumber", "                    ");
				context.put("error", temp.getError());
				context.put("amount", temp.getTotalAmount());
				context.put("recNo", temp.getsNo());
				context.put("userNo", temp.getUserNumber());
				context.put("userBank", temp.getSponsorBankMicr());
				context.put("type", "          ");
				context.put("bnfyBank", "                    ");
			
				// Header rows and record rows go into the same writer, with header rows first.
				t.merge( context, header);
			}
		}
		for(RecordError temp : recordStatus) {
			if(!temp.getError().equals("")){
				recNo++;
				
				context.put("tranCode", temp.getAchTransactionCode());
				context.put("recNo", temp.getsNo());
				context.put("type", temp.getDestinationAccountType());
				context.put("bnfyBank",temp.getDestinationSortCode());
				context.put("userNo",temp.getUserNumber());
				context.put("amount", temp.getAmount());
				context.put("error", temp.getError());
				context.put("userBank",temp.getSponsorBankMicr());
				context.put("accountNumber", temp.getBeneficiaryBankAccountNumber());
		
				t.merge( context, header);
			}
		}
		
		// Column 3 receives the number of error rows, counting header and record rows together.
		table.setValueAt(recNo, row, 3);
		
		footer = footer(size,recNo,debitAmount,creditAmount,status);
		
		// recNo - status is the number of record error rows. With size 11, one header error and
		// three record errors, this gives 10 - 3 = 7 valid records.
		validCreditRecord = debitRecord-(recNo-status);
		
		// After the debit-file swap debitRecord is 1, so only header errors lower the valid count.
		if(inputFile.getName().contains("ECS-DR")){
			validCreditRecord = debitRecord - status;
		}

		summary = summary(headerStatus,recordStatus,debitAmount,creditAmount,debitRecord,validCreditRecord);
		
		try {
			String filepath = inputFile.getPath();
			String filename = inputFile.getName();
			// Drops the last four characters as the extension, so "input.txt" becomes "input".
			filename = filename.substring(0, filename.length()-4);
			// The folder ends at the last platform separator; on Windows it is then written with "/".
			int pos = filepath.lastIndexOf(File.separator);
			String parentpath = filepath.substring(0,pos);
			parentpath = parentpath.replace("\\", "/");
			
			// the detailed report of a previous input must not be reused
			detailedReport = null;
			// If the plain summary name is taken, the loop tries "(1)", "(2)" and so on until a
			// name is free. The detailed report takes the same suffix.
			summaryReport = new File(parentpath + "/SummaryReport" +"_"+ filename + ".txt");
			int count = 1;
			if(summaryReport.exists()){
				while(summaryReport.exists()){	
					summaryReport = new File(parentpath + "/SummaryReport"+"_"+ filename + "(" + count+ ").txt");
						
					if(recNo>0){
						detailedReport = new File(parentpath + "/DetailedReport"+"_"+ filename + "("+ count + ").txt");
					}
					count++;
				}
				summaryReport.createNewFile();
				if(detailedReport!=null){
					detailedReport.createNewFile();
				}
			}
				else{
					// When the plain name is free, an existing detailed report of that name is
					// kept and then overwritten by the writer below.
					summaryReport.createNewFile();
						if(recNo>0){
						detailedReport = new File(parentpath + "/DetailedReport"+"_"+ filename + ".txt");
							if(!detailedReport.exists()){
								detailedReport.createNewFile();								
							}
						}
					}
			// Column 4 stores the summary path and column 5 the detailed path; tableMouseReleased
			// reads them back.
			if(summaryReport!=null){
				table.getModel().setValueAt(summaryReport.toString(), row, 4);
			}
			if(detailedReport!=null){
				table.getModel().setValueAt(detailedReport.toString(), row, 5);
			}
			count=0;
//----------------------Detailed Report---------------------------------------------------------------------------------
			if (recNo!=0){
				FileWriter fw = new FileWriter(detailedReport.getAbsoluteFile());
				BufferedWriter bw = new BufferedWriter(fw);
			
				try {
					// append mutates the writers: header gets the footer, then record gets header.
					// The result is heading, rows, footer.
					bw.write(record.append(header.append(footer.toString()).toString()).toString());  
				} 
				catch (OutOfMemoryError om) {
			    // An OutOfMemoryError while writing is logged against the report file and shown in
			    // a frame, and the run goes on.
			    FileLog fl = new FileLog();
			    fl.fileLogger(detailedReport, om.toString());
			     new ExceptionJFrame("system is out of memory");
				}
				finally {
					bw.close();
				}
				count++;
			}

//----------------------Summary Report----------------------------------------------------------------------------------
			FileWriter fw1 = new FileWriter(summaryReport.getAbsoluteFile());
			BufferedWriter bw1 = new BufferedWriter(fw1);

			try {
				bw1.write(summary.toString());
			}
			finally {
				bw1.close();
			}
			count++;
 
			if(count==1){
				new SuccessJFrame(count, summaryReport.toURI().toString().replace("\\", "/"));
			}
			else{
				new SuccessJFrame(count, summaryReport.toURI().toString().replace("\\", "/"), detailedReport.toURI().toString().replace("\\", "/"));
			}
    
		} catch (IOException e) {
			e.printStackTrace();
			new ExceptionJFrame(e.toString());
		}
	}
	
	/**
	 * Creates summary report for the Nach Input file using the summary template
	 * 
	 * @param headerStatus List of the HeaderError objects which contains header error details of NACH file.
	 * @param recordStatus List of the RecordError objects which contains record error details of NACH file.
	 * @param debit Total Debit Amount.
	 * @param credit Total Credit Amount.
	 * @param noOfRecords Number of credit records.
	 * @param completeRecords Number of valid credit records.
	 * 
	 * @return returns the summary report.
	 */
	public StringWriter summary(ArrayList<HeaderError> headerStatus,ArrayList<RecordError> recordStatus,Long debit,Long credit,int noOfRecords,int completeRecords){
		
		VelocityEngine ve = new VelocityEngine();
		ve.setProperty("resource.loader", "classpath");
		ve.setProperty("classpath.resource.loader.class", ClasspathResourceLoader.class.getName());
		ve.init();
		
		VelocityContext context = new VelocityContext();
		StringWriter summary = new StringWriter();
		Template t = ve.getTemplate("/templates/summary.vm");
		
		String settlementDate = null;
		String userName = null;
		String userDefinedLimit = null;
		String sponsorBankBranch = null;
		
		// Only the last header's values reach the summary.
		for(HeaderError temp : headerStatus){
			settlementDate = temp.getSettlementDate();
			userName = temp.getUserName();
			userDefinedLimit = temp.getUserDefinedLimit();
			sponsorBankBranch = temp.getSponsorBankMicr();
		}
		// Expects day and month first and at least four characters, so "ddMMyyyy" becomes
		// "dd/MM/yyyy". An empty header list leaves the date null, which throws
		// NullPointerException.
		settlementDate = settlementDate.substring(0, 2) + "/" + settlementDate.substring(2, 4) + "/" + settlementDate.substring(4, settlementDate.length());
		
		DateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
		Date date = new Date();
		
		context.put("userName", userName);
		context.put("sponsorBank", sponsorBankBranch);
		context.put("userLimit",userDefinedLimit );
		context.put("settlementDate", settlementDate);
		context.put("totalCreditRecords", noOfRecords);
		context.put("totalValidCreditRecords", completeRecords);
		// With 10 credit records and 7 valid, the report shows 3 invalid.
		context.put("totalInvalidCreditRecords", noOfRecords-completeRecords);
		context.put("debitAmount",debit );
		context.put("creditAmount",credit);
		context.put("difference",(debit-credit));
		context.put("currentDate", dateFormat.format(date));
		
		t.merge(context, summary);

		return summary;

	}
	
	/**
	 * Creates the heading of the detailed report.
	 * 
	 * @param headerStatus List of the HeaderError objects which contains header error details of NACH file.
	 * 
	 * @return returns the detailed report parameters except the errors.
	 */
	public StringWriter columnName(ArrayList<HeaderError> headerStatus){
		
		VelocityEngine ve = new VelocityEngine();
		ve.setProperty("resource.loader", "classpath");
		ve.setProperty("classpath.resource.loader.class", ClasspathResourceLoader.class.getName());
		ve.init();
		
		String settlementDate=null;
		String userName = null;
		
		VelocityContext context = new VelocityContext();
		
		for(HeaderError temp : headerStatus){
			settlementDate = temp.getSettlementDate();
			userName = temp.getUserName();
		}
		
		settlementDate = settlementDate.substring(0, 2) + "/" + settlementDate.substring(2, 4) + "/" + settlementDate.substring(4, settlementDate.length());
		Template t = ve.getTemplate("/templates/templateHead.vm");
		StringWriter record = new StringWriter();
		
		DateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
		Date date = new Date();
		
		context.put("createdDate", dateFormat.format(date));
		context.put("settlementDate", settlementDate);
		context.put("nameOfTheUser", userName);
		
		t.merge( context, record);
		return record;
	}
	
	/**
	 * Creates the footer of the detailed report.
	 * 
	 * @param size
	 * @param recNo
	 * @param debitAmount
	 * @param creditAmount
	 * @param status
	 * @return the detailed report parameters.
	 */
	public StringWriter footer(int size,int recNo,Long debitAmount,Long creditAmount,int status){
		
		VelocityEngine ve = new VelocityEngine();
		ve.setProperty("resource.loader", "classpath");
		ve.setProperty("classpath.resource.loader.class", ClasspathResourceLoader.class.getName());
		ve.init();
		
		VelocityContext context = new VelocityContext();
		Template t = ve.getTemplate("/templates/templateFooter.vm");
		StringWriter footer = new StringWriter();
		
		// size counts one line more than the records, so a size of 11 shows 10.
		context.put("totRecords", size-1);
		context.put("noOfErrors", recNo);
		context.put("debitTotal", debitAmount);
		context.put("creditTotal", creditAmount);
		context.put("diff", debitAmount-creditAmount);
		
		t.merge( context, footer);
		return footer;
		
	}
	
	/**
	 * Opens the report files stored in the clicked row of the table.
	 * 
	 * @param evt MouseEvent
	 * @param table The Table of Nach File Validation
	 */
	public void tableMouseReleased(MouseEvent evt, JTable table) {
		
		// Reuses the file fields, so afterwards they hold the paths of the clicked row.
		int row = table.rowAtPoint(evt.getPoint());
		table.getSelectionModel().setSelectionInterval(row, row);
		
		// Rows with nothing in column 1 are ignored. Column 0 holds the input file's path.
		if(table.getValueAt(row, 1) != null){
			
			int pos = table.getValueAt(row, 0).toString().lastIndexOf(File.separator);
			String parentpath = table.getValueAt(row, 0).toString().substring(0,pos);
			parentpath = parentpath.replace("\\", "/");
			
			try{				
				// The detailed report opens before the summary, each only if its stored path still
				// exists. Any failure, including a cell that is not a String, is printed and
				// swallowed.
				if(table.getModel().getValueAt(row, 5) != "" && table.getModel().getValueAt(row, 5) != null){
					detailedReport = new File((String)table.getModel().getValueAt(row, 5));
					if(detailedReport.exists()){
						SuccessJFrame.open(detailedReport.toURI());
					}				
				}
				
				if(table.getModel().getValueAt(row, 4) != "" && table.getModel().getValueAt(row, 4) != null){
					summaryReport=new File((String)table.getModel().getValueAt(row, 4));
					if(summaryReport.exists()){
						SuccessJFrame.open(summaryReport.toURI());
					}
				}
			}
				catch(Exception e){
					e.printStackTrace();
				}
		}
		
	}
}

package com;

import java.io.File;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.HashMap;

import javax.swing.JTable;

import org.apache.commons.lang3.StringUtils;

public class HeaderRecordValidation {
	
	/**
	 * Runs both checks and builds the report only when neither returns null. A null comes from a
	 * line outside the configured length range, or from any exception, which is logged.
	 */
	String validateFile(HashMap<Integer, String> lines, File file, JTable table, int rowIndex ) throws URISyntaxException {
		ArrayList<HeaderError> headerStatus = headerValidation(lines,file);
	
		ArrayList<RecordError> recordStatus = recordValidation(lines,file);
		
		ReportGeneration report = new ReportGeneration();
		if(headerStatus != null && recordStatus !=null){
		report.createReport(headerStatus, recordStatus, lines.size(),file, table, rowIndex);
		return "success";
		}
		return "insufficient characters";
		
	}
	

	/**
	 * Returns a one-element list with the header fields and a status sentence; the status is empty
	 * when every check passes. Returns null on any exception after logging it against the file.
	 */
	public static ArrayList<HeaderError> headerValidation(
			HashMap<Integer, String> lines,File file) {
		try {
			String product = "";
			// The product key is the first 6 characters for names starting with "ECS" and the
			// first 7 otherwise. A shorter name throws here and ends in the catch.
			if (file.getName().substring(0, 3).equals("ECS")) {
				product = file.getName().substring(0, 6);
			}

			else {
				product = file.getName().substring(0, 7);
			}

			
			ArrayList<String> headerFields = PopulateFileContent.getHeaderContent(product, lines);
			// Null means the header line length is outside the configured range. With no line 1
			// the list is empty, so headerFields.get(0) throws and the catch returns null.
			if (headerFields == null) {
				return null;
			}
			
			String tempStatus="";
			ArrayList<HeaderError> headerError = new ArrayList<HeaderError>();
			
			// Validation for Header's ACH Transaction code
			
			if (!headerFields.get(0).equals(HeaderRecordPropertyDetails.getHeaderTranCode(product))) {
				tempStatus += "Header ACH Transaction code is invalid, ";
			}

			// Validation for UserNumber to be numeric
			
			if(!StringUtils.isNumeric(headerFields.get(1)))
			{
				tempStatus+="User Number should be Numeric, ";
			}
			
			// Validation for Header UserNumber field to be of 7 digits
			
			if (headerFields.get(1).replace(" ", "").length() != 7) {
				tempStatus += "User Number should be of length 7 digits, ";
			}

			// Validation for Header UserName must have only right padded spaces
			
			if (!(StringUtils.stripEnd(headerFields.get(2), " ").length() == headerFields.get(2).trim().length())) {
				tempStatus += "User name cannot have left padded spaces, ";
			}

			// Validation for Header UserName field must not be empty
			
			if (headerFields.get(2).trim().length() == 0) {
				tempStatus += "User Name should not be empty, ";
			}

			// Validation for Header UserReference must have only right padded spaces
			
			if (!(StringUtils.stripEnd(headerFields.get(3), " ").length() == headerFields.get(3).trim().length())) {
				tempStatus += "User reference cannot have left padded spaces, ";
			}

			// Validation for Header ECS File number: ECS-DR files allow alphanumerics and spaces, others only numerics
			
			if (file.getName().contains("ECS-DR")) {

				if (!(StringUtils.isAlphanumericSpace(headerFields.get(4)))) {
					tempStatus += "ECS file Number can contain only alphanumerics and spaces, ";
				}
				
				// Validation for Header ECS File number must have only right padded spaces
				
				if (!(StringUtils.stripEnd(headerFields.get(4), " ").length() == headerFields
						.get(4).trim().length())) {
					tempStatus += "ECS file number cannot have left padded spaces, ";
				}
			} else {
				// A blank file number is accepted here; the length check below also allows blank.
				if (headerFields.get(4).trim().length() == 0 || StringUtils.isNumeric(headerFields.get(4).trim())) {
				} else {
					tempStatus += "ECS file Number can contain only numerics, ";
				}
			}

			// Validation for Header ECS File number to be either blank or of 9 digits
			
			if (!(headerFields.get(4).replaceAll(" ", "").length() == 0 || headerFields
					.get(4).replaceAll(" ", "").length() == 9)) {

				tempStatus += "ECS file numbe should either be 9 characters or empty, ";

			}
			
			// Validation for Header MICR to be numeric and of length 9
			
			if (!(headerFields.get(5).replaceAll(" ", "").length() == headerFields
					.get(5).trim().length())) {
				tempStatus += "MICR number cannot have spaces in between them, ";
			}
			
			else if (!StringUtils.isNumeric(headerFields.get(5))) {
				tempStatus += "MICR Number must contain only numerics, ";
			} 

			if (headerFields.get(5).replace(" ", "").length() != 9) {
				tempStatus += "MICR Number must be of length 9 digits, ";
			}

			// Validation for Header Bank Account number must have only right
			// padded spaces
			
			if (!(StringUtils.stripEnd(headerFields.get(6), " ").length() == headerFields.get(6).trim().length())) {
				tempStatus += "Bank account number cannot have left padded spaces, ";
			}
			
			// Validation for Header Ledger folio must have only right
			// padded spaces
			
			if (!(StringUtils.stripEnd(headerFields.get(7), " ").length() == headerFields.get(7).trim().length())) {
				tempStatus += "Ledger folio cannot have left padded spaces, ";
			}
			
			// Validation for Header User Defined Limit to be numeric if it is not empty or of length 13
			
			if (!(headerFields.get(8).trim().length() > 0)) {

			} else {
				if (!StringUtils.isNumeric(headerFields.get(8))) {
					tempStatus += "User defined limit can contain only numerics, ";
				}
				
				if (!(headerFields.get(8).replace(" ", "").length() == 13)) {
					tempStatus += "User defined limit must either be of 13 characters or left empty, ";
				}
			}

			// Validation for Header Amount to be numeric and non zero
			
			if (!(StringUtils.isNumeric(headerFields.get(9)))) {
				tempStatus += "Amount can contain only numerics, ";
			} else {
				// Only reached when the text is all digits; 13 digits always fits in a long.
				if (Long.parseLong(headerFields.get(9)) == 0) {
					tempStatus += "Amount cannot be 0, ";
				}
			}
			
			// Validation for Header Amount to be of length 13
			
			if (!((headerFields.get(9).length() == 13))) {
				tempStatus += "Amount should be of length 13 digits, ";
			}

			// Validation for Header settlement to be numeric and of format
			// ddmmyyyy
			
			if (!StringUtils.isNumeric(headerFields.get(10))) {
				tempStatus += "Invalid Settlement date, ";
			} else {

				String settlementDate = headerFields.get(10);
				// Assumes at least 4 characters; a shorter numeric value throws and the whole
				// header ends in the catch. For "29022016": date 29, month 2, year 2016.
				int date = Integer.parseInt(settlementDate.substring(0, 2));
				int month = Integer.parseInt(settlementDate.substring(2, 4));
				int year = Integer.parseInt(settlementDate.substring(4));

				// Counts failed date rules; any count above zero gives one message.
				int dateErrors = 0;
				if (date == 0) {
					dateErrors++;
				}
				if (year < 2012) {
					dateErrors++;
				}
				if (month == 0 || month > 12) {
					dateErrors++;
				}
				if (month == 1 || month == 3 || month == 5 || month == 7
						|| month == 8 || month == 10 || month == 12) {
					if (date > 31)
						dateErrors++;

				} else if (month == 4 || month == 6 || month == 9
						|| month == 11) {
					if (date > 30)
						dateErrors++;
				} else if (year % 4 == 0) {
					if (month == 2 && date > 29) {
						dateErrors++;
					}
				} else if (year % 4 != 0) {
					if (month == 2 && date > 28) {
						dateErrors++;
					}
				}
				if (dateErrors > 0) {
					tempStatus += "Invalid Settlement date, date should be of format(ddmmyyyy) and not earlier than 2012, ";
				}

			}

			// Validation for filler field 1 to be blank
			if (!(headerFields.get(11).trim().length() == 0)) {
				tempStatus += "Fillers should be left blank, ";
			} 
			
			//Validation for filler field 2 to be blank
			if (!(headerFields.get(12).trim().length() == 0)) {
				tempStatus += "Fillers should be left blank, ";
			} 
			
			//Validation for filler field 3 to be blank
			if (!(headerFields.get(13).trim().length() == 0)) {
				tempStatus += "Filler should be left blank, ";
			}
			

			// Turns "A, B, " into "A, B." by replacing the trailing comma and space with a full
			// stop.
			if (!tempStatus.equals("")) {
				tempStatus = tempStatus.substring(0,tempStatus.length()-2);
				tempStatus += ".";
			}

			HeaderError tempHeaderError = new HeaderError(headerFields.get(0),
																	headerFields.get(1),
																			headerFields.get(2),
																					headerFields.get(3),
																							headerFields.get(4),
																									headerFields.get(5),
																											headerFields.get(6),
																													headerFields.get(7),
																															headerFields.get(8),
																																	headerFields.get(9),
																																			headerFields.get(
																																					10),
																																					headerFields.get(
																																							11),
																																							headerFields.get(
																																									12),
																																							headerFields.get(
																																									13),
																																					tempStatus,"00");

			headerError.add(tempHeaderError);

			return headerError;
		} catch (Exception e) {
			FileLog fl = new FileLog();
			fl.fileLogger(file,e.toString());
			return null;
		}
		
	}

	/**
	 * Returns one RecordError per detail line, numbered from 1 in file order. Returns null if any
	 * line is outside the length range or any exception occurs, which is logged.
	 */
	public static ArrayList<RecordError> recordValidation(HashMap<Integer, String> lines , File file) {
		try {
			ArrayList<RecordError> recordError = new ArrayList<RecordError>();
			String product = "";
			
			if (file.getName().substring(0, 3).equals("ECS")) {
				product = file.getName().substring(0, 6);
			}

			else {
				product = file.getName().substring(0, 7);
			}

			HashMap<Integer, ArrayList<String>> records = PopulateFileContent.getRecordContent(product, lines);
			
			if (records == null) {
				return null;
			}
			
			// The check below reads entries 0 to 6, so this property needs at least 7
			// comma-separated values. Fewer throws and ends in the catch.
			String[] destType = HeaderRecordPropertyDetails.getDestinationAccountType(product).split(",");
			String tempStatus = "";

			// getRecordContent keys records from 1, so the loop runs 1..size inclusive.
			for (int i = 1; i <= records.size(); i++) {
				tempStatus = "";
				ArrayList<String> indivFields = records.get(i);
				
				// Validation for record transaction code to be Numeric and (10-99)
				
				if (!(StringUtils.isNumeric(indivFields.get(0)))) {
					tempStatus += "Record ACH transaction code should contain only numerics, ";
				}

				else {
					if (Integer.parseInt(indivFields.get(0)) < 10 || Integer.parseInt(indivFields.get(0)) > 99) {
						tempStatus = "Record ACH transaction code must be between 10 and 99, ";
					}
				}
				
				// Validation for Destination sort code to be numeric
				
				if (!(StringUtils.isNumeric(indivFields.get(1)))) {
					tempStatus += "Destination sort code should contain only numerics, ";
				}
				
				// Validation for Destination sort code must be of length 9
				
				if (indivFields.get(1).replace(" ", "").length() != 9) {
					tempStatus += "Destination sort code should be of length 9 digits, ";
				}
				
				String check = indivFields.get(2);
				
				// Validation for Destination account type to be numeric and match with array else must be blank
				
				if (!StringUtils.isNumeric(check)) {
					if ((check.trim().length() == 0)	) {
						
					}
					else {
						tempStatus += "Invalid destination account type, ";
					}
				} 
				else if (check.length() == 2) {
					if ((check.equals(destType[0])) || (check.equals(destType[1])) || (check.equals(destType[2])) || (check.equals(destType[3])) || (check.equals(destType[4]))
							|| (check.equals(destType[5])) || (check.equals(destType[6])) || (Integer.parseInt(check) == 0)) {
						
					}
						else {
							tempStatus += "Invalid destination account type, ";
						}
				
				} else if (!(check.length() == 0)) {
					tempStatus += "Invalid destination account type, ";

				} 

				// Validation for Ledger folio number must not contain spaces in-between
				
				if (!(indivFields.get(3).replaceAll(" ", "").length() == indivFields
						.get(3).trim().length())) {
					tempStatus += "Ledger folio number must not contain spaces in-between them, ";
				}
			
				// Validation for Ledger folio number must not have right padded spaces
				
				if (!(StringUtils.stripStart(indivFields.get(3),
						" ").length() == indivFields.get(3).trim().length())) {
					tempStatus += "Ledger folio number cannot have right padded spaces, ";
				}
				
				// Validation for Beneficiaries bank account number must not be empty
				
				if (!(indivFields.get(4).trim().length() != 0)) {
					tempStatus += "Beneficiaries bank account number must not be empty, ";
				}
				
				// Validation for Beneficiaries bank account number must not have left padded spaces
				
				if (!(StringUtils.stripEnd(indivFields.get(4),
						" ").length() == indivFields.get(4).trim().length())) {
					tempStatus += "Beneficiaries bank account number cannot have left padded spaces, ";
				}
				
				
				// Validation for Beneficiaries account holder name must not be empty
				
				if (!(indivFields.get(5).trim().length() != 0)) {
					tempStatus += "Beneficiaries account holder name must not be empty, ";
				}
				
				// Validation for Beneficiaries account holder name must not have left padded spaces
				
				if (!(StringUtils.stripEnd(indivFields.get(5),
						" ").length() == indivFields.get(5).trim().length())) {
					tempStatus += "Beneficiaries account holder name cannot have left padded spaces, ";
				}
				
				// Validation for Sponsor bank MICR to be numeric
				
				if (!(StringUtils.isNumeric(indivFields.get(6)))) {
					tempStatus += "Sponsor bank MICR must contain only numerics, ";
				} 
				
				// Validation for Sponsor bank MICR to must be of length 9
				
				if (!(indivFields.get(6).length() == 9)) {
					tempStatus += "Sponsor bank MICR must be of length 9 digits, ";
				}
				
				// Validation for User number to be numeric
				
				if (!(StringUtils.isNumeric(indivFields.get(7)))) {
					tempStatus += "User number must contain only numerics, ";
				}
				
				// Validation for User number to be of length  7
				
				if (!(indivFields.get(7).replace(" ", "").length() == 7)) {
					tempStatus += "User number must of length 7 digits, ";
				}
				
				
				// Validation for User name must have only right
				// padded spaces
				
				if (!(StringUtils.stripEnd(indivFields.get(8),
						" ").length() == indivFields.get(8).trim().length())) {
					tempStatus += "User name cannot have left padded spaces, ";
				}
				
				// Validation for Transaction  reference must have only right
				// padded spaces
				
				if (!(StringUtils.stripEnd(indivFields.get(9),
						" ").length() == indivFields.get(9).trim().length())) {
					tempStatus += "Transaction reference cannot have left padded spaces, ";
				}
				
				// Validation for Transaction  reference must not be empty
				
				if ((indivFields.get(9).replaceAll(" ", "").length() == 0)) {
					tempStatus += "Transaction reference must not be empty, ";
				}
				
				// Validation for Amount to be numeric and non zero
				
				if (!(StringUtils.isNumeric(indivFields.get(10)))) {
					tempStatus += "Amount should contain only numerics, ";
				}
				
				else {
					if (Long.parseLong(indivFields.get(10)) == 0)
						tempStatus += "amount cannot be all 0's, ";
				}
				
				// Validation for Amount to be of length 13
				
				if (!(indivFields.get(10).replace(" ", "").length() == 13)) {
					tempStatus += "Amount should be of length 13 digits, ";
				}
				
				// Validation for filler field 1 to be blank
				
				if (!(indivFields.get(11).trim().length() == 0)) {
					tempStatus += "Fillers should be left blank, ";
				} 
				
				// Validation for filler field 2 to be blank
				
				if (!(indivFields.get(12).trim().length() == 0)) {
					tempStatus += "Fillers should be left blank, ";
				} 
				
				// Validation for filler field 3 to be blank
				
				if (!(indivFields.get(13).trim().length() == 0)) {
					tempStatus += "Fillers should be left blank, ";
				} 
				
				// Validation for filler field 4 to be blank
				
				if (!(indivFields.get(14).trim().length() == 0)) {
					tempStatus += "Fillers should be left blank, ";
				} 
				if(!tempStatus.equals("")){
					tempStatus = tempStatus.substring(0,tempStatus.length()-2);
					tempStatus+=".";
				}
				
				// The last argument is the 1-based record number.
				RecordError tempRecordError = new RecordError(indivFields.get(0),
																	indivFields.get(1),
																			indivFields.get(2),
																					indivFields.get(3),
																							indivFields.get(4),
																									indivFields.get(5),
																											indivFields.get(6),
																													indivFields.get(7),
																															indivFields.get(8),
																																	indivFields.get(9),
																																			indivFields.get(
																																					10),
																																					indivFields.get(
																																							11),
																																							indivFields.get(
																																									12),
																																							indivFields.get(
																																									13),
																																									indivFields.get(
																																											14),
																																					tempStatus,
																																					Integer.toString(i));

				recordError.add(tempRecordError);
			}

			return recordError;
		} catch (Exception e1) {
			FileLog fl = new FileLog();
			fl.fileLogger(file,e1.toString());
			return null;
		}
		
	}

}

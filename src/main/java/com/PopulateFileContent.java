package com;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

public class PopulateFileContent {
	
	/**
	 * Line 1 is the header. Returns null when its length is outside the product's
	 * configured min/max. Returns an empty list when there is no line 1.
	 */
	public static ArrayList<String> getHeaderContent(String product , HashMap<Integer, String> lines) {

		String strLine = "";
		System.out.println("product:");
		System.out.println(product);
		// The order of the column names sets the order of the returned list, and the validators
		// read fields by that position.
		String[] headerColName = HeaderRecordPropertyDetails.getHeaderColumnName(product);
		ArrayList<String> headerEachField = new ArrayList<String>();
		
		if ((strLine = lines.get(1))!= null) {
						
			if(!(strLine.length() >= Integer.parseInt(HeaderRecordPropertyDetails.getHeaderMinLength(product)) &&
					strLine.length() <= Integer.parseInt(HeaderRecordPropertyDetails.getHeaderMaxLength(product))
					)){
				
			System.out.println("Header length is either lesser than or greater than the specification");					
			return null;						
							
			}
			
			for (int i = 0; i < headerColName.length; i++) {
				
				// Spaces in a column name become underscores in the key, so a "User Name" column
				// is looked up as product + "_H_User_Name".
				String fieldIndex = HeaderRecordPropertyDetails.getHeaderFieldIndex(product + "_H_" + headerColName[i].replace(" ", "_"));
				
				String[] headerFieldIndex = fieldIndex.split(",");
				
				// The end index is exclusive, as in substring. For example, "0,2" yields the first
				// two characters.
				int beginIndex = Integer.parseInt(headerFieldIndex[0]);
				int endIndex = Integer.parseInt(headerFieldIndex[1]);
				
				// Pad the line with spaces up to the full 156 characters
				if (strLine.length() != 156) {
					// For example, a 150-character line gets 6 spaces. After the first column the
					// line is 156 long, so this runs once. A line longer than 156 gives a negative
					// count and is left unchanged.
					int req = 156 - strLine.length() ;					
					String extra = "";
												
					for (int k=0; k<req;k++) {
						extra = extra + " ";
					}
									
					strLine += extra;
				}
				
				headerEachField.add(strLine.substring(beginIndex, endIndex));		
					
			}
		
			return headerEachField;
		}

		else {
			
			return headerEachField;
		}
		
	}

	public static HashMap<Integer,ArrayList<String>> getRecordContent(String product, HashMap<Integer, String> lines) throws IOException {
		
		String strLine = "";

		String[] recordColName = HeaderRecordPropertyDetails.getRecordColumnName(product);
		int recordCount = 1;
		
		HashMap<Integer,ArrayList<String>> recordAllField = new HashMap<Integer,ArrayList<String>>();
		
		// This assumes keys 2 to size are all present. A missing key makes strLine null and throws
		// at length().
		for (int j=2; j<=lines.size(); j++) {

			strLine = lines.get(j);
			
			// Record lines are checked against the header's min/max settings. The first failing
			// line discards all records already parsed.
			if (!(strLine.length() >= Integer.parseInt(HeaderRecordPropertyDetails.getHeaderMinLength(product)) &&
			strLine.length() <= Integer.parseInt(HeaderRecordPropertyDetails.getHeaderMaxLength(product)))) {
				System.out.println("Header length is either lesser than or greater than the specification");					
				return null;						
				
			}
			
			ArrayList<String> recordEachField = new ArrayList<String>();

			for (int i = 0; i < recordColName.length; i++) {

				String fieldIndex = HeaderRecordPropertyDetails.getRecordFieldIndex(product + "_R_" + recordColName[i].replace(" ", "_"));
				
				String[] recordFieldIndex = fieldIndex.split(",");
				
				int beginIndex = Integer.parseInt(recordFieldIndex[0]);
				int endIndex = Integer.parseInt(recordFieldIndex[1]);
				
				// Pad the line with spaces up to the full 156 characters
				if (strLine.length() != 156) {
					int req = 156 - strLine.length() ;					
					String extra = "";					
					for (int k=0; k<req;k++) {
						extra = extra + " ";
					}									
					strLine += extra;
				}
				
				recordEachField.add(strLine.substring(beginIndex, endIndex));			
			}
		
			// Record k comes from line k+1, which matches the 1-to-size loop in recordValidation.
			recordAllField.put(recordCount , recordEachField);
			recordCount++;
		
		}
		
				return recordAllField;		
	}		
		
			
}

/*
 * Loads key-value settings from the classpath resource OfflineValidator.properties into one shared
 * static Properties object and answers lookups by product. Most getters build the key as the
 * product name followed by a fixed suffix such as _HeaderMinLength. The two field-index getters
 * look up the given name as it is. initializer must run before any getter, since until then every
 * lookup returns null and the column-name getters fail when they split it.
 */
package com;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public class HeaderRecordPropertyDetails {
	private static Properties properties = new Properties();
	
	/**
	 * Method to read the properties file
	 */
	public static void initializer() {	
		// Only IOException is caught and printed; the try-with-resources closes the stream in both
		// cases.
		try (InputStream in = HeaderRecordPropertyDetails.class.getClassLoader().getResourceAsStream("OfflineValidator.properties")) {
			System.out.println("Loaded property file...");
			properties.load(in);
		} catch (IOException e) {
			e.printStackTrace();
		}
		
	}
	public static String[] getHeaderColumnName(String product) {		
		String headerCol=properties.getProperty(product+"_HeaderColumnName");       
		// Splits on bare commas with no trimming, so "a, b" gives "a" and " b"; String.split drops
		// trailing empty entries.
		String[] headerColName=headerCol.split(",");
		return headerColName;
	}
	public static String[] getRecordColumnName(String product) {		
		String recordCol = properties.getProperty(product+"_RecordColumnName");       
		String[] recordColName=recordCol.split(",");
		return recordColName;
	}

	public static String getHeaderMinLength(String product) {
		return properties.getProperty(product+"_HeaderMinLength");
	}
	
	public static String getRecordMinLength(String product) {
		return properties.getProperty(product+"_RecordMinLength");
	}
	
	public static String getHeaderMaxLength(String product) {
		return properties.getProperty(product+"_HeaderMaxLength");
	}
	
	public static String getRecordMaxLength(String product) {
		return properties.getProperty(product+"_RecordMaxLength");
	}
	
	public static String getMaxFileSize(String product) {
		return properties.getProperty(product+"_MaxFileSize");
	}
	public static String getMaxRecordCount(String product) {
		return properties.getProperty(product+"_MaxRecordCount");
	}
	
	public static String getHeaderTranCode(String product) {
		
		// Prints the product and the looked-up code before returning it; the value is read from
		// the map twice.
		System.out.println("Find tran code "+product);
		System.out.println(properties.getProperty(product+"_HeaderTranCode"));
		return properties.getProperty(product+"_HeaderTranCode");
	}
	public static String getRecordTranCode(String product) {
		return properties.getProperty(product+"_RecordTranCode");
	}
	public static String getDestinationAccountType(String product) {
		return properties.getProperty(product+"_Destination_Account_Type");		
	}
	public static String getHeaderFieldIndex(String fieldName) {		
		return properties.getProperty(fieldName);		
	}
	public static String getRecordFieldIndex(String fieldName) {		
		return properties.getProperty(fieldName);		
	}
	
	
}

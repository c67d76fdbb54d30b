package com;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class FileLog {

	FileOutputStream fop = null;
	/**
	 * The log goes in the file's folder, found by the platform separator: "C:\in\a.txt" gives
	 * "C:/in" plus "/FVLogs.txt".
	 */
	public void  fileLogger(File file, String errorMessage) {
		String folder = file.getPath();
		int separatorIndex = folder.lastIndexOf(File.separator);
		folder = folder.substring(0, separatorIndex);
		folder = folder.replace("\\", "/");
		File log = new File(folder+"/FVLogs.txt");
		
		try{
			if (!log.exists()) {
				log.createNewFile();
			}
			
			// Opened without append, so each call replaces what the log held before.
			fop = new FileOutputStream(log);
			
			
		}catch(FileNotFoundException e){
			writeIntoFile(e.toString());
			e.printStackTrace();
		}catch(IOException e){
			e.printStackTrace();
		}
		writeIntoFile(errorMessage);
		
	}
	
	/**
	 * The stream is closed after this one write, so each opening of fop takes exactly one message.
	 * When the log could not be opened there is no stream, and nothing is written.
	 */
	public void writeIntoFile(String logs){
		byte[] contentInBytes = logs.getBytes();
		if(fop == null){
			return;
		}
		
		try{
			fop.write(contentInBytes);
			fop.flush();	
		}catch(IOException e){
			e.printStackTrace();
		}
		finally{
			try{
				fop.close();
			}catch(IOException e){
				e.printStackTrace();
			}
			fop = null;
		}
		
	}
	
	
}

/*
 * Builds test inputs in the fixed-width ECS layout. header and record join fixed fields, each
 * space-padded by pad, then pad the whole line to 156 characters, and name puts today's date into
 * a file name. The tests hand these lines to lines, which keys them from 1, or to write, which
 * stores them as US-ASCII for read to load back.
 */
package com;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;

/**
 * Builds ECS input lines in the layout of OfflineValidator.properties, and input files named with
 * today's date as the file-name rule needs.
 */
class EcsLines {

	static String today() {
		// Day, month and four-digit year with no separators, so always eight characters.
		return new SimpleDateFormat("ddMMyyyy").format(new Date());
	}

	/** A file name such as ECS-CR-ABCD-0001-<today>-001-INP.txt. */
	static String name(String product, String number) {
		return product + "-ABCD-" + number + "-" + today() + "-001-INP.txt";
	}

	static String header(String tranCode, String totalAmount) {
		// The fields before the final padding add up to 133 characters, so the date sits at
		// offsets 125 to 132, where the header test splices in another date.
		return pad(tranCode + "1234567" + pad("ACME CORP", 40) + pad("REF001", 14) + pad("", 9)
				+ "123456789" + pad("ACC123", 15) + pad("", 3) + pad("", 13) + totalAmount + today(), 156);
	}

	static String record(String tranCode, String account, String micr, String amount) {
		// Also 133 characters before padding; an empty account still pads to 15, so the later
		// fields keep their offsets.
		return pad(tranCode + "987654321" + "10" + pad("", 3) + pad(account, 15) + pad("JOHN DOE", 40) + micr
				+ "1234567" + pad("ACME", 20) + pad("TXN0001", 13) + amount, 156);
	}

	/**
	 * A string already at or beyond width comes back unchanged; nothing is cut.
	 */
	static String pad(String s, int width) {
		StringBuilder sb = new StringBuilder(s);
		while (sb.length() < width) {
			sb.append(' ');
		}
		return sb.toString();
	}

	/** Lines keyed from 1, as validateTheFile reads them. */
	static HashMap<Integer, String> lines(String... lines) {
		HashMap<Integer, String> map = new HashMap<Integer, String>();
		for (int i = 0; i < lines.length; i++) {
			map.put(i + 1, lines[i]);
		}
		return map;
	}

	static File write(File folder, String name, String... lines) throws IOException {
		File file = new File(folder, name);
		// Given no lines, this writes an empty file, which the empty-file case relies on.
		Files.write(file.toPath(), Arrays.asList(lines), StandardCharsets.US_ASCII);
		return file;
	}

	static String read(File file) throws IOException {
		return new String(Files.readAllBytes(file.toPath()), StandardCharsets.US_ASCII);
	}
}

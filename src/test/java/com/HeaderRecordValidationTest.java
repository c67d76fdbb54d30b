/*
 * Each test first loads the properties, then calls validateFile with lines keyed from 1, an input
 * file in the temporary folder, a one-row table and row 0. It checks the returned word, either
 * success or insufficient characters, and the table cell. It then reads the reports written beside
 * the input and picks values out by label.
 */
package com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.IOException;

import javax.swing.JTable;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Validation and reports as validateTheFile joins them: the properties loaded, then
 * HeaderRecordValidation.validateFile on the file's lines, its table and its row.
 */
public class HeaderRecordValidationTest {

	private static final String GOOD_RECORD = EcsLines.record("22", "1111222233", "123456789", "0000000010000");

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/**
	 * One row of six null cells, enough for validateFile to fill row 0.
	 */
	private final JTable table = new JTable(new Object[1][6], new String[] { "a", "b", "c", "d", "e", "f" });

	/**
	 * Runs before every test, since validation reads the loaded property values.
	 */
	@Before
	public void loadProperties() {
		HeaderRecordPropertyDetails.initializer();
	}

	private String validate(File file, String... lines) throws Exception {
		return new HeaderRecordValidation().validateFile(EcsLines.lines(lines), file, table, 0);
	}

	private File input(String product) {
		return new File(folder.getRoot(), EcsLines.name(product, "0001"));
	}

	private String report(String kind, File input) throws IOException {
		return EcsLines.read(new File(folder.getRoot(), kind + "Report_" + input.getName()));
	}

	/** The value after the label's colon on its line of a report. */
	private static String value(String report, String label) {
		// A report ending its lines with a carriage return still works here, because trim strips
		// it; the first line starting with the label wins, and null means no such line.
		for (String line : report.split("\n")) {
			if (line.startsWith(label)) {
				return line.substring(line.indexOf(':') + 1).trim();
			}
		}
		return null;
	}

	@Test
	public void goodCreditFileGivesASummaryOnly() throws Exception {
		File file = input("ECS-CR");
		assertEquals("success", validate(file, EcsLines.header("12", "0000000030000"), GOOD_RECORD,
				EcsLines.record("22", "1111222233", "123456789", "0000000020000")));
		String summary = report("Summary", file);
		assertEquals("ACME CORP", value(summary, "Name of the User"));
		assertEquals(EcsLines.today().substring(0, 2) + "/" + EcsLines.today().substring(2, 4) + "/"
				+ EcsLines.today().substring(4), value(summary, "Settlement Date"));
		assertEquals("2", value(summary, "Total Credit Records"));
		assertEquals("2", value(summary, "Valid Credit Records"));
		assertEquals("0", value(summary, "Invalid Credit Records"));
		assertEquals("30000", value(summary, "Debit Amount"));
		assertEquals("30000", value(summary, "Credit Amount"));
		assertEquals("0", value(summary, "Difference"));
		assertEquals(0, table.getValueAt(0, 3));
		assertFalse(new File(folder.getRoot(), "DetailedReport_" + file.getName()).exists());
	}

	@Test
	public void faultyRecordsAndAnUnmatchedTotalAreListedInTheDetailedReport() throws Exception {
		File file = input("ECS-CR");
		String[] lines = { EcsLines.header("12", "0000000050000"), EcsLines.record("22", "", "12345X789", "0000000010000"),
				EcsLines.record("22", "1111222233", "123456789", "0000000000000") };
		assertEquals("success", validate(file, lines));
		assertEquals(3, table.getValueAt(0, 3));
		String detailed = report("Detailed", file);
		assertTrue(detailed.contains("credit and debit amount do not match"));
		assertTrue(detailed.contains("Beneficiaries bank account number must not be empty"));
		assertTrue(detailed.contains("Sponsor bank MICR must contain only numerics"));
		assertTrue(detailed.contains("amount cannot be all 0's"));
		assertEquals("3", value(detailed, "Number of Errors"));
		assertEquals("40000", value(detailed, "Difference"));
		assertEquals("2", value(report("Summary", file), "Invalid Credit Records"));

		// A second run keeps the first reports and numbers the new ones.
		validate(file, lines);
		// The name loses its four-character .txt before (1).txt is added.
		String name = file.getName().substring(0, file.getName().length() - 4);
		assertTrue(new File(folder.getRoot(), "SummaryReport_" + name + "(1).txt").exists());
		assertTrue(new File(folder.getRoot(), "DetailedReport_" + name + "(1).txt").exists());
	}

	@Test
	public void headerErrorsAreReportedAgainstTheHeader() throws Exception {
		File file = input("ECS-CR");
		String header = EcsLines.header("56", "0000000010000");
		header = header.substring(0, 125) + "31022026" + header.substring(133);
		validate(file, header, GOOD_RECORD);
		String detailed = report("Detailed", file);
		assertTrue(detailed.contains("Header ACH Transaction code is invalid"));
		assertTrue(detailed.contains("Invalid Settlement date"));
		assertEquals(1, table.getValueAt(0, 3));
	}

	@Test
	public void debitFileSwapsTheAmounts() throws Exception {
		File file = input("ECS-DR");
		validate(file, EcsLines.header("56", "0000000030000"), GOOD_RECORD, GOOD_RECORD);
		String summary = report("Summary", file);
		assertEquals("20000", value(summary, "Debit Amount"));
		assertEquals("30000", value(summary, "Credit Amount"));
		assertEquals("-10000", value(summary, "Difference"));
	}

	@Test
	public void aLineOutside133To156CharactersStopsTheFile() throws Exception {
		File file = input("ECS-CR");
		String header = EcsLines.header("12", "0000000010000");
		assertEquals("insufficient characters", validate(file, header, GOOD_RECORD.substring(0, 132)));
		assertEquals("insufficient characters", validate(file, header + " ", GOOD_RECORD));
		assertFalse(new File(folder.getRoot(), "SummaryReport_" + file.getName()).exists());
	}

	@Test
	public void fileLoggerWritesBesideTheInput() throws Exception {
		new FileLog().fileLogger(input("ECS-CR"), "java.lang.IllegalStateException");
		assertEquals("java.lang.IllegalStateException", EcsLines.read(new File(folder.getRoot(), "FVLogs.txt")));
		// A log that cannot be opened is passed over.
		new FileLog().fileLogger(new File(new File(folder.getRoot(), "missing"), "a.txt"), "java.lang.IllegalStateException");
		assertFalse(new File(folder.getRoot(), "missing").exists());
	}
}

/*
 * Starts the real window through main and drives it as a user would. start finds the window by
 * title through WindowFinder. press runs clicks on the event thread and waits for them. browse
 * opens the chooser without waiting, so the test thread can find it and approve or cancel it.
 * Inputs and reports live in a TemporaryFolder per test. The last test loads HelpJFrame from a jar
 * built on the spot, to check the manual lookup there.
 */
package com;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.awt.Frame;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.io.File;
import java.io.FileOutputStream;
import java.io.RandomAccessFile;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.jar.JarEntry;
import java.util.jar.JarOutputStream;

import javax.swing.AbstractButton;
import javax.swing.JCheckBox;
import javax.swing.JFileChooser;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The window's jobs, started through FileValidatorInSwing.main and driven through its own buttons.
 */
public class FileValidatorInSwingTest {

	private static final String TITLE = "File Validator v4.0";

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/**
	 * Frames from earlier tests may still be visible, so this compares the count rather than
	 * looking for any frame. It polls up to 100 times 50 ms, five seconds in all, and then returns
	 * the newest frame with the title.
	 */
	private Frame start() throws Exception {
		int before = WindowFinder.frames(TITLE).size();
		FileValidatorInSwing.main(new String[0]);
		for (int i = 0; i < 100 && WindowFinder.frames(TITLE).size() == before; i++) {
			Thread.sleep(50);
		}
		return WindowFinder.frame(TITLE);
	}

	/**
	 * invokeAndWait returns only after the click's listeners have run on the event thread, so the
	 * test can check the results at once.
	 */
	private static void press(final AbstractButton button) throws Exception {
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				button.doClick();
			}
		});
	}

	/** Opens the chooser with Browse... and approves the files, or cancels when there are none. */
	private static void browse(Frame frame, final File... files) throws Exception {
		final AbstractButton browse = WindowFinder.button(frame, "Browse...");
		// invokeLater rather than invokeAndWait: the chooser is modal, so the click would not
		// return, and the test thread would block before it could close the chooser.
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				browse.doClick();
			}
		});
		// Polls up to five seconds for a visible window holding a chooser, and returns null if
		// none appears.
		final JFileChooser chooser = WindowFinder.await(JFileChooser.class);
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				// With no files the chooser is cancelled; the last steps of
				// validateMarksEachFileAndWritesItsReports use this to reach the reject window.
				if (files.length == 0) {
					chooser.cancelSelection();
				} else {
					chooser.setSelectedFiles(files);
					chooser.approveSelection();
				}
			}
		});
		// Lets the listener's work after the chooser closes finish before the test looks.
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
			}
		});
	}

	@Test
	public void startShowsTheWindowWithBrowseAndADisabledValidate() throws Exception {
		Frame frame = start();
		assertNotNull(frame);
		assertTrue(WindowFinder.button(frame, "Browse...").isEnabled());
		assertFalse(WindowFinder.button(frame, "Validate").isEnabled());
		assertEquals("Accept the Terms & Conditions", WindowFinder.one(frame, JCheckBox.class).getText());
		assertEquals("Please browse file for validation", WindowFinder.one(frame, JTextArea.class).getText());
	}

	@Test
	public void validateMarksEachFileAndWritesItsReports() throws Exception {
		// The header total 30000 equals the two records, 10000 plus 20000, so this file should
		// complete with no errors.
		File good = EcsLines.write(folder.getRoot(), EcsLines.name("ECS-CR", "0001"), EcsLines.header("12", "0000000030000"),
				EcsLines.record("22", "1111222233", "123456789", "0000000010000"),
				EcsLines.record("22", "1111222233", "123456789", "0000000020000"));
		// The header says 50000 while the records sum to 10000; the first record also has an empty
		// account and a MICR with a letter, and the second has an all-zero amount.
		File faulty = EcsLines.write(folder.getRoot(), EcsLines.name("ECS-CR", "0002"), EcsLines.header("12", "0000000050000"),
				EcsLines.record("22", "", "12345X789", "0000000010000"),
				EcsLines.record("22", "1111222233", "123456789", "0000000000000"));
		// 86400000 ms is 24 hours, so this is the date one day back.
		String yesterday = new SimpleDateFormat("ddMMyyyy").format(new Date(System.currentTimeMillis() - 86400000L));
		// Each name breaks one rule: the wrong prefix, the NECS-DR product, and yesterday's date.
		File[] misnamed = { new File(folder.getRoot(), "XCS-CR-ABCD-0003-" + EcsLines.today() + "-001-INP.txt"),
				new File(folder.getRoot(), EcsLines.name("NECS-DR", "0004")),
				new File(folder.getRoot(), "ECS-CR-ABCD-0005-" + yesterday + "-001-INP.txt") };
		for (File f : misnamed) {
			EcsLines.write(folder.getRoot(), f.getName(), EcsLines.header("12", "0000000030000"));
		}
		File large = new File(folder.getRoot(), EcsLines.name("ECS-CR", "0006"));
		RandomAccessFile raf = new RandomAccessFile(large, "rw");
		// 10,000,001 bytes, above the 9.5MB limit that the size message names.
		raf.setLength(10000001L);
		raf.close();
		File empty = EcsLines.write(folder.getRoot(), EcsLines.name("ECS-CR", "0007"));
		File shortDate = EcsLines.write(folder.getRoot(), "ECS-CR-ABCD-0008-17-001-INP.txt", EcsLines.header("12", "0000000030000"));
		File missing = new File(folder.getRoot(), EcsLines.name("ECS-CR", "0009"));
		// Three characters, far below the 133-character minimum of a line.
		File shortLine = EcsLines.write(folder.getRoot(), EcsLines.name("ECS-CR", "0010"), "abc");

		Frame frame = start();
		JTable table = WindowFinder.one(frame, JTable.class);
		JTextArea audit = WindowFinder.one(frame, JTextArea.class);
		AbstractButton validate = WindowFinder.button(frame, "Validate");
		// The size message replaces the audit text, so the large file goes first.
		browse(frame, large, good, faulty, misnamed[0], misnamed[1], misnamed[2], empty, shortDate, missing, shortLine);
		// Rows follow the order of selection, so the faulty file, third chosen, sits in row 2.
		assertEquals(faulty, table.getValueAt(2, 0));
		assertTrue(validate.isEnabled());

		press(validate);
		// Without the accepted terms, Validate only warns and opens the error window.
		assertTrue(audit.getText().contains("Please select the Accept Terms and Conditions for Validation"));
		assertNotNull(WindowFinder.window(ErrorJFrame.class));

		WindowFinder.one(frame, JCheckBox.class).setSelected(true);
		int successBefore = WindowFinder.frames("Success").size();
		press(validate);
		// Row 0 is the oversized file; row 1, the good file, holds 3 and 0 in its third and fourth
		// columns, and row 2 holds 3 in its fourth.
		assertEquals("Error in Processing file", table.getValueAt(0, 1));
		assertEquals("Completed", table.getValueAt(1, 1));
		assertEquals(3, table.getValueAt(1, 2));
		assertEquals(0, table.getValueAt(1, 3));
		assertEquals("Completed", table.getValueAt(2, 1));
		assertEquals(3, table.getValueAt(2, 3));
		// Rows 3 to 9 are the three misnamed files, then the empty, short-dated, missing and
		// short-line files.
		for (int row = 3; row <= 9; row++) {
			assertEquals("Error in Processing file", table.getValueAt(row, 1));
		}
		String text = audit.getText();
		assertTrue(text.contains("File name should start with ECS or NECS"));
		assertTrue(text.contains("NECS-DR files are not accepted"));
		assertTrue(text.contains("File date is not the current date"));
		assertTrue(text.contains("The file size should not exceed 9.5MB"));
		assertTrue(text.contains("Please upload a valid file"));

		File summary = new File(folder.getRoot(), "SummaryReport_" + faulty.getName());
		File detailed = new File(folder.getRoot(), "DetailedReport_" + faulty.getName());
		// Reports are written beside the input with a prefix on its name; the good file gets a
		// summary but no detailed report.
		assertTrue(new File(folder.getRoot(), "SummaryReport_" + good.getName()).exists());
		assertFalse(new File(folder.getRoot(), "DetailedReport_" + good.getName()).exists());
		// One Success frame per completed file; the newest, for the faulty file, lists the summary
		// then the detailed report as file URIs.
		assertEquals(successBefore + 2, WindowFinder.frames("Success").size());
		List<AbstractButton> links = WindowFinder.all(WindowFinder.frame("Success"), AbstractButton.class);
		assertEquals(summary.toURI().toString(), links.get(0).getText());
		assertEquals(detailed.toURI().toString(), links.get(1).getText());

		// A double click on a validated row selects it and finds its reports by the input's folder.
		final Rectangle cell = table.getCellRect(2, 0, true);
		final JTable target = table;
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				// A release event with a click count of 2, two pixels inside the cell, sent on the
				// event thread.
				target.dispatchEvent(new MouseEvent(target, MouseEvent.MOUSE_RELEASED,
						System.currentTimeMillis(), 0, cell.x + 2, cell.y + 2, 2, false, MouseEvent.BUTTON1));
			}
		});
		assertEquals(2, table.getSelectedRow());

		browse(frame);
		// A cancelled chooser shows the reject window and empties the table.
		assertNotNull(WindowFinder.window(RejectFrame.class));
		assertNull(table.getValueAt(0, 0));
	}

	@Test
	public void helpOpensTheHelpFrame() throws Exception {
		Frame frame = start();
		int before = WindowFinder.frames("Help").size();
		press(WindowFinder.button(frame, "Help"));
		assertEquals(before + 1, WindowFinder.frames("Help").size());
		assertNotNull(WindowFinder.button(WindowFinder.frame("Help"), "Detailed User Manual"));
	}

	@Test
	public void theManualIsFoundInsideAJarToo() throws Exception {
		String manual = "/images/User Manual - ECS File Validator_V_1.0.pdf";
		File jar = folder.newFile("validator.jar");
		JarOutputStream out = new JarOutputStream(new FileOutputStream(jar));
		for (String name : new String[] { "/com/HelpJFrame.class", manual }) {
			// Jar entry names have no leading slash, so the first character is dropped.
			out.putNextEntry(new JarEntry(name.substring(1)));
			// Resolves the resource URL to a file path, so the classes and manual must sit in a
			// folder on the test classpath.
			out.write(Files.readAllBytes(new File(HelpJFrame.class.getResource(name).toURI()).toPath()));
		}
		out.close();
		// A null parent leaves only the bootstrap classes above the jar, so this HelpJFrame and
		// its getResource come from the jar, not from the test classpath.
		Method manualFile = new URLClassLoader(new URL[] { jar.toURI().toURL() }, null).loadClass("com.HelpJFrame")
				.getDeclaredMethod("manualFile", String.class);
		manualFile.setAccessible(true);
		// The method is static, so it is invoked with no instance.
		File file = (File) manualFile.invoke(null, manual);
		assertArrayEquals(Files.readAllBytes(HelpJFrame.manualFile(manual).toPath()), Files.readAllBytes(file.toPath()));
	}
}

/*
 * Drives the application frame the way a user would, through its menu items, buttons and text
 * fields, and reads back the result text. isVisible is false during construction so the frame
 * stays off screen; only the focus and visibility tests show it. start() finds the widgets by
 * position: the content pane's first component holds three text fields, the result area and a
 * panel with the Calculate and Clear buttons. Tests cover the circle formulas, how bad input is
 * reported on System.out, clearing, and how the menus and field labels follow the user's choices.
 */
package main;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

// What the application does, through the frame that main's path builds.

class AreaVolumeGuiTest
{
	private AreaVolumeGui gui;
	private JMenuBar      menuBar;
	private Container     content;
	private JTextField    first;
	private JTextField    second;
	private JTextField    third;
	private JTextArea     result;
	private JButton       calculate;
	private JButton       clear;

	@BeforeEach
	void start()
	{
		// Static flags read by the constructor and shared with the applet test, so they are set
		// before each construction.
		AreaVolumeGui.isApplication = true;
		AreaVolumeGui.isVisible     = false;
		gui = new AreaVolumeGui();

		menuBar   = gui.frame.getJMenuBar();
		// Component indices follow the GUI's layout; if it is reordered, these casts fail with
		// ClassCastException.
		content   = (Container) gui.frame.getContentPane().getComponent(0);
		first     = (JTextField) content.getComponent(0);
		second    = (JTextField) content.getComponent(1);
		third     = (JTextField) content.getComponent(2);
		result    = (JTextArea) content.getComponent(3);
		JPanel buttons = (JPanel) content.getComponent(4);
		calculate = (JButton) buttons.getComponent(0);
		clear     = (JButton) buttons.getComponent(1);
	}

	@AfterEach
	void close()
	{
		gui.frame.dispose();
	}

	/**
	 * Finds a menu item by its text and throws AssertionError instead of returning null, so a
	 * renamed item fails clearly.
	 */
	private JMenuItem item(int menu, String text)
	{
		for (Component c : menuBar.getMenu(menu).getMenuComponents())
		{
			if (((JMenuItem) c).getText().equals(text))
			{
				return (JMenuItem) c;
			}
		}
		throw new AssertionError("no item " + text);
	}

	/**
	 * doClick runs the listeners on the calling thread, so the result is already set when it is
	 * read back.
	 */
	private String calculate(String dimension)
	{
		first.setText(dimension);
		calculate.doClick();
		return result.getText();
	}

	@Test
	void startsOnCircleAreaRadius()
	{
		assertEquals("Area Volume Program", gui.frame.getTitle());
		assertTrue(gui.frame.getWidth() >= 350 && gui.frame.getHeight() >= 300);
		assertEquals(JFrame.EXIT_ON_CLOSE, gui.frame.getDefaultCloseOperation());
		assertEquals("Shape", menuBar.getMenu(0).getText());
		assertEquals("Attribute", menuBar.getMenu(1).getText());
		assertEquals("Dimension", menuBar.getMenu(2).getText());
		assertTrue(item(0, "Circle").isSelected());
		assertFalse(item(1, "Circumference").isSelected());
		assertTrue(item(1, "Area").isSelected());
		assertTrue(item(2, "Radius").isSelected());
		assertEquals("Radius", first.getText());
		assertNotNull(calculate.getIcon());
		assertNotNull(clear.getIcon());
	}

	@Test
	void areaFromRadius()
	{
		// Radius 2 gives π·2² = 12.566370614359172, set after a newline and three spaces, then a
		// blank line and three more spaces.
		assertEquals("\n   The Area of this Circle is \n\n   12.566370614359172", calculate("2"));
	}

	@Test
	void areaFromCircumference()
	{
		item(2, "Circumference").doClick();
		assertEquals("Circumference", first.getText());
		// A circumference of 2π gives radius 1 and so an area of π.
		assertTrue(calculate("6.283185307179586").endsWith("The Area of this Circle is \n\n   3.141592653589793"));
	}

	@Test
	void circumferenceFromRadius()
	{
		// The Circumference dimension, chosen under Area, gives way to Radius.
		item(2, "Circumference").doClick();
		// Choosing the Circumference attribute leaves only Radius as a dimension, and the first
		// field's label changes back to Radius.
		item(1, "Circumference").doClick();
		assertEquals("Radius", first.getText());
		// Radius 1 gives 2π·1 = 6.283185307179586.
		assertTrue(calculate("1").endsWith("The Circumference of this Circle is \n\n   6.283185307179586"));
	}

	@Test
	void nonNumberIsReportedAndResultStays()
	{
		String before = calculate("2");
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		// Captures System.out with autoflush on; the finally block restores it so later tests
		// print normally.
		System.setOut(new PrintStream(printed, true));
		try
		{
			// A failed parse leaves the earlier result unchanged.
			assertEquals(before, calculate("abc"));
		}
		finally
		{
			System.setOut(out);
		}
		// The output must be the calculation method's location, followed by the exception's own
		// text; (?s) and \s* allow the trailing newline. On failure, the captured output is shown.
		assertTrue(printed.toString().matches("(?s)main\\.AreaVolumeGui\\.calculationController\\(AreaVolumeGui\\.java:\\d+\\) "
			+ "java\\.lang\\.NumberFormatException: For input string: \"abc\"\\s*"), printed.toString());
	}

	@Test
	void clearEmptiesFieldsAndResult()
	{
		calculate("2");
		second.setText("4");
		third.setText("5");
		clear.doClick();
		// Joining the four texts yields "" only if each one is empty.
		assertEquals("", first.getText() + second.getText() + third.getText() + result.getText());
		// An empty field fails to parse, and no result is shown.
		assertEquals("", calculate(""));
	}

	@Test
	void menusAndFocusFollowTheChoices() throws Exception
	{
		JMenu dimension = menuBar.getMenu(2);
		item(1, "Circumference").doClick();
		// Under Circumference, Radius is the only dimension; under Area the menu has two items
		// again, with Circumference first.
		assertEquals(1, dimension.getItemCount());
		assertEquals("Radius", dimension.getItem(0).getText());
		item(1, "Area").doClick();
		assertEquals(2, dimension.getItemCount());
		assertEquals("Circumference", dimension.getItem(0).getText());
		item(2, "Circumference").doClick();
		assertEquals("Circumference", first.getText());
		item(2, "Radius").doClick();
		assertEquals("Radius", first.getText());

		// Focus is only given to fields in a showing window, so the frame is made visible here.
		AreaVolumeGui.isVisible = true;
		gui.setVisibility();
		second.setText("4");
		focus(second);
		// Gaining focus clears a field even when it holds typed input.
		assertEquals("", second.getText());
		focus(first);
		assertEquals("", first.getText());
		focus(third);
		// Leaving the first field empty restores its dimension label, here Radius.
		assertEquals("Radius", first.getText());
	}

	private void focus(JTextField field) throws Exception
	{
		// Retries for up to 200 × 25 ms = 5 s, because requests are ignored until the window has
		// become active.
		for (int i = 0; i < 200 && !field.hasFocus(); i++)
		{
			field.requestFocusInWindow();
			Thread.sleep(25);
		}
		// The focus listeners run on the event thread, after the field holds focus.
		SwingUtilities.invokeAndWait(() -> { });
		assertTrue(field.hasFocus());
	}

	@Test
	void contentDisplayAndVisibility()
	{
		// setContentDisplay hides or shows the menu bar and the content together.
		gui.setContentDisplay(false);
		assertFalse(menuBar.isVisible() || content.isVisible());
		gui.setContentDisplay(true);
		assertTrue(menuBar.isVisible() && content.isVisible());

		AreaVolumeGui.isVisible = true;
		// setVisibility copies the static isVisible flag onto the frame.
		gui.setVisibility();
		assertTrue(gui.frame.isVisible());
		AreaVolumeGui.isVisible = false;
		gui.setVisibility();
		assertFalse(gui.frame.isVisible());
	}
}

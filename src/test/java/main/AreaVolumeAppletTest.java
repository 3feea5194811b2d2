package main;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.applet.AppletContext;
import java.applet.AppletStub;
import java.awt.Window;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import required.Domain;

// The applet started through init() as a browser host starts it, with this test's own stub.

class AreaVolumeAppletTest
{
	/**
	 * The exact text init() accepts; the same text with one trailing space is refused, so the
	 * comparison does not trim.
	 */
	private static final String COPYRIGHT = "Copyright (c) 2012 by Sample Author - All Rights Reserved";

	private AreaVolumeGui applet;

	@BeforeEach
	void create()
	{
		AreaVolumeGui.isApplication = false;
		applet = new AreaVolumeGui();
	}

	@AfterEach
	void closeDialogs()
	{
		// Disposes any dialog a failed test left open, so the next test's dialogs() count starts
		// from zero.
		dialogs().forEach(JDialog::dispose);
	}

	private void stub(String copyright, String host) throws Exception
	{
		// The given host becomes both document base and code base, which is where the host check
		// reads it from.
		URL page = new URL("http", host, "/AreaVolume.html");
		applet.setStub(new AppletStub()
		{
			public boolean isActive()                   { return true; }
			public URL getDocumentBase()                { return page; }
			public URL getCodeBase()                    { return page; }
			public String getParameter(String name)     { return name.equals("copyright") ? copyright : null; }
			public AppletContext getAppletContext()     { return null; }
			public void appletResize(int width, int height) { }
		});
	}

	private static List<JDialog> dialogs()
	{
		List<JDialog> showing = new ArrayList<>();
		for (Window window : Window.getWindows())
		{
			// Window.getWindows() also returns hidden and disposed windows, so only showing
			// dialogs are counted.
			if (window instanceof JDialog && window.isShowing())
			{
				showing.add((JDialog) window);
			}
		}
		return showing;
	}

	// Waits for the modal message, returns its title and text and, when asked, closes it.
	private static String message(boolean close) throws Exception
	{
		// Polls for up to 400 × 25 ms = 10 s; if no dialog appears, get(0) throws and the test
		// fails there.
		for (int i = 0; i < 400 && dialogs().isEmpty(); i++)
		{
			Thread.sleep(25);
		}
		JDialog dialog = dialogs().get(0);
		// Read and closed on the event thread, which runs the dialog's modal loop.
		String[] text = new String[1];
		SwingUtilities.invokeAndWait(() ->
		{
			text[0] = dialog.getTitle() + ": " + ((JOptionPane) dialog.getContentPane().getComponent(0)).getMessage();
			if (close)
			{
				dialog.dispose();
			}
		});
		return text[0];
	}

	// init() opens a modal message, so it runs on the event thread while the test reads the message.
	private String initWithMessage() throws Exception
	{
		// invokeAndWait would block the test thread until init() returned, and init() waits for
		// the dialog to close.
		SwingUtilities.invokeLater(applet::init);
		String text = message(true);
		// Runs after init() has finished, so assertEmpty sees the applet's final state.
		SwingUtilities.invokeAndWait(() -> { });
		return text;
	}

	private void assertEmpty()
	{
		assertEquals(0, applet.getContentPane().getComponentCount());
		assertNull(applet.getJMenuBar());
	}

	@Test
	void missingOrOtherCopyrightIsRefused() throws Exception
	{
		stub(null, Domain.getDomain());
		assertEquals("WARNING: Invalid Copyright", initWithMessage());
		assertEmpty();

		stub(COPYRIGHT + " ", Domain.getDomain());
		assertEquals("WARNING: Invalid Copyright", initWithMessage());
		assertEmpty();
	}

	@Test
	void otherHostIsRefused() throws Exception
	{
		stub(COPYRIGHT, "localhost");
		assertEquals("ERROR: Unauthorised Applet Use", initWithMessage());
		assertEmpty();
	}

	@Test
	void licensedHostBuildsCalculatorAndWarnsOnceWhenTooSmall() throws Exception
	{
		stub(COPYRIGHT, Domain.getDomain());
		// On the licensed host no dialog opens, so waiting for init() to return cannot hang.
		SwingUtilities.invokeAndWait(applet::init);
		assertEquals(350, applet.getWidth());
		assertEquals(300, applet.getHeight());
		assertEquals(3, applet.getJMenuBar().getMenuCount());
		assertEquals(5, applet.getContentPane().getComponentCount());
		assertTrue(dialogs().isEmpty());

		// Shrinking below 350 × 300 raises the zoom warning; message(false) leaves it open for the
		// second resize.
		applet.setSize(200, 150);
		assertTrue(message(false).startsWith("Browser zoom setting: It appears that web pages"));
		// A second resize arrives while the warning is still open.
		applet.setSize(190, 140);
		SwingUtilities.invokeAndWait(() -> { });
		// The second too-small resize adds no further dialog while the first is still showing.
		assertEquals(1, dialogs().size());
		assertFalse(applet.getContentPane().isVisible() || applet.getJMenuBar().isVisible());
		closeDialogs();
		// After the warning is closed, another too-small size shows no dialog, so it is given
		// once.
		applet.setSize(100, 100);
		SwingUtilities.invokeAndWait(() -> { });
		assertTrue(dialogs().isEmpty());

		// Back at full size, the content and menu bar are shown again.
		applet.setSize(350, 300);
		SwingUtilities.invokeAndWait(() -> { });
		assertTrue(applet.getContentPane().isVisible() && applet.getJMenuBar().isVisible());
	}
}

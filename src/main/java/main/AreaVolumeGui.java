/*
 * Builds a Swing calculator for circle circumference and area, run either as a browser applet
 * through init or as a desktop window through main. Both paths call initialiser, which lays out
 * three input fields, a read-only result area and Calculate/Clear buttons, then builds the Shape,
 * Attribute and Dimension menus. Item listeners on the menus rebuild the Dimension menu and put a
 * label in the first field. Calculate parses the first field, calls the matching Circle method,
 * and stores the shape, attribute and result in fields for outputResult to show. The static flags
 * isApplication and isVisible must be set before construction, as main does.
 */
package main;

import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JApplet;
import javax.swing.JButton;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JPanel;
import javax.swing.JRadioButtonMenuItem;
import javax.swing.JTextArea;
import javax.swing.JTextField;

import required.Circle;
import required.ColorFunctions;
import required.Domain;
import required.Message;
import required.Tools;

// Gui for the Area/Volume applet/application.

public class AreaVolumeGui extends JApplet implements FocusListener
{
	private static final String copyright = "Copyright (c) 2012 by Sample Author - All Rights Reserved";

	private static final long serialVersionUID = 1L;

	private final static int FRAME_SIZE_X     = 350;
	private final static int FRAME_SIZE_Y     = 300;
	
	/**
	 * These are static and shared by every instance; the constructor reads them, so they must be
	 * set before it runs.
	 */
	public  static boolean   isApplication    = false;
	public  static boolean   isVisible        = false;
	public  JFrame           frame;
	
	private              String              shape;
	private              Circle              circle;
	private              double              result;
	private              JMenuBar            menuBar;
	private              String              attribute;
	private              JButton             run;
	private              JButton             clear;
	private              JPanel              buttonPanel;
	private              Container           contentPane;
	private              JTextArea           resultDisplay;
	/**
	 * Starts false and is never reset, so the zoom warning appears at most once per instance even
	 * if the applet shrinks again later.
	 */
	private              boolean             zoomWarningShown;
	private              GridBagConstraints  constraints;
	private              JMenu               attributeMenu;
	private              JMenu               dimensionMenu;
	private              ButtonGroup         shapeGroup;
	private              ButtonGroup         attributeGroup;
	private              ButtonGroup         dimensionGroup;
	private              JCheckBoxMenuItem   radiusCheck;
	private              JCheckBoxMenuItem   circumferenceCheck;
	private              JRadioButtonMenuItem circleRadio;
	private              JRadioButtonMenuItem circumferenceRadio;
	private              JRadioButtonMenuItem areaRadio;
	private              JTextField          firstDimensionField;
	private              JTextField          secondDimensionField;
	private              JTextField          thirdDimensionField;

	public void init()
	{
		if (!isApplication)
		{
			// The applet path also checks that the page host equals Domain.getDomain(); only when
			// both checks pass is the interface built.
			String str = this.getParameter("copyright");
			
			if (str != null && str.equals(copyright))
			{
				if (!getDocumentBase().getHost().equals(Domain.getDomain()))
				{
					Message.showMessage("Unauthorised Applet Use", "ERROR", "error");
				}
				else
				{
					// initialiser must run first because it creates menuBar and contentPane, which
					// the resize handler and setJMenuBar use.
					initialiser();
					
					includeResizeEvent();

					setJMenuBar(menuBar);

					setSize(FRAME_SIZE_X, FRAME_SIZE_Y);
				}
			}
			else
			{
				Message.showMessage("Invalid Copyright", "WARNING", "warning");
			}
		}
	}
	
	public AreaVolumeGui()
	{	
		// In a browser this flag is false, so the constructor builds nothing and init does the
		// setup; main sets it true first so the constructor builds the frame here instead.
		if(isApplication)
		{			
			initialiser();
			
			frame = new JFrame();
			
			frame.setMinimumSize(new Dimension(FRAME_SIZE_X, FRAME_SIZE_Y));
			
			frame.setSize(FRAME_SIZE_X, FRAME_SIZE_Y);
			
			frame.setLocationRelativeTo(null);

			frame.setTitle("Area Volume Program");
			
			frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
			
			frame.setJMenuBar(menuBar);
			
			// The frame holds the applet's own content pane, which initialiser has already filled,
			// so this add must follow initialiser.
			frame.add(contentPane);
			
			setVisibility();
		}
	}
	
// Initialise data fields.
	private void initialiser()
	{	
		circle = new Circle();
		
		// The applet's content pane is reused in both modes, so all components are laid out inside
		// it.
		contentPane = this.getContentPane();
		
		contentPane.setLayout(new GridBagLayout());
		
		resultDisplay = new JTextArea();
		
		resultDisplay.setEditable( false );
		
		resultDisplay.setFont(new Font("Dialog", Font.BOLD, 13));
		
		resultDisplay.setBorder(BorderFactory.createEtchedBorder());		
		
		firstDimensionField = new JTextField();
		
		// All three fields share this instance's focusGained and focusLost handlers.
		firstDimensionField.addFocusListener(this);
		
		firstDimensionField.setHorizontalAlignment(JTextField.CENTER);

		firstDimensionField.setFont(new Font("Serif", Font.BOLD, 13));
		
		secondDimensionField = new JTextField();
		
		secondDimensionField.addFocusListener(this);
			
		secondDimensionField.setHorizontalAlignment(JTextField.CENTER);

		secondDimensionField.setFont(new Font("Serif", Font.BOLD, 13));

		thirdDimensionField = new JTextField();
		
		thirdDimensionField.addFocusListener(this);
		
		thirdDimensionField.setHorizontalAlignment(JTextField.CENTER);

		thirdDimensionField.setFont(new Font("Serif", Font.BOLD, 13));

		run = new JButton(new ImageIcon(this.getClass().getResource("/files/images/AreaVolumeCalculateNormal.png")));
		
		run.setRolloverIcon(new ImageIcon(this.getClass().getResource("/files/images/AreaVolumeCalculateRollover.png")));
		
		run.setPressedIcon(new ImageIcon(this.getClass().getResource("/files/images/AreaVolumeCalculatePressed.png")));
				
		run.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
		
		run.addActionListener(new RunButtonListener());

		clear = new JButton(new ImageIcon(this.getClass().getResource("/files/images/AreaVolumeClearNormal.png")));
		
		clear.setRolloverIcon(new ImageIcon(this.getClass().getResource("/files/images/AreaVolumeClearRollover.png")));
		
		clear.setPressedIcon(new ImageIcon(this.getClass().getResource("/files/images/AreaVolumeClearPressed.png")));

		clear.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
		
		clear.addActionListener(new ClearButtonListener());

		buttonPanel = new JPanel();
		
		buttonPanel.setLayout(new FlowLayout(FlowLayout.LEADING));
		
		buttonPanel.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
		
		buttonPanel.add(run);
		
		buttonPanel.add(clear);
		
		// The order matters: layout first, then menu items are created, then setMenu adds and
		// selects them, and those selections fire the item listeners.
		gridBagConstraints();
		
		setMenuComponents();
		
		setMenu();

		setColors();
	}

// Set applet colors.
	private void setColors()
	{		
		// ColorFunctions is called again for each component, so the components get one shared
		// colour only if those calls return the same values each time.
		contentPane.setBackground(new Color(ColorFunctions.red(), ColorFunctions.green(), ColorFunctions.blue()));
		
		buttonPanel.setBackground(new Color(ColorFunctions.red(), ColorFunctions.green(), ColorFunctions.blue()));
		
		firstDimensionField.setBackground(new Color(ColorFunctions.red(), ColorFunctions.green(), ColorFunctions.blue()));
		
		secondDimensionField.setBackground(new Color(ColorFunctions.red(), ColorFunctions.green(), ColorFunctions.blue()));
		
		thirdDimensionField.setBackground(new Color(ColorFunctions.red(), ColorFunctions.green(), ColorFunctions.blue()));

		resultDisplay.setBackground(new Color(ColorFunctions.red(), ColorFunctions.green(), ColorFunctions.blue()));
	}

// Create menu components.
	private void setMenuComponents()
	{
		// The radio items and check boxes must exist before setMenu adds them to attributeMenu and
		// dimensionMenu.
		setSelectionElements();

		createAttributeMenu();
		
		createDimensionMenu();
	
		menuBar = new JMenuBar();
		
		menuBar.add(createShapeMenu());
		
		menuBar.add(attributeMenu);
		
		menuBar.add(dimensionMenu);
	}

// Populate GridBagConstraints.	
	private void gridBagConstraints()
	{
		// One constraints object is reused for every component; GridBagLayout copies it on each
		// add, so later changes do not affect components already placed. fill stays HORIZONTAL for
		// all of them because it is never reset.
		constraints = new GridBagConstraints();

		constraints.fill    = GridBagConstraints.HORIZONTAL;
		constraints.insets  = new Insets(10, 0, 0, 0);
		// ipadx 95 adds width to each of the three fields in row 0.
		constraints.ipadx   = 95;
		constraints.ipady   = 0;
		constraints.gridwidth = 1;
		constraints.weightx = 0;
		constraints.weighty = 0;
		constraints.gridx = 0;
		constraints.gridy = 0;
		contentPane.add(firstDimensionField, constraints);

		constraints.insets  = new Insets(10, 0, 0, 0);
		constraints.ipadx   = 95;
		constraints.ipady   = 0;
		constraints.gridwidth = 1;
		constraints.weightx = 0;
		constraints.weighty = 0;
		constraints.gridx = 1;
		constraints.gridy = 0;
		contentPane.add(secondDimensionField, constraints);
               
		constraints.insets  = new Insets(10, 0, 0, 0);
		constraints.ipadx   = 95;
		constraints.ipady   = 0;
		constraints.gridwidth = 1;
		constraints.weightx = 0;
		constraints.weighty = 0;
		constraints.gridx = 2;
		constraints.gridy = 0;
		contentPane.add(thirdDimensionField, constraints);

		constraints.insets  = new Insets(0, 0, 0, 0);
		constraints.ipadx   = 0;
		// The result area spans all three columns in row 1, and ipady 25 gives it extra height.
		constraints.ipady   = 25;
		constraints.gridwidth = 3;
		constraints.weightx = 0;
		constraints.weighty = 0;
		constraints.gridx = 0;
		constraints.gridy = 1;
		contentPane.add(resultDisplay, constraints);
               
		constraints.anchor = GridBagConstraints.PAGE_END;
		constraints.insets  = new Insets(10, 10, 10, 0);
		constraints.ipadx   = 0;
		constraints.ipady   = 0;
		constraints.gridwidth = 3;
		constraints.weightx = 0;
		// weighty 1 gives all extra vertical space to the button row. With anchor PAGE_END, the
		// buttons sit at the bottom of the window.
		constraints.weighty = 1;
		constraints.gridx = 0;
		constraints.gridy = 2;
		contentPane.add(buttonPanel, constraints);
	}

// Event listener for clicking the run button.
	private class RunButtonListener implements ActionListener
	{
		public void actionPerformed(ActionEvent event)
		{
			// If parsing fails, nothing is shown, so the display keeps the last valid answer.
			if (calculationController())
			{
				outputResult();
			}
		}
	}

// Event listener for clicking the clear button.
	private class ClearButtonListener implements ActionListener
	{
		public void actionPerformed(ActionEvent event)
		{
			resultDisplay.setText(null);
			
			firstDimensionField.setText(null);
			
			secondDimensionField.setText(null);

			thirdDimensionField.setText(null);
			
			// The stored result is reset to 0; Calculate with empty fields shows nothing.
			setResult(0);
		}
	}

// Event listener for clicking shape radio buttons.  
	private class ShapeRadioHandler implements ItemListener
	{
		public void itemStateChanged(ItemEvent event)
		{
			// Calls add again for items already in attributeMenu. This runs on both select and
			// deselect events, and does so only while Circle is selected.
			if (circleRadio.isSelected())
			{
				attributeMenu.add(circumferenceRadio);
				
				attributeMenu.add(areaRadio);
			}	
		}
	}

// Event listener for clicking attribute radio buttons.
	private class AttributeRadioHandler implements ItemListener
	{
		public void itemStateChanged(ItemEvent event)
		{
			// The dimension menu is rebuilt on every selection change; Circumference offers only
			// Radius and selects it, Area offers both inputs.
			dimensionMenu.removeAll();
			
			if (circumferenceRadio.isSelected())
			{	
				dimensionMenu.add(radiusCheck);
				
				radiusCheck.setSelected(true);
			}
			else if (areaRadio.isSelected())
			{
				dimensionMenu.add(circumferenceCheck);
				
				dimensionMenu.add(radiusCheck);
			}
		}
	}

// Event listener for clicking dimension check boxes.
	private class DimensionBoxHandler implements ItemListener
	{
		public void itemStateChanged(ItemEvent event)
		{
			// Radius and Circumference are in one ButtonGroup, so at most one is selected. The
			// field label follows that choice and replaces whatever the first field held.
			if (radiusCheck.isSelected())
			{
				firstDimensionField.setText("Radius");
			}
			else if (circumferenceCheck.isSelected())
			{
				firstDimensionField.setText("Circumference");
			}
		}
	}

// Clear default text when the text field gains focus.
	public void focusGained(FocusEvent event)
	{
		// Focus clears the field whatever it holds, including a number typed earlier, not only the
		// placeholder label.
		if (firstDimensionField.hasFocus())
		{
			firstDimensionField.setText(null);
		}
		
		if (secondDimensionField.hasFocus())
		{
			secondDimensionField.setText(null);
		}
		
		if (thirdDimensionField.hasFocus())
		{
			thirdDimensionField.setText(null);
		}
	}

// Reinstate default text when the text field loses focus without
// the text field being filled.
	public void focusLost(FocusEvent event)
	{
		// Only the first field gets its label back. With Radius selected, leaving it empty puts
		// back "Radius", which Calculate would then fail to parse.
		if (firstDimensionField.getText().length() == 0)
		{
			if (radiusCheck.isSelected())
			{
				firstDimensionField.setText("Radius");
			}
			if (circumferenceCheck.isSelected())
			{
				firstDimensionField.setText("Circumference");
			}
		}
	}

// Set application window visibility.
	public void setVisibility()
	{
		// main sets isVisible true before construction, so the application window is shown; with
		// it false the frame stays hidden.
		if(isVisible)
			frame.setVisible(true);
		else
			frame.setVisible(false);
	}

// Show or hide the menu bar and content.
	public void setContentDisplay(boolean state)
	{
        // Gives callers the same show/hide switch that appletDisplayHandler applies on resize.
        menuBar.setVisible( state );

     	contentPane.setVisible( state );
	}
	
// Perform the desired calculation.
	private boolean calculationController()
	{
		try
		{
			if (circleRadio.isSelected())
			{	
				// Empty text or a label such as "Radius" makes parseDouble throw
				// NumberFormatException. The catch below turns that into a false return, and no
				// field changes.
				double dim = Double.parseDouble(firstDimensionField.getText());
				
				if (circumferenceRadio.isSelected())
				{
					if (radiusCheck.isSelected())
					{
						// Under Circumference the Dimension menu offers only Radius, and the
						// attribute handler selects it, so this is the branch used there.
						setResult( circle.circumferenceCircleRadius(dim) );
					}
					
					setAttribute("Circumference");
				}
				
				if (areaRadio.isSelected())
				{
					if (radiusCheck.isSelected())
					{
						setResult( circle.areaCircleRadius(dim) );
					}
										
					// Radius and Circumference are grouped, so only one of these two Area branches
					// sets the result. For example, Area with Radius and "2" typed calls
					// areaCircleRadius(2.0).
					if (circumferenceCheck.isSelected())
					{
						setResult( circle.areaCircleCircumference(dim) );
					}
					
					setAttribute("Area");
				}
				
				setShape("Circle");
			}
		}
		catch (Exception e)
		{
			// Prints a location prefix from Tools and the exception to standard output; the user
			// sees no message.
			System.out.println(Tools.thisPathAndLine() + e + "\n");
			
			return false;
		}
		
		return true;
	}	
	
// Print result of calculation to screen.
	private void outputResult()
	{	
		// The text is built from the stored attribute, shape and result. Double.toString gives
		// forms such as "12.5", or "1.0E7" for ten million.
		resultDisplay.setText
		(
			Tools.returnNewline(1) + Tools.returnSpace(3) + "The " + getAttribute() + " of this " + getShape() + " is " +
		    Tools.returnNewline(2) + Tools.returnSpace(3) + Double.toString(getResult())
		);
	}

// Create and set radio buttons and check boxes.
	private void setSelectionElements()
	{
		attributeGroup = new ButtonGroup();
		
		dimensionGroup = new ButtonGroup();
		
		circumferenceRadio = new JRadioButtonMenuItem("Circumference");
		
		areaRadio          = new JRadioButtonMenuItem("Area");

		attributeGroup.add(circumferenceRadio);
		
		attributeGroup.add(areaRadio);
	
		radiusCheck        = new JCheckBoxMenuItem("Radius");
	
		circumferenceCheck = new JCheckBoxMenuItem("Circumference");	
		
		dimensionGroup.add(radiusCheck);
		
		dimensionGroup.add(circumferenceCheck);
		
		// Each item gets its own listener instance. Switching attribute fires both the deselect
		// and the select event, so the Dimension menu is rebuilt twice, and the final state
		// follows the selected item.
		circumferenceRadio.addItemListener(new AttributeRadioHandler());
		
		areaRadio.addItemListener(new AttributeRadioHandler());
		
		radiusCheck.addItemListener(new DimensionBoxHandler());
		
		circumferenceCheck.addItemListener(new DimensionBoxHandler());
	}

// Create shape menu and its options.
	private JMenu createShapeMenu()
	{
		JMenu shapeMenu;
		
		shapeMenu  = new JMenu("Shape");

		circleRadio = new JRadioButtonMenuItem("Circle");
		
		circleRadio.addItemListener(new ShapeRadioHandler());

		shapeGroup   = new ButtonGroup();
		
		shapeGroup.add(circleRadio);
					
		shapeMenu.add(circleRadio);		
		
		return shapeMenu;
	}
	
// Add radio buttons and set the menu's default display.
	private void setMenu()
	{
		attributeMenu.add(circumferenceRadio);
		
		attributeMenu.add(areaRadio);
		
		// Selecting areaRadio below fires AttributeRadioHandler, which clears dimensionMenu and
		// adds these same two items again in the same order.
		dimensionMenu.add(circumferenceCheck);
	
		dimensionMenu.add(radiusCheck);
		
		circleRadio.setSelected(true);

		areaRadio.setSelected(true);
		
		// This fires DimensionBoxHandler, so the first field starts out showing "Radius".
		radiusCheck.setSelected(true);
		
		// Setting shape and attribute here means outputResult has text to show before any
		// Calculate.
		setShape("Circle");

		setAttribute("Area");
	}

// Create attribute menu.
	private void createAttributeMenu()
	{
		attributeMenu = new JMenu("Attribute");
	}
	
// Create dimension menu.
	private void createDimensionMenu()
	{
		dimensionMenu = new JMenu("Dimension");
	}
	
// Set methods.
	private void setShape(String shape)
	{
		this.shape = shape;
	}

	private void setAttribute(String attribute)
	{
		this.attribute = attribute;
	}

	private void setResult(double result)
	{
		this.result = result;
	}

// Get methods.
	private String getShape()
	{
		return shape;
	}
	
	private String getAttribute()
	{
		return attribute;
	}
	
	private double getResult()
	{
		return result;
	}

// Call an event when the applet is resized.
	private void includeResizeEvent()
	{		
		// Added only on the applet path. The application window uses setMinimumSize to enforce the
		// same size instead.
		this.addComponentListener
		(
			new ComponentAdapter()
	    	{
	    		public void componentResized(ComponentEvent componentEvent)
	    		{
	    			appletDisplayHandler();
	    		}
	    	}
		);
	}
	
// Warn if the applet is too small. 
    private void appletDisplayHandler()
    {
		// Content shows only when both sides reach 350 by 300. For example, 280 by 240 hides the
		// content and menu bar and raises the warning; growing back to 350 by 300 shows them
		// again.
		if (this.getWidth() >= FRAME_SIZE_X && this.getHeight() >= FRAME_SIZE_Y)
    	{
    		contentPane.setVisible(true);
    
    		menuBar.setVisible(true); 			
    	}
    	else
    	{
    		contentPane.setVisible(false);
       	    
    		menuBar.setVisible(false);
    		   		
    		if( zoomWarningShown == false )
    		{
    			zoomWarningShown = true;
    			
      			Message.showMessage
   				(
   					"It appears that web pages in your browser are zoomed out. " +

   					"\n\nIn order to display the applet, your browser needs to be set " +
   					"\nat its default zoom level of 100% or greater. " +

   					"\n\nSorry about that.",
   					"Browser zoom setting",
   					"warning"
   					);
    		}
    	}	
    }
	   	
	public static void main(String[] args)
	{	
		// Both flags must be set before construction, because the constructor reads them to build
		// and show the frame.
		isApplication = true;
		isVisible     = true;
		new AreaVolumeGui();
	}
}

package required;

import javax.swing.JOptionPane;

/**
 * Modal message dialogs.
 */
public class Message {

    /**
     * Shows the message under the title; the type word "error" or "warning" picks the icon, any
     * other word the information icon.
     */
    public static void showMessage(String message, String title, String type) {
        int icon = JOptionPane.INFORMATION_MESSAGE;
        // A null type throws NullPointerException; the match is case-sensitive, so "Error" gets
        // the information icon.
        if (type.equals("error")) {
            icon = JOptionPane.ERROR_MESSAGE;
        } else if (type.equals("warning")) {
            icon = JOptionPane.WARNING_MESSAGE;
        }
        // A null parent centres the dialog on screen rather than over a window.
        JOptionPane.showMessageDialog(null, message, title, icon);
    }
}

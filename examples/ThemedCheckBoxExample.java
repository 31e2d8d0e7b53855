import java.awt.FlowLayout;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import app.ui.checkbox.ThemeColors;
import app.ui.checkbox.ThemedCheckBox;

/**
 * Shows two ThemedCheckBoxes, the second one ticked, on the theme's background. Run it after the
 * build with: java -cp target/classes examples/ThemedCheckBoxExample.java
 */
public class ThemedCheckBoxExample {

    public static void main(final String[] args) {
        SwingUtilities.invokeLater(() -> {
            final JFrame frame = new JFrame("ThemedCheckBox");
            frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
            frame.getContentPane().setBackground(ThemeColors.background);
            frame.setLayout(new FlowLayout());
            frame.add(new ThemedCheckBox("Unticked"));
            final ThemedCheckBox ticked = new ThemedCheckBox("Ticked");
            ticked.setSelected(true);
            frame.add(ticked);
            frame.pack();
            frame.setLocationRelativeTo(null);
            frame.setVisible(true);
        });
    }

}

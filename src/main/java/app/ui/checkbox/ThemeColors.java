package app.ui.checkbox;

import java.awt.Color;

/**
 * The dark theme that ThemedCheckBox reads. The fields are not final, so a program can change the
 * theme before it builds its controls.
 */
public class ThemeColors {
    public static Color background = new Color(43, 43, 43);
    public static Color foreground = new Color(220, 220, 220);
    public static Color iconBackground = new Color(60, 63, 65);
    public static Color iconBorder = new Color(110, 110, 110);
    public static Color iconTick = new Color(75, 140, 200);
}

/*
 * Paints the box's unticked and ticked icons into 14x14 images and checks sample pixels against
 * the ThemeColors values.
 */
package app.ui.checkbox;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.image.BufferedImage;

import javax.swing.Icon;

import org.junit.jupiter.api.Test;

class ThemedCheckBoxTest {

    @Test
    void drawsItsIconsFromTheTheme() {
        final ThemedCheckBox box = new ThemedCheckBox("x");
        final BufferedImage unselected = paint(box, box.getIcon());
        // The centre shows the fill, the corner shows the border.
        assertEquals(ThemeColors.iconBackground.getRGB(), unselected.getRGB(7, 7));
        assertEquals(ThemeColors.iconBorder.getRGB(), unselected.getRGB(0, 0));

        final BufferedImage selected = paint(box, box.getSelectedIcon());
        final Color tick = ThemeColors.iconTick;
        assertEquals(tick.getRGB(), selected.getRGB(7, 7));
        // Each channel is scaled by 1.2 and capped at 255; the default tick colour (75, 140, 200)
        // gives (90, 168, 240).
        final Color brighter = new Color(Math.min(255, (int) (1.2 * tick.getRed())), Math.min(255, (int) (1.2 * tick.getGreen())), Math.min(255, (int) (1.2 * tick.getBlue())));
        assertEquals(brighter.getRGB(), selected.getRGB(3, 3));
    }

    private static BufferedImage paint(final ThemedCheckBox box, final Icon icon) {
        // ARGB keeps any pixel the icon does not paint transparent.
        final BufferedImage image = new BufferedImage(14, 14, BufferedImage.TYPE_INT_ARGB);
        final Graphics graphics = image.getGraphics();
        icon.paintIcon(box, graphics, 0, 0);
        graphics.dispose();
        return image;
    }

}

/*
 * Swing check box that paints its own square icons in theme colours instead of using the
 * look-and-feel's. The constructor copies the three icon colours from ThemeColors and builds every
 * icon image once, so later changes to ThemeColors do not alter them. The null checks in the two
 * image and colour helpers take their messages from decoders that run through unpackLongs.
 */
package app.ui.checkbox;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.util.Arrays;

import javax.swing.ImageIcon;
import javax.swing.JCheckBox;

import lombok.NonNull;

public final class ThemedCheckBox extends JCheckBox {
    public static int guard;
    private final Color iconBackgroundColor;
    private final Color iconBorderColor;
    private final Color iconTickColor;

    public ThemedCheckBox(final String text) {
        super(text);

        // These fields must be set before buildIcons runs, because it reads them.
        this.iconBackgroundColor = ThemeColors.iconBackground;
        this.iconBorderColor = ThemeColors.iconBorder;
        this.iconTickColor = ThemeColors.iconTick;
        this.buildIcons();

        this.setForeground(ThemeColors.foreground);
        this.setBackground(ThemeColors.background);
        // Non-opaque, so the parent's background shows through instead of the colour set just
        // above.
        this.setOpaque(false);
        this.setIconTextGap(10);
    }

    private void buildIcons() {
        // The 14x14 image is painted first as the unselected icon, then
        // with the tick added.
        final BufferedImage bufferedImage = new BufferedImage(14, 14, BufferedImage.TYPE_INT_ARGB);
        final Graphics2D graphics2D = bufferedImage.createGraphics();
        graphics2D.setColor(this.iconBackgroundColor);
        graphics2D.fillRect(0, 0, bufferedImage.getWidth(), bufferedImage.getHeight());
        graphics2D.setColor(this.iconBorderColor);
        // Width and height minus one, because drawRect's outline spans width plus one pixels: 13
        // covers pixels 0 to 13.
        graphics2D.drawRect(0, 0, bufferedImage.getWidth() - 1, bufferedImage.getHeight() - 1);
        // A copy is needed because the same image is drawn on again below. Sharing it would make
        // the unselected, pressed and disabled icons show the tick too.
        final ImageIcon icon = new ImageIcon(copyImage(bufferedImage));
        this.setIcon(icon);
        this.setPressedIcon(icon);
        this.setDisabledIcon(icon);
        // With a 14-pixel image and inset 4, the tick fills a 6x6 square over pixels 4 to 9. Its
        // outline, drawn at 3 with size 7, covers pixels 3 to 10.
        final int inset = 4;
        graphics2D.setColor(this.iconTickColor);
        graphics2D.fillRect(inset, inset, bufferedImage.getWidth() - inset * 2, bufferedImage.getHeight() - inset * 2);
        graphics2D.setColor(brighten(this.iconTickColor));
        graphics2D.drawRect(inset - 1, inset - 1, bufferedImage.getWidth() - inset * 2 + 1, bufferedImage.getHeight() - inset * 2 + 1);
        final ImageIcon selectedIcon = new ImageIcon(bufferedImage);
        this.setSelectedIcon(selectedIcon);
        this.setDisabledSelectedIcon(selectedIcon);
        graphics2D.dispose();
    }

    private static Color brighten(@NonNull final Color color) {
        if (color == null) {
            throw new NullPointerException(decodeColorMessage());
        }
        // Each channel is scaled by 1.2 and capped at 255: 200 becomes 240, and 220 gives 264,
        // which is clamped to 255. The three-argument Color drops alpha, so the result is always
        // opaque.
        return new Color(Math.min(255, (int) (1.2 * color.getRed())), Math.min(255, (int) (1.2 * color.getGreen())), Math.min(255, (int) (1.2 * color.getBlue())));
    }

    private static BufferedImage copyImage(@NonNull final BufferedImage bufferedImage) {
        if (bufferedImage == null) {
            throw new NullPointerException(decodeImageMessage());
        }
        final BufferedImage copy = new BufferedImage(bufferedImage.getWidth(), bufferedImage.getHeight(), BufferedImage.TYPE_INT_ARGB);
        final Graphics graphics = copy.getGraphics();
        graphics.drawImage(bufferedImage, 0, 0, null);
        graphics.dispose();
        return copy;
    }

    private static String decodeImageMessage() {
        final long[] words = new long[5];
        words[0] = -8897074680804936892L;
        words[1] = -2915385070732709107L;
        words[2] = -7241110093583814333L;
        words[3] = -2910041199376335859L;
        words[4] = -581494512401847485L;
        // Five words unpack to 40 bytes. Only the first 36 form the message, which is decoded with
        // the platform default charset.
        final byte[] bytes = Arrays.copyOf(unpackLongs(words, -581494513950876115L), 36);
        return new String(bytes, 0, 36);
    }

    private static String decodeColorMessage() {
        final long[] words = new long[5];
        words[0] = -2599029056996184777L;
        words[1] = -8582979292602830988L;
        words[2] = -4257254272471601862L;
        words[3] = -8578181337426698124L;
        words[4] = -6302993674601826502L;
        final byte[] bytes = Arrays.copyOf(unpackLongs(words, -6302993675207146924L), 36);
        return new String(bytes, 0, 36);
    }

    // XORs each word with the key and splits it into bytes, lowest byte first.
    private static byte[] unpackLongs(final long[] words, final long key) {
        // Byte shift of word index lands at index*8+shift, so word 1 with shift 2 fills byte 10.
        // The 0xFF mask discards the sign bits that the arithmetic shift carries in.
        final byte[] bytes = new byte[words.length * 8];
        for (int index = 0; index < words.length; ++index) {
            for (int shift = 0; shift < 8; ++shift) {
                bytes[index * 8 + shift] = (byte)(((words[index] ^ key) >> shift * 8) & 0xFFL);
            }
        }
        return bytes;
    }
}

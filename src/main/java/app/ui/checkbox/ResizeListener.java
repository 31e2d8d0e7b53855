/*
 * Resets the frame's pan to zero whenever the window is resized and writes the panel size into the
 * title. On each axis, the title shows only the panel size when it equals the image size.
 * Otherwise it shows the panel size, the image size and the panel's share of the image as a
 * rounded percentage. These parts are joined by short strings that the helper methods unpack from
 * packed constants.
 */
package app.ui.checkbox;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.image.BufferedImage;
import java.util.Arrays;

import javax.swing.JPanel;

public class ResizeListener extends ComponentAdapter {

	final JPanel panel;
	final ImageFrame frame;

	public ResizeListener(ImageFrame frame, JPanel panel) {
		this.frame = frame;
		this.panel = panel;
	}

	@Override
	public void componentResized(ComponentEvent e) {
		// Both offset and shift are cleared, so after a resize the next drag starts with the
		// image's top-left corner in the panel's corner.
		frame.setOffsetX(0);
		frame.setOffsetY(0);
		frame.setShiftX(0);
		frame.setShiftY(0);

		BufferedImage image = frame.getImage();

		String title = "";

		if (panel.getWidth() == image.getWidth()) {
			title += panel.getWidth();
		} else {
			title += scaledMarker();
			title += panel.getWidth();
			title += sizeSeparator();
			title += image.getWidth();
			title += ratioSeparator();
			// Math.round rounds halves up, so a panel 500 wide showing an image 800 wide is 62.5
			// per cent and prints as 63.
			title += Math.round(100.0 * panel.getWidth() / image.getWidth());
			title += ratioSuffix();
		}

		title += axisSeparator();

		if (panel.getHeight() == image.getHeight()) {
			title += panel.getHeight();
		} else {
			title += scaledMarker();
			title += panel.getHeight();
			title += sizeSeparator();
			title += image.getHeight();
			title += ratioSeparator();
			title += Math.round(100.0 * panel.getHeight() / image.getHeight());
			title += ratioSuffix();
		}

		frame.setTitle(title);

	}

	private static String axisSeparator() {
		byte[] bytes = decode(new long[] { -7605569200122356327L }, -7605569200120240711L);
		// Only the first three unpacked bytes are kept, and the rest of the eight are dropped.
		bytes = Arrays.copyOf(bytes, 3);
		return new String(bytes, 0, 3);
	}

	private static String ratioSuffix() {
		byte[] bytes = decode(new long[] { 892284766721112144L }, 892284766718153077L);
		bytes = Arrays.copyOf(bytes, 3);
		return new String(bytes, 0, 3);
	}

	private static String ratioSeparator() {
		byte[] bytes = decode(new long[] { -2125855741018422451L }, -2125855741018412179L);
		bytes = Arrays.copyOf(bytes, 2);
		return new String(bytes, 0, 2);
	}

	private static String scaledMarker() {
		byte[] bytes = decode(new long[] { 5757015662555360850L }, 5757015662555360777L);
		bytes = Arrays.copyOf(bytes, 1);
		return new String(bytes, 0, 1);
	}

	private static String sizeSeparator() {
		byte[] bytes = decode(new long[] { 8402957653953148919L }, 8402957653955238103L);
		bytes = Arrays.copyOf(bytes, 3);
		return new String(bytes, 0, 3);
	}

	// unpacks each long, xored with the mask, into eight little-endian bytes
	private static byte[] decode(long[] values, long mask) {
		byte[] bytes = new byte[values.length * 8];
		for (int i = 0; i < values.length; i++) {
			for (int j = 0; j < 8; j++) {
				// The mask is applied to the whole long before shifting, so byte j comes from bits
				// 8j to 8j+7 of the masked value.
				bytes[i * 8 + j] = (byte) ((values[i] ^ mask) >> j * 8 & 0xffL);
			}
		}
		return bytes;
	}

}

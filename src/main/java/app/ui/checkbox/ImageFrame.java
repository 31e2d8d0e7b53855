/*
 * Shows a BufferedImage in a window at a pan offset and holds the state that the panel and its
 * listeners share. The constructor sizes an ImagePanel to the image divided by divider, packs and
 * centres the window, then attaches a ResizeListener and runs it once before showing the frame.
 * The drag, click and scroll callbacks stay null until they are set. While onDrag is null,
 * PanListener pans the image, and while the other two are null it ignores those events.
 */
package app.ui.checkbox;

import java.awt.Point;
import java.awt.image.BufferedImage;
import java.util.function.BiConsumer;
import java.util.function.Consumer;

import javax.swing.JFrame;

@Deprecated
public class ImageFrame extends JFrame {

	private BufferedImage image;

	private Consumer<Integer> onScroll;
	private BiConsumer<Point, Point> onDrag;
	private BiConsumer<Integer, Integer> onClick;
	public static final int ZERO = 0;
	/**
	 * offsetX and offsetY are where the image is drawn, and shiftX and shiftY hold the offset that
	 * the current drag started from.
	 */
	private int offsetX;
	private int offsetY;
	private int shiftX;
	private int shiftY;

	public ImageFrame(BufferedImage image) {
		// With a divider of 1, the panel is sized to the image's own pixels.
		this(image, 1);
	}

	public ImageFrame(BufferedImage image, double divider) {
		setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		this.image = image;
		ImagePanel panel = new ImagePanel(this, divider);
		setContentPane(panel);
		pack();
		setLocationRelativeTo(null);
		var listener = new ResizeListener(this, panel);
		addComponentListener(listener);
		// Calling it directly sets the title and zeroes the offsets before any real resize event
		// arrives, and it works with null because the event argument is never read.
		listener.componentResized(null);
		setVisible(true);
	}

	public BufferedImage getImage() {
		return image;
	}

	public void setImage(BufferedImage image) {
		this.image = image;
		// Only a repaint follows, so the current offsets carry over to the new image.
		repaint();
	}

	public BiConsumer<Point, Point> getOnDrag() {
		return onDrag;
	}

	public void setOnDrag(BiConsumer<Point, Point> onDrag) {
		this.onDrag = onDrag;
	}

	public BiConsumer<Integer, Integer> getOnClick() {
		return onClick;
	}

	public void setOnClick(BiConsumer<Integer, Integer> onClick) {
		this.onClick = onClick;
	}

	public Consumer<Integer> getOnScroll() {
		return onScroll;
	}

	public void setOnScroll(Consumer<Integer> onScroll) {
		this.onScroll = onScroll;
	}

	public int getOffsetX() {
		return offsetX;
	}

	public void setOffsetX(int offsetX) {
		this.offsetX = offsetX;
	}

	public int getOffsetY() {
		return offsetY;
	}

	public void setOffsetY(int offsetY) {
		this.offsetY = offsetY;
	}

	public int getShiftX() {
		return shiftX;
	}

	public void setShiftX(int shiftX) {
		this.shiftX = shiftX;
	}

	public int getShiftY() {
		return shiftY;
	}

	public void setShiftY(int shiftY) {
		this.shiftY = shiftY;
	}

}

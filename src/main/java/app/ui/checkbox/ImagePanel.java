package app.ui.checkbox;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.image.BufferedImage;

import javax.swing.JPanel;

public class ImagePanel extends JPanel {

	final ImageFrame frame;
	final double divider;

	public ImagePanel(ImageFrame frame, double divider) {
		this.frame = frame;
		this.divider = divider;
		// The preferred size is the image size divided by the divider, so a divider of 2 turns
		// 800x600 into 400x300.
		int width = (int) (frame.getImage().getWidth() / divider);
		int height = (int) (frame.getImage().getHeight() / divider);
		this.setPreferredSize(new Dimension(width, height));
		var listener = new PanListener(this);
		addMouseMotionListener(listener);
		addMouseListener(listener);
		addMouseWheelListener(listener);
	}

	@Override
	protected void paintComponent(Graphics g) {
		super.paintComponent(g);
		BufferedImage image = frame.getImage();
		int imageW = image.getWidth();
		int imageH = image.getHeight();

		// The image is drawn at its own size, shifted by the pan offset, so the clamped pan
		// keeps it over the whole panel.
		g.drawImage(image, frame.getOffsetX(), frame.getOffsetY(), imageW, imageH, null);
	}

}

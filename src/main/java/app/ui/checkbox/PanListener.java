/*
 * Turns mouse events on an ImagePanel into panning or into calls to the frame's callbacks. A press
 * records where the drag starts. Each drag then either passes the previous and current points to
 * onDrag, or moves the frame's offset and clamps it. A release saves the offset as the shift that
 * the next drag starts from. Clicks and wheel turns reach onClick and onScroll only when those are
 * set.
 */
package app.ui.checkbox;

import java.awt.Point;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseWheelEvent;

public class PanListener extends MouseAdapter {

	private int lastX;
	private int lastY;
	private int pressX;
	private int pressY;
	final ImagePanel panel;

	public PanListener(ImagePanel panel) {
		this.panel = panel;
	}

	@Override
	public void mousePressed(MouseEvent e) {
		pressX = e.getX();
		pressY = e.getY();
		lastX = e.getX();
		lastY = e.getY();
	}

	@Override
	public void mouseDragged(MouseEvent e) {
		if (panel.frame.getOnDrag() != null) {
			panel.frame.getOnDrag().accept(new Point(pressX, pressY), new Point(e.getX(), e.getY()));
			// Moving the start point forward means each callback call gets one step of the drag,
			// not the whole path from the press.
			pressX = e.getX();
			pressY = e.getY();
		} else {
			// The new offset is the saved shift plus how far the mouse moved since lastX, so a
			// shift of -100 and a 40-pixel move left give -140.
			panel.frame.setOffsetX(panel.frame.getShiftX() + e.getX() - lastX);
			panel.frame.setOffsetY(panel.frame.getShiftY() + e.getY() - lastY);

			int min = 0;
			int imageW = panel.frame.getImage().getWidth();
			int imageH = panel.frame.getImage().getHeight();
			int panelW = panel.getWidth();
			int panelH = panel.getHeight();

			boolean xPassed = false;
			boolean yPassed = false;

			// clamp the offset so the image edge does not leave the panel
			if (panel.frame.getOffsetX() > 0) {
				panel.frame.setOffsetX(0);
				// Rebasing lastX and the shift at the edge makes the image start moving at once
				// when the mouse turns back, with no dead distance.
				lastX = e.getX();
				panel.frame.setShiftX(panel.frame.getOffsetX());
				xPassed = true;
			} else {
				// The lowest allowed offset is the negative of how much wider the image is than
				// the panel: an image 800 wide in a panel 500 wide gives min 300, so -350 is
				// clamped to -300.
				min = min + (imageW - panelW);
			}

			if (!xPassed) {

				if (panel.frame.getOffsetX() < -min) {
					panel.frame.setOffsetX(-min);
					lastX = e.getX();
					panel.frame.setShiftX(panel.frame.getOffsetX());
				}
			}

			min = 0;

			if (panel.frame.getOffsetY() > 0) {
				panel.frame.setOffsetY(0);
				lastY = e.getY();
				panel.frame.setShiftY(panel.frame.getOffsetY());
				yPassed = true;
			} else {
				min = min + (imageH - panelH);
			}
			if (!yPassed) {

				if (panel.frame.getOffsetY() < -min) {
					panel.frame.setOffsetY(-min);
					lastY = e.getY();
					panel.frame.setShiftY(panel.frame.getOffsetY());
				}
			}
			panel.repaint();
		}

	}

	@Override
	public void mouseReleased(MouseEvent e) {
		// Saving the offset here lets the next drag continue from where this one ended.
		panel.frame.setShiftX(panel.frame.getOffsetX());
		panel.frame.setShiftY(panel.frame.getOffsetY());

	}

	@Override
	public void mouseClicked(MouseEvent e) {
		var onClick = panel.frame.getOnClick();
		if (onClick != null) {
			// Maps panel pixels to image pixels through the pan offset, so x=250 with offsetX -300
			// gives 550.
			onClick.accept(e.getX() - panel.frame.getOffsetX(), e.getY() - panel.frame.getOffsetY());
		}
	}

	@Override
	public void mouseWheelMoved(MouseWheelEvent e) {
		if (panel.frame.getOnScroll() != null) {
			panel.frame.getOnScroll().accept(e.getWheelRotation());
		}
	}

}

/*
 * Tests Main end to end: it writes an 800x600 two-colour picture, runs Main.main with divider 2,
 * finds the frame that opens and sends synthetic mouse events straight to its content pane. The
 * tests then check the title numbers, the pan offsets, the pixels painted and the lines Main
 * printed. System.out is redirected before Main runs and restored after each test, and each frame
 * is disposed so that the next test finds only its own.
 */
package app;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.GraphicsEnvironment;
import java.awt.Point;
import java.awt.Robot;
import java.awt.event.MouseEvent;
import java.awt.event.MouseWheelEvent;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;
import javax.swing.JComponent;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import app.ui.checkbox.ImageFrame;

class MainTest {

	/**
	 * Collects the click and scroll lines that Main's listeners print.
	 */
	private final ByteArrayOutputStream out = new ByteArrayOutputStream();
	/**
	 * Read when the test instance is built, before start replaces System.out, so stop can put the
	 * real stream back.
	 */
	private final PrintStream systemOut = System.out;
	private ImageFrame frame;
	private JComponent panel;

	/** Opens an 800x600 picture, red on the left half and blue on the right, with divider 2. */
	@BeforeEach
	void start(@TempDir Path dir) throws Exception {
		File file = dir.resolve("picture.png").toFile();
		ImageIO.write(picture(Color.RED, Color.BLUE), "png", file);
		// Autoflush makes each println reach the buffer at once; the listeners read System.out
		// only when an event arrives.
		System.setOut(new PrintStream(out, true));
		Main.main(new String[] { file.getPath(), "2" });
		// Main.main does not return its frame, and Frame.getFrames still lists frames disposed by
		// earlier tests, so only a displayable ImageFrame is taken.
		frame = (ImageFrame) Arrays.stream(Frame.getFrames()).filter(f -> f instanceof ImageFrame && f.isDisplayable()).findFirst().orElseThrow();
		panel = (JComponent) frame.getContentPane();
		// Lets the events of the window's showing, its first resize among them, pass before a test.
		new Robot().waitForIdle();
	}

	@AfterEach
	void stop() {
		System.setOut(systemOut);
		frame.dispose();
	}

	@Test
	void opensThePictureAtItsOwnSizeInACentredWindow() throws Exception {
		// Divider 2 halves the 800x600 picture to a 400x300 panel.
		assertEquals(new Dimension(400, 300), panel.getSize());
		// The width numbers 400 and 800 come first, then the height numbers 300 and 600.
		assertEquals(List.of(400, 800, 50, 300, 600, 50), titleNumbers());
		// Read off the screen: without a window manager the frame's own location can go stale.
		Point centre = GraphicsEnvironment.getLocalGraphicsEnvironment().getCenterPoint();
		Robot robot = new Robot();
		// Offsets of 190 stay inside the 200 pixels on either side of the centre.
		assertEquals(Color.RED, robot.getPixelColor(centre.x - 190, centre.y));
		// The window shows the picture's red top-left quarter, not the whole picture shrunk.
		assertEquals(Color.RED, robot.getPixelColor(centre.x + 190, centre.y));
	}

	@Test
	void resizeRetitlesAndResetsThePan() throws Exception {
		// Pans first so that the later zero offsets show a reset rather than the starting state.
		drag(200, 150, 150, 120);
		panel.setPreferredSize(new Dimension(800, 300));
		frame.pack();
		// The title changes after the resize event is handled, so this polls every 100 ms for up
		// to 5 seconds until it has four numbers.
		for (int i = 0; i < 50 && titleNumbers().size() != 4; i++) {
			Thread.sleep(100);
		}
		assertEquals(List.of(800, 300, 600, 50), titleNumbers());
		assertEquals(List.of(0, 0, 0, 0), List.of(frame.getOffsetX(), frame.getOffsetY(), frame.getShiftX(), frame.getShiftY()));
	}

	@Test
	void dragPansWithinTheClamps() {
		drag(200, 150, 150, 120);
		assertOffsets(-50, -30);
		// Past the near edges the offsets stop at 0, and dragging back moves the picture at once.
		mouse(MouseEvent.MOUSE_PRESSED, 200, 150);
		// The old pan (-50, -30) plus this move (+100, +50) gives (50, 20), which is clamped to
		// (0, 0).
		mouse(MouseEvent.MOUSE_DRAGGED, 300, 200);
		assertOffsets(0, 0);
		// Moving back by (-10, -10) gives (-10, -10) straight away, so the overshoot was not kept.
		mouse(MouseEvent.MOUSE_DRAGGED, 290, 190);
		assertOffsets(-10, -10);
		// Past the far edges they stop at -(800 - 400) and -(600 - 300).
		mouse(MouseEvent.MOUSE_DRAGGED, -500, -400);
		assertOffsets(-400, -300);
		// At x offset -400 the panel's left edge shows picture column 400, the start of the blue
		// half.
		assertEquals(Color.BLUE.getRGB(), shown().getRGB(0, 0));
		mouse(MouseEvent.MOUSE_DRAGGED, -490, -390);
		assertOffsets(-390, -290);
		mouse(MouseEvent.MOUSE_RELEASED, -490, -390);
		// A release keeps the pan for the next drag.
		drag(200, 150, 210, 160);
		assertOffsets(-380, -280);
	}

	@Test
	void clickPrintsThePicturePixel() {
		// With no pan, the point is printed as given; after the pan of (-50, -30) the same point
		// prints as (100 + 50, 50 + 30), with no factor for the divider.
		mouse(MouseEvent.MOUSE_CLICKED, 100, 50);
		drag(200, 150, 150, 120);
		mouse(MouseEvent.MOUSE_CLICKED, 100, 50);
		assertEquals(List.of("click 100 50", "click 150 80"), out.toString().lines().toList());
	}

	@Test
	void wheelPrintsTheRotation() {
		for (int rotation : new int[] { -1, 1 }) {
			// The scroll amount of 3 never appears; only the wheel rotation is printed.
			panel.dispatchEvent(new MouseWheelEvent(panel, MouseEvent.MOUSE_WHEEL, 0, 0, 100, 100, 0, false, MouseWheelEvent.WHEEL_UNIT_SCROLL, 3, rotation));
		}
		assertEquals(List.of("scroll -1", "scroll 1"), out.toString().lines().toList());
	}

	@Test
	void onDragGetsSegmentsInsteadOfPanning() {
		List<List<Point>> segments = new ArrayList<>();
		frame.setOnDrag((from, to) -> segments.add(List.of(from, to)));
		drag(10, 10, 20, 15);
		// This move comes after a release and with no new press, yet its segment starts at the
		// last point, (20, 15).
		mouse(MouseEvent.MOUSE_DRAGGED, 30, 25);
		assertEquals(List.of(List.of(new Point(10, 10), new Point(20, 15)), List.of(new Point(20, 15), new Point(30, 25))), segments);
		assertOffsets(0, 0);
	}

	@Test
	void setImageShowsTheNewPictureAndKeepsThePan() {
		drag(200, 150, 150, 120);
		// The new picture is the same size, so the pan of (-50, -30) stays within the clamps.
		frame.setImage(picture(Color.GREEN, Color.GREEN));
		assertOffsets(-50, -30);
		assertEquals(Color.GREEN.getRGB(), shown().getRGB(100, 100));
	}

	/**
	 * Columns 0 to 399 get the left colour and columns 400 to 799 get the right one.
	 */
	private static BufferedImage picture(Color left, Color right) {
		BufferedImage image = new BufferedImage(800, 600, BufferedImage.TYPE_INT_RGB);
		Graphics g = image.getGraphics();
		g.setColor(left);
		g.fillRect(0, 0, 400, 600);
		g.setColor(right);
		g.fillRect(400, 0, 400, 600);
		g.dispose();
		return image;
	}

	private BufferedImage shown() {
		// Paints the panel off screen, so its pixels can be read without a visible window.
		BufferedImage image = new BufferedImage(panel.getWidth(), panel.getHeight(), BufferedImage.TYPE_INT_RGB);
		Graphics g = image.getGraphics();
		panel.paint(g);
		g.dispose();
		return image;
	}

	/** Presses at the first point, drags to the second and releases there. */
	private void drag(int fromX, int fromY, int toX, int toY) {
		mouse(MouseEvent.MOUSE_PRESSED, fromX, fromY);
		mouse(MouseEvent.MOUSE_DRAGGED, toX, toY);
		mouse(MouseEvent.MOUSE_RELEASED, toX, toY);
	}

	private void mouse(int id, int x, int y) {
		// Left button, click count 1, no modifiers and timestamp 0.
		panel.dispatchEvent(new MouseEvent(panel, id, 0, 0, x, y, 1, false, MouseEvent.BUTTON1));
	}

	private void assertOffsets(int x, int y) {
		assertEquals(new Point(x, y), new Point(frame.getOffsetX(), frame.getOffsetY()));
	}

	private List<Integer> titleNumbers() {
		// Takes every run of digits in the title, in order; minus signs are dropped.
		return Pattern.compile("\\d+").matcher(frame.getTitle()).results().map(m -> Integer.parseInt(m.group())).toList();
	}

}

package app;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;

import app.ui.checkbox.ImageFrame;

public class Main {

	/**
	 * Opens the picture named by the first argument in an ImageFrame, with the optional second
	 * argument as its divider, and prints each click and wheel turn on standard output.
	 */
	public static void main(String[] args) {
		if (args.length == 0) {
			System.err.println("usage: java -jar app-1.0.jar PICTURE [DIVIDER]");
			System.exit(2);
		}
		BufferedImage image = null;
		try {
			image = ImageIO.read(new File(args[0]));
		} catch (IOException e) {
			// A missing or unreadable file is reported below, like a file that is not a picture.
		}
		if (image == null) {
			System.err.println("cannot read a picture from " + args[0]);
			System.exit(1);
		}
		ImageFrame frame = args.length > 1 ? new ImageFrame(image, Double.parseDouble(args[1])) : new ImageFrame(image);
		frame.setOnClick((x, y) -> System.out.println("click " + x + " " + y));
		frame.setOnScroll(rotation -> System.out.println("scroll " + rotation));
	}

}

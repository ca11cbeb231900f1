// Stand-in for the native engine: printing, print preview, saving pages and page images.
// Skeleton: neutral answers only, to be filled by its owner.
package com.melralix.server;

import java.awt.image.BufferedImage;
import java.awt.print.PrinterJob;

class EnginePrint {

	static void print(int ptr, int options) {
	}

	static void printWithPrinterJob(int ptr, int options, PrinterJob job) {
	}

	static void printPreview(int ptr) {
	}

	static void saveToFile(int ptr, String dataDir, String file, boolean flag) {
	}

	static void makeImageUrl(int ptr, int key, BufferedImage img) {
	}

	static BufferedImage savePageToBufferedImage(int ptr, boolean fullPage, boolean newWindow, Object lock, boolean edt) {
		return null;
	}

	static void saveToPNGImage(BufferedImage img, String filename) {
	}
}

/*
 * Announces a new popup window: the constructor packs its size and popup browser into a
 * WindowEvent, and propogate fires that event to new-window listeners.
 */
package com.melralix.server;

import com.melralix.swing.event.WindowEvent;

class PopupCreatePropagator extends BrowserEvent2 {

	WindowEvent we;
	public PopupCreatePropagator(MozillaBrowserCanvas canvas, int windowWidth, int windowHeight,
			MozillaBrowserCanvas popupBrowser) {
		super(canvas);
		we = new WindowEvent(canvas);
		we.setWidth(windowWidth);
		we.setHeight(windowHeight);
		we.setPopupBrowser(popupBrowser);
	}
	
	public void propogate() {

		boolean legacy = MozillaBrowserCanvas.legacyFlag;
			// Outside legacy mode with no window listeners, a MozillaPopupLinux is built for the
			// popup instead and no event is fired.
			if(!legacy && browser.windowManager.noListeners())
			{
				new MozillaPopupLinux(browser, // parent browser
						we.getPopupBrowser());
				return;
			}
			browser.fireNewWindow(we);
	}
}
